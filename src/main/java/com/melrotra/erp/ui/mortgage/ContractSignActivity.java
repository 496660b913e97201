/*
 * Shows a contract-signing form: it binds the form's text views, a reject-reason field and a list
 * of bank contract entries, and labels the two bottom buttons save and submit. Nothing in this
 * class fills the views or the list. The only action wired here is a tap on the add row, which
 * opens ContractHandleActivity. onCreate sets the layout before initView runs, because every
 * lookup in initView searches that layout.
 */
package com.melrotra.erp.ui.mortgage;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.adapter.BankLoanCheckAdapter;
import com.melrotra.erp.bean.CarLoanBankContractBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.bank.ContractHandleActivity;
import com.melrotra.erp.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ContractSignActivity extends BaseActivity {

	/**
	 * Display-only fields, each looked up by id in initView; none is given text in this class.
	 */
	private TextView tv_saleman, tv_phone, tv_member, tv_nation,
			tv_mortgageorder, tv_adress, tv_researcher, tv_escort,
			tv_researchtime, tv_carprices, tv_spay, tv_loanmoney,
			tv_borrowmoney, tv_incomebalance, tv_operator,
			tv_operator_time, tv_approver, tv_approve_time,tv_total;

	private EditText et_reject_reason;

    private LinearLayout layout_add;
	private MyListView myListView;

    private BankLoanCheckAdapter loanAdapter;
    /**
     * Backs loanAdapter; it starts empty and nothing in this class adds to it, so the list shows
     * no rows here.
     */
    private List<CarLoanBankContractBean> bankContractBeans = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before initView, since finId looks views up in this layout.
		setContentView(R.layout.activity_contractsign);
		initView();
	}

	@Override
	public void initView() {

		setTitle("合同签订");
		loadingBottonView();
		setBottonContext("保存", "提交");
		setBottonIcon(R.drawable.icon_save, R.drawable.icon_agree);
		hideBottomBtn(false, false, true);

		tv_saleman = (TextView) finId(R.id.tv_saleman);
		tv_phone = (TextView) finId(R.id.tv_phone);
		tv_member = (TextView) finId(R.id.tv_member);
		tv_nation = (TextView) finId(R.id.tv_nation);
		tv_mortgageorder = (TextView) finId(R.id.tv_mortgageorder);
		tv_adress = (TextView) finId(R.id.tv_adress);
		tv_researcher = (TextView) finId(R.id.tv_researcher);
		tv_escort = (TextView) finId(R.id.tv_escort);
		tv_researchtime = (TextView) finId(R.id.tv_researchtime);
		tv_carprices = (TextView) finId(R.id.tv_carprices);
		tv_spay = (TextView) finId(R.id.tv_spay);
		tv_loanmoney = (TextView) finId(R.id.tv_loanmoney);

		tv_borrowmoney = (TextView) finId(R.id.tv_borrowmoney);
		tv_borrowmoney = (TextView) finId(R.id.tv_borrowmoney);
		tv_incomebalance = (TextView) finId(R.id.tv_incomebalance);
		tv_operator = (TextView) finId(R.id.tv_operator);
		tv_operator_time = (TextView) finId(R.id.tv_operator_time);
		tv_approver = (TextView) finId(R.id.tv_approver);
		tv_approve_time = (TextView) finId(R.id.tv_approve_time);
		et_reject_reason = (EditText) finId(R.id.et_reject_reason);
        // Registering the activity as listener routes taps on this row to onClick below.
        layout_add = (LinearLayout) finId(R.id.layout_add);
        layout_add.setOnClickListener(this);

		myListView = (MyListView) finId(R.id.mylistview);
        loanAdapter = new BankLoanCheckAdapter(ContractSignActivity.this, bankContractBeans);
        myListView.setAdapter(loanAdapter);
		tv_total = (TextView) finId(R.id.tv_total);

	}

	@Override
	public void onClick(View v) {
		// The base class sees every click first; the switch then handles only layout_add and
		// ignores other ids.
		super.onClick(v);
        switch (v.getId()){
            case R.id.layout_add:
                // Passing null sends no extras, so ContractHandleActivity starts without data from
                // this screen.
                changeView(ContractHandleActivity.class, null);
                break;
        }
	}
}
