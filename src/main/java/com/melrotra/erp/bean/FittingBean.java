/*
 * Describes a spare part removed for repair: name, drawing number, count, reason and dates, plus
 * repair, insurance and supplier details and how it is received. It extends ExistingTruckBean and
 * overrides its repair and supplier accessors so that each of them reads and writes a private
 * field declared in this class. The only members with logic are the plain accessors and toString,
 * which prints the part fields alone.
 */
package com.melrotra.erp.bean;

/**
 * 
 * 类的描述: 配件
 * <p/>
 */
public class FittingBean extends ExistingTruckBean {

	/**
	 * A fixed version id for Java serialization. It must change only when the field layout changes
	 * in a way that older serialized data cannot match.
	 */
	private static final long serialVersionUID = 1L;
	private int dismountId;// 维修id
	/**
	 * 配件名称
	 */
	private String productName;
	/**
	 * 图号
	 */
	private String productDrawNumber;

	/**
	 * 数量
	 */
	private int productCount;
	/**
	 * 拆卸事由
	 */
	private String dismountReason;

	/**
	 * 拆卸日期
	 */
	private String piecemealDate;

	/**
	 * 送回日期
	 */
	private String recoverDate;
	
	

	// 维修资质
	 private String  repair_qualification;

	 /**
	  * This override and the ones below store their value in this class's own private field, so
	  * any state the superclass keeps under the same name is not written by these calls.
	  */
	 @Override
	 public String getRepair_qualification() {
		return repair_qualification;
	}

	@Override
	public void setRepair_qualification(String repair_qualification) {
		this.repair_qualification = repair_qualification;
	}

	// 维修工数
	 private int repair_work_number;
	 
	 @Override
	 public int getRepair_work_number() {
		return repair_work_number;
	}

	@Override
	public void setRepair_work_number(int repair_work_number) {
		this.repair_work_number = repair_work_number;
	}

	// 维修用品牌
	 private String repair_brand;
	 
	 @Override
	 public String getRepair_brand() {
		return repair_brand;
	}

	@Override
	public void setRepair_brand(String repair_brand) {
		this.repair_brand = repair_brand;
	}

	// 维修用车
	 private String  repair_car_type;
	 
	 @Override
	 public String getRepair_car_type() {
		return repair_car_type;
	}

	@Override
	public void setRepair_car_type(String repair_car_type) {
		this.repair_car_type = repair_car_type;
	}

	// 指定保险公司
	 private String insurance_company;
	 
	 @Override
	 public String getInsurance_company() {
		return insurance_company;
	}

	@Override
	public void setInsurance_company(String insurance_company) {
		this.insurance_company = insurance_company;
	}

	// 可跑配件品牌
	 private String  run_fitting_brand;
	 
	 @Override
	 public String getRun_fitting_brand() {
		return run_fitting_brand;
	}

	@Override
	public void setRun_fitting_brand(String run_fitting_brand) {
		this.run_fitting_brand = run_fitting_brand;
	}

	// 供应商
	 private String fitting_supplier;
	 
	 @Override
	 public String getFitting_supplier() {
		return fitting_supplier;
	}

	@Override
	public void setFitting_supplier(String fitting_supplier) {
		this.fitting_supplier = fitting_supplier;
	}

	// 供应商扶持率
	 private String   fitting_supplier_odds;
	 
	 @Override
	 public String getFitting_supplier_odds() {
		return fitting_supplier_odds;
	}

	@Override
	public void setFitting_supplier_odds(String fitting_supplier_odds) {
		this.fitting_supplier_odds = fitting_supplier_odds;
	}

	// 备注
	 private String remark;
	 
	/**
	 * The remark is kept in this class's private field like the other overrides, not in any
	 * superclass storage.
	 */
	@Override
	public String getRemark() {
		return remark;
	}

	@Override
	public void setRemark(String remark) {
		this.remark = remark;
	}

	// 1=自提 2=送货
	private int isAcceptance;
	/**
	 * The date is kept as free text with no format check. The int default of 0 for isAcceptance
	 * matches neither documented value, 1 or 2.
	 */
	private String acceptanceDate;
	public int getIsAcceptance() {
		return isAcceptance;
	}

	public void setIsAcceptance(int isAcceptance) {
		this.isAcceptance = isAcceptance;
	}

	public String getAcceptanceDate() {
		return acceptanceDate;
	}

	public void setAcceptanceDate(String acceptanceDate) {
		this.acceptanceDate = acceptanceDate;
	}

	public int getDismountId() {
		return dismountId;
	}

	public void setDismountId(int dismountId) {
		this.dismountId = dismountId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductDrawNumber() {
		return productDrawNumber;
	}

	public void setProductDrawNumber(String productDrawNumber) {
		this.productDrawNumber = productDrawNumber;
	}

	public int getProductCount() {
		return productCount;
	}

	/**
	 * Any int is accepted, including 0 or a negative count.
	 */
	public void setProductCount(int productCount) {
		this.productCount = productCount;
	}

	public String getDismountReason() {
		return dismountReason;
	}

	public void setDismountReason(String dismountReason) {
		this.dismountReason = dismountReason;
	}

	public String getPiecemealDate() {
		return piecemealDate;
	}

	public void setPiecemealDate(String piecemealDate) {
		this.piecemealDate = piecemealDate;
	}

	public String getRecoverDate() {
		return recoverDate;
	}

	public void setRecoverDate(String recoverDate) {
		this.recoverDate = recoverDate;
	}

	/**
	 * Prints only the removal and part fields; the repair, insurance, supplier, acceptance and
	 * inherited fields are left out.
	 */
	@Override
	public String toString() {
		return "FittingBean [dismountId=" + dismountId + ", productName="
				+ productName + ", productDrawNumber=" + productDrawNumber
				+ ", productCount=" + productCount + ", dismountReason="
				+ dismountReason + ", piecemealDate=" + piecemealDate
				+ ", recoverDate=" + recoverDate + "]";
	}

}
