/*
 * Draws a bank trend line chart from three hard-coded data sets, one for each position of a
 * time-range spinner. onCreate inflates the layout, wires the spinner and chart in initView, then
 * draws the twelve-label set. After that, each spinner selection replaces both the x-axis labels
 * and the point list on the same chart. The chart field is shared by every data method, so it must
 * be assigned in initView before any of them runs.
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
 * 融资报表-银行趋势
 * @ClassName: LoanBankTrendActivity
 */
public class LoanBankTrendActivity extends BaseActivity implements AdapterView.OnItemSelectedListener  {

	
	
	/**
	 * Assigned once in initView and reused by every data method; it stays null until then.
	 */
	private LineGraph line_bank_trend_chart;
	private SelectTimeSpinner select_time_bank_trend;	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_bank_trend_reports);
		// initView must come after setContentView, because findViewById only searches the inflated
		// layout.
		initView();
		// Draws the twelve-label set by default, the same one that spinner position 0 selects; it
		// relies on the chart field that initView just set.
		testData();
	}
	
	@Override
	public void initView() {
		loadingBottonView();
		hideBottomBtn(false, true, true);
		setTitle("银行趋势");
		select_time_bank_trend = (SelectTimeSpinner) findViewById(R.id.select_time_bank_trend);
		// The activity itself is the listener, so onItemSelected has to check which view sent each
		// event.
		select_time_bank_trend.setOnItemSelectedListener(this);
		line_bank_trend_chart=(LineGraph) findViewById(R.id.line_bank_trend_chart);
		//设置图表颜色
		line_bank_trend_chart.setChartLineColor(Color.parseColor("#2c86d3"));
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,	long id) {
		// Only events from the time spinner are handled; any other sender falls to default and
		// nothing is redrawn.
		switch (parent.getId()) {
		case R.id.select_time_bank_trend:
			// The position picks a data set: 0 gives labels 01 to 12, 1 gives labels 10 to 12, and
			// 2 gives labels 01 to 30. Any other position leaves the chart unchanged.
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
	 * Left empty, so clearing the selection keeps whatever data is already drawn.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
		
	
	/**
	 * Each call builds fresh label and value lists, so nothing from an earlier selection carries
	 * over; here there are twelve labels and twelve values, index for index.
	 */
	private void testData(){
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
		line_bank_trend_chart.setTitleXList(titleXList);
		
		// The chart takes a list of point lists; only one is added, giving a single series.
		List<List<Float>> pointLists=new ArrayList<List<Float>>(); //要显示的折线点List
		List<Float> pointInList=new ArrayList<Float>();
		pointInList.add(310027f);
		pointInList.add(  84186.72f);
		pointInList.add(939155.90f);
		pointInList.add(1291143f);
		pointInList.add(595294.56f);
		pointInList.add(1076515.5f);
		pointInList.add(44134.65f);
		pointInList.add(319789.34f);
		pointInList.add(736906.90f);
		pointInList.add(830901.10f);
		pointInList.add(935500.56f);
		pointInList.add(407082.72f);
		pointLists.add(pointInList);
		line_bank_trend_chart.setPointList(pointLists);
	}
	
	/**
	 * The three values repeat the last three values of testData, under labels 10 to 12.
	 */
	private void testData1(){
		List<String> titleXList=new ArrayList<String>(); //X轴坐标标题
		titleXList.add("10");
		titleXList.add("11");
		titleXList.add("12");
		line_bank_trend_chart.setTitleXList(titleXList);
		List<List<Float>> pointLists=new ArrayList<List<Float>>(); //要显示的折线点List
		List<Float> pointInList=new ArrayList<Float>();
		pointInList.add(830901.10f);
		pointInList.add(935500.56f);
		pointInList.add(407082.72f);
		pointLists.add(pointInList);
		line_bank_trend_chart.setPointList(pointLists);
	}
	
	/**
	 * Thirty labels, 01 to 30, paired index for index with thirty values.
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
		line_bank_trend_chart.setTitleXList(titleXList);
		List<List<Float>> pointLists=new ArrayList<List<Float>>(); //要显示的折线点List
		List<Float> pointInList=new ArrayList<Float>();
		pointInList.add(10027f);
		pointInList.add(  4186f);
		pointInList.add(9155f);
		pointInList.add(2913f);
		pointInList.add(5294f);
		pointInList.add(10765f);
		pointInList.add(4413f);
		pointInList.add(9789f);
		pointInList.add(6906f);
		pointInList.add(3090f);
		pointInList.add(5500f);
		pointInList.add(7082f);
		pointInList.add(2560f);
		pointInList.add(5586f);
		pointInList.add(6155f);
		pointInList.add(6130f);
		pointInList.add(7230f);
		pointInList.add(4000f);
		pointInList.add(8200f);
		pointInList.add(9000f);
		pointInList.add(6800f);
		pointInList.add(5900f);
		pointInList.add(7500f);
		pointInList.add(4080f);
		pointInList.add(7400f);
		pointInList.add(6300f);
		pointInList.add(1900f);
		pointInList.add(5100f);
		pointInList.add(4100f);
		pointInList.add(5000f);
		pointLists.add(pointInList);
		line_bank_trend_chart.setPointList(pointLists);
	}
	
	
}
