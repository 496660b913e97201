/*
 * Holds one customer row for a collection record: contact details, customer, schedule and order
 * ids, and scene-photo metadata kept as plain strings. No method reads one field to fill another,
 * so each getter returns the last value set, or null for strings and 0 for ints if never set. It
 * implements Serializable without declaring serialVersionUID, so the JVM derives the version from
 * the class shape, and adding, removing or retyping a field makes older serialized copies fail to
 * load.
 */
package com.melrotra.erp.bean.liquidate;

import java.io.Serializable;

public class ClearCustomer implements Serializable {
    private String linkman;//联系人
    private String nation;
    private String phone1;//联系电话
    private String phone2;//备用电话
    private String customer_name;//客户名称
    private int customer_id;//客户id
    /**
     * Declared int here, while ClearHasResult keeps its schedule id as a String, so moving the
     * value between the two needs a conversion such as Integer.parseInt, which throws on
     * non-numeric text.
     */
    private int id;//日程id
    /**
     * A single String, unlike ClearPhotoInfo, whose field of the same name is a List<PictureInfo>;
     * this class never splits it into separate names.
     */
    private String scene_img_names;//现场图片id
    private String scene_img_create_time;//拍照时间
    private String scene_img_create_place;//拍照地点
    /**
     * Kept as text with no unit or parsing, so any arithmetic on the distance has to parse it
     * first and handle null.
     */
    private String scene_img_line_distance;//直线距离
    private int order_id;//订单ID
    private int clear_order_id;//清收id
    /**
     * total and order_source are plain ints with no range check, and an unset value reads as 0,
     * the same as an explicit 0.
     */
    private int total;
    private int order_source;

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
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

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getScene_img_names() {
        return scene_img_names;
    }

    public void setScene_img_names(String scene_img_names) {
        this.scene_img_names = scene_img_names;
    }

    public String getScene_img_create_time() {
        return scene_img_create_time;
    }

    public void setScene_img_create_time(String scene_img_create_time) {
        this.scene_img_create_time = scene_img_create_time;
    }

    public String getScene_img_create_place() {
        return scene_img_create_place;
    }

    public void setScene_img_create_place(String scene_img_create_place) {
        this.scene_img_create_place = scene_img_create_place;
    }

    public String getScene_img_line_distance() {
        return scene_img_line_distance;
    }

    public void setScene_img_line_distance(String scene_img_line_distance) {
        this.scene_img_line_distance = scene_img_line_distance;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getClear_order_id() {
        return clear_order_id;
    }

    public void setClear_order_id(int clear_order_id) {
        this.clear_order_id = clear_order_id;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getOrder_source() {
        return order_source;
    }

    public void setOrder_source(int order_source) {
        this.order_source = order_source;
    }
}
