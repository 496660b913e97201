/*
 * Mutable holder for a picture upload in a prospect flow. It carries a detail_id, the image's
 * time, place, line distance and description, two type strings, a list of PictureInfo, and a check
 * address and time. It offers only accessors and does not implement Serializable.
 */
package com.melrotra.erp.bean.prospect;

import com.melrotra.erp.bean.meeting.PictureInfo;

import java.util.List;

public class ProspectPicUpLoad {

    /**
     * detail_id and id are separate ints, both 0 until set; neither is derived from the other.
     */
    private int detail_id;
    private String img_time;
    private String img_place;
    private String img_line_distance;
    private String img_describe;
    /**
     * type and info_type are free strings, and this class checks neither against any set of
     * values.
     */
    private String type;
    private String info_type;
    /**
     * Stored by reference: the setter keeps the caller's list and the getter returns that same
     * list, which is null until set.
     */
    private List<PictureInfo> img_names;
    private int id;
    private String check_address;
    private String check_time;
    public int getDetail_id() {
        return detail_id;
    }

    public void setDetail_id(int detail_id) {
        this.detail_id = detail_id;
    }

    public String getImg_time() {
        return img_time;
    }

    public void setImg_time(String img_time) {
        this.img_time = img_time;
    }

    public String getImg_place() {
        return img_place;
    }

    public void setImg_place(String img_place) {
        this.img_place = img_place;
    }

    public String getImg_line_distance() {
        return img_line_distance;
    }

    public void setImg_line_distance(String img_line_distance) {
        this.img_line_distance = img_line_distance;
    }

    public String getImg_describe() {
        return img_describe;
    }

    public void setImg_describe(String img_describe) {
        this.img_describe = img_describe;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInfo_type() {
        return info_type;
    }

    public void setInfo_type(String info_type) {
        this.info_type = info_type;
    }

    public List<PictureInfo> getImg_names() {
        return img_names;
    }

    public void setImg_names(List<PictureInfo> img_names) {
        this.img_names = img_names;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCheck_address() {
        return check_address;
    }

    public void setCheck_address(String check_address) {
        this.check_address = check_address;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }
}
