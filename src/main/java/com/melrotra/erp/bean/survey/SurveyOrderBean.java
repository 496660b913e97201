/*
 * Holds one application-list entry with an int id, applicant, planned times, check status and
 * approver fields. It also has two groups of approval fields, numbered _2 and _4, each with a
 * person, a time and a reject reason. Every field is set through its setter alone, and until then
 * it stays null or 0.
 */
package com.melrotra.erp.bean.survey;

import com.melrotra.erp.bean.BaseBean;

/**
 * 路演申请List实体类
 *
 */

public class SurveyOrderBean extends BaseBean {

	/**
	 * An int here, while SurveyBean keeps id as a String, so moving values between the two beans
	 * needs a conversion.
	 */
	private int id;
	private String operate_person_name_1;// 申请提交人
	private String plan_outset_time;// 计划出发时间
	private String check_status;// 审批状态
	private String operate_person_name_2;// 审批提交人
	private String operate_time_2;// 审批提交时间
	/**
	 * start_time and plan_outset_time carry the same inline description but are separate fields
	 * that are set independently.
	 */
	private String start_time;// 计划出发时间
	private String back_time;// 计划返回时间
	/**
	 * This bean has only the _2 and _4 reject reasons and no plain reject_reason, which is the
	 * field SurveyAdapter shows in its dialog.
	 */
	private String reject_reason_2;// 驳回理由
	/**
	 * The _4 person, time and reason fields form one more approval group alongside _2; the shown
	 * code does not describe them.
	 */
	private String operate_person_name_4;
	private String operate_time_4;
	private String reject_reason_4;
	

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getOperate_person_name_1() {
		return operate_person_name_1;
	}

	public void setOperate_person_name_1(String operate_person_name_1) {
		this.operate_person_name_1 = operate_person_name_1;
	}

	public String getPlan_outset_time() {
		return plan_outset_time;
	}

	public void setPlan_outset_time(String plan_outset_time) {
		this.plan_outset_time = plan_outset_time;
	}

	public String getCheck_status() {
		return check_status;
	}

	public void setCheck_status(String check_status) {
		this.check_status = check_status;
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

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getBack_time() {
		return back_time;
	}

	public void setBack_time(String back_time) {
		this.back_time = back_time;
	}

	public String getReject_reason_2() {
		return reject_reason_2;
	}

	public void setReject_reason_2(String reject_reason_2) {
		this.reject_reason_2 = reject_reason_2;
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

	public String getReject_reason_4() {
		return reject_reason_4;
	}

	public void setReject_reason_4(String reject_reason_4) {
		this.reject_reason_4 = reject_reason_4;
	}
}
