/*
 * Lists orders waiting for approval, one of five kinds chosen by the integer under C_FLAG in the
 * launching bundle. That value picks the title in setView, the HttpUtils list call and its
 * order_status filter in getListData, and the detail screen opened in onItemClick. Any other
 * value, including the default 0, sets no title, sends no request and opens nothing. onResponse
 * adds pages of ten to list_data, and pageNo advances only after a page that had content.
 */
package com.melrotra.erp.ui.fitting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.melrotra.Constants;
import com.melrotra.erp.adapter.cardoor.CarDoorListAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.bean.parts.Parts;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 采购订单审批列表
 */
public class PurchaseApproveListActivity extends BaseListActivity<CarDoorPay> {
    /**
     * Order kind from 1 to 5, read once in setView; getListData and onItemClick depend on it being
     * set first.
     */
    private int fromId = 0;


    @Override
    protected void setView() {
        fromId = getBundle().getInt("C_FLAG", 0);
        /*
         *  1 采购单审批
         *  2 外采单审批
         *  3 报损单审批
         *  4 调价单审批
         *  5 盘点单审批
         */
        switch (fromId) {
            case 1:
                setTitle(R.string.modifyPrice_purchase_approvalList);
                break;
            case 2:
                setTitle(R.string.modifyPrice_outPurchase_approvalList);
                break;
            case 3:
                setTitle(R.string.modifyPrice_loss_approvalList);
                break;
            case 4:
                setTitle(R.string.modifyPrice_approvalList);
                break;
            case 5:
                setTitle(R.string.inventy_approvalList);
                break;
        }
        // The adapter wraps list_data, so rows added in onResponse show after refreshComplete.
        adapter = new CarDoorListAdapter(this, list_data, true);
    }

    @Override
    protected void getListData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rows", 10);
        // pageNo is the inherited page counter that onResponse advances.
        map.put("page", pageNo);
        switch (fromId) {
            case 1:
                map.put("order_status", 2);
                HttpUtils.getInstance(this).getPurchaseOrderList(JSON.toJSONString(map), this, this);
                break;
            case 2:
                map.put("order_status", 2);
                HttpUtils.getInstance(this).getOutOrderList(JSON.toJSONString(map), this, this);
                break;
            case 3:
                map.put("order_status", 2);
                HttpUtils.getInstance(this).getLossOrderList(JSON.toJSONString(map), this, this);
                break;
            case 4:
                map.put("order_status", 2);
                HttpUtils.getInstance(this).getPriceOrderList(JSON.toJSONString(map), this, this);
                break;

            case 5:
                // Inventory orders are filtered at status 3 and the other kinds at 2, the same
                // values InventoryDetailsActivity and PurchaseApproveDetails send as now_status.
                map.put("order_status", 3);
                HttpUtils.getInstance(this).getInventoryList(JSON.toJSONString(map), this, this);
                break;
        }
    }

    @Override
    protected BaseAdapter setAdapter() {
        return adapter;
    }

    /**
     * 获取列表数据
     */
    @Override
    protected void onResponse(BaseBean baseBean) {
        // Page 1 starts from an empty list, so a refresh drops earlier rows before the new ones
        // are added.
        if (pageNo == 1) {
            list_data.clear();
        }
        LogUtil.info(Constants.LOG_TAG, "列表获取到数据=" + baseBean.getData());
        // An empty page is recognised only by this exact text; it adds nothing and leaves pageNo
        // unchanged. Any other text, even an empty result formatted differently, is parsed and
        // advances pageNo.
        if (baseBean.getData().equals("{\"rows\":[],\"total\":0}")) {
            if (pageNo == 1) {
                list_data.clear();
            }
            LogUtil.info(Constants.LOG_TAG, "列表滞空之后列表长度=" + list_data.size());

        } else {
            Parts modifyPay = JSON.parseObject(baseBean.getData(), Parts.class);
            if (modifyPay != null) {
                // totalNum takes the server's overall count, not the size of this page.
                totalNum = modifyPay.getTotal();
                List<CarDoorPay> data = modifyPay.getRows();
                list_data.addAll(data);
            }
            // Advancing here means the next getListData call asks for the page after the one just
            // added.
            pageNo++;
        }


        // Called on every response path, empty or not, so the refresh indicator always ends.
        refreshComplete();

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // Failed requests also end the refresh, so the list is not left in its loading state.
        refreshComplete();
    }

    @Override
    protected void status500() {
        super.status500();
        refreshComplete();

    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, CarDoorPay bean) {

        Bundle mBundle = new Bundle();
        // The order goes under C_FLAG, the key that InventoryDetailsActivity and
        // PurchaseApproveDetails read back from their intent bundle.
        mBundle.putSerializable("C_FLAG", bean);
        // Each kind opens its own detail screen for a result, using the same fromId values as
        // setView and getListData.
        switch (fromId) {
            case 1:
                changeViewForResult(PurchaseApproveDetails.class, mBundle, REQUEST_CODE);
                break;
            case 2:
                changeViewForResult(WaiCaiDetails.class, mBundle, REQUEST_CODE);
                break;
            case 3:
                changeViewForResult(SuiYiDetails.class, mBundle, REQUEST_CODE);
                break;
            case 4:
                changeViewForResult(DiaoJiaDetails.class, mBundle, REQUEST_CODE);
                break;
            case 5:
                changeViewForResult(InventoryDetailsActivity.class, mBundle, REQUEST_CODE);
                break;
        }


    }
}
