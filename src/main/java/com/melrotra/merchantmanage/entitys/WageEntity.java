package com.melrotra.merchantmanage.entitys;

import com.melrotra.merchantmanage.base.BaseBean;
import com.melrotra.merchantmanage.bean.WageDetailsBean;

import java.util.List;

/**
 * Wage record for one person and one query period, with scalar amounts as float and itemised parts
 * as lists of WageDetailsBean.
 */
public class WageEntity extends BaseBean {
	/**
	 * entry_time and query_date are plain strings; no date format is checked or parsed here.
	 */
	private String entry_time;
	private String photo_url;
	private String name;
	private String depart_name;
	private String query_date;
	/**
	 * No amount here is derived from another: real_wages, should_wage, debit_total and the other
	 * totals are stored as given and never checked against their parts or their lists. Changing
	 * one does not update the rest.
	 */
	private float real_wages;
	/**
	 * Every amount is a float, so values past about seven significant digits lose precision; for
	 * example, 12345678.9 is stored as 12345679. Rounding in sums done with these values can also
	 * differ from exact decimal results.
	 */
	private float should_wage;
	private float base_wage;
	private float post_wage;
	private float seniority_price;
	private float post_commission_wage;
	private float star_wage;
	private float subsidies_wage;
	private float bonus_wage;
	private float floor_wage;
	private float perfor_ratio;
	private float perfor_ratio_wage;
	private float debit_other;
	private float debit_total;
	private float debit_wage;
	private float insure_base;
	private float fund_base;
	private float tax;

	/**
	 * Every list stays null until its setter is called, so callers must handle null as well as
	 * empty. The getters return the stored list itself and the setters keep the list they are
	 * given, so changes made through either side alter this entity.
	 */
	private List<WageDetailsBean> post_bonus;
	private List<WageDetailsBean> royalty_name;
	private List<WageDetailsBean> coefficient_stack;
	private List<WageDetailsBean> bonus;
	private List<WageDetailsBean> subsidies;
	private List<WageDetailsBean> debit;
	private List<WageDetailsBean> withholding_money;

	/**
	 * @return the entry_time
	 */
	public String getEntry_time() {
		return entry_time;
	}

	/**
	 * @param entry_time
	 *            the entry_time to set
	 */
	public void setEntry_time(String entry_time) {
		this.entry_time = entry_time;
	}

	/**
	 * @return the photo_url
	 */
	public String getPhoto_url() {
		return photo_url;
	}

