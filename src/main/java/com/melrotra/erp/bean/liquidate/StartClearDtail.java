/*
 * Holds the detail of one collection run: status code, start and end times and distance all as
 * Strings, plus the list of ClearCustomer entries. No field is parsed or checked here, so callers
 * convert times and distance themselves and compare check_status against the listed codes.
 */
package com.melrotra.erp.bean.liquidate;

import java.util.List;

/**
 * 清收执行详情：单据状态、起止时间、直线距离和清收客户
 */
public class StartClearDtail {
    /**
     * Reads 0 until set.
     */
    private int id;//清收单id
    private String check_status;//单据状态 DZX/ZXZ/YZX/DSP/WJ/YBH
    private String start_time;//开始时间
    private String back_time;//结束时间
    private String line_distance;//行驶距离(公里)
    /**
     * Starts null, so check it before iterating.
     */
    private List<ClearCustomer> customer_info;//清收客户

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getBack_time() {
        return back_time;
    }

    public void setBack_time(String back_time) {
        this.back_time = back_time;
    }

    public String getLine_distance() {
        return line_distance;
    }

    public void setLine_distance(String line_distance) {
        this.line_distance = line_distance;
    }

    public List<ClearCustomer> getCustomer_info() {
        return customer_info;
    }

    public void setCustomer_info(List<ClearCustomer> customer_info) {
        this.customer_info = customer_info;
    }
}
