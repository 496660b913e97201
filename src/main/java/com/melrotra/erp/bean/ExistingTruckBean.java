/*
 * Holds one existing truck's data in private fields, each with a public getter and setter. The
 * fields cover insurance, brand, type and category, carton size, cargo and route, affiliation
 * fees, loan terms, and repair-shop and parts-supplier details. Each getter reads only its own
 * field and each setter writes only its own field, so nothing links one field to another and
 * callers can fill them in any order. Unset fields keep Java defaults: null for text, 0 for int,
 * and 0.0 for float and double. Reads return the stored value unchanged, except the three
 * carton-size getters, which first pass it through ToolUtils.decimalFormat.
 */
package com.melrotra.erp.bean;

import com.melrotra.erp.utils.ToolUtils;

/**
 * No constructor is declared here, so a new instance starts with every field at its default until
 * the setters are called.
 */
public class ExistingTruckBean extends BaseBean {
    //现有卡车信息保存
    public final static String KEY="existingTruckBean";
    private String car_jqx_company;//交强险保险公司
    /**
     * This field is a double, so an unset value reads back as 0.0 and looks the same as a real
     * zero amount.
     */
    private double car_jqx_sum_insured;//交强险保额
    private String car_syx_company;//商业险保险公司
    /**
     * Unlike car_jqx_sum_insured, this amount is kept as text, so nothing checks that it is
     * numeric, and it is null until set; callers that parse it must handle both cases.
     */
    private String car_syx_sum_insured;//商业险保额

    /**
     * 品牌
     */
    private String car_brand_name;

    /**
     * 品牌ID
     */
    private int car_brand_id;

    /**
     * 经营范围
     */
    private String car_business_scope;

    /**
     * 易损配件
     */
    private String car_fault_prone_parts;

    /**
     * 备注
     */
    private String remark;

    /**
     * 维修保险名称
     */
    private String car_insurance_type;

    /**
     * 汽车型号
     */
    private String car_band;

    /**
     * This field is stored apart from car_type_id, and no setter updates one from the other, so a
     * caller that changes the type must set both to keep them matching.
     */
    private String car_type_name;//汽车类型名称

    /**
     * This field is paired with car_category_id the same way; the name and the ID are never
     * synchronized here.
     */
    private String car_category_name;//车种名称

    /**
     * 数量
     */
    private int car_quantity;

    /**
     * 车厢外形尺寸-长
     */
    private float car_carton_size_length;

    /**
     * 车厢外形尺寸-宽
     */
    private float car_carton_size_width;

    /**
     * 车厢外形尺寸-高
     */
    private float car_carton_size_height;

    /**
     * 货源货种
     */
    private String car_sources;

    /**
     * 货源货种是否固定
     */
    private int car_sources_is_fixed;

    /**
     * 线路
     */
    private String car_transport_routes;

    /**
     * 公路运费
     */
    private String car_road_transport;

    /**
     * 乘载重量
     */
    private float car_carry_weight;

    /**
     * 超载责任扣点
     */
    private int car_overrun_points;

    //车辆附加信息

    /**
     * 是否借款车辆
     */
    private int is_loan;

    /**
     * 是否固定
     */
    private int car_aff_is_fixed;

    /**
     * 车型ID
     */
    private int car_type_id;

    /**
     * 车种ID
     */
    private int car_category_id;

    /**
     * 使用年限
     */
    private int car_aff_year;

    /**
     * 驱动
     */
    private String car_drive;

    /**
     * 发动机功率
     */
    private String car_power;

    /**
     * This field and the fee, bail and audit fields that follow are plain strings, so amounts
     * arrive unvalidated and read back exactly as they were set, including null.
     */
    private String car_affiliated_fee;

    private String car_safety_bail;

    private String car_renew_bail;

    private String car_audit;

    private String car_audit_license;

    private String car_tow_maintain_fee;

    private String car_other_fee;

    /**
     * The odds and inferior fields (teamwork, affiliated, loan and insure) are set independently,
     * and nothing relates one value of a pair to the other.
     */
    private String car_teamwork_odds;

    private String car_affiliated_odds;

    private String car_affiliated_inferior;

    private String car_rent;

    private String car_loan_odds;

    private String car_loan_inferior;

    /**
     * 额度有效期
     */
    private int car_loan_limit;

    /**
     * 贷款利率
     */
    private double car_loan_rate;

    /**
     * 首付比
     */
    private double car_down_payment;

    /**
     * 月还款额
     */
    private double month_repayment;

    /**
     * 现有车辆附带信息---维修费(月)
     */
    private double car_repair_fees_month;

    /**
     * 维修汽车品牌
     */
    private String repair_brand;

