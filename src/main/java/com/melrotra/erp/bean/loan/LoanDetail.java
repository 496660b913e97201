/*
 * Holds the full detail of one loan: lender, amount and repayment terms, fees, survey and budget
 * staff, invoice and pick-up data, GPS installation data, vehicle identifiers, customer contact
 * data, several lists of image strings and a ContractInfo list. Every scalar is a String,
 * including amounts, ratios and rates. No method parses, checks or derives anything, so each
 * getter returns exactly what was last set, or null. Some fields are declared after the accessors
 * near the end of the class; Java resolves fields regardless of position, so that order has no
 * effect. The class does not implement Serializable.
 */
package com.melrotra.erp.bean.loan;

import com.melrotra.erp.bean.shortlend.ContractInfo;

import java.util.List;

public class LoanDetail {
    private String loan_organ;
    private String money;//服贷金额
    /**
     * return_periods is text, so a period count such as "12" has to go through Integer.parseInt
     * before arithmetic, and that throws NumberFormatException on empty or non-numeric input.
     */
    private String return_periods;

    /**
     * nation and customer_nation are separate fields with separate accessors; setting one leaves
     * the other null or unchanged.
     */
    private String nation;
    /**
     * phone_number is likewise independent of customer_phone.
     */
    private String phone_number;//联系电话
    private String budget_time;//预算时间
    private String budget_person_id_name;//预算人员
    private String survey_person_id_name;//查勘人员
    private String survey_date;//出车时间
    private String pawn_valuation;//当前车估值
    private String pawn_directions;//去向描述

    /**
     * Ratio and amount are independent strings: setting first_pay_ratio to "0.3" leaves
     * first_pay_money unchanged, and true_first_pay_money is a third independent value.
     */
    private String first_pay_ratio;//首付比例
    private String first_pay_money;//首付金额
    /**
     * monthly, month_rate and total_interest are stored as given and never recomputed from money
     * or return_periods, so changing the amount through setMoney does not update the monthly
     * payment.
     */
    private String monthly;//月供
    private String month_rate;//月利率
    private String total_interest;//总利息
    private String renewal_ensure;//担保费
    private String ensure_money;//保证金
    private String rask_fee;//查勘费
    private String formalities_fee;//手续费
    private String gps_fee;//gps费
    /**
     * survey_fee is separate from rask_fee and nothing links them, so any fee total has to pick
     * which one it reads.
     */
    private String survey_fee;
    private String record_fee;//备案费
    private String other_fee;//其他费用
    /**
     * setContract_list keeps the caller's list and getContract_list returns that same list, so
     * edits made through either side are shared.
     */
    private List<ContractInfo> contract_list;
    private String true_first_pay_money;//实收首付

    private String invoice_time;//开票时间
    private String invoice_unit;//开票单位
    private String invoice_money;//结算款金额
    private String take_car_time;//提车时间
    private String gps_install_person_name;
    private String gps_install_time;
    /**
     * all_money is a standalone string, not a sum of the fee fields; the class never adds them up.
     */
    private String all_money;
    private String gps_brand;
    private String gps_terminal_number;

    private String gps_device_number;
    private String gps_model;
    /**
     * gps_validity_date is text with no date parsing, so its format is whatever the source
     * supplied.
     */
    private String gps_validity_date;
    /**
     * gps_fee_cost is a separate value from gps_fee; setting either leaves the other untouched.
     */
    private String gps_fee_cost;
    /**
     * vin, pawn, brand_name and category_name are plain strings with no format or length check.
     */
    private String vin;
    private String pawn;
    private String brand_name;
    private String category_name;

