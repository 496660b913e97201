/*
 * Bundles a list of GpsInfo points with a record ID, a user ID and three distance figures held as
 * floats, in a serializable bean with plain accessors. The bean derives none of the distances
 * itself. They match each other only if whoever sets them keeps them in step.
 */
package com.melrotra.erp.bean.outrepair;

import com.melrotra.erp.database.newdatas.GpsInfo;

import java.io.Serializable;
import java.util.List;

public class RepairGpsUpLoad implements Serializable {
    private int id;

    /**
     * Null until set, so a caller must check it before iterating.
     */
    private List<GpsInfo> gps_info;

    // 当前播放该轨迹的司机ID
    private int user_id;

    // 轨迹的定位点总路程
    private float locus_distance;

    // 轨迹的工单总路程
    private float line_distance;

    // 当前播放轨迹的出车公里数
    private float out_kilometers;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<GpsInfo> getGps_info() {
        return gps_info;
    }

    public void setGps_info(List<GpsInfo> gps_info) {
        this.gps_info = gps_info;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public float getLocus_distance() {
        return locus_distance;
    }

    public void setLocus_distance(float locus_distance) {
        this.locus_distance = locus_distance;
    }

    /**
     * A float here, though RepairDetail keeps its line_distance as a String.
     */
    public float getLine_distance() {
        return line_distance;
    }

    public void setLine_distance(float line_distance) {
        this.line_distance = line_distance;
    }

    public float getOut_kilometers() {
        return out_kilometers;
    }

    public void setOut_kilometers(float out_kilometers) {
        this.out_kilometers = out_kilometers;
    }
}
