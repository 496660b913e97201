/*
 * Records the connect step of a car loan data application: who did it and when, who approved it
 * and when, a reject reason, and five image lists. The setters keep the caller's list object and
 * the getters return that same object, so a change made through either side is seen by both. No
 * list is created by default, so each getter returns null until its setter has been called. It
 * implements Serializable without a serialVersionUID, and serializing an instance also requires
 * every element of these lists to be serializable.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;
import java.util.List;

public class CarLoanDataApplyBean implements Serializable {
	
    /**
     * Defaults to 0 when unset, as does connectApprovePersonId.
     */
    private int connectPersonId;
    private String connectPersonName;
    private String connectTime;
    private int connectApprovePersonId;
    private String connectApprovePersonName;
    private String connectApproveTime;
    /**
     * Left null unless a caller sets it; nothing here ties it to the approval fields.
     */
    private String connectRejectReason;
	/**
	 * Holds ImageBean items while the four licenseLintiaoImg lists hold MyPhotos, so lists cannot
	 * be moved between these fields without conversion.
	 */
	private List<ImageBean> receiptImg;//收据图片
	/**
	 * The four numbered lists share one type and identical accessors; code that handles all of
	 * them must reach each by its number.
	 */
	private List<MyPhotos> licenseLintiaoImg1;
	private List<MyPhotos> licenseLintiaoImg2;
	private List<MyPhotos> licenseLintiaoImg3;
	private List<MyPhotos> licenseLintiaoImg4;
	

	public List<ImageBean> getReceiptImg() {
		return receiptImg;
	}

	public void setReceiptImg(List<ImageBean> receiptImg) {
		this.receiptImg = receiptImg;
	}

	public List<MyPhotos> getLicenseLintiaoImg1() {
		return licenseLintiaoImg1;
	}

	public void setLicenseLintiaoImg1(List<MyPhotos> licenseLintiaoImg1) {
		this.licenseLintiaoImg1 = licenseLintiaoImg1;
	}

	public List<MyPhotos> getLicenseLintiaoImg2() {
		return licenseLintiaoImg2;
	}

	public void setLicenseLintiaoImg2(List<MyPhotos> licenseLintiaoImg2) {
		this.licenseLintiaoImg2 = licenseLintiaoImg2;
	}

	public List<MyPhotos> getLicenseLintiaoImg3() {
		return licenseLintiaoImg3;
	}

	public void setLicenseLintiaoImg3(List<MyPhotos> licenseLintiaoImg3) {
		this.licenseLintiaoImg3 = licenseLintiaoImg3;
	}

	public List<MyPhotos> getLicenseLintiaoImg4() {
		return licenseLintiaoImg4;
	}

	public void setLicenseLintiaoImg4(List<MyPhotos> licenseLintiaoImg4) {
		this.licenseLintiaoImg4 = licenseLintiaoImg4;
	}

	public int getConnectPersonId() {
		return connectPersonId;
	}

	public void setConnectPersonId(int connectPersonId) {
		this.connectPersonId = connectPersonId;
	}

	public String getConnectPersonName() {
		return connectPersonName;
	}

	public void setConnectPersonName(String connectPersonName) {
		this.connectPersonName = connectPersonName;
	}

	public String getConnectTime() {
		return connectTime;
	}

	public void setConnectTime(String connectTime) {
		this.connectTime = connectTime;
	}

	public int getConnectApprovePersonId() {
		return connectApprovePersonId;
	}

	public void setConnectApprovePersonId(int connectApprovePersonId) {
		this.connectApprovePersonId = connectApprovePersonId;
	}

	public String getConnectApprovePersonName() {
		return connectApprovePersonName;
	}

	public void setConnectApprovePersonName(String connectApprovePersonName) {
		this.connectApprovePersonName = connectApprovePersonName;
	}

	public String getConnectApproveTime() {
		return connectApproveTime;
	}

	public void setConnectApproveTime(String connectApproveTime) {
		this.connectApproveTime = connectApproveTime;
	}

	public String getConnectRejectReason() {
		return connectRejectReason;
	}

	public void setConnectRejectReason(String connectRejectReason) {
		this.connectRejectReason = connectRejectReason;
	}

	
}
