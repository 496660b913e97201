/*
 * Serializable wrapper around a single list of CustomerBean records, with a toString that prints
 * the list.
 */
package com.melrotra.erp.bean.entity;

import com.melrotra.erp.bean.CustomerBean;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 客户列表
 *
 */
public class CustomerEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<CustomerBean> list_customer;

    public List<CustomerBean> getList_customer() {
        return list_customer;
    }

    public void setList_customer(List<CustomerBean> list_customer) {
        this.list_customer = list_customer;
    }

    @Override
    public String toString() {
        // Embeds the list's own toString, so the output reads "[list_customer=null]" when no list
        // was set.
        return "CustomerEntity [list_customer=" + list_customer + "]";
    }

}
