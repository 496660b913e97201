/*
 * Groups permission lists by business module, one List<AuthBean> per module, in a serializable
 * bean whose accessors only store and return the lists.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ModuleBean implements Serializable{
	/**
	 * Field names start with an uppercase letter while the accessors imply lowerCamel property
	 * names such as outWorkCenter. A mapper that reads fields directly and one that goes through
	 * getters and setters therefore use different keys for the same list.
	 */
	private List<AuthBean> OutWorkCenter;
	private List<AuthBean> CarXingxiao;//行销中心
	private List<AuthBean> CarSaleCenter;//销售助理
	private List<AuthBean> CarPurchaseCenter;//采购助理
	private List<AuthBean> CarDismountCenter;//拆装助理
	private List<AuthBean> BorrowCarCenter;//借车
	private List<AuthBean> CarLicenseTransport;//牌照管理（运输证）
	private List<AuthBean> CarLicenseMaintain;//牌照管理（维修证明）
	private List<AuthBean> CarLicenseDanger;//牌照管理（运危险品证）
	private List<AuthBean> CarLicenseDriving;//牌照管理（行驶证）
	private List<AuthBean> CarCertificateCenter;//证书管理
	
	/**
	 * Every getter returns the stored list itself, or null when that module was never set, so
	 * callers must check for null before iterating.
	 */
	public List<AuthBean> getOutWorkCenter() {
		return OutWorkCenter;
	}
	/**
	 * The parameter starts lowercase and the field uppercase, so plain assignment without this
	 * reaches the field. Renaming the parameter to match the field would make the assignment set
	 * the parameter to itself.
	 */
	public void setOutWorkCenter(List<AuthBean> outWorkCenter) {
		OutWorkCenter = outWorkCenter;
	}
	public List<AuthBean> getCarXingxiao() {
		return CarXingxiao;
	}
	public void setCarXingxiao(List<AuthBean> carXingxiao) {
		CarXingxiao = carXingxiao;
	}
	public List<AuthBean> getCarSaleCenter() {
		return CarSaleCenter;
	}
	public void setCarSaleCenter(List<AuthBean> carSaleCenter) {
		CarSaleCenter = carSaleCenter;
	}
	public List<AuthBean> getCarPurchaseCenter() {
		return CarPurchaseCenter;
	}
	public void setCarPurchaseCenter(List<AuthBean> carPurchaseCenter) {
		CarPurchaseCenter = carPurchaseCenter;
	}
	public List<AuthBean> getCarDismountCenter() {
		return CarDismountCenter;
	}
	public void setCarDismountCenter(List<AuthBean> carDismountCenter) {
		CarDismountCenter = carDismountCenter;
	}
	public List<AuthBean> getBorrowCarCenter() {
		return BorrowCarCenter;
	}
	public void setBorrowCarCenter(List<AuthBean> borrowCarCenter) {
		BorrowCarCenter = borrowCarCenter;
	}
	public List<AuthBean> getCarLicenseTransport() {
		return CarLicenseTransport;
	}
	public void setCarLicenseTransport(List<AuthBean> carLicenseTransport) {
		CarLicenseTransport = carLicenseTransport;
	}
	public List<AuthBean> getCarLicenseMaintain() {
		return CarLicenseMaintain;
	}
	public void setCarLicenseMaintain(List<AuthBean> carLicenseMaintain) {
		CarLicenseMaintain = carLicenseMaintain;
	}
	public List<AuthBean> getCarLicenseDanger() {
		return CarLicenseDanger;
	}
	public void setCarLicenseDanger(List<AuthBean> carLicenseDanger) {
		CarLicenseDanger = carLicenseDanger;
	}
	public List<AuthBean> getCarLicenseDriving() {
		return CarLicenseDriving;
	}
	public void setCarLicenseDriving(List<AuthBean> carLicenseDriving) {
		CarLicenseDriving = carLicenseDriving;
	}
	public List<AuthBean> getCarCertificateCenter() {
		return CarCertificateCenter;
	}
	/**
	 * Stores the caller's list by reference, as every setter here does, so later edits to that
	 * list are visible through this bean.
	 */
	public void setCarCertificateCenter(List<AuthBean> carCertificateCenter) {
		CarCertificateCenter = carCertificateCenter;
	}
	
	
}
