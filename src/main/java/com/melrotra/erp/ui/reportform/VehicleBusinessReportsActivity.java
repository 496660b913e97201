/*
 * Shows the vehicle summary report screen with sale, purchase and stock figure fields. It also
 * shows three rows that open the detailed sale, purchase and stock report activities. initView
 * binds the views and registers this activity as the click listener for the rows and as the
 * selection listener for the time spinner. onClick routes by view id to changeView with no extras,
 * while the spinner's selections are sorted by position without touching any figure field.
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

/***
 * 卡车(汽车)总报表
 ***/
public class VehicleBusinessReportsActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    // 汽车总报表销售模块,金额,毛利
    private TextView sale_amount, sale_gross;
    // 汽车销售数量,清单
    private TextView sale_number,sale_list;
    // 汽车采购数量
    private TextView purchase_number;
    // 汽车采购金额
    private TextView purchase_amount;
    private TextView stock_amount;
    // 汽车库存数量,采购清单
    private TextView stock_number,purchase_list;
    private LinearLayout line_vehiclesell, line_purchase, line_stock;
    /**
     * Time range spinner; its selections reach onItemSelected with the chosen position.
     */
    private SelectTimeSpinner select_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehiclebusiness_reports);
        initView();
    }

    @Override
    public void initView() {
        loadingBottonView();
        hideBottomBtn(false, true, true);
        setTitle("卡车总报表");

        select_time = (SelectTimeSpinner) findViewById(R.id.select_time);
        select_time.setOnItemSelectedListener(this);

        line_vehiclesell = (LinearLayout) findViewById(R.id.line_vehiclesell);
        // this is accepted as a click listener because an ancestor class implements
        // View.OnClickListener.
        line_vehiclesell.setOnClickListener(this);
        line_purchase = (LinearLayout) findViewById(R.id.line_purchase);
        line_purchase.setOnClickListener(this);
        line_stock = (LinearLayout) findViewById(R.id.line_stock);
        line_stock.setOnClickListener(this);

        //汽车总报表销售模块
        sale_amount = (TextView) findViewById(R.id.sale_amount);
        sale_gross = (TextView) findViewById(R.id.sale_gross);
        sale_number = (TextView) findViewById(R.id.sale_number);
        sale_list = (TextView) findViewById(R.id.sale_list);

        //汽车总报表采购模块
        purchase_amount = (TextView) findViewById(R.id.purchase_amount);
        purchase_number = (TextView) findViewById(R.id.purchase_number);
        purchase_list = (TextView)findViewById(R.id.purchase_list);

        //汽车总报表库存模块
        stock_amount = (TextView) findViewById(R.id.stock_amount);
        stock_number = (TextView) findViewById(R.id.stock_number);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Routes each summary row to its detail report; changeView receives null, so no bundle is
        // passed.
        switch (v.getId()) {
            case R.id.line_vehiclesell:
                //汽车销售报表
                changeView(VehicleSaleReportsActivity.class, null);
                break;
            case R.id.line_purchase:
                //汽车采购报表
                changeView(VehiclePurchaseReportsActivity.class, null);
                break;
            case R.id.line_stock:
                //汽车库存报表
                changeView(VehicleStockReportsActivity.class, null);
                break;
        }

    }

    @Override
    public void onItemSelected(AdapterView<?> parentView, View view,
                               final int position, long id) {
        // Only events from select_time are handled; selections from any other view fall through
        // the outer switch.
        switch (parentView.getId()) {
            case R.id.select_time:
                switch (position) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parentView) {

    }
}
