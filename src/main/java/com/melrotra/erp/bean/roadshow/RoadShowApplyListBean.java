/*
 * Carries one road-show or vehicle-use application through approval: planned and actual trip
 * details, approvers and times, attached car or truck records, pictures and participants. Most
 * members are plain accessors. getEndTiem gives a display value for the actual return time,
 * falling back to a placeholder, and toString lists most fields for logs. The bean can also hold a
 * JSON snapshot of itself in curJson, and restoreCurJson rebuilds that snapshot as a separate new
 * instance, so a saved state can be brought back after this one has been edited.
 */
package com.melrotra.erp.bean.roadshow;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.ParticipantBean;
import com.melrotra.erp.utils.HyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡展/出车-审批列表
 *
 */
public class RoadShowApplyListBean extends BaseBean {

    private static final long serialVersionUID = 1L;
    private String check_status;//审批结果
    private String participant;//参与人员
    private String farthest_destination;//最远目的地
    /**
     * Times, distances and costs in this bean are all kept as text and no format is checked here,
     * so comparing or sorting them needs parsing by the caller.
     */
    private String plan_set_off_time;//计划出发时间
    private String plan_return_time;//计划返回时间
    private String way_to; //途经地
    private String plan_mileage;//预计里程
    private String plan_cost_fee;//预计费用
    private String apply_remark;//备注
    private String set_off_time;//实际出发时间
    private String set_end_time;//实际返回时间
    private String total_mileage;//实际 　巡展-里程　车辆使用-公里数
    private String total_cost_time;//实际 　巡展-耗时 车辆使用-时长(小时)
    private String start_position;//出发位置    
    /**
     * Approver name fields are numbered 1, 2 and 4, and time fields only 2 and 4. Each is set on
     * its own, with no link between them.
     */
    private String operate_person_name_1;//审批人
    private String operate_person_name_2;//审批人
    private String operate_person_name_4;//审批人
    private String operate_time_2;//审批时间
    private String operate_time_4;
    private String reject_reason;//拒绝原因
    private String system_number;//数据保存系统编号
    private String applyer;
    private String approver;
    /**
     * Kept apart from plan_set_off_time and set_off_time; no accessor copies one into another.
     */
    private String startTime;
    private String endTime;
    private String anticipateStartTime;
    private String reason;
    private int id;
    private int type;//0：巡展 1：用车
    private int user_id;//申请人id
    private String user_name;//申请人姓名
    
    /**
     * Numeric approval state; check_status is a separate text field, and neither is derived from
     * the other here.
     */
    private int status;//审批状态
    /**
     * A plain stored count; unlike the report beans, getTotal here returns it unchanged.
     */
    private int total;
    
    /**
     * Two company numbers stored independently; neither setter touches the other.
     */
    private int company_code;
    private int company_id;

    /**
     * Both lists stay null until set, unlike the picture and participant lists below, so callers
     * must check them before iterating.
     */
    private List<UseCarBean> message_car;//车辆信息、人员信息
    private List<RoadShowTruckBean> message_show;
    /**
     * The picture lists start out empty, so a new bean can be iterated or added to without a null
     * check; a setter can still put null in their place.
     */
    private List<RoadShowPic> pic_list = new ArrayList<RoadShowPic>();//图片
    private List<RoadShowPic> localPicList = new ArrayList<>();
    /**
     * Typed as ArrayList, so setJoiners accepts only an ArrayList, not any List.
     */
    private ArrayList<ParticipantBean> joiners = new ArrayList<>();


    public String getTotal_cost_time() {
        return total_cost_time;
    }


    public void setTotal_cost_time(String total_cost_time) {
        this.total_cost_time = total_cost_time;
    }


    public String getStart_position() {
        return start_position;
    }


    public void setStart_position(String start_position) {
        this.start_position = start_position;
    }


    public String getTotal_mileage() {
        return total_mileage;
    }


    public void setTotal_mileage(String total_mileage) {
        this.total_mileage = total_mileage;
    }


