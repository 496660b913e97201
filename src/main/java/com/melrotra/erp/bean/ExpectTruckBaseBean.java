/*
 * Adds only a constant key to BaseBean, with no fields or accessors.
 */
package com.melrotra.erp.bean;

public class ExpectTruckBaseBean extends BaseBean {
    //期望购买卡车信息保存
    public final static String KEY="expectTruckBean";
}
