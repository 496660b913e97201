/*
 * Records one customer's survey scoring, linked by order_id and survey_customer_detail_id, in six
 * groups: assets, repayment ability, management, guarantor, pawn and deductions. An overall rating
 * and company and creation stamps close the record. Each group has a get_* field, item fields, an
 * *_all field and a *_score field. The class computes none of them, so any agreement between items
 * and totals rests on whoever sets them. Every value is a String, so a score like "85" must be
 * parsed by the caller, and an unset item reads as null.
 */
package com.melrotra.erp.bean.survey;

import com.melrotra.erp.bean.BaseBean;

public class CustmerScore extends BaseBean {

	/**
	 * The record id and both link ids are strings, and any text is accepted, including empty.
	 */
	private String id;
	private String order_id;
	private String survey_customer_detail_id;

	/**
	 * 资产属性评分
	 */
	private String get_assets_score;
	/**
	 * 动产
	 */
	private String assets_movables;
	/**
	 * 不动产
	 */
	private String assets_immovables;
	/**
	 * 总得分
	 */
	private String assets_all;
	/**
	 * assets_score sits beside assets_all, the total in the comment above. They are two
	 * independent fields for one group's result, and setting one leaves the other unchanged.
	 */
	private String assets_score;

	/**
	 * 还款能力评分
	 */
	private String get_ability_score;
	/**
	 * The ability items are age, role, marry, work years, pr and payment ratio. Each is a separate
	 * string, and ability_all and ability_score are not derived from them in this class.
	 */
	private String ability_age;
	private String ability_role;
	private String ability_marry;
	private String ability_work_years;
	private String ability_pr;
	private String ability_payment_ratio;
	private String ability_all;
	private String ability_score;

	/**
	 * 
	 * 经营状况评分
	 */
	private String get_manage_score;
	/**
	 * get_guarantor_score is declared in the management block, but its name and accessors pair it
	 * with the guarantor fields further down.
	 */
	private String get_guarantor_score;
	private String manage_source;
	private String manage_contract_stable;
	private String manage_car_situation;
	private String manage_all;
	private String manage_score;

	/**
	 * 担保人评分：
	 */

	private String guarantor_profession;
	/**
	 * The guarantor items are profession, movables and immovables, followed by guarantor_all and
	 * guarantor_score, the same layout as the assets group.
	 */
	private String guarantor_movables;;
	private String guarantor_immovables;
	private String guarantor_all;
	private String guarantor_score;

	/**
	 * 抵押信息评分：
	 */
	private String get_pawn_score;

	/**
	 * The pawn group follows the assets pattern: movables and immovables items plus the pawn_all
	 * and pawn_score result fields. Here pawn_score is declared before the items and pawn_all
	 * after them.
	 */
	private String pawn_score;
	/**
	 * 抵押动产
	 */
	private String pawn_movables;
	/**
	 * 不动产
	 */
	private String pawn_immovables;
	private String pawn_all;

	/**
	 * 扣分项
	 */
	private String get_deduction_score;
	/**
	 * Among the deduction items, decuction_law and deduction_down_paymen keep these exact
	 * spellings in their accessors too, for example getDecuction_law. Anything that maps fields or
	 * accessors by name must use them as written.
	 */
	private String deduction_score;
	private String deduction_company_records;
	private String deduction_gambling;
	private String deduction_lawsuit;
	private String decuction_law;
	private String deduction_credit_reports;
	private String deduction_down_paymen;
	private String deduction_all;
	/**
	 * overall_rating is a separate string, not computed from the group scores or the deductions.
	 */
	private String overall_rating;

	/**
	 * The company and creation fields are plain strings, and create_time is not parsed as a date.
	 */
	private String company_id;
	private String company_code;
	private String create_time;
	private String create_person;

	/**
	 * Accessors are named get or set plus the field name, so the field get_ability_score gives
	 * getGet_ability_score. Standard JavaBeans introspection then reports a property named
	 * get_ability_score.
	 */
	public String getGet_ability_score() {
		return get_ability_score;
	}

