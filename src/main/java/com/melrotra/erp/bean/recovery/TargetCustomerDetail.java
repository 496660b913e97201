package com.melrotra.erp.bean.recovery;

/**
 * 调查目标客户详情：与客户信息 CustomerInfoDetail 同样的客户资料、贷款和担保信息
 */
public class TargetCustomerDetail extends CustomerInfoDetail {
}
