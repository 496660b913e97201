/*
 * Holds one customer's record: contact details, a selection flag, photo metadata and a survey
 * place and time. Every setter stores its argument as given, with no checks or derived values. The
 * no-arg constructor leaves ints at 0, the boolean false and strings null. The eight-argument
 * constructor fills only the core contact fields. The sixteen-argument one fills every field
 * except budget_order_id. The class extends BaseBean and implements Serializable, but declares no
 * serialVersionUID, so the JVM derives one from the class shape, and adding or removing fields
 * changes it.
 */
package com.melrotra.erp.bean.recovery;

import com.melrotra.erp.bean.BaseBean;

import java.io.Serializable;

/**
 * 客户信息 bean
 * 
 */
public class Customer extends BaseBean implements Serializable{

	private int id;// id
	private String customer_name;// 客户名称
	private int customer_id;// 客户编号
	/**
	 * Plain int with no range check. Only the setter and the sixteen-argument constructor set it.
	 */
	private int order_source ; // 订单来源
	private String phone1;// 客户电话1
	private String nation;// 区域
	/**
	 * Neither field-filling constructor sets this, so it stays 0 until setBudget_order_id is
	 * called.
	 */
	private int budget_order_id;
	private String phone2;// 客户电话2
	private String link_man;// 联系人
	/**
	 * Stop flag kept as an int rather than a boolean; any int value is accepted.
	 */
	private int is_stop;// 是否停运
	/**
	 * Read through isSelect, following the boolean getter naming. Starts false unless the
	 * sixteen-argument constructor or setSelect sets it.
	 */
	private boolean select;
	
	/**
	 * These four photo fields, the distance included, are held as text, so no number format or
	 * unit is enforced here.
	 */
	private String group_img_names; // 图片名称
	private String group_img_create_time; // 拍摄时间
	private String group_img_create_place; // 拍摄位置
	private String group_img_line_distance; // 直线距离
	
	/**
	 * Survey place and time are free text and are set only by their setters or the
	 * sixteen-argument constructor.
	 */
	private String survey_address;   //位置
    private String survey_time;   //时间

	/**
	 * Leaves every field at its Java default; callers fill values afterwards through the setters.
	 */
	public Customer() {
	}
	
	public String getGroup_img_names() {
		return group_img_names;
	}

	public void setGroup_img_names(String group_img_names) {
		this.group_img_names = group_img_names;
	}

	public String getGroup_img_create_time() {
		return group_img_create_time;
	}

	public void setGroup_img_create_time(String group_img_create_time) {
		this.group_img_create_time = group_img_create_time;
	}

	public String getGroup_img_create_place() {
		return group_img_create_place;
	}

	public void setGroup_img_create_place(String group_img_create_place) {
		this.group_img_create_place = group_img_create_place;
	}

	public String getGroup_img_line_distance() {
		return group_img_line_distance;
	}

	public void setGroup_img_line_distance(String group_img_line_distance) {
		this.group_img_line_distance = group_img_line_distance;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}

	public int getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(int customer_id) {
		this.customer_id = customer_id;
	}


	public String getPhone1() {
		return phone1;
	}

	public void setPhone1(String phone1) {
		this.phone1 = phone1;
	}

	public String getNation() {
		return nation;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}
	public int getBudget_order_id() {
		return budget_order_id;
	}

	public void setBudget_order_id(int budget_order_id) {
		this.budget_order_id = budget_order_id;
	}


	public String getPhone2() {
		return phone2;
	}

	public void setPhone2(String phone2) {
		this.phone2 = phone2;
	}

	public String getLink_man() {
		return link_man;
	}

	public void setLink_man(String link_man) {
		this.link_man = link_man;
	}

	public int getIs_stop() {
		return is_stop;
	}

	public void setIs_stop(int is_stop) {
		this.is_stop = is_stop;
	}

	/**
	 * Sets only the eight contact fields. order_source, budget_order_id, select, the photo fields
	 * and the survey fields stay at their defaults. Four of the eight arguments are Strings in a
	 * row, so passing phone1 and nation in swapped order still compiles.
	 */
	public Customer(int id, String customer_name, int customer_id,
			String phone1, String nation, String phone2, String link_man,
			int is_stop) {
		super();
		this.id = id;
		this.customer_name = customer_name;
		this.customer_id = customer_id;
		this.phone1 = phone1;
		this.nation = nation;
		this.phone2 = phone2;
		this.link_man = link_man;
		this.is_stop = is_stop;
	}

	public int getOrder_source() {
		return order_source;
	}

	public void setOrder_source(int order_source) {
		this.order_source = order_source;
	}

	public String getSurvey_address() {
		return survey_address;
	}

	public void setSurvey_address(String survey_address) {
		this.survey_address = survey_address;
	}

	public String getSurvey_time() {
		return survey_time;
	}

	public void setSurvey_time(String survey_time) {
		this.survey_time = survey_time;
	}

	/**
	 * Takes all sixteen field values in declaration order, but still leaves budget_order_id at 0.
	 */
	public Customer(int id, String customer_name, int customer_id,
			int order_source, String phone1, String nation, String phone2,
			String link_man, int is_stop, boolean select,
			String group_img_names, String group_img_create_time,
			String group_img_create_place, String group_img_line_distance,
			String survey_address, String survey_time) {
		super();
		this.id = id;
		this.customer_name = customer_name;
		this.customer_id = customer_id;
		this.order_source = order_source;
		this.phone1 = phone1;
		this.nation = nation;
		this.phone2 = phone2;
		this.link_man = link_man;
		this.is_stop = is_stop;
		this.select = select;
		this.group_img_names = group_img_names;
		this.group_img_create_time = group_img_create_time;
		this.group_img_create_place = group_img_create_place;
		this.group_img_line_distance = group_img_line_distance;
		this.survey_address = survey_address;
		this.survey_time = survey_time;
	}
	
	
	
	
}
