package com.melrotra.erp.newly.bean;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.CustomerBean;
import com.melrotra.erp.bean.ParticipantBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Form record with approval state, trip times, distances, participants and customers; the numeric
 * codes in the field comments come from the form's own flow.
 */
public class SellBean extends BaseBean {
	
	/**
	 * Shared key string under which this bean is passed around.
	 */
	public static final String KEY = "sellBean";
	
	/**
	 * Holds a JSON copy of a bean; restoreCurJson rebuilds a separate SellBean from it.
	 */
	private String curJson;
	
	// company_id
	private int company_id;
	// 单据所属公司
	private int company_code;

	// 主键id
	private int id;
	// 创建人员身份信息
	private int user_id;

	// =0 未提交 =1 已提交待领导审批 =2 审批被驳回 =3 申请通过待行政审核 =4 行政退回申请人 =5 补填询车信息 /
	// =6 派车单生成待放行 /=7 出车 / =8 补填用车信息 =9 领导退回申请人 / =10 异常订单 #17申请取消
	// 表单状态
	private String check_status;
	// 用于记录原流程中表单状态
	private int check_save;

	// 领导id
	private String operate_person_3;
	// 领导名字
	private String operate_person_name_1;
	// 目的地
	private String destination;
	// 预计出发时间
	private String forecast_etd_time;
	// 预计到达时间
	private String forecast_eta_time;
	private String license_plate;

	// 出发时间
	private String start_time;
	// 行政操作时间 2:
	private String operate_time_2;
	// 行政放行时间
	private String operate_time_4;
	// 回厂时间
	private String back_time;

	// 真实里程
	private float true_total_distance;
	// 真实用车时长
	private long true_total_time;

	// 用车类型 1内部 2市公司 4特殊用车申请 ;8 补填用车信息
	private int use_car_type;
	// 预计里程数
	private String forecast_mileage;
	// 预计费用
	private String forecast_cost;

	// 备注
	private String remark;

	// 流水号
	private String system_number;
	// 始发地
	private String start_place;
	// 驳回词
	private String reject_reason;

	// 行政同意驳回理由
	private String reject_reason_2;
	private String reject_reason_4;

	/**
	 * Starts as an empty list, so the getter returns non-null unless the setter is given null.
	 */
	private ArrayList<ParticipantBean> joiners = new ArrayList<ParticipantBean>();

	/**
	 * Same rule as joiners: empty by default, and null only if set to null.
	 */
	private List<CustomerBean> customerBeansList = new ArrayList<CustomerBean>();
	

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public int getId() {
		return id;
	}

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
	 * @param check_status
	 *            the check_status to set
	 */
	public void setCheck_status(String check_status) {
		this.check_status = check_status;
	}

	/**
	 * @return the check_save
	 */
	public int getCheck_save() {
		return check_save;
	}

	/**
	 * @param check_save
	 *            the check_save to set
	 */
	public void setCheck_save(int check_save) {
		this.check_save = check_save;
	}

	/**
	 * @return the operate_person_3
	 */
	public String getOperate_person_3() {
		return operate_person_3;
	}

	/**
	 * @param operate_person_3
	 *            the operate_person_3 to set
	 */
	public void setOperate_person_3(String operate_person_3) {
		this.operate_person_3 = operate_person_3;
	}

	/**
	 * @return the operate_person_name_1
	 */
	public String getOperate_person_name_1() {
		return operate_person_name_1;
	}

	/**
	 * @param operate_person_name_1
	 *            the operate_person_name_1 to set
	 */
	public void setOperate_person_name_1(String operate_person_name_1) {
		this.operate_person_name_1 = operate_person_name_1;
	}

	

	/**
	 * @return the destination
	 */
	public String getDestination() {
		return destination;
	}

	/**
	 * @param destination
	 *            the destination to set
	 */
	public void setDestination(String destination) {
		this.destination = destination;
	}

	/**
	 * @return the forecast_etd_time
	 */
	public String getForecast_etd_time() {
		return forecast_etd_time;
	}

