/*
 * Groups the people, times, vin, list of parts and two lists of image ids for one record, each
 * behind a getter and setter that only reads or assigns its field. Nothing is validated or
 * derived, and the list fields start as null.
 */
package com.melrotra.erp.bean.car;

import com.melrotra.erp.bean.BaseBean;

import java.util.List;

/**
 * 拆车件信息
 */
public class DismountingBean extends BaseBean {

	/**
	 * An int, so a record whose id was never set reports 0.
	 */
	private int id;
	private String use_customer;
	private String customer_phone;
	private String dismantle_person_name;
	private String plan_restore_time;
	/**
	 * The _1 and _4 name and time pairs are separate fields set one at a time, so either pair can
	 * end up half filled.
	 */
	private String operate_person_name_1;
	private String operate_time_1;
	private String storeroom_person_name;
	private String vin;
	/**
	 * Each element is a FittingBean holding one part's name, drawing number, quantity, dismantle
	 * reason and dismantle time; the list stays null until setParts is called.
	 */
	private List<FittingBean> parts;
	private String acceptance_person_name;
	private String acceptance_time;
	private String operate_person_name_4;
	private String operate_time_4;

	/**
	 * These two lists hold ids only, as strings; nothing here loads or checks what they refer to.
	 */
	private List<String> new_fitting_img_ids;
	private List<String> restore_img_ids;


	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUse_customer() {
		return use_customer;
	}

	public void setUse_customer(String use_customer) {
		this.use_customer = use_customer;
	}

	public String getCustomer_phone() {
		return customer_phone;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public String getDismantle_person_name() {
		return dismantle_person_name;
	}

	public void setDismantle_person_name(String dismantle_person_name) {
		this.dismantle_person_name = dismantle_person_name;
	}

	public String getPlan_restore_time() {
		return plan_restore_time;
	}

	public void setPlan_restore_time(String plan_restore_time) {
		this.plan_restore_time = plan_restore_time;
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

	public String getStoreroom_person_name() {
		return storeroom_person_name;
	}

	public void setStoreroom_person_name(String storeroom_person_name) {
		this.storeroom_person_name = storeroom_person_name;
	}

	public String getVin() {
		return vin;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	public List<FittingBean> getParts() {
		return parts;
	}

	/**
	 * Stores the caller's list reference itself, so changes the caller later makes to that list
	 * show up through getParts, and the other way round.
	 */
	public void setParts(List<FittingBean> parts) {
		this.parts = parts;
	}

	public String getAcceptance_person_name() {
		return acceptance_person_name;
	}

	public void setAcceptance_person_name(String acceptance_person_name) {
		this.acceptance_person_name = acceptance_person_name;
	}

	public String getAcceptance_time() {
		return acceptance_time;
	}

	public void setAcceptance_time(String acceptance_time) {
		this.acceptance_time = acceptance_time;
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

	public List<String> getNew_fitting_img_ids() {
		return new_fitting_img_ids;
	}

	/**
	 * Keeps the given list reference as is, so this bean and the caller share one list.
	 */
	public void setNew_fitting_img_ids(List<String> new_fitting_img_ids) {
		this.new_fitting_img_ids = new_fitting_img_ids;
	}

	public List<String> getRestore_img_ids() {
		return restore_img_ids;
	}

	public void setRestore_img_ids(List<String> restore_img_ids) {
		// Like setNew_fitting_img_ids, keeps the given reference; null is accepted and later
		// returned as null.
		this.restore_img_ids = restore_img_ids;
	}


}
