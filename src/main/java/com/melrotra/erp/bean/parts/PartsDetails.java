/*
 * Holds the header of one parts stock record: ID, int codes for type, source and payment method,
 * supplier, total money, store room, handling date and person, company, price-alert reason and
 * joiner. Three helpers turn the int codes into Chinese display labels. Each falls back to a
 * default label for any other code, including the 0 a fresh object starts with.
 */
package com.melrotra.erp.bean.parts;

/**
 * 配件明细实体类
 */

public class PartsDetails {
    private int id;

    /**
     * Defaults to 0, so getTypeStr returns its error label until the type is set.
     */
    private int type;// 1 报损  2 报溢

    private String supplier_name;// (供应商)

    /**
     * Kept as text. Nothing here adds or checks amounts.
     */
    private String purchase_total_money;// 合计金额

    private String store_room_name;// 库房

    private int pay_method;// 付款方式(2 转账)

    private String operate_time_1;// 经办日期

    private String operate_person_name_1;// 经办人

    private String company_name;

    private String alert_price_reason;

    private String joiner;

    /**
     * 1 means normal loss/surplus and 2 means stocktaking loss/surplus, as decoded by
     * getSourceStr. The default 0 maps to the error label.
     */
    private int source;

    public int getId() {
        return id;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public String getPurchase_total_money() {
        return purchase_total_money;
    }

    public void setPurchase_total_money(String purchase_total_money) {
        this.purchase_total_money = purchase_total_money;
    }

    public String getStore_room_name() {
        return store_room_name;
    }

    public void setStore_room_name(String store_room_name) {
        this.store_room_name = store_room_name;
    }

    public int getPay_method() {
        return pay_method;
    }

    public void setPay_method(int pay_method) {
        this.pay_method = pay_method;
    }

    public String getOperate_time_1() {
        return operate_time_1;
    }

    public void setOperate_time_1(String operate_time_1) {
        this.operate_time_1 = operate_time_1;
    }

    public String getOperate_person_name_1() {
        return operate_person_name_1;
    }

    public void setOperate_person_name_1(String operate_person_name_1) {
        this.operate_person_name_1 = operate_person_name_1;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getAlert_price_reason() {
        return alert_price_reason;
    }

    public void setAlert_price_reason(String alert_price_reason) {
        this.alert_price_reason = alert_price_reason;
    }

    public String getJoiner() {
        return joiner;
    }

    public void setJoiner(String joiner) {
        this.joiner = joiner;
    }

    /**
     * 1 gives loss, 2 gives surplus, and any other value gives 错误 (error). Because it follows
     * getter naming, fastjson sees it as a read-only property typeStr.
     */
    public String getTypeStr() {
        return (type == 1) ? "报损" : ((type == 2) ? "报溢" : "错误");
    }

    /**
     * 1 gives 正常损溢 (normal), 2 gives 盘点损溢 (stocktaking), and anything else gives 错误. Like
     * getTypeStr, bean tools expose it as property sourceStr.
     */
    public String getSourceStr() {
        return (source == 1) ? "正常损溢" : ((source == 2) ? "盘点损溢" : "错误");
    }

    /**
     * 1 gives 现金 (cash), 2 gives 转账 (transfer), and any other code gives 其他 (other) rather than an
     * error label. Without the get prefix, bean tools do not treat it as a property.
     */
    public String payMothed() {
        return (pay_method == 1) ? "现金" : ((pay_method == 2) ? "转账" : "其他");
    }
}
