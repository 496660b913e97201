/*
 * Three String fields for one approval row, each null until its setter runs; data holds the
 * document date as text and is not parsed here.
 */
package com.melrotra.erp.bean.fitting;

/**
 * 配件采购单审批列表的行数据
 */
public class FittingListItemBean {

    /** 申请人 */
    private String name;
    /** 单据日期 */
    private String data;
    /** 单据来源 */
    private String from;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
