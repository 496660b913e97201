/*
 * Holds one group of meeting pictures as a serializable bean: its type, address, time,
 * description, form type, list id, coordinates and the PictureInfo entries saved for it.
 * ExecuteDetail keeps these groups in its pic_list, so serializing an ExecuteDetail also writes
 * each group and its PictureInfo list.
 */
package com.melrotra.erp.bean.meeting;

import java.io.Serializable;
import java.util.List;

public class PicBigType implements Serializable {
    private int id;
    private int pic_type;
    private String pic_address;
    private String pic_time;
    private String description;
    /**
     * Serialization succeeds only if the list and every PictureInfo in it are serializable;
     * otherwise Java throws NotSerializableException.
     */
    private List<PictureInfo> pic_save_list;
    private int formType;
    private int pic_list_id;
    /**
     * Coordinates are kept as text, with no parsing or range check.
     */
    private String latitude; // 纬度
    private String longitude;// 经度


    /**
     * Taken from the class when it loads, so the key follows the class's full name if the class is
     * renamed or moved.
     */
    public static final String KEY = PicBigType.class.getName();
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public int getPic_type() {
        return pic_type;
    }
    public void setPic_type(int pic_type) {
        this.pic_type = pic_type;
    }
    public String getPic_address() {
        return pic_address;
    }
    public void setPic_address(String pic_address) {
        this.pic_address = pic_address;
    }
    public String getPic_time() {
        return pic_time;
    }
    public void setPic_time(String pic_time) {
        this.pic_time = pic_time;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    /**
     * @return the pic_save_list
     */
    public List<PictureInfo> getPic_save_list() {
        return pic_save_list;
    }
    /**
     * @param pic_save_list the pic_save_list to set
     */
    public void setPic_save_list(List<PictureInfo> pic_save_list) {
        this.pic_save_list = pic_save_list;
    }
    /**
     * @return the formType
     */
    public int getFormType() {
        return formType;
    }
    /**
     * @param formType the formType to set
     */
    public void setFormType(int formType) {
        this.formType = formType;
    }

    /**
     * @param pic_list_id the pic_list_id to set
     */
    public void setPic_list_id(int pic_list_id) {
        this.pic_list_id = pic_list_id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getPic_list_id() {
        return pic_list_id;
    }
}
