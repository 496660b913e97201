/*
 * Collects the text sections of a survey report: income, business, property, family, guarantor,
 * collateral and overall evaluation. Each section is a free-text string that starts as null and is
 * read and written only through its own getter and setter, with no validation.
 */
package com.melrotra.erp.bean.survey;

import com.melrotra.erp.bean.BaseBean;

/**
 * 创建调查报告上交的实体
 * 
 * @ClassName: SurveyReprot
 * 
 */
public class SurveyReprot extends BaseBean {
	/**
	 * Income is kept as text rather than as a number, so any amount and format is accepted as
	 * given.
	 */
	private String income;
	private String business_conditions;
	private String property_conditions;
	private String family_situation;
	private String guarantor_case;
	private String collateral_situation;
	/**
	 * The overall evaluation is a separate field, filled by the caller and not derived from the
	 * other sections.
	 */
	private String complex_evaluation;
	public String getIncome() {
		return income;
	}
	public void setIncome(String income) {
		this.income = income;
	}
	public String getBusiness_conditions() {
		return business_conditions;
	}
	public void setBusiness_conditions(String business_conditions) {
		this.business_conditions = business_conditions;
	}
	public String getProperty_conditions() {
		return property_conditions;
	}
	public void setProperty_conditions(String property_conditions) {
		this.property_conditions = property_conditions;
	}
	public String getFamily_situation() {
		return family_situation;
	}
	public void setFamily_situation(String family_situation) {
		this.family_situation = family_situation;
	}
	public String getGuarantor_case() {
		return guarantor_case;
	}
	public void setGuarantor_case(String guarantor_case) {
		this.guarantor_case = guarantor_case;
	}
	public String getCollateral_situation() {
		return collateral_situation;
	}
	public void setCollateral_situation(String collateral_situation) {
		this.collateral_situation = collateral_situation;
	}
	public String getComplex_evaluation() {
		return complex_evaluation;
	}
	public void setComplex_evaluation(String complex_evaluation) {
		this.complex_evaluation = complex_evaluation;
	}
}
