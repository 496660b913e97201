/*
 * Carries one waypoint photo record for a roadshow: which roadshow and photo group it belongs to,
 * when and where the photos were taken, a description and coordinates. It also holds the images
 * taken on the device that still have to be uploaded.
 */
package com.melrotra.erp.bean.roadshow;

import com.melrotra.erp.bean.ImageBean;

import java.io.Serializable;
import java.util.List;

/**
 * 巡展途经地照片记录：巡展id、照片组id、拍照时间地点、描述和坐标
 */
public class RoadShowWayPointPicBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;//巡展id
    /**
     * A pic_list_id of 0 means the photo group is new.
     */
    private int pic_list_id;//照片组id，0为新增
    private String pic_time;//拍照时间
    private String pic_address;//拍照地点
    /**
     * location is a string separate from pic_address, and neither is derived from the coordinates
     * here.
     */
    private String location;//位置
    private String description;//描述
    private double latitude;//纬度
    private double longitude;//经度
    /**
     * 本地拍摄待上传的图片
     */
    public List<ImageBean> list_image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPic_list_id() {
        return pic_list_id;
    }

    public void setPic_list_id(int pic_list_id) {
        this.pic_list_id = pic_list_id;
    }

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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public void setList_image(List<ImageBean> list_image) {
        this.list_image = list_image;
    }
}
