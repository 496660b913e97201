/*
 * Holds the completed state of an insurance record. It carries customer and plate, the CCS agency
 * and fee, totals, and for the JQX and SYX parts an agency, fee in, bao_e, rebate rate and money,
 * tax rate and money, effective time and a list of contract image strings. It also carries
 * operator fields, the policyholder, beiperson and beneficiary names with card numbers, and the
 * order, received and receivable amounts. All values are strings or string lists behind plain
 * accessors, so rates and money are never computed or checked against each other here.
 */
package com.melrotra.erp.bean.insure;

import java.util.List;

public class InsuranceOverDetail
{
	private String customer_name;
	private String car_license_plate;
	private String CCS_agency_name;
	private String CCS_fee_in;
	/**
	 * total_bao_e and total_fee_in are stored as given; nothing sums them from the CCS, JQX or SYX
	 * parts.
	 */
	private String total_bao_e;
	private String total_fee_in;
	private String JQX_agency_name;
	private String JQX_fee_in;
	private String JQX_bao_e;
	/**
	 * Rate and money are separate strings and no rate is applied to any fee here, so the two can
	 * disagree if they are set from different sources.
	 */
	private String JQX_rebate_rate;
	private String JQX_rebate_money;
	/**
	 * The tax pair works the same way: the rate is never multiplied into the money field.
	 */
	private String JQX_tax_rate;
	private String JQX_tax_money;
	/**
	 * A plain string; no date format is parsed or enforced.
	 */
	private String JQX_effective_time;
	private String SYX_agency_name;
	private String SYX_fee_in;
	private String SYX_bao_e;
	private String SYX_rebate_rate;
	private String SYX_rebate_money;
	private String SYX_tax_rate;
	private String SYX_tax_money;
	private String SYX_effective_time;
	private String operate_person_name_4;
	private String operate_time_4;
	private String policyholders;// 投保人
	private String policyholders_card;// 身份证号码
	/**
	 * beiperson and beicard are stored like the policyholder and beneficiary name-and-card pairs,
	 * with no format check on the card number.
	 */
	private String beiperson;
	private String beicard;
	private String beneficiary;// 受益人姓名
	private String beneficiary_card;// 受益人身份证号码
	private String order_amount;// 代收金额
	private String have_receipt_money;// 已收金额
	/**
	 * Nothing here derives this from order_amount or have_receipt_money; it holds only what
	 * setReceivables stores.
	 */
	private String receivables;// 应收金额
	/**
	 * Unlike the photo lists in the generalfield beans, both image lists start as null rather than
	 * empty, so readers must handle null until a setter supplies a list.
	 */
	private List<String> SYX_contract_img;
	private List<String> JQX_contract_img;

	public String getBeiperson() {
		return beiperson;
	}

	public void setBeiperson(String beiperson) {
		this.beiperson = beiperson;
	}

	public String getBeicard() {
		return beicard;
	}

	public void setBeicard(String beicard) {
		this.beicard = beicard;
	}

	public String getCCS_agency_name()
	{
		return CCS_agency_name;
	}

	public void setCCS_agency_name(String cCS_agency_name)
	{
		this.CCS_agency_name = cCS_agency_name;
	}

	public String getOperate_person_name_4()
	{
		return operate_person_name_4;
	}

	public void setOperate_person_name_4(String operate_person_name_4)
	{
		this.operate_person_name_4 = operate_person_name_4;
	}

	public String getOperate_time_4()
	{
		return operate_time_4;
	}

	public void setOperate_time_4(String operate_time_4)
	{
		this.operate_time_4 = operate_time_4;
	}

	public String getPolicyholders()
	{
		return policyholders;
	}

	public void setPolicyholders(String policyholders)
	{
		this.policyholders = policyholders;
	}

	public String getPolicyholders_card()
	{
		return policyholders_card;
	}

	public void setPolicyholders_card(String policyholders_card)
	{
		this.policyholders_card = policyholders_card;
	}

	public String getBeneficiary()
	{
		return beneficiary;
	}

	public void setBeneficiary(String beneficiary)
	{
		this.beneficiary = beneficiary;
	}

	public String getBeneficiary_card()
	{
		return beneficiary_card;
	}

	public void setBeneficiary_card(String beneficiary_card)
	{
		this.beneficiary_card = beneficiary_card;
	}

	public String getOrder_amount()
	{
		return order_amount;
	}

	public void setOrder_amount(String order_amount)
	{
		this.order_amount = order_amount;
	}

	public String getHave_receipt_money()
	{
		return have_receipt_money;
	}

	public void setHave_receipt_money(String have_receipt_money)
	{
		this.have_receipt_money = have_receipt_money;
	}

	public String getReceivables()
	{
		return receivables;
	}

	public void setReceivables(String receivables)
	{
		this.receivables = receivables;
	}

	public String getCustomer_name()
	{
		return customer_name;
	}

	public void setCustomer_name(String customer_name)
	{
		this.customer_name = customer_name;
	}

