/*
 * Extends the existing-truck bean with its own private copies of the insurance fields and
 * overrides the matching accessors. A caller holding this object through an ExistingTruckBean
 * reference therefore reads and writes these fields, not anything the parent keeps.
 */
package com.melrotra.erp.bean;

public class InsuranceExistTruckBean extends ExistingTruckBean {

	private String car_jqx_company;
	private String car_syx_sum_insured;
	/**
	 * Held as a double, while the similarly named car_syx_sum_insured is a String, so the two sums
	 * cannot be compared or added without first parsing the String.
	 */
	private double car_jqx_sum_insured;
	private String car_insure_inferior;
	private String car_insure_odds;
	private String car_insurance_type;
	private String car_syx_company;

	@Override
	public String getCar_insurance_type() {
		return car_insurance_type;
	}

	@Override
	public void setCar_insurance_type(String car_insurance_type) {
		this.car_insurance_type = car_insurance_type;
	}

	@Override
	public String getCar_jqx_company() {
		return car_jqx_company;
	}

	@Override
	public void setCar_jqx_company(String car_jqx_company) {
		this.car_jqx_company = car_jqx_company;
	}

	@Override
	public double getCar_jqx_sum_insured() {
		return car_jqx_sum_insured;
	}

	@Override
	public void setCar_jqx_sum_insured(double car_jqx_sum_insured) {
		this.car_jqx_sum_insured = car_jqx_sum_insured;
	}

	@Override
	public String getCar_syx_company() {
		return car_syx_company;
	}

	@Override
	public void setCar_syx_company(String car_syx_company) {
		this.car_syx_company = car_syx_company;
	}

	@Override
	public String getCar_syx_sum_insured() {
		return car_syx_sum_insured;
	}

	@Override
	public void setCar_syx_sum_insured(String car_syx_sum_insured) {
		this.car_syx_sum_insured = car_syx_sum_insured;
	}

	@Override
	public String getCar_insure_odds() {
		return car_insure_odds;
	}

	@Override
	public void setCar_insure_odds(String car_insure_odds) {
		this.car_insure_odds = car_insure_odds;
	}

	@Override
	public String getCar_insure_inferior() {
		return car_insure_inferior;
	}

	@Override
	public void setCar_insure_inferior(String car_insure_inferior) {
		this.car_insure_inferior = car_insure_inferior;
	}
}
