/*
 * Holds the details of a vehicle a customer intends to buy, on top of the fields inherited from
 * ExpectTruckBaseBean: fees and deposits, rates, size and engine data, insurance choices, and
 * payment or loan terms. Every member is a plain getter or setter, with no validation and no
 * computation. Related values such as price, down payment ratio, down payment and monthly
 * repayment are stored independently, so a caller must set each one. Two fields start at 1 rather
 * than 0, so a new instance already counts as a loan purchase paid by down payment.
 */
package com.melrotra.erp.bean;

/**
 * 意向车辆
 * 
 */
public class ExpectTruckBean extends ExpectTruckBaseBean {

	/**
	 * An int count that defaults to 0, so a bean that never had it set cannot be told apart from
	 * one set to 0.
	 */
	private int h_car_affiliated_limit;// ''联保债券限制数''
	/**
	 * Kept beside the brand name in h_car_band; the two are set separately and nothing here keeps
	 * them in agreement.
	 */
	private int h_car_band_id;// 品牌id
	/**
	 * The money fields from here on are doubles, so sums of them can carry binary rounding, such
	 * as 0.1 + 0.2 giving 0.30000000000000004. Negative amounts are accepted.
	 */
	private double h_car_affiliated_fee;// 联保债券服务费
	private double h_car_safety_bail;// ''保证金''
	private double h_car_renew_bail;// ''续保保证金''
	private double h_car_audit;// ''验车费''
	private double h_car_audit_license;// ''上牌费''
	private double h_car_tow_maintain_fee;// ''行驶补救费''
	private double h_car_other_fee;// ''其他费用''
	/**
	 * Rates are held as text, not numbers. This class never parses them, and they stay null until
	 * set, so callers must parse them and handle null before doing any arithmetic.
	 */
	private String h_car_affiliated_odds;// ''正联保率''
	private String h_car_affiliated_inferior;// ''副联保率''
	private double h_car_rent;// ''公司租金''
	private String h_car_band;// ''车辆品牌''
	private String h_car_type_name;// ''车辆型号''
	private String h_car_category_name;// ''车辆种类''
	/**
	 * Quantity is a String, so any text, including non-numeric text, is accepted and must be
	 * parsed by the caller.
	 */
	private String h_car_quantity;// ''数量''
	/**
	 * Size values are floats with no unit fixed by this class; the default is 0 until set.
	 */
	private float h_car_carton_size_length;// ''车辆长度''
	private float h_car_carton_size_width;// ''车辆宽度''
	private float h_car_carton_size_height;// ''车辆高度''
	private String h_car_drive;// ''驱动模式''
	/**
	 * The price is a float while the fees are doubles, so a large price loses cents. For example,
	 * 1234567.89f is stored as 1234567.875.
	 */
	private float h_car_price;// ''车辆报价''
	private int h_car_power;// ''发动机功率''
	private String h_car_cab_type;// ''驾驶室型号''
	/**
	 * The ratio is text like the other rates, and it is not linked to h_car_down_payment; changing
	 * one leaves the other unchanged.
	 */
	private String h_car_down_payment_ratio;// ''首付比''
	private int h_car_overrun_points;// ''逾期扣分标准''
	/**
	 * Defaults to 1, so a freshly built bean is treated as a loan until the setter is given 0.
	 * Values other than 0 and 1 are not rejected.
	 */
	private int h_car_is_loan = 1; // 联保货款 1=是 0=否
	/**
	 * Weight has no unit fixed here and defaults to 0 when it was never set.
	 */
	private float h_car_weight;
	private String h_car_speed;//车速
	private float h_car_oil_consumption;//油耗
	/**
	 * Purchase time is free text; no date format is parsed or checked.
	 */
	private String h_car_predict_buy_time;// 预计购买时间
	private String h_car_special_request;// 特别要求
	private String h_car_speed_ratio;//车速比
	private String h_car_road_transport;//道路运输证
	

