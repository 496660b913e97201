package com.melrotra.erp.bean.bank;

/**
 * 银行按揭列表的行数据。BankListAdapter 目前只显示固定文字，不读取任何字段。
 */
public class BankListBean {
}
