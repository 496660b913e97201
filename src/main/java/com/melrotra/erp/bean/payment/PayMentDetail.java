/*
 * Holds one case record as flat text: vehicle, accident, claim, debt and lawsuit details, customer
 * contact data, and operator name and time pairs with the suffixes 2, 6, 9, 12 and 14. Every field
 * is a String with a plain getter and setter, so amounts and dates are kept exactly as given and
 * nothing here parses, checks or derives them. No constructor is declared, so a new instance
 * starts with every field null until its setter runs. Setters are independent of one another and
 * may be called in any order.
 */
package com.melrotra.erp.bean.payment;

public class PayMentDetail {
	private String brand_name;//品牌名称
	private String category_name;//车辆型号
	private String accident_description ;//事故描述;
	private String claims_deal_result ;//处理结果;
	/**
	 * Kept as text, so any caller that adds or compares this with arrears_money or lawsuit_money
	 * must parse it first, and an unset amount reads as null rather than zero.
	 */
	private String claims_money ;//理赔金额;
	private String arrears_money ;//拖欠金额;
	private String lawsuit_lawyer_name ;//律师姓名;
	private String lawsuit_money ;//胜诉金额;
	/**
	 * The lawsuit date is a String with no format check, so whatever form the caller supplies
	 * comes back unchanged from getLawsuit_date.
	 */
	private String lawsuit_date ;//法庭开庭时间;
	private String lawsuit_fee ;//律师费用;
	private String lawsuit_court ;//法庭;
	/**
	 * big_deal_way and consult_deal_result share the same label but are separate fields with
	 * separate accessors, so setting one never fills the other.
	 */
	private String big_deal_way;//事故结果  big_deal_way
	private String consult_deal_result;//事故结果   consult_deal_result
	private String consult_money;//沟通金额   consult_money
	private String lawsuit_result;//诉讼结果    lawsuit_result
	/**
	 * Nothing here computes this difference from the other amounts; it keeps whatever value was
	 * last passed to setReplace_income_money, or null.
	 */
	private String replace_income_money;//差额    replace_income_money
	
	//辅助信息
	private String car_create_money;//预计赔偿金额 car_create_money
	/**
	 * The car_ and three_ groups are parallel triples of create, own and apply amounts, and none
	 * is derived from another, so keeping a triple consistent is left to whoever sets it.
	 */
	private String car_own_money;//承担金额   car_own_money
	private String car_apply_money;//理论申请金额 car_apply_money
	private String three_create_money;//预计赔偿金额 three_create_money
	private String three_own_money; //承担金额 three_own_money
	private String three_apply_money;//理论申请金额 three_apply_money
	//操作人 和操作时间
	private String operate_person_name_12;
	/**
	 * Each operator name has a time field with the same numeric suffix, and the pair is written by
	 * two separate setters, so a caller updating one must set the other itself to keep them
	 * matched.
	 */
	private String operate_time_12;
	private String operate_person_name_14;
	private String operate_time_14;
	private String customer_name;
	
	/**
	 * This accessor reads a field declared further down the class; Java lets methods refer to
	 * fields anywhere in the body, so moving the declarations does not change behaviour.
	 */
	public String getOperate_time_6() {
		return operate_time_6;
	}
	public void setOperate_time_6(String operate_time_6) {
		this.operate_time_6 = operate_time_6;
	}
	public String getOperate_person_name_6() {
		return operate_person_name_6;
	}
	public void setOperate_person_name_6(String operate_person_name_6) {
		this.operate_person_name_6 = operate_person_name_6;
	}
	/**
	 * The setter for this field sits much lower, after the suffix 14 accessors; the split
	 * placement has no effect on access or default values.
	 */
	private String address ;    // 客户地址
	
	

	
	//理陪债调 接车
	private String operate_person_name_6 ;   //操作人员
	private String operate_time_6 ;     //操作时间
	/**
	 * Stored as given, with no length or character check on the VIN text.
	 */
	private String vin ;         // vin 码
	
	
	//进件的客户信息和截图信息
	