	/**
	 * Numeric ids for the model and the category, kept beside the name fields h_car_type_name and
	 * h_car_category_name. Each id and its name are set separately.
	 */
	private int h_car_type_id;// ''车辆型号id''
	private int h_car_category_id;// ''车辆种类id''
	private String h_car_jqx_company;// ''交强险保险公司''
	private String h_car_syx_company;// ''商业险保险公司''
	/**
	 * The insurance fields are free text and may be null; nothing requires them to be filled
	 * together.
	 */
	private String h_car_insurance_type;// ''货运保险类型''
	private String h_car_insure_company;// ''保险公司''
	private String h_car_insure_adivce;// ''保险建议''
	
	private String h_car_teamwork_odds;//协力厂扶持率
	private String h_car_remark;//备注

	/**
	 * Defaults to 1, so a new bean means down payment unless it is set to 2. Any other int is
	 * stored as given.
	 */
	private int h_car_pay_way = 1;// 付款方式 1=首付 2=全款
	/**
	 * Loan rates are text like the other rates. They are meaningful only together with a loan
	 * choice, but this class does not enforce that.
	 */
	private String h_car_loan_odds;// ''贷款正联保率''
	private String h_car_loan_inferior;// ''贷款副联保率''
	private String h_car_loan_rate;// ''贷款利率''
	/**
	 * Down payment and monthly repayment are stored values, not computed from price, ratio or loan
	 * rate, so they can disagree with those fields.
	 */
	private double h_car_down_payment;// ''首付金额''
	private double h_month_repayment;// ''月还款金额''
	/**
	 * An int limit with no stated unit; it defaults to 0.
	 */
	private int h_car_loan_limit;
 

	public int getH_car_affiliated_limit() {
		return h_car_affiliated_limit;
	}

	public void setH_car_affiliated_limit(int h_car_affiliated_limit) {
		this.h_car_affiliated_limit = h_car_affiliated_limit;
	}

	public int getH_car_band_id() {
		return h_car_band_id;
	}

	public void setH_car_band_id(int h_car_band_id) {
		this.h_car_band_id = h_car_band_id;
	}

	public double getH_car_affiliated_fee() {
		return h_car_affiliated_fee;
	}

	public void setH_car_affiliated_fee(double h_car_affiliated_fee) {
		this.h_car_affiliated_fee = h_car_affiliated_fee;
	}

	public double getH_car_safety_bail() {
		return h_car_safety_bail;
	}

	public void setH_car_safety_bail(double h_car_safety_bail) {
		this.h_car_safety_bail = h_car_safety_bail;
	}

	public double getH_car_renew_bail() {
		return h_car_renew_bail;
	}

	public void setH_car_renew_bail(double h_car_renew_bail) {
		this.h_car_renew_bail = h_car_renew_bail;
	}

	public double getH_car_audit() {
		return h_car_audit;
	}

	public void setH_car_audit(double h_car_audit) {
		this.h_car_audit = h_car_audit;
	}

	public double getH_car_audit_license() {
		return h_car_audit_license;
	}

	public void setH_car_audit_license(double h_car_audit_license) {
		this.h_car_audit_license = h_car_audit_license;
	}

	public double getH_car_tow_maintain_fee() {
		return h_car_tow_maintain_fee;
	}

	public void setH_car_tow_maintain_fee(double h_car_tow_maintain_fee) {
		this.h_car_tow_maintain_fee = h_car_tow_maintain_fee;
	}

	public double getH_car_other_fee() {
		return h_car_other_fee;
	}

	public void setH_car_other_fee(double h_car_other_fee) {
		this.h_car_other_fee = h_car_other_fee;
	}

	public String getH_car_affiliated_odds() {
		return h_car_affiliated_odds;
	}

	public void setH_car_affiliated_odds(String h_car_affiliated_odds) {
		this.h_car_affiliated_odds = h_car_affiliated_odds;
	}

	public String getH_car_affiliated_inferior() {
		return h_car_affiliated_inferior;
	}

	public void setH_car_affiliated_inferior(String h_car_affiliated_inferior) {
		this.h_car_affiliated_inferior = h_car_affiliated_inferior;
	}

	public double getH_car_rent() {
		return h_car_rent;
	}

