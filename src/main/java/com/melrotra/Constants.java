package com.melrotra;

/**
 * 绩效子应用使用的常量，与 ERP 的常量类共用（LOG_TAG 等）
 */
public class Constants extends com.melrotra.erp.constant.Constants {

}
