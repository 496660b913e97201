/*
 * Lists new-car registration orders page by page and opens either the payment screen or
 * NewCarDoorActivity for a tapped row. setView reads list_type from the intent bundle, builds the
 * adapter and sets the title. getListData requests a page of 10 rows for the order status in the
 * bundle, and onResponse appends the rows and advances pageNo.
 */
package com.melrotra.erp.ui.newcar;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.cardoor.CarDoorListAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 新车上户 付款申请/信息审批列表
 */
public class NewCarListActivity extends BaseListActivity<CarDoorPay> {
    private Bundle bundle;
    /**
     * Defaults to 2 when no bundle is passed; a bundle without "list_type" yields 0 from getInt,
     * which sets no title and sends taps to NewCarDoorActivity.
     */
    private int list_type = 2;

    @Override
    protected void onResponse(BaseBean baseBean) {
        // Page 1 replaces the list, so a refresh does not duplicate rows.
        if (pageNo == 1) {
            list_data.clear();
        }
        // An empty page ("[]") leaves pageNo unchanged, so the next load asks for the same page;
        // after a full first page pageNo goes from 1 to 2.
        if (!baseBean.getData().equals("[]")) {
            LogUtil.info(Constants.LOG_TAG, baseBean.getData());
            list_data.addAll(JSON.parseArray(baseBean.getData(), CarDoorPay.class));
            if (HyUtil.isNoEmpty(list_data))
                totalNum = list_data.get(0).getTotal();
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
        map.put("company_code", ConfigManager.getStringValue(NewCarListActivity.this, "companycode"));
        map.put("user_id", ConfigManager.getStringValue(NewCarListActivity.this, "userId"));
        map.put("rows", 10);
        map.put("order_status", bundle.getInt("C_FLAG"));// 订单状态
        map.put("license_type", 1);// 牌证类型
        map.put("page", pageNo);
        HttpUtils.getInstance(NewCarListActivity.this).getLicenseList(JSON.toJSONString(map), this, this);
    }

    @Override
    public void setView() {
        bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            list_type = bundle.getInt("list_type");
        }
        adapter = new CarDoorListAdapter(NewCarListActivity.this, list_data);
        if (list_type == 2)
            setTitle(R.string.carDoor_payMent_approval_list);
        else if (list_type == 3)
            setTitle(R.string.carDoor_info_approval_list);
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, final int position, final CarDoorPay bean) {
        if (list_type == 2) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("C_FLAG", bean);
            changeViewForResult(NewCarPaymentActivity.class,bundle, REQUEST_CODE);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("C_FLAG",bean);
            changeViewForResult(NewCarDoorActivity.class,bundle,REQUEST_CODE);
        }

    }

}
