/*
 * Shows one tab of meeting-execution records as a paged list. getListData builds a JSON query from
 * the tab's status, the stored company and user ids and the page counters, and sends it through
 * HttpUtils with this fragment as callback. onResponse merges each returned page into mData_list
 * and refreshes the adapter. Tapping a row opens MeetingExecuteActivity for that meeting's id, and
 * tapping the reject text shows the stored reason.
 */
package com.melrotra.erp.ui.meeting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.IAdapterListener;
import com.melrotra.erp.adapter.meeting.MettingExecuteAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.meeting.MeetingBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListFragment;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.RejectDialog;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class MeetingExecuteFragment extends BaseListFragment<MeetingBean>
        implements IAdapterListener {
    private MettingExecuteAdapter mAdapter;
    public static final int GET_LIST = 200;
    public static final int DELETE_SELL = 201;
    public static final int GET_DETAIL = 202;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new MettingExecuteAdapter(getActivity(), mData_list, 3);
        // Registering this fragment as listener is what routes the adapter's view clicks to
        // onViewClick.
        mAdapter.setListener(this);
        mAdapter.setDete(isDete);
        setmAdapter(mAdapter);
    }

    @Override
    public void onItemClick(int viewid, int postion, MeetingBean t) {
        super.onItemClick(viewid, postion, t);
        Bundle bundle = new Bundle();
        // Only the meeting id goes to the detail screen, under the key C_FLAG_ID.
        bundle.putInt("C_FLAG_ID", t.getId());
        startAct(MeetingExecuteActivity.class, bundle,
                ACTIVITY_CODE);
    }

    @Override
    public void getListData() {
        // REQUEST_CODE is set before the call so onResponse can tell which request a reply belongs
        // to.
        REQUEST_CODE = GET_LIST;
        Map<String, String> map = new HashMap<String, String>();
        // tag is sent unchanged as check_status, so the status code chosen by the list activity
        // reaches the server as is, or an empty string for the all tab.
        map.put("check_status", tag);
        map.put("order_status", "ZXHYZX");
        map.put("company_id",
                ConfigManager.getStringValue(getActivity(), "companyId"));
        map.put("user_id",
                ConfigManager.getStringValue(getActivity(), "userId"));
        map.put("page", pageNo + "");
        map.put("rows", String.valueOf(pageSize));
        JSONObject object = new JSONObject(map);
        HttpUtils.getInstance(getContext()).getMeetingList(object.toString(),
                this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case GET_LIST:
                // Page 1 means a fresh load, so old rows are dropped and later pages append.
                // Example: with pageNo 1 the returned rows replace the list and pageNo becomes 2,
                // so the next getListData asks for page 2 and adds its rows after them.
                if (pageNo == 1) {
                    mData_list.clear();
                }
                mData_list.addAll(JSON.parseArray(baseBean.getData(),
                        MeetingBean.class));
                if (HyUtil.isNoEmpty(mData_list)) {
                    // The total is read from the first row, so each row is expected to carry the
                    // overall count; with an empty list totalNum keeps its old value.
                    totalNum = mData_list.get(0).getTotal();
                }
                pageNo++;
                mAdapter.upDataList(mData_list);
                break;

            case DELETE_SELL:
                mData_list.remove(currentSelectedIndex);
                mAdapter.upDataList(mData_list);
                break;

            default:
                break;

        }
        // Runs for every request code, so the refresh state ends even when no case matched.
        ptrlv.onRefreshComplete();
    }

    @Override
    public void onViewClick(int id, Object t, int position) {
        MeetingBean sell = (MeetingBean) t;
        switch (id) {
            case R.id.general_i_txtReject:
                new RejectDialog(getActivity(), sell.getReject_reason()).show();
                break;
        }
    }

}
