/*
 * Upload payload for survey pictures. It carries the uploading user_id, the survey detail id, an
 * info_type and the PictureInfo list. It also has the same image time, place, line distance,
 * description and outdoor time fields as GuaranteePeople, plus an int type and a survey time and
 * address. Values are stored as given with no checks. An unset type reads as 0 and every other
 * field as null.
 */
package com.melrotra.erp.bean.survey;

import com.melrotra.erp.bean.meeting.PictureInfo;

import java.util.List;

public class SurveryUploadPic {
    private String user_id;
    private String survey_customer_detail_id;
    /**
     * info_type is a String while type is an int. The two are kept and set separately, and neither
     * is derived from the other.
     */
    private String info_type;
    /**
     * The setter keeps the caller's list, so pictures added to that list after the call also
     * appear through getImg_names.
     */
    private List<PictureInfo> img_names;
    private String img_create_time;
    private String img_create_place;
    private String img_line_distance;
    private String img_description;
    private String outdoor_img_create_time;
    private int type;
    /**
     * The survey time and address are plain strings with no date or address parsing, and they are
     * independent of the image time and place fields.
     */
    private String survey_time;
    private String survey_address;

    public String getInfo_type() {
        return info_type;
    }

    public void setInfo_type(String info_type) {
        this.info_type = info_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSurvey_customer_detail_id() {
        return survey_customer_detail_id;
    }

    public void setSurvey_customer_detail_id(String survey_customer_detail_id) {
        this.survey_customer_detail_id = survey_customer_detail_id;
    }

    public List<PictureInfo> getImg_names() {
        return img_names;
    }

    public void setImg_names(List<PictureInfo> img_names) {
        this.img_names = img_names;
    }

    public String getImg_create_place() {
        return img_create_place;
    }

    public void setImg_create_place(String img_create_place) {
        this.img_create_place = img_create_place;
    }

    public String getImg_create_time() {
        return img_create_time;
    }

    public void setImg_create_time(String img_create_time) {
        this.img_create_time = img_create_time;
    }

    public String getImg_line_distance() {
        return img_line_distance;
    }

    public void setImg_line_distance(String img_line_distance) {
        this.img_line_distance = img_line_distance;
    }

    public String getImg_description() {
        return img_description;
    }

    public void setImg_description(String img_description) {
        this.img_description = img_description;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOutdoor_img_create_time() {
        return outdoor_img_create_time;
    }

    public void setOutdoor_img_create_time(String outdoor_img_create_time) {
        this.outdoor_img_create_time = outdoor_img_create_time;
    }

    public String getSurvey_time() {
        return survey_time;
    }

    public void setSurvey_time(String survey_time) {
        this.survey_time = survey_time;
    }

    public String getSurvey_address() {
        return survey_address;
    }

    public void setSurvey_address(String survey_address) {
        this.survey_address = survey_address;
    }
}