	/**
	 * @param forecast_etd_time
	 *            the forecast_etd_time to set
	 */
	public void setForecast_etd_time(String forecast_etd_time) {
		this.forecast_etd_time = forecast_etd_time;
	}

	/**
	 * @return the forecast_eta_time
	 */
	public String getForecast_eta_time() {
		return forecast_eta_time;
	}

	/**
	 * @param forecast_eta_time
	 *            the forecast_eta_time to set
	 */
	public void setForecast_eta_time(String forecast_eta_time) {
		this.forecast_eta_time = forecast_eta_time;
	}

	/**
	 * @return the use_car_type
	 */
	public int getUse_car_type() {
		return use_car_type;
	}

	/**
	 * @param use_car_type
	 *            the use_car_type to set
	 */
	public void setUse_car_type(int use_car_type) {
		this.use_car_type = use_car_type;
	}

	/**
	 * @return the license_plate
	 */
	public String getLicense_plate() {
		return license_plate;
	}

	/**
	 * @param license_plate
	 *            the license_plate to set
	 */
	public void setLicense_plate(String license_plate) {
		this.license_plate = license_plate;
	}

	/**
	 * @return the forecast_mileage
	 */
	public String getForecast_mileage() {
		return forecast_mileage;
	}

	/**
	 * @param forecast_mileage
	 *            the forecast_mileage to set
	 */
	public void setForecast_mileage(String forecast_mileage) {
		this.forecast_mileage = forecast_mileage;
	}

	/**
	 * @return the forecast_cost
	 */
	public String getForecast_cost() {
		return forecast_cost;
	}

	/**
	 * @param forecast_cost
	 *            the forecast_cost to set
	 */
	public void setForecast_cost(String forecast_cost) {
		this.forecast_cost = forecast_cost;
	}

	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param remark
	 *            the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return the system_number
	 */
	public String getSystem_number() {
		return system_number;
	}

	/**
	 * @param system_number
	 *            the system_number to set
	 */
	public void setSystem_number(String system_number) {
		this.system_number = system_number;
	}

	/**
	 * @return the start_place
	 */
	public String getStart_place() {
		return start_place;
	}

	/**
	 * @param start_place
	 *            the start_place to set
	 */
	public void setStart_place(String start_place) {
		this.start_place = start_place;
	}

	/**
	 * @return the reject_reason
	 */
	public String getReject_reason() {
		return reject_reason;
	}

	/**
	 * @param reject_reason
	 *            the reject_reason to set
	 */
	public void setReject_reason(String reject_reason) {
		this.reject_reason = reject_reason;
	}

	/**
	 * @return the start_time
	 */
	public String getStart_time() {
		return start_time;
	}

	/**
	 * @param start_time
	 *            the start_time to set
	 */
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	/**
	 * @return the back_time
	 */
	public String getBack_time() {
		return back_time;
	}

	/**
	 * @param back_time
	 *            the back_time to set
	 */
	public void setBack_time(String back_time) {
		this.back_time = back_time;
	}

	/**
	 * @return the true_total_time
	 */
	public long getTrue_total_time() {
		return true_total_time;
	}

	/**
	 * @param true_total_time
	 *            the true_total_time to set
	 */
	public void setTrue_total_time(long true_total_time) {
		this.true_total_time = true_total_time;
	}

	/**
	 * @return the true_total_distance
	 */
	public float getTrue_total_distance() {
		return true_total_distance;
	}

	/**
	 * @param true_total_distance
	 *            the true_total_distance to set
	 */
	public void setTrue_total_distance(float true_total_distance) {
		this.true_total_distance = true_total_distance;
	}

	/**
	 * @return the reject_reason_2
	 */
	public String getReject_reason_2() {
		return reject_reason_2;
	}

	/**
	 * @param reject_reason_2
	 *            the reject_reason_2 to set
	 */
	public void setReject_reason_2(String reject_reason_2) {
		this.reject_reason_2 = reject_reason_2;
	}