    public String getSystem_number() {
		return system_number;
	}


	public void setSystem_number(String system_number) {
		this.system_number = system_number;
	}


	public int getId() {
        return id;
    }


    public void setId(int id) {
        this.id = id;
    }


    public String getCheck_status() {
        return check_status;
    }


    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }


    public String getOperate_person_name_1() {
        return operate_person_name_1;
    }


    public void setOperate_person_name_1(String operate_person_name_1) {
        this.operate_person_name_1 = operate_person_name_1;
    }


    public String getPlan_set_off_time() {
        return plan_set_off_time;
    }


    public void setPlan_set_off_time(String plan_set_off_time) {
        this.plan_set_off_time = plan_set_off_time;
    }


    public String getPlan_return_time() {
        return plan_return_time;
    }


    public void setPlan_return_time(String plan_return_time) {
        this.plan_return_time = plan_return_time;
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


    public String getReject_reason() {
        return reject_reason;
    }


    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }


    public int getType() {
        return type;
    }


    public void setType(int type) {
        this.type = type;
    }


    public int getUser_id() {
        return user_id;
    }


    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }


    public String getUser_name() {
        return user_name;
    }


    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }


    public String getParticipant() {
        return participant;
    }


    public void setParticipant(String participant) {
        this.participant = participant;
    }


    public String getFarthest_destination() {
        return farthest_destination;
    }


    public void setFarthest_destination(String farthest_destination) {
        this.farthest_destination = farthest_destination;
    }


    public String getWay_to() {
        return way_to;
    }


    public void setWay_to(String way_to) {
        this.way_to = way_to;
    }


    public String getPlan_mileage() {
        return plan_mileage;
    }


    public void setPlan_mileage(String plan_mileage) {
        this.plan_mileage = plan_mileage;
    }


    public String getPlan_cost_fee() {
        return plan_cost_fee;
    }


    public void setPlan_cost_fee(String plan_cost_fee) {
        this.plan_cost_fee = plan_cost_fee;
    }


    public String getApply_remark() {
        return apply_remark;
    }


    public void setApply_remark(String apply_remark) {
        this.apply_remark = apply_remark;
    }


    public List<UseCarBean> getMessage_car() {
        return message_car;
    }


    public void setMessage_car(List<UseCarBean> message_car) {
        this.message_car = message_car;
    }


    public List<RoadShowTruckBean> getMessage_show() {
        return message_show;
    }


    public void setMessage_show(List<RoadShowTruckBean> message_show) {
        this.message_show = message_show;
    }


    public int getStatus() {
        return status;
    }


    public void setStatus(int status) {
        this.status = status;
    }


    public String getApplyer() {
        return applyer;
    }


    public void setApplyer(String applyer) {
        this.applyer = applyer;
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


    public String getApprover() {
        return approver;
    }


    public void setApprover(String approver) {
        this.approver = approver;
    }


    public String getApproveTime() {
        return approveTime;
    }


    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime;
    }


    public String getAnticipateStartTime() {
        return anticipateStartTime;
    }


    public void setAnticipateStartTime(String anticipateStartTime) {
        this.anticipateStartTime = anticipateStartTime;
    }


    public String getReason() {
        return reason;
    }


    public void setReason(String reason) {
        this.reason = reason;
    }


    /**
     * An ordinary field like the others, even though it is declared among the methods; its
     * accessors sit above.
     */
    private String approveTime;


    public List<RoadShowPic> getPic_list() {
        return pic_list;
    }


    public void setPic_list(List<RoadShowPic> pic_list) {
        this.pic_list = pic_list;
    }


    public String getSet_off_time() {
        return set_off_time;
    }


    public void setSet_off_time(String set_off_time) {
        this.set_off_time = set_off_time;
    }


    public String getSet_end_time() {
        return set_end_time;
    }


    public void setSet_end_time(String set_end_time) {
        this.set_end_time = set_end_time;
    }


    /**
     * Returns the actual return time for display, or "--" when HyUtil.isEmpty reports it empty, so
     * a trip with no recorded return still shows a value. It reads through getSet_end_time, so
     * overriding that getter changes this result too.
     */
    public String getEndTiem() {
        return HyUtil.isEmpty(getSet_end_time()) ? "--" : getSet_end_time();
    }

    
    
    
    
    

    /**
     * Prints most fields for logs, but leaves out operate_person_name_4, operate_time_4, total,
     * company_code, company_id, joiners, localPicList and curJson, so two beans can print the same
     * and still differ in those.
     */
    @Override
    public String toString() {
        return "RoadShowApplyListBean [id=" + id + ",  check_status=" + check_status + ", operate_person_name_1=" + operate_person_name_1 + ", plan_set_off_time=" + plan_set_off_time + ", plan_return_time=" + plan_return_time + ", operate_person_name_2=" + operate_person_name_2 + ", operate_time_2=" + operate_time_2 + ", reject_reason=" + reject_reason + ", status=" + status + ", applyer=" + applyer + ", startTime=" + startTime + ", endTime=" + endTime + ", approver=" + approver + ", approveTime=" + approveTime + ", anticipateStartTime=" + anticipateStartTime + ", reason=" + reason + ", type=" + type + ", user_id=" + user_id + ", user_name=" + user_name + ", participant=" + participant + ", farthest_destination=" + farthest_destination + ", way_to=" + way_to + ", plan_mileage=" + plan_mileage + ", plan_cost_fee=" + plan_cost_fee + ", apply_remark=" + apply_remark + ", set_off_time=" + set_off_time + ", set_end_time=" + set_end_time
        		+ ", message_car=" + message_car + ", message_show=" + message_show + ", pic_list=" + pic_list + ", system_number="
				+ system_number + ", total_cost_time=" + total_cost_time + ", total_mileage=" + total_mileage + ", start_position=" + start_position + "]";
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


	public int getTotal() {
		return total;
	}


	public void setTotal(int total) {
		this.total = total;
	}


	public void setOperate_time_4(String operate_time_4) {
		this.operate_time_4 = operate_time_4;
	}


	public int getCompany_code() {
		return company_code;
	}


	public void setCompany_code(int company_code) {
		this.company_code = company_code;
	}


	public int getCompany_id() {
		return company_id;
	}


	public void setCompany_id(int company_id) {
		this.company_id = company_id;
	}


	public ArrayList<ParticipantBean> getJoiners() {
		return joiners;
	}


	public void setJoiners(ArrayList<ParticipantBean> joiners) {
		this.joiners = joiners;
	}


	/**
	 * 存储本地添加的结果(图片)
	 * @return
	 */
	public List<RoadShowPic> getLocalPicList() {
		// Returns the list object itself, not a copy, so adding through it changes this bean; it
		// is kept apart from pic_list.
		return localPicList;
	}


	public void setLocalPicList(List<RoadShowPic> localPicList) {
		this.localPicList = localPicList;
	}


	/**
	 * 保存当前的状态json
	 */
	private String curJson;


	/**
	 * Only setCurJson writes this field, so restoreCurJson sees exactly the last string passed
	 * there.
	 */
	public String getCurJson() {
		return curJson;
	}


	public void setCurJson(String curJson) {
		this.curJson = curJson;
	}
	
	/**
	 * 恢复curJson状态
	 * @return
	 */
	public RoadShowApplyListBean restoreCurJson() {
		// Parses curJson with fastjson into a new RoadShowApplyListBean. This instance is left as
		// it is, so the caller must use the returned bean. Fields that are missing from the
		// snapshot keep the new bean's defaults, such as the empty picture lists.
		RoadShowApplyListBean bean = JSON.parseObject(curJson, RoadShowApplyListBean.class);
		return bean;
	}


	/**
	 * Constant string key for storing or fetching this bean by name; its value is fixed text and
	 * does not depend on any field.
	 */
	public static final String KEY = "roadShowApplyListBean";
}
