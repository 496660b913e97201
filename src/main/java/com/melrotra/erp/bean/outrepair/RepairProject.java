/*
 * Holds one repair item of an outside repair order: its name and a type, both Strings that stay
 * null until set.
 */
package com.melrotra.erp.bean.outrepair;

import java.io.Serializable;

/**
 * 外修维修项目
 */
public class RepairProject implements Serializable {

    private String project_name;

    /**
     * 项目类型
     */
    private String type;

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
