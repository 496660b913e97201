/*
 * Holds one refit record as properties behind plain getters and setters: vin, customer, reason,
 * cost figures, a list of RefitFittingBean parts, acceptance details and image ids. It implements
 * Serializable. The three cost strings start at "0.00", so they read back as that text rather than
 * null until a setter replaces them.
 */
package com.melrotra.erp.bean.car;

import java.io.Serializable;
import java.util.List;

public class RefitBean implements Serializable {

	private String id;
	private String vin;
	private String customer_name;
	private String nation;
	private String refit_reson;
	/**
	 * The total is not summed from fitting_parts: two parts with fitting_cost "10.00" and "5.00"
	 * still leave this at "0.00" until setFitting_total_cost is called with "15.00".
	 */
	private String fitting_total_cost = "0.00";//配件总价
	private String cost_fee = "0.00";//费用
	/**
	 * Also starts at "0.00" and is never derived from the other costs in this class.
	 */
	private String maori = "0.00";
	private String operate_person_name_1;
	private String operate_time_1;
	/**
	 * Stays null until setFitting_parts is called, and the setter keeps the caller's list
	 * reference rather than a copy.
	 */
	private List<RefitFittingBean> fitting_parts;//改装配件

	private String operate_person_name_4;
	private String operate_time_4;
	private String acceptance_person_name;
	private String acceptance_directions;
	private List<String> refit_img_ids;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getVin() {
		return vin;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}

	public String getNation() {
		return nation;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public String getRefit_reson() {
		return refit_reson;
	}

	public void setRefit_reson(String refit_reson) {
		this.refit_reson = refit_reson;
	}

	public String getFitting_total_cost() {
		return fitting_total_cost;
	}

	/**
	 * Passing null overwrites the "0.00" default, after which the getter returns null.
	 */
	public void setFitting_total_cost(String fitting_total_cost) {
		this.fitting_total_cost = fitting_total_cost;
	}

	public String getCost_fee() {
		return cost_fee;
	}

	public void setCost_fee(String cost_fee) {
		this.cost_fee = cost_fee;
	}

	public String getOperate_person_name_1() {
		return operate_person_name_1;
	}

	public void setOperate_person_name_1(String operate_person_name_1) {
		this.operate_person_name_1 = operate_person_name_1;
	}

	public String getOperate_time_1() {
		return operate_time_1;
	}

	public void setOperate_time_1(String operate_time_1) {
		this.operate_time_1 = operate_time_1;
	}

	public List<RefitFittingBean> getFitting_parts() {
		return fitting_parts;
	}

	public void setFitting_parts(List<RefitFittingBean> fitting_parts) {
		this.fitting_parts = fitting_parts;
	}

	public String getMaori() {
		return maori;
	}

	public void setMaori(String maori) {
		this.maori = maori;
	}

	public String getOperate_person_name_4() {
		return operate_person_name_4;
	}

	public void setOperate_person_name_4(String operate_person_name_4) {
		this.operate_person_name_4 = operate_person_name_4;
	}

	public String getOperate_time_4() {
		return operate_time_4;
	}

	public void setOperate_time_4(String operate_time_4) {
		this.operate_time_4 = operate_time_4;
	}

	public String getAcceptance_person_name() {
		return acceptance_person_name;
	}

	public void setAcceptance_person_name(String acceptance_person_name) {
		this.acceptance_person_name = acceptance_person_name;
	}

	public String getAcceptance_directions() {
		return acceptance_directions;
	}

	public void setAcceptance_directions(String acceptance_directions) {
		this.acceptance_directions = acceptance_directions;
	}

	public List<String> getRefit_img_ids() {
		return refit_img_ids;
	}

	public void setRefit_img_ids(List<String> refit_img_ids) {
		// Keeps the given list reference itself, so the caller and this bean share one list.
		this.refit_img_ids = refit_img_ids;
	}


}
