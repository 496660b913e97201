/*
 * Gathers one vehicle pickup request into a single object: customer, overdue figures, travel plan,
 * approval steps and linked records. IDs, counts and money are primitives that default to 0 or
 * 0.0, while times, names and status codes are Strings that default to null. Nested data comes in
 * as lists of customer IDs, vehicles and customer records, plus single loan, overdue-detail and
 * survey-customer objects, each held by reference exactly as set. Only joiners starts non-null,
 * and KEY gives callers one fixed string for storing or looking up an instance.
 */
package com.melrotra.erp.bean.pleasetake;

import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.ParticipantBean;
import com.melrotra.erp.bean.recovery.CustomerBaseDataBean;
import com.melrotra.erp.bean.recovery.LoanInfoBean;
import com.melrotra.erp.bean.recovery.PleasetakeSurveyCustomerBean;
import com.melrotra.erp.bean.roadshow.UseCarBean;

import java.util.ArrayList;
import java.util.List;

public class PleasetakeBean extends BaseBean{
    /**
     * As a public static final String, this is compiled into callers as a constant, so changing
     * its text changes the key every caller uses.
     */
    public static final String KEY="pleasetakeItemBean";

    private String customer_name;//客户姓名
    /**
     * A primitive, so a bean built without setCustomer_id reports 0 rather than null; callers
     * cannot tell an unset ID from an ID of 0.
     */
    private int customer_id;//客户ID
    private int car_id;//车辆ID
    private int overdue_number;//逾期期数
    /**
     * Money is held as double here, unlike the String amounts in LoanInfoDetail, so values such as
     * 0.1 are binary approximations when added.
     */
    private double overdue_money;//逾期金额
    private double penalty;//罚息
    /**
     * Plain int with no range check, so it is 0 when never set, which is outside the listed codes
     * 1 to 3.
     */
    private int clear_status;//结清状态 1 今日已结清 2本月已结清  3未结清
    private String plan_outset_time;//预计出巡时间
    private String plan_return_time;//预计返回时间
    /**
     * Has both an int and a double setter; either way the value is stored as a double.
     */
    private double plan_mileage;//预计里程
    private double plan_cost;//预计费用
    private String destination;//预计目的地
    private String remark;//预计备注
    /**
     * participant is a single String and joiners is a list, and the two are separate, so setting
     * one never updates the other.
     */
    private String participant;//参与人
    /**
     * Starts as an empty ArrayList, so getJoiners can be added to at once; setJoiners replaces the
     * list, and passing null makes the getter return null.
     */
    private ArrayList<ParticipantBean> joiners=new ArrayList<>();//参与人
    private int id;//接车申请ID(进件ID)
    private String operate_person_name_1;//进件发起人
    /**
     * The status codes are kept as text, so they must be compared as strings such as "1", not as
     * ints.
     */
    private String check_status;//进件审核状态 0待审核  1 已审核  2已驳回 3 审核中
    private String operate_person_name_2;//接车安排人
    private String operate_time_2;//接车安排人时间
    private String reject_reason_2;//驳回原因
    /**
     * Defaults to false for every new instance.
     */
    private boolean choose;//是否选中
    private int total;//总派单数
    private String operate_person_name_4;//接车操作人
    private String operate_time_4;//接车完成时间
    private String reject_reason_4;//驳回原因
    private String start_time;//接车时间
    /**
     * startTime and start_time are distinct fields with their own accessors, so a value set
     * through one name is never visible through the other.
     */
    private String startTime;//申请时间
    private String back_time;//返回时间
    /**
     * An int with no check against the listed codes; 0 when never set.
     */
    private int order_source;//订单来源 1 接车计划 2 违章还款接车 3司机还款失败接车
    private int order_id;//订单ID
    private int clear_order_id;//逾期ID
    private String name;//逾期债调状态 1 待债调 2已债调
    private List<CustomerIdBean> customer_ids;//客户身份证数组
    private int wait_id;
    /**
     * loanInfo is a LoanInfoBean and urge_data is a LoanInfoDetail, although both carry the same
     * label; nothing here converts or syncs one into the other.
     */
    private LoanInfoBean loanInfo;//客户贷款信息
    private LoanInfoDetail urge_data;//客户贷款信息
    private List<UseCarBean> car_info;//车辆信息
    private List<CustomerBaseDataBean> customer_infos;//客户基础信息数组
    /**
     * customer_info is a single survey record, separate from the customer_infos list, and each is
     * set on its own.
     */
    private PleasetakeSurveyCustomerBean customer_info;//客户基础信息

