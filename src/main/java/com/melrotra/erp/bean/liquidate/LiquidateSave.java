/*
 * Collects the data for saving a trip: id, traveller, participants, type, destination, planned
 * times, mileage and cost, cars used and customers. Every reference field except joiners starts
 * null, and no method validates or converts values. Accessors store and return references
 * directly, so lists passed in or handed out stay shared with the caller.
 */
package com.melrotra.erp.bean.liquidate;

import com.melrotra.erp.bean.ParticipantBean;
import com.melrotra.erp.bean.pleasetake.PleasetakeBean;
import com.melrotra.erp.bean.roadshow.UseCarBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiquidateSave implements Serializable {
    private String id;
    private String remark;//备注
    private int user_id;//出行人id
    /**
     * participant is a single String kept beside the joiners list; the class never builds one from
     * the other, so updating one does not change the other.
     */
    private String participant;
    private int type;
    private String destination;//目的地名称

    /**
     * Start and end times are strings with no parsing or ordering check, so a return time earlier
     * than the outset time is stored without complaint.
     */
    private String plan_outset_time;//开始时间
    private String plan_return_time;//结束时间
    private String plan_mileage;//行程里程数
    private String plan_cost;//预计费用
    private List<UseCarBean> car_info;//车辆信息
    private String userName;//人员名称

    /**
     * customer_ids holds PleasetakeBean objects rather than plain ids. Serializing this class
     * succeeds only if those objects and the UseCarBean and ParticipantBean elements are
     * serializable too.
     */
    private List<PleasetakeBean> customer_ids;

    /**
     * Initialised eagerly so that getJoiners returns an empty list before any setter runs;
     * setJoiners(null) removes that guarantee.
     */
    private ArrayList<ParticipantBean> joiners=new ArrayList<>();

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<PleasetakeBean> getCustomer_ids() {
        return customer_ids;
    }

    public void setCustomer_ids(List<PleasetakeBean> customer_ids) {
        this.customer_ids = customer_ids;
    }

    public String getParticipant() {
        return participant;
    }

    public void setParticipant(String participant) {
        this.participant = participant;
    }

    public String getPlan_outset_time() {
        return plan_outset_time;
    }

    public void setPlan_outset_time(String plan_outset_time) {
        this.plan_outset_time = plan_outset_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlan_return_time() {
        return plan_return_time;
    }

    public void setPlan_return_time(String plan_return_time) {
        this.plan_return_time = plan_return_time;
    }

    public String getPlan_mileage() {
        return plan_mileage;
    }

    public void setPlan_mileage(String plan_mileage) {
        this.plan_mileage = plan_mileage;
    }

    public String getPlan_cost() {
        return plan_cost;
    }

    public void setPlan_cost(String plan_cost) {
        this.plan_cost = plan_cost;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<UseCarBean> getCar_info() {
        return car_info;
    }

    public void setCar_info(List<UseCarBean> car_info) {
        this.car_info = car_info;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public ArrayList<ParticipantBean> getJoiners() {
        return joiners;
    }

    public void setJoiners(ArrayList<ParticipantBean> joiners) {
        this.joiners = joiners;
    }
}
