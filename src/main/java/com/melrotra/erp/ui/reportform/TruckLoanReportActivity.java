/*
 * Shows the truck-loan report screen with amount, gross and count figures for the borrow-short,
 * mortgage, overdue, stagnation, bad and recovery sections. The figures are fixed strings written
 * when the time spinner reports a selection. initView binds every text view and registers this
 * activity as the spinner's selection listener. It also registers this activity as the click
 * listener for four trend rows, each of which opens its own trend activity with no extras. The
 * text views must be bound before any selection arrives, since onItemSelected writes to them
 * directly.
 */
package com.melrotra.erp.ui.reportform;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.SelectTimeSpinner;

/***车贷业务报表***/
public class TruckLoanReportActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Time range spinner; its position picks which of the three fixed figure sets onItemSelected
     * shows.
     */
    private SelectTimeSpinner select_time_loan;
    private LinearLayout line_borrow_short_trend, line_mortgage_trend, line_bank_trend,line_recovery_trend;
    //借短比金额
    private TextView tv_borrow_short_amount;
    //借短比毛利
    private TextView tv_borrow_short_gross;
    //借短比清单
    private TextView tv_borrow_short_list;
    //按揭金额
    private TextView tv_mortgage_amount;
    // 按揭毛利
    private TextView tv_mortgage_gross;
    //按揭清单
    private TextView tv_mortgage_list;
    // 逾期金额
    private TextView tv_overdue_amount;
    // 滞纳金额
    private TextView tv_stagnation_amount;
    /**
     * Bad and recovery amounts; tv_recovery_list holds the recovery count.
     */
    private TextView tv_bad_amount,tv_recovery_amount;
    private TextView tv_recovery_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truck_loan_reports);
        initView();
        // testData has an empty body, so the text views show the layout's values until the spinner
        // reports a selection.
        testData();
    }

    @Override
    public void initView() {
        loadingBottonView();
        hideBottomBtn(false, true, true);
        setTitle("车贷业务");

        select_time_loan = (SelectTimeSpinner) findViewById(R.id.select_time_loan);
        select_time_loan.setOnItemSelectedListener(this);

        // 借短
        tv_borrow_short_amount = (TextView) findViewById(R.id.borrow_short_amount);
        tv_borrow_short_gross = (TextView) findViewById(R.id.borrow_short_gross);
        tv_borrow_short_list = (TextView) findViewById(R.id.borrow_short_list);
        // 按揭
        tv_mortgage_amount = (TextView) findViewById(R.id.mortgage_amount);
        tv_mortgage_gross = (TextView) findViewById(R.id.mortgage_gross);
        tv_mortgage_list = (TextView) findViewById(R.id.mortgage_list);
        // 逾期
        tv_overdue_amount = (TextView) findViewById(R.id.overdue_amount);
        // 滞纳
        tv_stagnation_amount = (TextView) findViewById(R.id.stagnation_amount);
        // 呆账
        tv_bad_amount = (TextView) findViewById(R.id.bad_amount);
        // 回收
        tv_recovery_amount = (TextView) findViewById(R.id.recovery_amount);
        tv_recovery_list = (TextView) findViewById(R.id.recovery_list);

        line_borrow_short_trend = (LinearLayout) findViewById(R.id.line_borrow_short_trend);
        // Passing this compiles because an ancestor class implements View.OnClickListener; clicks
        // arrive in onClick below, which runs the base handler first.
        line_borrow_short_trend.setOnClickListener(this);

        line_mortgage_trend = (LinearLayout) findViewById(R.id.line_mortgage_trend);
        line_mortgage_trend.setOnClickListener(this);

        line_bank_trend = (LinearLayout) findViewById(R.id.line_bank_trend);
        line_bank_trend.setOnClickListener(this);

        line_recovery_trend = (LinearLayout) findViewById(R.id.line_recovery_trend);
        line_recovery_trend.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each trend row opens its own activity; changeView gets null, so no bundle is passed
        // along.
        switch (v.getId()) {
            case R.id.line_borrow_short_trend:  //借短比趋势对比
                changeView(LoanBorrowShortTrendActivity.class, null);
                break;
            case R.id.line_mortgage_trend: //按揭趋势对比
                changeView(LoanMortgageTrendActivity.class, null);
                break;
            case R.id.line_bank_trend:  //银行占比
                changeView(LoanBankTrendActivity.class, null);
                break;
            case R.id.line_recovery_trend:  //回收趋势
                changeView(LoanRecoveryTrendActivity.class, null);
                break;
        }

    }

    @Override
    public void onItemSelected(AdapterView<?> parentView, View view,
                               final int position, long id) {
        // Dispatches first on the spinner id, then on position. Positions 0, 1 and 2 each
        // overwrite all eleven fields with a fixed set of strings: amounts carry two decimals and
        // the 元 suffix, counts are bare integers. Any other position leaves the current text as it
        // is.
        switch (parentView.getId()) {
            case R.id.select_time_loan:
                switch (position) {
                    case 0:
                        // 借短
                        tv_borrow_short_amount.setText("758200.00元");
                        tv_borrow_short_gross.setText("68133.47元");
                        tv_borrow_short_list.setText("21");

                        // 按揭
                        tv_mortgage_amount.setText("8044431.92元");
                        tv_mortgage_gross.setText("853872.57元");
                        tv_mortgage_list.setText("31");

                        // 逾期
                        tv_overdue_amount.setText("3175476.82元");
                        // 滞纳
                        tv_stagnation_amount.setText("345726.68元");

                        //呆账
                        tv_bad_amount.setText("107153.00元");
                        //回收
                        tv_recovery_amount.setText("859305.29元");
                        tv_recovery_list.setText("15");

                        break;
                    // Second range: the same eleven fields get smaller sales figures, for example
                    // the borrow-short count drops from 21 at position 0 to 2 here.
                    case 1:
                        // 借短
                        tv_borrow_short_amount.setText("348200.00元");
                        tv_borrow_short_gross.setText("14452.00元");
                        tv_borrow_short_list.setText("2");

                        // 按揭
                        tv_mortgage_amount.setText("1418846.00元");
                        tv_mortgage_gross.setText("184060.65元");
                        tv_mortgage_list.setText("10");

                        // 逾期
                        tv_overdue_amount.setText("3363816.99元");
                        // 滞纳
                        tv_stagnation_amount.setText("145726.68元");

                        //呆账
                        tv_bad_amount.setText("207153.00元");
                        //回收
                        tv_recovery_amount.setText("5909274.31元");
                        tv_recovery_list.setText("4");

                        break;
                    // Third range: the same eleven fields again, with a borrow-short count of 1
                    // and a mortgage count of 3.
                    case 2:
                        // 借短
                        tv_borrow_short_amount.setText("116400.00元");
                        tv_borrow_short_gross.setText("2328.00元");
                        tv_borrow_short_list.setText("1");

                        // 按揭
                        tv_mortgage_amount.setText("708080.00元");
                        tv_mortgage_gross.setText("102130.55元");
                        tv_mortgage_list.setText("3");

                        // 逾期
                        tv_overdue_amount.setText("577669.51元");
                        // 滞纳
                        tv_stagnation_amount.setText("55726.68元");

                        //呆账
                        tv_bad_amount.setText("17153.00元");
                        //回收
                        tv_recovery_amount.setText("1606186.91元");
                        tv_recovery_list.setText("2");
                        break;
                }
                break;
        }
    }

    /**
     * Nothing is cleared when the selection goes away, so the last figures stay on screen.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parentView) {
    }

    /**
     * Called from onCreate after initView but empty, so the figures on screen come only from
     * onItemSelected.
     */
    private void testData() {

    }
}
