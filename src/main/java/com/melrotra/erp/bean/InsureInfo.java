/*
 * Carries one insurance case as a serializable record: system number, handling salesperson,
 * vehicle VIN and plate, purchase and application approval details, the insured and applicant
 * people, three groups of premium, cost and gross-profit figures, and attached images. Nothing
 * here computes or checks values. Each setter stores its argument as given and each getter returns
 * it, so any rule linking the figures has to be kept by whoever fills the object.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;
import java.util.List;

public class InsureInfo implements Serializable {
	
	private String systemNumber;//系统编号
	
	/**
	 * Ids are ints and default to 0 when never set, so an unset handler and an id of 0 look the
	 * same.
	 */
	private int salemanId;//办单经办人id
	
	private String salemanName;//办单经办人姓名
	
	/**
	 * Dates here and below are plain Strings with no parsing or format check. Comparing them as
	 * text only orders them correctly if every writer uses the same zero-padded year-month-day
	 * layout.
	 */
	private String insure_date;//录入日期
	
	private String vin;//vin码

	private String chepaihao;//车牌号
	
	/**
	 * Money and performance figures are float, which keeps about seven significant digits. For
	 * example, 16777217 stored in a float becomes 16777216, and 0.1f is not exactly one tenth, so
	 * sums of many amounts can drift by small fractions.
	 */
	private float performanceApply;// 绩效申请
	
	private String buyInsuranceRejectReason;// 购保驳回原因

	private int buyInsuranceApprovePersonId; // 购保审核人Id

	private String buyInsuranceApprovePersonName; // 购保审核人姓名

	private String buyInsuranceApproveDate; // 购保审核日期
	
	private String insurePersonName; // 被保人

	private String insurePersonIdCard; // 被保人身份证号

	private String insuranceBeneficiaryName; // 投保人

	private String insuranceBeneficiaryIdCard; // 投保人身份证号

	/**
	 * The two approval stages are kept apart. The buyInsurance fields above and the insureApply
	 * fields here each have their own approver id, name, date and reject reason, and setting one
	 * group leaves the other untouched.
	 */
	private int insureApplyApprovePersonId;// 投保申请审核人

	private String insureApplyApprovePersonName; // 投保申请审核姓名

	private String insureApplyApproveDate;// 投保申请审核日期

	private String insureApplyRejectReason; // 投保申请被驳回原因

	// 交强险
	private float jqxInsurePremium; // 保险费用
	private float jqxInsureCost; // 保险成本
	/**
	 * Gross profit is stored, not derived. Setting premium 1000 and cost 800 leaves this at 0
	 * until setJqxInsureGrossProfit(200) is called, and nothing keeps the three values in step
	 * afterwards.
	 */
	private float jqxInsureGrossProfit; // 毛利
	/**
	 * Only one pair of effect and expiry dates exists, stored beside the jqx figures; the ccs and
	 * syx groups have no dates of their own.
	 */
	private String insuranceTakeEffectDate; // 保险生效日期
	private String insuranceExpireDate; // 保险过期日期

	// 承保
	private float ccsInsurePremium; // 保险费用
	private float ccsInsureCost; // 保险成本
	/**
	 * As in the jqx group, premium, cost and gross profit are three independent floats with no
	 * link between them.
	 */
	private float ccsInsureGrossProfit; // 毛利

	// 商业险
	private float syxInsurePremium; // 保险费用
	private float syxInsureCost; // 保险成本
	/**
	 * The same pattern applies here: syxInsureGrossProfit holds whatever was last set, not
	 * syxInsurePremium minus syxInsureCost.
	 */
	private float syxInsureGrossProfit; // 毛利
	
	/**
	 * Null until setInsureImg runs, and the getter returns it unchanged. Callers must check for
	 * null before iterating, unlike MeetingImageBean, whose getter substitutes an empty list.
	 */
	private List<ImageBean> insureImg;
	
	
	public String getSystemNumber() {
		return systemNumber;
	}

	public void setSystemNumber(String systemNumber) {
		this.systemNumber = systemNumber;
	}
	
	public int getSalemanId() {
		return salemanId;
	}

	public void setSalemanId(int salemanId) {
		this.salemanId = salemanId;
	}

	public String getSalemanName() {
		return salemanName;
	}

	public void setSalemanName(String salemanName) {
		this.salemanName = salemanName;
	}

	public String getInsure_date() {
		return insure_date;
	}
	

	public void setInsure_date(String insure_date) {
		this.insure_date = insure_date;
	}

	public String getVin() {
		return vin;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	public String getChepaihao() {
		return chepaihao;
	}

	public void setChepaihao(String chepaihao) {
		this.chepaihao = chepaihao;
	}

	public float getPerformanceApply() {
		return performanceApply;
	}

	public void setPerformanceApply(float performanceApply) {
		this.performanceApply = performanceApply;
	}

	public String getBuyInsuranceRejectReason() {
		return buyInsuranceRejectReason;
	}

	public void setBuyInsuranceRejectReason(String buyInsuranceRejectReason) {
		this.buyInsuranceRejectReason = buyInsuranceRejectReason;
	}

	public int getBuyInsuranceApprovePersonId() {
		return buyInsuranceApprovePersonId;
	}

	public void setBuyInsuranceApprovePersonId(int buyInsuranceApprovePersonId) {
		this.buyInsuranceApprovePersonId = buyInsuranceApprovePersonId;
	}

	public String getBuyInsuranceApprovePersonName() {
		return buyInsuranceApprovePersonName;
	}

	public void setBuyInsuranceApprovePersonName(String buyInsuranceApprovePersonName) {
		this.buyInsuranceApprovePersonName = buyInsuranceApprovePersonName;
	}

	public String getBuyInsuranceApproveDate() {
		return buyInsuranceApproveDate;
	}

	public void setBuyInsuranceApproveDate(String buyInsuranceApproveDate) {
		this.buyInsuranceApproveDate = buyInsuranceApproveDate;
	}

	public String getInsurePersonName() {
		return insurePersonName;
	}

	public void setInsurePersonName(String insurePersonName) {
		this.insurePersonName = insurePersonName;
	}

	public String getInsurePersonIdCard() {
		return insurePersonIdCard;
	}

	public void setInsurePersonIdCard(String insurePersonIdCard) {
		this.insurePersonIdCard = insurePersonIdCard;
	}

	public String getInsuranceBeneficiaryName() {
		return insuranceBeneficiaryName;
	}

	public void setInsuranceBeneficiaryName(String insuranceBeneficiaryName) {
		this.insuranceBeneficiaryName = insuranceBeneficiaryName;
	}

	public String getInsuranceBeneficiaryIdCard() {
		return insuranceBeneficiaryIdCard;
	}

	public void setInsuranceBeneficiaryIdCard(String insuranceBeneficiaryIdCard) {
		this.insuranceBeneficiaryIdCard = insuranceBeneficiaryIdCard;
	}

	public int getInsureApplyApprovePersonId() {
		return insureApplyApprovePersonId;
	}

	public void setInsureApplyApprovePersonId(int insureApplyApprovePersonId) {
		this.insureApplyApprovePersonId = insureApplyApprovePersonId;
	}

	public String getInsureApplyApprovePersonName() {
		return insureApplyApprovePersonName;
	}

	public void setInsureApplyApprovePersonName(String insureApplyApprovePersonName) {
		this.insureApplyApprovePersonName = insureApplyApprovePersonName;
	}

	public String getInsureApplyApproveDate() {
		return insureApplyApproveDate;
	}

	public void setInsureApplyApproveDate(String insureApplyApproveDate) {
		this.insureApplyApproveDate = insureApplyApproveDate;
	}

	public String getInsureApplyRejectReason() {
		return insureApplyRejectReason;
	}

	public void setInsureApplyRejectReason(String insureApplyRejectReason) {
		this.insureApplyRejectReason = insureApplyRejectReason;
	}

	public float getJqxInsurePremium() {
		return jqxInsurePremium;
	}

	public void setJqxInsurePremium(float jqxInsurePremium) {
		this.jqxInsurePremium = jqxInsurePremium;
	}

	public float getJqxInsureCost() {
		return jqxInsureCost;
	}

	public void setJqxInsureCost(float jqxInsureCost) {
		this.jqxInsureCost = jqxInsureCost;
	}

	public float getJqxInsureGrossProfit() {
		return jqxInsureGrossProfit;
	}

	public void setJqxInsureGrossProfit(float jqxInsureGrossProfit) {
		this.jqxInsureGrossProfit = jqxInsureGrossProfit;
	}

	public String getInsuranceTakeEffectDate() {
		return insuranceTakeEffectDate;
	}

	public void setInsuranceTakeEffectDate(String insuranceTakeEffectDate) {
		this.insuranceTakeEffectDate = insuranceTakeEffectDate;
	}

	public String getInsuranceExpireDate() {
		return insuranceExpireDate;
	}

	public void setInsuranceExpireDate(String insuranceExpireDate) {
		this.insuranceExpireDate = insuranceExpireDate;
	}

	public float getCcsInsurePremium() {
		return ccsInsurePremium;
	}

	public void setCcsInsurePremium(float ccsInsurePremium) {
		this.ccsInsurePremium = ccsInsurePremium;
	}

	public float getCcsInsureCost() {
		return ccsInsureCost;
	}

	public void setCcsInsureCost(float ccsInsureCost) {
		this.ccsInsureCost = ccsInsureCost;
	}

	public float getCcsInsureGrossProfit() {
		return ccsInsureGrossProfit;
	}

	public void setCcsInsureGrossProfit(float ccsInsureGrossProfit) {
		this.ccsInsureGrossProfit = ccsInsureGrossProfit;
	}

	public float getSyxInsurePremium() {
		return syxInsurePremium;
	}

	public void setSyxInsurePremium(float syxInsurePremium) {
		this.syxInsurePremium = syxInsurePremium;
	}

	public float getSyxInsureCost() {
		return syxInsureCost;
	}

	public void setSyxInsureCost(float syxInsureCost) {
		this.syxInsureCost = syxInsureCost;
	}

	public float getSyxInsureGrossProfit() {
		return syxInsureGrossProfit;
	}

	public void setSyxInsureGrossProfit(float syxInsureGrossProfit) {
		this.syxInsureGrossProfit = syxInsureGrossProfit;
	}
	

	public List<ImageBean> getInsureImg() {
		return insureImg;
	}

	/**
	 * Stores the caller's list reference, so later changes to that list show through this object,
	 * and changes made through this object show in the caller's list.
	 */
	public void setInsureImg(List<ImageBean> insureImg) {
		this.insureImg = insureImg;
	}

	

}
