package com.melrotra.erp.view.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 图表 View 的公共父类，子类在 onDraw 里按自身大小绘制。
 */
public abstract class BaseChart extends View {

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
