/*
 * Acts as a hub screen for repair reports. The header shows the stored user name and today's date,
 * and five rows open the daily, profit, work-hour, per-day and trend screens. A time spinner fills
 * five summary fields with fixed figures. The activity is both the click listener for the rows and
 * the selection listener for the spinner, so both handlers rely on the view ids wired in initView.
 */
package com.melrotra.erp.ui.reportform;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.view.SelectTimeSpinner;

import java.util.Date;

public class RepairReportsActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
	
	private LinearLayout line_repairdaily, line_repairreports, line_workhour, line_day, line_repair_trend;
	
	private TextView tv_name, tv_time;
	private TextView repair_amount, repair_gross, repair_number, repair_hour, repair_hour_cost;
	private SelectTimeSpinner select_time_repair_base;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_repairreports);
		initView();
	}
	
	@Override
	public void initView() {
		loadingBottonView();
		hideBottomBtn(false, true, true);
		setTitle("维修报表");
		line_repairdaily = finId(R.id.line_repairdaily);
		// Each row uses the activity itself as its click listener; onClick routes on the clicked
		// view's id.
		line_repairdaily.setOnClickListener(this);
		line_repairreports = finId(R.id.line_repairreports);
		line_repairreports.setOnClickListener(this);
		line_workhour = finId(R.id.line_workhour);
		line_workhour.setOnClickListener(this);
		line_day = finId(R.id.line_day);
		line_day.setOnClickListener(this);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_name.setText(ConfigManager.getStringValue(this, "name"));
		// The date is read once while the view is built, so it does not change if the screen stays
		// open past midnight.
		tv_time.setText(DateUtil.DateToString(new Date(), "yyyy-MM-dd"));
		line_repair_trend = (LinearLayout) findViewById(R.id.line_repair_trend);
		line_repair_trend.setOnClickListener(this);
		repair_amount = (TextView) findViewById(R.id.repair_amount);
		repair_gross = (TextView) findViewById(R.id.repair_gross);
		repair_number = (TextView) findViewById(R.id.repair_number);
		repair_hour = (TextView) findViewById(R.id.repair_hour);
		repair_hour_cost = (TextView) findViewById(R.id.repair_hour_cost);
		select_time_repair_base = (SelectTimeSpinner) findViewById(R.id.select_time_repair_base);
		select_time_repair_base.setOnItemSelectedListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// BaseActivity's handler runs first, so clicks it deals with are still handled. Ids not
		// listed below fall through without any action here.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.line_repairdaily:
			changeView(RepairDailyActivity.class, null);
			break;
		case R.id.line_repairreports:
			changeView(RepairProfitActivity.class, null);
			break;
		case R.id.line_workhour:
			changeView(WorkReportActivity.class, null);
			break;
		case R.id.line_day:
			changeView(RepairDayActivity.class, null);
			break;
		case R.id.line_repair_trend:
			changeView(RepairTrendActivity.class, null);
			break;
		}
	}

	/**
	 * Position 0 is this year, 1 this month and 2 today. Each case overwrites the same five fields
	 * with fixed strings: money values carry the 元 suffix, while counts and hours are plain
	 * numbers. Any other position leaves the fields as they were.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {
		case R.id.select_time_repair_base:
			switch (position) {
			case 0: //本年
				repair_amount.setText("3066534.34元");
				repair_gross.setText("324883.90元");
				repair_number.setText("1798");
				repair_hour.setText("43276");
				repair_hour_cost.setText("865523.00元");
				break;
			case 1: //本月
				repair_amount.setText("781053.60元");
				repair_gross.setText("97489.44元");
				repair_number.setText("464");
				repair_hour.setText("10681");
				repair_hour_cost.setText("213622.00元");
				break;
			case 2: //本日
				repair_amount.setText("380917.80元");
				repair_gross.setText("36887.90元");
				repair_number.setText("151");
				repair_hour.setText("5993");
				repair_hour_cost.setText("119867.00元");
				break;
			}
			break;
		}
	}

	/**
	 * Nothing is reset, so the fields keep the values from the last selection.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
