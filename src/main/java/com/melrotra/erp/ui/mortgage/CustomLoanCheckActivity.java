/*
 * Shows a customer-loan approval screen: it binds customer details, a list of bank contract
 * entries, two parallel groups of amount, term and repayment-date fields, the repayment way, the
 * approver data and a reject-reason box. The bottom buttons are labelled approve and reject, but
 * this class attaches no listener and fills no view, so all text comes from the layout. Every view
 * is found by id in initView, which onCreate calls right after setting the layout.
 */
package com.melrotra.erp.ui.mortgage;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.melrotra.erp.adapter.BankLoanCheckAdapter;
import com.melrotra.erp.bean.CarLoanBankContractBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class CustomLoanCheckActivity extends BaseActivity {

    private TextView tv_member, tv_phone, tv_nation, tv_saleman, tv_spay, tv_adress,tv_total;
    private MyListView mylistview;
    private BankLoanCheckAdapter loanAdapter;
    /**
     * Starts empty and backs loanAdapter; nothing in this class adds rows, so the list shows none
     * here.
     */
    private List<CarLoanBankContractBean> bankContractBeans = new ArrayList<>();

    /**
     * The tv_loan* group and the tv_borrow* group below mirror each other field for field and are
     * bound to ids of matching names.
     */
    private TextView tv_loancost, tv_loannum, tv_loaninterest, tv_monthpay, tv_interesttotal, tv_moneytotal;
    private TextView tv_sreturntime, tv_returnendtime;
    private TextView tv_borrowcost, tv_borrownum, tv_borrowinterest, tv_borrowmonthpay, tv_borrowinteresttotal, tv_borrowmoneytotal;
    private TextView tv_borrowreturntime, tv_borrowreturnendtime;
    private TextView tv_returnway, tv_approver, tv_approve_time;

    private EditText et_reject_reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, because every finId call searches this layout.
        setContentView(R.layout.activity_customloancheck);
        initView();
    }

    @Override
    public void initView() {
        setTitle("客户放贷审批");
        loadingBottonView();
        setBottonContext("批准", "驳回");

        tv_member = (TextView) finId(R.id.tv_member);
        tv_phone = (TextView) finId(R.id.tv_phone);
        tv_nation = (TextView) finId(R.id.tv_nation);
        tv_saleman = (TextView) finId(R.id.tv_saleman);
        tv_spay = (TextView) finId(R.id.tv_spay);
        tv_adress = (TextView) finId(R.id.tv_adress);
        tv_total = (TextView) finId(R.id.tv_total);

        mylistview = (MyListView) finId(R.id.mylistview);
        // The adapter is built over bankContractBeans, so the list on screen draws its rows from
        // that list.
        loanAdapter = new BankLoanCheckAdapter(this, bankContractBeans);
        mylistview.setAdapter(loanAdapter);

        tv_loancost = (TextView) finId(R.id.tv_loancost);
        tv_loannum = (TextView) finId(R.id.tv_loannum);
        tv_loaninterest = (TextView) finId(R.id.tv_loaninterest);
        tv_monthpay = (TextView) finId(R.id.tv_monthpay);
        tv_interesttotal = (TextView) finId(R.id.tv_interesttotal);
        tv_sreturntime = (TextView) finId(R.id.tv_sreturntime);
        tv_returnendtime = (TextView) finId(R.id.tv_returnendtime);

        tv_borrowcost = (TextView) finId(R.id.tv_borrowcost);
        tv_borrownum = (TextView) finId(R.id.tv_borrownum);
        tv_borrowinterest = (TextView) finId(R.id.tv_borrowinterest);
        tv_borrowmonthpay = (TextView) finId(R.id.tv_borrowmonthpay);
        tv_borrowinteresttotal = (TextView) finId(R.id.tv_borrowinteresttotal);
        tv_borrowmoneytotal = (TextView) finId(R.id.tv_borrowmoneytotal);
        tv_borrowreturntime = (TextView) finId(R.id.tv_borrowreturntime);
        tv_borrowreturnendtime = (TextView) finId(R.id.tv_borrowreturnendtime);

        // These fields appear once and belong to neither group: the repayment way, approver,
        // approval time and reject reason.
        tv_returnway = (TextView) finId(R.id.tv_returnway);
        tv_approver = (TextView) finId(R.id.tv_approver);
        tv_approve_time = (TextView) finId(R.id.tv_approve_time);
        et_reject_reason = (EditText) finId(R.id.et_reject_reason);

    }
}
