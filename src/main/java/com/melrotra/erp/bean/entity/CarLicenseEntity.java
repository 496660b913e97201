/*
 * Serializable holder pairing a CarLicense with a String id and an int totalNum. All three are set
 * and read through plain accessors with no checks.
 */
package com.melrotra.erp.bean.entity;

import com.melrotra.erp.bean.CarLicense;

import java.io.Serializable;

/**
 *
 * @类名: CarLicenseEntity
 * @包名: com.melrotra.erp.bean.entity
 * @描述: TODO(车辆上牌,车辆过户完结申请 ----> 车辆基本信息)
 *
 */
public class CarLicenseEntity implements Serializable {
    /**
     * Constant equal to the class's simple name; nothing in this class reads it.
     */
    public static final String KEY = "CarLicenseEntity";
    private static final long serialVersionUID = 1L;

    private CarLicense carLicense;

    /**
     * Returns 0 until setTotalNum is called, because int fields default to zero.
     */
    public int getTotalNum() {
        return totalNum;
    }

    // 新增数量
    private int totalNum;


    // 合同ID
    private String id;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public CarLicense getCarLicense() {
        return carLicense;
    }

    public void setCarLicense(CarLicense carLicense) {
        this.carLicense = carLicense;
    }


}
