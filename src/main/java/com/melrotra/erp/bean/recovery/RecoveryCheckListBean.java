/*
 * Holds one entry of a recovery checklist: an id, operator and time, a running total, many vehicle
 * specification strings, an applicant and an expected redemption date. It implements Serializable
 * but declares no serialVersionUID, so the JVM computes one from the class shape, and any field
 * change alters it. The only constructor takes the applicant and the date, and Java adds no no-arg
 * constructor once one is declared. Every creation must therefore pass those two values, and all
 * other fields start at null or 0 until their setters run.
 */
package com.melrotra.erp.bean.recovery;

import java.io.Serializable;

/**
 * 添加回收清单
 * 
 */
public class RecoveryCheckListBean implements Serializable {

	/**
	 * Not set by the constructor, so it reads 0 until setId is called.
	 */
	private int id;       //id

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	private String operate_person_name_1; //经办人

	public String getOperate_person_name_1() {
		return operate_person_name_1;
	}

	public void setOperate_person_name_1(String operate_person_name_1) {
		this.operate_person_name_1 = operate_person_name_1;
	}

	/**
	 * Time kept as text; no date format is enforced.
	 */
	private String operate_time_1;    //时间

	public String getOperate_time_1() {
		return operate_time_1;
	}

	public void setOperate_time_1(String operate_time_1) {
		this.operate_time_1 = operate_time_1;
	}

	/**
	 * The only int apart from id; every other value here is a String.
	 */
	private int total;   //订单累计

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	private String supplier_name;  //供应商

	public String getSupplier_name() {
		return supplier_name;
	}

	public void setSupplier_name(String supplier_name) {
		this.supplier_name = supplier_name;
	}

	private String brand_name;    //品牌

	public String getBrand_name() {
		return brand_name;
	}

	public void setBrand_name(String brand_name) {
		this.brand_name = brand_name;
	}

	private String announcement_model;    //公告型号

	public String getAnnouncement_model() {
		return announcement_model;
	}

	public void setAnnouncement_model(String announcement_model) {
		this.announcement_model = announcement_model;
	}

	private String series_name;    //车系

	public String getSeries_name() {
		return series_name;
	}

	public void setSeries_name(String series_name) {
		this.series_name = series_name;
	}

	private String category_name;    //种类

	public String getCategory_name() {
		return category_name;
	}

	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}

	/**
	 * The vehicle specification fields from here on are all free text with no allowed-value list,
	 * so any string is accepted.
	 */
	private String cab_type;    //车类型

	public String getCab_type() {
		return cab_type;
	}

	public void setCab_type(String cab_type) {
		this.cab_type = cab_type;
	}

	private String color;    //颜色

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	private String engine_model;    //发动机模式

	public String getEngine_model() {
		return engine_model;
	}

	public void setEngine_model(String engine_model) {
		this.engine_model = engine_model;
	}

	/**
	 * Horsepower is text, so comparing or sorting it numerically requires parsing first.
	 */
	private String max_horsepower;    //最大马力

	public String getMax_horsepower() {
		return max_horsepower;
	}

	public void setMax_horsepower(String max_horsepower) {
		this.max_horsepower = max_horsepower;
	}

	private String gear_box_model;    //变速箱型号

	public String getGear_box_model() {
		return gear_box_model;
	}

	public void setGear_box_model(String gear_box_model) {
		this.gear_box_model = gear_box_model;
	}

	private String allow_model;    //允许的模式

	public String getAllow_model() {
		return allow_model;
	}

	public void setAllow_model(String allow_model) {
		this.allow_model = allow_model;
	}

	private String truck_drive;    //驱动模式

	public String getTruck_drive() {
		return truck_drive;
	}

	public void setTruck_drive(String truck_drive) {
		this.truck_drive = truck_drive;
	}

	private String wheel_dase;    //轮胎分布

	public String getWheel_dase() {
		return wheel_dase;
	}

	public void setWheel_dase(String wheel_dase) {
		this.wheel_dase = wheel_dase;
	}

	private String tire_brand;    //轮胎品牌

	public String getTire_brand() {
		return tire_brand;
	}

	public void setTire_brand(String tire_brand) {
		this.tire_brand = tire_brand;
	}

	private String tire_standard;    //轮胎标准

	public String getTire_standard() {
		return tire_standard;
	}

	public void setTire_standard(String tire_standard) {
		this.tire_standard = tire_standard;
	}

	private String loadBrand;    //载重型号

	public String getLoadBrand() {
		return loadBrand;
	}

	public void setLoadBrand(String loadBrand) {
		this.loadBrand = loadBrand;
	}

	private String loadSize;    //载客人数

	public String getLoadSize() {
		return loadSize;
	}

	public void setLoadSize(String loadSize) {
		this.loadSize = loadSize;
	}

	/**
	 * Purchase count and the two inventory counts are Strings, so arithmetic on them requires
	 * parsing and handling empty values.
	 */
	private String purchase_count;    //采购数量

	public String getPurchase_count() {
		return purchase_count;
	}

	public void setPurchase_count(String purchase_count) {
		this.purchase_count = purchase_count;
	}

	private String truck_inventory;    //车辆库存

	public String getTruck_inventory() {
		return truck_inventory;
	}

	public void setTruck_inventory(String truck_inventory) {
		this.truck_inventory = truck_inventory;
	}

	private String transit_inventory;    //在途车

	public String getTransit_inventory() {
		return transit_inventory;
	}

	public void setTransit_inventory(String transit_inventory) {
		this.transit_inventory = transit_inventory;
	}

	private String chassis_cost;    //底盘成本

	public String getChassis_cost() {
		return chassis_cost;
	}

	public void setChassis_cost(String chassis_cost) {
		this.chassis_cost = chassis_cost;
	}

	/**
	 * Stored as given rather than derived from chassis_cost and purchase_count, so nothing keeps
	 * it equal to their product.
	 */
	private String total_chassis_cost;    //底盘总成本

	public String getTotal_chassis_cost() {
		return total_chassis_cost;
	}

	public void setTotal_chassis_cost(String total_chassis_cost) {
		this.total_chassis_cost = total_chassis_cost;
	}

	private String set_chassis_optional;    //底盘可选配饰

	public String getSet_chassis_optional() {
		return set_chassis_optional;
	}

	public void setSet_chassis_optional(String set_chassis_optional) {
		this.set_chassis_optional = set_chassis_optional;
	}


	/**
	 * This field and exceptDate are the only ones the constructor fills.
	 */
	private String applyName;//申请人

	private String exceptDate;//期望赎回日

	/**
	 * super() here calls Object's constructor, since the class extends nothing. Both arguments are
	 * Strings, so passing them in swapped order compiles without error.
	 */
	public RecoveryCheckListBean(String applyName, String exceptDate) {
		super();
		this.applyName = applyName;
		this.exceptDate = exceptDate;
	}

	public String getApplyName() {
		return applyName;
	}

	public void setApplyName(String applyName) {
		this.applyName = applyName;
	}

	public String getExceptDate() {
		return exceptDate;
	}

	public void setExceptDate(String exceptDate) {
		this.exceptDate = exceptDate;
	}

}
