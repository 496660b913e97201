/*
 * Paged list of loan orders for one approval step, chosen by the "list_type" int in the launching
 * bundle. setView reads list_type once to pick the adapter mode and title, getListData turns it
 * into an order_status filter and asks for 10 rows of the current page, and onResponse appends the
 * rows and advances pageNo. Tapping a row opens the screen for that step with the row under
 * "C_FLAG", expecting a result back.
 */
package com.melrotra.erp.ui.mortgage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.cardoor.CarDoorListAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.bean.parts.Parts;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 贷款审批列表 车门店的列表
 *
 */
public class MortgageLoanListActivity extends BaseListActivity<CarDoorPay> {

    /**
     * Values 1 to 5 pick the status filter, adapter mode, title and detail screen; with no bundle
     * it stays 0, so no adapter is made and no status filter is sent.
     */
    private int list_type;

    @Override
    protected void onResponse(BaseBean baseBean) {
        // Page 1 means a fresh load or refresh, so old rows are dropped before the new ones are
        // added.
        if (pageNo == 1) {
            list_data.clear();
        }

        // A literal "[]" body counts as no rows and pageNo is not advanced, so the next load asks
        // for the same page again; if page 3 returns "[]", pageNo stays 3.
        if (!baseBean.getData().equals("[]")) {
            Parts parts = JSON.parseObject(baseBean.getData(), Parts.class);

            if (parts != null) {
                // totalNum takes the server's total count, and that page's rows are appended to
                // the shared list_data the adapter reads.
                totalNum = parts.getTotal();
                list_data.addAll(parts.getRows());
            }

            pageNo++;
        }

        refreshComplete();
    }

    @Override
    protected BaseAdapter setAdapter() {
        return adapter;
    }

    @Override
    public void getListData() {
        Map<String, Object> map = new HashMap<String, Object>();
        // Ten rows per page, with page taken from the current pageNo.
        map.put("rows", 10);
        map.put("page", pageNo);
        // Maps list_type to order_status: 1 to 3, 2 to 5, 3 to 8, 4 to 10, 5 to 12.
        switch (list_type) {
            case 1:
                map.put("order_status", 3);
                break;
            case 2:
                map.put("order_status", 5);
                break;
            case 3:
                map.put("order_status", 8);
                break;
            case 4:
                map.put("order_status", 10);
                break;
            case 5:
                map.put("order_status", 12);
                break;
            default:
                break;
        }
        HttpUtils.getInstance(this).getLoanOrderLists(JSON.toJSONString(map), this, this);
    }

    @Override
    public void setView() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            list_type = bundle.getInt("list_type");
        }

        // All five adapters share list_data; each type passes its own extra int, and type 1 passes
        // none.
        switch (list_type) {
            case 1:
                adapter = new CarDoorListAdapter(this, list_data);
                setTitle(getString(R.string.bank_lending_approval_list));
                break;
            case 2:
                adapter = new CarDoorListAdapter(this, list_data, 4);
                setTitle(getString(R.string.mortgage_getCar_approval_lists));
                break;
            case 3:
                adapter = new CarDoorListAdapter(this, list_data, 7);
                setTitle(getString(R.string.mortgage_getCar_approval_list));
                break;
            case 4:
                adapter = new CarDoorListAdapter(this, list_data, 1);
                setTitle(getString(R.string.mortgage_GPS_approval));
                break;
            case 5:
                adapter = new CarDoorListAdapter(this, list_data, 11);
                setTitle(getStrings(R.string.mortgage_handing_approval));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, CarDoorPay bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("C_FLAG", bean);

        if (list_type == 1) {
            // REQUEST_CODE is passed along so the opened screen's result comes back to this list.
            changeViewForResult(MortgageLoanDetailActivity.class, bundle, REQUEST_CODE);
        } else if (list_type == 2) {
            changeViewForResult(MortgageHandleActivity.class, bundle, REQUEST_CODE);
        } else if (list_type == 3) {
            changeViewForResult(MortgagePickUpCarActivity.class, bundle, REQUEST_CODE);
        } else if (list_type == 4) {
            changeViewForResult(MortgageGPSCheckActivity.class, bundle, REQUEST_CODE);
        } else if (list_type == 5) {
            changeViewForResult(MortgageHandingoverActivity.class, bundle, REQUEST_CODE);
        }
    }
}
