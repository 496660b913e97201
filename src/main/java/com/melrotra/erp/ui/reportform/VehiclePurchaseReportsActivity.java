/*
 * Draws the vehicle purchase report: a trend line graph controlled by a time spinner and a brand
 * spinner, and a brand pie chart controlled by a second time spinner. initView binds the charts
 * and spinners and gives the line graph a one-colour list. onCreate then calls testData, which
 * needs those fields already bound. testData loads twelve labels with one matching series into the
 * graph and four slices into the pie. All three spinners share one onItemSelected, which tells
 * them apart by view id.
 */
package com.melrotra.erp.ui.reportform;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.SelectTimeSpinner;
import com.melrotra.erp.view.TruckBrandSpinner;
import com.melrotra.erp.view.chart.LineGraph;
import com.melrotra.erp.view.chart.PieChart;
import com.melrotra.erp.view.chart.TitleValueColorEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡车总报表->采购报表页面
 **/
public class VehiclePurchaseReportsActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Two time spinners, one for the trend graph and one for the brand ratio pie; both report to
     * the same listener.
     */
    private SelectTimeSpinner select_time_purchase_trend, select_time_purchase_ratio;
    private TruckBrandSpinner truck_purchas_trend;
    private LineGraph line_vehicle_purchase_trend;
    private PieChart pie_brand_purchase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_purchase_reports);
        initView();
        testData();
    }

    @Override
    public void initView() {
        loadingBottonView();
        hideBottomBtn(false, true, true);
        setTitle("卡车采购报表");

        select_time_purchase_trend = (SelectTimeSpinner) findViewById(R.id.select_time_purchase_trend);
        select_time_purchase_trend.setOnItemSelectedListener(this);

        truck_purchas_trend = (TruckBrandSpinner) findViewById(R.id.truck_purchas_trend);
        truck_purchas_trend.setOnItemSelectedListener(this);

        line_vehicle_purchase_trend = (LineGraph) findViewById(R.id.line_vehicle_purchase_trend);
        List<Integer> lineColorList = new ArrayList<>();
        lineColorList.add(Color.parseColor("#5386fa"));
        // One colour because testData supplies a single series.
        line_vehicle_purchase_trend.setLineColorList(lineColorList);

        select_time_purchase_ratio = (SelectTimeSpinner) findViewById(R.id.select_time_purchase_ratio);
        select_time_purchase_ratio.setOnItemSelectedListener(this);

        pie_brand_purchase = (PieChart) findViewById(R.id.pie_brand_purchase);
    }

    @Override
    public void onItemSelected(AdapterView<?> parentView, View view,
                               int position, long id) {
        // Branches by the id of the spinner that fired; each inner switch covers positions 0 to 2,
        // and none of them changes a chart, so the charts keep the testData values.
        if (parentView.getId() == R.id.select_time_purchase_trend) {
            switch (position) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    break;
            }
        } else if (parentView.getId() == R.id.truck_purchas_trend) {
            switch (position) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    break;
            }
        } else if (parentView.getId() == R.id.select_time_purchase_ratio) {
            switch (position) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    break;
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parentView) {

    }

    /**
     * Must run after initView, since it writes to line_vehicle_purchase_trend and
     * pie_brand_purchase.
     */
    private void testData() {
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
        // Twelve x-axis labels, 01 to 12, one for each point of the series built below.
        line_vehicle_purchase_trend.setTitleXList(titleXList);

        // The outer list holds one inner list per curve; here there is one curve with twelve
        // values ranging from 300 to 1110.
        List<List<Float>> pointLists = new ArrayList<>();
        List<Float> pointInList = new ArrayList<>(); // 第一条曲线上的点
        pointInList.add(300f);
        pointInList.add(350f);
        pointInList.add(480f);
        pointInList.add(590f);
        pointInList.add(810f);
        pointInList.add(730f);
        pointInList.add(950f);
        pointInList.add(980f);
        pointInList.add(890f);
        pointInList.add(1110f);
        pointInList.add(920f);
        pointInList.add(941f);

        pointLists.add(pointInList);
        line_vehicle_purchase_trend.setPointList(pointLists);

        // Four slices with empty titles and values 10, 20, 30 and 40, which sum to 100, each with
        // its own colour.
        List<TitleValueColorEntity> datas = new ArrayList<TitleValueColorEntity>();
        datas.add(new TitleValueColorEntity("",10f, Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("",20f, Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("",30f, Color.parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("",40f, Color.parseColor("#4c9c24")));
        pie_brand_purchase.setData(datas);
    }
}
