/*
 * Holds the insurance section of a quote: two int keys, fee and total amounts kept as text, and a
 * list of per-line FeeInfo entries. Setters store values as given and getters return them
 * unchanged, and no total is computed here, so nothing ties the totals to the list entries.
 */
package com.melrotra.erp.bean.budget;

import java.io.Serializable;
import java.util.List;

/**
 * id and order_id are primitives, so a missing value reads as 0 rather than null; the string
 * amounts stay null until set.
 */
public class InsuranceInfo implements Serializable{
    //id
    private int id;
    //所属订单id
    private int order_id;
    //交强险手续费
    private String jqx_fee;
    //车船税
    private String ccs_fee;
    //商业险手续费合计
    private String insurance_in_total_fee;
    //返点金额合计
    private String total_rebate_money;
    //成本合计
    private String cost_total_money;
    //毛利合计
    private String maori_total_money;
    //交强险代收金额
    private String jqx_agency;
    //商业险代收金额
    private String syx_agency;
    //不计免赔险收取
    private String nocount_fee;

    /**
     * The field name starts with a capital while its accessors give the JavaBeans property
     * feeList, so a field-based mapper sees FeeList and an accessor-based one sees feeList. For
     * serialization the list instance must itself be serializable.
     */
    private List<FeeInfo> FeeList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getJqx_fee() {
        return jqx_fee;
    }

    public void setJqx_fee(String jqx_fee) {
        this.jqx_fee = jqx_fee;
    }

    public String getCcs_fee() {
        return ccs_fee;
    }

    public void setCcs_fee(String ccs_fee) {
        this.ccs_fee = ccs_fee;
    }

    public String getInsurance_in_total_fee() {
        return insurance_in_total_fee;
    }

    public void setInsurance_in_total_fee(String insurance_in_total_fee) {
        this.insurance_in_total_fee = insurance_in_total_fee;
    }

    public String getTotal_rebate_money() {
        return total_rebate_money;
    }

    public void setTotal_rebate_money(String total_rebate_money) {
        this.total_rebate_money = total_rebate_money;
    }

    public String getCost_total_money() {
        return cost_total_money;
    }

    public void setCost_total_money(String cost_total_money) {
        this.cost_total_money = cost_total_money;
    }

    public String getMaori_total_money() {
        return maori_total_money;
    }

    public void setMaori_total_money(String maori_total_money) {
        this.maori_total_money = maori_total_money;
    }

    public String getJqx_agency() {
        return jqx_agency;
    }

    public void setJqx_agency(String jqx_agency) {
        this.jqx_agency = jqx_agency;
    }

    public String getSyx_agency() {
        return syx_agency;
    }

    public void setSyx_agency(String syx_agency) {
        this.syx_agency = syx_agency;
    }

    public String getNocount_fee() {
        return nocount_fee;
    }

    public void setNocount_fee(String nocount_fee) {
        this.nocount_fee = nocount_fee;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object.
     */
    public List<FeeInfo> getFeeList() {
        return FeeList;
    }

    public void setFeeList(List<FeeInfo> FeeList) {
        this.FeeList = FeeList;
    }

}
