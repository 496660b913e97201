/*
 * Wraps one menu permission number, read with getId and set with setId.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

/**
 * 菜单权限，id为权限编号
 */
public class Permission implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
