/*
 * Carries one row of a list of outing records: the id, the operate_person_name_1 and
 * operate_person_name_2 names, the planned departure time, operate_time_2, a check status,
 * reject_reason_2 and a total. It extends BaseBean and only sets and reads fields through plain
 * accessors, with no validation.
 */
package com.melrotra.erp.bean.generalfield;

import com.melrotra.erp.bean.BaseBean;

public class GeneralLegworkListItem1 extends BaseBean{
	private int id;
	private String operate_person_name_1;
	private String plan_outset_time;
	private String operate_person_name_2;
	private String operate_time_2;
	/**
	 * Kept as a String, so any status text is accepted as-is; nothing here maps it to fixed codes.
	 */
	private String check_status;
	private String reject_reason_2;
	/**
	 * Held on each row alongside that row's own fields; as an int it reads 0 when never set, which
	 * cannot be told apart from an explicit zero.
	 */
	private int total;
	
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
	public String getReject_reason_2() {
		return reject_reason_2;
	}
	public void setReject_reason_2(String reject_reason_2) {
		this.reject_reason_2 = reject_reason_2;
	}
	public int getTotal() {
		return total;
	}
	public void setTotal(int total) {
		this.total = total;
	}	
}
