/*
 * Request body for adding customers to a collection order: the operator id, the order id and a
 * list of PleasetakeBean entries, each null or 0 until set.
 */
package com.melrotra.erp.bean.liquidate;

import com.melrotra.erp.bean.pleasetake.PleasetakeBean;

import java.util.List;

/**
 * 清收执行中增加目标客户的提交数据
 */
public class ClearAddCustomer {
    /**
     * Typed as String although id is an int, so callers pass the operator id already as text.
     */
    private String user_id;//操作人id
    private int id;//清收单id
    private List<PleasetakeBean> customer_ids;//新增的客户

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<PleasetakeBean> getCustomer_ids() {
        return customer_ids;
    }

    public void setCustomer_ids(List<PleasetakeBean> customer_ids) {
        this.customer_ids = customer_ids;
    }
}
