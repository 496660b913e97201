package com.melrotra.merchantmanage.utils;

/**
 * 日期转换，与 ERP 的 com.melrotra.erp.utils.DateUtil 相同
 */
public class DateUtil extends com.melrotra.erp.utils.DateUtil {

}
