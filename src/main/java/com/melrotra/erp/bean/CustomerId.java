/*
 * Groups five int ids for a customer and its order in one mutable holder; any id left unset reads
 * as 0, since int fields default to 0 and no setter checks its value.
 */
package com.melrotra.erp.bean;

public class CustomerId {
	private int exploration_customer_id;
	private int wait_id;
	private int customer_id;
	private int order_id;
	private int order_source;
	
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

	public int getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(int customer_id) {
		this.customer_id = customer_id;
	}

	public int getExploration_customer_id() {
		return exploration_customer_id;
	}

	public int getWait_id() {
		return wait_id;
	}

	public void setWait_id(int wait_id) {
		this.wait_id = wait_id;
	}

	public void setExploration_customer_id(int exploration_customer_id) {
		this.exploration_customer_id = exploration_customer_id;
	}
	
	/**
	 * Sets only customer_id; the other four ids stay 0 until their own setters are called.
	 */
	public CustomerId(int customer_id){
		this.customer_id = customer_id;
	}

	public CustomerId(){
		
	}
	
}