	public void setGet_ability_score(String get_ability_score) {
		this.get_ability_score = get_ability_score;
	}

	public String getGet_assets_score() {
		return get_assets_score;
	}

	public void setGet_assets_score(String get_assets_score) {
		this.get_assets_score = get_assets_score;
	}

	public String getGet_pawn_score() {
		return get_pawn_score;
	}

	public void setGet_pawn_score(String get_pawn_score) {
		this.get_pawn_score = get_pawn_score;
	}

	/**
	 * The matching setter, setGet_manage_score, is declared after the guarantor accessors. Keep
	 * the two in step when renaming.
	 */
	public String getGet_manage_score() {
		return get_manage_score;
	}

	public String getGet_guarantor_score() {
		return get_guarantor_score;
	}

	public void setGet_guarantor_score(String get_guarantor_score) {
		this.get_guarantor_score = get_guarantor_score;
	}

	public void setGet_manage_score(String get_manage_score) {
		this.get_manage_score = get_manage_score;
	}

	public String getGet_deduction_score() {
		return get_deduction_score;
	}

	public void setGet_deduction_score(String get_deduction_score) {
		this.get_deduction_score = get_deduction_score;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getSurvey_customer_detail_id() {
		return survey_customer_detail_id;
	}

	public void setSurvey_customer_detail_id(String survey_customer_detail_id) {
		this.survey_customer_detail_id = survey_customer_detail_id;
	}

	public String getAssets_score() {
		return assets_score;
	}

	public void setAssets_score(String assets_score) {
		this.assets_score = assets_score;
	}

	public String getAssets_immovables() {
		return assets_immovables;
	}

	public void setAssets_immovables(String assets_immovables) {
		this.assets_immovables = assets_immovables;
	}

	public String getAssets_movables() {
		return assets_movables;
	}

	public void setAssets_movables(String assets_movables) {
		this.assets_movables = assets_movables;
	}

	public String getAbility_score() {
		return ability_score;
	}

	public void setAbility_score(String ability_score) {
		this.ability_score = ability_score;
	}

	public String getAbility_age() {
		return ability_age;
	}

	public void setAbility_age(String ability_age) {
		this.ability_age = ability_age;
	}

	public String getAbility_role() {
		return ability_role;
	}

	public void setAbility_role(String ability_role) {
		this.ability_role = ability_role;
	}

	public String getAbility_marry() {
		return ability_marry;
	}

	public void setAbility_marry(String ability_marry) {
		this.ability_marry = ability_marry;
	}

	public String getAbility_work_years() {
		return ability_work_years;
	}

	public void setAbility_work_years(String ability_work_years) {
		this.ability_work_years = ability_work_years;
	}

	public String getAbility_pr() {
		return ability_pr;
	}

	public void setAbility_pr(String ability_pr) {
		this.ability_pr = ability_pr;
	}

	public String getAbility_payment_ratio() {
		return ability_payment_ratio;
	}

	public void setAbility_payment_ratio(String ability_payment_ratio) {
		this.ability_payment_ratio = ability_payment_ratio;
	}

	public String getManage_score() {
		return manage_score;
	}

	public void setManage_score(String manage_score) {
		this.manage_score = manage_score;
	}

	public String getManage_source() {
		return manage_source;
	}

	public void setManage_source(String manage_source) {
		this.manage_source = manage_source;
	}

	public String getManage_contract_stable() {
		return manage_contract_stable;
	}

	public void setManage_contract_stable(String manage_contract_stable) {
		this.manage_contract_stable = manage_contract_stable;
	}

	public String getManage_car_situation() {
		return manage_car_situation;
	}

	public void setManage_car_situation(String manage_car_situation) {
		this.manage_car_situation = manage_car_situation;
	}

	public String getGuarantor_score() {
		return guarantor_score;
	}

	public void setGuarantor_score(String guarantor_score) {
		this.guarantor_score = guarantor_score;
	}

	public String getGuarantor_profession() {
		return guarantor_profession;
	}

	public void setGuarantor_profession(String guarantor_profession) {
		this.guarantor_profession = guarantor_profession;
	}

	public String getGuarantor_movables() {
		return guarantor_movables;
	}

	public void setGuarantor_movables(String guarantor_movables) {
		this.guarantor_movables = guarantor_movables;
	}

	public String getGuarantor_immovables() {
		return guarantor_immovables;
	}

	public void setGuarantor_immovables(String guarantor_immovables) {
		this.guarantor_immovables = guarantor_immovables;
	}

	public String getPawn_score() {
		return pawn_score;
	}

	public void setPawn_score(String pawn_score) {
		this.pawn_score = pawn_score;
	}

	public String getPawn_movables() {
		return pawn_movables;
	}

	public void setPawn_movables(String pawn_movables) {
		this.pawn_movables = pawn_movables;
	}

	public String getPawn_immovables() {
		return pawn_immovables;
	}

	public void setPawn_immovables(String pawn_immovables) {
		this.pawn_immovables = pawn_immovables;
	}

	public String getDeduction_score() {
		return deduction_score;
	}

	public void setDeduction_score(String deduction_score) {
		this.deduction_score = deduction_score;
	}

	public String getDeduction_company_records() {
		return deduction_company_records;
	}

	public void setDeduction_company_records(String deduction_company_records) {
		this.deduction_company_records = deduction_company_records;
	}

	public String getDeduction_gambling() {
		return deduction_gambling;
	}

	public void setDeduction_gambling(String deduction_gambling) {
		this.deduction_gambling = deduction_gambling;
	}

	public String getDecuction_law() {
		return decuction_law;
	}

	public void setDecuction_law(String decuction_law) {
		this.decuction_law = decuction_law;
	}

	public String getDeduction_lawsuit() {
		return deduction_lawsuit;
	}

	public void setDeduction_lawsuit(String deduction_lawsuit) {
		this.deduction_lawsuit = deduction_lawsuit;
	}

	public String getDeduction_credit_reports() {
		return deduction_credit_reports;
	}

	public void setDeduction_credit_reports(String deduction_credit_reports) {
		this.deduction_credit_reports = deduction_credit_reports;
	}

	public String getDeduction_down_paymen() {
		return deduction_down_paymen;
	}

	public void setDeduction_down_paymen(String deduction_down_paymen) {
		this.deduction_down_paymen = deduction_down_paymen;
	}

	public String getOverall_rating() {
		return overall_rating;
	}

	public void setOverall_rating(String overall_rating) {
		this.overall_rating = overall_rating;
	}

	public String getCompany_id() {
		return company_id;
	}

	public void setCompany_id(String company_id) {
		this.company_id = company_id;
	}

	public String getCompany_code() {
		return company_code;
	}

	public void setCompany_code(String company_code) {
		this.company_code = company_code;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getCreate_person() {
		return create_person;
	}

	public void setCreate_person(String create_person) {
		this.create_person = create_person;
	}

	public String getAssets_all() {
		return assets_all;
	}

	public void setAssets_all(String assets_all) {
		this.assets_all = assets_all;
	}

	public String getAbility_all() {
		return ability_all;
	}

	public void setAbility_all(String ability_all) {
		this.ability_all = ability_all;
	}

	public String getManage_all() {
		return manage_all;
	}

	public void setManage_all(String manage_all) {
		this.manage_all = manage_all;
	}

	public String getGuarantor_all() {
		return guarantor_all;
	}

	public void setGuarantor_all(String guarantor_all) {
		this.guarantor_all = guarantor_all;
	}

	public String getPawn_all() {
		return pawn_all;
	}

	public void setPawn_all(String pawn_all) {
		this.pawn_all = pawn_all;
	}

	public String getDeduction_all() {
		return deduction_all;
	}

	public void setDeduction_all(String deduction_all) {
		this.deduction_all = deduction_all;
	}
}
