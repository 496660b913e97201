/*
 * An abstract chart base that places this package's charts on the shared chart base class,
 * forwarding the three standard View constructor forms unchanged.
 */
package com.melrotra.merchantmanage.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 图表基类，与 ERP 报表图表共用 com.melrotra.erp.view.chart.BaseChart
 */
public abstract class BaseChart extends com.melrotra.erp.view.chart.BaseChart {

    public BaseChart(Context context) {
        super(context);
    }

    public BaseChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