	private String phone;//客户基本信息  电话
	private String nation;//国籍
	/**
	 * Lines marked with # hold survey answers as text, so this yes/no value is whatever string the
	 * caller sends and must be compared as a String, not a boolean.
	 */
	private String is_need_assist;//预计债调 是否有法拍求助   #
	/**
	 * Cost kept as text like the other amounts; null until set.
	 */
	private String predict_cost;//预计债调 预计费用  #
	/**
	 * Holds the picture name only, as text; nothing here loads or checks the image.
	 */
	private String case_pic_name;//预计债调  图片信息  #
	private String case_type;// 事故类型
	private String  accident_location;
	private String  accident_time;
    private String three_hurt;
    /**
     * These two flags are Strings too, so a caller must agree on the exact text used for yes and
     * no.
     */
    private String is_need_police;
    private String is_need_insurse;
    private String insurese_company;
	
	
	public String getVin() {
		return vin;
	}
	public void setVin(String vin) {
		this.vin = vin;
	}
	/**
	 * Reads license_plate, which is declared at the end of the class.
	 */
	public String getLicense_plate() {
		return license_plate;
	}
	public void setLicense_plate(String license_plate) {
		this.license_plate = license_plate;
	}
	public String getOperate_person_name_2() {
		return operate_person_name_2;
	}
	public void setOperate_person_name_2(String operate_person_name_2) {
		this.operate_person_name_2 = operate_person_name_2;
	}
	public String getOperate_time_2() {
		return operate_time_2;
	}
	public void setOperate_time_2(String operate_time_2) {
		this.operate_time_2 = operate_time_2;
	}
	public String getInsurese_company() {
		return insurese_company;
	}
	public void setInsurese_company(String insurese_company) {
		this.insurese_company = insurese_company;
	}
	public String getAccident_location() {
		return accident_location;
	}
	public void setAccident_location(String accident_location) {
		this.accident_location = accident_location;
	}
	public String getAccident_time() {
		return accident_time;
	}
	public void setAccident_time(String accident_time) {
		this.accident_time = accident_time;
	}
	public String getThree_hurt() {
		return three_hurt;
	}
	public void setThree_hurt(String three_hurt) {
		this.three_hurt = three_hurt;
	}
	public String getIs_need_police() {
		return is_need_police;
	}
	public void setIs_need_police(String is_need_police) {
		this.is_need_police = is_need_police;
	}
	public String getIs_need_insurse() {
		return is_need_insurse;
	}
	public void setIs_need_insurse(String is_need_insurse) {
		this.is_need_insurse = is_need_insurse;
	}
	public String getCase_type() {
		return case_type;
	}
	public void setCase_type(String case_type) {
		this.case_type = case_type;
	}
	public String getIs_need_assist() {
		return is_need_assist;
	}
	public void setIs_need_assist(String is_need_assist) {
		this.is_need_assist = is_need_assist;
	}
	public String getPredict_cost() {
		return predict_cost;
	}
	public void setPredict_cost(String predict_cost) {
		this.predict_cost = predict_cost;
	}
	public String getCase_pic_name() {
		return case_pic_name;
	}
	public void setCase_pic_name(String case_pic_name) {
		this.case_pic_name = case_pic_name;
	}
	
