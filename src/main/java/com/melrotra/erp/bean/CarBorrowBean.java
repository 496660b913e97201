/*
 * A mutable, serializable record of one car-borrowing request as it moves from application through
 * lend approval, return submission and return approval. It holds the car and borrower, the
 * storeroom manager and driver, each step's handler or approver by ID and name with their dates or
 * times, rejection reasons for the two approval steps, a per-borrow commission, and a list of
 * attached images. Every getter returns its field as stored and every setter overwrites it with no
 * check, so step order and consistency between IDs and names are left to callers. toString is the
 * only method that reads several fields together.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field changes it, and instances serialized before such a change then fail
 * to deserialize.
 */
public class CarBorrowBean implements Serializable {
    /**
     * Held next to carId; setting either never updates the other, so nothing here checks that both
     * refer to the same car.
     */
    private String vin;//车辆VIN码
    /**
     * Nothing in this class computes or checks it; it is only stored, returned and printed by
     * toString.
     */
    private int totalNum;
    private int id;
    /**
     * Text identifier kept separately from the numeric id; the class never derives one from the
     * other.
     */
    private String systemNumber; // 系统编号ID
    private int borrowCarPersonId; // 借车人ID
    private String borrowCarPersonName;//借车人名称
    private int carId; // 车辆ID
    private int storeroomMangerId; // 仓库管理员ID
    private String storeroomMangerName;//仓库管理员名称
    private int driverId; // 司机ID
    private String driverName;//司机名称
    /**
     * All dates and times in this class are Strings with no parsing. String.compareTo is lexical,
     * so comparing two of them orders them correctly only when both use one zero-padded format
     * such as yyyy-MM-dd.
     */
    private String applyDate;// 申请日期
    private String returnCarDate;// 还车日期
    private String jcResaon;// 借车原因
    private int jcApprovePersonId; // 借车审批人ID
    private String jcApprovePersonName;//借车审批人名称
    private String jcApproveDate;// 审批时间
    /**
     * The _2 suffix matches operatePerson_2Name and operateTime_2, and _5 on rejectReason_5
     * matches operatePerson_5Name and operateTime_5, so fields sharing a suffix describe the same
     * step.
     */
    private String rejectReason_2;// 驳回原因(借车审批状态)
    /**
     * Any int is accepted and an unset status reads as 0; the class defines no allowed values and
     * does not move the status between steps.
     */
    private int jcStatus;// 借车当前状态
    private int jcHandlerId; // 借车提交人ID
    private String jcHanderName;//借车提交人名称
    private String hcCheckDate;// 还车提交日期
    private int hcHandlerId; // 还车提交人ID
    private String hcHandlerName;//还车提交人名称
    private int hcApprovePersonId; // 还车审批人ID
    private String hcApprovePersonName;//还车审批人名称
    /**
     * Float keeps about seven significant digits, so 123456.78f is stored as 123456.78125; totals
     * built by adding many of these values can drift.
     */
    private float operatePerson1Performance;//借车提成（此次借车的提成）
    private String hcApproveDate;// 审批时间
    private String rejectReason_5;// 驳回原因(还车审批状态)
    private int subCompanyId;// 分公司ID
    private String lendCarDate;//发车日期
    private String trueLendDate;//实际借车日期
    private String trueReturnDate;//实际还车日期
    /**
     * Java serialization of this object succeeds only if the list assigned here and each of its
     * elements are serializable, since the field is typed only as List.
     */
    private List<ImageBean> imgJcHc;//返回的图片数据
    /**
     * A String, while jcHandlerId is an int; comparing the two needs a parse or conversion at the
     * caller.
     */
    private String operatePerson_1;//提交借车人ID
    private String operatePerson_1Name;//提交借车人名称
    private String operateTime_1;//提交借车时间
    private String operatePerson_2Name;//审批借车人名称
    private String operateTime_2;//审批借车时间

    /**
     * Also a String, unlike the int hcHandlerId, so the same conversion applies when matching
     * them.
     */
    private String operatePerson_4;//提交还车人ID
    private String operatePerson_4Name;//提交还车人名称
    private String operateTime_4;//提交还车时间
    private String operatePerson_5Name;//还车审批名称
    private String operateTime_5;//还车审批时间

    public String getOperatePerson_5Name() {
        return operatePerson_5Name;
    }