    /**
     * Each image list is a List<String> stored and returned by reference, with no null-to-empty
     * substitution, so code that iterates them needs a null check when the source left a list out.
     */
    private List<String> invoice_img_names_url;//发票图片
    private List<String> sure_img_names_url;
    private List<String> gps_install_imgs_url;//gps安装现场图片
    private List<String> drive_img_names_url;//风控人员行驶证
    private List<String> transport_img_names_url;//运营车辆行驶证
    /**
     * rask_img_names_url is a different list from gps_install_imgs_url; the class never copies
     * entries between them.
     */
    private List<String> rask_img_names_url;//GPS现场安装图片
    private List<String> strip_img_names_url;//车辆拆条图片
    private List<String> pawn_img_names_url;//车辆抵押图片

    private String customer_address;
    private String customer_name;
    private String customer_nation;
    private String customer_phone;
    private String system_number;
    /**
     * Accessor names keep the snake_case field names, for example getAll_money for all_money, so
     * JavaBeans introspection exposes the property as all_money. Renaming a field without its
     * accessors splits the two names.
     */
    public String getAll_money() {
        return all_money;
    }

    public void setAll_money(String all_money) {
        this.all_money = all_money;
    }

    public String getLoan_organ() {
        return loan_organ;
    }

    public void setLoan_organ(String loan_organ) {
        this.loan_organ = loan_organ;
    }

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

    public String getBudget_person_id_name() {
        return budget_person_id_name;
    }

    public void setBudget_person_id_name(String budget_person_id_name) {
        this.budget_person_id_name = budget_person_id_name;
    }

    /**
     * pawn_valuation is a string, so comparing valuations needs parsing: as text, "9000" sorts
     * after "10000".
     */
    public String getPawn_valuation() {
        return pawn_valuation;
    }

    public void setPawn_valuation(String pawn_valuation) {
        this.pawn_valuation = pawn_valuation;
    }

    public String getPawn_directions() {
        return pawn_directions;
    }

    public void setPawn_directions(String pawn_directions) {
        this.pawn_directions = pawn_directions;
    }

    /**
     * operate_person_name_7 and operate_time_7 share a numeric suffix with the _9 and _11 pairs
     * further down. Each of the six values is set on its own, and no method ties a time to its
     * person.
     */
    public String getOperate_person_name_7() {
        return operate_person_name_7;
    }

    public void setOperate_person_name_7(String operate_person_name_7) {
        this.operate_person_name_7 = operate_person_name_7;
    }

    public String getOperate_time_7() {
        return operate_time_7;
    }

    public void setOperate_time_7(String operate_time_7) {
        this.operate_time_7 = operate_time_7;
    }

    public String getBudget_time() {
        return budget_time;
    }

    public void setBudget_time(String budget_time) {
        this.budget_time = budget_time;
    }

    public String getSurvey_person_id_name() {
        return survey_person_id_name;
    }

    public void setSurvey_person_id_name(String survey_person_id_name) {
        this.survey_person_id_name = survey_person_id_name;
    }

    public String getSurvey_date() {
        return survey_date;
    }

    public void setSurvey_date(String survey_date) {
        this.survey_date = survey_date;
    }

    /**
     * car_price is declared near the end of the class; this getter and setter work the same
     * whatever the declaration position.
     */
    public String getCar_price() {
        return car_price;
    }

    public void setCar_price(String car_price) {
        this.car_price = car_price;
    }

    public String getFirst_pay_ratio() {
        return first_pay_ratio;
    }

    public void setFirst_pay_ratio(String first_pay_ratio) {
        this.first_pay_ratio = first_pay_ratio;
    }

    public String getFirst_pay_money() {
        return first_pay_money;
    }

