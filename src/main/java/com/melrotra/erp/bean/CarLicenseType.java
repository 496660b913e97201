/*
 * Holds the earn and expend price items, registration date strings, plate number and document
 * image lists as a mutable Serializable bean, with no ids, names or approval fields. Its field
 * names and types match the same groups in CarLicense, except that the maintenance image list is
 * named maintenanceLicenseImg. Each accessor only reads or writes its one field: no totals are
 * computed and no values are checked. Unset floats read as 0 and unset strings and lists read as
 * null.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and streams written before such a change then fail to
 * deserialize with InvalidClassException.
 */
public class CarLicenseType implements Serializable {


    
    /**
     * These are float amounts that start at 0 and keep about seven significant digits, so a value
     * such as 123456.78f reads back as 123456.78125.
     */
    private float earnPurchasePrice;     //收购价
    private float earnLicensePrice;      //上牌价
    private float earnInspectionPrice;   //验车价
    private float earnEnvironmentalPrice;   //环保登记
    private float earnServicePrice;         //服务费
    private float earnAgencyPrice;          //代办费
    private float earnMemberPrice;          //会员费
    private float earnCostPrice;    //成本
    private float earnDetectionPrice;       //检测费
    private float earnManagementPrice;      //管理费
    private float earnQualityCheckPrice;    //商检
    /**
     * Kept as its own field; summing the eleven earn items into it is left to whoever fills the
     * bean, because nothing in this class does it.
     */
    private float earnTotalPrice;

    /**
     * Mirrors the earn items one for one with the same defaults, and no method compares or nets
     * the two sets.
     */
    private float expendPurchasePrice;  //收购价
    private float expendLicensePrice;      //上牌价
    private float expendInspectionPrice;   //验车价
    private float expendEnvironmentalPrice; //环保登记
    private float expendServicePrice;       //服务费
    private float expendAgencyPrice;        //代办费
    private float expendMemberPrice;        //会员费
    private float expendCostPrice;    //成本
    private float expendDetectionPrice;     //检测费
    private float expendManagementPrice;    //管理费
    private float expendQualityCheckPrice;  //商检
    private float expendTotalPrice;

