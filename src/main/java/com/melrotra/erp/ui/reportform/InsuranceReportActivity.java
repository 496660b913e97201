/*
 * Shows the insurance business overview screen, which also serves as a menu for four detail
 * screens. initView looks up the summary text views and the four row layouts, and registers this
 * activity as the click listener of each row. When a row is clicked, onClick matches the row's id
 * to one of four activity classes and hands that class to changeView: the insure-trend,
 * profit-trend, type-ratio or claims-trend screen.
 */
package com.melrotra.erp.ui.reportform;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;

public class InsuranceReportActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

	private TextView insurance_sale_amount, insurance_sale_cost, insurance_sale_gross, insurance_sale_rebate_amount, insurance_sale_list,
			insurance_claims_amount, insurance_claims_list;

	private LinearLayout line_insure_trend, line_insurance_profit_trend, line_insurance_type_ratio, line_insurance_claims_trend;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insurance_reports);
		initView();
	}

	@Override
	public void initView() {
		loadingBottonView();
		hideBottomBtn(false, true, true);
		// The screen title reads "insurance business".
		setTitle("保险业务");
		insurance_sale_amount = (TextView) findViewById(R.id.insurance_sale_amount);
		insurance_sale_cost = (TextView) findViewById(R.id.insurance_sale_cost);
		insurance_sale_gross = (TextView) findViewById(R.id.insurance_sale_gross);
		insurance_sale_rebate_amount = (TextView) findViewById(R.id.insurance_sale_rebate_amount);
		insurance_sale_list = (TextView) findViewById(R.id.insurance_sale_list);
		insurance_claims_amount = (TextView) findViewById(R.id.insurance_claims_amount);
		insurance_claims_list = (TextView) findViewById(R.id.insurance_claims_list);
		line_insure_trend = (LinearLayout) findViewById(R.id.line_insure_trend);
		// The rows can take this activity as their click listener because BaseActivity supplies
		// onClick, and the override below receives these clicks.
		line_insure_trend.setOnClickListener(this);
		line_insurance_profit_trend = (LinearLayout) findViewById(R.id.line_insurance_profit_trend);
		line_insurance_profit_trend.setOnClickListener(this);
		line_insurance_type_ratio = (LinearLayout) findViewById(R.id.line_insurance_type_ratio);
		line_insurance_type_ratio.setOnClickListener(this);
		line_insurance_claims_trend = (LinearLayout) findViewById(R.id.line_insurance_claims_trend);
		line_insurance_claims_trend.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// BaseActivity's own click handling runs first. A view id that matches none of the four
		// cases below gets no further handling here.
		super.onClick(v);
		// Each case opens the detail activity that matches its row, with null as the second
		// argument to changeView.
		switch (v.getId()) {
		case R.id.line_insure_trend:
			changeView(InsureTrendActivity.class, null);
			break;
		case R.id.line_insurance_profit_trend:
			changeView(InsuranceProfitTrendActivity.class, null);
			break;
		case R.id.line_insurance_type_ratio:
			changeView(InsuranceTypeRatioActivity.class, null);
			break;
		case R.id.line_insurance_claims_trend:
			changeView(InsuranceClaimsTrendActivity.class, null);
			break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
