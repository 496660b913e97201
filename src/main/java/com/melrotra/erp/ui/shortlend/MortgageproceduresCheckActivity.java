/*
 * Shows the mortgage-procedures approval screen. onCreate inflates the layout and then calls
 * initView, which binds the applicant, loan and collateral views and sends agree and disagree taps
 * to this activity's onClick. If the device is offline when the screen is set up, or a later
 * request fails through onErrorResponse, the main layout is replaced by the base class's no-data
 * state.
 */
package com.melrotra.erp.ui.shortlend;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.view.MyGridView;

/**
 * 抵押手续审批
 */

public class MortgageproceduresCheckActivity extends BaseActivity{

    private TextView tv_shortlend_applyname, tv_mortgage_applydate;

    private TextView tv_shortlend_mortgagecustomer, tv_shortlend_mortgagenation, tv_shortlend_mortgagephone, tv_shortlend_mortgagelendnum, tv_shortlend_receivable, tv_shortlend_deductions,
            tv_shortlend_deductionscost;

    private MyGridView gv_shortlend_collateral;

    /**
     * llyMain is the container that showNoDataLly replaces, and layout_agree and layout_disagree
     * serve as the approve and reject buttons.
     */
    private LinearLayout llyMain, layout_disagree, layout_agree;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortlend_mortgageprocedures);

        // initView runs after setContentView because every findViewById lookup in it needs the
        // inflated layout.
        initView();
    }

    @Override
    public void initView() {
        setTitle(R.string.shortBorrow_mortgage_approval);
        loadingBottonView();

        tv_shortlend_mortgagecustomer = (TextView) findViewById(R.id.tv_shortlend_mortgagecustomer);
        tv_shortlend_mortgagenation = (TextView) findViewById(R.id.tv_shortlend_mortgagenation);
        tv_shortlend_mortgagephone = (TextView) findViewById(R.id.tv_shortlend_mortgagephone);
        tv_shortlend_mortgagelendnum = (TextView) findViewById(R.id.tv_shortlend_mortgagelendnum);
        tv_shortlend_receivable = (TextView) findViewById(R.id.tv_shortlend_receivable);
        tv_shortlend_deductions = (TextView) findViewById(R.id.tv_shortlend_deductions);
        tv_shortlend_deductionscost = (TextView) findViewById(R.id.tv_shortlend_deductionscost);
        tv_shortlend_applyname = (TextView) findViewById(R.id.tv_shortlend_applyname);
        tv_mortgage_applydate = (TextView) findViewById(R.id.tv_mortgage_applydate);
        gv_shortlend_collateral = (MyGridView) findViewById(R.id.gv_shortlend_collateral);

        llyMain = (LinearLayout) getView(R.id.procedures_llyMain);
        layout_agree = (LinearLayout) findViewById(R.id.layout_agree);
        layout_disagree = (LinearLayout) findViewById(R.id.layout_disagree);
        // Passing this requires BaseActivity to implement View.OnClickListener, so both taps
        // arrive in the onClick override below.
        layout_agree.setOnClickListener(this);
        layout_disagree.setOnClickListener(this);

        // Connectivity is checked only once, at setup, so going offline later does not switch to
        // the no-data state unless a request fails.
        if (!HyUtil.isNetConect(this))
            showNoDataLly(llyMain);
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first so it can handle its own shared views before this
        // screen switches on the id.
        super.onClick(v);

        switch (v.getId()){
            case R.id.layout_agree:         //同意
                break;
            case R.id.layout_disagree:      //不同意
                break;
        }
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // Any failed request shows the same no-data state as starting offline.
        showNoDataLly(llyMain);
    }
}
