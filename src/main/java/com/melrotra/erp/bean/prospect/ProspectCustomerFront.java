/*
 * Serializable holder for one customer entry in a prospect run. It pairs the front_img string and
 * its time, place and line-distance strings with the customer's ids, contact data and a return
 * time. It has only accessors: values go in through setters and come out unchanged, and nothing is
 * derived. ProspectExecute keeps a list of these, so serializing a ProspectExecute also writes
 * every entry held here.
 */
package com.melrotra.erp.bean.prospect;

import java.io.Serializable;

public class ProspectCustomerFront implements Serializable {

    private String front_img;
    private String front_img_time;
    private String front_img_place;
    /**
     * Held as an unparsed string, so any numeric use must convert it and handle empty or malformed
     * text.
     */
    private String front_img_line_distance;
    /**
     * Three separate identifiers sit side by side: id and customer_id as int, and
     * exploration_customer_id as long. None is derived from another, and each is 0 until set.
     */
    private int id;
    /**
     * An int here, whereas ProspectCustomerDetail holds customer_id as a String.
     */
    private int customer_id;
    private String customer_name;
    private String link_man;
    private String nation;
    private String phone1;
    private String phone2;
    private String return_back_time;
    private long exploration_customer_id;

    public String getFront_img() {
        return front_img;
    }

    public void setFront_img(String front_img) {
        this.front_img = front_img;
    }

    public String getFront_img_time() {
        return front_img_time;
    }

    public void setFront_img_time(String front_img_time) {
        this.front_img_time = front_img_time;
    }

    public String getFront_img_place() {
        return front_img_place;
    }

    public void setFront_img_place(String front_img_place) {
        this.front_img_place = front_img_place;
    }

    public String getFront_img_line_distance() {
        return front_img_line_distance;
    }

    public void setFront_img_line_distance(String front_img_line_distance) {
        this.front_img_line_distance = front_img_line_distance;
    }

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

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getReturn_back_time() {
        return return_back_time;
    }

    public void setReturn_back_time(String return_back_time) {
        this.return_back_time = return_back_time;
    }

    public long getExploration_customer_id() {
        return exploration_customer_id;
    }

    public void setExploration_customer_id(long exploration_customer_id) {
        this.exploration_customer_id = exploration_customer_id;
    }
}
