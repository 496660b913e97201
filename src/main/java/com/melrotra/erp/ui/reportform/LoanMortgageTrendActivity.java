/*
 * Draws a mortgage trend line chart from three hard-coded data sets, selected by a time-range
 * spinner. onCreate inflates the layout and wires the spinner and chart through initView, then
 * draws the twelve-label set. Later selections rebuild the x-axis labels and the point list and
 * pass both to the one chart field. That field has to be assigned in initView before any data
 * method runs.
 */
package com.melrotra.erp.ui.reportform;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.SelectTimeSpinner;
import com.melrotra.erp.view.chart.LineGraph;

import java.util.ArrayList;
import java.util.List;

/**
 * 融资报表-按揭趋势
 * @ClassName: LoanMortgageTrendActivity
 */
public class LoanMortgageTrendActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

	/**
	 * Set in initView and written by every data method; it is null before initView.
	 */
	private LineGraph line_mortgage_trend_chart;
	private SelectTimeSpinner select_time_mortgage_trend;	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_mortgage_trend_reports);
		// findViewById inside initView depends on the layout that setContentView has just
		// inflated.
		initView();
		// Draws the twelve-label set first, the same one that spinner position 0 selects.
		testData();
	}
	
	@Override
	public void initView() {
		loadingBottonView();
		hideBottomBtn(false, true, true);
		setTitle("按揭趋势");
		select_time_mortgage_trend = (SelectTimeSpinner) findViewById(R.id.select_time_mortgage_trend);
		// The activity listens to its own spinner, so onItemSelected checks the sender's id.
		select_time_mortgage_trend.setOnItemSelectedListener(this);
		line_mortgage_trend_chart=(LineGraph) findViewById(R.id.line_mortgage_trend_chart);
		//设置图表颜色
		line_mortgage_trend_chart.setChartLineColor(Color.parseColor("#2c86d3"));
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,	long id) {
		// Any sender other than the time spinner reaches default, and the chart keeps its current
		// data.
		switch (parent.getId()) {
		case R.id.select_time_mortgage_trend:
			// Position 0 draws labels 01 to 12, position 1 draws labels 10 to 12, and position 2
			// draws labels 01 to 30; any other position does nothing.
			switch (position) {
			case 0:
				testData();
				break;
			case 1:
				testData1();
				break;
			case 2:
				testData2();
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Empty on purpose, so a cleared selection keeps the last drawn data.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

	
	/**
	 * Twelve labels, 01 to 12, and twelve values, index for index; new lists are built on each
	 * call, so earlier data is fully replaced.
	 */
	private void testData(){		
		List<String > titleXList=new ArrayList<String>(); //X轴坐标标题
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
		line_mortgage_trend_chart.setTitleXList(titleXList);
		// setPointList expects a list of point lists; only one is added here.
		List<List<Float>> pointLists=new ArrayList<List<Float>>(); //要显示的折线点List
		List<Float> pointInList=new ArrayList<Float>();
		pointInList.add(310026.97f);
		pointInList.add(  957168.75f);
		pointInList.add(656565f);
		pointInList.add(1224130.2f);
		pointInList.add(567180f);
		pointInList.add(433265.44f);
		pointInList.add(265320f);
		pointInList.add(1330871.6f);
		pointInList.add(1390925f);
		pointInList.add(210216f);
		pointInList.add(500550f);
		pointInList.add(708080f);
		pointLists.add(pointInList);
		line_mortgage_trend_chart.setPointList(pointLists);
	}
	/**
	 * These three values repeat the last three of testData (210216, 500550, 708080) under labels
	 * 10 to 12.
	 */
	private void testData1(){
	
		List<String> titleXList=new ArrayList<String>(); //X轴坐标标题
		titleXList.add("10");
		titleXList.add("11");
		titleXList.add("12");
		line_mortgage_trend_chart.setTitleXList(titleXList);
		List<List<Float>> pointLists=new ArrayList<List<Float>>(); //要显示的折线点List
		List<Float> pointInList=new ArrayList<Float>();
		pointInList.add(210216f);
		pointInList.add(  500550f);
		pointInList.add(708080f);
		pointLists.add(pointInList);
		line_mortgage_trend_chart.setPointList(pointLists);
	}
	
	/**
	 * Builds thirty labels, 01 to 30, then a separate value list, and hands both to the chart,
	 * replacing the previous set.
	 */
	private void testData2(){
		List<String> titleXList=new ArrayList<String>(); //X轴坐标标题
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
		titleXList.add("13");
		titleXList.add("14");
		titleXList.add("15");
		titleXList.add("16");
		titleXList.add("17");
		titleXList.add("18");
		titleXList.add("19");
		titleXList.add("20");
		titleXList.add("21");
		titleXList.add("22");
		titleXList.add("23");
		titleXList.add("24");
		titleXList.add("25");
		titleXList.add("26");
		titleXList.add("27");
		titleXList.add("28");
		titleXList.add("29");
		titleXList.add("30");
		line_mortgage_trend_chart.setTitleXList(titleXList);
		List<List<Float>> pointLists=new ArrayList<List<Float>>(); //要显示的折线点List
		List<Float> pointInList=new ArrayList<Float>();
		pointInList.add(10026f);
		pointInList.add(  7168f);
		pointInList.add(6565f);
		pointInList.add(4130f);
		pointInList.add(7180f);
		pointInList.add(3265f);
		pointInList.add(5320f);
		pointInList.add(2871f);
		pointInList.add(9090f);
		pointInList.add(10216f);
		pointInList.add(10550f);
		pointInList.add(8080f);
		pointInList.add(6026f);
		pointInList.add(7338f);
		pointInList.add(6700f);
		pointInList.add(1224f);
		pointInList.add(5671f);
		pointInList.add(4330f);
		pointInList.add(2650f);
		pointInList.add(1330f);
		pointInList.add(3900f);
		pointInList.add(2100f);
		pointInList.add(5000f);
		pointInList.add(7080f);
		pointLists.add(pointInList);
		line_mortgage_trend_chart.setPointList(pointLists);
	}
	
}