	/**
	 * @return the operate_person_name_2
	 */
	public String getOperate_person_name_2() {
		return operate_person_name_2;
	}

	/**
	 * @param operate_person_name_2
	 *            the operate_person_name_2 to set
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
	 * @param operate_time_2
	 *            the operate_time_2 to set
	 */
	public void setOperate_time_2(String operate_time_2) {
		this.operate_time_2 = operate_time_2;
	}

	/**
	 * @return the total
	 */
	public int getTotal() {
		return total;
	}

	/**
	 * @param total
	 *            the total to set
	 */
	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * These fields are declared after their getters; Java field order has no effect on access or
	 * defaults.
	 */
	private String operate_person_name_2;
	private String operate_person_name_3;
	private String operate_person_name_4;

	// 总人数
	private int total;

	public String getOperate_person_name_3() {
		return operate_person_name_3;
	}

	public void setOperate_person_name_3(String operate_person_name_3) {
		this.operate_person_name_3 = operate_person_name_3;
	}

	@Override
	public String toString() {
		// The text covers only the fields named here; company_id, company_code, operate_time_4,
		// operate_person_name_4, curJson and both lists do not appear.
		return "SellBean [id=" + id + ", user_id=" + user_id + ", order_status="
				+ ", check_status=" + check_status + ", check_save="
				+ check_save + ", operate_person_3=" + operate_person_3
				+ ", operate_person_name_1=" + operate_person_name_1
				+ ", destination=" + destination + ", forecast_etd_time="
				+ forecast_etd_time + ", forecast_eta_time=" + forecast_eta_time
				+ ", use_car_type=" + use_car_type + ", license_plate="
				+ license_plate + ", forecast_mileage=" + forecast_mileage
				+ ", forecast_cost=" + forecast_cost + ", remark=" + remark
				+ ", system_number=" + system_number + ", start_place="
				+ start_place + ", reject_reason=" + reject_reason
				+ ", start_time=" + start_time + ", back_time=" + back_time
				+ ", true_total_time=" + true_total_time
				+ ", true_total_distance=" + true_total_distance
				+ ", reject_reason_2=" + reject_reason_2
				+ ", operate_person_name_2=" + operate_person_name_2
				+ ", operate_person_name_3=" + operate_person_name_3
				+ ", operate_time_2=" + operate_time_2 + ", total=" + total
				+ ", reject_reason_4=" + reject_reason_4 + "]";
	}

	public String getOperate_person_name_4() {
		return operate_person_name_4;
	}

	public void setOperate_person_name_4(String operate_person_name_4) {
		this.operate_person_name_4 = operate_person_name_4;
	}

	public int getCompany_id() {
		return company_id;
	}

	public void setCompany_id(int company_id) {
		this.company_id = company_id;
	}

	public int getCompany_code() {
		return company_code;
	}

	public void setCompany_code(int company_code) {
		this.company_code = company_code;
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

	/**
	 * Returns the stored list itself, so changes a caller makes to it show up in this bean.
	 */
	public ArrayList<ParticipantBean> getJoiners() {
		return joiners;
	}

	/**
	 * Keeps the list it is given rather than a copy, so later changes to that list affect this
	 * bean.
	 */
	public void setJoiners(ArrayList<ParticipantBean> joiners) {
		this.joiners = joiners;
	}

	public List<CustomerBean> getCustomerBeansList() {
		return customerBeansList;
	}

	/**
	 * Keeps the list it is given; a null argument makes the getter return null.
	 */
	public void setCustomerBeansList(List<CustomerBean> customerBeansList) {
		this.customerBeansList = customerBeansList;
	}


	public String getCurJson() {
		return curJson;
	}

	public void setCurJson(String curJson) {
		this.curJson = curJson;
	}
	
	/**
	 * Parses curJson into a new bean and leaves this one unchanged; a null curJson gives null.
	 */
	public SellBean restoreCurJson(){
		SellBean curSellBean=JSON.parseObject(curJson, SellBean.class);
	    return curSellBean;
	}
	
	

}
