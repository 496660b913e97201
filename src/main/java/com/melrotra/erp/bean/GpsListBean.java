package com.melrotra.erp.bean;

/**
 * 
  * 功能描述：gps查询列表bean
 */
public class GpsListBean {
}