    public void setOperatePerson_5Name(String operatePerson_5Name) {
        this.operatePerson_5Name = operatePerson_5Name;
    }

    public String getOperateTime_5() {
        return operateTime_5;
    }

    public void setOperateTime_5(String operateTime_5) {
        this.operateTime_5 = operateTime_5;
    }

    public String getOperatePerson_4() {
        return operatePerson_4;
    }

    public void setOperatePerson_4(String operatePerson_4) {
        this.operatePerson_4 = operatePerson_4;
    }

    public String getOperatePerson_4Name() {
        return operatePerson_4Name;
    }

    public void setOperatePerson_4Name(String operatePerson_4Name) {
        this.operatePerson_4Name = operatePerson_4Name;
    }

    public String getOperateTime_4() {
        return operateTime_4;
    }

    public void setOperateTime_4(String operateTime_4) {
        this.operateTime_4 = operateTime_4;
    }

    public String getOperatePerson_1() {
        return operatePerson_1;
    }

    public void setOperatePerson_1(String operatePerson_1) {
        this.operatePerson_1 = operatePerson_1;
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

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getTrueLendDate() {
        return trueLendDate;
    }

    public void setTrueLendDate(String trueLendDate) {
        this.trueLendDate = trueLendDate;
    }

    public String getTrueReturnDate() {
        return trueReturnDate;
    }

    public void setTrueReturnDate(String trueReturnDate) {
        this.trueReturnDate = trueReturnDate;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing images through the result
     * changes this record.
     */
    public List<ImageBean> getImgJcHc() {
        return imgJcHc;
    }

    /**
     * Keeps the caller's reference, so later changes to that list show up here; passing null
     * leaves the getter returning null.
     */
    public void setImgJcHc(List<ImageBean> imgJcHc) {
        this.imgJcHc = imgJcHc;
    }

    public String getLendCarDate() {
        return lendCarDate;
    }

    public void setLendCarDate(String lendCarDate) {
        this.lendCarDate = lendCarDate;
    }

    public float getOperatePerson1Performance() {
        return operatePerson1Performance;
    }

    public void setOperatePerson1Performance(float operatePerson1Performance) {
        this.operatePerson1Performance = operatePerson1Performance;
    }

    public String getHcApprovePersonName() {
        return hcApprovePersonName;
    }

    public void setHcApprovePersonName(String hcApprovePersonName) {
        this.hcApprovePersonName = hcApprovePersonName;
    }

    public String getHcHandlerName() {
        return hcHandlerName;
    }

    public void setHcHandlerName(String hcHandlerName) {
        this.hcHandlerName = hcHandlerName;
    }

    public String getJcHanderName() {
        return jcHanderName;
    }

    public void setJcHanderName(String jcHanderName) {
        this.jcHanderName = jcHanderName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String systemNumber) {
        this.systemNumber = systemNumber;
    }

    public int getBorrowCarPersonId() {
        return borrowCarPersonId;
    }

    public void setBorrowCarPersonId(int borrowCarPersonId) {
        this.borrowCarPersonId = borrowCarPersonId;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public int getStoreroomMangerId() {
        return storeroomMangerId;
    }

    public void setStoreroomMangerId(int storeroomMangerId) {
        this.storeroomMangerId = storeroomMangerId;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getReturnCarDate() {
        return returnCarDate;
    }

    public void setReturnCarDate(String returnCarDate) {
        this.returnCarDate = returnCarDate;
    }

    public String getJcResaon() {
        return jcResaon;
    }

    public void setJcResaon(String jcResaon) {
        this.jcResaon = jcResaon;
    }

    public int getJcApprovePersonId() {
        return jcApprovePersonId;
    }

    public void setJcApprovePersonId(int jcApprovePersonId) {
        this.jcApprovePersonId = jcApprovePersonId;
    }

    public String getJcApprovePersonName() {
        return jcApprovePersonName;
    }

    public void setJcApprovePersonName(String jcApprovePersonName) {
        this.jcApprovePersonName = jcApprovePersonName;
    }

    public String getJcApproveDate() {
        return jcApproveDate;
    }

    public void setJcApproveDate(String jcApproveDate) {
        this.jcApproveDate = jcApproveDate;
    }

    public String getRejectReason_2() {
        return rejectReason_2;
    }

    public void setRejectReason_2(String rejectReason_2) {
        this.rejectReason_2 = rejectReason_2;
    }

    public int getJcStatus() {
        return jcStatus;
    }

    public void setJcStatus(int jcStatus) {
        this.jcStatus = jcStatus;
    }

    public int getJcHandlerId() {
        return jcHandlerId;
    }

    public void setJcHandlerId(int jcHandlerId) {
        this.jcHandlerId = jcHandlerId;
    }

    public String getHcCheckDate() {
        return hcCheckDate;
    }

    public void setHcCheckDate(String hcCheckDate) {
        this.hcCheckDate = hcCheckDate;
    }

    public int getHcHandlerId() {
        return hcHandlerId;
    }

    public void setHcHandlerId(int hcHandlerId) {
        this.hcHandlerId = hcHandlerId;
    }

    public int getHcApprovePersonId() {
        return hcApprovePersonId;
    }

    public void setHcApprovePersonId(int hcApprovePersonId) {
        this.hcApprovePersonId = hcApprovePersonId;
    }

    public String getHcApproveDate() {
        return hcApproveDate;
    }

    public void setHcApproveDate(String hcApproveDate) {
        this.hcApproveDate = hcApproveDate;
    }

    public String getRejectReason_5() {
        return rejectReason_5;
    }

    public void setRejectReason_5(String rejectReason_5) {
        this.rejectReason_5 = rejectReason_5;
    }

    public int getSubCompanyId() {
        return subCompanyId;
    }

    public void setSubCompanyId(int subCompanyId) {
        this.subCompanyId = subCompanyId;
    }

    public String getStoreroomMangerName() {
        return storeroomMangerName;
    }

    public void setStoreroomMangerName(String storeroomMangerName) {
        this.storeroomMangerName = storeroomMangerName;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getBorrowCarPersonName() {
        return borrowCarPersonName;
    }

    public void setBorrowCarPersonName(String borrowCarPersonName) {
        this.borrowCarPersonName = borrowCarPersonName;
    }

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

    /**
     * Builds the text by plain concatenation, so null fields print as "null" and imgJcHc prints
     * through its list's own toString. A field added to the class appears here only if appended by
     * hand.
     */
    @Override
    public String toString() {
        return "CarBorrowBean [vin=" + vin + ", totalNum=" + totalNum + ", id=" + id + ", systemNumber=" + systemNumber
                + ", borrowCarPersonId=" + borrowCarPersonId + ", borrowCarPersonName=" + borrowCarPersonName
                + ", carId=" + carId + ", storeroomMangerId=" + storeroomMangerId + ", storeroomMangerName="
                + storeroomMangerName + ", driverId=" + driverId + ", driverName=" + driverName + ", applyDate="
                + applyDate + ", returnCarDate=" + returnCarDate + ", jcResaon=" + jcResaon + ", jcApprovePersonId="
                + jcApprovePersonId + ", jcApprovePersonName=" + jcApprovePersonName + ", jcApproveDate="
                + jcApproveDate + ", rejectReason_2=" + rejectReason_2 + ", jcStatus=" + jcStatus + ", jcHandlerId="
                + jcHandlerId + ", jcHanderName=" + jcHanderName + ", hcCheckDate=" + hcCheckDate + ", hcHandlerId="
                + hcHandlerId + ", hcHandlerName=" + hcHandlerName + ", hcApprovePersonId=" + hcApprovePersonId
                + ", hcApprovePersonName=" + hcApprovePersonName + ", operatePerson1Performance="
                + operatePerson1Performance + ", hcApproveDate=" + hcApproveDate + ", rejectReason_5=" + rejectReason_5
                + ", subCompanyId=" + subCompanyId + ", lendCarDate=" + lendCarDate + ", trueLendDate=" + trueLendDate
                + ", trueReturnDate=" + trueReturnDate + ", operatePerson_1=" + operatePerson_1
                + ", operatePerson_1Name=" + operatePerson_1Name + ", operateTime_1=" + operateTime_1
                + ", operatePerson_4=" + operatePerson_4 + ", operatePerson_4Name=" + operatePerson_4Name
                + ", operateTime_4=" + operateTime_4 + ", imgJcHc=" + imgJcHc + "]";
    }
    
    

}
