/*
 * Groups the capture details of a photo set: time, place, description and distance, all as
 * Strings. PicRepair holds one of these in its info field, and the same four values also exist
 * there as separate fields.
 */
package com.melrotra.erp.bean.outrepair;

import java.io.Serializable;

/**
 * 外修图片分组的拍摄信息（离线保存时随图片一起带回）
 */
public class ItemPic implements Serializable {

    private String create_time;

    private String create_place;

    private String description;

    /**
     * Text, not a number; no unit or format is enforced here.
     */
    private String line_distance;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_place() {
        return create_place;
    }

    public void setCreate_place(String create_place) {
        this.create_place = create_place;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLine_distance() {
        return line_distance;
    }

    public void setLine_distance(String line_distance) {
        this.line_distance = line_distance;
    }
}
