/*
 * Shows one tab of survey records with order_status "DCWJSP", filtered by the check_status held in
 * tag, and loads them from the server page by page into mData_list. getListData stores GET_LIST in
 * the shared REQUEST_CODE field before sending, so onResponse can tell which reply arrived.
 * Tapping a row remembers its index and opens InvestigationExecutionActivity for that record.
 */
package com.melrotra.erp.ui.survey;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.survey.SurveyApprovalAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.survey.SurveyBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListFragment;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;

import java.util.HashMap;
import java.util.Map;

//审批-调查-见证
@SuppressLint("ValidFragment")
public class InvestigationResultFragment extends BaseListFragment<SurveyBean> {

    public static final int GET_LIST = 200;
    public static final int DELETE_SELL = 201;
    public static final int INVEST_RESULT = 203;
    private SurveyApprovalAdapter mAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built on the same mData_list that onResponse edits, and upDataList is
        // called after each edit to redraw it.
        mAdapter = new SurveyApprovalAdapter(getActivity(), mData_list);
        setmAdapter(mAdapter);
    }

    @Override
    public void getListData() {
        REQUEST_CODE = GET_LIST;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", ConfigManager.getStringValue(getActivity(), "userId"));
        map.put("check_status", tag);
        map.put("order_status", "DCWJSP");
        map.put("page", pageNo);
        map.put("rows", pageSize);
        HttpUtils.getInstance(getActivity()).getSurveyList(JSON.toJSONString
                (map), this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case GET_LIST:
                // Page 1 means a fresh load, so old rows are dropped; later pages append. Example:
                // pageNo 1 clears the list, adds the returned rows, then pageNo becomes 2 for the
                // next request.
                if (pageNo == 1) {
                    mData_list.clear();
                }
                mData_list.addAll(JSON.parseArray(baseBean.getData(), SurveyBean.class));
                if (HyUtil.isNoEmpty(mData_list)) {
                    // The server total is read from the first record; an empty list leaves
                    // totalNum as it was.
                    totalNum = mData_list.get(0).getTotal();
                }
                pageNo++;
                mAdapter.upDataList(mData_list);
                break;
            case DELETE_SELL:
                // Relies on currentSelectedIndex set in onItemClick, which is already
                // header-adjusted.
                mData_list.remove(currentSelectedIndex);
                mAdapter.upDataList(mData_list);
                break;
        }
        // Runs for every reply code, so the pull-to-refresh spinner always stops.
        ptrlv.onRefreshComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int postion, long arg3) {
        super.onItemClick(arg0, arg1, postion, arg3);
        // The list view counts a header row at position 0, so position 1 maps to mData_list index
        // 0, while getItemAtPosition takes the raw position.
        currentSelectedIndex = postion - 1;
        SurveyBean bean = (SurveyBean) ptrlv.getRefreshableView().getItemAtPosition(postion);
        Bundle bundle = new Bundle();
        bundle.putSerializable("surveyBean", bean);
        bundle.putInt("status", 1);
        // The request code 200 has the same value as GET_LIST.
        changeViewForResult(InvestigationExecutionActivity.class, bundle, 200);
    }


}
