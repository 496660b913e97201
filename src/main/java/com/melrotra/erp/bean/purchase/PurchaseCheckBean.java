/*
 * Holds the data for one purchase check: the chassis description, count, inventory, cost and
 * first-operator fields that PurchaseBean also has, plus purchase and implement type names,
 * set_top_optional and set_top_param_optional, a numeric purchase_type and a cab model. The class
 * inherits from BaseBean and declares only private fields, each with one getter and one setter.
 * Values are stored and returned as given, with no parsing or checks, so any relation between
 * fields is left to the callers.
 */
package com.melrotra.erp.bean.purchase;

import com.melrotra.erp.bean.BaseBean;

/**
 * Declares no constructor, so it compiles only while BaseBean keeps a constructor callable with no
 * arguments.
 */
public class PurchaseCheckBean extends BaseBean{
	private String supplier_name;
	private String brand_name;
	private String announcement_model;
	private String series_name;
	private String category_name;
	private String cab_type;
	private String color;
	private String engine_model;
	/**
	 * Kept as text, so its units and numeric form are whatever the caller supplied.
	 */
	private String max_horsepower;
	private String gear_box_model;
	private String allow_model;
	private String truck_drive;
	/**
	 * Named wheel_dase, and its getter and setter use the same spelling, so renaming it means
	 * changing all three together.
	 */
	private String wheel_dase;
	private String tire_brand;
	private String tire_standard;
	private String loadBrand;
	private String loadSize;
	/**
	 * purchase_count, truck_inventory and transit_inventory are text, not numbers; nothing here
	 * parses them or relates them to each other.
	 */
	private String purchase_count;
	private String truck_inventory;
	private String transit_inventory;
	/**
	 * chassis_cost and total_chassis_cost are stored independently; total_chassis_cost is not
	 * computed from chassis_cost and purchase_count, so setting one leaves the other unchanged.
	 */
	private String chassis_cost;
	private String total_chassis_cost;
	private String set_chassis_optional;
	/**
	 * Only the first operator name and time pair appears in this class; the time is free text and
	 * is not checked.
	 */
	private String operate_person_name_1;
	private String operate_time_1;
	/**
	 * purchase_type_name sits apart from the int purchase_type further down; nothing here keeps
	 * the name and the number in step.
	 */
	private String purchase_type_name;
	private String implement_type_name;
	/**
	 * set_top_optional and set_top_param_optional are plain strings with no link between them in
	 * this class.
	 */
	private String set_top_optional;
	private String set_top_param_optional;
	/**
	 * A primitive int, so it is 0 until setPurchase_type runs, while every String field starts as
	 * null; a caller cannot tell an unset value from an explicit 0.
	 */
	private int purchase_type;
	/**
	 * cab_model is a separate field from cab_type; both are stored and returned without any check.
	 */
	private String cab_model;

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

	public String getTire_brand() {
		return tire_brand;
	}

	public void setTire_brand(String tire_brand) {
		this.tire_brand = tire_brand;
	}

	public String getTire_standard() {
		return tire_standard;
	}

	public void setTire_standard(String tire_standard) {
		this.tire_standard = tire_standard;
	}

	public String getLoadBrand() {
		return loadBrand;
	}

	public void setLoadBrand(String loadBrand) {
		this.loadBrand = loadBrand;
	}

	public String getLoadSize() {
		return loadSize;
	}

	public void setLoadSize(String loadSize) {
		this.loadSize = loadSize;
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

	public String getChassis_cost() {
		return chassis_cost;
	}

	public void setChassis_cost(String chassis_cost) {
		this.chassis_cost = chassis_cost;
	}

	public String getTotal_chassis_cost() {
		return total_chassis_cost;
	}

	public void setTotal_chassis_cost(String total_chassis_cost) {
		this.total_chassis_cost = total_chassis_cost;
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

	public String getSet_chassis_optional() {
		return set_chassis_optional;
	}

	public void setSet_chassis_optional(String set_chassis_optional) {
		this.set_chassis_optional = set_chassis_optional;
	}

	public String getPurchase_type_name() {
		return purchase_type_name;
	}

	public void setPurchase_type_name(String purchase_type_name) {
		this.purchase_type_name = purchase_type_name;
	}

	public String getImplement_type_name() {
		return implement_type_name;
	}

	public void setImplement_type_name(String implement_type_name) {
		this.implement_type_name = implement_type_name;
	}

	public String getSet_top_optional() {
		return set_top_optional;
	}

	public void setSet_top_optional(String set_top_optional) {
		this.set_top_optional = set_top_optional;
	}

	public String getSet_top_param_optional() {
		return set_top_param_optional;
	}

	public void setSet_top_param_optional(String set_top_param_optional) {
		this.set_top_param_optional = set_top_param_optional;
	}

	public String getCab_model() {
		return cab_model;
	}

	public void setCab_model(String cab_model) {
		this.cab_model = cab_model;
	}

	public int getPurchase_type() {
		return purchase_type;
	}

	public void setPurchase_type(int purchase_type) {
		this.purchase_type = purchase_type;
	}
}
