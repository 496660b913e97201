/*
 * Data sent when a survey ends: the survey order id, the acting user's id, the track length as
 * text in kilometres and the GPS points of the track.
 */
package com.melrotra.erp.bean.survey;

import com.melrotra.erp.database.newdatas.GpsInfo;

import java.util.List;

/**
 * 结束调查时上传的轨迹数据
 */
public class SurveyGpsUpload {
    private int id;//调查单id
    private int user_id;//操作人id
    /**
     * The distance is a string, so any number formatting has to be done before it is set.
     */
    private String locus_distance;//轨迹距离(公里)
    private List<GpsInfo> gps_info;//轨迹点

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getLocus_distance() {
        return locus_distance;
    }

    public void setLocus_distance(String locus_distance) {
        this.locus_distance = locus_distance;
    }

    public List<GpsInfo> getGps_info() {
        return gps_info;
    }

    public void setGps_info(List<GpsInfo> gps_info) {
        this.gps_info = gps_info;
    }
}
