package com.melrotra.erp.bean.meeting;

import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.ParticipantBean;
import com.melrotra.erp.bean.roadshow.RoadShowTruckBean;
import com.melrotra.erp.bean.roadshow.UseCarBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Meeting record that carries its plan costs, review fields and attached lists. Only joiners and
 * host_id start out as empty lists; every other list stays null until its setter runs.
 */
public class MeetingBean extends BaseBean {

    private int id;
    private int user_id;
    private String system_number;
    private int company_id;
    private int company_code;
    private String meet_type;
    /**
     * A numeric type kept beside the string meet_type; neither field is derived from the other.
     */
    private int type;// 会议类型
    private String start_time;// 开始时间
    private String end_time;// 结束时间
    private String meet_theme;// 会议主题
    private String host_person;// 由谁主持
    private String meet_place;// 会议地点
    private int o_customer_number;// 老客户数
    private int n_customer_number;// 新客户数
    private float plan_meals_cost;// 计划费用：餐费
    private float plan_site_cost;// 计划费用：场地费
    /**
     * The cost fields are floats, so decimal amounts are approximate. For example, 0.1f + 0.2f
     * does not equal 0.3f exactly.
     */
    private float plan_room_cost;// 计划费用
    private float plan_charges_cost;// 计划费用：租赁及其他
    /**
     * Stored on its own and never computed from the four cost fields above. Setting meals to 100
     * and site to 50 leaves this total unchanged until setPlan_all_cost is called.
     */
    private float plan_all_cost;// 计划费用：合计
    private String other_join_people;// 其他参会人员
    private String remark;// 备注
    private String meet_summary;// 会议纪要
    private String check_status;// 审核状态
    private String operate_person_name_1;// 创建人名称
    /**
     * This field and operate_person_name_4 share the same label; they are told apart only by their
     * suffix and are set separately.
     */
    private String operate_person_name_2;// 审核人名称
    private String operate_time_2;// 审核时间
    private String operate_person_name_4;// 审核人名称
    private String operate_time_4;// 审核时间
    private String plan_start_time;// 计划开始时间
    private String plan_end_time;// 计划结束时间

