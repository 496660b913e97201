/*
 * Holds one vehicle found by a VIN search: its numeric id, frame number, and the brand, model and
 * category names, with plain getters and setters. VinList carries a page of these.
 */
package com.melrotra.erp.bean.roadshow;

import java.io.Serializable;

/**
 * 按VIN查询到的车辆
 *
 */
public class VIN implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Unlike RoadShowTruckBean, this class keeps only names for brand, model and category, with no
     * ids.
     */
    private int id;//车辆id
    private String vin;//车架号
    private String brand_name;//品牌
    private String type_name;//车型
    private String category_name;//类别

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
