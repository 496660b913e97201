/*
 * Gathers one collection case as a flat mutable bean in three blocks marked by the start and end
 * comments: the debtor's basic loan data, the field-visit data, and the legal and settlement data
 * before disposal. These are followed by an operator stamp, sale figures and a list of follow-up
 * entries. All fields are private with bare getters and setters, so nothing is validated, computed
 * or defaulted. Coded choices are kept as the digit strings listed in their comments, except
 * qing_measure, which is an int.
 */
package com.melrotra.erp.bean.clear;

import java.util.List;

public class ClearDetail {
    /*start 基本资料*/
    private String type;//客户类型  1.个人 2.单位
    private String customer_name;//客户名称
    private String customer_phone;//电话
    private String nation;//民族
    private String address;//地址
    private String loan_person_name;//贷款人
    /**
     * Principal, balance, overdue amount and penalty are independent strings. The balance is not
     * derived from the principal here, so keeping these values consistent is up to whoever fills
     * the bean.
     */
    private String loan_principal;//贷款本金
    private String loan_balance;//贷款余额
    private String recent_return_date;//最近归还日期
    /**
     * The overdue count is held as a string, so it must be parsed before any comparison or
     * arithmetic.
     */
    private String overdue_number;//逾期期数
    private String overdue_money;//逾期金额
    private String penalty;//罚息
    /*end 基本资料*/

    /*start 外访资料*/
    private String licence_plate;//车牌号
    /**
     * The visiting staff member's name and phone are set separately, so one can be filled while
     * the other stays null.
     */
    private String employ_name;//外访人员信息
    private String employ_phone;//外访人员信息
    private String employ_cost;//外访费用
    /**
     * The image names are held in the list the caller supplies; the list is null until set and is
     * shared with the caller through both accessors.
     */
    private List<String> talk_img_names;
    /**
     * Unlike the other coded fields, qing_measure is an int. An unset value reads 0, which matches
     * neither listed method, and comparisons use == rather than equals.
     */
    private int qing_measure; //清收方式  1.民事起诉(正常途径)2.过渡AMC
    private String pawn_name;//抵押给谁了名称
    private String pawn_lisence_number;//抵押证号
    private String vin;
    /*end 外访资料*/
    /*start 处置前资料*/
    private String lawyer;//处置律师
    private String court;//法院
    /**
     * lawsuit_result, execute_way and clear_result hold their codes as strings. No check ties
     * execute_way or clear_result to a winning result, so any combination can be stored.
     */
    private String lawsuit_result;//胜诉结果 1,胜诉 2,败诉
    private String trial_date;//开庭日期
    private String execute_way;//执行方式 1.以物抵债(变卖) 2.直接交车 3.以理赔
    /**
     * cash_money is stored whatever the value of execute_way, and nothing clears it when another
     * way is chosen.
     */
    private String cash_money;//土调现金赔付金额
    private String clear_result;//本息一次性清结果 1,达成协议 2，破裂
    private String run_free;//已跑回资金
    /**
     * The comments name all_free the whole remainder and the next three fields its parts, but
     * all_free is set on its own. Nothing sums interest, principal and clear_penalty, so with
     * parts of 100, 500 and 20, all_free is consistent only if the caller sets it to 620.
     */
    private String all_free;//全部尾数
    private String interest;//尾数(利息)
    private String principal;//尾数(本金)
    private String clear_penalty;//尾数(罚息)
    /*end 处置前资料*/

    private String operate_person_name_1;//操作人
    private String operate_time_1;//操作时间
    private String hope_free;//底车
    /**
     * hope_price, deal_price and valuation are separate strings; deal_price is not derived from
     * hope_price, valuation or deal_way.
     */
    private String hope_price;//成交价
    private String deal_way;//成交方式 1.底价 2.分期
    private String deal_price;//实际成交价
    private String valuation;//评估单价
    private String expected_fee;
    /**
     * The follow-up entries are held by reference, so adding to the returned list changes this
     * bean. The list is null, not empty, until it is set.
     */
    private List<DealList> deal_lists;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getLicence_plate() {
        return licence_plate;
    }

