/*
 * Serializable holder of a contract's id, its supplier's id and name, and a system number; every
 * field is a String and stays null until set.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

/**
 * 改装合同(绑定合同时选择)
 */
public class ContractBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String supplierId;
	private String supplierName;
	private String systemNumber;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(String supplierId) {
		this.supplierId = supplierId;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getSystemNumber() {
		return systemNumber;
	}

	public void setSystemNumber(String systemNumber) {
		this.systemNumber = systemNumber;
	}
}
