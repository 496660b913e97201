/*
 * Lists field-repair orders for one tab of a store screen, fetching them a page at a time.
 * getListData asks for a page filtered by a check status derived from the tab's tag; onResponse
 * clears the list on page 1, appends each page, reads the total count from the first row and moves
 * pageNo forward. Tapping a row opens OutsideExecutionActivity for a result, passing the tapped
 * record. After a network error, the all tab, and the zxz tab when its adapter is empty, show the
 * locally saved repair records instead.
 */
package com.melrotra.erp.ui.outsiderepairs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.OutRepairAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.outrepair.Outrepair;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListFragment;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
/**
 * 门店的外勤维修主界面列表View
 */
public class OutRepairFragment extends BaseListFragment<Outrepair> implements OutRepairAdapter.OnMyItemClickListener<Outrepair> {
    public static final int GET_LIST = 200;
    public static final int DELETE_SELL = 201;
    private OutRepairAdapter mAdapter;
    /**
     * Holds the position of the last tapped row, set in onItemClick.
     */
    private int postion;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is given the same mData_list that onResponse fills, and 2 is passed to it as
        // it is.
        mAdapter = new OutRepairAdapter(getActivity(), mData_list, 2);
        mAdapter.setOnMyItemClickListener(this);
        mAdapter.setDete(isDete);
        setmAdapter(mAdapter);
    }

    @Override
    public void onItemClick(int viewid, int postion, Outrepair item) {
        super.onItemClick(viewid, postion, item);
        this.postion = postion;
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("C_FLAG", item);
        mBundle.putInt("tag", 2);
        // The tapped record goes under C_FLAG along with tag 2, and the result comes back under
        // ACTIVITY_CODE.
        changeViewForResult(OutsideExecutionActivity.class, mBundle, ACTIVITY_CODE);
    }

    @Override
    public void getListData() {
        // Set before sending so onResponse takes the list branch.
        REQUEST_CODE = GET_LIST;
        Map<String, Object> map = new HashMap<>();
        map.put("order_status", "WCWX");
        map.put("check_status", ErpUtils.getCheckStatusStr(tag));
        // pageNo is advanced in onResponse after each page arrives, so after page 1 loads the next
        // call asks for page 2, 10 rows per page.
        map.put("page", pageNo);
        map.put("page_size", 10);
        HttpUtils.getInstance(getActivity()).getRepairList(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case GET_LIST:
                // Page 1 replaces the list and later pages append: 10 rows on page 1 and then 4 on
                // page 2 leave 14 rows, with pageNo at 3.
                if (pageNo == 1) {
                    mData_list.clear();
                }
                List<Outrepair> list = JSON.parseArray(baseBean.getData(), Outrepair.class);
                mData_list.addAll(list);
                if (HyUtil.isNoEmpty(mData_list)) {
                    // The total is read from the first row only and stays unchanged when the list
                    // is empty.
                    totalNum = mData_list.get(0).getTotal();
                }
                pageNo++;
                mAdapter.upDataList(mData_list);
                break;
            case DELETE_SELL:
                // Removes the row at the base class's currentSelectedIndex and redraws.
                mData_list.remove(currentSelectedIndex);
                mAdapter.upDataList(mData_list);
                break;
            default:
                break;
        }
        // Runs after every branch, including default, so the pull-to-refresh indicator always
        // stops.
        ptrlv.onRefreshComplete();
    }

    @Override
    public void onMyItemClick(int viewId, int postion, Outrepair bean) {
        PromptManager.showErrorToast(getActivity(), "点击了一行");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // Because && binds tighter than ||, the all tab always takes this path, while the zxz tab
        // takes it only when the adapter's list is empty.
        if (HyUtil.isEmpty(mAdapter.getmList()) && TextUtils.equals(tag, getString(R.string.zxz)) || TextUtils.equals(tag, getString(R.string.all))) {
            List<Outrepair> beanList = GpsUtils.getInstance(getActivity()).getAllOutRepairData();
            if (HyUtil.isNoEmpty(beanList)) {
                // Local records replace the list, pageNo goes back to 1 and totalNum becomes the
                // local record count.
                totalNum = beanList.size();
                pageNo = 1;
                mData_list.clear();
                mData_list.addAll(beanList);
                mAdapter.upDataList(mData_list);
            }
        }
    }
}
