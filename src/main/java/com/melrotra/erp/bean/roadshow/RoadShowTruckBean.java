/*
 * Describes one vehicle used for a roadshow or meeting: the car chosen by VIN, its brand, model
 * and category as id and name pairs, its plate and driver, two insurance policies with numbers and
 * premiums, and the insurance validity period. It is a serializable value with plain getters and
 * setters and no logic, so nothing keeps related fields in step.
 */
package com.melrotra.erp.bean.roadshow;

import java.io.Serializable;

/**
 * 巡展/会议展车信息
 *
 */
public class RoadShowTruckBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * car_id is the numeric id of the vehicle picked by VIN, while vin holds the frame number text
     * itself.
     */
    private int car_id;//车辆id(按VIN选择)
    private String vin;//车架号
    /**
     * Brand, model and category each come as an id and a display name held in separate strings;
     * changing one does not update the other.
     */
    private String car_brand_id;//品牌id
    private String car_brand_name;//品牌
    private String car_type_id;//车型id
    private String car_type_name;//车型
    private String car_category_id;//类别id
    private String car_category_name;//类别
    private String license_plate;//车牌号
    private String driver;//驾驶员
    /**
     * The compulsory and commercial insurance each have a policy number and a premium, all kept as
     * strings, so premiums are neither parsed nor summed here.
     */
    private String jqx_number;//交强险单号
    private String jqx_bao_fee;//交强险保费
    private String syx_number;//商业险单号
    private String syx_bao_fee;//商业险保费
    /**
     * The insurance period is stored twice: as date strings here and as millisecond values in
     * startTime and endTime below. The setters do not convert between the two, so each form has to
     * be set on its own.
     */
    private String insure_valid_start_time;//保险开始日期
    private String insure_valid_end_time;//保险结束日期
    private String remark;//备注
    /**
     * The millisecond values stay 0 until they are set.
     */
    private long startTime;//保险开始时间(毫秒)
    private long endTime;//保险结束时间(毫秒)

    /**
     * Getters return the stored values unchanged, and setters overwrite them without checks.
     */
    public int getCar_id() {
        return car_id;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getCar_brand_id() {
        return car_brand_id;
    }

    public void setCar_brand_id(String car_brand_id) {
        this.car_brand_id = car_brand_id;
    }

    public String getCar_brand_name() {
        return car_brand_name;
    }

    public void setCar_brand_name(String car_brand_name) {
        this.car_brand_name = car_brand_name;
    }

    public String getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(String car_type_id) {
        this.car_type_id = car_type_id;
    }

    public String getCar_type_name() {
        return car_type_name;
    }

    public void setCar_type_name(String car_type_name) {
        this.car_type_name = car_type_name;
    }

    public String getCar_category_id() {
        return car_category_id;
    }

    public void setCar_category_id(String car_category_id) {
        this.car_category_id = car_category_id;
    }

    public String getCar_category_name() {
        return car_category_name;
    }

    public void setCar_category_name(String car_category_name) {
        this.car_category_name = car_category_name;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getJqx_number() {
        return jqx_number;
    }

    public void setJqx_number(String jqx_number) {
        this.jqx_number = jqx_number;
    }

    public String getJqx_bao_fee() {
        return jqx_bao_fee;
    }

    public void setJqx_bao_fee(String jqx_bao_fee) {
        this.jqx_bao_fee = jqx_bao_fee;
    }

    public String getSyx_number() {
        return syx_number;
    }

    public void setSyx_number(String syx_number) {
        this.syx_number = syx_number;
    }

    public String getSyx_bao_fee() {
        return syx_bao_fee;
    }

    public void setSyx_bao_fee(String syx_bao_fee) {
        this.syx_bao_fee = syx_bao_fee;
    }

    public String getInsure_valid_start_time() {
        return insure_valid_start_time;
    }

    public void setInsure_valid_start_time(String insure_valid_start_time) {
        this.insure_valid_start_time = insure_valid_start_time;
    }

    public String getInsure_valid_end_time() {
        return insure_valid_end_time;
    }

    public void setInsure_valid_end_time(String insure_valid_end_time) {
        this.insure_valid_end_time = insure_valid_end_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