	public String getCCS_fee_in()
	{
		return CCS_fee_in;
	}

	public void setCCS_fee_in(String cCS_fee_in)
	{
		this.CCS_fee_in = cCS_fee_in;
	}

	public String getTotal_bao_e()
	{
		return total_bao_e;
	}

	public void setTotal_bao_e(String total_bao_e)
	{
		this.total_bao_e = total_bao_e;
	}

	public String getTotal_fee_in()
	{
		return total_fee_in;
	}

	public void setTotal_fee_in(String total_fee_in)
	{
		this.total_fee_in = total_fee_in;
	}

	public String getJQX_agency_name()
	{
		return JQX_agency_name;
	}

	public void setJQX_agency_name(String jQX_agency_name)
	{
		// Assigns without this; the lowercase-j parameter keeps the name distinct from the field
		// JQX_agency_name, so the value reaches the field. The same holds for every JQX and SYX
		// setter below.
		JQX_agency_name = jQX_agency_name;
	}

	public String getJQX_fee_in()
	{
		return JQX_fee_in;
	}

	public void setJQX_fee_in(String jQX_fee_in)
	{
		JQX_fee_in = jQX_fee_in;
	}

	public String getJQX_bao_e()
	{
		return JQX_bao_e;
	}

	public void setJQX_bao_e(String jQX_bao_e)
	{
		JQX_bao_e = jQX_bao_e;
	}

	public String getJQX_rebate_rate()
	{
		return JQX_rebate_rate;
	}

	public void setJQX_rebate_rate(String jQX_rebate_rate)
	{
		JQX_rebate_rate = jQX_rebate_rate;
	}

	public String getJQX_rebate_money()
	{
		return JQX_rebate_money;
	}

	public void setJQX_rebate_money(String jQX_rebate_money)
	{
		JQX_rebate_money = jQX_rebate_money;
	}

	public String getJQX_tax_rate()
	{
		return JQX_tax_rate;
	}

	public void setJQX_tax_rate(String jQX_tax_rate)
	{
		JQX_tax_rate = jQX_tax_rate;
	}

	public String getJQX_tax_money()
	{
		return JQX_tax_money;
	}

	public void setJQX_tax_money(String jQX_tax_money)
	{
		JQX_tax_money = jQX_tax_money;
	}

	public String getJQX_effective_time()
	{
		return JQX_effective_time;
	}

	public void setJQX_effective_time(String jQX_effective_time)
	{
		JQX_effective_time = jQX_effective_time;
	}

	/**
	 * Returns the stored list itself, which is null until set; callers that add to it change this
	 * object's state.
	 */
	public List<String> getJQX_contract_img()
	{
		return JQX_contract_img;
	}

	public void setJQX_contract_img(List<String> jQX_contract_img)
	{
		JQX_contract_img = jQX_contract_img;
	}

	public String getSYX_agency_name()
	{
		return SYX_agency_name;
	}

	public void setSYX_agency_name(String sYX_agency_name)
	{
		SYX_agency_name = sYX_agency_name;
	}

	public String getSYX_fee_in()
	{
		return SYX_fee_in;
	}

	public void setSYX_fee_in(String sYX_fee_in)
	{
		SYX_fee_in = sYX_fee_in;
	}

	public String getSYX_bao_e()
	{
		return SYX_bao_e;
	}

	public void setSYX_bao_e(String sYX_bao_e)
	{
		SYX_bao_e = sYX_bao_e;
	}

	public String getSYX_rebate_rate()
	{
		return SYX_rebate_rate;
	}

	public void setSYX_rebate_rate(String sYX_rebate_rate)
	{
		SYX_rebate_rate = sYX_rebate_rate;
	}

	public String getSYX_rebate_money()
	{
		return SYX_rebate_money;
	}

	public void setSYX_rebate_money(String sYX_rebate_money)
	{
		SYX_rebate_money = sYX_rebate_money;
	}

	public String getSYX_tax_rate()
	{
		return SYX_tax_rate;
	}

	public void setSYX_tax_rate(String sYX_tax_rate)
	{
		SYX_tax_rate = sYX_tax_rate;
	}

	public String getSYX_tax_money()
	{
		return SYX_tax_money;
	}

	public void setSYX_tax_money(String sYX_tax_money)
	{
		SYX_tax_money = sYX_tax_money;
	}

	public String getSYX_effective_time()
	{
		return SYX_effective_time;
	}

	public void setSYX_effective_time(String sYX_effective_time)
	{
		SYX_effective_time = sYX_effective_time;
	}

	/**
	 * Same as the JQX list: it may be null, and the returned list is the one this object holds.
	 */
	public List<String> getSYX_contract_img()
	{
		return SYX_contract_img;
	}

	public void setSYX_contract_img(List<String> sYX_contract_img)
	{
		SYX_contract_img = sYX_contract_img;
	}

	public String getCar_license_plate()
	{
		return car_license_plate;
	}

	public void setCar_license_plate(String car_license_plate)
	{
		this.car_license_plate = car_license_plate;
	}

}
