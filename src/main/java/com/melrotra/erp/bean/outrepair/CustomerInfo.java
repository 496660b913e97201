/*
 * Holds the customer and vehicle fields of an outside repair order as Strings, with two phone
 * slots and separate brand, category and type names. Each getter returns exactly what its setter
 * stored, null before that. It is Serializable without a declared serialVersionUID, so the runtime
 * derives one from the class shape and adding or removing a field changes it.
 */
package com.melrotra.erp.bean.outrepair;

import java.io.Serializable;

/**
 * 外修客户资料（客户与车辆信息）
 */
public class CustomerInfo implements Serializable {

    /**
     * customer_name and linkman are kept apart, so the customer and the person to contact can
     * differ.
     */
    private String customer_name;

    private String linkman;

    private String nation;

    /**
     * phone1 and phone2 are independent slots; either may be null.
     */
    private String phone1;

    private String phone2;

    private String license_plate;

    /**
     * Stored as text with no length or character check.
     */
    private String vin;

    private String brand_name;

    private String category_name;

    private String type_name;

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
