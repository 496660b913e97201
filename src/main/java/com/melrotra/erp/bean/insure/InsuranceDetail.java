/*
 * Holds the figures of one insurance record tied to a car: customer and car data, operator fields,
 * and for each of the CCS, JQX and SYX parts an agency name with fee in, fee cost and maori
 * amounts, plus totals and sale and car prices. Every amount is a String, so no arithmetic happens
 * here. total_fee_in, total_fee_cost and total_fee_maori are stored as given rather than computed
 * from the parts. Unlike the generalfield beans, the class neither extends BaseBean nor implements
 * Serializable.
 */
package com.melrotra.erp.bean.insure;

public class InsuranceDetail
{
	private String operate_person_name_1;
	private String operate_time_1;
	private String customer_name;
	private String car_license_plate;
	private String car_brand;
	private String car_type;
	private String car_category;
	private String budget_person;
	private String phone;
	private String nation;
	private String CCS_agency_name;
	private String sale_price;// 车辆售价
	private String CCS_fee_in;// 保险金额
	private String CCS_fee_cost;// 保险成本
	/**
	 * With fee in "1000" and cost "800", this field still holds only what setCCS_fee_maori was
	 * given, as nothing here subtracts one value from the other.
	 */
	private String CCS_fee_maori;// 毛利
	/**
	 * The three totals are independent fields; changing a CCS, JQX or SYX amount never updates
	 * them.
	 */
	private String total_fee_in;// 金额合计
	private String total_fee_cost;// 成本合计
	private String total_fee_maori;// 毛利合计
	private String JQX_agency_name;
	private String JQX_fee_in;
	private String JQX_fee_cost;
	private String JQX_fee_maori;
	private String SYX_agency_name;
	private String SYX_fee_cost;
	private String SYX_fee_in;
	private String SYX_fee_maori;
	/**
	 * Held apart from sale_price; the class never compares the two or copies one into the other.
	 */
	private String car_price;
	public String getOperate_person_name_1()
	{
		return operate_person_name_1;
	}

	public void setOperate_person_name_1(String operate_person_name_1)
	{
		this.operate_person_name_1 = operate_person_name_1;
	}

	public String getOperate_time_1()
	{
		return operate_time_1;
	}

	public void setOperate_time_1(String operate_time_1)
	{
		this.operate_time_1 = operate_time_1;
	}

	public String getCustomer_name()
	{
		return customer_name;
	}

	public void setCustomer_name(String customer_name)
	{
		this.customer_name = customer_name;
	}

	public String getCar_license_plate()
	{
		return car_license_plate;
	}

	public void setCar_license_plate(String car_license_plate)
	{
		this.car_license_plate = car_license_plate;
	}

	public String getCar_brand()
	{
		return car_brand;
	}

	public void setCar_brand(String car_brand)
	{
		this.car_brand = car_brand;
	}

	public String getCar_type()
	{
		return car_type;
	}

	public void setCar_type(String car_type)
	{
		this.car_type = car_type;
	}

	public String getCar_category()
	{
		return car_category;
	}

	public void setCar_category(String car_category)
	{
		this.car_category = car_category;
	}

	public String getBudget_person()
	{
		return budget_person;
	}

	public void setBudget_person(String budget_person)
	{
		this.budget_person = budget_person;
	}

	public String getPhone()
	{
		return phone;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	public String getNation()
	{
		return nation;
	}

	public void setNation(String nation)
	{
		this.nation = nation;
	}

	public String getCCS_agency_name()
	{
		return CCS_agency_name;
	}

	public void setCCS_agency_name(String cCS_agency_name)
	{
		this.CCS_agency_name = cCS_agency_name;
	}

	public String getSale_price()
	{
		return sale_price;
	}

	public void setSale_price(String sale_price)
	{
		this.sale_price = sale_price;
	}

	public String getCCS_fee_in()
	{
		return CCS_fee_in;
	}

	public void setCCS_fee_in(String cCS_fee_in)
	{
		this.CCS_fee_in = cCS_fee_in;
	}

	public String getCCS_fee_cost()
	{
		return CCS_fee_cost;
	}

	public void setCCS_fee_cost(String cCS_fee_cost)
	{
		this.CCS_fee_cost = cCS_fee_cost;
	}

	public String getCCS_fee_maori()
	{
		return CCS_fee_maori;
	}

	public void setCCS_fee_maori(String cCS_fee_maori)
	{
		this.CCS_fee_maori = cCS_fee_maori;
	}

	public String getTotal_fee_in()
	{
		return total_fee_in;
	}

	public void setTotal_fee_in(String total_fee_in)
	{
		this.total_fee_in = total_fee_in;
	}

	public String getTotal_fee_cost()
	{
		return total_fee_cost;
	}

	public void setTotal_fee_cost(String total_fee_cost)
	{
		this.total_fee_cost = total_fee_cost;
	}

	public String getTotal_fee_maori()
	{
		return total_fee_maori;
	}

	public void setTotal_fee_maori(String total_fee_maori)
	{
		this.total_fee_maori = total_fee_maori;
	}

	public String getJQX_agency_name()
	{
		return JQX_agency_name;
	}

	/**
	 * Assigns without this; it still reaches the field because the parameter jQX_agency_name
	 * differs in case from JQX_agency_name, and Java names are case-sensitive. Renaming the
	 * parameter to the field's exact name would turn this into a self-assignment and the field
	 * would never be set.
	 */
	public void setJQX_agency_name(String jQX_agency_name)
	{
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

	public String getJQX_fee_cost()
	{
		return JQX_fee_cost;
	}

	public void setJQX_fee_cost(String jQX_fee_cost)
	{
		JQX_fee_cost = jQX_fee_cost;
	}

	public String getJQX_fee_maori()
	{
		return JQX_fee_maori;
	}

	public void setJQX_fee_maori(String jQX_fee_maori)
	{
		JQX_fee_maori = jQX_fee_maori;
	}

	public String getSYX_agency_name()
	{
		return SYX_agency_name;
	}

	public void setSYX_agency_name(String sYX_agency_name)
	{
		SYX_agency_name = sYX_agency_name;
	}

	public String getSYX_fee_cost()
	{
		return SYX_fee_cost;
	}

	public void setSYX_fee_cost(String sYX_fee_cost)
	{
		// Like the other JQX and SYX setters, this relies on the lowercase first letter of the
		// parameter to keep it distinct from the field it assigns.
		SYX_fee_cost = sYX_fee_cost;
	}

	public String getSYX_fee_in()
	{
		return SYX_fee_in;
	}

	public void setSYX_fee_in(String sYX_fee_in)
	{
		SYX_fee_in = sYX_fee_in;
	}

	public String getSYX_fee_maori()
	{
		return SYX_fee_maori;
	}

	public void setSYX_fee_maori(String sYX_fee_maori)
	{
		SYX_fee_maori = sYX_fee_maori;
	}

	public String getCar_price()
	{
		return car_price;
	}

	public void setCar_price(String car_price)
	{
		this.car_price = car_price;
	}

}
