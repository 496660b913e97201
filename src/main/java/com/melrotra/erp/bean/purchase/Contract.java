/*
 * Wraps a list of ContractDetail rows; the list is null until setRows stores one, and the getter
 * returns that same list.
 */
package com.melrotra.erp.bean.purchase;

import java.io.Serializable;
import java.util.List;

/**
 * 合同办理信息（rows 为各合同明细）
 */
public class Contract implements Serializable {

	private List<ContractDetail> rows;

	public List<ContractDetail> getRows() {
		return rows;
	}

	public void setRows(List<ContractDetail> rows) {
		this.rows = rows;
	}
}
