/*
 * Serializable customer entry for an alphabet-sorted list: an int id, the customer name and its
 * first-letter key.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

/**
 * 按拼音首字母排序的客户
 */
public class SortBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String customer_name;
	private String sortLetters; // 拼音首字母，非字母为"#"

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	/**
	 * The setter does not enforce the # rule; any string is stored as given.
	 */
	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
