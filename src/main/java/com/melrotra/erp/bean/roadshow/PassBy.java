/*
 * Holds one stop along a roadshow route as a serializable value: when and where a photo was taken,
 * plus its coordinates. Plain getters and setters read and write the fields.
 */
package com.melrotra.erp.bean.roadshow;

import java.io.Serializable;

/**
 * 巡展途经地：拍照时间、地点和坐标，用于在轨迹地图上标出
 */
public class PassBy implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Time and place are kept as the strings given; nothing here parses or checks them.
     */
    private String pic_time;//拍照时间
    private String pic_address;//拍照地点
    private double latitude;//纬度
    private double longitude;//经度

    public String getPic_time() {
        return pic_time;
    }

    public void setPic_time(String pic_time) {
        this.pic_time = pic_time;
    }

    public String getPic_address() {
        return pic_address;
    }

    public void setPic_address(String pic_address) {
        this.pic_address = pic_address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
