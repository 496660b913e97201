/*
 * Holds one car order's data as plain fields with getters and setters, plus two counts derived
 * from its three single-image slots. Money amounts are floats that start at 0.0f, id and
 * orderStatus start at 0, and every String, list and image starts as null, so an unset number
 * reads the same as a real zero. Times are kept as Strings exactly as given; nothing here parses,
 * checks or orders them. getPicSize and getUploadPicSize read the image slots only through their
 * getters and never look at imgContract.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, writing an instance also writes the imgContract list and the
 * three ImageBean objects, so each of those that is non-null must itself be serializable or the
 * write fails at run time.
 */
public class CarOrderBean implements Serializable{
	private int id;
	private String orderTime;
	/**
	 * Operator data comes in numbered groups of person, name and time; only groups 1 and 3 exist
	 * here, and group 1 keeps just a name and a time with no person field.
	 */
	private String operatePerson_1Name;
	private String operateTime_1;
	private String operatePerson_3;
	private String operatePerson_3Name;
	private String operateTime_3;
	private String connectCarTime;
	/**
	 * Each amount below is a float stored by its setter with no range check, so negative values or
	 * NaN are kept as given.
	 */
	private float maoliPrice;
	private float sellBottomPrice;
	private float operatingPrice;	// 运营费用
	private float sellPrice;
	private float subscription;
	private String specialDemand;
	private float giftMoney;
	private String giftDetail;
	private String contractOperater;
	private String contractOperateTime;
	private int orderStatus;
	/**
	 * setImgContract stores the passed list itself rather than a copy, so later changes to that
	 * list show through getImgContract; null is stored as given.
	 */
	private List<ImageBean> imgContract;
	private float yingshouMoney;
	private float discountMoney;
	private float shishouMoney;
	private float balanceMoney;
	private String connectTime;
	/**
	 * These three image slots are the only inputs to getPicSize and getUploadPicSize; a slot left
	 * null drops out of both counts.
	 */
	private ImageBean articleConnectImg;
	private ImageBean groupPhotoImg;
	private ImageBean carConnectImg;
	private String connectPerson;	// 组长id
	private String connectPersonName;	// 组长姓名
	
	

