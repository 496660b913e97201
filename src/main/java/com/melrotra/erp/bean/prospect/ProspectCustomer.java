/*
 * Holds one survey target customer as received, plus a local checked flag for list selection.
 * Several id fields sit side by side, and order_source decides which of them tells where the
 * customer came from; the class itself does not choose one. checked has no setter, so selection
 * changes only through toggle.
 */
package com.melrotra.erp.bean.prospect;

import java.io.Serializable;

/**
 * 勘察目标客户。wait_id、order_id、customer_id、exploration_customer_id 按 order_source 区分客户来源。
 */
public class ProspectCustomer implements Serializable {

    private int id;
    private int customer_id;
    private String customer_name;
    private String link_man;
    private String nation;
    /**
     * 出险地点
     */
    private String accident_place;
    /**
     * These int ids read 0 when never set, so a 0 cannot be told apart from a real id of 0.
     */
    private int wait_id;
    private int order_id;
    private int order_source;
    private int exploration_customer_id;
    /**
     * 列表中是否选中，只在本地使用
     */
    private boolean checked;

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

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getLink_man() {
        return link_man;
    }

    public void setLink_man(String link_man) {
        this.link_man = link_man;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getAccident_place() {
        return accident_place;
    }

    public void setAccident_place(String accident_place) {
        this.accident_place = accident_place;
    }

    public int getWait_id() {
        return wait_id;
    }

    public void setWait_id(int wait_id) {
        this.wait_id = wait_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getOrder_source() {
        return order_source;
    }

    public void setOrder_source(int order_source) {
        this.order_source = order_source;
    }

    public int getExploration_customer_id() {
        return exploration_customer_id;
    }

    public void setExploration_customer_id(int exploration_customer_id) {
        this.exploration_customer_id = exploration_customer_id;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Flips checked on each call, so two calls restore the starting state, and new objects start
     * unchecked. The field is not transient, so a serialized copy keeps the current selection.
     */
    public void toggle() {
        checked = !checked;
    }
}
