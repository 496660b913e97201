/*
 * Lists return-visit records in a paged list fragment and opens the visiting-plan screen when an
 * item is tapped. The list is seeded from setData when the view is created. getListData sends a
 * paged list request tagged GET_LIST, and onResponse refills the adapter from setData, clearing it
 * first on page 1. The shared REQUEST_CODE field tells onResponse which request a reply belongs
 * to.
 */
package com.melrotra.erp.ui.returnvisit;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.melrotra.erp.adapter.ReturnVisitPlanAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.ReturnVisitPlanBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListFragment;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.sell.NewVisitingPlanActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.ErpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 回访记录
 */
@SuppressLint("ValidFragment")
public class ReturnVisitRecordFragment extends BaseListFragment<ReturnVisitPlanBean> implements ReturnVisitPlanAdapter.OnClickItemLister<ReturnVisitPlanBean> {
    /**
     * Request codes stored in REQUEST_CODE and matched in onResponse.
     */
    public static final int DELETE_ROAD = 0xc9;
    public static final int GET_LIST = 0xc8;
    public static final int GET_DETAIL = 0xca;
    private ReturnVisitPlanAdapter mAdapter;
    private List<ReturnVisitPlanBean> mReturnVisitPlanList;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter shares mData_list, so later edits to that list show up after upDataList.
        mData_list.addAll(setData());
        mAdapter = new ReturnVisitPlanAdapter(getActivity(), mData_list, 1);
        mAdapter.setType(1);
        mAdapter.setOnClickItemLister(this);
        setmAdapter(mAdapter);
    }

    @Override
    public void onItemClick(int viewid, int postion, ReturnVisitPlanBean t) {
        super.onItemClick(viewid, postion, t);
        switch (viewid) {
            // Tapping the delete button does nothing; every other view opens the visiting-plan
            // screen with an empty bundle and waits for a result.
            case R.id.btn_roadshow_delete://删除
                break;
            default:
                changeViewForResult(NewVisitingPlanActivity.class, new Bundle(), ACTIVITY_CODE);
                break;
        }

    }

    @Override
    public void getListData() {
        REQUEST_CODE = GET_LIST;
        HttpUtils httpUtils = HttpUtils.getInstance(getActivity());
        Map<String, String> map = new HashMap<String, String>();
        // check_status is derived from the fragment's tag, and page and rows come from the paging
        // fields.
        map.put("check_status", ErpUtils.getCheckStatusStr(tag));
        map.put("company_id", ConfigManager.getStringValue(getActivity(), "companyId"));
        map.put("order_status", "XZSQ");
        map.put("user_id", ConfigManager.getStringValue(getActivity(), "userId"));
        map.put("page", pageNo + "");
        map.put("rows", String.valueOf(pageSize));
        JSONObject object = new JSONObject(map);
        httpUtils.getRoadshowList(object.toString(), this, this);

    }

    /**
     * Builds a new list of four fixed entries on each call, keeps it in mReturnVisitPlanList and
     * returns it.
     */
    private List<ReturnVisitPlanBean> setData() {
        mReturnVisitPlanList = new ArrayList<ReturnVisitPlanBean>();
        mReturnVisitPlanList.add(new ReturnVisitPlanBean("路人甲", "2015-10-15 14:34:32", "电话", "2015-12-10 09:20:38"));
        mReturnVisitPlanList.add(new ReturnVisitPlanBean("周杰棍", "2015-09-10 10:10:32", "电话", "2015-11-10 16:29:10"));
        mReturnVisitPlanList.add(new ReturnVisitPlanBean("白敬亭", "2015-10-17 18:00:00", "电话", "2015-12-01 13:59:09"));
        mReturnVisitPlanList.add(new ReturnVisitPlanBean("张惠妹", "2015-11-26 09:26:15", "电话", "2015-12-17 15:16:26"));
        return mReturnVisitPlanList;
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case GET_LIST:
                // Page 1 replaces the list, while later pages append another four entries; pageNo
                // moves forward after each reply.
                if (pageNo == 1)
                    mData_list.clear();
                mData_list.addAll(setData());
                pageNo++;
                mAdapter.upDataList(mData_list);
                break;
            case DELETE_ROAD:
                // Removes the row at currentSelectedIndex without checking it against the list
                // size.
                mData_list.remove(currentSelectedIndex);
                mAdapter.upDataList(mData_list);
                break;
        }
        // Runs after every reply, including unmatched request codes.
        ptrlv.onRefreshComplete();
    }

}