    public void setFirst_pay_money(String first_pay_money) {
        this.first_pay_money = first_pay_money;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getReturn_periods() {
        return return_periods;
    }

    public void setReturn_periods(String return_periods) {
        this.return_periods = return_periods;
    }

    public String getMonthly() {
        return monthly;
    }

    public void setMonthly(String monthly) {
        this.monthly = monthly;
    }

    public String getMonth_rate() {
        return month_rate;
    }

    public void setMonth_rate(String month_rate) {
        this.month_rate = month_rate;
    }

    public String getTotal_interest() {
        return total_interest;
    }

    public void setTotal_interest(String total_interest) {
        this.total_interest = total_interest;
    }

    public String getRenewal_ensure() {
        return renewal_ensure;
    }

    public void setRenewal_ensure(String renewal_ensure) {
        this.renewal_ensure = renewal_ensure;
    }

    public String getEnsure_money() {
        return ensure_money;
    }

    public void setEnsure_money(String ensure_money) {
        this.ensure_money = ensure_money;
    }

    public String getRask_fee() {
        return rask_fee;
    }

    public void setRask_fee(String rask_fee) {
        this.rask_fee = rask_fee;
    }

    public String getFormalities_fee() {
        return formalities_fee;
    }

    public void setFormalities_fee(String formalities_fee) {
        this.formalities_fee = formalities_fee;
    }

    public String getGps_fee() {
        return gps_fee;
    }

    public void setGps_fee(String gps_fee) {
        this.gps_fee = gps_fee;
    }

    public String getSurvey_fee() {
        return survey_fee;
    }

    public void setSurvey_fee(String survey_fee) {
        this.survey_fee = survey_fee;
    }

    /**
     * notary_fee is also declared after the accessors and is independent of the other fee strings.
     */
    public String getNotary_fee() {
        return notary_fee;
    }

    public void setNotary_fee(String notary_fee) {
        this.notary_fee = notary_fee;
    }

    public String getRecord_fee() {
        return record_fee;
    }

    public void setRecord_fee(String record_fee) {
        this.record_fee = record_fee;
    }

    public String getOther_fee() {
        return other_fee;
    }

    public void setOther_fee(String other_fee) {
        this.other_fee = other_fee;
    }

    /**
     * true_first_pay_money is never compared with first_pay_money: a gap such as 10000 planned
     * against 8000 received shows only if both strings are parsed and subtracted outside this
     * class.
     */
    public String getTrue_first_pay_money() {
        return true_first_pay_money;
    }

    public void setTrue_first_pay_money(String true_first_pay_money) {
        this.true_first_pay_money = true_first_pay_money;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getInvoice_time() {
        return invoice_time;
    }

    public void setInvoice_time(String invoice_time) {
        this.invoice_time = invoice_time;
    }

    public String getInvoice_unit() {
        return invoice_unit;
    }

    public void setInvoice_unit(String invoice_unit) {
        this.invoice_unit = invoice_unit;
    }

    public String getInvoice_money() {
        return invoice_money;
    }

    /**
     * invoice_money is kept apart from money and all_money; setting it changes no other amount.
     */
    public void setInvoice_money(String invoice_money) {
        this.invoice_money = invoice_money;
    }

    public String getTake_car_time() {
        return take_car_time;
    }

    public void setTake_car_time(String take_car_time) {
        this.take_car_time = take_car_time;
    }

    public List<String> getInvoice_img_names_url() {
        return invoice_img_names_url;
    }

    public void setInvoice_img_names_url(List<String> invoice_img_names_url) {
        this.invoice_img_names_url = invoice_img_names_url;
    }

    public List<String> getSure_img_names_url() {
        return sure_img_names_url;
    }

    public void setSure_img_names_url(List<String> sure_img_names_url) {
        this.sure_img_names_url = sure_img_names_url;
    }

    public String getGps_install_person_name() {
        return gps_install_person_name;
    }

    public void setGps_install_person_name(String gps_install_person_name) {
        this.gps_install_person_name = gps_install_person_name;
    }

    public String getGps_install_time() {
        return gps_install_time;
    }

    public void setGps_install_time(String gps_install_time) {
        this.gps_install_time = gps_install_time;
    }

    public String getGps_brand() {
        return gps_brand;
    }

    public void setGps_brand(String gps_brand) {
        this.gps_brand = gps_brand;
    }

    public String getGps_terminal_number() {
        return gps_terminal_number;
    }

    /**
     * gps_terminal_number and gps_device_number are two different fields, and the class does not
     * require them to match or to differ.
     */
    public void setGps_terminal_number(String gps_terminal_number) {
        this.gps_terminal_number = gps_terminal_number;
    }

    public String getGps_device_number() {
        return gps_device_number;
    }

    public void setGps_device_number(String gps_device_number) {
        this.gps_device_number = gps_device_number;
    }

    public String getGps_model() {
        return gps_model;
    }

    public void setGps_model(String gps_model) {
        this.gps_model = gps_model;
    }

    public String getGps_validity_date() {
        return gps_validity_date;
    }

    public void setGps_validity_date(String gps_validity_date) {
        this.gps_validity_date = gps_validity_date;
    }

    public String getGps_fee_cost() {
        return gps_fee_cost;
    }

    public void setGps_fee_cost(String gps_fee_cost) {
        this.gps_fee_cost = gps_fee_cost;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public List<String> getGps_install_imgs_url() {
        return gps_install_imgs_url;
    }

    public void setGps_install_imgs_url(List<String> gps_install_imgs_url) {
        this.gps_install_imgs_url = gps_install_imgs_url;
    }

    public List<String> getDrive_img_names_url() {
        return drive_img_names_url;
    }

    public void setDrive_img_names_url(List<String> drive_img_names_url) {
        this.drive_img_names_url = drive_img_names_url;
    }

    public List<String> getTransport_img_names_url() {
        return transport_img_names_url;
    }

    public void setTransport_img_names_url(List<String> transport_img_names_url) {
        this.transport_img_names_url = transport_img_names_url;
    }

    public List<String> getRask_img_names_url() {
        return rask_img_names_url;
    }

    public void setRask_img_names_url(List<String> rask_img_names_url) {
        this.rask_img_names_url = rask_img_names_url;
    }

    public List<String> getStrip_img_names_url() {
        return strip_img_names_url;
    }

    public void setStrip_img_names_url(List<String> strip_img_names_url) {
        this.strip_img_names_url = strip_img_names_url;
    }

    public List<String> getPawn_img_names_url() {
        return pawn_img_names_url;
    }

    public void setPawn_img_names_url(List<String> pawn_img_names_url) {
        this.pawn_img_names_url = pawn_img_names_url;
    }

    public String getPawn() {
        return pawn;
    }

    /**
     * setPawn stores only pawn; pawn_valuation and pawn_directions change only through their own
     * setters.
     */
    public void setPawn(String pawn) {
        this.pawn = pawn;
    }

    public List<ContractInfo> getContract_list() {
        return contract_list;
    }

    public void setContract_list(List<ContractInfo> contract_list) {
        this.contract_list = contract_list;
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

    public String getOperate_time_9() {
        return operate_time_9;
    }

    public void setOperate_time_9(String operate_time_9) {
        this.operate_time_9 = operate_time_9;
    }

    public String getOperate_person_name_9() {
        return operate_person_name_9;
    }

    public void setOperate_person_name_9(String operate_person_name_9) {
        this.operate_person_name_9 = operate_person_name_9;
    }

    public String getOperate_time_11() {
        return operate_time_11;
    }

    public void setOperate_time_11(String operate_time_11) {
        this.operate_time_11 = operate_time_11;
    }

    public String getOperate_person_name_11() {
        return operate_person_name_11;
    }

    public void setOperate_person_name_11(String operate_person_name_11) {
        this.operate_person_name_11 = operate_person_name_11;
    }

    /**
     * car_price through operate_person_name_11 are declared here, after the methods, and like the
     * rest they start null until set.
     */
    private String car_price;//车价
    private String notary_fee;//公证费
    private String operate_time_7;
    private String operate_person_name_7;
    private String operate_time_9;
    private String operate_person_name_9;
    private String operate_time_11;
    private String operate_person_name_11;

    public String getSystem_number() {
        return system_number;
    }

    public void setSystem_number(String system_number) {
        this.system_number = system_number;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }
}
