/*
 * Carries a company's name as a serializable value object with a plain getter and setter.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

/**
 * 公司信息
 */
public class CompanyBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String companyName;

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
}
