/*
 * Shows the insurance profit-trend screen: a time spinner and an insurers spinner above a line
 * chart. The steps follow a fixed order. onCreate inflates the layout. initView finds the views,
 * sends both spinners' selections to onItemSelected and sets a single line colour. testData then
 * sets twelve x labels and one twelve-value series on the chart. Calling testData before initView
 * would reach the chart field while it is still null.
 */
package com.melrotra.erp.ui.reportform;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.InsurersSpinner;
import com.melrotra.erp.view.SelectTimeSpinner;
import com.melrotra.erp.view.chart.LineGraph;

import java.util.ArrayList;
import java.util.List;

public class InsuranceProfitTrendActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

	private SelectTimeSpinner select_time_insurance_profit_trend;

	private InsurersSpinner select_insurance_profit_trend;

	private LineGraph line_insurance_profit_trend_chart;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView's lookups only find views once this layout has been set.
		setContentView(R.layout.activity_insurance_profit_reports);
		initView();
		testData();
	}

	@Override
	public void initView() {
		loadingBottonView();
		hideBottomBtn(false, true, true);
		// The screen title reads "insurance profit trend".
		setTitle("保险利润趋势");
		select_time_insurance_profit_trend = (SelectTimeSpinner) findViewById(R.id.select_time_insurance_profit_trend);
		select_time_insurance_profit_trend.setOnItemSelectedListener(this);
		select_insurance_profit_trend = (InsurersSpinner) findViewById(R.id.select_insurance_profit_trend);
		select_insurance_profit_trend.setOnItemSelectedListener(this);
		line_insurance_profit_trend_chart = (LineGraph) findViewById(R.id.line_insurance_profit_trend_chart);
		// One colour for the one series supplied by testData.
		List<Integer> lineColorList = new ArrayList<Integer>();
		lineColorList.add(Color.parseColor("#fcb35b"));
		line_insurance_profit_trend_chart.setLineColorList(lineColorList);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// This listener serves both spinners, so the id of the parent decides which branch handles
		// the selection.
		if (parent.getId() == R.id.select_time_insurance_profit_trend) {
			switch (position) {
			case 0:
				break;
			case 1:
				break;
			case 2:
				break;
			case 3:
				break;
			}
		} else if (parent.getId() == R.id.select_insurance_profit_trend) {
			switch (position) {
			case 0:
				break;
			case 1:
				break;
			case 2:
				break;
			case 3:
				break;
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	private void testData() {
		List<String> titleXList = new ArrayList<String>();
		titleXList.add("01");
		titleXList.add("02");
		titleXList.add("03");
		titleXList.add("04");
		titleXList.add("05");
		titleXList.add("06");
		titleXList.add("07");
		titleXList.add("08");
		titleXList.add("09");
		titleXList.add("10");
		titleXList.add("11");
		titleXList.add("12");
		// The labels run "01" to "12", and the series has twelve values to match them position by
		// position. The series climbs from 300 to a peak of 1110 at label "10", then ends at 941.
		line_insurance_profit_trend_chart.setTitleXList(titleXList);
		List<List<Float>> pointLists = new ArrayList<List<Float>>();
		List<Float> pointInList = new ArrayList<Float>();
		pointInList.add(300.0f);
		pointInList.add(350.0f);
		pointInList.add(480.0f);
		pointInList.add(590.0f);
		pointInList.add(810.0f);
		pointInList.add(730.0f);
		pointInList.add(950.0f);
		pointInList.add(980.0f);
		pointInList.add(890.0f);
		pointInList.add(1110.0f);
		pointInList.add(920.0f);
		pointInList.add(941.0f);
		// Only one series is added, so the outer list has a single entry.
		pointLists.add(pointInList);
		line_insurance_profit_trend_chart.setPointList(pointLists);
	}
}
