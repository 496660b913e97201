/*
 * Holds one return-visit plan entry as four strings, set together by the constructor and editable
 * afterwards through the setters.
 */
package com.melrotra.erp.bean;

public class ReturnVisitPlanBean 
extends BaseBean {
	/**
	 * This four-argument constructor is the only one, so the implicit no-argument constructor does
	 * not exist. Values, including null, are stored exactly as passed, and the dates are not
	 * parsed.
	 */
	public ReturnVisitPlanBean(String returnVisitor,
			String operateDate, String returnWay, String expectDate) {
		super();
		this.returnVisitor = returnVisitor;
		this.operateDate = operateDate;
		this.returnWay = returnWay;
		this.expectDate = expectDate;
	}
	/**
	 * returnVisitor : 是回访人
	 * operateDate : 操作时间
	 * returnWay : 回访形式
	 * expectDate : 预期完成时间
	 * */
	private String returnVisitor;
	private String operateDate;
	private String returnWay;
	private String expectDate;
	public String getReturnVisitor() {
		return returnVisitor;
	}
	public void setReturnVisitor(String returnVisitor) {
		this.returnVisitor = returnVisitor;
	}
	public String getOperateDate() {
		return operateDate;
	}
	public void setOperateDate(String operateDate) {
		this.operateDate = operateDate;
	}
	public String getReturnWay() {
		return returnWay;
	}
	public void setReturnWay(String returnWay) {
		this.returnWay = returnWay;
	}
	public String getExpectDate() {
		return expectDate;
	}
	public void setExpectDate(String expectDate) {
		this.expectDate = expectDate;
	}
	
	
	
}
