/*
 * Holds one vehicle record: a VIN, a group of true_sale_* strings, a list of voucher image ids,
 * and a set of descriptive strings. Each field has a plain getter and setter with no checks or
 * conversion, so every field stays null until it is set. FactoryDirectDetail keeps a list of these
 * records.
 */
package com.melrotra.erp.bean.vehicle;

import java.util.List;

public class Direct {
    private String vin;  //车架号
    private String true_sale_type; //厂直类型
    private String true_sale_reason;
    /**
     * All values are plain strings, including the time. Nothing here parses or checks them, so
     * their format is whatever the caller stored.
     */
    private String true_sale_real;
    private String true_sale_time;
    private String true_sale_customer;
    private String true_sale_customer_name;
    /**
     * The setter stores the given list reference and the getter returns that same reference.
     * Changes made to the returned list therefore show up in this object.
     */
    private List<String> voucher_img_ids;

    /**
     * The second group also holds only strings, even values that look numeric such as
     * max_horsepower. No unit or number conversion happens here.
     */
    private String category_name;
    private String cab_type;
    private String wheel_dase;
    private String announcement_model;
    private String series_name;
    private String color;
    private String truck_drive;
    private String max_horsepower;
    private String gear_box_model;
    private String allow_model;
    private String engine_model;

    public String getTrue_sale_customer_name() {
        return true_sale_customer_name;
    }

    public void setTrue_sale_customer_name(String true_sale_customer_name) {
        this.true_sale_customer_name = true_sale_customer_name;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Returns the stored list itself, not a copy, and returns null if the setter was never called.
     */
    public List<String> getVoucher_img_ids() {
        return voucher_img_ids;
    }

    public void setVoucher_img_ids(List<String> voucher_img_ids) {
        this.voucher_img_ids = voucher_img_ids;
    }

    public String getTrue_sale_time() {
        return true_sale_time;
    }

    public void setTrue_sale_time(String true_sale_time) {
        this.true_sale_time = true_sale_time;
    }

    public String getTrue_sale_type() {
        return true_sale_type;
    }

    public void setTrue_sale_type(String true_sale_type) {
        this.true_sale_type = true_sale_type;
    }

    public String getTrue_sale_reason() {
        return true_sale_reason;
    }

    /**
     * The parameter is named reason, but the value goes into true_sale_reason.
     */
    public void setTrue_sale_reason(String reason) {
        this.true_sale_reason = reason;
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

    public String getTrue_sale_real() {
        return true_sale_real;
    }

    /**
     * The parameter is named real, but the value goes into true_sale_real.
     */
    public void setTrue_sale_real(String real) {
        this.true_sale_real = real;
    }

    public String getTrue_sale_customer() {
        return true_sale_customer;
    }

    public void setTrue_sale_customer(String true_sale_customer) {
        this.true_sale_customer = true_sale_customer;
    }

}
