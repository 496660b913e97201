/*
 * Carries one truck's details as plain properties, each held in a private field and exposed
 * through a matching getter and setter with no validation or conversion. It extends BaseBean and
 * adds only storage, so the values are only as consistent as whoever fills them in.
 */
package com.melrotra.erp.bean;

public class RecommendTruckBean extends BaseBean{
	/**
	 * Nothing in this class reads this constant. It is public so that other code can refer to the
	 * same string, and changing its text changes it for all of them.
	 */
	public static final String KEY = "recommendTruckBean";
	
	private String s_car_band;
	private String s_car_type_name;
	private String s_car_category_name;
	/**
	 * The three carton sizes are independent floats, so setting one leaves the others unchanged.
	 * An unset size reads as 0.0 rather than null, so zero cannot be told apart from never set.
	 */
	private float s_car_carton_size_length;
	private float s_car_carton_size_width;
	private float s_car_carton_size_height;
	private String s_car_drive;
	/**
	 * Price and power are primitives too, so like the sizes they default to 0 instead of null.
	 */
	private float s_car_price;
	private int s_car_power;
	private String s_car_cab_type;
	private String s_car_make_up_fac;
	/**
	 * The two id fields are stored apart from s_car_type_name and s_car_category_name. No setter
	 * keeps an id and its name in step, so changing one means the caller must change the other as
	 * well.
	 */
	private int s_car_type_id;
	private int s_car_category_id;
	private String s_car_remark;
	
	
	
	public String getS_car_band() {
		return s_car_band;
	}
	public void setS_car_band(String s_car_band) {
		this.s_car_band = s_car_band;
	}
	public String getS_car_type_name() {
		return s_car_type_name;
	}
	public void setS_car_type_name(String s_car_type_name) {
		this.s_car_type_name = s_car_type_name;
	}
	public String getS_car_category_name() {
		return s_car_category_name;
	}
	public void setS_car_category_name(String s_car_category_name) {
		this.s_car_category_name = s_car_category_name;
	}
	public float getS_car_carton_size_length() {
		return s_car_carton_size_length;
	}
	public void setS_car_carton_size_length(float s_car_carton_size_length) {
		this.s_car_carton_size_length = s_car_carton_size_length;
	}
	public float getS_car_carton_size_width() {
		return s_car_carton_size_width;
	}
	public void setS_car_carton_size_width(float s_car_carton_size_width) {
		this.s_car_carton_size_width = s_car_carton_size_width;
	}
	public float getS_car_carton_size_height() {
		return s_car_carton_size_height;
	}
	public void setS_car_carton_size_height(float s_car_carton_size_height) {
		this.s_car_carton_size_height = s_car_carton_size_height;
	}
	public String getS_car_drive() {
		return s_car_drive;
	}
	public void setS_car_drive(String s_car_drive) {
		this.s_car_drive = s_car_drive;
	}
	public float getS_car_price() {
		return s_car_price;
	}
	public void setS_car_price(float s_car_price) {
		this.s_car_price = s_car_price;
	}
	public int getS_car_power() {
		return s_car_power;
	}
	public void setS_car_power(int s_car_power) {
		this.s_car_power = s_car_power;
	}
	public String getS_car_cab_type() {
		return s_car_cab_type;
	}
	public void setS_car_cab_type(String s_car_cab_type) {
		this.s_car_cab_type = s_car_cab_type;
	}
	public String getS_car_make_up_fac() {
		return s_car_make_up_fac;
	}
	public void setS_car_make_up_fac(String s_car_make_up_fac) {
		this.s_car_make_up_fac = s_car_make_up_fac;
	}
	public int getS_car_type_id() {
		return s_car_type_id;
	}
	public void setS_car_type_id(int s_car_type_id) {
		this.s_car_type_id = s_car_type_id;
	}
	public int getS_car_category_id() {
		return s_car_category_id;
	}
	public void setS_car_category_id(int s_car_category_id) {
		this.s_car_category_id = s_car_category_id;
	}
	public String getS_car_remark() {
		return s_car_remark;
	}
	public void setS_car_remark(String s_car_remark) {
		this.s_car_remark = s_car_remark;
	}
	
	
	
	
}
