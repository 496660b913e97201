/*
 * Mutable holder for an id and thirteen int counters, read and written only through matching
 * getters and setters with no logic between them. Its toString prints every field, which makes an
 * instance readable in logs. Every counter starts at 0 and may hold any int, including negatives,
 * and nothing here keeps one counter consistent with another.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

/**
 * 库存Bean
 * 
 * 
 */
public class StockBean implements Serializable {
	/**
	 * With a fixed serialization id, Java serialization does not compute one from the class shape,
	 * so streams written before a field is added still load, with the new field left at its
	 * default.
	 */
	private static final long serialVersionUID = 1L;
	private int id;

	/**
	 * Each counter from here down is stored as set; one that was never set reads 0, the same as a
	 * real count of zero.
	 */
	private int orderApproval;
	private int refitting;
	private int refitStayOnline;
	private int refitOffline;
	private int paichanStayOnline;
	private int chassisOffline;
	private int chassisOnline;
	private int refitOnelie;
	private int zhongzhuanStorehouse; // 中转库房
	private int zhongzhuanStorehouseStay; // 中转库房待入库
	private int dealerNum;
	private int nowStorehouse;
	/**
	 * Not summed from the other counters: if nowStorehouse is 5 and dealerNum is 3, this still
	 * reads 0 until setStorehouseTotal stores a value.
	 */
	private int storehouseTotal;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getOrderApproval() {
		return orderApproval;
	}

	public void setOrderApproval(int orderApproval) {
		this.orderApproval = orderApproval;
	}

	public int getRefitting() {
		return refitting;
	}

	public void setRefitting(int refitting) {
		this.refitting = refitting;
	}

	public int getRefitStayOnline() {
		return refitStayOnline;
	}

	public void setRefitStayOnline(int refitStayOnline) {
		this.refitStayOnline = refitStayOnline;
	}

	public int getRefitOffline() {
		return refitOffline;
	}

	public void setRefitOffline(int refitOffline) {
		this.refitOffline = refitOffline;
	}

	public int getPaichanStayOnline() {
		return paichanStayOnline;
	}

	public void setPaichanStayOnline(int paichanStayOnline) {
		this.paichanStayOnline = paichanStayOnline;
	}

	public int getChassisOffline() {
		return chassisOffline;
	}

	public void setChassisOffline(int chassisOffline) {
		this.chassisOffline = chassisOffline;
	}

	public int getChassisOnline() {
		return chassisOnline;
	}

	public void setChassisOnline(int chassisOnline) {
		this.chassisOnline = chassisOnline;
	}

	public int getRefitOnelie() {
		return refitOnelie;
	}

	public void setRefitOnelie(int refitOnelie) {
		this.refitOnelie = refitOnelie;
	}

	public int getZhongzhuanStorehouse() {
		return zhongzhuanStorehouse;
	}

	public void setZhongzhuanStorehouse(int zhongzhuanStorehouse) {
		this.zhongzhuanStorehouse = zhongzhuanStorehouse;
	}

	public int getZhongzhuanStorehouseStay() {
		return zhongzhuanStorehouseStay;
	}

	public void setZhongzhuanStorehouseStay(int zhongzhuanStorehouseStay) {
		this.zhongzhuanStorehouseStay = zhongzhuanStorehouseStay;
	}

	public int getDealerNum() {
		return dealerNum;
	}

	public void setDealerNum(int dealerNum) {
		this.dealerNum = dealerNum;
	}

	public int getNowStorehouse() {
		return nowStorehouse;
	}

	public void setNowStorehouse(int nowStorehouse) {
		this.nowStorehouse = nowStorehouse;
	}

	public int getStorehouseTotal() {
		return storehouseTotal;
	}

	public void setStorehouseTotal(int storehouseTotal) {
		this.storehouseTotal = storehouseTotal;
	}

	@Override
	public String toString() {
		// Prints all fourteen fields in declaration order as name=value pairs, for example
		// StockBean [id=1, orderApproval=0, ...]; a field added later appears only if it is added
		// to this concatenation too.
		return "StockBean [id=" + id + ", orderApproval=" + orderApproval + ", refitting=" + refitting
				+ ", refitStayOnline=" + refitStayOnline + ", refitOffline=" + refitOffline + ", paichanStayOnline="
				+ paichanStayOnline + ", chassisOffline=" + chassisOffline + ", chassisOnline=" + chassisOnline
				+ ", refitOnelie=" + refitOnelie + ", zhongzhuanStorehouse=" + zhongzhuanStorehouse
				+ ", zhongzhuanStorehouseStay=" + zhongzhuanStorehouseStay + ", dealerNum=" + dealerNum
				+ ", nowStorehouse=" + nowStorehouse + ", storehouseTotal=" + storehouseTotal + "]";
	}

}
