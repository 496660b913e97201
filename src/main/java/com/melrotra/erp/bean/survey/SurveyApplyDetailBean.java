/*
 * Carries the details of a trip or vehicle application: times, mileage, cost, destination, remark,
 * vehicle use and plate, target customers and participants. Mileage, cost and vehicle use are
 * plain strings here, unlike the numeric fields in SurveyBean, so any conversion is left to the
 * caller.
 */
package com.melrotra.erp.bean.survey;

import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.ParticipantBean;
import com.melrotra.erp.bean.recovery.TargetCustomer;

import java.util.ArrayList;
import java.util.List;

public class SurveyApplyDetailBean extends BaseBean{
	private String joiners;
	private String plan_outset_time;
	private String plan_return_time;
	/**
	 * Kept as text, so no format or range is enforced; for example "12.5" and "abc" are both
	 * accepted as given.
	 */
	private String plan_mileage;
	private String plan_cost;
	private String destination;
	private String remark;
	/**
	 * A string, while SurveyBean holds use_car as an int with 1 and 0, so mapping between the two
	 * beans needs an explicit conversion.
	 */
	private String use_car;
	private String license_plate;
	/**
	 * Starts as null, unlike participant, so callers must check for null before iterating over it.
	 */
	private List<TargetCustomer> customer_info;
	/**
	 * Starts as an empty ArrayList, so the getter returns a usable list until the setter is given
	 * null.
	 */
	private ArrayList<ParticipantBean> participant=new ArrayList<ParticipantBean>();
	public String getJoiners() {
		return joiners;
	}
	public void setJoiners(String joiners) {
		this.joiners = joiners;
	}
	public String getPlan_outset_time() {
		return plan_outset_time;
	}
	public void setPlan_outset_time(String plan_outset_time) {
		this.plan_outset_time = plan_outset_time;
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
	public String getUse_car() {
		return use_car;
	}
	public void setUse_car(String use_car) {
		this.use_car = use_car;
	}
	public String getLicense_plate() {
		return license_plate;
	}
	public void setLicense_plate(String license_plate) {
		this.license_plate = license_plate;
	}
	public List<TargetCustomer> getCustomer_info() {
		return customer_info;
	}
	public void setCustomer_info(List<TargetCustomer> customer_info) {
		this.customer_info = customer_info;
	}
	public ArrayList<ParticipantBean> getParticipant() {
		return participant;
	}
	/**
	 * Replaces the list reference itself; items added to the old list through the getter are not
	 * carried over.
	 */
	public void setParticipant(ArrayList<ParticipantBean> participant) {
		this.participant = participant;
	}
}
