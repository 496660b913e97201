/*
 * Collects the details of one purchase approval: the buyer's name, nation, phone and address, the
 * vehicle's brand, category and VIN, freight and affiliation terms, money figures, several lists
 * of document image URLs and a linked Contract. Every member is a private field with a getter that
 * returns it and a setter that replaces it, so the class keeps no rules between fields and needs
 * no call order. Money amounts and counts are Strings, so any arithmetic on them needs parsing by
 * the caller.
 */
package com.melrotra.erp.bean.purchase;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it and stops older serialized copies from being read back.
 */
public class PurchaseApprovalDetail implements Serializable {

	/**
	 * The only primitive field; it is 0 until setId runs, while every other field starts as null.
	 */
	private int id;
	private String user_name;
	private String nation;
	private String phone1 ;
	private String address;
	private String brand_name;
	private String category_name;
    private String vin;
	private String operate_person_name_1;
	/**
	 * The time is kept as free text, so nothing here checks its format or ties it to the operator
	 * name above.
	 */
	private String operate_time_1;
	private String freight_type ;
	private String start_time;
	/**
	 * The affiliation fields are separate strings; affiliated_total_fee is stored as given and is
	 * not derived from affiliated_fee, affiliated_years or affiliated_number.
	 */
	private String affiliated_years;
	private String affiliated_number;
	private String affiliated_fee ;
	private String affiliated_total_fee ;
	private String margin;
	private String earnest;
	/**
	 * Each image list is stored by reference: setters keep the caller's list and getters return
	 * that same list, so adding to it later changes this object too, and a null list stays null.
	 */
	private List<String> insurance_order_img_urls;
	private List<String> two_certificate_img_urls;
	private List<String> hazardous_certificate_img_urls;
	private List<String> road_transport_img_urls;
	private List<String> driving_license_img_urls;
	/**
	 * order_amount, have_receipt_money and receivables are independent strings; receivables is not
	 * computed from the other two, so changing one leaves the others as they were.
	 */
	private String order_amount;
	private String have_receipt_money;
	private String receivables;
	/**
	 * Holds one Contract reference rather than a list; serializing this object also serializes it,
	 * which succeeds only if Contract is Serializable.
	 */
	private Contract contract_list ;
	/**
	 * Kept as text like the other money fields; no code here applies it to order_amount.
	 */
	private String discount_amount ;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getNation() {
		return nation;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public String getPhone1() {
		return phone1;
	}

	public void setPhone1(String phone1) {
		this.phone1 = phone1;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBrand_name() {
		return brand_name;
	}

	public void setBrand_name(String brand_name) {
		this.brand_name = brand_name;
	}

	public String getCategory_name() {
		return category_name;
	}

	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getOperate_person_name_1() {
		return operate_person_name_1;
	}

	public void setOperate_person_name_1(String operate_person_name_1) {
		this.operate_person_name_1 = operate_person_name_1;
	}

	public String getOperate_time_1() {
		return operate_time_1;
	}

	public void setOperate_time_1(String operate_time_1) {
		this.operate_time_1 = operate_time_1;
	}

	public String getFreight_type() {
		return freight_type;
	}

	public void setFreight_type(String freight_type) {
		this.freight_type = freight_type;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getAffiliated_years() {
		return affiliated_years;
	}

	public void setAffiliated_years(String affiliated_years) {
		this.affiliated_years = affiliated_years;
	}

	public String getAffiliated_number() {
		return affiliated_number;
	}

	public void setAffiliated_number(String affiliated_number) {
		this.affiliated_number = affiliated_number;
	}

	public String getAffiliated_fee() {
		return affiliated_fee;
	}

	public void setAffiliated_fee(String affiliated_fee) {
		this.affiliated_fee = affiliated_fee;
	}

	public String getAffiliated_total_fee() {
		return affiliated_total_fee;
	}

	public void setAffiliated_total_fee(String affiliated_total_fee) {
		this.affiliated_total_fee = affiliated_total_fee;
	}

	public String getMargin() {
		return margin;
	}

	public void setMargin(String margin) {
		this.margin = margin;
	}

	public String getEarnest() {
		return earnest;
	}

	public void setEarnest(String earnest) {
		this.earnest = earnest;
	}

	public List<String> getInsurance_order_img_urls() {
		return insurance_order_img_urls;
	}

	public void setInsurance_order_img_urls(List<String> insurance_order_img_urls) {
		this.insurance_order_img_urls = insurance_order_img_urls;
	}

	public List<String> getTwo_certificate_img_urls() {
		return two_certificate_img_urls;
	}

	public void setTwo_certificate_img_urls(List<String> two_certificate_img_urls) {
		this.two_certificate_img_urls = two_certificate_img_urls;
	}

	public List<String> getHazardous_certificate_img_urls() {
		return hazardous_certificate_img_urls;
	}

	public void setHazardous_certificate_img_urls(
			List<String> hazardous_certificate_img_urls) {
		this.hazardous_certificate_img_urls = hazardous_certificate_img_urls;
	}

	public List<String> getRoad_transport_img_urls() {
		return road_transport_img_urls;
	}

	public void setRoad_transport_img_urls(List<String> road_transport_img_urls) {
		this.road_transport_img_urls = road_transport_img_urls;
	}

	public List<String> getDriving_license_img_urls() {
		return driving_license_img_urls;
	}

	public void setDriving_license_img_urls(List<String> driving_license_img_urls) {
		this.driving_license_img_urls = driving_license_img_urls;
	}

	public String getOrder_amount() {
		return order_amount;
	}

	public void setOrder_amount(String order_amount) {
		this.order_amount = order_amount;
	}

	public String getHave_receipt_money() {
		return have_receipt_money;
	}

	public void setHave_receipt_money(String have_receipt_money) {
		this.have_receipt_money = have_receipt_money;
	}

	public String getReceivables() {
		return receivables;
	}

	public void setReceivables(String receivables) {
		this.receivables = receivables;
	}

	public Contract getContract_list() {
		return contract_list;
	}

	public void setContract_list(Contract contract_list) {
		this.contract_list = contract_list;
	}

	public String getDiscount_amount() {
		return discount_amount;
	}

	public void setDiscount_amount(String discount_amount) {
		this.discount_amount = discount_amount;
	}

}
