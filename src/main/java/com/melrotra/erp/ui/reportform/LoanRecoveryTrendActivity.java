/*
 * Shows a loan recovery report made of one line chart of recovery amounts and two pie charts, all
 * filled from hardcoded lists. onCreate binds the views in initView and then loads the
 * twelve-point set. After that, each selection in the time spinner goes through onItemSelected,
 * which swaps the line chart's labels and points. Only the first data set writes the pie charts,
 * so choosing position 1 or 2 leaves the pies as they were last set. Every set passes as many X
 * labels as points (12, 3 and 30), so each label pairs with one value.
 */
package com.melrotra.erp.ui.reportform;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.SelectTimeSpinner;
import com.melrotra.erp.view.chart.LineGraph;
import com.melrotra.erp.view.chart.PieChart;
import com.melrotra.erp.view.chart.TitleValueColorEntity;

import java.util.ArrayList;
import java.util.List;

public class LoanRecoveryTrendActivity extends BaseActivity  implements AdapterView.OnItemSelectedListener{

    private PieChart pie_loan_receivables_detail;//贷款应收款明细图
    private PieChart pie_loan_receivable;//贷款应收款图
    private LineGraph line_recovery_trend_chart;//清收分析图
    /**
     * Its selection index picks the data set: 0 gives the twelve-label view, 1 the three-label
     * view and 2 the thirty-label view; any other index changes nothing.
     */
    private SelectTimeSpinner select_time_recovery_trend;//清收分析图选择时间



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_recovery_trend_reports);
        // initView must run first because testData writes straight into the chart fields it
        // assigns; swapping the two calls would dereference null fields.
        initView();
        testData();
    }

    @Override
    public void initView() {
        loadingBottonView();
        hideBottomBtn(false, true, true);
        setTitle("清收报表");

        select_time_recovery_trend = (SelectTimeSpinner) findViewById(R.id.select_time_recovery_trend);
        // The activity itself is the listener, so onItemSelected below receives this spinner's
        // changes; the id check there ignores any other AdapterView sharing this listener.
        select_time_recovery_trend.setOnItemSelectedListener(this);

        line_recovery_trend_chart = (LineGraph) findViewById(R.id.line_recovery_trend_chart);
        line_recovery_trend_chart.setChartLineColor(Color.parseColor("#2c86d3"));

        pie_loan_receivables_detail = (PieChart) findViewById(R.id.pie_loan_receivables_detail);

        pie_loan_receivable = (PieChart) findViewById(R.id.pie_loan_receivable);


    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(parent.getId()==R.id.select_time_recovery_trend){
            // Each position maps to one loader, and every loader replaces both the label list and
            // the point list, so the axis and the values always change together.
            switch (position) {
                case 0:
                    testData();
                    break;
                case 1:
                    testData1();
                    break;
                case 2:
                    testData2();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Left empty, so losing the selection keeps the chart on its last data.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Loads the default twelve-label set and is the only loader that also fills both pie charts;
     * it runs once from onCreate and again whenever position 0 is chosen.
     */
    private void testData(){
        List<String> titleXList = new ArrayList<>();
        titleXList.add("01");
        titleXList.add("02");
        titleXList.add("03");
        titleXList.add("04");
        titleXList.add("05");
        titleXList.add("06");
        titleXList.add("07");
        titleXList.add("08");
        titleXList.add("09");
        titleXList.add("10");
        titleXList.add("11");
        titleXList.add("12");
//底部显示时间集合
        line_recovery_trend_chart.setTitleXList(titleXList);

        // The chart takes a list of series; wrapping a single inner list here gives exactly one
        // line.
        List<List<Float>> pointLists = new ArrayList<>();
//点数据集合
        List<Float> pointInList = new ArrayList<>();
        pointInList.add(2839359F);
        pointInList.add(2606346F);
        pointInList.add(2501610.5F);
        pointInList.add(3709377.5F);
        // Float amounts of this size are only exact to the nearest quarter, so 2945846.2F is
        // stored as 2945846.25 and 2791667.8F as 2791667.75.
        pointInList.add(2945846.2F);
        pointInList.add(2791667.8F);
        pointInList.add(2301172.0F);
        pointInList.add(2202423.2F);
        pointInList.add(2652228.8F);
        pointInList.add(2508237.5F);
        pointInList.add(1794850F);
        pointInList.add(1606186.9F);
        pointLists.add(pointInList);
        line_recovery_trend_chart.setPointList(pointLists);

        //2.设置PieChart图的数据
//3.设置PieChart各个因子数据
        List<TitleValueColorEntity> datas = new ArrayList<TitleValueColorEntity>();
        // Each slice carries a label, a value and a color, and the label text repeats the value
        // with a currency suffix, so a changed amount must be edited in both places; this pie
        // totals 10000 + 20500 + 20700 + 82600 = 133800.
        TitleValueColorEntity entity1 = new TitleValueColorEntity("10000.00元", 10000F,
                Color.parseColor("#fcb35b"));
        datas.add(entity1);
        TitleValueColorEntity entity2 = new TitleValueColorEntity("20500.00元", 20500F,
                Color.parseColor("#5386fa"));
        datas.add(entity2);
        TitleValueColorEntity entity3 = new TitleValueColorEntity("20700.00元", 20700F,
                Color.parseColor("#fd5e54"));
        datas.add(entity3);
        TitleValueColorEntity entity4 = new TitleValueColorEntity("82600.00元", 82600F,
                Color.parseColor("#4c9c24"));
        datas.add(entity4);
//4.添加数据给PieChart并显示
        pie_loan_receivables_detail.setData(datas);

        // The second pie uses the same four colors in the same order; its values sum to 26000 +
        // 21000 + 22000 + 97000 = 166000.
        List<TitleValueColorEntity> datas1 = new ArrayList<TitleValueColorEntity>();
        TitleValueColorEntity entity5 = new TitleValueColorEntity("26000.00元", 26000F,
                Color.parseColor("#fcb35b"));
        datas1.add(entity5);
        TitleValueColorEntity entity6 = new TitleValueColorEntity("21000.00元", 21000F,
                Color.parseColor("#5386fa"));
        datas1.add(entity6);
        TitleValueColorEntity entity7 = new TitleValueColorEntity("22000.00元", 22000F,
                Color.parseColor("#fd5e54"));
        datas1.add(entity7);
        TitleValueColorEntity entity8 = new TitleValueColorEntity("97000.00元", 97000F,
                Color.parseColor("#4c9c24"));
        datas1.add(entity8);
//4.添加数据给PieChart并显示
        pie_loan_receivable.setData(datas1);

    }

    /**
     * Three-label set for labels 10 to 12; it leaves both pie charts untouched.
     */
    private void testData1(){
        List<String> titleXList = new ArrayList<>();
        titleXList.add("10");
        titleXList.add("11");
        titleXList.add("12");
//底部显示时间集合
        line_recovery_trend_chart.setTitleXList(titleXList);

        List<List<Float>> pointLists = new ArrayList<>();
//测试数据
        List<Float> pointInList = new ArrayList<>();
        // These are the same numbers as the last three values in testData, so labels 10 to 12 show
        // identical amounts in sets 0 and 1.
        pointInList.add(2508237.5F);
        pointInList.add(1794850F);
        pointInList.add(1606186.9F);
        pointLists.add(pointInList);
        line_recovery_trend_chart.setPointList(pointLists);
    }

    /**
     * Thirty-label set with values in the tens of thousands; like testData1, it writes only the
     * line chart.
     */
    private void testData2(){
        List<String> titleXList = new ArrayList<>();
        titleXList.add("01");
        titleXList.add("02");
        titleXList.add("03");
        titleXList.add("04");
        titleXList.add("05");
        titleXList.add("06");
        titleXList.add("07");
        titleXList.add("08");
        titleXList.add("09");
        titleXList.add("10");
        titleXList.add("11");
        titleXList.add("12");
        titleXList.add("13");
        titleXList.add("14");
        titleXList.add("15");
        titleXList.add("16");
        titleXList.add("17");
        titleXList.add("18");
        titleXList.add("19");
        titleXList.add("20");
        titleXList.add("21");
        titleXList.add("22");
        titleXList.add("23");
        titleXList.add("24");
        titleXList.add("25");
        titleXList.add("26");
        titleXList.add("27");
        titleXList.add("28");
        titleXList.add("29");
        titleXList.add("30");
//底部显示时间集合
        line_recovery_trend_chart.setTitleXList(titleXList);

        // Thirty points for the thirty labels above; adding a label without a matching value, or
        // the reverse, would leave one of them without a partner.
        List<List<Float>> pointLists = new ArrayList<>();
//点数据集合
        List<Float> pointInList = new ArrayList<>();
        pointInList.add(39359.f);
        pointInList.add(6345.f);
        pointInList.add(50160F);
        pointInList.add(7093F);
        pointInList.add(45846F);
        pointInList.add(79166F);
        pointInList.add(30117F);
        pointInList.add(20242F);
        pointInList.add(65222F);
        pointInList.add(5082F);
        pointInList.add(9485F);
        pointInList.add(6061F);
        pointInList.add(8393F);
        pointInList.add(26063F);
        pointInList.add(25016F);
        pointInList.add(37093F);
        pointInList.add(29458F);
        pointInList.add(9166F);
        pointInList.add(31000F);
        pointInList.add(32024F);
        pointInList.add(5222F);
        pointInList.add(25080F);
        pointInList.add(10020F);
        pointInList.add(32100F);
        pointInList.add(21172F);
        pointInList.add(6800F);
        pointInList.add(39000F);
        pointInList.add(25900F);
        pointInList.add(30020F);
        pointInList.add(20100F);
        pointLists.add(pointInList);
        line_recovery_trend_chart.setPointList(pointLists);
    }
}
