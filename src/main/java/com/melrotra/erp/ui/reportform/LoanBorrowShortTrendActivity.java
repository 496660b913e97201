/*
 * Draws a short-borrowing trend line chart from three hard-coded data sets, chosen by a time-range
 * spinner. onCreate inflates the layout and wires the spinner and chart in initView. Unlike
 * spinner position 0, it then first draws the thirty-label set. Every later selection builds new
 * label and point lists and passes both to the one chart field, which initView must assign before
 * any data method runs.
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
 * 融资报表-短借趋势
 * @ClassName: LoanBorrowShortTrendActivity
 */
public class LoanBorrowShortTrendActivity extends BaseActivity implements AdapterView.OnItemSelectedListener  {

	/**
	 * Assigned in initView from R.id.line_borrow_short_trend_chart; every data method writes to
	 * it, so it must not be used before initView.
	 */
	private LineGraph line__borrow_short_trend_chart;
	private SelectTimeSpinner select_time_borrow_short_trend;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_borrow_short_trend_reports);
		// initView must run after setContentView, so that findViewById finds the spinner and chart
		// in the inflated layout.
		initView();
		// The first drawing is the thirty-label set, which matches spinner position 2 rather than
		// position 0.
		testData2();
	}
	
	@Override
	public void initView() {
		loadingBottonView();
		hideBottomBtn(false, true, true);
		setTitle("短借趋势");
		select_time_borrow_short_trend = (SelectTimeSpinner) findViewById(R.id.select_time_borrow_short_trend);
		// The activity handles the selections itself, so the handler filters events by the id of
		// the sending view.
		select_time_borrow_short_trend.setOnItemSelectedListener(this);
		line__borrow_short_trend_chart=(LineGraph) findViewById(R.id.line_borrow_short_trend_chart);
		//设置图表颜色
		line__borrow_short_trend_chart.setChartLineColor(Color.parseColor("#2c86d3"));
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,	long id) {
		// Events from any view other than the time spinner fall to default and leave the chart
		// untouched.
		switch (parent.getId()) {
		case R.id.select_time_borrow_short_trend:
			// Position 0 draws labels 01 to 12, position 1 draws labels 10 to 12, and position 2
			// draws labels 01 to 30; any other position changes nothing.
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
	 * Intentionally empty, so the current data stays on screen when the selection is cleared.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	/**
	 * Thirty labels, 01 to 30, paired index for index with thirty values; both lists are new on
	 * each call, so an earlier set leaves nothing behind.
	 */
	private void testData2(){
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
		line__borrow_short_trend_chart.setTitleXList(titleXList);
		// setPointList takes a list of point lists; a single inner list is added, so one series is
		// drawn.
		List<List<Float>> pointLists=new ArrayList<List<Float>>(); //要显示的折线点List
		List<Float> pointInList=new ArrayList<Float>();
		pointInList.add(2000f);
		pointInList.add(  3000f);
		pointInList.add(1000f);
		pointInList.add(5000f);
		pointInList.add(4000f);
		pointInList.add(1000f);
		pointInList.add(8000f);
		pointInList.add(10000f);
		pointInList.add(7000f);
		pointInList.add(1800f);
		pointInList.add(1900f);
		pointInList.add(1600f);
		pointInList.add(2200f);
		pointInList.add(3500f);
		pointInList.add(3000f);
		pointInList.add(5000f);
		pointInList.add(4800f);
		pointInList.add(1900f);
		pointInList.add(8200f);
		pointInList.add(5000f);
		pointInList.add(6000f);
		pointInList.add(5800f);
		pointInList.add(3900f);
		pointInList.add(2600f);
		pointInList.add(6200f);
		pointInList.add(1000f);
		pointInList.add(6000f);
		pointInList.add(3800f);
		pointInList.add(3900f);
		pointInList.add(2600f);
		pointLists.add(pointInList);
		line__borrow_short_trend_chart.setPointList(pointLists);
	}
	/**
	 * Twelve labels, 01 to 12, with twelve values, index for index.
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
		line__borrow_short_trend_chart.setTitleXList(titleXList);
		List<List<Float>> pointLists=new ArrayList<List<Float>>(); //要显示的折线点List
		List<Float> pointInList=new ArrayList<Float>();
		pointInList.add(62030f);
		pointInList.add(  23000f);
		pointInList.add(30000f);
		pointInList.add(160000f);
		pointInList.add(150000f);
		pointInList.add(70000f);
		pointInList.add(90000f);
		pointInList.add(100000f);
		pointInList.add(160000f);
		pointInList.add(231800f);
		pointInList.add(200000f);
		pointInList.add(116400f);
		pointLists.add(pointInList);
		line__borrow_short_trend_chart.setPointList(pointLists);
	}
	/**
	 * The values are the last three values of testData (231800, 200000, 116400), placed under
	 * labels 10 to 12.
	 */
	private void testData1(){
		List<String> titleXList=new ArrayList<String>(); //X轴坐标标题
		titleXList.add("10");
		titleXList.add("11");
		titleXList.add("12");
		line__borrow_short_trend_chart.setTitleXList(titleXList);
		List<List<Float>> pointLists=new ArrayList<List<Float>>(); //要显示的折线点List
		List<Float> pointInList=new ArrayList<Float>();
		pointInList.add(231800f);
		pointInList.add(  200000f);
		pointInList.add(116400f);
		pointLists.add(pointInList);
		line__borrow_short_trend_chart.setPointList(pointLists);
	}
	
	
}
