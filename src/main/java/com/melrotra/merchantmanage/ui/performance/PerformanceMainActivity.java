/*
 * Main menu for performance management. It starts only when the launching intent carries a Bundle
 * extra named "bundle"; without it the activity finishes at once and sets up no views. Otherwise
 * it logs that bundle's C_FLAG value and wires five menu rows plus a back button to onClick.
 * onClick opens the matching screen through changeView or finishes on back.
 */
package com.melrotra.merchantmanage.ui.performance;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melrotra.Constants;
import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.base.BaseMcActivity;
import com.melrotra.merchantmanage.bean.WageDetailsBean;
import com.melrotra.merchantmanage.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 绩效管理界面
 */
public class PerformanceMainActivity extends BaseMcActivity {
    private RelativeLayout rl_wage;//我的工资
    private RelativeLayout rl_bonus;//我的奖金
    private RelativeLayout rl_ticheng;//我的提成
    private RelativeLayout rl_wage_report;//工资报表
    private RelativeLayout rl_wage_statistics;//工资统计
    private LinearLayout merchant_layout_back;//返回


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_performance);
        Bundle extras = getIntent().getBundleExtra("bundle");
        // When the extra is missing, finish() is called and initView is skipped, so no click
        // listeners are ever registered.
        if (extras == null) {
            this.finish();
        } else {
            // The value logged is the string stored under "C_FLAG" in the bundle extra, tagged
            // with Constants.LOG_TAG.
            LogUtils.i(Constants.LOG_TAG, extras.getString("C_FLAG"));
            initView();
        }
    }

    public void initView() {
        setTitle("绩效管理");

        rl_wage = (RelativeLayout) findViewById(R.id.rl_mywage);
        rl_bonus = (RelativeLayout) findViewById(R.id.rl_bonus);
        rl_ticheng = (RelativeLayout) findViewById(R.id.rl_ticheng);
        rl_wage_report = (RelativeLayout) findViewById(R.id.rl_wage_report);
        rl_wage_statistics = (RelativeLayout) findViewById(R.id.rl_wage_statistics);

        rl_wage.setOnClickListener(this);
        rl_bonus.setOnClickListener(this);
        rl_ticheng.setOnClickListener(this);
        rl_wage_report.setOnClickListener(this);
        rl_wage_statistics.setOnClickListener(this);

        merchant_layout_back = (LinearLayout) findViewById(R.id.merchant_layout_back);
        merchant_layout_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_mywage) {
            // Only the wage row passes the received bundle on to the next screen. The bonus,
            // commission, report and statistics rows all pass null.
            changeView(MyWageActivity.class, getIntent().getBundleExtra("bundle"));
        } else if (v.getId() == R.id.rl_bonus) {
            changeView(PerformanceStandardActivity.class, null);
        } else if (v.getId() == R.id.rl_ticheng) {
            changeView(StandardCommissionActivity.class, null);
        } else if (v.getId() == R.id.rl_wage_report) {
            changeView(WageFeportFormsActivity.class, null);
        } else if (v.getId() == R.id.rl_wage_statistics) {
            changeView(WageStatisticsActivity.class, null);
        } else if (v.getId() == R.id.merchant_layout_back) {
            // The back row closes this screen. Any other id reaching onClick is ignored, because
            // this override does not call super.onClick.
            this.finish();
        }
    }

    /**
     * 按部门显示工资
     */
    private List<WageDetailsBean> getDepartWageDetails() {
        // Builds a fixed list of four WageDetailsBean rows, each made from a department label and
        // two numbers.
        List<WageDetailsBean> wageDetails = new ArrayList<WageDetailsBean>();
        wageDetails.add(new WageDetailsBean("研发部", 25, 2500));
        wageDetails.add(new WageDetailsBean("市场部", 25, 2500));
        wageDetails.add(new WageDetailsBean("行政部", 5, 500));
        wageDetails.add(new WageDetailsBean("教育部", 1, 100));
        return wageDetails;
    }
}
