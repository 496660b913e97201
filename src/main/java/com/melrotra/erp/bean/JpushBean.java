/*
 * Carries the fields of a push message as a serializable object: a record id, the module and the
 * list to open, three status strings and an int push_status.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

/**
 * 推送消息内容
 */
public class JpushBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String model; // 模块，如"行销"
	private String function; // 要打开的列表
	/**
	 * status, orderStatus and licenseType are free strings; nothing here restricts their values.
	 */
	private String status;
	private String orderStatus;
	private String licenseType;
	/**
	 * push_status is the only int field and reads 0 until set.
	 */
	private int push_status;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getFunction() {
		return function;
	}

	public void setFunction(String function) {
		this.function = function;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getLicenseType() {
		return licenseType;
	}

	public void setLicenseType(String licenseType) {
		this.licenseType = licenseType;
	}

	public int getPush_status() {
		return push_status;
	}

	public void setPush_status(int push_status) {
		this.push_status = push_status;
	}
}
