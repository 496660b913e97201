/*
 * Describes one purchase by supplier, brand, model and configuration details, with counts,
 * inventory, chassis costs, two pairs of operator name and time fields, and an int total. Every
 * value except total is a String set and read through matching getters and setters, with no checks
 * or conversion. Nothing is derived from anything else, so callers must keep related fields
 * consistent themselves.
 */
package com.melrotra.erp.bean.purchase;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it and stops older serialized copies from being read back.
 */
public class PurchaseBean implements Serializable {
	/**
	 * KEY is one fixed string shared by every instance; being static, it is not written when an
	 * instance is serialized.
	 */
	public final static String KEY = "purchaseBean";
	/**
	 * The id is a String here, unlike the int ids in ContractDetail and PurchaseApprovalDetail, so
	 * it must be compared with equals rather than ==.
	 */
	private String id;
	private String supplier_name;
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
	 * The _1 and _9 operator fields form two separate name and time pairs; each is set on its own,
	 * and the times are free text.
	 */
	private String operate_person_name_1;
	private String operate_time_1;
	private String operate_person_name_9;
	private String operate_time_9;

	/**
	 * A primitive int, so it is 0 until setTotal is called, unlike the String fields, which start
	 * as null; it is not derived from any other field.
	 */
	private int total;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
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

	public String getSet_chassis_optional() {
		return set_chassis_optional;
	}

	public void setSet_chassis_optional(String set_chassis_optional) {
		this.set_chassis_optional = set_chassis_optional;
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

}
