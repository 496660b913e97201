/*
 * Serializable record for one purchase, with supplier, count and creator fields, two confirmation
 * stages that each have a person name and a time, approval fields, and nested CarBean and
 * StockBean objects. All times are kept as Strings, so no parsing or format check happens here.
 * Every instance field is reached through a paired getter and setter that pass the value or
 * reference straight across.
 */
package com.melrotra.erp.bean.entity;

import com.melrotra.erp.bean.CarBean;
import com.melrotra.erp.bean.StockBean;

import java.io.Serializable;

/**
 *
 * 订单实体
 *
 */
public class PurchaseEntity implements Serializable {

    /**
     * Fixed at 1, so instances serialized before a compatible field change still deserialize:
     * removed fields are dropped and new fields take their defaults.
     */
    private static final long serialVersionUID = 1L;

    private int id;

    private int supplierId;

    private String supplierName;

    private int purchaseCount;

    /**
     * Returns 0 unless set, so a zero count and a count that was never filled look the same.
     */
    private int totalNum; // 用于车辆在途模块中数量展示

    /**
     * The getters and setters for both confirmation stages sit above their fields; Java lets
     * methods use fields that are declared later in the class.
     */
    public String getOperatePerson_2Name() {
        return operatePerson_2Name;
    }

    public void setOperatePerson_2Name(String operatePerson_2Name) {
        this.operatePerson_2Name = operatePerson_2Name;
    }

    public String getOperateTime_2() {
        return operateTime_2;
    }

    public void setOperateTime_2(String operateTime_2) {
        this.operateTime_2 = operateTime_2;
    }

    public String getOperatePerson_1Name() {
        return operatePerson_1Name;
    }

    public void setOperatePerson_1Name(String operatePerson_1Name) {
        this.operatePerson_1Name = operatePerson_1Name;
    }

    public String getOperateTime_1() {
        return operateTime_1;
    }

    public void setOperateTime_1(String operateTime_1) {
        this.operateTime_1 = operateTime_1;
    }

    /**
     * Nothing links a name to its time, so either one can be set alone while the other stays null.
     */
    private String operatePerson_1Name; // 客户确认姓名

    private String operateTime_1; // 客户确认时间

    private String operatePerson_2Name; // 中心确认姓名

    private  String operateTime_2; // 中心确认时间

    /**
     * Times are plain Strings, so their format is up to the caller.
     */
    private String createTime;

    private String userId;

    private String userName;

    /**
     * ratifyUserId is a String while id and supplierId are ints, so user ids and record ids are
     * not interchangeable here.
     */
    private String ratifyUserId;

    private String ratifyUserName;

    private String ratifyTime;

    private String rejectReason;

    /**
     * Nested beans are held by reference, so changing the CarBean after setCarInfo changes what
     * this entity returns.
     */
    private CarBean carInfo; // 车辆信息

    private StockBean stockInfo;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public int getPurchaseCount() {
        return purchaseCount;
    }

    public void setPurchaseCount(int purchaseCount) {
        this.purchaseCount = purchaseCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRatifyUserId() {
        return ratifyUserId;
    }

    public void setRatifyUserId(String ratifyUserId) {
        this.ratifyUserId = ratifyUserId;
    }

    public String getRatifyUserName() {
        return ratifyUserName;
    }

    public void setRatifyUserName(String ratifyUserName) {
        this.ratifyUserName = ratifyUserName;
    }

    public String getRatifyTime() {
        return ratifyTime;
    }

    public void setRatifyTime(String ratifyTime) {
        this.ratifyTime = ratifyTime;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public CarBean getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarBean carInfo) {
        this.carInfo = carInfo;
    }

    public StockBean getStockInfo() {
        return stockInfo;
    }

    public void setStockInfo(StockBean stockInfo) {
        this.stockInfo = stockInfo;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

}
