/*
 * Serializable holder for one upload of GPS points: two int ids, a String user id, a float
 * distance and a list of SellDetailGPSBean entries. Each value is set and read through a plain
 * accessor.
 */
package com.melrotra.erp.bean.entity;

import com.melrotra.erp.bean.SellDetailGPSBean;

import java.io.Serializable;
import java.util.List;

public class GpsUploadEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private int business_id; // 供应链

    private int sell_id;

    private String user_id;

    /**
     * A float keeps a 24-bit significand, so whole values above 16,777,216 are not all exact; for
     * example, 16,777,217 is stored as 16,777,216.
     */
    private float true_total_distance;

    /**
     * Stored and returned as the same reference, with no copy.
     */
    private List<SellDetailGPSBean> gps_info;

    public int getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(int business_id) {
        this.business_id = business_id;
    }

    public int getSell_id() {
        return sell_id;
    }

    public void setSell_id(int sell_id) {
        this.sell_id = sell_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public float getTrue_total_distance() {
        return true_total_distance;
    }

    public void setTrue_total_distance(float true_total_distance) {
        this.true_total_distance = true_total_distance;
    }

    public List<SellDetailGPSBean> getGps_info() {
        return gps_info;
    }

    public void setGps_info(List<SellDetailGPSBean> gps_info) {
        this.gps_info = gps_info;
    }

}
