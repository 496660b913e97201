package com.melrotra.erp.bean.recovery;

/**
 * 调查目标客户详情：客户资料、贷款和担保信息
 */
public class TargetCustomerDetail {
    private String customer_name;//客户姓名
    private String link_man;//联系人
    private String nation;//民族
    private String phone1;//联系电话
    private String phone2;//备用电话
    private String address;//地址
    private String loan_money;//贷款金额
    private String periods;//贷款期数
    private String agency;//金融机构
    private String surety_man;//担保人
    private String surety_phone;//担保人电话
    private String surety_address;//担保人地址
    private String surety_goods;//担保物

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getLink_man() {
        return link_man;
    }

    public void setLink_man(String link_man) {
        this.link_man = link_man;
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

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLoan_money() {
        return loan_money;
    }

    public void setLoan_money(String loan_money) {
        this.loan_money = loan_money;
    }

    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public String getAgency() {
        return agency;
    }

    public void setAgency(String agency) {
        this.agency = agency;
    }

    public String getSurety_man() {
        return surety_man;
    }

    public void setSurety_man(String surety_man) {
        this.surety_man = surety_man;
    }

    public String getSurety_phone() {
        return surety_phone;
    }

    public void setSurety_phone(String surety_phone) {
        this.surety_phone = surety_phone;
    }

    public String getSurety_address() {
        return surety_address;
    }

    public void setSurety_address(String surety_address) {
        this.surety_address = surety_address;
    }

    public String getSurety_goods() {
        return surety_goods;
    }

    public void setSurety_goods(String surety_goods) {
        this.surety_goods = surety_goods;
    }
}