    /**
     * 维修汽车类型
     */
    private String repair_car_type;

    /**
     * 维修保险公司
     */
    private String insurance_company;

    /**
     * 维修资质
     */
    private String repair_qualification;

    /**
     * 维修员工数目
     */
    private int repair_work_number;

    /**
     * 常用配件品牌
     */
    private String run_fitting_brand;

    /**
     * 常用配件供应商名称
     */
    private String fitting_supplier;

    /**
     * 常用配件供应商品种
     */
    private String fitting_supplier_odds;

    /**
     * 现有卡车旗下维修站所属公司
     */
    private String car_repair_unit;


    /**
     * From here on, every accessor pair stores and returns the field with no null, range or format
     * check; the only exceptions are the carton-size getters further down.
     */
    public String getCar_jqx_company() {
        return car_jqx_company;
    }

    public void setCar_jqx_company(String car_jqx_company) {
        this.car_jqx_company = car_jqx_company;
    }

    /**
     * This getter returns 0.0 when the setter was never called.
     */
    public double getCar_jqx_sum_insured() {
        return car_jqx_sum_insured;
    }

    public void setCar_jqx_sum_insured(double car_jqx_sum_insured) {
        this.car_jqx_sum_insured = car_jqx_sum_insured;
    }

    public String getCar_syx_company() {
        return car_syx_company;
    }

    public void setCar_syx_company(String car_syx_company) {
        this.car_syx_company = car_syx_company;
    }

    /**
     * This getter returns the raw string, which is null if it was never set.
     */
    public String getCar_syx_sum_insured() {
        return car_syx_sum_insured;
    }

    public void setCar_syx_sum_insured(String car_syx_sum_insured) {
        this.car_syx_sum_insured = car_syx_sum_insured;
    }

    /**
     * These two fields are declared after some of the accessors, but in Java their position in the
     * class has no effect on initialization or access.
     */
    private String car_insure_odds;

    private String car_insure_inferior;

    public String getCar_insure_odds() {
        return car_insure_odds;
    }

    public void setCar_insure_odds(String car_insure_odds) {
        this.car_insure_odds = car_insure_odds;
    }

    public String getCar_insure_inferior() {
        return car_insure_inferior;
    }

    public void setCar_insure_inferior(String car_insure_inferior) {
        this.car_insure_inferior = car_insure_inferior;
    }

    public String getRepair_qualification() {
        return repair_qualification;
    }

    public void setRepair_qualification(String repair_qualification) {
        this.repair_qualification = repair_qualification;
    }

    /**
     * The monthly repair fee is a double that starts at 0.0; negative values are stored as given.
     */
    public double getCar_repair_fees_month() {
        return car_repair_fees_month;
    }

    public void setCar_repair_fees_month(double car_repair_fees_month) {
        this.car_repair_fees_month = car_repair_fees_month;
    }

    /**
     * The staff count is accepted without checks, so zero and negative numbers are stored
     * unchanged.
     */
    public int getRepair_work_number() {
        return repair_work_number;
    }

    public void setRepair_work_number(int repair_work_number) {
        this.repair_work_number = repair_work_number;
    }

    public String getRepair_brand() {
        return repair_brand;
    }

    public void setRepair_brand(String repair_brand) {
        this.repair_brand = repair_brand;
    }

    public String getRepair_car_type() {
        return repair_car_type;
    }

    public void setRepair_car_type(String repair_car_type) {
        this.repair_car_type = repair_car_type;
    }

    public String getInsurance_company() {
        return insurance_company;
    }

    public void setInsurance_company(String insurance_company) {
        this.insurance_company = insurance_company;
    }

    public String getRun_fitting_brand() {
        return run_fitting_brand;
    }

    public void setRun_fitting_brand(String run_fitting_brand) {
        this.run_fitting_brand = run_fitting_brand;
    }

    public String getFitting_supplier() {
        return fitting_supplier;
    }

    public void setFitting_supplier(String fitting_supplier) {
        this.fitting_supplier = fitting_supplier;
    }

    public String getFitting_supplier_odds() {
        return fitting_supplier_odds;
    }

    public void setFitting_supplier_odds(String fitting_supplier_odds) {
        this.fitting_supplier_odds = fitting_supplier_odds;
    }

    public String getCar_repair_unit() {
        return car_repair_unit;
    }

    public void setCar_repair_unit(String car_repair_unit) {
        this.car_repair_unit = car_repair_unit;
    }


    public String getCar_brand_name() {
        return car_brand_name;
    }

    public void setCar_brand_name(String car_brand_name) {
        this.car_brand_name = car_brand_name;
    }

    /**
     * The brand ID defaults to 0, so an ID that was never set reads the same as an ID of 0.
     */
    public int getCar_brand_id() {
        return car_brand_id;
    }

