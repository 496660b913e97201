/*
 * Groups a list of Customer objects with a status, a start time, a return time and a distance for
 * one investigation run. The five-argument constructor sets everything except id, and the no-arg
 * constructor leaves all fields null or 0.
 */
package com.melrotra.erp.bean.recovery;

import com.melrotra.erp.bean.BaseBean;

import java.util.List;

public class InvestigationExe extends BaseBean{
	
	/**
	 * Not covered by the five-argument constructor, so it reads 0 until setId is called.
	 */
	private int id;               //客户id
	
	/**
	 * The getter returns the same reference the setter or constructor received, so changes made
	 * through either side show in both. It is null if never set.
	 */
	private List<Customer> customer_info;
	
	private String check_status;	//当前状态

	private String start_time;	//开始时间
	
	private String back_time;	//结束时间
	
	/**
	 * Distance kept as text, so no unit or number format is checked.
	 */
	private String locus_distance;	//行程
	
	public List<Customer> getCustomer_info() {
		return customer_info;
	}

	public void setCustomer_info(List<Customer> customer_info) {
		this.customer_info = customer_info;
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

	public String getLocus_distance() {
		return locus_distance;
	}

	public void setLocus_distance(String locus_distance) {
		this.locus_distance = locus_distance;
	}
   
	public InvestigationExe(List<Customer> customer_info, String check_status,
			String start_time, String back_time, String locus_distance) {
		super();
		this.customer_info = customer_info;
		this.check_status = check_status;
		this.start_time = start_time;
		this.back_time = back_time;
		this.locus_distance = locus_distance;
	}

	/**
	 * Leaves customer_info null, so callers must check before iterating.
	 */
	public InvestigationExe() {
		super();
	}
	
	
}
