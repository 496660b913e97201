/*
 * Holds one vehicle record as text: VIN, supplier, a sale time, brand, model and drivetrain
 * details, plus a list of voucher image ids. Each field has a plain getter and setter and there is
 * no other logic. Every value is kept exactly as set, with no parsing, validation, trimming or
 * defaulting, so a field reads null until its setter runs. Because the class is Serializable,
 * instances can go through Java serialization, and the list is written along with the strings when
 * its implementation is serializable.
 */
package com.melrotra.erp.bean.car;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialization runtime computes one from the class's
 * shape. Adding, removing or retyping a field changes that value, and bytes written before the
 * change then fail to deserialize.
 */
public class ActualsaleBean implements Serializable {
    private String id;
    private String supplier;
    private String vin;
    /**
     * Times are plain text, and the bean never converts them. Ordering or comparing them depends
     * entirely on the format the caller writes.
     */
    private String truesale_time;
    private String brand_name;
    private String announcement_model;
    private String series_name;
    private String category_name;
    private String cab_type;
    private String color;
    private String engine_model;
    /**
     * max_horsepower is text, not a number. A caller must parse it before any arithmetic and must
     * handle values that do not parse.
     */
    private String max_horsepower;
    private String gear_box_model;
    private String allow_model;
    private String truck_drive;
    private String wheel_dase;
    private String operate_person_name_1;
    private String operate_time_1;

    /**
     * Holds the very list passed in, not a copy, and the getter hands back that same object.
     * Adding to it from either side changes what this bean reports.
     */
    private List<String> voucher_img_ids;

    public List<String> getVoucher_img_ids() {
        return voucher_img_ids;
    }

    public void setVoucher_img_ids(List<String> voucher_img_ids) {
        this.voucher_img_ids = voucher_img_ids;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getTruesale_time() {
        return truesale_time;
    }

    public void setTruesale_time(String truesale_time) {
        this.truesale_time = truesale_time;
    }

    public String getOperate_person_name_1() {
        return operate_person_name_1;
    }

    public void setOperate_person_name_1(String operate_person_name_1) {
        this.operate_person_name_1 = operate_person_name_1;
    }

    public String getOperate_time_1() {
        return operate_time_1;
    }

    public void setOperate_time_1(String operate_time_1) {
        this.operate_time_1 = operate_time_1;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getAnnouncement_model() {
        return announcement_model;
    }

    public void setAnnouncement_model(String announcement_model) {
        this.announcement_model = announcement_model;
    }

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCab_type() {
        return cab_type;
    }

    public void setCab_type(String cab_type) {
        this.cab_type = cab_type;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getEngine_model() {
        return engine_model;
    }

    public void setEngine_model(String engine_model) {
        this.engine_model = engine_model;
    }

    public String getMax_horsepower() {
        return max_horsepower;
    }

    public void setMax_horsepower(String max_horsepower) {
        this.max_horsepower = max_horsepower;
    }

    public String getGear_box_model() {
        return gear_box_model;
    }

    public void setGear_box_model(String gear_box_model) {
        this.gear_box_model = gear_box_model;
    }

    public String getAllow_model() {
        return allow_model;
    }

    public void setAllow_model(String allow_model) {
        this.allow_model = allow_model;
    }

    public String getTruck_drive() {
        return truck_drive;
    }

    public void setTruck_drive(String truck_drive) {
        this.truck_drive = truck_drive;
    }

    public String getWheel_dase() {
        return wheel_dase;
    }

    public void setWheel_dase(String wheel_dase) {
        this.wheel_dase = wheel_dase;
    }
}
