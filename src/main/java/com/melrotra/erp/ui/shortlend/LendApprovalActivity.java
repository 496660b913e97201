/*
 * Builds the customer loan-approval screen. onCreate sets the layout and calls init, which binds
 * the title, the bottom bar and all the views. Two list views are then filled from in-memory
 * string lists through LendApprovalAdapter and LendApprovalSignAdapter. No loan record is read, so
 * the text views keep their layout contents. onClick opens ReturnPlanActivity for the
 * repayment-plan button and only shows a toast for the agree control.
 */
package com.melrotra.erp.ui.shortlend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melrotra.erp.adapter.LendApprovalAdapter;
import com.melrotra.erp.adapter.LendApprovalSignAdapter;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class LendApprovalActivity extends BaseActivity {

	/**
	 * Public view fields are assigned in init and stay null until onCreate has called it.
	 */
	public MyListView lv_detailmoney;
	public MyListView lv_signman;
	public TextView tv_vip_name;
	public TextView tv_vip_phone;
	public TextView tv_nation;
	public TextView tv_saleman;
	public TextView tv_address;
	public TextView tv_searchman;
	public TextView tv_searchtime;
	public TextView tv_searchreport;
	public TextView tv_autosearchreport;
	public TextView tv_searchperformance;
	public TextView tv_systemscore;
	public TextView tv_complexscore;
	public TextView tv_baoxiaosum;
	public TextView tv_contractsum;
	public TextView tv_loan_principal;
	public TextView tv_interestrate;
	public TextView tv_interest;
	public TextView tv_return_way;
	public TextView tv_reurn_deadline;
	public TextView tv_first_returndate;
	public TextView tv_loan_installment;
	public TextView tv_return_enddate;
	public Button btn_returnplan;
	public TextView tv_handled;
	public TextView tv_handfee;
	public TextView tv_searchfee;
	public TextView tv_mediumfee;
	public TextView tv_apply_performance;
	public TextView tv_allow_man;
	public TextView tv_allow_date;
	public EditText ed_oppose_reason;
	public RadioButton radio_btn_yes;
	public RadioButton radio_btn_no;
	public EditText et_note;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lendapproval);
		// init must run before the adapters are attached, since setAdapter is called on the list
		// views that init looks up.
		init();
		showData();
		List<String> list = new ArrayList<String>();

		// The two entries are added after the adapter is constructed and before it is attached to
		// lv_detailmoney. The sign list below follows the same order.
		LendApprovalAdapter lendAdapter = new LendApprovalAdapter(this, list);

		list.add("1");
		list.add("2");
		lv_detailmoney.setAdapter(lendAdapter);

		List<String> list_a = new ArrayList<String>();

		LendApprovalSignAdapter lendSignAdapter = new LendApprovalSignAdapter(
				this, list_a);
		list_a.add("a");
		list_a.add("b");
		lv_signman.setAdapter(lendSignAdapter);

	}

	private void showData() {

	}

	public void init() {
		this.loadingBottonView();
		this.setTitle("客户放贷审批");

		// The two MyListView fields use findViewById and the other views use BaseActivity's finId
		// helper. Each result is cast to the declared widget type, so a layout id of another type
		// fails with ClassCastException.
		lv_detailmoney = (MyListView) this.findViewById(R.id.lv_detailmoney);
		lv_signman = (MyListView) this.findViewById(R.id.lv_signman);
		tv_vip_name = (TextView) this.finId(R.id.tv_vip_name);
		tv_vip_phone = (TextView) this.finId(R.id.tv_vip_phone);
		tv_nation = (TextView) this.finId(R.id.tv_nation);
		tv_saleman = (TextView) this.finId(R.id.tv_saleman);
		tv_address = (TextView) this.finId(R.id.tv_address);
		tv_searchman = (TextView) this.finId(R.id.tv_searchman);
		tv_searchtime = (TextView) this.finId(R.id.tv_searchtime);
		tv_searchreport = (TextView) this.finId(R.id.tv_searchreport);
		tv_autosearchreport = (TextView) this.finId(R.id.tv_autosearchreport);
		tv_searchtime = (TextView) this.finId(R.id.tv_searchtime);
		tv_searchreport = (TextView) this.finId(R.id.tv_searchreport);
		tv_autosearchreport = (TextView) this.finId(R.id.tv_autosearchreport);
		tv_systemscore = (TextView) this.finId(R.id.tv_systemscore);
		tv_complexscore = (TextView) this.finId(R.id.tv_complexscore);
		tv_searchperformance = (TextView) this.finId(R.id.tv_searchperformance);
		et_note = (EditText) this.finId(R.id.et_note);
		radio_btn_yes = (RadioButton) this.finId(R.id.radio_btn_yes);
		radio_btn_no = (RadioButton) this.finId(R.id.radio_btn_no);
		tv_baoxiaosum = (TextView) this.finId(R.id.tv_baoxiaosum);
		tv_contractsum = (TextView) this.finId(R.id.tv_contractsum);
		tv_loan_principal = (TextView) this.finId(R.id.tv_loan_principal);

		tv_interestrate = (TextView) this.finId(R.id.tv_interestrate);
		tv_interest = (TextView) this.finId(R.id.tv_interest);
		tv_return_way = (TextView) this.finId(R.id.tv_return_way);
		tv_reurn_deadline = (TextView) this.finId(R.id.tv_reurn_deadline);
		tv_first_returndate = (TextView) this.finId(R.id.tv_first_returndate);
		tv_loan_installment = (TextView) this.finId(R.id.tv_loan_installment);
		tv_return_enddate = (TextView) this.finId(R.id.tv_return_enddate);
		btn_returnplan = (Button) this.finId(R.id.btn_returnplan);

		tv_handled = (TextView) this.finId(R.id.tv_handled);
		tv_handfee = (TextView) this.finId(R.id.tv_handfee);
		tv_searchfee = (TextView) this.finId(R.id.tv_searchfee);
		tv_mediumfee = (TextView) this.finId(R.id.tv_mediumfee);
		tv_apply_performance = (TextView) this
				.finId(R.id.tv_apply_performance);

		tv_allow_man = (TextView) this.finId(R.id.tv_allow_man);
		tv_allow_date = (TextView) this.finId(R.id.tv_allow_date);
		ed_oppose_reason = (EditText) this.finId(R.id.ed_oppose_reason);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		// The repayment-plan button opens ReturnPlanActivity with a bare intent, carrying no data
		// from this screen.
		case R.id.btn_returnplan:
			Intent intent = new Intent(this, ReturnPlanActivity.class);
			this.startActivity(intent);
			break;
		// Agreeing only shows a toast; the approval is not recorded and the activity stays open.
		case R.id.layout_agree:
			PromptManager.showToast(this, "批准");
			break;
		}
	}

}
