/*
 * Wage overview screen: a pie chart built from a hard-coded wage breakdown, a bottom date bar, and
 * tiles that open detail screens. onCreate binds the views and fills the chart. Only when the
 * launching Intent carries a "bundle" extra does it post a wage query through HttpUtils, for month
 * 2016-05 with the bundle's C_FLAG value as user id. onResponse and onErrorResponse then switch
 * between the main ScrollView and an error view, and the error view's retry button repeats the
 * same query.
 */
package com.melrotra.merchantmanage.ui.performance;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.TimeDialog;
import com.melrotra.merchantmanage.base.BaseBean;
import com.melrotra.merchantmanage.base.BaseMcActivity;
import com.melrotra.merchantmanage.http.HttpUtils;
import com.melrotra.merchantmanage.bean.PieItemBean;
import com.melrotra.merchantmanage.bean.WageDetailsBean;
import com.melrotra.merchantmanage.widgets.PieChart;
import com.melrotra.merchantmanage.widgets.WageBottomLineLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyWageActivity extends BaseMcActivity {
    public static final int WEWAGE = 1;
    private RelativeLayout rl_rightinfo;
    private Button btn_close_search;
    private WageBottomLineLayout line_wagebottom;
    private TextView tv_date;
    private LinearLayout layout_post_bonuses;
    private LinearLayout layout_post_ticheng;
    private LinearLayout layout_coefficient;
    private LinearLayout layout_bonus;
    private LinearLayout layout_subsidy;
    private LinearLayout layout_other;
    private PieChart pc_wagechart;
    private List<PieItemBean> mListPieItem;

    private ScrollView llyMain;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_my_wage);
        // initView must run before showData, because showData writes into pc_wagechart.
        initView();
        showData();
        // Without the bundle no request is sent from here, so the screen keeps only the hard-coded
        // chart.
        if (getIntent().getBundleExtra("bundle")!=null){
            getWeWage("2016-05",getIntent().getBundleExtra("bundle").getString("C_FLAG"));
        }
    }

    public void initView() {
        setTitle("我的工资");
        rl_rightinfo = (RelativeLayout) findViewById(R.id.merchant_rl_rightinfo);
        btn_close_search = (Button) findViewById(R.id.merchant_btn_close_search);
        line_wagebottom = (WageBottomLineLayout) findViewById(R.id.line_wagebottom);
        rl_rightinfo = (RelativeLayout) findViewById(R.id.merchant_rl_rightinfo);
        llyMain = (ScrollView) findViewById(R.id.wage_llyMain);
        rl_rightinfo.setVisibility(View.VISIBLE);
        tv_date = (TextView) findViewById(R.id.tv_date);
        layout_post_bonuses = (LinearLayout) findViewById(R.id.layout_post_bonuses);
        layout_post_ticheng = (LinearLayout) findViewById(R.id.layout_post_ticheng);
        layout_coefficient = (LinearLayout) findViewById(R.id.layout_coefficient);
        layout_bonus = (LinearLayout) findViewById(R.id.layout_bonus);
        layout_subsidy = (LinearLayout) findViewById(R.id.layout_subsidy);
        layout_other = (LinearLayout) findViewById(R.id.layout_other);
        pc_wagechart = (PieChart) findViewById(R.id.pc_wagechart);
        rl_rightinfo.setVisibility(View.VISIBLE);
        btn_close_search.setVisibility(View.VISIBLE);
        // The bar starts from whatever text the layout gives tv_date. The picker callback below
        // only updates tv_date and sends no new query.
        line_wagebottom.setCurrentDate(tv_date.getText().toString());
        rl_rightinfo.setOnClickListener(this);
        layout_post_bonuses.setOnClickListener(this);
        layout_post_ticheng.setOnClickListener(this);
        layout_coefficient.setOnClickListener(this);
        layout_bonus.setOnClickListener(this);
        layout_subsidy.setOnClickListener(this);
        layout_other.setOnClickListener(this);
        btn_close_search.setOnClickListener(this);
        btn_close_search.setBackgroundResource(R.drawable.icon_touxian);
        line_wagebottom.setImpGetDate(new TimeDialog.ImpGetDate() {
            @Override
            public void getDate(String year) {
                tv_date.setText(year);
            }
        });
    }

    private void showData(){
        mListPieItem = new ArrayList<>();
        // One pie slice per detail entry, in list order, using its name and getWage() value; the
        // chart receives the whole list at once.
        for (WageDetailsBean bean : getWageDetails()){
            mListPieItem.add(new PieItemBean(bean.getName(), bean.getWage()));
        }
        pc_wagechart.setPieItems(mListPieItem);
    }

    private List<WageDetailsBean> getWageDetails(){
        // Twelve fixed entries, each a name and two floats; editing this list changes the chart
        // directly.
        List<WageDetailsBean> list = new ArrayList<>();
        list.add(new WageDetailsBean("星级工资", 2.0f, 400.0f));
        list.add(new WageDetailsBean("岗位奖金", 3.0f, 500.0f));
        list.add(new WageDetailsBean("岗位绩效", 3.0f, 500.0f));
        list.add(new WageDetailsBean("保底工资差额", 1.0f, 200.0f));
        list.add(new WageDetailsBean("奖金", 25.0f, 2500.0f));
        list.add(new WageDetailsBean("补贴", 1.0f, 200.0f));
        list.add(new WageDetailsBean("扣款", 5.0f, 500.0f));
        list.add(new WageDetailsBean("社保", 2.0f, 100.0f));
        list.add(new WageDetailsBean("公积金", 5.0f, 400.0f));
        list.add(new WageDetailsBean("其他代扣", 1.0f, 214.0f));
        list.add(new WageDetailsBean("基本工资", 59.0f, 7000.0f));
        list.add(new WageDetailsBean("工龄工资", 2.0f, 400.0f));
        return list;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only these four ids open screens. Clicks on layout_post_ticheng, layout_subsidy,
        // layout_other and rl_rightinfo reach super.onClick only.
        if (v.getId() == R.id.merchant_btn_close_search) {
            changeView(PerformanceChoosePersonActivity.class, null);
        } else if (v.getId() == R.id.layout_post_bonuses) {
            changeView(PostProjectActivity.class, null);
        } else if (v.getId() == R.id.layout_coefficient) {
            changeView(CoefficientActivity.class, null);
        } else if (v.getId() == R.id.layout_bonus) {
            changeView(MoneyDetailActivity.class, null);

        }
    }

    private void getWeWage(String time,String uid) {
        // The request body is this map serialized by fastjson. For example, userId "7" and
        // queryDate "2016-05" give a JSON object with those two string fields.
        Map<String, Object> mapPararms = new HashMap<>();
        mapPararms.put("userId",uid);
        mapPararms.put("queryDate", time);
        HttpUtils.getInstance(this).getWeWage(JSON.toJSONString(mapPararms), this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        // super runs first. Then the bottom bar is shown and llyMain is restored; llyMain is the
        // same view that showErrorView covers on failure.
        super.onResponse(baseBean);
        line_wagebottom.setVisibility(View.VISIBLE);
        restoreView(llyMain);
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        line_wagebottom.setVisibility(View.GONE);
        // The bar stays hidden while the error view is up. Retry rebuilds the same 2016-05 query
        // from the Intent bundle's C_FLAG.
        showErrorView(llyMain, "加载失败", "重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWeWage("2016-05",getIntent().getBundleExtra("bundle").getString("C_FLAG"));
            }
        });
    }
}
