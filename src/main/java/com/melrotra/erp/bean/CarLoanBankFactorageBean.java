/*
 * Describes one cost item charged against a car loan bank record: its name, amount and reasons,
 * who applied and when, and a single voucher image. carBankId is the only link back to the owning
 * record, and nothing here requires it to be set. serialVersionUID is fixed at 1L. Serializing an
 * instance also requires the ImageBean in costVoucherImg, when it is not null, to be serializable,
 * or writeObject throws NotSerializableException.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

public class CarLoanBankFactorageBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private int carBankId;
	private String costName;
	/**
	 * A float, so amounts with many digits can round slightly when stored.
	 */
	private float costMoney;
	private String costReasons;
	private int costApplyPersonId;
	private String costApplyPersonName;//申请人
	private String costApplyTime;
	/**
	 * Holds one image rather than a list, so each cost item carries at most one voucher.
	 */
	private ImageBean costVoucherImg;//凭证

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCarBankId() {
		return carBankId;
	}

	public void setCarBankId(int carBankId) {
		this.carBankId = carBankId;
	}

	public String getCostName() {
		return costName;
	}

	public void setCostName(String costName) {
		this.costName = costName;
	}

	public float getCostMoney() {
		return costMoney;
	}

	public void setCostMoney(float costMoney) {
		this.costMoney = costMoney;
	}

	public String getCostReasons() {
		return costReasons;
	}

	public void setCostReasons(String costReasons) {
		this.costReasons = costReasons;
	}

	public int getCostApplyPersonId() {
		return costApplyPersonId;
	}

	public void setCostApplyPersonId(int costApplyPersonId) {
		this.costApplyPersonId = costApplyPersonId;
	}

	public String getCostApplyPersonName() {
		return costApplyPersonName;
	}

	public void setCostApplyPersonName(String costApplyPersonName) {
		this.costApplyPersonName = costApplyPersonName;
	}

	public String getCostApplyTime() {
		return costApplyTime;
	}

	public void setCostApplyTime(String costApplyTime) {
		this.costApplyTime = costApplyTime;
	}

	public ImageBean getCostVoucherImg() {
		return costVoucherImg;
	}

	public void setCostVoucherImg(ImageBean costVoucherImg) {
		this.costVoucherImg = costVoucherImg;
	}
}
