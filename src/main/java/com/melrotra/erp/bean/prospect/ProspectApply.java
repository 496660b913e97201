/*
 * Mutable data holder for one prospect application, made only of private fields with matching
 * getters and setters that store and return values unchanged. Nothing is validated, converted or
 * derived. Every int field starts at 0 and every reference field starts null, except participant,
 * which starts as an empty list. Unlike ProspectExecute and ProspectCustomerFront in this package,
 * it does not implement Serializable.
 */
package com.melrotra.erp.bean.prospect;

import com.melrotra.erp.bean.CustomerId;
import com.melrotra.erp.bean.ParticipantBean;

import java.util.ArrayList;
import java.util.List;

public class ProspectApply {

    private int user_id;
    private int id;
    private int company_id;
    /**
     * Stored by reference: the setter keeps the caller's list and the getter hands back that same
     * object, so edits made through either side show in both. It is null until set.
     */
    private List<CustomerId> customer_ids;
    private String destination;
    private String joiner;
    private String plan_set_off_time;
    private String plan_return_back_time;
    private String plan_mileage;
    private String plan_cost ;
    /**
     * Raw int code with no label mapping in this class. ProspectDetail.getCarType in this package
     * maps its own copy: 1 and 2 each get a label, and anything else, including the default 0,
     * gets a third.
     */
    private int use_car ;
    private String license_plate;
    private String apply_remark;
    private int type;
    /**
     * Kept apart from customer_ids: nothing in this class builds one from the other or keeps the
     * two in step.
     */
    private String customer_names;
    private int company_code;
    /**
     * Created eagerly so participants can be added to a fresh instance without calling
     * setParticipant first. setParticipant(null) undoes this, and getParticipant then returns
     * null.
     */
    private ArrayList<ParticipantBean> participant = new ArrayList<>() ;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public List<CustomerId> getCustomer_ids() {
        return customer_ids;
    }

    public void setCustomer_ids(List<CustomerId> customer_ids) {
        this.customer_ids = customer_ids;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCompany_code() {
        return company_code;
    }

    public void setCompany_code(int company_code) {
        this.company_code = company_code;
    }

    public ArrayList<ParticipantBean> getParticipant() {
        return participant;
    }

    public void setParticipant(ArrayList<ParticipantBean> participant) {
        this.participant = participant;
    }

    public String getCustomer_names() {
        return customer_names;
    }

    public void setCustomer_names(String customer_names) {
        this.customer_names = customer_names;
    }
}
