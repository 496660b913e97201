/*
 * Plots repair business trends as a three-line graph whose series are total, parts and labour, in
 * the colour order set in initView. onCreate binds the views and then loads the daily data set.
 * The time spinner switches between the monthly, quarterly and daily sets. Each loader sets the
 * unit label, then the x-axis labels, then three series in that same order, with each series as
 * long as its label list.
 */
package com.melrotra.erp.ui.reportform;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.SelectTimeSpinner;
import com.melrotra.erp.view.chart.LineGraph;

import java.util.ArrayList;
import java.util.List;

public class RepairTrendActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
	
	private SelectTimeSpinner select_time_repair_trend;
	private LineGraph line_reapir_trend_chart;
	private TextView tv_unit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_repair_trend_reports);
		// initView must run first, because testData1 writes to tv_unit and the chart, which are
		// null until they are bound.
		initView();
		testData1();
	}
	
	@Override
	public void initView() {
		loadingBottonView();
		hideBottomBtn(false, true, true);
		setTitle("维修业务趋势");
		select_time_repair_trend = (SelectTimeSpinner) findViewById(R.id.select_time_repair_trend);
		select_time_repair_trend.setOnItemSelectedListener(this);
		line_reapir_trend_chart = (LineGraph) findViewById(R.id.line_reapir_trend_chart);
		// Index i of this list colours series i of every point list. Total, parts and labour must
		// therefore be added to the point lists in this same order.
		List<Integer> lineColorList = new ArrayList<>();
		lineColorList.add(Color.parseColor("#fcb35b")); //总额
		lineColorList.add(Color.parseColor("#5386fa")); //配件
		lineColorList.add(Color.parseColor("#fd5e54")); //工时
		line_reapir_trend_chart.setLineColorList(lineColorList);
		tv_unit = (TextView) findViewById(R.id.tv_unit);
	}
	
	/**
	 * Every case replaces the unit label, axis labels and all three series together. A position
	 * beyond 2 leaves the current chart and unit unchanged.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {
		case R.id.select_time_repair_trend:
			switch (position) {
			case 0: //月
				testData();
				break;
			case 1: //季
				testData2();
				break;
			case 2: //日
				testData1();
				break;
			}
			break;
		}
	}

	/**
	 * Nothing is cleared, so the last loaded data set stays on screen.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	/**
	 * Monthly view in units of ten thousand yuan (万元), with twelve labels 01–12 and three
	 * twelve-value series. For example, January reads 33.19 total, 8.83 parts and 24.05 labour.
	 */
	private void testData() {
		tv_unit.setText("单位：万元");
		List<String> l = new ArrayList<>();
		l.add("01");l.add("02");l.add("03");l.add("04");l.add("05");l.add("06");l.add("07");l.add("08");l.add("09");
		l.add("10");l.add("11");l.add("12");
		line_reapir_trend_chart.setTitleXList(l);
		// The outer list order is total, parts, labour, matching lineColorList.
		List<List<Float>> list = new ArrayList<>();
		List<Float> l2 = new ArrayList<>();
		l2.add(33.19f);l2.add(9.95f);l2.add(37.88f);l2.add(28.73f);l2.add(23.88f);l2.add(29.12f);
		l2.add(25.60f);l2.add(23.03f);l2.add(17.16f);l2.add(12.56f);l2.add(27.46f);l2.add(38.09f);
		list.add(l2);
		List<Float> l3 = new ArrayList<>();
		l3.add(8.83f);l3.add(4.03f);l3.add(12.47f);l3.add(8.74f);l3.add(6.01f);l3.add(7.32f);l3.add(7.44f);l3.add(6.31f);
		l3.add(4.04f);l3.add(3.23f);l3.add(6.15f);l3.add(11.99f);
		list.add(l3);
		List<Float> l4 = new ArrayList<>();
		l4.add(24.05f);l4.add(5.89f);l4.add(25.42f);l4.add(19.36f);l4.add(17.6f);l4.add(21.93f);
		l4.add(18.04f);l4.add(15.85f);l4.add(12.63f);l4.add(9.11f);l4.add(20.76f);l4.add(25.42f);
		list.add(l4);
		line_reapir_trend_chart.setPointList(list);
	}
	
	
	/**
	 * Daily view in plain yuan, with thirty labels 01–30 and three thirty-value series. Days 04
	 * and 15 are 0.0 in all three series.
	 */
	private void testData1() {
		tv_unit.setText("单位：元");
		List<String> l = new ArrayList<>();
		l.add("01");l.add("02");l.add("03");l.add("04");l.add("05");l.add("06");l.add("07");l.add("08");l.add("09");
		l.add("10");l.add("11");l.add("12");l.add("13");l.add("14");l.add("15");l.add("16");l.add("17");l.add("18");
		l.add("19");l.add("20");l.add("21");l.add("22");l.add("23");l.add("24");l.add("25");l.add("26");l.add("27");l.add("28");
		l.add("29");l.add("30");
		line_reapir_trend_chart.setTitleXList(l);
		List<List<Float>> list = new ArrayList<>();
		System.out.println("==============="+(Math.round(1023.9045600000001))/100f);
		List<Float> l2 = new ArrayList<>();
		l2.add(15151.58f);l2.add(3406.56f);l2.add(2810.91f);l2.add(0.0f);l2.add(7607.02f);l2.add(22769.36f);l2.add(1386.90f);
		l2.add(8268.12f);l2.add(47330.67f);l2.add(9044.90f);l2.add(9252.12f);l2.add(11390.44f);l2.add(4026.00f);l2.add(7293.63f);
		l2.add(0.0f);l2.add(4628.00f);l2.add(10811.14f);l2.add(1339.00f);l2.add(3334.00f);l2.add(5236.46f);l2.add(5153.00f);
		l2.add(836.00f);l2.add(17919.81f);l2.add(7543.70f);l2.add(4944.54f);l2.add(1456.00f);l2.add(11675.68f);l2.add(3154.72f);
		l2.add(680.00f);l2.add(52330.47f);
		list.add(l2);
		List<Float> l3 = new ArrayList<>();
		l3.add(3520.00f);l3.add(425.00f);l3.add(1610.00f);l3.add(0.0f);l3.add(2300.00f);l3.add(2150.00f);l3.add(980.00f);
		l3.add(1450.00f);l3.add(19560.00f);l3.add(1515.00f);l3.add(1890.00f);l3.add(3880.00f);l3.add(2100.00f);l3.add(1120.00f);
		l3.add(0.0f);l3.add(1270.00f);l3.add(6830.00f);l3.add(300.00f);l3.add(1600.00f);l3.add(1020.00f);l3.add(1430.00f);
		l3.add(300.00f);l3.add(3530.00f);l3.add(2870.00f);l3.add(985.00f);l3.add(420.00f);l3.add(1820.00f);l3.add(1042.00f);
		l3.add(600.00f);l3.add(17520.00f);
		list.add(l3);
		List<Float> l4 = new ArrayList<>();
		l4.add(9992.58f);l4.add(1646.80f);l4.add(1200.91f);l4.add(0.0f);l4.add(5307.02f);l4.add(20619.36f);l4.add(406.90f);
		l4.add(6238.12f);l4.add(27770.67f);l4.add(7529.90f);l4.add(7212.12f);l4.add(7510.44f);l4.add(1926.00f);l4.add(6123.63f);
		l4.add(0.0f);l4.add(3358.00f);l4.add(3976.14f);l4.add(1039.00f);l4.add(1734.00f);l4.add(42121.46f);l4.add(3723.00f);
		l4.add(536.00f);l4.add(14089.81f);l4.add(4673.70f);l4.add(3959.54f);l4.add(1036.00f);l4.add(9855.68f);l4.add(2112.72f);
		l4.add(80.00f);l4.add(34550.47f);
		list.add(l4);
		line_reapir_trend_chart.setPointList(list);
	}
	
	/**
	 * Quarter view in 万元, labelled 10–12. Its three values per series repeat the October–December
	 * values of the monthly set, so the total line reads 12.56, 27.46, 38.09 in both views.
	 */
	private void testData2() {
		tv_unit.setText("单位：万元");
		List<String> l = new ArrayList<>();
		l.add("10");l.add("11");l.add("12");
		line_reapir_trend_chart.setTitleXList(l);
		List<List<Float>> list = new ArrayList<>();
		List<Float> l2 = new ArrayList<>();
		l2.add(12.56f);l2.add(27.46f);l2.add(38.09f);
		list.add(l2);
		List<Float> l3 = new ArrayList<>();
		l3.add(3.23f);l3.add(6.15f);l3.add(11.99f);
		list.add(l3);
		List<Float> l4 = new ArrayList<>();
		l4.add(9.11f);l4.add(20.76f);l4.add(25.42f);
		list.add(l4);
		line_reapir_trend_chart.setPointList(list);
	}

}