	public String getCustomer_name() {
		return customer_name;
	}
	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getNation() {
		return nation;
	}
	public void setNation(String nation) {
		this.nation = nation;
	}
	/**
	 * The matching setAddress comes later in the class, after the operator accessors.
	 */
	public String getAddress() {
		return address;
	}
	public String getOperate_person_name_12() {
		return operate_person_name_12;
	}
	public void setOperate_person_name_12(String operate_person_name_12) {
		this.operate_person_name_12 = operate_person_name_12;
	}
	public String getOperate_time_12() {
		return operate_time_12;
	}
	public void setOperate_time_12(String operate_time_12) {
		this.operate_time_12 = operate_time_12;
	}
	public String getOperate_person_name_14() {
		return operate_person_name_14;
	}
	public void setOperate_person_name_14(String operate_person_name_14) {
		this.operate_person_name_14 = operate_person_name_14;
	}
	public String getOperate_time_14() {
		return operate_time_14;
	}
	public void setOperate_time_14(String operate_time_14) {
		this.operate_time_14 = operate_time_14;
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
	public String getAccident_description() {
		return accident_description;
	}
	public void setAccident_description(String accident_description) {
		this.accident_description = accident_description;
	}
	public String getClaims_deal_result() {
		return claims_deal_result;
	}
	public void setClaims_deal_result(String claims_deal_result) {
		this.claims_deal_result = claims_deal_result;
	}
	public String getClaims_money() {
		return claims_money;
	}
	public void setClaims_money(String claims_money) {
		this.claims_money = claims_money;
	}
	public String getArrears_money() {
		return arrears_money;
	}
	public void setArrears_money(String arrears_money) {
		this.arrears_money = arrears_money;
	}
	public String getLawsuit_lawyer_name() {
		return lawsuit_lawyer_name;
	}
	public void setLawsuit_lawyer_name(String lawsuit_lawyer_name) {
		this.lawsuit_lawyer_name = lawsuit_lawyer_name;
	}
	public String getLawsuit_money() {
		return lawsuit_money;
	}
	public void setLawsuit_money(String lawsuit_money) {
		this.lawsuit_money = lawsuit_money;
	}
	public String getLawsuit_date() {
		return lawsuit_date;
	}
	public void setLawsuit_date(String lawsuit_date) {
		this.lawsuit_date = lawsuit_date;
	}
	public String getLawsuit_fee() {
		return lawsuit_fee;
	}
	public void setLawsuit_fee(String lawsuit_fee) {
		this.lawsuit_fee = lawsuit_fee;
	}
	public String getLawsuit_court() {
		return lawsuit_court;
	}
	public void setLawsuit_court(String lawsuit_court) {
		this.lawsuit_court = lawsuit_court;
	}
	public String getBig_deal_way() {
		return big_deal_way;
	}
	public void setBig_deal_way(String big_deal_way) {
		this.big_deal_way = big_deal_way;
	}
	public String getConsult_deal_result() {
		return consult_deal_result;
	}
	public void setConsult_deal_result(String consult_deal_result) {
		this.consult_deal_result = consult_deal_result;
	}
	public String getConsult_money() {
		return consult_money;
	}
	public void setConsult_money(String consult_money) {
		this.consult_money = consult_money;
	}
	public String getLawsuit_result() {
		return lawsuit_result;
	}
	public void setLawsuit_result(String lawsuit_result) {
		this.lawsuit_result = lawsuit_result;
	}
	public String getReplace_income_money() {
		return replace_income_money;
	}
	public void setReplace_income_money(String replace_income_money) {
		this.replace_income_money = replace_income_money;
	}
	public String getCar_create_money() {
		return car_create_money;
	}
	public void setCar_create_money(String car_create_money) {
		this.car_create_money = car_create_money;
	}
	public String getCar_own_money() {
		return car_own_money;
	}
	public void setCar_own_money(String car_own_money) {
		this.car_own_money = car_own_money;
	}
	public String getCar_apply_money() {
		return car_apply_money;
	}
	public void setCar_apply_money(String car_apply_money) {
		this.car_apply_money = car_apply_money;
	}
	public String getThree_create_money() {
		return three_create_money;
	}
	public void setThree_create_money(String three_create_money) {
		this.three_create_money = three_create_money;
	}
	public String getThree_own_money() {
		return three_own_money;
	}
	public void setThree_own_money(String three_own_money) {
		this.three_own_money = three_own_money;
	}
	public String getThree_apply_money() {
		return three_apply_money;
	}
	public void setThree_apply_money(String three_apply_money) {
		this.three_apply_money = three_apply_money;
	}
	/**
	 * The suffix 9 accessors come before their fields; as with the other forward references, this
	 * is legal and changes nothing at runtime.
	 */
	public String getOperate_person_name_9() {
		return operate_person_name_9;
	}
	public void setOperate_person_name_9(String operate_person_name_9) {
		this.operate_person_name_9 = operate_person_name_9;
	}
	public String getOperate_time_9() {
		return operate_time_9;
	}
	public void setOperate_time_9(String operate_time_9) {
		this.operate_time_9 = operate_time_9;
	}
	private String operate_person_name_9;
	private String operate_time_9;
	
	
	
	private String operate_person_name_2;
	private String operate_time_2;
	/**
	 * Declared last but readable and writable through getLicense_plate and setLicense_plate
	 * earlier in the class.
	 */
	private String license_plate; //车牌号
}
