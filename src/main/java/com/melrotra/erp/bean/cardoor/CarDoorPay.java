/*
 * Holds one car-door payment record as a serializable bean: an id, an integer total, a check
 * status, two source strings and a series of operator name and time pairs keyed by number
 * suffixes. Each suffix pairs an operate_person_name_N with an operate_time_N, and only the
 * suffixes 1, 2, 3, 4, 6, 7, 9, 11, 12 and 14 exist, so a step whose number is absent has no slot
 * here. Every field is private with a plain getter and setter and no checks, so the values read
 * back are exactly those last set.
 */
package com.melrotra.erp.bean.cardoor;

import java.io.Serializable;

/**
 * Serialization needs no extra code because every field is an int or a String. Adding a field of a
 * non-serializable type would make writing an instance fail at runtime.
 */
public class CarDoorPay implements Serializable {
    private int id;
    /**
     * The total is an int, so it reads 0 when never set and cannot hold a fraction, while the
     * string fields read null when unset.
     */
    private int total;
    /**
     * Suffix 1 is the only step that keeps operate_person_1 alongside its name, giving two
     * separate strings for who acted. The other steps keep only a name and a time.
     */
    private String operate_person_1;
    private String operate_person_name_1;
    private String operate_time_1;
    private String operate_person_name_9;
    private String operate_time_9;
    private String operate_person_name_2;
    private String operate_time_2;
    private String operate_person_name_3;
    private String operate_time_3;
    private String operate_person_name_4;
    private String operate_time_4;
    private String operate_person_name_6;
    private String operate_time_6;
    /**
     * check_status is a free string, and no set of allowed values is enforced here.
     */
    private String check_status;
    private String operate_person_name_7;
    private String operate_time_7;
    /**
     * order_source and source are two separate fields with their own accessors, and setting one
     * never updates the other.
     */
    private String order_source;
    private String source;
    private String operate_person_name_14;
    private String operate_time_14;
    private String operate_person_name_12;
    private String operate_time_12;
    private String operate_person_name_11;
    private String operate_time_11;

    /**
     * The accessors are not grouped by suffix, and some setters sit apart from their getters, such
     * as setOperate_person_name_9 and setOperate_person_name_2. Search by name when changing a
     * pair so that both halves stay in step.
     */
    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getOperate_person_1() {
        return operate_person_1;
    }

    public void setOperate_person_1(String operate_person_1) {
        this.operate_person_1 = operate_person_1;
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

    public String getOrder_source() {
        return order_source;
    }

    public void setOrder_source(String order_source) {
        this.order_source = order_source;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getOperate_person_name_14() {
        return operate_person_name_14;
    }

    public void setOperate_person_name_14(String operate_person_name_14) {
        this.operate_person_name_14 = operate_person_name_14;
    }

    public String getOperate_time_14() {
        return operate_time_14;
    }

    public void setOperate_time_14(String operate_time_14) {
        this.operate_time_14 = operate_time_14;
    }

    public String getOperate_time_9() {
        return operate_time_9;
    }

    public void setOperate_time_9(String operate_time_9) {
        this.operate_time_9 = operate_time_9;
    }

    public String getOperate_person_name_9() {
        return operate_person_name_9;
    }

    public String getOperate_time_4() {
        return operate_time_4;
    }

    public void setOperate_time_4(String operate_time_4) {
        this.operate_time_4 = operate_time_4;
    }

    public String getOperate_person_name_4() {
        return operate_person_name_4;
    }

    public void setOperate_person_name_4(String operate_person_name_4) {
        this.operate_person_name_4 = operate_person_name_4;
    }

    public String getOperate_time_3() {
        return operate_time_3;
    }

    public void setOperate_time_3(String operate_time_3) {
        this.operate_time_3 = operate_time_3;
    }

    public String getOperate_person_name_3() {
        return operate_person_name_3;
    }

    public void setOperate_person_name_3(String operate_person_name_3) {
        this.operate_person_name_3 = operate_person_name_3;
    }

    public void setOperate_person_name_9(String operate_person_name_9) {
        this.operate_person_name_9 = operate_person_name_9;
    }

    public String getOperate_time_6() {
        return operate_time_6;
    }

    public void setOperate_time_6(String operate_time_6) {
        this.operate_time_6 = operate_time_6;
    }

    public String getOperate_time_11() {
        return operate_time_11;
    }

    public void setOperate_time_11(String operate_time_11) {
        this.operate_time_11 = operate_time_11;
    }

    public String getOperate_person_name_6() {
        return operate_person_name_6;
    }

    public void setOperate_person_name_6(String operate_person_name_6) {
        this.operate_person_name_6 = operate_person_name_6;
    }

    public String getOperate_time_2() {
        return operate_time_2;
    }

    public void setOperate_time_2(String operate_time_2) {
        this.operate_time_2 = operate_time_2;
    }

    public String getOperate_person_name_2() {
        return operate_person_name_2;
    }

    public String getOperate_time_12() {
        return operate_time_12;
    }

    public void setOperate_time_12(String operate_time_12) {
        this.operate_time_12 = operate_time_12;
    }

    public String getOperate_time_7() {
        return operate_time_7;
    }

    public void setOperate_time_7(String operate_time_7) {
        this.operate_time_7 = operate_time_7;
    }

    public String getOperate_person_name_7() {
        return operate_person_name_7;
    }

    public void setOperate_person_name_7(String operate_person_name_7) {
        this.operate_person_name_7 = operate_person_name_7;
    }

    public String getOperate_person_name_12() {
        return operate_person_name_12;
    }

    public void setOperate_person_name_12(String operate_person_name_12) {
        this.operate_person_name_12 = operate_person_name_12;
    }

    public void setOperate_person_name_2(String operate_person_name_2) {
        this.operate_person_name_2 = operate_person_name_2;
    }

    public String getOperate_person_name_11() {
        return operate_person_name_11;
    }

    public void setOperate_person_name_11(String operate_person_name_11) {
        this.operate_person_name_11 = operate_person_name_11;
    }
}
