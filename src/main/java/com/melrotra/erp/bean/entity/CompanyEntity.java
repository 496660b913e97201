/*
 * Serializable holder that joins one CompanyBean with a list of StoreHouseBean records.
 */
package com.melrotra.erp.bean.entity;

import com.melrotra.erp.bean.CompanyBean;
import com.melrotra.erp.bean.StoreHouseBean;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 门店模块：公司信息--展示用
 *
 */
public class CompanyEntity implements Serializable {
    private CompanyBean company;

    /**
     * The list is stored and returned as the same reference, so a caller that changes it also
     * changes this entity's list.
     */
    private List<StoreHouseBean> room;

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public List<StoreHouseBean> getRoom() {
        return room;
    }

    public void setRoom(List<StoreHouseBean> room) {
        this.room = room;
    }

}
