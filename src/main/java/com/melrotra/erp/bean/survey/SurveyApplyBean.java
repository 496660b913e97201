/*
 * Holds the four text values of an application form (customer name, contact, nationality and
 * insurance address), which are all supplied through the constructor and can later be replaced
 * through the setters.
 */
package com.melrotra.erp.bean.survey;

import com.melrotra.erp.bean.BaseBean;

/**
 *申请表提交数据信息类
 *
 */
public class SurveyApplyBean extends BaseBean{
	private String customerName;//客户姓名
	private String contacts;//联系方式
	private String nation;//国籍
	private String insuranceAddress;//保险地址
	/**
	 * There is no no-argument constructor, so code that builds this class must supply all four
	 * values; each one may be null, since none is checked.
	 */
	public SurveyApplyBean(String customerName, String contacts,
			String nation, String insuranceAddress) {
		super();
		this.customerName = customerName;
		this.contacts = contacts;
		this.nation = nation;
		this.insuranceAddress = insuranceAddress;
	}
	public String getCustomerName() {
		return customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public String getContacts() {
		return contacts;
	}
	public void setContacts(String contacts) {
		this.contacts = contacts;
	}
	public String getNation() {
		return nation;
	}
	public void setNation(String nation) {
		this.nation = nation;
	}
	public String getInsuranceAddress() {
		return insuranceAddress;
	}
	public void setInsuranceAddress(String insuranceAddress) {
		this.insuranceAddress = insuranceAddress;
	}

}
