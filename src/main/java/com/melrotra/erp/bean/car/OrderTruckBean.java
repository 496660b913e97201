/*
 * Collects one truck order's customer, order type and time, vehicle specification, pricing, gift,
 * deposit, sale and linked-person details as String properties with plain getters and setters. It
 * implements Serializable, and since every field is a String, serializing an instance needs
 * nothing more. No method computes or checks a value, so prices, counts and totals are kept
 * exactly as given.
 */
package com.melrotra.erp.bean.car;

import java.io.Serializable;

public class OrderTruckBean implements Serializable {

	/**
	 * The id is a String here, unlike the int id in ContractDetailBean, so an unset id is null
	 * rather than 0.
	 */
	private String id;
	private String customer_name; // 客户
	private String order_type; // 订单类型
	private String order_time; // 定车时间
	/**
	 * The specification fields from brand_name through wheel_dase, with cab_model at the end,
	 * share their names with ContractDetailBean's fields, though nothing in this class refers to
	 * that one.
	 */
	private String brand_name;
	private String announcement_model;
	private String series_name; // 车系
	private String category_name; // 车型
	private String cab_type; // 驾驶室
	private String color; // 颜色
	private String engine_model; // 发动机
	private String max_horsepower; // 排量/马力
	private String gear_box_model; // 变速箱
	private String allow_model; // 允配型号
	private String truck_drive; // 驱动形式
	private String wheel_dase; // 轴距
	private String special_demand; // 特殊要求
	private String gift_money; // 赠送金额
	private String gift_detail; // 赠送内容
	/**
	 * The unit price, total and deposit are separate strings: with sale_price "100" and sale_count
	 * "2", sale_total_price still holds whatever setSale_total_price last received, since nothing
	 * multiplies them.
	 */
	private String sale_price; // 单价（含税）
	private String sale_total_price; // 总价（含税）
	private String earnest; // 定金金额
	/**
	 * This is not worked out from the prices either; it holds whatever the caller stores.
	 */
	private String maoli_price; // 毛利
	private String operate_person_name_1; // 关联人
	private String operate_time_1; // 关联时间
	/**
	 * A single vin string sits beside sale_count, and the class does not tie the count to how many
	 * vins exist.
	 */
	private String vin;
	private String sale_count;// 销售数量
	private String sale_person_name;// 销售人
	private String sale_time;//销售时间
	/**
	 * Stored apart from cab_type; setting one leaves the other unchanged.
	 */
	private String cab_model;
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}

	/**
	 * Free text; the class does not restrict it to a fixed set of values.
	 */
	public String getOrder_type() {
		return order_type;
	}

	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}

	public String getOrder_time() {
		return order_time;
	}

	public void setOrder_time(String order_time) {
		this.order_time = order_time;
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

	public String getSpecial_demand() {
		return special_demand;
	}

	public void setSpecial_demand(String special_demand) {
		this.special_demand = special_demand;
	}

	public String getGift_money() {
		return gift_money;
	}

	public void setGift_money(String gift_money) {
		this.gift_money = gift_money;
	}

	public String getGift_detail() {
		return gift_detail;
	}

	public void setGift_detail(String gift_detail) {
		this.gift_detail = gift_detail;
	}

	public String getSale_price() {
		return sale_price;
	}

	/**
	 * Stores the string as given, so formatting such as decimal places is left to the caller.
	 */
	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	public String getSale_total_price() {
		return sale_total_price;
	}

	public void setSale_total_price(String sale_total_price) {
		this.sale_total_price = sale_total_price;
	}

	public String getEarnest() {
		return earnest;
	}

	public void setEarnest(String earnest) {
		this.earnest = earnest;
	}

	public String getMaoli_price() {
		return maoli_price;
	}

	public void setMaoli_price(String maoli_price) {
		this.maoli_price = maoli_price;
	}

	public String getOperate_person_name_1() {
		return operate_person_name_1;
	}

	/**
	 * The _1 suffix pairs this name with operate_time_1; the two are set by separate calls, so one
	 * may be null while the other is set.
	 */
	public void setOperate_person_name_1(String operate_person_name_1) {
		this.operate_person_name_1 = operate_person_name_1;
	}

	public String getOperate_time_1() {
		return operate_time_1;
	}

	public void setOperate_time_1(String operate_time_1) {
		this.operate_time_1 = operate_time_1;
	}

	public String getVin() {
		return vin;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	public String getSale_count() {
		return sale_count;
	}

	public void setSale_count(String sale_count) {
		this.sale_count = sale_count;
	}

	public String getSale_person_name() {
		return sale_person_name;
	}

	public void setSale_person_name(String sale_person_name) {
		this.sale_person_name = sale_person_name;
	}

	public String getSale_time() {
		return sale_time;
	}

	public void setSale_time(String sale_time) {
		this.sale_time = sale_time;
	}

	public String getCab_model() {
		return cab_model;
	}

	/**
	 * Like all setters here it assigns directly; null is accepted and later returned by
	 * getCab_model.
	 */
	public void setCab_model(String cab_model) {
		this.cab_model = cab_model;
	}
	
}
