/*
 * Summarises vehicle documents as an id, person-name and time pairs with suffixes 1, 3, 4 and 9,
 * and an integer total, each with a plain getter and setter. Everything except total is text that
 * stays null until set, and the bean computes or checks nothing.
 */
package com.melrotra.erp.bean.car;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so changing the field list alters the computed one and stops older
 * serialized instances from being read back.
 */
public class CarListBean implements Serializable {
    private String id;//车辆id
    private String operate_person_name_1;//制单人
    private String operate_time_1;//制单时间


    private String operate_person_name_9;//内饰改装 制单人的名字
    private String operate_time_9;//制单时间

    private String operate_person_name_4;
    private String operate_time_4;


    private String operate_person_name_3;
    private String operate_time_3;

    /**
     * As a primitive int, total starts at 0 and can never be null, so an unset count reads the
     * same as a real count of zero. setTotal also accepts negative values without any check.
     */
    private int total;//制单数量


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getOperate_person_name_9() {
        return operate_person_name_9;
    }

    public void setOperate_person_name_9(String operate_person_name_9) {
        this.operate_person_name_9 = operate_person_name_9;
    }

    public String getOperate_time_9() {
        return operate_time_9;
    }

    public void setOperate_time_9(String operate_time_9) {
        this.operate_time_9 = operate_time_9;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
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

    public String getOperate_person_name_3() {
        return operate_person_name_3;
    }

    public void setOperate_person_name_3(String operate_person_name_3) {
        this.operate_person_name_3 = operate_person_name_3;
    }

    public String getOperate_time_3() {
        return operate_time_3;
    }

    public void setOperate_time_3(String operate_time_3) {
        this.operate_time_3 = operate_time_3;
    }
}
