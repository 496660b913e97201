/*
 * Shows a truck stock report screen with three pie charts, each paired with a time spinner.
 * onCreate sets the layout, then initView finds the spinners and charts and makes the activity
 * their selection listener. testData then fills each chart with four fixed slices, so it depends
 * on the fields that initView assigns. All three spinners report through onItemSelected, which
 * separates them by the parent view id.
 */
package com.melrotra.erp.ui.reportform;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.SelectTimeSpinner;
import com.melrotra.erp.view.chart.PieChart;
import com.melrotra.erp.view.chart.TitleValueColorEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡车库存报表
 */
public class VehicleStockReportsActivity extends BaseActivity implements
        AdapterView.OnItemSelectedListener {

    /**
     * These fields are assigned in initView, and the chart fields stay null until it has run.
     */
    private PieChart pie_stock_ages, pie_brand_stock, pie_stock_category;
    private SelectTimeSpinner select_time_stock_age, select_time_brand_stock,
            select_time_stock_category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_stock_reports);
        initView();
        // testData must follow initView, because it calls setData on charts that initView looks
        // up.
        testData();
    }

    @Override
    public void initView() {
        loadingBottonView();
        hideBottomBtn(false, true, true);
        setTitle("卡车库存报表");

        // Each spinner is looked up and registered just before the chart its id pairs with: stock
        // age, brand stock, then stock category.
        select_time_stock_age = (SelectTimeSpinner) findViewById(R.id.select_time_stock_age);
        select_time_stock_age.setOnItemSelectedListener(this);
        pie_stock_ages = (PieChart) findViewById(R.id.pie_stock_ages);
        select_time_brand_stock = (SelectTimeSpinner) findViewById(R.id.select_time_brand_stock);
        select_time_brand_stock.setOnItemSelectedListener(this);
        pie_brand_stock = (PieChart) findViewById(R.id.pie_brand_stock);
        select_time_stock_category = (SelectTimeSpinner) findViewById(R.id.select_time_stock_category);
        select_time_stock_category.setOnItemSelectedListener(this);
        pie_stock_category = (PieChart) findViewById(R.id.pie_stock_category);
    }

    /**
     * 假数据
     */
    private void testData() {
        // Every chart gets four slices with blank labels and the same colour order. Only the
        // values change, for example 10, 20, 30 and 40 here against 100, 80, 30 and 40 for the
        // category chart.
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("", 10,
                Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("", 20,
                Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("", 30,
                Color.parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("", 40,
                Color.parseColor("#4c9c24")));
        pie_stock_ages.setData(datas);

        List<TitleValueColorEntity> datas1 = new ArrayList<>();
        datas1.add(new TitleValueColorEntity("", 30,
                Color.parseColor("#fcb35b")));
        datas1.add(new TitleValueColorEntity("", 50,
                Color.parseColor("#5386fa")));
        datas1.add(new TitleValueColorEntity("", 70,
                Color.parseColor("#fd5e54")));
        datas1.add(new TitleValueColorEntity("", 40,
                Color.parseColor("#4c9c24")));
        pie_brand_stock.setData(datas1);

        List<TitleValueColorEntity> datas2 = new ArrayList<>();
        datas2.add(new TitleValueColorEntity("", 100,
                Color.parseColor("#fcb35b")));
        datas2.add(new TitleValueColorEntity("", 80,
                Color.parseColor("#5386fa")));
        datas2.add(new TitleValueColorEntity("", 30,
                Color.parseColor("#fd5e54")));
        datas2.add(new TitleValueColorEntity("", 40,
                Color.parseColor("#4c9c24")));
        pie_stock_category.setData(datas2);
    }

    /**
     * Only the three spinners registered in initView lead here. position is the index chosen in
     * the spinner whose layout id matches parent.getId().
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {
        if (parent.getId() == R.id.select_time_stock_age) {
            switch (position) {
            default:
                break;
            }
        } else if (parent.getId() == R.id.select_time_brand_stock) {
            switch (position) {
            default:
                break;
            }
        } else if (parent.getId() == R.id.select_time_stock_category) {
            switch (position) {
            default:
                break;
            }
        }

    }

    /**
     * This is needed by the listener interface, and with no selection the charts keep the data
     * that testData gave them.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
