/*
 * Serializable points rule with a String id, a name shown by RuleAdapter, and an int totalNum that
 * reads 0 until set.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

/**
 * 积分规则
 */
public class RuleBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private int totalNum;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}
}