	public void setH_car_rent(double h_car_rent) {
		this.h_car_rent = h_car_rent;
	}

	public String getH_car_band() {
		return h_car_band;
	}

	public void setH_car_band(String h_car_band) {
		this.h_car_band = h_car_band;
	}

	public String getH_car_type_name() {
		return h_car_type_name;
	}

	public void setH_car_type_name(String h_car_type_name) {
		this.h_car_type_name = h_car_type_name;
	}

	public String getH_car_category_name() {
		return h_car_category_name;
	}

	public void setH_car_category_name(String h_car_category_name) {
		this.h_car_category_name = h_car_category_name;
	}

	public String getH_car_quantity() {
		return h_car_quantity;
	}

	public void setH_car_quantity(String h_car_quantity) {
		this.h_car_quantity = h_car_quantity;
	}

	public float getH_car_carton_size_length() {
		return h_car_carton_size_length;
	}

	public void setH_car_carton_size_length(float h_car_carton_size_length) {
		this.h_car_carton_size_length = h_car_carton_size_length;
	}

	public float getH_car_carton_size_width() {
		return h_car_carton_size_width;
	}

	public void setH_car_carton_size_width(float h_car_carton_size_width) {
		this.h_car_carton_size_width = h_car_carton_size_width;
	}

	public float getH_car_carton_size_height() {
		return h_car_carton_size_height;
	}

	public void setH_car_carton_size_height(float h_car_carton_size_height) {
		this.h_car_carton_size_height = h_car_carton_size_height;
	}

	public String getH_car_drive() {
		return h_car_drive;
	}

	public void setH_car_drive(String h_car_drive) {
		this.h_car_drive = h_car_drive;
	}

	public float getH_car_price() {
		return h_car_price;
	}

	public void setH_car_price(float h_car_price) {
		this.h_car_price = h_car_price;
	}

	public int getH_car_power() {
		return h_car_power;
	}

	public void setH_car_power(int h_car_power) {
		this.h_car_power = h_car_power;
	}

	public String getH_car_cab_type() {
		return h_car_cab_type;
	}

	public void setH_car_cab_type(String h_car_cab_type) {
		this.h_car_cab_type = h_car_cab_type;
	}

	public String getH_car_down_payment_ratio() {
		return h_car_down_payment_ratio;
	}

	public void setH_car_down_payment_ratio(String h_car_down_payment_ratio) {
		this.h_car_down_payment_ratio = h_car_down_payment_ratio;
	}

	public int getH_car_overrun_points() {
		return h_car_overrun_points;
	}

	public void setH_car_overrun_points(int h_car_overrun_points) {
		this.h_car_overrun_points = h_car_overrun_points;
	}

	/**
	 * Returns 1 for a new instance because of the field initializer, not 0.
	 */
	public int getH_car_is_loan() {
		return h_car_is_loan;
	}

	/**
	 * Stores any int as given; the class never checks for the 1 or 0 described on the field.
	 */
	public void setH_car_is_loan(int h_car_is_loan) {
		this.h_car_is_loan = h_car_is_loan;
	}

	public float getH_car_weight() {
		return h_car_weight;
	}

	public void setH_car_weight(float h_car_weight) {
		this.h_car_weight = h_car_weight;
	}

	public String getH_car_speed() {
		return h_car_speed;
	}

	public void setH_car_speed(String h_car_speed) {
		this.h_car_speed = h_car_speed;
	}

	public float getH_car_oil_consumption() {
		return h_car_oil_consumption;
	}

	public void setH_car_oil_consumption(float h_car_oil_consumption) {
		this.h_car_oil_consumption = h_car_oil_consumption;
	}

	public String getH_car_predict_buy_time() {
		return h_car_predict_buy_time;
	}

	public void setH_car_predict_buy_time(String h_car_predict_buy_time) {
		this.h_car_predict_buy_time = h_car_predict_buy_time;
	}

	public String getH_car_special_request() {
		return h_car_special_request;
	}

	public void setH_car_special_request(String h_car_special_request) {
		this.h_car_special_request = h_car_special_request;
	}

	public String getH_car_speed_ratio() {
		return h_car_speed_ratio;
	}

