/*
 * Pages through cases with order status "QSWJSP" filtered by this tab's check status and opens
 * StartRecoveryActivity for a tapped case. getListData sets REQUEST_CODE to GET_LIST before
 * sending, and onResponse uses that code to append the parsed page to mData_list and advance
 * pageNo.
 */
package com.melrotra.erp.ui.pleasetake;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.clearget.ClearAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.pleasetake.PleasetakeBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListFragment;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ValidFragment")
public class RecoveryResultCheckFragment extends BaseListFragment<PleasetakeBean> {

    private ClearAdapter mAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter wraps mData_list itself, so later changes to that list are displayed through
        // upDataList.
        mAdapter = new ClearAdapter(getActivity(), mData_list, 3);
        setmAdapter(mAdapter);
    }

    public static final int GET_LIST = 200;

    @Override
    public void getListData() {
        REQUEST_CODE = GET_LIST;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", ConfigManager.getStringValue(getActivity(), "userId")); // 用户ID
        params.put("check_status", tag);
        // This "rows" entry is overwritten by the later put of pageSize, so pageSize is the value
        // that is sent.
        params.put("rows", "10");
        params.put("order_status", "QSWJSP");
        params.put("page", pageNo);
        params.put("rows", pageSize);

        HttpUtils.getInstance(getActivity()).getRecoveryApplyList(JSON.toJSONString(params), this, this);
    }

    @Override
    protected void onResponse(BaseBean result) {
        super.onResponse(result);
        switch (REQUEST_CODE) {
            case GET_LIST:
                // The first page replaces the list, and later pages append to it.
                if (pageNo == 1) {
                    mData_list.clear();
                }
                mData_list.addAll(JSON.parseArray(result.getData(), PleasetakeBean.class));
                if (HyUtil.isNoEmpty(mData_list)) {
                    // The total comes from the first record's getTotal, so it is read from the
                    // data rather than from the reply.
                    totalNum = mData_list.get(0).getTotal();
                }
                pageNo++;
                mAdapter.upDataList(mData_list);

                break;
        }
        // The pull-to-refresh indicator is stopped for every reply, including one with a different
        // request code.
        ptrlv.onRefreshComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int postion, long arg3) {
        // The stored index is one less than the position used to fetch the bean from the list
        // view.
        currentSelectedIndex = postion - 1;
        PleasetakeBean bean = (PleasetakeBean) ptrlv.getRefreshableView().getItemAtPosition(postion);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pleasetakeItemBean", bean);
        bundle.putInt("flag", 1);
        changeViewForResult(StartRecoveryActivity.class, bundle, ACTIVITY_CODE);
    }

}
