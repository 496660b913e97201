/*
 * Stacks a line-indication pie chart above a wrapping legend, both inflated from one layout.
 * setmPieItems adds one colored text tag per item to the legend, then hands the same list to the
 * chart.
 */
package com.melrotra.erp.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.melrotra.erp.bean.PieItemBean;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.ColorTextView;
import com.melrotra.erp.view.WrapViewGroup;

import java.util.List;

public class LineIndicationPieChartWithBottom extends LinearLayout {
	private Context context;

	private LineIndicationPieChart mPieChart;
	private WrapViewGroup group;
	private List<PieItemBean> mPieItems;

	public LineIndicationPieChartWithBottom(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LineIndicationPieChartWithBottom(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this view as root attaches the layout's children here, where findViewById
		// then finds them.
		mInflater.inflate(R.layout.piechart_indication_layout, this);
		mPieChart = (LineIndicationPieChart) findViewById(R.id.pie_chart);
		group = (WrapViewGroup) findViewById(R.id.group);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}

	public List<PieItemBean> getmPieItems() {
		return mPieItems;
	}

	public void setmPieItems(List<PieItemBean> mPieItems) {
		this.mPieItems = mPieItems;
		// The list must not be null, since its size is read here. Tags are built before the chart
		// sorts the list, so they keep the caller's order, and each call appends tags to those
		// already in the group.
		for (int i = 0; i < mPieItems.size(); i++) {
			PieItemBean item = mPieItems.get(i);
			ColorTextView textview = new ColorTextView(context);
			textview.setBgColor(item.color);
			textview.setText(item.itemType + "");
			group.addView(textview);
		}
		mPieChart.setPieItems(mPieItems);

	}

}
