/*
 * Builds a read-only approval screen for a calculated order. onCreate inflates the
 * activity_calculateordercheck layout and then calls initView. initView sets the title, prepares a
 * bottom bar with an approve label and a reject label, and looks up each display field and a
 * reject-reason input by id. These view fields are assigned only in initView, so they stay null
 * until onCreate has run.
 */
package com.melrotra.erp.ui.mortgage;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;

public class CalculateOrderCheckActivity extends BaseActivity {

	/**
	 * Display fields grouped by section: customer and car details, then money and cost figures for
	 * the short, mortgage, safe and license groups, a total, and the operator and approver names
	 * with their times.
	 */
	private TextView tv_custom, tv_nation, tv_cartype, tv_brand, tv_salesman,
			tv_salescost, tv_carprice, tv_spay, tv_iscompany, tv_shortmoney,
			tv_shortinterest, tv_shortcost, tv_shortmaoli,
			tv_mortgagemoney, tv_mortgageincome, tv_mortgagecost,
			tv_mortgagemaoli, tv_safemoney, tv_safereturnli, tv_safecost,
			tv_safemaoli, tv_licensemoney, tv_licensecost, tv_licensemaoli,
			tv_total, tv_operator, tv_operator_time, tv_approver,
			tv_approve_time;
	/**
	 * Input for the reject reason, the only editable field set up here.
	 */
	private EditText et_reject_reason;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calculateordercheck);
		// initView must run after setContentView, because the id lookups need the inflated layout.
		this.initView();
	}

	@Override
	public void initView() {
		this.setTitle("预计单审批");

		// The bottom view is loaded first and then given its two labels, approve text first and
		// reject text second.
		this.loadingBottonView();
		this.setBottonContext("批准", "驳回");
		
		// Each id must exist in activity_calculateordercheck. finId's result is assigned with no
		// cast to both TextView and EditText fields.
		tv_custom = this.finId(R.id.tv_custom);
		tv_nation = this.finId(R.id.tv_nation);
		tv_cartype = this.finId(R.id.tv_cartype);
		tv_brand = this.finId(R.id.tv_brand);
		tv_salesman = this.finId(R.id.tv_salesman);
		tv_salescost = this.finId(R.id.tv_salescost);
		tv_carprice = this.finId(R.id.tv_carprice);
		tv_spay = this.finId(R.id.tv_spay);
		tv_iscompany = this.finId(R.id.tv_iscompany);
		tv_shortmoney = this.finId(R.id.tv_shortmoney);
		tv_shortinterest = this.finId(R.id.tv_shortinterest);
		tv_shortcost = this.finId(R.id.tv_shortcost);
		tv_shortmaoli = this.finId(R.id.tv_shortmaoli);
		tv_mortgagemoney = this.finId(R.id.tv_mortgagemoney);
		tv_mortgageincome = this.finId(R.id.tv_mortgageincome);
		tv_mortgagecost = this.finId(R.id.tv_mortgagecost);
		tv_mortgagemaoli = this.finId(R.id.tv_mortgagemaoli);
		tv_safemoney = this.finId(R.id.tv_safemoney);
		tv_safereturnli = this.finId(R.id.tv_safereturnli);
		tv_safecost = this.finId(R.id.tv_safecost);
		tv_safemaoli = this.finId(R.id.tv_safemaoli);
		tv_licensemoney = this.finId(R.id.tv_licensemoney);
		tv_licensecost = this.finId(R.id.tv_licensecost);
		tv_licensemaoli = this.finId(R.id.tv_licensemaoli);
		tv_total = this.finId(R.id.tv_total);
		tv_operator = this.finId(R.id.tv_operator);
		tv_operator_time = this.finId(R.id.tv_operator_time);
		tv_approver = this.finId(R.id.tv_approver);
		tv_approve_time = this.finId(R.id.tv_approve_time);
		et_reject_reason = this.finId(R.id.et_reject_reason);
	}
}