    public int getCar_id() {
        return car_id;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    /**
     * Returns null until setCustomer_ids is called, so callers must check before iterating.
     */
    public List<CustomerIdBean> getCustomer_ids() {
        return customer_ids;
    }

    public void setCustomer_ids(List<CustomerIdBean> customer_ids) {
        this.customer_ids = customer_ids;
    }

    public String getParticipant() {
        return participant;
    }

    public void setParticipant(String participant) {
        this.participant = participant;
    }

    public String getPlan_return_time() {
        return plan_return_time;
    }

    public void setPlan_return_time(String plan_return_time) {
        this.plan_return_time = plan_return_time;
    }

    /**
     * The int overload widens its argument to double, so 120 is stored as 120.0; an int argument
     * picks this overload and a double argument picks the next one.
     */
    public void setPlan_mileage(int plan_mileage) {
        this.plan_mileage = plan_mileage;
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

    /**
     * Same widening as the int mileage setter: 300 is stored as 300.0 and getPlan_cost returns
     * that double.
     */
    public void setPlan_cost(int plan_cost) {
        this.plan_cost = plan_cost;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<CustomerBaseDataBean> getCustomer_infos() {
        return customer_infos;
    }

    public void setCustomer_infos(List<CustomerBaseDataBean> customer_infos) {
        this.customer_infos = customer_infos;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * bean.
     */
    public List<UseCarBean> getCar_info() {
        return car_info;
    }

    public void setCar_info(List<UseCarBean> car_info) {
        this.car_info = car_info;
    }

    public LoanInfoBean getLoanInfo() {
        return loanInfo;
    }

    public void setLoanInfo(LoanInfoBean loanInfo) {
        this.loanInfo = loanInfo;
    }

    public PleasetakeSurveyCustomerBean getCustomer_info() {
        return customer_info;
    }

    public void setCustomer_info(PleasetakeSurveyCustomerBean customer_info) {
        this.customer_info = customer_info;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public int getOverdue_number() {
        return overdue_number;
    }

    public void setOverdue_number(int overdue_number) {
        this.overdue_number = overdue_number;
    }

    public double getOverdue_money() {
        return overdue_money;
    }

    public void setOverdue_money(double overdue_money) {
        this.overdue_money = overdue_money;
    }

    public double getPenalty() {
        return penalty;
    }

    public void setPenalty(double penalty) {
        this.penalty = penalty;
    }

    public int getClear_status() {
        return clear_status;
    }

    public void setClear_status(int clear_status) {
        this.clear_status = clear_status;
    }

    public String getPlan_outset_time() {
        return plan_outset_time;
    }

    public void setPlan_outset_time(String plan_outset_time) {
        this.plan_outset_time = plan_outset_time;
    }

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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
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

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getOrder_source() {
        return order_source;
    }

    public void setOrder_source(int order_source) {
        this.order_source = order_source;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getClear_order_id() {
        return clear_order_id;
    }

    public void setClear_order_id(int clear_order_id) {
        this.clear_order_id = clear_order_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


	/**
	 * Returns the live list, not a copy, so adding or removing entries through it changes this
	 * bean's joiners directly.
	 */
	public ArrayList<ParticipantBean> getJoiners() {
		return joiners;
	}

	public void setJoiners(ArrayList<ParticipantBean> joiners) {
		this.joiners = joiners;
	}

    public int getWait_id() {
        return wait_id;
    }

    public void setWait_id(int wait_id) {
        this.wait_id = wait_id;
    }

	/**
	 * Returns null until setUrge_data is called; the object is shared by reference with whoever
	 * set it.
	 */
	public LoanInfoDetail getUrge_data() {
		return urge_data;
	}

	public void setUrge_data(LoanInfoDetail urge_data) {
		this.urge_data = urge_data;
	}
}
