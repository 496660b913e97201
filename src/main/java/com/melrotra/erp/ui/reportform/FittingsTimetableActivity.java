/*
 * Shows a stock-age report from one FittingTimeBean. onCreate first fills the bean with fixed
 * amounts and counts in testData, then looks up the views in initView. Finally, showData writes
 * the five bracket amounts and two totals into TextViews and feeds the five counts to the pie
 * chart. showData must come last, since it dereferences both bean and the views, which are null
 * until the earlier two calls assign them.
 */
package com.melrotra.erp.ui.reportform;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.melrotra.erp.bean.report.FittingTimeBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.chart.PieChart;
import com.melrotra.erp.view.chart.TitleValueColorEntity;

import java.util.ArrayList;
import java.util.List;

/*
 * 配件库存账龄表
 *
 * */
public class FittingsTimetableActivity extends BaseActivity {
    private PieChart pieChart;
    private TextView tv_threeMonPer, tv_threeDaoSix, tv_sixDaoOneYear, tv_oneYearDaoTwoYear, tv_twoYearNext;
    private TextView tv_store_total, tv_total;
    /**
     * Built only in testData. showData also reads getStoreNum and getTotal, which testData never
     * sets, so their text depends on FittingTimeBean itself.
     */
    private FittingTimeBean bean;
    List<TitleValueColorEntity> datas;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fittingstimetable);
        testData();
        initView();
        showData();
    }

    @Override
    public void initView() {
        loadingBottonView();
        hideBottomBtn(false, true, true);

        setTitle("库存库龄报表");
        pieChart = finId(R.id.pieChart);
        tv_threeMonPer = finId(R.id.tv_threeMonPer);
        tv_threeDaoSix = finId(R.id.tv_threeDaoSix);
        tv_sixDaoOneYear = finId(R.id.tv_sixDaoOneYear);
        tv_oneYearDaoTwoYear = finId(R.id.tv_oneYearDaoTwoYear);
        tv_twoYearNext = finId(R.id.tv_twoYearNext);
        tv_store_total = finId(R.id.tv_store_total);
        tv_total = finId(R.id.tv_total);
    }

    //测试数据
    public void testData() {
        bean = new FittingTimeBean();
        bean.setThreeMonPer(85740);
        bean.setThreeMonPerNum(1029);
        bean.setThreeDaoSix(108262.77);
        bean.setThreeDaoSixNum(825);
        bean.setSixDaoOneYear(123514);
        bean.setSixDaoOneYearNum(973);
        bean.setOneYearDaoTwoYear(59111);
        bean.setOneYearDaoTwoYearNum(590);
        bean.setTwoYearNext(15034);
        bean.setTwoYearNextNum(150);
    }

    public void showData() {
        // Appending an empty string converts each getter's number to its String form for setText.
        tv_threeMonPer.setText(bean.getThreeMonPer() + "");
        tv_threeDaoSix.setText(bean.getThreeDaoSix() + "");
        tv_sixDaoOneYear.setText(bean.getSixDaoOneYear() + "");
        tv_oneYearDaoTwoYear.setText(bean.getOneYearDaoTwoYear() + "");
        tv_twoYearNext.setText(bean.getTwoYearNext() + "");

        tv_store_total.setText(bean.getStoreNum() + "");
        tv_total.setText(bean.getTotal() + "");

        // The slices use the item counts, not the amounts: 1029, 825, 973, 590 and 150, in the
        // same order as the TextViews above and summing to 3567. A new list replaces datas on
        // every call.
        datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("", bean.getThreeMonPerNum(), Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("", bean.getThreeDaoSixNum(), Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("", bean.getSixDaoOneYearNum(), Color.parseColor("#2188f3")));
        datas.add(new TitleValueColorEntity("", bean.getOneYearDaoTwoYearNum(), Color.parseColor("#4c9c24")));
        datas.add(new TitleValueColorEntity("", bean.getTwoYearNextNum(), Color.parseColor("#fd5e54")));

        pieChart.setData(datas);

    }


}