    public void setLicence_plate(String licence_plate) {
        this.licence_plate = licence_plate;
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

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLoan_person_name() {
        return loan_person_name;
    }

    public void setLoan_person_name(String loan_person_name) {
        this.loan_person_name = loan_person_name;
    }

    public String getLoan_principal() {
        return loan_principal;
    }

    public void setLoan_principal(String loan_principal) {
        this.loan_principal = loan_principal;
    }

    public String getLoan_balance() {
        return loan_balance;
    }

    public void setLoan_balance(String loan_balance) {
        this.loan_balance = loan_balance;
    }

    public String getRecent_return_date() {
        return recent_return_date;
    }

    public void setRecent_return_date(String recent_return_date) {
        this.recent_return_date = recent_return_date;
    }

    public String getOverdue_number() {
        return overdue_number;
    }

    public void setOverdue_number(String overdue_number) {
        this.overdue_number = overdue_number;
    }

    public String getOverdue_money() {
        return overdue_money;
    }

    public void setOverdue_money(String overdue_money) {
        this.overdue_money = overdue_money;
    }

    public String getPenalty() {
        return penalty;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }

    public int getQing_measure() {
        return qing_measure;
    }

    public void setQing_measure(int qing_measure) {
        this.qing_measure = qing_measure;
    }

    public String getEmploy_cost() {
        return employ_cost;
    }

    public void setEmploy_cost(String employ_cost) {
        this.employ_cost = employ_cost;
    }

    public String getEmploy_name() {
        return employ_name;
    }

    public void setEmploy_name(String employ_name) {
        this.employ_name = employ_name;
    }

    public String getEmploy_phone() {
        return employ_phone;
    }

    public void setEmploy_phone(String employ_phone) {
        this.employ_phone = employ_phone;
    }

    public String getPawn_name() {
        return pawn_name;
    }

    public void setPawn_name(String pawn_name) {
        this.pawn_name = pawn_name;
    }

    public String getPawn_lisence_number() {
        return pawn_lisence_number;
    }

    public void setPawn_lisence_number(String pawn_lisence_number) {
        this.pawn_lisence_number = pawn_lisence_number;
    }

    public String getDeal_way() {
        return deal_way;
    }

    public void setDeal_way(String deal_way) {
        this.deal_way = deal_way;
    }

    public String getValuation() {
        return valuation;
    }

    public void setValuation(String valuation) {
        this.valuation = valuation;
    }

    public String getHope_free() {
        return hope_free;
    }

    public void setHope_free(String hope_free) {
        this.hope_free = hope_free;
    }

    public String getHope_price() {
        return hope_price;
    }

    public void setHope_price(String hope_price) {
        this.hope_price = hope_price;
    }

    public String getDeal_price() {
        return deal_price;
    }

    public void setDeal_price(String deal_price) {
        this.deal_price = deal_price;
    }

    public List<DealList> getDeal_lists() {
        return deal_lists;
    }

    public void setDeal_lists(List<DealList> deal_lists) {
        this.deal_lists = deal_lists;
    }

    public List<String> getTalk_img_names() {
        return talk_img_names;
    }

    public void setTalk_img_names(List<String> talk_img_names) {
        this.talk_img_names = talk_img_names;
    }

    public String getLawyer() {
        return lawyer;
    }

    public void setLawyer(String lawyer) {
        this.lawyer = lawyer;
    }

    public String getCourt() {
        return court;
    }

    public void setCourt(String court) {
        this.court = court;
    }

    public String getLawsuit_result() {
        return lawsuit_result;
    }

    public void setLawsuit_result(String lawsuit_result) {
        this.lawsuit_result = lawsuit_result;
    }

    public String getTrial_date() {
        return trial_date;
    }

    public void setTrial_date(String trial_date) {
        this.trial_date = trial_date;
    }

    public String getExecute_way() {
        return execute_way;
    }

    public void setExecute_way(String execute_way) {
        this.execute_way = execute_way;
    }

    public String getCash_money() {
        return cash_money;
    }

    public void setCash_money(String cash_money) {
        this.cash_money = cash_money;
    }

    public String getExpected_fee() {
        return expected_fee;
    }

    public void setExpected_fee(String expected_fee) {
        this.expected_fee = expected_fee;
    }

    public String getClear_result() {
        return clear_result;
    }

    public void setClear_result(String clear_result) {
        this.clear_result = clear_result;
    }

    public String getRun_free() {
        return run_free;
    }

    public void setRun_free(String run_free) {
        this.run_free = run_free;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getAll_free() {
        return all_free;
    }

    public void setAll_free(String all_free) {
        this.all_free = all_free;
    }

    public String getClear_penalty() {
        return clear_penalty;
    }

    public void setClear_penalty(String clear_penalty) {
        this.clear_penalty = clear_penalty;
    }
}
