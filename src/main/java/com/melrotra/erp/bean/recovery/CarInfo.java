/*
 * Plain holder of a customer's vehicle identifiers and names, all Strings that stay null until
 * set, with no validation or formatting. Unlike the outside repair CustomerInfo that carries the
 * same vehicle fields, it is not Serializable.
 */
package com.melrotra.erp.bean.recovery;

/**
 * 客户车辆信息
 */
public class CarInfo {
    /**
     * Stored as given; no length or character check is applied.
     */
    private String vin;//车架号
    private String license_plate;//车牌号
    private String brand_name;//品牌
    private String type_name;//车型
    private String category_name;//类别

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
}
