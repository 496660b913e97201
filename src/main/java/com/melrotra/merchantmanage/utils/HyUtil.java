package com.melrotra.merchantmanage.utils;

/**
 * 常用判断，与 ERP 的 com.melrotra.erp.utils.HyUtil 相同
 */
public class HyUtil extends com.melrotra.erp.utils.HyUtil {

}
