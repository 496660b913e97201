/*
 * Holds the id and int type of the field task the server reports as current; both read 0 until
 * set.
 */
package com.melrotra.erp.bean;

/**
 * 服务端记录的当前外勤任务
 */
public class OutOrder {
	private int id;
	private int type;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