	/**
	 * @param photo_url
	 *            the photo_url to set
	 */
	public void setPhoto_url(String photo_url) {
		this.photo_url = photo_url;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the depart_name
	 */
	public String getDepart_name() {
		return depart_name;
	}

	/**
	 * @param depart_name
	 *            the depart_name to set
	 */
	public void setDepart_name(String depart_name) {
		this.depart_name = depart_name;
	}

	/**
	 * @return the query_date
	 */
	public String getQuery_date() {
		return query_date;
	}

	/**
	 * @param query_date
	 *            the query_date to set
	 */
	public void setQuery_date(String query_date) {
		this.query_date = query_date;
	}

	/**
	 * @return the real_wages
	 */
	public float getReal_wages() {
		return real_wages;
	}

	/**
	 * @param real_wages
	 *            the real_wages to set
	 */
	public void setReal_wages(float real_wages) {
		this.real_wages = real_wages;
	}

	/**
	 * @return the base_wage
	 */
	public float getBase_wage() {
		return base_wage;
	}

	/**
	 * @param base_wage
	 *            the base_wage to set
	 */
	public void setBase_wage(float base_wage) {
		this.base_wage = base_wage;
	}

	/**
	 * @return the seniority_price
	 */
	public float getSeniority_price() {
		return seniority_price;
	}

	/**
	 * @param seniority_price
	 *            the seniority_price to set
	 */
	public void setSeniority_price(float seniority_price) {
		this.seniority_price = seniority_price;
	}

	/**
	 * @return the star_wage
	 */
	public float getStar_wage() {
		return star_wage;
	}

	/**
	 * @param star_wage
	 *            the star_wage to set
	 */
	public void setStar_wage(float star_wage) {
		this.star_wage = star_wage;
	}

	/**
	 * @return the floor_wage
	 */
	public float getFloor_wage() {
		return floor_wage;
	}

	/**
	 * @param floor_wage
	 *            the floor_wage to set
	 */
	public void setFloor_wage(float floor_wage) {
		this.floor_wage = floor_wage;
	}

	/**
	 * @return the perfor_ratio
	 */
	public float getPerfor_ratio() {
		return perfor_ratio;
	}

	/**
	 * @param perfor_ratio
	 *            the perfor_ratio to set
	 */
	public void setPerfor_ratio(float perfor_ratio) {
		this.perfor_ratio = perfor_ratio;
	}

	/**
	 * @return the insure_base
	 */
	public float getInsure_base() {
		return insure_base;
	}

	/**
	 * @param insure_base
	 *            the insure_base to set
	 */
	public void setInsure_base(float insure_base) {
		this.insure_base = insure_base;
	}

	/**
	 * @return the fund_base
	 */
	public float getFund_base() {
		return fund_base;
	}

	/**
	 * @param fund_base
	 *            the fund_base to set
	 */
	public void setFund_base(float fund_base) {
		this.fund_base = fund_base;
	}

	/**
	 * @return the tax
	 */
	public float getTax() {
		return tax;
	}

	/**
	 * @param tax
	 *            the tax to set
	 */
	public void setTax(float tax) {
		this.tax = tax;
	}

	/**
	 * @return the post_bonus
	 */
	public List<WageDetailsBean> getPost_bonus() {
		return post_bonus;
	}

	/**
	 * @param post_bonus
	 *            the post_bonus to set
	 */
	public void setPost_bonus(List<WageDetailsBean> post_bonus) {
		this.post_bonus = post_bonus;
	}

	/**
	 * @return the royalty_name
	 */
	public List<WageDetailsBean> getRoyalty_name() {
		return royalty_name;
	}

	/**
	 * @param royalty_name
	 *            the royalty_name to set
	 */
	public void setRoyalty_name(List<WageDetailsBean> royalty_name) {
		this.royalty_name = royalty_name;
	}

	/**
	 * @return the coefficient_stack
	 */
	public List<WageDetailsBean> getCoefficient_stack() {
		return coefficient_stack;
	}

	/**
	 * @param coefficient_stack
	 *            the coefficient_stack to set
	 */
	public void setCoefficient_stack(List<WageDetailsBean> coefficient_stack) {
		this.coefficient_stack = coefficient_stack;
	}

	/**
	 * @return the bonus
	 */
	public List<WageDetailsBean> getBonus() {
		return bonus;
	}

	/**
	 * @param bonus
	 *            the bonus to set
	 */
	public void setBonus(List<WageDetailsBean> bonus) {
		this.bonus = bonus;
	}

	/**
	 * @return the subsidies
	 */
	public List<WageDetailsBean> getSubsidies() {
		return subsidies;
	}

	/**
	 * @param subsidies
	 *            the subsidies to set
	 */
	public void setSubsidies(List<WageDetailsBean> subsidies) {
		this.subsidies = subsidies;
	}

	/**
	 * @return the debit
	 */
	public List<WageDetailsBean> getDebit() {
		return debit;
	}

	/**
	 * @param debit
	 *            the debit to set
	 */
	public void setDebit(List<WageDetailsBean> debit) {
		this.debit = debit;
	}

	/**
	 * @return the withholding_money
	 */
	public List<WageDetailsBean> getWithholding_money() {
		return withholding_money;
	}

	/**
	 * @param withholding_money
	 *            the withholding_money to set
	 */
	public void setWithholding_money(List<WageDetailsBean> withholding_money) {
		this.withholding_money = withholding_money;
	}

	/**
	 * @return the should_wage
	 */
	public float getShould_wage() {
		return should_wage;
	}

	/**
	 * @param should_wage
	 *            the should_wage to set
	 */
	public void setShould_wage(float should_wage) {
		this.should_wage = should_wage;
	}

	/**
	 * @return the post_wage
	 */
	public float getPost_wage() {
		return post_wage;
	}

	/**
	 * @param post_wage
	 *            the post_wage to set
	 */
	public void setPost_wage(float post_wage) {
		this.post_wage = post_wage;
	}

	/**
	 * @return the post_commission_wage
	 */
	public float getPost_commission_wage() {
		return post_commission_wage;
	}

	/**
	 * @param post_commission_wage
	 *            the post_commission_wage to set
	 */
	public void setPost_commission_wage(float post_commission_wage) {
		this.post_commission_wage = post_commission_wage;
	}

	/**
	 * @return the subsidies_wage
	 */
	public float getSubsidies_wage() {
		return subsidies_wage;
	}

	/**
	 * @param subsidies_wage
	 *            the subsidies_wage to set
	 */
	public void setSubsidies_wage(float subsidies_wage) {
		this.subsidies_wage = subsidies_wage;
	}

	/**
	 * @return the bonus_wage
	 */
	public float getBonus_wage() {
		return bonus_wage;
	}

	/**
	 * @param bonus_wage
	 *            the bonus_wage to set
	 */
	public void setBonus_wage(float bonus_wage) {
		this.bonus_wage = bonus_wage;
	}

	/**
	 * @return the debit_total
	 */
	public float getDebit_total() {
		return debit_total;
	}

	/**
	 * @param debit_total
	 *            the debit_total to set
	 */
	public void setDebit_total(float debit_total) {
		this.debit_total = debit_total;
	}

	/**
	 * @return the debit_wage
	 */
	public float getDebit_wage() {
		return debit_wage;
	}

	/**
	 * @param debit_wage
	 *            the debit_wage to set
	 */
	public void setDebit_wage(float debit_wage) {
		this.debit_wage = debit_wage;
	}

	/**
	 * @return the debit_other
	 */
	public float getDebit_other() {
		return debit_other;
	}

	/**
	 * @param debit_other
	 *            the debit_other to set
	 */
	public void setDebit_other(float debit_other) {
		this.debit_other = debit_other;
	}

	/**
	 * This accessor pair has no doc comment, but it follows the same pattern as the others: the
	 * name matches the snake_case field and the value is stored without any check.
	 */
	public float getPerfor_ratio_wage() {
		return perfor_ratio_wage;
	}

	public void setPerfor_ratio_wage(float perfor_ratio_wage) {
		this.perfor_ratio_wage = perfor_ratio_wage;
	}
}
