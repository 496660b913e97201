package com.melrotra.merchantmanage.utils;

/**
 * 图表数值格式化，与 com.melrotra.erp.view.chart.Utility 相同
 */
public class Utility extends com.melrotra.erp.view.chart.Utility {

}
