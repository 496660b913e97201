/*
 * Extends the expected-truck bean with private h_car_ insurance fields, all Strings, and overrides
 * the parent's accessors so that reads and writes through an ExpectTruckBean reference land on
 * these fields.
 */
package com.melrotra.erp.bean;

public class InsuranceExpectTruckBean extends ExpectTruckBean {
	/**
	 * Every field here is null until its setter runs; none defaults to an empty string.
	 */
	private String h_car_insurance_type;
	private String h_car_insure_company;
	private String h_car_insure_adivce;
	private String h_car_teamwork_odds;
	private String h_car_remark;
	private String h_car_jqx_company;
	private String h_car_syx_company;

	/**
	 * Each accessor is overridden and none calls super, so the parent's own implementations are
	 * never reached through an object of this class.
	 */
	@Override
	public String getH_car_jqx_company() {
		return h_car_jqx_company;
	}

	@Override
	public void setH_car_jqx_company(String h_car_jqx_company) {
		this.h_car_jqx_company = h_car_jqx_company;
	}

	@Override
	public String getH_car_syx_company() {
		return h_car_syx_company;
	}

	@Override
	public void setH_car_syx_company(String h_car_syx_company) {
		this.h_car_syx_company = h_car_syx_company;
	}

	@Override
	public String getH_car_insurance_type() {
		return h_car_insurance_type;
	}

	@Override
	public void setH_car_insurance_type(String h_car_insurance_type) {
		this.h_car_insurance_type = h_car_insurance_type;
	}

	@Override
	public String getH_car_insure_company() {
		return h_car_insure_company;
	}

	@Override
	public void setH_car_insure_company(String h_car_insure_company) {
		this.h_car_insure_company = h_car_insure_company;
	}

	@Override
	public String getH_car_insure_adivce() {
		return h_car_insure_adivce;
	}

	@Override
	public void setH_car_insure_adivce(String h_car_insure_adivce) {
		this.h_car_insure_adivce = h_car_insure_adivce;
	}

	@Override
	public String getH_car_teamwork_odds() {
		return h_car_teamwork_odds;
	}

	@Override
	public void setH_car_teamwork_odds(String h_car_teamwork_odds) {
		this.h_car_teamwork_odds = h_car_teamwork_odds;
	}

	@Override
	public String getH_car_remark() {
		return h_car_remark;
	}

	@Override
	public void setH_car_remark(String h_car_remark) {
		this.h_car_remark = h_car_remark;
	}

}
