/*
 * Describes one vehicle-borrowing record: its use, the borrow time, the planned and actual return
 * times, and the person and time fields with suffixes 1 and 4. It also holds a list of
 * return-check image ids and a list of BorrowCar details. All values are text or lists held by
 * reference behind plain accessors, with no logic. Any rule between fields, such as a return
 * coming after the borrow, is left to callers.
 */
package com.melrotra.erp.bean.car;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this bean throws NotSerializableException once detail holds any BorrowCar,
 * because that class does not implement Serializable. A null or empty detail list serializes
 * without that error.
 */
public class BorrowTruckBean implements Serializable {
    private String id;
    private String car_use;
    private String borrow_car_time;
    private String plan_return_time;
    private String operate_person_name_1;
    private String operate_time_1;
    /**
     * brand_name, type_name and vin here are separate from the same-named fields inside each
     * detail element. No accessor copies one to the other or checks them against each other.
     */
    private String brand_name;
    private String type_name;
    private String vin;
    /**
     * This field is pilot_person_name, while BorrowCar uses pilot_name. Any mapping that works by
     * property name treats them as two different keys.
     */
    private String pilot_person_name;
    private String storeroom_person_name;
    private String true_return_time;
    private String operate_person_name_4;
    private String operate_time_4;
    /**
     * Both lists are stored and returned by reference. A caller that mutates a list it passed in,
     * or one it got back, changes this bean's content directly.
     */
    private List<String> check_return_img_ids;
    private List<BorrowCar> detail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCar_use() {
        return car_use;
    }

    public void setCar_use(String car_use) {
        this.car_use = car_use;
    }

    public String getBorrow_car_time() {
        return borrow_car_time;
    }

    public void setBorrow_car_time(String borrow_car_time) {
        this.borrow_car_time = borrow_car_time;
    }

    public String getPlan_return_time() {
        return plan_return_time;
    }

    public void setPlan_return_time(String plan_return_time) {
        this.plan_return_time = plan_return_time;
    }

    public String getOperate_person_name_1() {
        return operate_person_name_1;
    }

    public void setOperate_person_name_1(String operate_person_name_1) {
        this.operate_person_name_1 = operate_person_name_1;
    }

    public String getOperate_time_1() {
        return operate_time_1;
    }

    public void setOperate_time_1(String operate_time_1) {
        this.operate_time_1 = operate_time_1;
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

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPilot_person_name() {
        return pilot_person_name;
    }

    public void setPilot_person_name(String pilot_person_name) {
        this.pilot_person_name = pilot_person_name;
    }

    public String getStoreroom_person_name() {
        return storeroom_person_name;
    }

    public void setStoreroom_person_name(String storeroom_person_name) {
        this.storeroom_person_name = storeroom_person_name;
    }

    public String getTrue_return_time() {
        return true_return_time;
    }

    public void setTrue_return_time(String true_return_time) {
        this.true_return_time = true_return_time;
    }

    public String getOperate_person_name_4() {
        return operate_person_name_4;
    }

    public void setOperate_person_name_4(String operate_person_name_4) {
        this.operate_person_name_4 = operate_person_name_4;
    }

    public String getOperate_time_4() {
        return operate_time_4;
    }

    public void setOperate_time_4(String operate_time_4) {
        this.operate_time_4 = operate_time_4;
    }

    public List<String> getCheck_return_img_ids() {
        return check_return_img_ids;
    }

    public void setCheck_return_img_ids(List<String> check_return_img_ids) {
        this.check_return_img_ids = check_return_img_ids;
    }

    public List<BorrowCar> getDetail() {
        return detail;
    }

    public void setDetail(List<BorrowCar> detail) {
        this.detail = detail;
    }
}
