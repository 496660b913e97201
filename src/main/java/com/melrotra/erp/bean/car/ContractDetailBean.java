/*
 * Holds one contract detail record as mutable properties, each read and written through a matching
 * getter and setter with no checks, conversion or logic between them. Apart from the two int
 * fields, every value is kept as a String, so counts, costs and times pass through exactly as the
 * caller supplied them. Nothing is computed from other fields, so keeping related values such as
 * the two costs consistent is up to the code that fills the object.
 */
package com.melrotra.erp.bean.car;

import com.melrotra.erp.bean.BaseBean;

public class ContractDetailBean extends BaseBean {

	/**
	 * An int, so an id that was never set reads back as 0 and cannot be told apart from a real 0.
	 */
	private int id;
	/**
	 * Also an int defaulting to 0; the class gives no meaning to particular values and only stores
	 * what setType passes in.
	 */
	private int type;
	private String set_top_param_optional;
	private String set_top_optional;
	private String refit_factory_name;
	/**
	 * Kept as text: a value such as "3" is never parsed, and a non-numeric string is stored just
	 * as readily.
	 */
	private String purchase_count;
	private String truck_inventory;
	private String transit_inventory;
	private String pre_finish_time;
	/**
	 * uprefit_cost and chassis_cost are independent strings; the class never adds or compares
	 * them, so any total must be worked out by the caller.
	 */
	private String uprefit_cost;
	private String chassis_cost;
	/**
	 * This name and operate_time_9 share the _9 suffix but are set by separate calls, so one can
	 * be filled while the other stays null.
	 */
	private String operate_person_name_9;
	private String operate_time_9;
	private String supplier_name;
	/**
	 * The fields from brand_name down to wheel_dase, plus cab_model, carry the same names as
	 * fields in OrderTruckBean, yet nothing here links or copies values between the two classes.
	 */
	private String brand_name;
	private String announcement_model;
	private String series_name;
	private String category_name;
	private String cab_type;
	private String color;
	private String engine_model;
	private String max_horsepower;
	private String gear_box_model;
	private String allow_model;
	private String truck_drive;
	private String wheel_dase;
	private String set_chassis_optional;
	private String cab_model;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Under the JavaBeans naming convention the property name comes from these accessor names, so
	 * this pair exposes set_top_param_optional; renaming a getter or setter changes the property
	 * that convention-based tools see.
	 */
	public String getSet_top_param_optional() {
		return set_top_param_optional;
	}

	public void setSet_top_param_optional(String set_top_param_optional) {
		this.set_top_param_optional = set_top_param_optional;
	}

	public String getSet_top_optional() {
		return set_top_optional;
	}

	public void setSet_top_optional(String set_top_optional) {
		this.set_top_optional = set_top_optional;
	}

	public String getRefit_factory_name() {
		return refit_factory_name;
	}

	public void setRefit_factory_name(String refit_factory_name) {
		this.refit_factory_name = refit_factory_name;
	}

	public String getPurchase_count() {
		return purchase_count;
	}

	public void setPurchase_count(String purchase_count) {
		this.purchase_count = purchase_count;
	}

	public String getTruck_inventory() {
		return truck_inventory;
	}

	public void setTruck_inventory(String truck_inventory) {
		this.truck_inventory = truck_inventory;
	}

	public String getTransit_inventory() {
		return transit_inventory;
	}

	public void setTransit_inventory(String transit_inventory) {
		this.transit_inventory = transit_inventory;
	}

	public String getPre_finish_time() {
		return pre_finish_time;
	}

	public void setPre_finish_time(String pre_finish_time) {
		this.pre_finish_time = pre_finish_time;
	}

	public String getUprefit_cost() {
		return uprefit_cost;
	}

	public void setUprefit_cost(String uprefit_cost) {
		this.uprefit_cost = uprefit_cost;
	}

	public String getChassis_cost() {
		return chassis_cost;
	}

	public void setChassis_cost(String chassis_cost) {
		this.chassis_cost = chassis_cost;
	}

	public String getOperate_person_name_9() {
		return operate_person_name_9;
	}

	public void setOperate_person_name_9(String operate_person_name_9) {
		this.operate_person_name_9 = operate_person_name_9;
	}

	public String getOperate_time_9() {
		return operate_time_9;
	}

	public void setOperate_time_9(String operate_time_9) {
		this.operate_time_9 = operate_time_9;
	}

	public String getSupplier_name() {
		return supplier_name;
	}

	public void setSupplier_name(String supplier_name) {
		this.supplier_name = supplier_name;
	}

	public String getBrand_name() {
		return brand_name;
	}

	public void setBrand_name(String brand_name) {
		this.brand_name = brand_name;
	}

	public String getAnnouncement_model() {
		return announcement_model;
	}

	public void setAnnouncement_model(String announcement_model) {
		this.announcement_model = announcement_model;
	}


	public String getSeries_name() {
		return series_name;
	}

	public void setSeries_name(String series_name) {
		this.series_name = series_name;
	}

	public String getCategory_name() {
		return category_name;
	}

	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}

	public String getCab_type() {
		return cab_type;
	}

	public void setCab_type(String cab_type) {
		this.cab_type = cab_type;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getEngine_model() {
		return engine_model;
	}

	public void setEngine_model(String engine_model) {
		this.engine_model = engine_model;
	}

	public String getMax_horsepower() {
		return max_horsepower;
	}

	public void setMax_horsepower(String max_horsepower) {
		this.max_horsepower = max_horsepower;
	}

	public String getGear_box_model() {
		return gear_box_model;
	}

	public void setGear_box_model(String gear_box_model) {
		this.gear_box_model = gear_box_model;
	}

	public String getAllow_model() {
		return allow_model;
	}

	public void setAllow_model(String allow_model) {
		this.allow_model = allow_model;
	}

	public String getTruck_drive() {
		return truck_drive;
	}

	public void setTruck_drive(String truck_drive) {
		this.truck_drive = truck_drive;
	}

	public String getWheel_dase() {
		return wheel_dase;
	}

	public void setWheel_dase(String wheel_dase) {
		this.wheel_dase = wheel_dase;
	}

	public String getSet_chassis_optional() {
		return set_chassis_optional;
	}

	public void setSet_chassis_optional(String set_chassis_optional) {
		this.set_chassis_optional = set_chassis_optional;
	}

	public String getCab_model() {
		return cab_model;
	}

	/**
	 * Like every setter in this class it assigns the argument directly, so passing null clears the
	 * value and no trimming or validation happens.
	 */
	public void setCab_model(String cab_model) {
		this.cab_model = cab_model;
	}

}
