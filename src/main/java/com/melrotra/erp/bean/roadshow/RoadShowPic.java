/*
 * Holds one roadshow waypoint's group of photos with its order, photo category, time, place,
 * description and coordinates. It is serializable so it can move between screens, and KEY names it
 * when it is passed as a JSON string. Plain getters and setters share the fields directly with
 * callers.
 */
package com.melrotra.erp.bean.roadshow;

import com.melrotra.erp.bean.meeting.PictureInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 巡展途经地图片（一个途经地的一组照片）
 *
 */
public class RoadShowPic implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 页面间以 JSON 字符串传递本对象时使用的键 */
    public static final String KEY = "RoadShowPic";

    private int id;
    private int order_id;//巡展单id
    private int pic_list_id;//图片大类
    private String pic_time;//拍照时间
    private String pic_address;//拍照地点
    private String description;//描述
    private double latitude;
    private double longitude;
    /**
     * needserch is an int flag; only the value 1 is given meaning here: the address should be
     * looked up from latitude and longitude.
     */
    private int needserch;//1：需要根据经纬度查询地址
    /**
     * localeID is a long key kept on the device; it is independent of id, and nothing here links
     * the two.
     */
    private long localeID;//本地保存的唯一标识(未上传时使用)
    /**
     * The list starts empty rather than null, so a new object can take photos through
     * getPic_save_list().add(...) at once; setPic_save_list can still replace it, null included.
     */
    private List<PictureInfo> pic_save_list = new ArrayList<PictureInfo>();//照片

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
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

    public int getNeedserch() {
        return needserch;
    }

    public void setNeedserch(int needserch) {
        this.needserch = needserch;
    }

    public long getLocaleID() {
        return localeID;
    }

    public void setLocaleID(long localeID) {
        this.localeID = localeID;
    }

    /**
     * Returns the live list, so changes made through it change this object.
     */
    public List<PictureInfo> getPic_save_list() {
        return pic_save_list;
    }

    /**
     * The caller's list is stored by reference, so later changes to that list show through this
     * object.
     */
    public void setPic_save_list(List<PictureInfo> pic_save_list) {
        this.pic_save_list = pic_save_list;
    }
}