	public int getOrderStatus() {
		return orderStatus;
	}
	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}
	public String getOperatePerson_3() {
		return operatePerson_3;
	}
	public String getConnectPersonName() {
		return connectPersonName;
	}
	public void setConnectPersonName(String connectPersonName) {
		this.connectPersonName = connectPersonName;
	}
	public String getConnectPerson() {
		return connectPerson;
	}
	public void setConnectPerson(String connectPerson) {
		this.connectPerson = connectPerson;
	}
	public void setOperatePerson_3(String operatePerson_3) {
		this.operatePerson_3 = operatePerson_3;
	}
	public String getOperatePerson_3Name() {
		return operatePerson_3Name;
	}
	public void setOperatePerson_3Name(String operatePerson_3Name) {
		this.operatePerson_3Name = operatePerson_3Name;
	}
	public String getOperateTime_3() {
		return operateTime_3;
	}
	public void setOperateTime_3(String operateTime_3) {
		this.operateTime_3 = operateTime_3;
	}
	public String getContractOperater() {
		return contractOperater;
	}
	public void setContractOperater(String contractOperater) {
		this.contractOperater = contractOperater;
	}
	public String getContractOperateTime() {
		return contractOperateTime;
	}
	public void setContractOperateTime(String contractOperateTime) {
		this.contractOperateTime = contractOperateTime;
	}
	public float getMaoliPrice() {
		return maoliPrice;
	}
	public void setMaoliPrice(float maoliPrice) {
		this.maoliPrice = maoliPrice;
	}
	public float getSellBottomPrice() {
		return sellBottomPrice;
	}
	public void setSellBottomPrice(float sellBottomPrice) {
		this.sellBottomPrice = sellBottomPrice;
	}
	public float getOperatingPrice() {
		return operatingPrice;
	}
	public void setOperatingPrice(float operatingPrice) {
		this.operatingPrice = operatingPrice;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public float getGiftMoney() {
		return giftMoney;
	}
	public void setGiftMoney(float giftMoney) {
		this.giftMoney = giftMoney;
	}
	public String getGiftDetail() {
		return giftDetail;
	}
	public void setGiftDetail(String giftDetail) {
		this.giftDetail = giftDetail;
	}
	public float getSellPrice() {
		return sellPrice;
	}
	public void setSellPrice(float sellPrice) {
		this.sellPrice = sellPrice;
	}
	public String getSpecialDemand() {
		return specialDemand;
	}
	public void setSpecialDemand(String specialDemand) {
		this.specialDemand = specialDemand;
	}
	public float getSubscription() {
		return subscription;
	}
	public void setSubscription(float subscription) {
		this.subscription = subscription;
	}
	public String getOrderTime() {
		return orderTime;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
	public String getConnectCarTime() {
		return connectCarTime;
	}
	public void setConnectCarTime(String connectCarTime) {
		this.connectCarTime = connectCarTime;
	}
	public String getOperatePerson_1Name() {
		return operatePerson_1Name;
	}
	public void setOperatePerson_1Name(String operatePerson_1Name) {
		this.operatePerson_1Name = operatePerson_1Name;
	}
	public String getOperateTime_1() {
		return operateTime_1;
	}
	public void setOperateTime_1(String operateTime_1) {
		this.operateTime_1 = operateTime_1;
	}
	public List<ImageBean> getImgContract() {
		return imgContract;
	}
	public void setImgContract(List<ImageBean> imgContract) {
		this.imgContract = imgContract;
	}
	public float getYingshouMoney() {
		return yingshouMoney;
	}
	public void setYingshouMoney(float yingshouMoney) {
		this.yingshouMoney = yingshouMoney;
	}
	public float getDiscountMoney() {
		return discountMoney;
	}
	public void setDiscountMoney(float discountMoney) {
		this.discountMoney = discountMoney;
	}
	public float getShishouMoney() {
		return shishouMoney;
	}
	public void setShishouMoney(float shishouMoney) {
		this.shishouMoney = shishouMoney;
	}
	public float getBalanceMoney() {
		return balanceMoney;
	}
	public void setBalanceMoney(float balanceMoney) {
		this.balanceMoney = balanceMoney;
	}
	public String getConnectTime() {
		return connectTime;
	}
	public void setConnectTime(String connectTime) {
		this.connectTime = connectTime;
	}
	public ImageBean getArticleConnectImg() {
		return articleConnectImg;
	}
	public void setArticleConnectImg(ImageBean articleConnectImg) {
		this.articleConnectImg = articleConnectImg;
	}
	public ImageBean getGroupPhotoImg() {
		return groupPhotoImg;
	}
	public void setGroupPhotoImg(ImageBean groupPhotoImg) {
		this.groupPhotoImg = groupPhotoImg;
	}
	public ImageBean getCarConnectImg() {
		return carConnectImg;
	}
	public void setCarConnectImg(ImageBean carConnectImg) {
		this.carConnectImg = carConnectImg;
	}
	
	// 全部照片数量
	public int getPicSize(){
		// Counts the image slots that are set, giving 0 to 3; for example with only
		// articleConnectImg and carConnectImg set the result is 2.
		int picSize = 0;
		if(getArticleConnectImg() != null){
			picSize++;
		}
		if(getGroupPhotoImg() != null){
			picSize++;
		}
		if(getCarConnectImg() != null){
			picSize++;
		}
		return picSize;
	}
	
	// 已上传照片数量
	public int getUploadPicSize(){
		// Counts only slots that are set and whose isUpLoad() returns true, so the result never
		// exceeds getPicSize; with articleConnectImg and groupPhotoImg set and only groupPhotoImg
		// uploaded, getPicSize gives 2 and this gives 1.
		int picSize = 0;
		// The null test comes first so isUpLoad() is never called on an empty slot, which would
		// throw a NullPointerException.
		if(getArticleConnectImg() != null && getArticleConnectImg().isUpLoad()){
			picSize++;
		}
		if(getGroupPhotoImg() != null && getGroupPhotoImg().isUpLoad()){
			picSize++;
		}
		if(getCarConnectImg() != null && getCarConnectImg().isUpLoad()){
			picSize++;
		}
		return picSize;
	}
}
