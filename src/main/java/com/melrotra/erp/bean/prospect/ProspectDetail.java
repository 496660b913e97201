/*
 * Mutable holder for the detail of one prospect application: plan strings, a customer list,
 * participants and a car-use code. Apart from plain accessors it computes one value, getCarType,
 * which turns the use_car code into a display label on every call.
 */
package com.melrotra.erp.bean.prospect;

import com.melrotra.erp.bean.ParticipantBean;

import java.util.ArrayList;
import java.util.List;

public class ProspectDetail {

    private String destination;
    private String joiner;
    private String plan_set_off_time;
    private String plan_return_back_time;
    private String plan_mileage;
    private String plan_cost ;
    private int use_car ;
    private String license_plate;
    private String apply_remark;
    /**
     * Stored by reference and null until set. Its elements are ProspectCustomer, not the
     * ProspectCustomerFront used by ProspectExecute.
     */
    private List<ProspectCustomer> item_customer;
    /**
     * Starts as an empty list, so getParticipant returns a list on a fresh instance;
     * setParticipant can still replace it with null.
     */
    private ArrayList<ParticipantBean> participant = new ArrayList<>() ;

    public List<ProspectCustomer> getItem_customer() {
        return item_customer;
    }

    public void setItem_customer(List<ProspectCustomer> item_customer) {
        this.item_customer = item_customer;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getJoiner() {
        return joiner;
    }

    public void setJoiner(String joiner) {
        this.joiner = joiner;
    }

    public String getPlan_set_off_time() {
        return plan_set_off_time;
    }

    public void setPlan_set_off_time(String plan_set_off_time) {
        this.plan_set_off_time = plan_set_off_time;
    }

    public String getPlan_return_back_time() {
        return plan_return_back_time;
    }

    public void setPlan_return_back_time(String plan_return_back_time) {
        this.plan_return_back_time = plan_return_back_time;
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

    public int getUse_car() {
        return use_car;
    }

    public void setUse_car(int use_car) {
        this.use_car = use_car;
    }

    /**
     * Chooses one of three fixed literals from use_car: 1 gives the first, 2 the second, and every
     * other value the third. Because an unset int is 0, a fresh instance gets the third label, as
     * do codes such as 3 or -1. The empty initial value is never returned, since each branch,
     * default included, assigns before break.
     */
    public String getCarType(){
        String car_type = "";
        switch (use_car){
            case 1:
                car_type = "公有";
                break;
            case 2:
                car_type = "私有";
                break;
            default:
                car_type = "无";
                break;
        }
        return car_type;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    public String getApply_remark() {
        return apply_remark;
    }

    public void setApply_remark(String apply_remark) {
        this.apply_remark = apply_remark;
    }

    public ArrayList<ParticipantBean> getParticipant() {
        return participant;
    }

    public void setParticipant(ArrayList<ParticipantBean> participant) {
        this.participant = participant;
    }
}
