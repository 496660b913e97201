/*
 * Splits amounts and quantities into five age periods, from under three months to over two years.
 * getTotal and getStoreNum add up the five amounts or the five quantities on every call, so both
 * totals follow whatever the period setters last stored.
 */
package com.melrotra.erp.bean.report;

public class FittingTimeBean {

	private double threeMonPer;// 3个月以内的
	private double threeDaoSix ; //3-6个月
	private double sixDaoOneYear ;//6-12个月
	private double oneYearDaoTwoYear ;//1-2年
	private double twoYearNext; //两年以上
	/**
	 * Derived on read; a value given to setTotal is replaced at the next getTotal call.
	 */
	private double total ;
	
	private int threeMonPerNum;// 3个月以内
	private int threeDaoSixNum ; //3-6个月
	private int sixDaoOneYearNum ;//6-12个月
	private int oneYearDaoTwoYearNum ;//1-2年
	private int twoYearNextNum; //两年以上
	/**
	 * Derived in the same way from the five quantity fields, so setStoreNum is replaced at the
	 * next getStoreNum call.
	 */
	private int storeNum ; //各时段数量合计
	
	public int getStoreNum() {
		// Adds the quantities of all five periods; counts of 3, 2, 0, 1 and 4 give 10. The int
		// addition wraps around if the sum passes Integer.MAX_VALUE.
		storeNum = threeMonPerNum + threeDaoSixNum + sixDaoOneYearNum + oneYearDaoTwoYearNum + twoYearNextNum ;
		return storeNum;
	}

	public void setStoreNum(int storeNum) {
		this.storeNum = storeNum;
	}

	public double getTotal() {
		// Adds the five period amounts; 100.0, 50.0, 0, 25.5 and 0 give 175.5.
		total = threeMonPer + threeDaoSix + sixDaoOneYear + oneYearDaoTwoYear + twoYearNext ;
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
	}

	public double getThreeMonPer() {
		return threeMonPer;
	}

	public void setThreeMonPer(double threeMonPer) {
		this.threeMonPer = threeMonPer;
	}

	public int getThreeMonPerNum() {
		return threeMonPerNum;
	}

	public void setThreeMonPerNum(int threeMonPerNum) {
		this.threeMonPerNum = threeMonPerNum;
	}

	public double getThreeDaoSix() {
		return threeDaoSix;
	}

	public void setThreeDaoSix(double threeDaoSix) {
		this.threeDaoSix = threeDaoSix;
	}

	public int getThreeDaoSixNum() {
		return threeDaoSixNum;
	}

	public void setThreeDaoSixNum(int threeDaoSixNum) {
		this.threeDaoSixNum = threeDaoSixNum;
	}

	public double getSixDaoOneYear() {
		return sixDaoOneYear;
	}

	public void setSixDaoOneYear(double sixDaoOneYear) {
		this.sixDaoOneYear = sixDaoOneYear;
	}

	public int getSixDaoOneYearNum() {
		return sixDaoOneYearNum;
	}

	public void setSixDaoOneYearNum(int sixDaoOneYearNum) {
		this.sixDaoOneYearNum = sixDaoOneYearNum;
	}

	public double getOneYearDaoTwoYear() {
		return oneYearDaoTwoYear;
	}

	public void setOneYearDaoTwoYear(double oneYearDaoTwoYear) {
		this.oneYearDaoTwoYear = oneYearDaoTwoYear;
	}

	public int getOneYearDaoTwoYearNum() {
		return oneYearDaoTwoYearNum;
	}

	public void setOneYearDaoTwoYearNum(int oneYearDaoTwoYearNum) {
		this.oneYearDaoTwoYearNum = oneYearDaoTwoYearNum;
	}

	public double getTwoYearNext() {
		return twoYearNext;
	}

	public void setTwoYearNext(double twoYearNext) {
		this.twoYearNext = twoYearNext;
	}

	public int getTwoYearNextNum() {
		return twoYearNextNum;
	}

	public void setTwoYearNextNum(int twoYearNextNum) {
		this.twoYearNextNum = twoYearNextNum;
	}

}
