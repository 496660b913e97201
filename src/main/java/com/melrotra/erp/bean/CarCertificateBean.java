/*
 * A mutable, serializable record of a vehicle certificate handover, keyed by id and VIN, with the
 * certificate number, handover date, storage location, the handler and the collecting person by ID
 * and name, a handover commission, and attached images. Accessors store and return values with no
 * checks; ints default to 0, and strings and the image list default to null.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆证件
 *
 */
public class CarCertificateBean implements Serializable {
    private String vin;
    private int id;

    private String receiver; // 接收人

    private String deliverDate; // 交付日期
    private String storeAddress; // 仓库位置
    private int deliverHandlerId; // 接收人ID
    private String deliverHandlerName; // 接收人名称
    private String certificateCode; // 合格证编号

    private String operatePersonId2Name;//领取人名称

    /**
     * Defaults to 0.0f, so an unset commission reads the same as an explicit zero; as a float it
     * keeps only about seven significant digits.
     */
    private float deliverPerformance;

    public String getOperatePersonId2Name() {
        return operatePersonId2Name;
    }

    public void setOperatePersonId2Name(String operatePersonId2Name) {
        this.operatePersonId2Name = operatePersonId2Name;
    }

    /**
     * Declared among the methods, which Java allows; it pairs with operatePersonId2Name only by
     * convention, and neither setter updates the other.
     */
    private int operatePersonId2;
    public int getOperatePersonId2() {
        return operatePersonId2;
    }

    public void setOperatePersonId2(int operatePersonId2) {
        this.operatePersonId2 = operatePersonId2;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The getter returns this same list and the setter keeps the caller's reference, so changes
     * made through either side are shared.
     */
    private List<ImageBean> deliverImgUrlIds;

    public List<ImageBean> getDeliverImgUrlIds() {
        return deliverImgUrlIds;
    }

    public void setDeliverImgUrlIds(List<ImageBean> deliverImgUrlIds) {
        this.deliverImgUrlIds = deliverImgUrlIds;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public int getDeliverHandlerId() {
        return deliverHandlerId;
    }

    public void setDeliverHandlerId(int deliverHandlerId) {
        this.deliverHandlerId = deliverHandlerId;
    }

    public String getDeliverHandlerName() {
        return deliverHandlerName;
    }

    public void setDeliverHandlerName(String deliverHandlerName) {
        this.deliverHandlerName = deliverHandlerName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getDeliverDate() {
        return deliverDate;
    }

    public void setDeliverDate(String deliverDate) {
        this.deliverDate = deliverDate;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public float getDeliverPerformance() {
        return deliverPerformance;
    }

    public void setDeliverPerformance(float deliverPerformance) {
        this.deliverPerformance = deliverPerformance;
    }

}
