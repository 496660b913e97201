/*
 * Row data for the clearing and receiving list, holding the service staff name and the order
 * source as strings, both null until set.
 */
package com.melrotra.erp.bean.clearingreceiving;

/**
 * 清账收款管理列表的行数据
 */
public class ClearingReceivingListBean {

    /** 服务专员 */
    private String name;
    /** 订单来源 */
    private String from;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
