/*
 * Carries the scene-photo details for one record: place, time, straight-line distance and a site
 * description as strings, plus two PictureInfo lists and an int id. Unlike the other liquidate
 * beans here, it does not implement Serializable, so ObjectOutputStream cannot write it, and it
 * cannot be held in a field of an object that is serialized.
 */
package com.melrotra.erp.bean.liquidate;

import com.melrotra.erp.bean.meeting.PictureInfo;

import java.util.List;

public class ClearPhotoInfo {
    private String scene_img_create_place;//拍照地点
    private String scene_img_create_time;//拍照时间
    private String scene_img_line_distance;//直线距离
    private String scene_img_description;//场地描述
    /**
     * scene_img_names and photos are independent lists: setting one leaves the other unchanged, so
     * code that reads only one of them never sees pictures placed in the other.
     */
    private List<PictureInfo> scene_img_names;//现场拍照
    private List<PictureInfo> photos;//现场拍照
    private int id;
    public String getScene_img_create_place() {
        return scene_img_create_place;
    }

    public void setScene_img_create_place(String scene_img_create_place) {
        this.scene_img_create_place = scene_img_create_place;
    }

    public String getScene_img_create_time() {
        return scene_img_create_time;
    }

    public void setScene_img_create_time(String scene_img_create_time) {
        this.scene_img_create_time = scene_img_create_time;
    }

    public String getScene_img_line_distance() {
        return scene_img_line_distance;
    }

    public void setScene_img_line_distance(String scene_img_line_distance) {
        this.scene_img_line_distance = scene_img_line_distance;
    }

    public String getScene_img_description() {
        return scene_img_description;
    }

    public void setScene_img_description(String scene_img_description) {
        this.scene_img_description = scene_img_description;
    }

    public List<PictureInfo> getScene_img_names() {
        return scene_img_names;
    }

    public void setScene_img_names(List<PictureInfo> scene_img_names) {
        this.scene_img_names = scene_img_names;
    }

    public List<PictureInfo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PictureInfo> photos) {
        this.photos = photos;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