    private String reject_reason;// 否决原因
    /**
     * This list and the two below start out null, so callers must check for null before they
     * iterate.
     */
    private List<UseCarBean> message_car;
    private List<RoadShowTruckBean> message_show;
    private List<MeetingLoadDownImageBean> pic_list;
    /**
     * Kept as a plain number; nothing in this class ties it to the size of any list.
     */
    private int total;
    /**
     * @return the total
     */
    public int getTotal() {
        return total;
    }
    /**
     * @param total the total to set
     */
    public void setTotal(int total) {
        this.total = total;
    }
    /**
     * @return the pic_list
     */
    public List<MeetingLoadDownImageBean> getPic_list() {
        return pic_list;
    }
    /**
     * @param pic_list the pic_list to set
     */
    public void setPic_list(List<MeetingLoadDownImageBean> pic_list) {
        this.pic_list = pic_list;
    }
    /**
     * @return the user_id
     */
    public int getUser_id() {
        return user_id;
    }
    /**
     * @param user_id the user_id to set
     */
    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * @return the system_number
     */
    public String getSystem_number() {
        return system_number;
    }
    /**
     * @param system_number the system_number to set
     */
    public void setSystem_number(String system_number) {
        this.system_number = system_number;
    }
    /**
     * @return the type
     */
    public int getType() {
        return type;
    }
    /**
     * @param type the type to set
     */
    public void setType(int type) {
        this.type = type;
    }
    /**
     * @return the plan_end_time
     */
    public String getPlan_end_time() {
        return plan_end_time;
    }
    /**
     * @param plan_end_time the plan_end_time to set
     */
    public void setPlan_end_time(String plan_end_time) {
        this.plan_end_time = plan_end_time;
    }
    /**
     * @return the meet_theme
     */
    public String getMeet_theme() {
        return meet_theme;
    }
    /**
     * @param meet_theme the meet_theme to set
     */
    public void setMeet_theme(String meet_theme) {
        this.meet_theme = meet_theme;
    }
    /**
     * @return the host_person
     */
    public String getHost_person() {
        return host_person;
    }
    /**
     * @param host_person the host_person to set
     */
    public void setHost_person(String host_person) {
        this.host_person = host_person;
    }
    /**
     * @return the meet_place
     */
    public String getMeet_place() {
        return meet_place;
    }
    /**
     * @param meet_place the meet_place to set
     */
    public void setMeet_place(String meet_place) {
        this.meet_place = meet_place;
    }
    /**
     * @return the o_customer_number
     */
    public int getO_customer_number() {
        return o_customer_number;
    }
    /**
     * @param o_customer_number the o_customer_number to set
     */
    public void setO_customer_number(int o_customer_number) {
        this.o_customer_number = o_customer_number;
    }
    /**
     * @return the n_customer_number
     */
    public int getN_customer_number() {
        return n_customer_number;
    }
    /**
     * @param n_customer_number the n_customer_number to set
     */
    public void setN_customer_number(int n_customer_number) {
        this.n_customer_number = n_customer_number;
    }
    /**
     * @return the plan_meals_cost
     */
    public float getPlan_meals_cost() {
        return plan_meals_cost;
    }
    /**
     * @param plan_meals_cost the plan_meals_cost to set
     */
    public void setPlan_meals_cost(float plan_meals_cost) {
        this.plan_meals_cost = plan_meals_cost;
    }
    /**
     * @return the plan_site_cost
     */
    public float getPlan_site_cost() {
        return plan_site_cost;
    }
    /**
     * @param plan_site_cost the plan_site_cost to set
     */
    public void setPlan_site_cost(float plan_site_cost) {
        this.plan_site_cost = plan_site_cost;
    }
    /**
     * @return the plan_room_cost
     */
    public float getPlan_room_cost() {
        return plan_room_cost;
    }
    /**
     * @param plan_room_cost the plan_room_cost to set
     */
    public void setPlan_room_cost(float plan_room_cost) {
        this.plan_room_cost = plan_room_cost;
    }
    /**
     * @return the plan_charges_cost
     */
    public float getPlan_charges_cost() {
        return plan_charges_cost;
    }
    /**
     * @param plan_charges_cost the plan_charges_cost to set
     */
    public void setPlan_charges_cost(float plan_charges_cost) {
        this.plan_charges_cost = plan_charges_cost;
    }
    /**
     * @return the plan_all_cost
     */
    public float getPlan_all_cost() {
        return plan_all_cost;
    }
    /**
     * @param plan_all_cost the plan_all_cost to set
     */
    public void setPlan_all_cost(float plan_all_cost) {
        this.plan_all_cost = plan_all_cost;
    }
    /**
     * @return the other_join_people
     */
    public String getOther_join_people() {
        return other_join_people;
    }
    /**
     * @param other_join_people the other_join_people to set
     */
    public void setOther_join_people(String other_join_people) {
        this.other_join_people = other_join_people;
    }
    /**
     * @return the remark
     */
    public String getRemark() {
        return remark;
    }
    /**
     * @param remark the remark to set
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
    /**
     * @return the meet_summary
     */
    public String getMeet_summary() {
        return meet_summary;
    }
    /**
     * @param meet_summary the meet_summary to set
     */
    public void setMeet_summary(String meet_summary) {
        this.meet_summary = meet_summary;
    }
    /**
     * @return the message_car
     */
    public List<UseCarBean> getMessage_car() {
        return message_car;
    }
    /**
     * @param message_car the message_car to set
     */
    public void setMessage_car(List<UseCarBean> message_car) {
        this.message_car = message_car;
    }
    /**
     * @return the message_show
     */
    public List<RoadShowTruckBean> getMessage_show() {
        return message_show;
    }
    /**
     * @param message_show the message_show to set
     */
    public void setMessage_show(List<RoadShowTruckBean> message_show) {
        this.message_show = message_show;
    }
    /**
     * @return the id
     */
    public int getId() {
        return id;
    }
    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }
    /**
     * @return the check_status
     */
    public String getCheck_status() {
        return check_status;
    }
    /**
     * @param check_status the check_status to set
     */
    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }
    /**
     * @return the meet_type
     */
    public String getMeet_type() {
        return meet_type;
    }
    /**
     * @param meet_type the meet_type to set
     */
    public void setMeet_type(String meet_type) {
        this.meet_type = meet_type;
    }
    /**
     * @return the operate_person_name_1
     */
    public String getOperate_person_name_1() {
        return operate_person_name_1;
    }
    /**
     * @param operate_person_name_1 the operate_person_name_1 to set
     */
    public void setOperate_person_name_1(String operate_person_name_1) {
        this.operate_person_name_1 = operate_person_name_1;
    }

    public String getPlan_start_time() {
        return plan_start_time;
    }

    public void setPlan_start_time(String plan_start_time) {
        this.plan_start_time = plan_start_time;
    }

    /**
     * @return the operate_person_name_2
     */
    public String getOperate_person_name_2() {
        return operate_person_name_2;
    }
    /**
     * @param operate_person_name_2 the operate_person_name_2 to set
     */
    public void setOperate_person_name_2(String operate_person_name_2) {
        this.operate_person_name_2 = operate_person_name_2;
    }
    /**
     * @return the operate_time_2
     */
    public String getOperate_time_2() {
        return operate_time_2;
    }
    /**
     * @param operate_time_2 the operate_time_2 to set
     */
    public void setOperate_time_2(String operate_time_2) {
        this.operate_time_2 = operate_time_2;
    }
    /**
     * @return the operate_person_name_4
     */
    public String getOperate_person_name_4() {
        return operate_person_name_4;
    }
    /**
     * @param operate_person_name_4 the operate_person_name_4 to set
     */
    public void setOperate_person_name_4(String operate_person_name_4) {
        this.operate_person_name_4 = operate_person_name_4;
    }
    /**
     * @return the operate_time_4
     */
    public String getOperate_time_4() {
        return operate_time_4;
    }
    /**
     * @param operate_time_4 the operate_time_4 to set
     */
    public void setOperate_time_4(String operate_time_4) {
        this.operate_time_4 = operate_time_4;
    }
    /**
     * @return the start_time
     */
    public String getStart_time() {
        return start_time;
    }
    /**
     * @param start_time the start_time to set
     */
    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
    /**
     * @return the end_time
     */
    public String getEnd_time() {
        return end_time;
    }
    /**
     * @param end_time the end_time to set
     */
    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
    /**
     * @return the reject_reason
     */
    public String getReject_reason() {
        return reject_reason;
    }
    /**
     * @param reject_reason the reject_reason to set
     */
    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }
    /**
     * @return the company_id
     */
    public int getCompany_id() {
        return company_id;
    }
    /**
     * @param company_id the company_id to set
     */
    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }
    /**
     * @return the company_code
     */
    public int getCompany_code() {
        return company_code;
    }
    /**
     * @param company_code the company_code to set
     */
    public void setCompany_code(int company_code) {
        this.company_code = company_code;
    }

    private String host_other; // 其他人员姓名

    private String participant;// 参会人员
    /**
     * Starts as an empty list, so getJoiners on a new bean returns an empty list, not null.
     * setJoiners(null) undoes this.
     */
    private ArrayList<ParticipantBean> joiners = new ArrayList<ParticipantBean>(); // 参会人

    /**
     * Holds ParticipantBean entries despite its name. It is kept apart from the host_person string
     * and from host_other.
     */
    private ArrayList<ParticipantBean> host_id = new ArrayList<ParticipantBean>(); //由谁主持

    /**
     * @return the joiners
     */
    public ArrayList<ParticipantBean> getJoiners() {
        // Returns the live list, so callers that add or remove entries change this bean directly.
        return joiners;
    }
    /**
     * @param joiners the joiners to set
     */
    public void setJoiners(ArrayList<ParticipantBean> joiners) {
        this.joiners = joiners;
    }

    /**
     * Replaces the pre-built empty list; passing null makes getHost_id return null.
     */
    public void setHost_id(ArrayList<ParticipantBean> host_id) {
        this.host_id = host_id;
    }

    public ArrayList<ParticipantBean> getHost_id() {
        return host_id;
    }
    /**
     * @return the host_other
     */
    public String getHost_other() {
        return host_other;
    }
    /**
     * @param host_other the host_other to set
     */
    public void setHost_other(String host_other) {
        this.host_other = host_other;
    }
    /**
     * @return the participant
     */
    public String getParticipant() {
        return participant;
    }
    /**
     * @param participant the participant to set
     */
    public void setParticipant(String participant) {
        this.participant = participant;
    }

}
