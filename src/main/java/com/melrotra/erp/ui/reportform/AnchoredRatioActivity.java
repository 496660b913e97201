/*
 * Shows a pie chart with a bottom section for a time period picked from a spinner. onCreate
 * inflates the layout, then initView finds the spinner and the chart and connects the spinner to
 * this activity. testData then fills the chart with four fixed items. The chart field is set in
 * initView and read in testData, so that call order must hold.
 */
package com.melrotra.erp.ui.reportform;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.melrotra.erp.bean.PieItemBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.SelectTimeSpinner;
import com.melrotra.erp.view.chart.LineIndicationPieChartWithBottom;
import com.melrotra.erp.view.chart.TitleValueColorEntity;

import java.util.ArrayList;
import java.util.List;

public class AnchoredRatioActivity extends BaseActivity implements OnItemSelectedListener {

    private SelectTimeSpinner select_time_anchored_type_ratio;

    private LineIndicationPieChartWithBottom anchored_ratio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, or both lookups return null.
        setContentView(R.layout.activity_anchored_ratio_reports);
        initView();
        testData();
    }

    @Override
    public void initView() {
        loadingBottonView();
        hideBottomBtn(false, true, true);
        setTitle("挂靠占比");

        select_time_anchored_type_ratio = (SelectTimeSpinner) findViewById(R.id.select_time_anchored_type_ratio);
        select_time_anchored_type_ratio.setOnItemSelectedListener(this);


        anchored_ratio = (LineIndicationPieChartWithBottom) findViewById(R.id.anchored_ratio);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // The selection is acted on only when the event comes from this activity's own time
        // spinner, identified by its view id.
        if (parent.getId() == R.id.select_time_anchored_type_ratio) {

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void testData() {
        List<TitleValueColorEntity> datas = new ArrayList<TitleValueColorEntity>();
        datas.add(new TitleValueColorEntity("", 10, Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("", 20, Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("", 30, Color.parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("", 40, Color.parseColor("#4c9c24")));
        // Each PieItemBean takes a label, a number, a colour and a fourth string. The numbers 10,
        // 20, 30 and 40 sum to 100, so each one equals its percent of the total; for example, 30
        // of 100 is 30%.
        List<PieItemBean> pieList = new ArrayList<PieItemBean>();
        PieItemBean pie = new PieItemBean("自卸车", 10, Color.parseColor("#4c9c24"), "辆");
        pieList.add(pie);
        PieItemBean pie1 = new PieItemBean("载货车", 20, Color.parseColor("#fcb35b"), "辆");
        pieList.add(pie1);
        PieItemBean pie2 = new PieItemBean("山地车", 30, Color.parseColor("#fd5e54"), "辆");
        pieList.add(pie2);
        PieItemBean pie3 = new PieItemBean("卸货车", 40, Color.parseColor("#5386fa"), "辆");
        pieList.add(pie3);
        // The chart receives the whole list at once, in the order the items were added.
        anchored_ratio.setmPieItems(pieList);
    }


}
