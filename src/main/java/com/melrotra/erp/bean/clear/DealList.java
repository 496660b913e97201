/*
 * Stores one follow-up entry for an order: its own id, the order_id it belongs to, a status, a
 * visit date, a handler name and a remark. Each field sits behind a plain getter and setter with
 * no checks.
 */
package com.melrotra.erp.bean.clear;

public class DealList {
    private int id;
    /**
     * Both ids are ints, so an unset id or order_id reads 0 rather than null.
     */
    private int order_id;//订单id
    private String deal_status;//跟进状态
    private String deal_date;//回访日期
    private String handle_person_name;
    private String remark;//备注

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getDeal_status() {
        return deal_status;
    }

    public void setDeal_status(String deal_status) {
        this.deal_status = deal_status;
    }

    public String getDeal_date() {
        return deal_date;
    }

    public void setDeal_date(String deal_date) {
        this.deal_date = deal_date;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getHandle_person_name() {
        return handle_person_name;
    }

    public void setHandle_person_name(String handle_person_name) {
        this.handle_person_name = handle_person_name;
    }
}
