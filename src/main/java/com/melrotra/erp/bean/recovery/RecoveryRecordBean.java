/*
 * Holds one repayment record with its amounts as floats, alongside names, dates, vehicle details
 * and an agreement as text. The only constructor takes all eleven values, so there is no no-arg
 * constructor, and every creation must supply them all. The setters replace single values
 * afterwards without recomputing anything.
 */
package com.melrotra.erp.bean.recovery;

import com.melrotra.erp.bean.BaseBean;

/**
 * 回款记录数据
 * 
 */
public class RecoveryRecordBean extends BaseBean {

	private String recoveryName;		//回款人
	private String recoveryDate;		//回款日期
	/**
	 * float keeps about seven significant digits. For example, 12345678.9 is stored as 12345679,
	 * so large amounts lose their fractional part.
	 */
	private float executionMoney; 		//执行费用
	private float lateMoney;			//滞纳金
	private float interest;     		//利息
	private float principal; 			//本金
	/**
	 * Vehicle name and plate are separate strings; one may be set without the other.
	 */
	private String deductionName;		//扣留车名字
	private String deductionId; 		//扣留车牌号
	private float estimate; 			//车辆评估份
	/**
	 * Passed in rather than summed from the other amounts, so it can disagree with principal plus
	 * interest plus lateMoney plus executionMoney.
	 */
	private float total; 				//总收款
	private String agreement;			//约定协议
	
	/**
	 * Four floats follow one another, then estimate and total are two more floats, so swapped
	 * arguments compile silently. The values must be passed in this exact order.
	 */
	public RecoveryRecordBean(String recoveryName, String recoveryDate,
			float executionMoney, float lateMoney, float interest,
			float principal, String deductionName, String deductionId,
			float estimate, float total, String agreement) {
		super();
		this.recoveryName = recoveryName;
		this.recoveryDate = recoveryDate;
		this.executionMoney = executionMoney;
		this.lateMoney = lateMoney;
		this.interest = interest;
		this.principal = principal;
		this.deductionName = deductionName;
		this.deductionId = deductionId;
		this.estimate = estimate;
		this.total = total;
		this.agreement = agreement;
	}

	public String getRecoveryName() {
		return recoveryName;
	}

	public void setRecoveryName(String recoveryName) {
		this.recoveryName = recoveryName;
	}

	public String getRecoveryDate() {
		return recoveryDate;
	}

	public void setRecoveryDate(String recoveryDate) {
		this.recoveryDate = recoveryDate;
	}

	public float getExecutionMoney() {
		return executionMoney;
	}

	public void setExecutionMoney(float executionMoney) {
		this.executionMoney = executionMoney;
	}

	public float getLateMoney() {
		return lateMoney;
	}

	public void setLateMoney(float lateMoney) {
		this.lateMoney = lateMoney;
	}

	public float getInterest() {
		return interest;
	}

	public void setInterest(float interest) {
		this.interest = interest;
	}

	public float getPrincipal() {
		return principal;
	}

	public void setPrincipal(float principal) {
		this.principal = principal;
	}

	public String getDeductionName() {
		return deductionName;
	}

	public void setDeductionName(String deductionName) {
		this.deductionName = deductionName;
	}

	public String getDeductionId() {
		return deductionId;
	}

	public void setDeductionId(String deductionId) {
		this.deductionId = deductionId;
	}

	public float getEstimate() {
		return estimate;
	}

	public void setEstimate(float estimate) {
		this.estimate = estimate;
	}

	public float getTotal() {
		return total;
	}

	public void setTotal(float total) {
		this.total = total;
	}

	public String getAgreement() {
		return agreement;
	}

	public void setAgreement(String agreement) {
		this.agreement = agreement;
	}

}
