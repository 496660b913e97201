/*
 * Shows a truck sales report screen made of two line graphs and two pie charts, each paired with
 * time or brand spinners. onCreate sets the layout, initView looks up every chart and spinner and
 * makes the activity the listener for each spinner, and testData then pushes fixed month labels,
 * point series and pie slices into the charts. The chart and spinner fields are the state shared
 * between these steps, so initView must run before testData. Selections from all six spinners
 * arrive in one callback, onItemSelected, which tells them apart by the parent's view id.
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
 * 卡车销售报表
 */
public class VehicleSaleReportsActivity extends BaseActivity implements
        AdapterView.OnItemSelectedListener {

    /**
     * The two line graphs are drawn with the same three-colour list. In testData the first gets
     * three point series and the second gets one series.
     */
    private LineGraph line_vehiclesale_trend, line_vehicle_gross_ratio_trend;
    private PieChart pie_brand_value, pie_brand_profit;
    /**
     * There are four time spinners here and two brand spinners below, and every one of them
     * reports back through onItemSelected.
     */
    private SelectTimeSpinner select_time_sale, select_time_gross_trend,
            select_time_brand_value, select_time_brand_profit;
    private TruckBrandSpinner truck_brand_sale, truck_brand_gross_trend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, since every findViewById in initView searches the view
        // tree it creates.
        setContentView(R.layout.activity_vehiclesale_reports);
        initView();
        // This runs after initView because testData writes into the chart fields that initView
        // assigns; in the reverse order those fields would still be null.
        testData();
    }

    @Override
    public void initView() {
        loadingBottonView();
        hideBottomBtn(false, true, true);
        setTitle("卡车销售报表");

        select_time_sale = (SelectTimeSpinner) findViewById(R.id.select_time_sale);
        select_time_sale.setOnItemSelectedListener(this);

        truck_brand_sale = (TruckBrandSpinner) findViewById(R.id.truck_brand_sale);
        truck_brand_sale.setOnItemSelectedListener(this);

        line_vehiclesale_trend = (LineGraph) findViewById(R.id.line_vehiclesale_trend);
        // The colours are kept in series order. The sale trend graph gets three series, so the
        // list holds three colours, and the same list object is then handed to the gross ratio
        // graph as well.
        List<Integer> lineColorList = new ArrayList<>();
        lineColorList.add(Color.parseColor("#fcb35b"));
        lineColorList.add(Color.parseColor("#5386fa"));
        lineColorList.add(Color.parseColor("#fd5e54"));
        line_vehiclesale_trend.setLineColorList(lineColorList);

        line_vehicle_gross_ratio_trend = (LineGraph) findViewById(R.id.line_vehicle_gross_ratio_trend);
        line_vehicle_gross_ratio_trend.setLineColorList(lineColorList);

        select_time_gross_trend = (SelectTimeSpinner) findViewById(R.id.select_time_gross_trend);
        select_time_gross_trend.setOnItemSelectedListener(this);

        truck_brand_gross_trend = (TruckBrandSpinner) findViewById(R.id.truck_brand_gross_trend);
        truck_brand_gross_trend.setOnItemSelectedListener(this);

        select_time_brand_value = (SelectTimeSpinner) findViewById(R.id.select_time_brand_value);
        select_time_brand_value.setOnItemSelectedListener(this);

        select_time_brand_profit = (SelectTimeSpinner) findViewById(R.id.select_time_brand_profit);
        select_time_brand_profit.setOnItemSelectedListener(this);

        pie_brand_value = (PieChart) findViewById(R.id.pie_brand_value);
        pie_brand_profit = (PieChart) findViewById(R.id.pie_brand_profit);

    }

    /**
     * 假数据
     */
    private void testData() {
        // There are twelve x-axis labels, "01" to "12", one for each point in every series below.
        // The same label list is reused for the gross ratio graph.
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
        line_vehiclesale_trend.setTitleXList(titleXList);

        // Each inner list is one line of twelve values. Three such lists are added, the same count
        // as the colours in lineColorList.
        List<List<Float>> pointLists = new ArrayList<>();
        List<Float> pointInList = new ArrayList<>();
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

        List<Float> pointInList1 = new ArrayList<>();
        pointInList1.add(220f);
        pointInList1.add(250f);
        pointInList1.add(380f);
        pointInList1.add(490f);
        pointInList1.add(510f);
        pointInList1.add(530f);
        pointInList1.add(750f);
        pointInList1.add(780f);
        pointInList1.add(790f);
        pointInList1.add(810f);
        pointInList1.add(850f);
        pointInList1.add(890f);
        pointLists.add(pointInList1);

        List<Float> pointInList2 = new ArrayList<>();
        pointInList2.add(220f);
        pointInList2.add(350f);
        pointInList2.add(480f);
        pointInList2.add(500f);
        pointInList2.add(540f);
        pointInList2.add(590f);
        pointInList2.add(770f);
        pointInList2.add(800f);
        pointInList2.add(850f);
        pointInList2.add(880f);
        pointInList2.add(990f);
        pointInList2.add(1000f);
        pointLists.add(pointInList2);

        line_vehiclesale_trend.setPointList(pointLists);

        line_vehicle_gross_ratio_trend.setTitleXList(titleXList);

        // The gross ratio graph gets a single twelve-point series, with values from 2 to 10, on a
        // far smaller scale than the sales series.
        List<List<Float>> pointLists1 = new ArrayList<>();
        List<Float> pointInList3 = new ArrayList<>();
        pointInList3.add(3f);
        pointInList3.add(4f);
        pointInList3.add(6f);
        pointInList3.add(5f);
        pointInList3.add(4f);
        pointInList3.add(2f);
        pointInList3.add(7.6f);
        pointInList3.add(8.2f);
        pointInList3.add(3f);
        pointInList3.add(10f);
        pointInList3.add(5f);
        pointInList3.add(6f);
        pointLists1.add(pointInList3);
        line_vehicle_gross_ratio_trend.setPointList(pointLists1);

        // Each slice is built from a label, a value and a colour. The labels are left blank, and
        // the first three colours are the ones used for the line graphs.
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("", 3,
                Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("", 20,
                Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("", 30,
                Color.parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("", 40,
                Color.parseColor("#4c9c24")));
        pie_brand_value.setData(datas);

        // The colours repeat in the same order as the brand value chart, so each slot position has
        // the same colour in both pies. Only the values differ, here 20, 30, 60 and 40 against 3,
        // 20, 30 and 40.
        List<TitleValueColorEntity> datas1 = new ArrayList<>();
        datas1.add(new TitleValueColorEntity("", 20,
                Color.parseColor("#fcb35b")));
        datas1.add(new TitleValueColorEntity("", 30,
                Color.parseColor("#5386fa")));
        datas1.add(new TitleValueColorEntity("", 60,
                Color.parseColor("#fd5e54")));
        datas1.add(new TitleValueColorEntity("", 40,
                Color.parseColor("#4c9c24")));
        pie_brand_profit.setData(datas1);
    }

    /**
     * This is reached only from the six spinners registered in initView. parent.getId() equals the
     * layout id each spinner was looked up by, and position is the index of the chosen item.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {

        // The checks form an else-if chain, so one selection enters at most one branch, and an id
        // that is not listed passes through all of them.
        if (parent.getId() == R.id.select_time_brand_value) {
            switch (position) {
            default:
                break;
            }
        } else if (parent.getId() == R.id.select_time_brand_profit) {
            switch (position) {
            default:
                break;
            }
        } else if (parent.getId() == R.id.select_time_sale) {
            switch (position) {
            default:
                break;
            }
        } else if (parent.getId() == R.id.select_time_gross_trend) {
            switch (position) {
            default:
                break;
            }
        } else if (parent.getId() == R.id.truck_brand_sale) {
            switch (position) {
            default:
                break;
            }
        } else if (parent.getId() == R.id.truck_brand_gross_trend) {
            switch (position) {
            default:
                break;
            }
        }

    }

    /**
     * This is required by OnItemSelectedListener, and when a spinner loses its selection the
     * charts keep their current data.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
