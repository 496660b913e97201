/*
 * Holds one vehicle's details for display: brand, model and category names, VIN, licence plate,
 * two policy numbers with their fees, an insurance validity window, a driver and a remark. Every
 * field is filled and read only through its setter and getter, with no checks or conversion. The
 * class extends BaseBean and adds nothing beyond these plain accessors.
 */
package com.melrotra.erp.bean.roadshow;

import com.melrotra.erp.bean.BaseBean;

public class RoadShowMsgShowBean extends BaseBean {
	private String car_brand_name;//车型品牌
	private String car_type_name;//车辆型号
	private String car_category_name;//车辆类别
	private String vin;
	private String license_plate;
	private String jqx_number;
	/**
	 * The fee is a primitive float, so an unset fee reads as 0.0 rather than null, and a caller
	 * cannot tell a missing fee from a real zero. A float keeps only about seven significant
	 * digits, so large amounts lose their last decimals.
	 */
	private float jqx_bao_fee;
	private String syx_number;
	private float syx_bao_fee;
	/**
	 * The start and end of the validity window are plain strings. No date parsing or ordering
	 * check happens here, so a start later than the end is stored exactly as given.
	 */
	private String insure_valid_start_time;
	private String insure_valid_end_time;
	private String driver;
	private String remark;

	public String getCar_brand_name() {
		return car_brand_name;
	}

	public void setCar_brand_name(String car_brand_name) {
		this.car_brand_name = car_brand_name;
	}

	public String getCar_type_name() {
		return car_type_name;
	}

	public void setCar_type_name(String car_type_name) {
		this.car_type_name = car_type_name;
	}

	public String getCar_category_name() {
		return car_category_name;
	}

	public void setCar_category_name(String car_category_name) {
		this.car_category_name = car_category_name;
	}

	public String getVin() {
		return vin;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	public String getLicense_plate() {
		return license_plate;
	}

	public void setLicense_plate(String license_plate) {
		this.license_plate = license_plate;
	}

	public String getJqx_number() {
		return jqx_number;
	}

	public void setJqx_number(String jqx_number) {
		this.jqx_number = jqx_number;
	}

	public float getJqx_bao_fee() {
		return jqx_bao_fee;
	}

	public void setJqx_bao_fee(float jqx_bao_fee) {
		this.jqx_bao_fee = jqx_bao_fee;
	}

	public String getSyx_number() {
		return syx_number;
	}

	public void setSyx_number(String syx_number) {
		this.syx_number = syx_number;
	}

	public float getSyx_bao_fee() {
		return syx_bao_fee;
	}

	public void setSyx_bao_fee(float syx_bao_fee) {
		this.syx_bao_fee = syx_bao_fee;
	}

	public String getInsure_valid_start_time() {
		return insure_valid_start_time;
	}

	public void setInsure_valid_start_time(String insure_valid_start_time) {
		this.insure_valid_start_time = insure_valid_start_time;
	}

	public String getInsure_valid_end_time() {
		return insure_valid_end_time;
	}

	public void setInsure_valid_end_time(String insure_valid_end_time) {
		this.insure_valid_end_time = insure_valid_end_time;
	}

	public String getDriver() {
		return driver;
	}

	public void setDriver(String driver) {
		this.driver = driver;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
