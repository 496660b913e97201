/*
 * Shows the insurance-type share screen, which has a pie chart under a time spinner. onCreate
 * inflates the layout, and initView finds both views and registers this activity on the spinner.
 * testData then passes the chart four coloured entries. testData relies on the chart field that
 * initView assigns, so onCreate calls the two in that order.
 */
package com.melrotra.erp.ui.reportform;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.SelectTimeSpinner;
import com.melrotra.erp.view.chart.PieChart;
import com.melrotra.erp.view.chart.TitleValueColorEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险种类比重
 */
public class InsuranceTypeRatioActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

	private SelectTimeSpinner select_time_insurance_type_ratio;

	private PieChart insurance_type_ratio;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insurance_type_ratio_reports);
		initView();
		testData();
	}

	@Override
	public void initView() {
		loadingBottonView();
		hideBottomBtn(false, true, true);
		// The screen title reads "insurance type share".
		setTitle("保险险种占比");
		select_time_insurance_type_ratio = (SelectTimeSpinner) findViewById(R.id.select_time_insurance_type_ratio);
		select_time_insurance_type_ratio.setOnItemSelectedListener(this);
		insurance_type_ratio = (PieChart) findViewById(R.id.insurance_type_ratio);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Only one spinner is registered, and the id check limits the handling to that spinner.
		if (parent.getId() == R.id.select_time_insurance_type_ratio) {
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
		List<TitleValueColorEntity> datas = new ArrayList<TitleValueColorEntity>();
		// The four entries are 10, 20, 30 and 40, which sum to 100, so each value also equals its
		// percentage of the total. Each entry carries its own colour.
		datas.add(new TitleValueColorEntity("", 10, Color.parseColor("#fcb35b")));
		datas.add(new TitleValueColorEntity("", 20, Color.parseColor("#5386fa")));
		datas.add(new TitleValueColorEntity("", 30, Color.parseColor("#fd5e54")));
		datas.add(new TitleValueColorEntity("", 40, Color.parseColor("#4c9c24")));
		insurance_type_ratio.setData(datas);
	}
}
