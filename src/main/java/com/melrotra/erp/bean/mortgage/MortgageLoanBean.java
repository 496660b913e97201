package com.melrotra.erp.bean.mortgage;

/**
 * 抵押贷款列表的行数据。MortgageListAdapter 目前不读取任何字段。
 */
public class MortgageLoanBean {
}
