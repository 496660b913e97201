/*
 * Holds one node of the sales base data tree: an id, a display name, and child nodes of the same
 * type under category, which stays null until set.
 */
package com.melrotra.erp.newly.bean;

import java.util.List;

/**
 * 行销基础数据（车型、类别、路况等）：id、名称及下级类别
 */
public class BaseDataBean {

	private int id;// 主键id
	private String name;// 名称
	private List<BaseDataBean> category;// 下级类别

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<BaseDataBean> getCategory() {
		return category;
	}

	public void setCategory(List<BaseDataBean> category) {
		this.category = category;
	}
}