    /**
     * Stored as text without parsing, so the format is whatever callers agree on and ordering by
     * these fields is string ordering.
     */
    private String validTime;    //有效时间
    private String registeTime;  //登记日期
    /**
     * Each image list is null until set; it must hold serializable list and ImageBean objects for
     * serialization of this bean to succeed.
     */
    private List<ImageBean> lingtiaoImg;  //领条的照片
    private String licensePlate;  //车牌号码
    private List<ImageBean> registerImg;  //车辆登记证
    private List<ImageBean> driveLicenseImg; //行驶证
    private List<ImageBean> transportLicenseImg; //道路运输
    private List<ImageBean> dangerousLicenseImg; //危化品运输
    /**
     * The property name here is maintenanceLicenseImg, while CarLicense uses maintainLicenseImg,
     * so name-based copying between the two beans does not carry this list across.
     */
    private List<ImageBean> maintenanceLicenseImg; //维修资质证书
    public float getEarnPurchasePrice() {
        return earnPurchasePrice;
    }
    public void setEarnPurchasePrice(float earnPurchasePrice) {
        this.earnPurchasePrice = earnPurchasePrice;
    }
    public float getEarnLicensePrice() {
        return earnLicensePrice;
    }
    public void setEarnLicensePrice(float earnLicensePrice) {
        this.earnLicensePrice = earnLicensePrice;
    }
    public float getEarnInspectionPrice() {
        return earnInspectionPrice;
    }
    public void setEarnInspectionPrice(float earnInspectionPrice) {
        this.earnInspectionPrice = earnInspectionPrice;
    }
    public float getEarnEnvironmentalPrice() {
        return earnEnvironmentalPrice;
    }
    public void setEarnEnvironmentalPrice(float earnEnvironmentalPrice) {
        this.earnEnvironmentalPrice = earnEnvironmentalPrice;
    }
    public float getEarnServicePrice() {
        return earnServicePrice;
    }
    public void setEarnServicePrice(float earnServicePrice) {
        this.earnServicePrice = earnServicePrice;
    }
    public float getEarnAgencyPrice() {
        return earnAgencyPrice;
    }
    public void setEarnAgencyPrice(float earnAgencyPrice) {
        this.earnAgencyPrice = earnAgencyPrice;
    }
    public float getEarnMemberPrice() {
        return earnMemberPrice;
    }
    public void setEarnMemberPrice(float earnMemberPrice) {
        this.earnMemberPrice = earnMemberPrice;
    }
    public float getEarnCostPrice() {
        return earnCostPrice;
    }
    public void setEarnCostPrice(float earnCostPrice) {
        this.earnCostPrice = earnCostPrice;
    }
    public float getEarnDetectionPrice() {
        return earnDetectionPrice;
    }
    public void setEarnDetectionPrice(float earnDetectionPrice) {
        this.earnDetectionPrice = earnDetectionPrice;
    }
    public float getEarnManagementPrice() {
        return earnManagementPrice;
    }
    public void setEarnManagementPrice(float earnManagementPrice) {
        this.earnManagementPrice = earnManagementPrice;
    }
    public float getEarnQualityCheckPrice() {
        return earnQualityCheckPrice;
    }
    public void setEarnQualityCheckPrice(float earnQualityCheckPrice) {
        this.earnQualityCheckPrice = earnQualityCheckPrice;
    }
    public float getEarnTotalPrice() {
        return earnTotalPrice;
    }
    /**
     * Replaces the stored total outright and does not check it against the earn items.
     */
    public void setEarnTotalPrice(float earnTotalPrice) {
        this.earnTotalPrice = earnTotalPrice;
    }
    public float getExpendPurchasePrice() {
        return expendPurchasePrice;
    }
    public void setExpendPurchasePrice(float expendPurchasePrice) {
        this.expendPurchasePrice = expendPurchasePrice;
    }
    public float getExpendLicensePrice() {
        return expendLicensePrice;
    }
    public void setExpendLicensePrice(float expendLicensePrice) {
        this.expendLicensePrice = expendLicensePrice;
    }
    public float getExpendInspectionPrice() {
        return expendInspectionPrice;
    }
    public void setExpendInspectionPrice(float expendInspectionPrice) {
        this.expendInspectionPrice = expendInspectionPrice;
    }
    public float getExpendEnvironmentalPrice() {
        return expendEnvironmentalPrice;
    }
    public void setExpendEnvironmentalPrice(float expendEnvironmentalPrice) {
        this.expendEnvironmentalPrice = expendEnvironmentalPrice;
    }
    public float getExpendServicePrice() {
        return expendServicePrice;
    }
    public void setExpendServicePrice(float expendServicePrice) {
        this.expendServicePrice = expendServicePrice;
    }
    public float getExpendAgencyPrice() {
        return expendAgencyPrice;
    }
    public void setExpendAgencyPrice(float expendAgencyPrice) {
        this.expendAgencyPrice = expendAgencyPrice;
    }
    public float getExpendMemberPrice() {
        return expendMemberPrice;
    }
    public void setExpendMemberPrice(float expendMemberPrice) {
        this.expendMemberPrice = expendMemberPrice;
    }
    public float getExpendCostPrice() {
        return expendCostPrice;
    }
    public void setExpendCostPrice(float expendCostPrice) {
        this.expendCostPrice = expendCostPrice;
    }
    public float getExpendDetectionPrice() {
        return expendDetectionPrice;
    }
    public void setExpendDetectionPrice(float expendDetectionPrice) {
        this.expendDetectionPrice = expendDetectionPrice;
    }
    public float getExpendManagementPrice() {
        return expendManagementPrice;
    }
    public void setExpendManagementPrice(float expendManagementPrice) {
        this.expendManagementPrice = expendManagementPrice;
    }
    public float getExpendQualityCheckPrice() {
        return expendQualityCheckPrice;
    }
    public void setExpendQualityCheckPrice(float expendQualityCheckPrice) {
        this.expendQualityCheckPrice = expendQualityCheckPrice;
    }
    public float getExpendTotalPrice() {
        return expendTotalPrice;
    }
    public void setExpendTotalPrice(float expendTotalPrice) {
        this.expendTotalPrice = expendTotalPrice;
    }
    public String getValidTime() {
        return validTime;
    }
    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }
    public String getRegisteTime() {
        return registeTime;
    }
    public void setRegisteTime(String registeTime) {
        this.registeTime = registeTime;
    }
    public List<ImageBean> getLingtiaoImg() {
        return lingtiaoImg;
    }
    /**
     * Keeps the caller's list reference rather than a copy, so the caller and this bean share one
     * list.
     */
    public void setLingtiaoImg(List<ImageBean> lingtiaoImg) {
        this.lingtiaoImg = lingtiaoImg;
    }
    public String getLicensePlate() {
        return licensePlate;
    }
    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }
    public List<ImageBean> getRegisterImg() {
        return registerImg;
    }
    public void setRegisterImg(List<ImageBean> registerImg) {
        this.registerImg = registerImg;
    }
    public List<ImageBean> getDriveLicenseImg() {
        return driveLicenseImg;
    }
    public void setDriveLicenseImg(List<ImageBean> driveLicenseImg) {
        this.driveLicenseImg = driveLicenseImg;
    }
    public List<ImageBean> getTransportLicenseImg() {
        return transportLicenseImg;
    }
    public void setTransportLicenseImg(List<ImageBean> transportLicenseImg) {
        this.transportLicenseImg = transportLicenseImg;
    }
    public List<ImageBean> getDangerousLicenseImg() {
        return dangerousLicenseImg;
    }
    public void setDangerousLicenseImg(List<ImageBean> dangerousLicenseImg) {
        this.dangerousLicenseImg = dangerousLicenseImg;
    }
    public List<ImageBean> getMaintenanceLicenseImg() {
        return maintenanceLicenseImg;
    }
    /**
     * Stores the reference as given, and null clears the images; later changes made through the
     * caller's list are visible through getMaintenanceLicenseImg.
     */
    public void setMaintenanceLicenseImg(List<ImageBean> maintenanceLicenseImg) {
        this.maintenanceLicenseImg = maintenanceLicenseImg;
    }
    
    
    
}
