/*
 * Holds the car choice and price for a loan budget together with the tc approval outcome: approver
 * id and name, approval time and reject reason. Every value passes straight through its getter and
 * setter. Category and series ids are Strings while carId and brandId are ints, so lookups keyed
 * by them need the matching type. It implements Serializable without a serialVersionUID, so the
 * runtime derives one from the class structure and any field change alters it.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

public class CarLoanBudget implements Serializable {
    private int carId;
    private String carCategoryId;
    private int brandId;
    private String carSeriesId;
    /**
     * An int flag with no range check; its default 0 cannot be told apart from a 0 set on purpose.
     */
    private int isLinked;
    /**
     * A float price, so large amounts can lose their lowest digits; floats hold about seven
     * significant digits.
     */
    private float carPrice;
    private int tcApprovePersonId;
    private String tcApprovePersonName;
    private String tcApproveTime;
    /**
     * Stays null unless set, so a null here does not show whether approval has happened.
     */
    private String tcRejectReason;

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getCarCategoryId() {
        return carCategoryId;
    }

    public void setCarCategoryId(String carCategoryId) {
        this.carCategoryId = carCategoryId;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getCarSeriesId() {
        return carSeriesId;
    }

    public void setCarSeriesId(String carSeriesId) {
        this.carSeriesId = carSeriesId;
    }

    public float getCarPrice() {
        return carPrice;
    }

    public void setCarPrice(float carPrice) {
        this.carPrice = carPrice;
    }

    public int getIsLinked() {
        return isLinked;
    }

    public void setIsLinked(int isLinked) {
        this.isLinked = isLinked;
    }

    public int getTcApprovePersonId() {
        return tcApprovePersonId;
    }

    public void setTcApprovePersonId(int tcApprovePersonId) {
        this.tcApprovePersonId = tcApprovePersonId;
    }

    public String getTcApprovePersonName() {
        return tcApprovePersonName;
    }

    public void setTcApprovePersonName(String tcApprovePersonName) {
        this.tcApprovePersonName = tcApprovePersonName;
    }

    public String getTcApproveTime() {
        return tcApproveTime;
    }

    public void setTcApproveTime(String tcApproveTime) {
        this.tcApproveTime = tcApproveTime;
    }

    public String getTcRejectReason() {
        return tcRejectReason;
    }

    public void setTcRejectReason(String tcRejectReason) {
        this.tcRejectReason = tcRejectReason;
    }
}
