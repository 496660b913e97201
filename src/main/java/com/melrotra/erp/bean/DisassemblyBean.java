/*
 * Holds one disassembly record as plain fields with getters and setters and no logic of its own:
 * the vehicle, the people who applied, kept stock, dismounted and approved, numbered operator
 * steps with their reject reasons, and a list of fitting entries. Person ids are ints that read 0
 * when unset, while names, dates and times are Strings stored as given, with no format check and
 * no ordering between them. Nothing here keeps totalNum in step with fittingInfos or ties an id to
 * its matching name, so callers must set both sides themselves.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;
import java.util.List;

public class DisassemblyBean implements Serializable {

	/**
	 * With the serial id fixed, a stream written before a field was added can still be read after
	 * it, the new field taking its default value.
	 */
	private static final long serialVersionUID = 1L;
	// 拆装信息
	private int id;
	private String acceptanceDate;
	private String acceptancePersonName;
	private String vin;
	/**
	 * Two applicant groups exist, applyPerson here and applyDismountUser below; the class keeps
	 * them apart and copies nothing from one to the other.
	 */
	private int applyPersonId;	// 申请人ID
	private String applyPersonName;	// 申请人姓名
	private String systemNumber;	// 系统编号
	private String createTime;	// 创建时间
	/**
	 * expectedRecoverDate and recoverDate are separate Strings, so comparing the planned return
	 * with the actual one is left to callers and only works if both use the same date format.
	 */
	private String expectedRecoverDate;	// 预计结束时间

	private int applyDismountUserId;	// 申请人Id
	private String applyDismountUserName;	// 申请人姓名
	/**
	 * applyDismountOperateTime, createTime and the operateTime fields are independent Strings;
	 * setting one never fills another.
	 */
	private String applyDismountOperateTime;	// 申请时间
	
	/**
	 * storeKeeper, dismountPerson, dismountApprovePerson and handler each pair an int id with a
	 * name; a role never set reads as id 0 with a null name.
	 */
	private int storeKeeperId;	// 库管id
	private String storeKeeperName;	// 库管姓名
	
	private String recoverDate;	// 实际归还日期
	private int dismountPersonId;	// 拆装人id
	private String dismountPersonName;	// 拆装人姓名
	private int dismountApprovePersonId;	// 车辆归属审批人id
	private String dismountApprovePersonName;	// 车辆归属审批人姓名
	private String dismountApproveDate;	// 审批时间
	private int handlerId;	// 批准拆装人id
	private String handlerName;	// 批准拆装人姓名
	
	/**
	 * totalNum is set directly and is not derived from fittingInfos or vin; a count never set
	 * reads 0.
	 */
	private int totalNum;	// 车辆数量
	/**
	 * rejectReason_2 and rejectReason_5 share their suffixes with the operator step groups below;
	 * setting one reason never clears the other.
	 */
	private String rejectReason_2;
	/**
	 * setFittingInfos stores the passed list itself rather than a copy, so changes made through
	 * the caller's reference appear in getFittingInfos; null is stored as given.
	 */
	private List<FittingBean> fittingInfos;
	private String useCustomer;	// 用车人
	private String customerPhone;	// 用车人电话
	// 操作信息
	private String operatePerson_1;
	private String operatePerson_1Name;
	private String operateTime_1;
	private String operatePerson_2Name;
	private String operateTime_2;
	private String operatePerson_4Name;
	private String operateTime_4;
	private String operatePerson_5Name;
	private String operateTime_5;
	
	private String rejectReason_5;	// 驳回原因
	
	public String getAcceptancePersonName() {
		return acceptancePersonName;
	}
	public void setAcceptancePersonName(String acceptancePersonName) {
		this.acceptancePersonName = acceptancePersonName;
	}
	public String getAcceptanceDate() {
		return acceptanceDate;
	}
	public void setAcceptanceDate(String acceptanceDate) {
		this.acceptanceDate = acceptanceDate;
	}
	public String getOperatePerson_5Name() {
		return operatePerson_5Name;
	}
	public void setOperatePerson_5Name(String operatePerson_5Name) {
		this.operatePerson_5Name = operatePerson_5Name;
	}
	public String getOperateTime_5() {
		return operateTime_5;
	}
	public void setOperateTime_5(String operateTime_5) {
		this.operateTime_5 = operateTime_5;
	}
	public String getOperateTime_2() {
		return operateTime_2;
	}
	public void setOperateTime_2(String operateTime_2) {
		this.operateTime_2 = operateTime_2;
	}
	public String getOperatePerson_2Name() {
		return operatePerson_2Name;
	}
	public void setOperatePerson_2Name(String operatePerson_2Name) {
		this.operatePerson_2Name = operatePerson_2Name;
	}
	public String getExpectedRecoverDate() {
		return expectedRecoverDate;
	}
	public void setExpectedRecoverDate(String expectedRecoverDate) {
		this.expectedRecoverDate = expectedRecoverDate;
	}
	public String getOperatePerson_1() {
		return operatePerson_1;
	}
	public void setOperatePerson_1(String operatePerson_1) {
		this.operatePerson_1 = operatePerson_1;
	}
	public String getOperatePerson_1Name() {
		return operatePerson_1Name;
	}
	public void setOperatePerson_1Name(String operatePerson_1Name) {
		this.operatePerson_1Name = operatePerson_1Name;
	}
	public String getOperateTime_1() {
		return operateTime_1;
	}
	public void setOperateTime_1(String operateTime_1) {
		this.operateTime_1 = operateTime_1;
	}
	public int getApplyDismountUserId() {
		return applyDismountUserId;
	}
	public String getRejectReason_5() {
		return rejectReason_5;
	}
	public void setRejectReason_5(String rejectReason_5) {
		this.rejectReason_5 = rejectReason_5;
	}
	public void setApplyDismountUserId(int applyDismountUserId) {
		this.applyDismountUserId = applyDismountUserId;
	}
	public String getApplyDismountUserName() {
		return applyDismountUserName;
	}
	public void setApplyDismountUserName(String applyDismountUserName) {
		this.applyDismountUserName = applyDismountUserName;
	}
	public String getApplyDismountOperateTime() {
		return applyDismountOperateTime;
	}
	public void setApplyDismountOperateTime(String applyDismountOperateTime) {
		this.applyDismountOperateTime = applyDismountOperateTime;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getSystemNumber() {
		return systemNumber;
	}
	public void setSystemNumber(String systemNumber) {
		this.systemNumber = systemNumber;
	}
	public int getTotalNum() {
		return totalNum;
	}
	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getApplyPersonId() {
		return applyPersonId;
	}
	public void setApplyPersonId(int applyPersonId) {
		this.applyPersonId = applyPersonId;
	}
	public String getApplyPersonName() {
		return applyPersonName;
	}
	public void setApplyPersonName(String applyPersonName) {
		this.applyPersonName = applyPersonName;
	}
	public String getVin() {
		return vin;
	}
	public void setVin(String vin) {
		this.vin = vin;
	}
	public String getUseCustomer() {
		return useCustomer;
	}
	public void setUseCustomer(String useCustomer) {
		this.useCustomer = useCustomer;
	}
	public String getCustomerPhone() {
		return customerPhone;
	}
	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}
	public int getStoreKeeperId() {
		return storeKeeperId;
	}
	public void setStoreKeeperId(int storeKeeperId) {
		this.storeKeeperId = storeKeeperId;
	}
	public String getStoreKeeperName() {
		return storeKeeperName;
	}
	public void setStoreKeeperName(String storeKeeperName) {
		this.storeKeeperName = storeKeeperName;
	}
	public int getDismountPersonId() {
		return dismountPersonId;
	}
	public void setDismountPersonId(int dismountPersonId) {
		this.dismountPersonId = dismountPersonId;
	}
	public String getDismountPersonName() {
		return dismountPersonName;
	}
	public void setDismountPersonName(String dismountPersonName) {
		this.dismountPersonName = dismountPersonName;
	}
	public String getRejectReason_2() {
		return rejectReason_2;
	}
	public void setRejectReason_2(String rejectReason_2) {
		this.rejectReason_2 = rejectReason_2;
	}
	public int getDismountApprovePersonId() {
		return dismountApprovePersonId;
	}
	public void setDismountApprovePersonId(int dismountApprovePersonId) {
		this.dismountApprovePersonId = dismountApprovePersonId;
	}
	public String getDismountApprovePersonName() {
		return dismountApprovePersonName;
	}
	public void setDismountApprovePersonName(String dismountApprovePersonName) {
		this.dismountApprovePersonName = dismountApprovePersonName;
	}
	public String getDismountApproveDate() {
		return dismountApproveDate;
	}
	public void setDismountApproveDate(String dismountApproveDate) {
		this.dismountApproveDate = dismountApproveDate;
	}
	public int getHandlerId() {
		return handlerId;
	}
	public void setHandlerId(int handlerId) {
		this.handlerId = handlerId;
	}
	public String getHandlerName() {
		return handlerName;
	}
	public void setHandlerName(String handlerName) {
		this.handlerName = handlerName;
	}
	public String getOperatePerson_4Name() {
		return operatePerson_4Name;
	}
	public void setOperatePerson_4Name(String operatePerson_4Name) {
		this.operatePerson_4Name = operatePerson_4Name;
	}
	public String getOperateTime_4() {
		return operateTime_4;
	}
	public void setOperateTime_4(String operateTime_4) {
		this.operateTime_4 = operateTime_4;
	}
	public List<FittingBean> getFittingInfos() {
		return fittingInfos;
	}
	public void setFittingInfos(List<FittingBean> fittingInfos) {
		this.fittingInfos = fittingInfos;
	}
	public String getRecoverDate() {
		return recoverDate;
	}
	public void setRecoverDate(String recoverDate) {
		this.recoverDate = recoverDate;
	}
	
	
	
}
