/*
 * Stores repair information for a truck by overriding every accessor inherited from
 * ExistingTruckBean and backing each one with a private field of its own. Reads and writes through
 * these methods touch only this class's fields and never reach whatever the parent keeps behind
 * the same names.
 */
package com.melrotra.erp.bean;

public class RepairBean extends ExistingTruckBean {
	private String car_brand_name;
	private String car_type_name;
	private String car_category_name;
	private int car_quantity;
	private String car_business_scope;
	private String car_repair_unit;
	/**
	 * The monthly repair fee is a double, unlike the float amounts in the other beans, and reads
	 * 0.0 until set.
	 */
	private double car_repair_fees_month;
	private String car_fault_prone_parts;
	private String remark;
	/**
	 * The two ids default to 0 and are not tied to car_type_name or car_category_name, so callers
	 * must keep each id consistent with its name.
	 */
	private int car_type_id;
	private int car_category_id;
	@Override
	public String getCar_brand_name() {
		return car_brand_name;
	}
	@Override
	public void setCar_brand_name(String car_brand_name) {
		this.car_brand_name = car_brand_name;
	}
	@Override
	public String getCar_type_name() {
		return car_type_name;
	}
	@Override
	public void setCar_type_name(String car_type_name) {
		this.car_type_name = car_type_name;
	}
	@Override
	public String getCar_category_name() {
		return car_category_name;
	}
	@Override
	public void setCar_category_name(String car_category_name) {
		this.car_category_name = car_category_name;
	}
	@Override
	public int getCar_quantity() {
		return car_quantity;
	}
	@Override
	public void setCar_quantity(int car_quantity) {
		this.car_quantity = car_quantity;
	}
	@Override
	public String getCar_business_scope() {
		return car_business_scope;
	}
	@Override
	public void setCar_business_scope(String car_business_scope) {
		this.car_business_scope = car_business_scope;
	}
	@Override
	public String getCar_repair_unit() {
		return car_repair_unit;
	}
	@Override
	public void setCar_repair_unit(String car_repair_unit) {
		this.car_repair_unit = car_repair_unit;
	}
	@Override
	public double getCar_repair_fees_month() {
		return car_repair_fees_month;
	}
	@Override
	public void setCar_repair_fees_month(double car_repair_fees_month) {
		this.car_repair_fees_month = car_repair_fees_month;
	}
	@Override
	public String getCar_fault_prone_parts() {
		return car_fault_prone_parts;
	}
	@Override
	public void setCar_fault_prone_parts(String car_fault_prone_parts) {
		this.car_fault_prone_parts = car_fault_prone_parts;
	}
	@Override
	public String getRemark() {
		return remark;
	}
	@Override
	public void setRemark(String remark) {
		this.remark = remark;
	}
	

	@Override
	public int getCar_type_id() {
		return car_type_id;
	}

	@Override
	public void setCar_type_id(int car_type_id) {
		this.car_type_id = car_type_id;
	}

	@Override
	public int getCar_category_id() {
		return car_category_id;
	}

	@Override
	public void setCar_category_id(int car_category_id) {
		this.car_category_id = car_category_id;
	}
	
	
}
