/*
 * Holds one record of an application list, together with its detail, approval and customer fields,
 * mostly as strings. SurveyAdapter reads the applicant name, approver name and time, check status,
 * reject reason and plan_set_off_time from it. Fields numbered _1, _2 and _4 hold separate
 * person/time/reason sets, and only _1 and _2 are described by inline comments. The two
 * constructors fill only the list and approval fields, and everything else starts as null or 0.
 */
package com.melrotra.erp.bean.survey;

import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.recovery.CustomerBaseDataBean;

import java.util.List;

/**
 * 路演申请List实体类
 * 
 */

public class SurveyBean extends BaseBean {
	/**
	 * A fixed string constant that other code can use as a key when it refers to an instance of
	 * this class.
	 */
	public static final String KEY = "surveyBean";

	/**
	 * Held as a String here, while SurveyOrderBean uses an int id, so the two beans cannot share
	 * an id value without conversion.
	 */
	private String id;
	/**
	 * startTime and endTime are separate fields from start_time and back_time further down, and
	 * each pair has its own accessors.
	 */
	private String startTime;// 开始时间
	private String endTime;// 结束时间

	private String operate_person_name_1;// 申请提交人
	private String operate_time_1;// 申请提交时间
	private String operate_person_name_2;// 审批提交人
	private String operate_time_2;// 审批提交时间
	private String operate_person_name_4;
	private String operate_time_4;

	/**
	 * SurveyAdapter compares this value to "YBH" to choose the returned layout and passes it to
	 * ErpUtils.getBitmapByStatus for the status icon.
	 */
	private String check_status;// 审批状态
	/**
	 * This plain reject_reason is the text that SurveyAdapter's return button shows in
	 * RejectDialog; reject_reason_2 and reject_reason_4 are stored apart and are not read there.
	 */
	private String reject_reason;// 审批驳回理由
	private String reject_reason_2;

	private String reject_reason_4;// 审批驳回理由

	private String destination;// 目的地
	private String joiner;// 参与人
	private String plan_set_off_time;// 计划出发时间
	private String plan_return_back_time;// 计划返回时间
	/**
	 * Numeric fields default to 0 when they are not set, so 0 cannot be told apart from a missing
	 * value.
	 */
	private double plan_mileage;// 计划里程
	private double plan_cost;// 车辆费用
	/**
	 * 1 means a vehicle is used and 0 means none, per the inline comment; no other value is
	 * rejected.
	 */
	private int use_car;// 是否用车：1用车，0不用车
	private String license_plate;// 车牌号码，用车时填写
	private String apply_remark;// 备注
	private List<CustomerBaseDataBean> item_customer;// 目标客户客户信息
	/**
	 * A separate field from plan_set_off_time; SurveyAdapter displays plan_set_off_time, not this
	 * one.
	 */
	private String plan_outset_time;// 用车申请计划出发时间
	private int total;// 行程明细总记录条数

	public String getStart_time() {
		return start_time;
	}

	public String getBack_time() {
		return back_time;
	}

