/*
 * Pairs a record id with a customer id; both are ints that read 0 until set, so 0 also marks a
 * value never filled in.
 */
package com.melrotra.erp.bean.pleasetake;

import java.io.Serializable;

/**
 * 进件中的客户编号（id 记录ID，customer_id 客户ID）
 */
public class CustomerIdBean implements Serializable {
    private int id;
    private int customer_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }
}
