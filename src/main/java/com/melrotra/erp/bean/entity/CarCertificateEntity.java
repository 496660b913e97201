/*
 * Pairs one CarCertificateBean with an int count so a list row can carry both; the bean stays null
 * and totalNum reads 0 until their setters run.
 */
package com.melrotra.erp.bean.entity;

import com.melrotra.erp.bean.CarCertificateBean;
import java.io.Serializable;

/**
 * 合格证交付列表项
 */
public class CarCertificateEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private CarCertificateBean carCertificateInfo;
	private int totalNum;

	public CarCertificateBean getCarCertificateInfo() {
		return carCertificateInfo;
	}

	public void setCarCertificateInfo(CarCertificateBean carCertificateInfo) {
		this.carCertificateInfo = carCertificateInfo;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}
}
