/*
 * Holds one record of thirty fields as a Serializable object, each field reachable through a plain
 * getter and setter with no checks. Unlike the neighbouring beans, it does not extend BaseBean.
 * Two fields start at 1 instead of the type default, and toString prints every field on one line.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

public class SellBean implements Serializable {
	/**
	 * Public constant that this class never reads.
	 */
	public static final String KEY = "SellBean";

	/**
	 * Fixing the serial version at 1 keeps the stream identity stable when fields are added or
	 * removed, so older serialized copies still load. Fields missing from such a stream come back
	 * as type defaults.
	 */
	private static final long serialVersionUID = 1L;

	private int id;
	private int operatePerson_1;
	private int operatePerson_2;
	private String operateTime_2;
	private String systemNumber;
	private String operatePersonName_1;
	private String participant;
	private String destination;
	private String gooffTime;
	private int useCarType;
	private String licensePlate;
	private String returnTime;
	/**
	 * kilometre and fee are floats that default to 0.0, and like the other primitives here they
	 * cannot signal that they were never set.
	 */
	private float kilometre;
	private float fee;
	private String remark;
	private String rejectReason_2;
	/**
	 * isExecuted starts at 1 for objects built with new. Deserialization does not run the field
	 * initializers of a Serializable class, so a stream that lacks this field yields 0 instead.
	 */
	private int isExecuted = 1;
	private int status;
	private String startPlace;
	private int totalNum;
	private String trueStartTime;
	private String trueEndTime;
	/**
	 * trueTotalTime is a long and trueTotalDistance a float, while the start and end times are
	 * strings. Nothing here computes the total from the two times, so the caller must set all
	 * three separately and keep them consistent.
	 */
	private long trueTotalTime;
	private float trueTotalDistance;
	private String infoCollectRejectReason;
	private int userId;
	private String userName;
	private String orderStatus;
	private String operateTime_1;
	/**
	 * typeId also starts at 1 only on construction. A deserialized object whose stream lacks it
	 * gets 0, for the same reason as isExecuted.
	 */
	private int typeId =1;


	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getTrueStartTime() {
		return trueStartTime;
	}

	public void setTrueStartTime(String trueStartTime) {
		this.trueStartTime = trueStartTime;
	}

	public String getTrueEndTime() {
		return trueEndTime;
	}

	public void setTrueEndTime(String trueEndTime) {
		this.trueEndTime = trueEndTime;
	}

	/**
	 * Returns the stored value as is; it is not derived from trueStartTime and trueEndTime.
	 */
	public long getTrueTotalTime() {

		return trueTotalTime;
	}

	public void setTrueTotalTime(long trueTotalTime) {
		this.trueTotalTime = trueTotalTime;
	}

	public float getTrueTotalDistance() {
		return trueTotalDistance;
	}

	public void setTrueTotalDistance(float trueTotalDistance) {
		this.trueTotalDistance = trueTotalDistance;
	}

	public int getId() {
		return id;
	}

	public int getIsExecuted() {
		return isExecuted;
	}

	public void setIsExecuted(int isExecuted) {
		this.isExecuted = isExecuted;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getOperatePerson_1() {
		return operatePerson_1;
	}

	public void setOperatePerson_1(int operatePerson_1) {
		this.operatePerson_1 = operatePerson_1;
	}

	public String getSystemNumber() {
		return systemNumber;
	}

	public void setSystemNumber(String systemNumber) {
		this.systemNumber = systemNumber;
	}

	public String getOperatePersonName_1() {
		return operatePersonName_1;
	}

	public void setOperatePersonName_1(String operatePersonName_1) {
		this.operatePersonName_1 = operatePersonName_1;
	}

	public String getParticipant() {
		return participant;
	}

	public void setParticipant(String participant) {
		this.participant = participant;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getGooffTime() {
		return gooffTime;
	}

	public void setGooffTime(String gooffTime) {
		this.gooffTime = gooffTime;
	}

	public int getUseCarType() {
		return useCarType;
	}

	public void setUseCarType(int useCarType) {
		this.useCarType = useCarType;
	}

	public String getLicensePlate() {
		return licensePlate;
	}

	public void setLicensePlate(String licensePlate) {
		this.licensePlate = licensePlate;
	}

	public String getReturnTime() {
		return returnTime;
	}

	public void setReturnTime(String returnTime) {
		this.returnTime = returnTime;
	}

	public float getKilometre() {
		return kilometre;
	}

	public void setKilometre(float kilometre) {
		this.kilometre = kilometre;
	}

	public float getFee() {
		return fee;
	}

	public void setFee(float fee) {
		this.fee = fee;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getStartPlace() {
		return startPlace;
	}

	public void setStartPlace(String startPlace) {
		this.startPlace = startPlace;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	public String getInfoCollectRejectReason() {
		return infoCollectRejectReason;
	}

	public void setInfoCollectRejectReason(String infoCollectRejectReason) {
		this.infoCollectRejectReason = infoCollectRejectReason;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}


	public String getOperateTime_1() {
		return operateTime_1;
	}

	public void setOperateTime_1(String operateTime_1) {
		this.operateTime_1 = operateTime_1;
	}

	public String getRejectReason_2() {
		return rejectReason_2;
	}

	public void setRejectReason_2(String rejectReason_2) {
		this.rejectReason_2 = rejectReason_2;
	}

	public int getOperatePerson_2() {
		return operatePerson_2;
	}

	public void setOperatePerson_2(int operatePerson_2) {
		this.operatePerson_2 = operatePerson_2;
	}

	public String getOperateTime_2() {
		return operateTime_2;
	}

	public void setOperateTime_2(String operateTime_2) {
		this.operateTime_2 = operateTime_2;
	}

	@Override
	public String toString() {
		// Concatenates all thirty fields in a fixed order that differs from declaration order.
		// Null strings appear as the text null, and floats go through Float.toString, so values of
		// 1e7 or more print in exponent form; for example, 12345678.0 prints as 1.2345678E7.
		return "SellBean [id=" + id + ", operatePerson_1=" + operatePerson_1
				+ ", operateTime_1=" + operateTime_1 + ", systemNumber="
				+ systemNumber + ", operatePersonName_1="
				+ operatePersonName_1 + ", participant=" + participant
				+ ", destination=" + destination + ", gooffTime=" + gooffTime
				+ ", useCarType=" + useCarType + ", licensePlate="
				+ licensePlate + ", returnTime=" + returnTime + ", kilometre="
				+ kilometre + ", fee=" + fee + ", remark=" + remark
				+ ", rejectReason_2=" + rejectReason_2 + ", operatePerson_2="
				+ operatePerson_2 + ", operateTime_2=" + operateTime_2
				+ ", isExecuted=" + isExecuted + ", status=" + status
				+ ", startPlace=" + startPlace + ", totalNum=" + totalNum
				+ ", trueStartTime=" + trueStartTime + ", trueEndTime="
				+ trueEndTime + ", trueTotalTime=" + trueTotalTime
				+ ", trueTotalDistance=" + trueTotalDistance
				+ ", infoCollectRejectReason=" + infoCollectRejectReason
				+ ", userId=" + userId + ", userName=" + userName
				+ ", orderStatus=" + orderStatus + ", typeId=" + typeId + "]";
	}
}
