/*
 * Wraps a single CarLoanBank reference in a class declared Serializable; the reference stays null
 * until setCarLoanBank stores one.
 */
package com.melrotra.erp.bean.entity;

import com.melrotra.erp.bean.CarLoanBank;
import java.io.Serializable;

/**
 * 银行按揭订单
 */
public class CarLoanBankEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private CarLoanBank carLoanBank;

	public CarLoanBank getCarLoanBank() {
		return carLoanBank;
	}

	public void setCarLoanBank(CarLoanBank carLoanBank) {
		this.carLoanBank = carLoanBank;
	}
}
