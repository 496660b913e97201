/*
 * Holds one quote's data as plain values: customer and vehicle fields as text, two fee totals, the
 * operator fields, and four nested sections (ShortInfo, LoanInfo, InsuranceInfo, LicenseInfo).
 * Every getter returns the stored reference and every setter replaces it, with no parsing,
 * checking or copying. Because the class and all four nested types implement Serializable,
 * serializing a BudgetDetail writes the whole object graph, including the insurance fee list when
 * its runtime list type is serializable.
 */
package com.melrotra.erp.bean.budget;

import java.io.Serializable;

/**
 * 报价单详情
 */

public class BudgetDetail implements Serializable{

    /**
     * Accessor names repeat the snake_case field names, so the JavaBeans property names are
     * customer_name, car_price and so on; renaming only the field or only its accessor splits the
     * two names apart.
     */
    private String customer_name;
    private String customer_phone;
    private String customer_address;
    private String customer_nation;
    private String car_brand;
    private String car_type;
    private String car_category;
    /**
     * Amounts such as car_price and the two totals are text; nothing here parses them, so an unset
     * value is null and the numeric form is whatever the setter passed in.
     */
    private String car_price;
    private String total_business_fee;
    private String maori_total_fee;
    /**
     * The operator time is a plain string; no date type or format is enforced.
     */
    private String operate_person_name_1;
    private String operate_time_1;
    /**
     * Each nested section is null until its setter runs, so readers must handle a quote that
     * lacks, say, a loan or insurance part.
     */
    private ShortInfo short_info;
    private LoanInfo loan;
    private InsuranceInfo insurance;
    private LicenseInfo license;

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public String getCustomer_address() {
        return customer_address;
    }

    public void setCustomer_address(String customer_address) {
        this.customer_address = customer_address;
    }

    public String getCustomer_nation() {
        return customer_nation;
    }

    public void setCustomer_nation(String customer_nation) {
        this.customer_nation = customer_nation;
    }

    public String getCar_brand() {
        return car_brand;
    }

    public void setCar_brand(String car_brand) {
        this.car_brand = car_brand;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getCar_category() {
        return car_category;
    }

    public void setCar_category(String car_category) {
        this.car_category = car_category;
    }

    public String getCar_price() {
        return car_price;
    }

    public void setCar_price(String car_price) {
        this.car_price = car_price;
    }

    public String getTotal_business_fee() {
        return total_business_fee;
    }

    public void setTotal_business_fee(String total_business_fee) {
        this.total_business_fee = total_business_fee;
    }

    public String getMaori_total_fee() {
        return maori_total_fee;
    }

    public void setMaori_total_fee(String maori_total_fee) {
        this.maori_total_fee = maori_total_fee;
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

    /**
     * Returns the live nested object, so edits made through it show up in this quote.
     */
    public ShortInfo getShort_info() {
        return short_info;
    }

    public void setShort_info(ShortInfo short_info) {
        this.short_info = short_info;
    }

    public LoanInfo getLoan() {
        return loan;
    }

    public void setLoan(LoanInfo loan) {
        this.loan = loan;
    }

    public InsuranceInfo getInsurance() {
        return insurance;
    }

    public void setInsurance(InsuranceInfo insurance) {
        this.insurance = insurance;
    }

    public LicenseInfo getLicense() {
        return license;
    }

    public void setLicense(LicenseInfo license) {
        this.license = license;
    }


}