	public void setH_car_speed_ratio(String h_car_speed_ratio) {
		this.h_car_speed_ratio = h_car_speed_ratio;
	}

	public String getH_car_road_transport() {
		return h_car_road_transport;
	}

	public void setH_car_road_transport(String h_car_road_transport) {
		this.h_car_road_transport = h_car_road_transport;
	}

	public int getH_car_type_id() {
		return h_car_type_id;
	}

	public void setH_car_type_id(int h_car_type_id) {
		this.h_car_type_id = h_car_type_id;
	}

	public int getH_car_category_id() {
		return h_car_category_id;
	}

	public void setH_car_category_id(int h_car_category_id) {
		this.h_car_category_id = h_car_category_id;
	}

	public String getH_car_jqx_company() {
		return h_car_jqx_company;
	}

	public void setH_car_jqx_company(String h_car_jqx_company) {
		this.h_car_jqx_company = h_car_jqx_company;
	}

	public String getH_car_syx_company() {
		return h_car_syx_company;
	}

	public void setH_car_syx_company(String h_car_syx_company) {
		this.h_car_syx_company = h_car_syx_company;
	}

	public String getH_car_insurance_type() {
		return h_car_insurance_type;
	}

	public void setH_car_insurance_type(String h_car_insurance_type) {
		this.h_car_insurance_type = h_car_insurance_type;
	}

	public String getH_car_insure_company() {
		return h_car_insure_company;
	}

	public void setH_car_insure_company(String h_car_insure_company) {
		this.h_car_insure_company = h_car_insure_company;
	}

	public String getH_car_insure_adivce() {
		return h_car_insure_adivce;
	}

	public void setH_car_insure_adivce(String h_car_insure_adivce) {
		this.h_car_insure_adivce = h_car_insure_adivce;
	}

	public String getH_car_teamwork_odds() {
		return h_car_teamwork_odds;
	}

	public void setH_car_teamwork_odds(String h_car_teamwork_odds) {
		this.h_car_teamwork_odds = h_car_teamwork_odds;
	}

	public String getH_car_remark() {
		return h_car_remark;
	}

	public void setH_car_remark(String h_car_remark) {
		this.h_car_remark = h_car_remark;
	}

	/**
	 * Returns 1 on a new instance because of the field initializer.
	 */
	public int getH_car_pay_way() {
		return h_car_pay_way;
	}

	/**
	 * Any int is stored, including values other than 1 and 2.
	 */
	public void setH_car_pay_way(int h_car_pay_way) {
		this.h_car_pay_way = h_car_pay_way;
	}

	public String getH_car_loan_odds() {
		return h_car_loan_odds;
	}

	public void setH_car_loan_odds(String h_car_loan_odds) {
		this.h_car_loan_odds = h_car_loan_odds;
	}

	public String getH_car_loan_inferior() {
		return h_car_loan_inferior;
	}

	public void setH_car_loan_inferior(String h_car_loan_inferior) {
		this.h_car_loan_inferior = h_car_loan_inferior;
	}

	public String getH_car_loan_rate() {
		return h_car_loan_rate;
	}

	public void setH_car_loan_rate(String h_car_loan_rate) {
		this.h_car_loan_rate = h_car_loan_rate;
	}

	/**
	 * Returns whatever was last set; it is not derived from h_car_price and
	 * h_car_down_payment_ratio.
	 */
	public double getH_car_down_payment() {
		return h_car_down_payment;
	}

	public void setH_car_down_payment(double h_car_down_payment) {
		this.h_car_down_payment = h_car_down_payment;
	}

	/**
	 * Returns the stored figure; nothing here computes repayment from the loan rate or limit.
	 */
	public double getH_month_repayment() {
		return h_month_repayment;
	}

	public void setH_month_repayment(double h_month_repayment) {
		this.h_month_repayment = h_month_repayment;
	}

	public int getH_car_loan_limit() {
		return h_car_loan_limit;
	}

	public void setH_car_loan_limit(int h_car_loan_limit) {
		this.h_car_loan_limit = h_car_loan_limit;
	}

	 
}
