/*
 * Carries one car-door order's details as a mutable data holder: customer and vehicle identity,
 * fee totals for each certificate, registration and maturity dates, one operator stamp, and lists
 * of image names. Every field is private and is reached only through its own getter and setter
 * pair, with no validation, defaulting or derived value, so what a caller sets is exactly what is
 * read back. Money and dates are kept as strings, so nothing here parses, sums or compares them.
 * Unset references read as null and the id reads as 0.
 */
package com.melrotra.erp.bean.cardoor;

import java.util.List;

/**
 * 车门详情
 */
public class CarDoorDetail {
    /**
     * The id is an int rather than an Integer, so an order whose id was never set reads back as 0,
     * not null.
     */
    private int id;//订单id
    private String phone;//电话
    private String customer_name;     //客户名称
    private String car_brand;     //车类型
    private String handle_person_name;
    private String car_vin;     //车架号
    private String car_category;//车型
    /**
     * The four certificate totals, other_fee, maori_total_fee and true_pay_total_fee are
     * independent strings. Nothing here adds up the totals or derives the margin from them, so any
     * relation between these values must be kept by whoever fills the bean.
     */
    private String drive_total_fee;//行驶证费用合计
    private String transport_total_fee;//经营证费用合计
    private String hazardous_total_fee;//危险品证费用合计
    private String ueto_total_fee;//ueto费用合计
    /**
     * The operator name and time form one stamp but are set separately, so either can be present
     * without the other.
     */
    private String operate_person_name_1;//操作人
    private String operate_time_1;//操作时间
    /**
     * The field and its accessors share the spelling lisence_plate, and bean-style tools take the
     * property name from the accessor. Renaming getLisence_plate or setLisence_plate therefore
     * changes the property name those tools see.
     */
    private String lisence_plate;//车牌
    private String maori_total_fee;//毛利
    private String true_pay_total_fee;//实付金额
    /**
     * Each certificate has a registered date and a maturity date, kept as plain strings in
     * whatever format the caller supplies. No ordering between the two dates of a pair is checked.
     */
    private String drive_registered_date;
    private String drive_maturity_date;
    private String transport_registered_date;
    private String transport_maturity_date;
    private String hazardous_registered_date;
    private String hazardous_maturity_date;
    private String other_fee;

    /**
     * The list getters and setters pass the same List reference in both directions. Changes a
     * caller makes to a returned list show up in this bean, and a list passed to a setter stays
     * shared with the caller.
     */
    public List<String> getChe_img_names() {
        return che_img_names;
    }

    public void setChe_img_names(List<String> che_img_names) {
        this.che_img_names = che_img_names;
    }

    public String getOther_fee() {
        return other_fee;
    }

    public void setOther_fee(String other_fee) {
        this.other_fee = other_fee;
    }

    public List<String> getRegister_img_name() {
        return register_img_name;
    }

    public void setRegister_img_name(List<String> register_img_name) {
        this.register_img_name = register_img_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDrive_registered_date() {
        return drive_registered_date;
    }

    public void setDrive_registered_date(String drive_registered_date) {
        this.drive_registered_date = drive_registered_date;
    }

    public String getDrive_maturity_date() {
        return drive_maturity_date;
    }

    public void setDrive_maturity_date(String drive_maturity_date) {
        this.drive_maturity_date = drive_maturity_date;
    }

    public String getTransport_registered_date() {
        return transport_registered_date;
    }

    public void setTransport_registered_date(String transport_registered_date) {
        this.transport_registered_date = transport_registered_date;
    }

    public String getTransport_maturity_date() {
        return transport_maturity_date;
    }

    public void setTransport_maturity_date(String transport_maturity_date) {
        this.transport_maturity_date = transport_maturity_date;
    }

    public String getHazardous_registered_date() {
        return hazardous_registered_date;
    }

    public void setHazardous_registered_date(String hazardous_registered_date) {
        this.hazardous_registered_date = hazardous_registered_date;
    }

    public String getHazardous_maturity_date() {
        return hazardous_maturity_date;
    }

    public void setHazardous_maturity_date(String hazardous_maturity_date) {
        this.hazardous_maturity_date = hazardous_maturity_date;
    }

    public List<String> getDrive_license_img() {
        return drive_license_img;
    }

    public void setDrive_license_img(List<String> drive_license_img) {
        this.drive_license_img = drive_license_img;
    }

    public List<String> getTransport_license_img() {
        return transport_license_img;
    }

    public void setTransport_license_img(List<String> transport_license_img) {
        this.transport_license_img = transport_license_img;
    }

    public List<String> getHazardous_license_img() {
        return hazardous_license_img;
    }

    public void setHazardous_license_img(List<String> hazardous_license_img) {
        this.hazardous_license_img = hazardous_license_img;
    }

    /**
     * These image-name lists are declared after the accessors that use them, which Java permits
     * for fields. Each list stays null until its setter runs, so readers must treat a missing list
     * separately from an empty one.
     */
    private List<String> drive_license_img;
    private List<String> transport_license_img;
    private List<String> hazardous_license_img;
    private List<String> register_img_name;
    private List<String> lingtiao_img_names;
    private List<String> che_img_names;

    public List<String> getLingtiao_img_names() {
        return lingtiao_img_names;
    }

    public void setLingtiao_img_names(List<String> lingtiao_img_names) {
        this.lingtiao_img_names = lingtiao_img_names;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCar_brand() {
        return car_brand;
    }

    public void setCar_brand(String car_brand) {
        this.car_brand = car_brand;
    }

    public String getCar_category() {
        return car_category;
    }

    public void setCar_category(String car_category) {
        this.car_category = car_category;
    }

    public String getHandle_person_name() {
        return handle_person_name;
    }

    public void setHandle_person_name(String handle_person_name) {
        this.handle_person_name = handle_person_name;
    }

    public String getCar_vin() {
        return car_vin;
    }

    public void setCar_vin(String car_vin) {
        this.car_vin = car_vin;
    }

    public String getDrive_total_fee() {
        return drive_total_fee;
    }

    public void setDrive_total_fee(String drive_total_fee) {
        this.drive_total_fee = drive_total_fee;
    }

    public String getTransport_total_fee() {
        return transport_total_fee;
    }

    public void setTransport_total_fee(String transport_total_fee) {
        this.transport_total_fee = transport_total_fee;
    }

    public String getHazardous_total_fee() {
        return hazardous_total_fee;
    }

    public void setHazardous_total_fee(String hazardous_total_fee) {
        this.hazardous_total_fee = hazardous_total_fee;
    }

    public String getUeto_total_fee() {
        return ueto_total_fee;
    }

    public void setUeto_total_fee(String ueto_total_fee) {
        this.ueto_total_fee = ueto_total_fee;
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

    public String getTrue_pay_total_fee() {
        return true_pay_total_fee;
    }

    public void setTrue_pay_total_fee(String true_pay_total_fee) {
        this.true_pay_total_fee = true_pay_total_fee;
    }

    public String getMaori_total_fee() {
        return maori_total_fee;
    }

    public void setMaori_total_fee(String maori_total_fee) {
        this.maori_total_fee = maori_total_fee;
    }

    public String getLisence_plate() {
        return lisence_plate;
    }

    public void setLisence_plate(String lisence_plate) {
        this.lisence_plate = lisence_plate;
    }
}
