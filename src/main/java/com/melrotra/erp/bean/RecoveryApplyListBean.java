/*
 * Holds one row of apply and approve details, filled in all at once through the constructor and
 * then readable or changeable field by field.
 */
package com.melrotra.erp.bean;

public class RecoveryApplyListBean 
extends BaseBean {

	/**
	 * Declaring this constructor removes Java's implicit no-argument one, so every instance must
	 * be built with all five values. The date arguments are kept exactly as the given strings,
	 * with no parsing or format check.
	 */
	public RecoveryApplyListBean( String applyName,
			String exceptsetoutDate, String approveName, String approveDate,
			int whatType) {
		super();
		this.applyName = applyName;
		this.exceptsetoutDate = exceptsetoutDate;
		this.approveName = approveName;
		this.approveDate = approveDate;
		this.whatType = whatType;
	}
	private String applyName;
	private String exceptsetoutDate;
	private String approveName;
	private String approveDate;
	
	/**
	 * whatType is a plain int with no range check here, so any value passed in is stored.
	 */
	private int whatType;
	
	public String getApplyName() {
		return applyName;
	}
	public void setApplyName(String applyName) {
		this.applyName = applyName;
	}
	public String getExceptsetoutDate() {
		return exceptsetoutDate;
	}
	public void setExceptsetoutDate(String exceptsetoutDate) {
		this.exceptsetoutDate = exceptsetoutDate;
	}
	public String getApproveName() {
		return approveName;
	}
	public void setApproveName(String approveName) {
		this.approveName = approveName;
	}
	public String getApproveDate() {
		return approveDate;
	}
	public void setApproveDate(String approveDate) {
		this.approveDate = approveDate;
	}
	public int getWhatType() {
		return whatType;
	}
	public void setWhatType(int whatType) {
		this.whatType = whatType;
	}
	
	
}
