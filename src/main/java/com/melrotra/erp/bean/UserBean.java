/*
 * Holds a person's profile, company data, login credential, menu permissions and current field
 * task as plain fields with getters and setters. verifyUser is the only method with logic: it
 * matches two records by their int id alone and ignores every other field.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息：登录返回的user_info，也用于会员、销售人员、主持人等人员数据
 */
public class UserBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String name;
	private String phone;
	private String address;
	private String nation;
	private String remark;
	/**
	 * score and the company id and code are Strings, while id and legwork_id are ints.
	 */
	private String score;
	private String typeName;
	private String depart_name;
	private String company_id;
	private String company_code;
	private String company_name;
	private String access_token; // 登录凭证
	private String url_host; // H5报表的主机参数
	/**
	 * Held by reference; the list and its Permission items must be serializable for the whole bean
	 * to serialize.
	 */
	private List<Permission> menu_auth; // 菜单权限
	private int legwork_id; // 正在执行的外勤任务id
	private String legwork_type; // 外勤任务业务类型

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getNation() {
		return nation;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getDepart_name() {
		return depart_name;
	}

	public void setDepart_name(String depart_name) {
		this.depart_name = depart_name;
	}

	public String getCompany_id() {
		return company_id;
	}

	public void setCompany_id(String company_id) {
		this.company_id = company_id;
	}

	public String getCompany_code() {
		return company_code;
	}

	public void setCompany_code(String company_code) {
		this.company_code = company_code;
	}

	public String getCompany_name() {
		return company_name;
	}

	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getUrl_host() {
		return url_host;
	}

	public void setUrl_host(String url_host) {
		this.url_host = url_host;
	}

	/**
	 * Returns the stored list itself, so callers that edit it change this user's permissions.
	 */
	public List<Permission> getMenu_auth() {
		return menu_auth;
	}

	public void setMenu_auth(List<Permission> menu_auth) {
		this.menu_auth = menu_auth;
	}

	/**
	 * Reads 0 when no task id was set.
	 */
	public int getLegwork_id() {
		return legwork_id;
	}

	public void setLegwork_id(int legwork_id) {
		this.legwork_id = legwork_id;
	}

	public String getLegwork_type() {
		return legwork_type;
	}

	public void setLegwork_type(String legwork_type) {
		this.legwork_type = legwork_type;
	}

	/**
	 * 是否与给定人员是同一人(id相同)
	 */
	public boolean verifyUser(UserBean user) {
		// Null gives false; otherwise only ids are compared, so two records with different names
		// but id 5 match, and two beans whose ids were never set both hold 0 and also match.
		return user != null && user.getId() == id;
	}
}
