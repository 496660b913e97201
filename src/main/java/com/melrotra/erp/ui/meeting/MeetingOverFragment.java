/*
 * Shows one tab of meeting-closing records as a paged list, following the same request and
 * response flow as MeetingExecuteFragment but with a different order_status and no adapter
 * listener. getListData converts the tab label with ErpUtils.getCheckStatusStr before querying.
 * onResponse replaces the rows on page 1 and appends them on later pages.
 */
package com.melrotra.erp.ui.meeting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.meeting.MettingExecuteAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.meeting.MeetingBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListFragment;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.HyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class MeetingOverFragment extends
        BaseListFragment<MeetingBean> {
    private MettingExecuteAdapter mAdapter;
    public static final int GET_LIST = 200;
    public static final int DELETE_SELL = 201;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The mode value 4 differs from the 3 used by MeetingExecuteFragment, while the same
        // adapter class serves both lists.
        mAdapter = new MettingExecuteAdapter(getActivity(), mData_list, 4);
        mAdapter.setDete(isDete);
        setmAdapter(mAdapter);
    }

    @Override
    public void onItemClick(int viewid, int postion, MeetingBean t) {
        super.onItemClick(viewid, postion, t);
        Bundle bundle = new Bundle();
        bundle.putInt("C_FLAG_ID", t.getId());
        // Rows open MeetingExecuteActivity, the same detail screen the execution list uses, keyed
        // by the meeting id.
        startAct(MeetingExecuteActivity.class, bundle,
                ACTIVITY_CODE);
    }

    @Override
    public void getListData() {
        REQUEST_CODE = GET_LIST;
        HttpUtils httpUtils = HttpUtils.getInstance(getActivity());
        Map<String, String> map = new HashMap<String, String>();
        // Here tag holds the display string set by MeetingOverListActivity, so it passes through
        // ErpUtils.getCheckStatusStr before being sent.
        map.put("check_status", ErpUtils.getCheckStatusStr(tag));
        map.put("order_status", "HYWJSP");
        map.put("user_id",
                ConfigManager.getStringValue(getActivity(), "userId"));
        map.put("company_id",
                ConfigManager.getStringValue(getActivity(), "companyId"));
        map.put("page", pageNo + "");
        map.put("rows", String.valueOf(pageSize));
        JSONObject object = new JSONObject(map);
        httpUtils.getMeetingList(object.toString(), this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case GET_LIST:
                // pageNo is 1 only on a fresh load, so the list is cleared only then; every list
                // reply advances pageNo by one.
                if (pageNo == 1) {
                    mData_list.clear();
                }
                mData_list.addAll(JSON.parseArray(baseBean.getData(),
                        MeetingBean.class));
                if (HyUtil.isNoEmpty(mData_list)) {
                    // totalNum comes from the first row's total and stays unchanged when the list
                    // is empty.
                    totalNum = mData_list.get(0).getTotal();
                }
                pageNo++;
                mAdapter.upDataList(mData_list);
                break;

            default:
                break;
        }
        // Called for every request code, so the refresh state ends even for unmatched replies.
        ptrlv.onRefreshComplete();
    }

}
