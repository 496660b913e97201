/*
 * Shows the policy-purchase trend screen, with a time spinner and an insurers spinner above a line
 * chart that has three series. onCreate inflates the layout, and initView finds the views, routes
 * both spinners to onItemSelected and sets three line colours. testData then supplies twelve x
 * labels and three series of twelve values each. testData depends on the chart field that initView
 * assigns, so the call order in onCreate has to stay as it is.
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

public class InsureTrendActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

	private SelectTimeSpinner select_time_insure_trend;

	private InsurersSpinner select_insurers_trend;

	private LineGraph line_insure_trend_chart;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be in place before initView, so that its findViewById calls return the
		// views.
		setContentView(R.layout.activity_insure_trend_reports);
		initView();
		testData();
	}

	@Override
	public void initView() {
		loadingBottonView();
		hideBottomBtn(false, true, true);
		// The screen title reads "policy purchase trend".
		setTitle("投保趋势");
		select_time_insure_trend = (SelectTimeSpinner) findViewById(R.id.select_time_insure_trend);
		select_time_insure_trend.setOnItemSelectedListener(this);
		select_insurers_trend = (InsurersSpinner) findViewById(R.id.select_insurers_trend);
		select_insurers_trend.setOnItemSelectedListener(this);
		line_insure_trend_chart = (LineGraph) findViewById(R.id.line_insure_trend_chart);
		// Both the colour list and the series list that testData builds have three entries.
		List<Integer> lineColorList = new ArrayList<Integer>();
		lineColorList.add(Color.parseColor("#fcb35b"));
		lineColorList.add(Color.parseColor("#5386fa"));
		lineColorList.add(Color.parseColor("#fd5e54"));
		line_insure_trend_chart.setLineColorList(lineColorList);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Both spinners send their selections here, and the parent's id separates the time spinner
		// from the insurers spinner.
		if (parent.getId() == R.id.select_time_insure_trend) {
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
		} else if (parent.getId() == R.id.select_insurers_trend) {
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
		// The labels run "01" to "12", and each of the three series below has twelve values, one
		// for each label by position.
		line_insure_trend_chart.setTitleXList(titleXList);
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
		// The first series rises from 300 to a peak of 1110 at label "10", then drops to 920 and
		// ends at 941.
		pointLists.add(pointInList);
		List<Float> pointInList1 = new ArrayList<Float>();
		pointInList1.add(220.0f);
		pointInList1.add(250.0f);
		pointInList1.add(380.0f);
		pointInList1.add(490.0f);
		pointInList1.add(510.0f);
		pointInList1.add(530.0f);
		pointInList1.add(750.0f);
		pointInList1.add(780.0f);
		pointInList1.add(790.0f);
		pointInList1.add(810.0f);
		pointInList1.add(850.0f);
		pointInList1.add(890.0f);
		// The second series rises at every step, from 220 to 890.
		pointLists.add(pointInList1);
		List<Float> pointInList2 = new ArrayList<Float>();
		pointInList2.add(220.0f);
		pointInList2.add(350.0f);
		pointInList2.add(480.0f);
		pointInList2.add(500.0f);
		pointInList2.add(540.0f);
		pointInList2.add(590.0f);
		pointInList2.add(770.0f);
		pointInList2.add(800.0f);
		pointInList2.add(850.0f);
		pointInList2.add(880.0f);
		pointInList2.add(990.0f);
		pointInList2.add(1000.0f);
		// The third series also rises at every step, from 220 to 1000. It starts at the same value
		// as the second series, and its second and third values, 350 and 480, are the same as the
		// first series'.
		pointLists.add(pointInList2);
		// All three series go to the chart in one call, in the order they were added to
		// pointLists.
		line_insure_trend_chart.setPointList(pointLists);
	}
}
