/*
 * Paged list of approval orders of type CarDoorPay, built on BaseListActivity. setView reads
 * list_type from the launching bundle, creates CarDoorListAdapter over list_data and picks the
 * title. setAdapter returns the field that setView assigns, so setView must run first. getListData
 * requests the current page, and onResponse merges the parsed rows and advances pageNo. Tapping a
 * row opens ShortLendLoanCheckActivity for that order.
 */
package com.melrotra.erp.ui.shortlend;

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
 * 垫款审批列表
 */

public class ShortLendListActivity extends BaseListActivity<CarDoorPay> {

    /**
     * A value of 1 selects the bank-lending title and 2 the mortgage title. Any other value leaves
     * the title unset.
     */
    private int list_type = 2;

    @Override
    protected void onResponse(BaseBean bean) {
        // Page 1 means a fresh load, so the old rows are dropped before the new ones are appended.
        if (pageNo == 1)
            list_data.clear();

        // A literal "[]" payload means no rows. pageNo is not advanced, so the next load asks for
        // the same page again.
        if (bean.getData().equals("[]")) {
        } else {
            Parts temp = JSON.parseObject(bean.getData(), Parts.class);
            if (temp != null) {
                totalNum = temp.getTotal();
                list_data.addAll(temp.getRows());
            }
            // pageNo advances even when parsing yields null. For example, after page 1 loads, the
            // next request sends page 2.
            pageNo++;
        }
        // The refresh state is completed in both branches, so the pull indicator stops even when
        // there are no rows.
        refreshComplete();

    }

    @Override
    protected BaseAdapter setAdapter() {
        return adapter;
    }

    @Override
    public void getListData() {
        Map<String, Object> parmas = new HashMap<>();
        // Page size is fixed at 10, so the second request serialises as {"rows":10,"page":2}.
        parmas.put("rows", 10);
        parmas.put("page", pageNo);
        HttpUtils.getInstance(this).getApprove(JSON.toJSONString(parmas),
                this, this);
    }

    @SuppressWarnings("static-access")
    @Override
    public void setView() {
        Bundle mBundle = getIntent().getBundleExtra("bundle");

        if (mBundle != null) {
            // Bundle.getInt returns 0 when the key is missing, so a bundle without list_type sets
            // 0 and no title is chosen.
            list_type = mBundle.getInt("list_type");
        }

        adapter = new CarDoorListAdapter(this, list_data);

        if (list_type == 1) {
            setTitle(R.string.bank_lending_approval_list);
        } else if (list_type == 2) {
            setTitle(R.string.shortBorrow_mortgage_approval_list);
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position,
                               CarDoorPay bean) {

        Bundle mBundle = new Bundle();
        // "C_FLAG" is the key that ShortLendLoanCheckActivity.initData reads the order from.
        mBundle.putSerializable("C_FLAG", bean);

        // Started for a result so the detail screen can report back after it submits an approval
        // or rejection.
        changeViewForResult(ShortLendLoanCheckActivity.class, mBundle, REQUEST_CODE);
    }

}