	public void setBack_time(String back_time) {
		this.back_time = back_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	/**
	 * These fields are declared after their accessors, which Java allows; the order of declaration
	 * has no effect on behaviour.
	 */
	private String start_time;// 用车申请开始时间
	private String back_time;// 用车申请返回时间

	public List<CustomerBaseDataBean> getItem_customer() {
		return item_customer;
	}

	public void setItem_customer(List<CustomerBaseDataBean> item_customer) {
		this.item_customer = item_customer;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getJoiner() {
		return joiner;
	}

	public void setJoiner(String joiner) {
		this.joiner = joiner;
	}

	public String getPlan_set_off_time() {
		return plan_set_off_time;
	}

	public void setPlan_set_off_time(String plan_set_off_time) {
		this.plan_set_off_time = plan_set_off_time;
	}

	public String getPlan_return_back_time() {
		return plan_return_back_time;
	}

	public void setPlan_return_back_time(String plan_return_back_time) {
		this.plan_return_back_time = plan_return_back_time;
	}

	public double getPlan_mileage() {
		return plan_mileage;
	}

	public void setPlan_mileage(double plan_mileage) {
		this.plan_mileage = plan_mileage;
	}

	public double getPlan_cost() {
		return plan_cost;
	}

	public void setPlan_cost(double plan_cost) {
		this.plan_cost = plan_cost;
	}

	public int getUse_car() {
		return use_car;
	}

	public void setUse_car(int use_car) {
		this.use_car = use_car;
	}

	public String getLicense_plate() {
		return license_plate;
	}

	public void setLicense_plate(String license_plate) {
		this.license_plate = license_plate;
	}

	public String getApply_remark() {
		return apply_remark;
	}

	public void setApply_remark(String apply_remark) {
		this.apply_remark = apply_remark;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getOperate_person_name_1() {
		return operate_person_name_1;
	}

	public void setOperate_person_name_1(String operate_person_name_1) {
		this.operate_person_name_1 = operate_person_name_1;
	}

	public String getOperate_time_1() {
		return operate_time_1;
	}

	public void setOperate_time_1(String operate_time_1) {
		this.operate_time_1 = operate_time_1;
	}

	public String getOperate_person_name_2() {
		return operate_person_name_2;
	}

	public void setOperate_person_name_2(String operate_person_name_2) {
		this.operate_person_name_2 = operate_person_name_2;
	}

	public String getOperate_time_2() {
		return operate_time_2;
	}

	public void setOperate_time_2(String operate_time_2) {
		this.operate_time_2 = operate_time_2;
	}

	public String getCheck_status() {
		return check_status;
	}

	public void setCheck_status(String check_status) {
		this.check_status = check_status;
	}

	public String getReject_reason() {
		return reject_reason;
	}

	/**
	 * Leaves every field null or 0; callers fill the fields through the setters.
	 */
	public SurveyBean() {
		super();
	}

	public String getPlan_outset_time() {
		return plan_outset_time;
	}

	public void setPlan_outset_time(String plan_outset_time) {
		this.plan_outset_time = plan_outset_time;
	}

	public String getOperate_person_name_4() {
		return operate_person_name_4;
	}

	public void setOperate_person_name_4(String operate_person_name_4) {
		this.operate_person_name_4 = operate_person_name_4;
	}

	public String getOperate_time_4() {
		return operate_time_4;
	}

	public void setOperate_time_4(String operate_time_4) {
		this.operate_time_4 = operate_time_4;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public String getReject_reason_4() {
		return reject_reason_4;
	}

	public void setReject_reason_4(String reject_reason_4) {
		this.reject_reason_4 = reject_reason_4;
	}

	public String getReject_reason_2() {
		return reject_reason_2;
	}

	public void setReject_reason_2(String reject_reason_2) {
		this.reject_reason_2 = reject_reason_2;
	}

	public void setReject_reason(String reject_reason) {
		this.reject_reason = reject_reason;
	}

	/**
	 * Fills only the id, the start time, the applicant and the check status; the approver fields
	 * and reject reason stay null, so a "YBH" row built this way shows empty approver text.
	 */
	public SurveyBean(String id, String startTime, String operate_person_name_1, String operate_time_1,
			String check_status) {
		super();
		this.id = id;
		this.startTime = startTime;
		this.operate_person_name_1 = operate_person_name_1;
		this.operate_time_1 = operate_time_1;
		this.check_status = check_status;
	}

	/**
	 * Fills the list and approval fields, including the approver (_2) pair and reject_reason, but
	 * leaves the trip details, the _4 fields and the reason copies unset.
	 */
	public SurveyBean(String id, String startTime, String endTime, String operate_person_name_1, String operate_time_1,
			String operate_person_name_2, String operate_time_2, String check_status, String reject_reason) {
		super();
		this.id = id;
		this.startTime = startTime;
		this.endTime = endTime;
		this.operate_person_name_1 = operate_person_name_1;
		this.operate_time_1 = operate_time_1;
		this.operate_person_name_2 = operate_person_name_2;
		this.operate_time_2 = operate_time_2;
		this.check_status = check_status;
		this.reject_reason = reject_reason;
	}

}
