/*
 * Describes one photo group of an outside repair order. For display it uses title, type and path
 * for a grid cell, img for image addresses and info for capture details; for submission it uses
 * id, user_id and photos of PictureInfo, and localeID identifies a copy saved on the device. The
 * capture fields also appear directly on this class, so two copies of time, place, description and
 * distance can exist at once and nothing here keeps them equal.
 */
package com.melrotra.erp.bean.outrepair;

import com.melrotra.erp.bean.meeting.PictureInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 外修图片分组：故障部位、维修现场、客户与车合影、新旧件对比（type 1-4）
 */
public class PicRepair implements Serializable {

    /**
     * Fully qualified class name, usable as a constant key when passing the object.
     */
    public static final String KEY = PicRepair.class.getName();

    /**
     * 外修单ID（提交时）
     */
    private int id;

    /**
     * Integer rather than int, so it can be null when no user is attached.
     */
    private Integer user_id;

    /**
     * 图片类型 1-4
     */
    private int type;

    private String title;

    /**
     * 第一张图片地址，宫格中显示
     */
    private String path;

    private String description;

    private String create_time;

    private String create_place;

    private String line_distance;

    /**
     * 图片地址
     */
    private List<String> img = new ArrayList<String>();

    /**
     * 拍摄信息
     */
    private ItemPic info;

    /**
     * 提交/本地保存的图片
     */
    private List<PictureInfo> photos;

    /**
     * 本地保存的ID
     */
    private long localeID;

    /**
     * Leaves img as an empty list, photos and info null, and id and type at 0.
     */
    public PicRepair() {
    }

    /**
     * Assigns img directly, replacing the default empty list, so passing null leaves img null;
     * description, the capture fields, photos, user_id and localeID are not set here.
     */
    public PicRepair(String title, String path, int id, int type, List<String> img, ItemPic info) {
        this.title = title;
        this.path = path;
        this.id = id;
        this.type = type;
        this.img = img;
        this.info = info;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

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

    public String getLine_distance() {
        return line_distance;
    }

    public void setLine_distance(String line_distance) {
        this.line_distance = line_distance;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public ItemPic getInfo() {
        return info;
    }

    public void setInfo(ItemPic info) {
        this.info = info;
    }

    public List<PictureInfo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PictureInfo> photos) {
        this.photos = photos;
    }

    public long getLocaleID() {
        return localeID;
    }

    public void setLocaleID(long localeID) {
        this.localeID = localeID;
    }
}
