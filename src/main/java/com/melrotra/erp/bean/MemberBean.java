/*
 * Serializable holder for a member's name, phone, contact, nation and address, all plain strings
 * with getters and setters and no validation.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

/**
 * 会员(客户)信息
 */
public class MemberBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String phone;
	/**
	 * contact is kept apart from phone, and neither is checked for format.
	 */
	private String contact;
	private String nation;
	/**
	 * address is a single text value, unlike the split region codes kept for customers.
	 */
	private String address;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getNation() {
		return nation;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
