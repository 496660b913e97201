/*
 * Holds the license section of a quote: totals, cost, per-certificate fees, a discount entry and
 * other fees, each a string that is null until set. Accessors only store and return values, so
 * all_price is not computed from the separate fees here and stays in step only if whoever sets it
 * keeps it so.
 */
package com.melrotra.erp.bean.budget;

import java.io.Serializable;

public class LicenseInfo implements Serializable {

    /**
     * total_maoli and total_cost carry no notes; like the other fields they are free text with no
     * numeric check.
     */
    private String total_maoli;
    private String total_cost;
    //牌证合计费用
    private String all_price;
    //行驶证费用
    private String total_driving;
    //道路运输证费用
    private String total_road;
    //危险品运输证费用
    private String total_hazardous;
    //录入人员牌证折扣
    private String license_check;
    //其它费用
    private String other_fee;

    public String getTotal_driving() {
        return total_driving;
    }

    public void setTotal_driving(String total_driving) {
        this.total_driving = total_driving;
    }

    public String getTotal_road() {
        return total_road;
    }

    public void setTotal_road(String total_road) {
        this.total_road = total_road;
    }

    public String getTotal_hazardous() {
        return total_hazardous;
    }

    public void setTotal_hazardous(String total_hazardous) {
        this.total_hazardous = total_hazardous;
    }

    public String getLicense_check() {
        return license_check;
    }

    public void setLicense_check(String license_check) {
        this.license_check = license_check;
    }

    public String getAll_price() {
        return all_price;
    }

    public void setAll_price(String all_price) {
        this.all_price = all_price;
    }

    public String getTotal_cost() {
        return total_cost;
    }

    public void setTotal_cost(String total_cost) {
        this.total_cost = total_cost;
    }

    public String getTotal_maoli() {
        return total_maoli;
    }

    public void setTotal_maoli(String total_maoli) {
        this.total_maoli = total_maoli;
    }

    public String getOther_fee() {
        return other_fee;
    }

    public void setOther_fee(String other_fee) {
        this.other_fee = other_fee;
    }
}
