/*
 * Data holder for one coefficient, with id, name, check value, unit and float coefficient. A
 * no-argument constructor and a four-argument one are available, and toString lists every field.
 */
package com.melrotra.merchantmanage.bean;

import com.melrotra.merchantmanage.base.BaseBean;

public class CoefficientBean extends BaseBean {
	private int id;
	private String coefficientName;// 系数名 称
	private int checkValue;// 校验值
	private String unit;// 单位
	private float coefficient;// 系数

	/**
	 * Leaves every field at its default value: 0 for the numbers and null for the strings.
	 */
	public CoefficientBean() {

	}

	/**
	 * Sets every field except id, which stays 0 until setId is called.
	 */
	public CoefficientBean(String name, int value, String unit, float coe) {
		coefficientName = name;
		checkValue = value;
		this.unit = unit;
		coefficient = coe;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCoefficientName() {
		return coefficientName;
	}

	public void setCoefficientName(String coef_name) {
		this.coefficientName = coef_name;
	}

	public int getCheckValue() {
		return checkValue;
	}

	public void setCheckValue(int check_value) {
		this.checkValue = check_value;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public float getCoefficient() {
		return coefficient;
	}

	public void setCoefficient(float quotiety) {
		this.coefficient = quotiety;
	}

	@Override
	public String toString() {
		return "CoefficientBean [id=" + id + ", coefficientName="
				+ coefficientName + ", checkValue=" + checkValue + ", unit="
				+ unit + ", coefficient=" + coefficient + "]";
	}

}