    /**
     * Setting the brand ID leaves car_brand_name unchanged; callers that change the brand must set
     * the name separately.
     */
    public void setCar_brand_id(int car_brand_id) {
        this.car_brand_id = car_brand_id;
    }

    public String getCar_business_scope() {
        return car_business_scope;
    }

    public void setCar_business_scope(String car_business_scope) {
        this.car_business_scope = car_business_scope;
    }

    public String getCar_fault_prone_parts() {
        return car_fault_prone_parts;
    }

    public void setCar_fault_prone_parts(String car_fault_prone_parts) {
        this.car_fault_prone_parts = car_fault_prone_parts;
    }

    public String getCar_insurance_type() {
        return car_insurance_type;
    }

    public void setCar_insurance_type(String car_insurance_type) {
        this.car_insurance_type = car_insurance_type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCar_band() {
        return car_band;
    }

    public void setCar_band(String car_band) {
        this.car_band = car_band;
    }

    public String getCar_type_name() {
        return car_type_name;
    }

    public void setCar_type_name(String car_type_name) {
        this.car_type_name = car_type_name;
    }

    public String getCar_category_name() {
        return car_category_name;
    }

    public void setCar_category_name(String car_category_name) {
        this.car_category_name = car_category_name;
    }

    public int getCar_quantity() {
        return car_quantity;
    }

    /**
     * The quantity is stored as given, with no lower bound.
     */
    public void setCar_quantity(int car_quantity) {
        this.car_quantity = car_quantity;
    }

    /**
     * The stored float goes through ToolUtils.decimalFormat on every read, so the returned value
     * can differ from what the setter received while the field itself keeps the raw value.
     */
    public float getCar_carton_size_length() {
        return ToolUtils.decimalFormat(car_carton_size_length);
    }

    /**
     * This setter stores the unformatted value; formatting happens only in the getter, so repeated
     * reads never change the field.
     */
    public void setCar_carton_size_length(float car_carton_size_length) {
        this.car_carton_size_length = car_carton_size_length;
    }

    /**
     * The width is formatted on read in the same way as the length.
     */
    public float getCar_carton_size_width() {
        return ToolUtils.decimalFormat(car_carton_size_width);
    }

    public void setCar_carton_size_width(float car_carton_size_width) {
        this.car_carton_size_width = car_carton_size_width;
    }

    /**
     * The height is formatted on read in the same way as the length and width.
     */
    public float getCar_carton_size_height() {
        return ToolUtils.decimalFormat(car_carton_size_height);
    }

    public void setCar_carton_size_height(float car_carton_size_height) {
        this.car_carton_size_height = car_carton_size_height;
    }

    public String getCar_sources() {
        return car_sources;
    }

    public void setCar_sources(String car_sources) {
        this.car_sources = car_sources;
    }

    /**
     * This flag is stored as an int rather than a boolean, so any int is accepted and an unset
     * flag reads as 0.
     */
    public int getCar_sources_is_fixed() {
        return car_sources_is_fixed;
    }

    public void setCar_sources_is_fixed(int car_sources_is_fixed) {
        this.car_sources_is_fixed = car_sources_is_fixed;
    }

    public String getCar_transport_routes() {
        return car_transport_routes;
    }

    public void setCar_transport_routes(String car_transport_routes) {
        this.car_transport_routes = car_transport_routes;
    }

    public String getCar_road_transport() {
        return car_road_transport;
    }

    public void setCar_road_transport(String car_road_transport) {
        this.car_road_transport = car_road_transport;
    }

    /**
     * Unlike the carton sizes, the carry weight is returned exactly as stored, with no formatting.
     */
    public float getCar_carry_weight() {
        return car_carry_weight;
    }

    public void setCar_carry_weight(float car_carry_weight) {
        this.car_carry_weight = car_carry_weight;
    }

    /**
     * The overrun points are stored as given, with no range check.
     */
    public int getCar_overrun_points() {
        return car_overrun_points;
    }

    public void setCar_overrun_points(int car_overrun_points) {
        this.car_overrun_points = car_overrun_points;
    }

    /**
     * This int flag is independent of the loan fields; setting the loan rate, limit or repayment
     * does not change it, and changing it does not clear them.
     */
    public int getIs_loan() {
        return is_loan;
    }

    public void setIs_loan(int is_loan) {
        this.is_loan = is_loan;
    }

    public int getCar_type_id() {
        return car_type_id;
    }

    /**
     * The type ID setter does not touch car_type_name.
     */
    public void setCar_type_id(int car_type_id) {
        this.car_type_id = car_type_id;
    }

    public int getCar_category_id() {
        return car_category_id;
    }

    /**
     * The category ID setter does not touch car_category_name.
     */
    public void setCar_category_id(int car_category_id) {
        this.car_category_id = car_category_id;
    }

    public int getCar_aff_year() {
        return car_aff_year;
    }

    public void setCar_aff_year(int car_aff_year) {
        this.car_aff_year = car_aff_year;
    }

    /**
     * This is another int flag that defaults to 0 and accepts any value.
     */
    public int getCar_aff_is_fixed() {
        return car_aff_is_fixed;
    }

    public void setCar_aff_is_fixed(int car_aff_is_fixed) {
        this.car_aff_is_fixed = car_aff_is_fixed;
    }

    public String getCar_drive() {
        return car_drive;
    }

    public void setCar_drive(String car_drive) {
        this.car_drive = car_drive;
    }

    public String getCar_power() {
        return car_power;
    }

    public void setCar_power(String car_power) {
        this.car_power = car_power;
    }

    /**
     * Fee values go in and come out as text, so no unit or number format is enforced here.
     */
    public String getCar_affiliated_fee() {
        return car_affiliated_fee;
    }

    public void setCar_affiliated_fee(String car_affiliated_fee) {
        this.car_affiliated_fee = car_affiliated_fee;
    }

    public String getCar_safety_bail() {
        return car_safety_bail;
    }

    public void setCar_safety_bail(String car_safety_bail) {
        this.car_safety_bail = car_safety_bail;
    }

    public String getCar_renew_bail() {
        return car_renew_bail;
    }

    public void setCar_renew_bail(String car_renew_bail) {
        this.car_renew_bail = car_renew_bail;
    }

    public String getCar_audit() {
        return car_audit;
    }

    public void setCar_audit(String car_audit) {
        this.car_audit = car_audit;
    }

    public String getCar_audit_license() {
        return car_audit_license;
    }

    public void setCar_audit_license(String car_audit_license) {
        this.car_audit_license = car_audit_license;
    }

    public String getCar_tow_maintain_fee() {
        return car_tow_maintain_fee;
    }

    public void setCar_tow_maintain_fee(String car_tow_maintain_fee) {
        this.car_tow_maintain_fee = car_tow_maintain_fee;
    }

    public String getCar_other_fee() {
        return car_other_fee;
    }

    public void setCar_other_fee(String car_other_fee) {
        this.car_other_fee = car_other_fee;
    }

    public String getCar_teamwork_odds() {
        return car_teamwork_odds;
    }

    public void setCar_teamwork_odds(String car_teamwork_odds) {
        this.car_teamwork_odds = car_teamwork_odds;
    }

    public String getCar_affiliated_odds() {
        return car_affiliated_odds;
    }

    public void setCar_affiliated_odds(String car_affiliated_odds) {
        this.car_affiliated_odds = car_affiliated_odds;
    }

    public String getCar_affiliated_inferior() {
        return car_affiliated_inferior;
    }

    public void setCar_affiliated_inferior(String car_affiliated_inferior) {
        this.car_affiliated_inferior = car_affiliated_inferior;
    }

    public String getCar_rent() {
        return car_rent;
    }

    public void setCar_rent(String car_rent) {
        this.car_rent = car_rent;
    }

    public String getCar_loan_odds() {
        return car_loan_odds;
    }

    public void setCar_loan_odds(String car_loan_odds) {
        this.car_loan_odds = car_loan_odds;
    }

    public String getCar_loan_inferior() {
        return car_loan_inferior;
    }

    public void setCar_loan_inferior(String car_loan_inferior) {
        this.car_loan_inferior = car_loan_inferior;
    }

    /**
     * The loan rate is kept exactly as set; nothing in this class converts it between a fraction
     * and a percentage.
     */
    public double getCar_loan_rate() {
        return car_loan_rate;
    }

    public void setCar_loan_rate(double car_loan_rate) {
        this.car_loan_rate = car_loan_rate;
    }

    public double getCar_down_payment() {
        return car_down_payment;
    }

    public void setCar_down_payment(double car_down_payment) {
        this.car_down_payment = car_down_payment;
    }

    /**
     * The monthly repayment is stored rather than calculated, so changing the rate or down payment
     * does not update it.
     */
    public double getMonth_repayment() {
        return month_repayment;
    }

    public void setMonth_repayment(double month_repayment) {
        this.month_repayment = month_repayment;
    }

    /**
     * The loan limit is an int that defaults to 0 and has no range check.
     */
    public int getCar_loan_limit() {
        return car_loan_limit;
    }

    public void setCar_loan_limit(int car_loan_limit) {
        this.car_loan_limit = car_loan_limit;
    }
}
