/*
 * Shows the current user's executed sells, loaded page by page with order_status XXWJSP and
 * check_status taken from the fragment's tag. getListData sets REQUEST_CODE to GET_LIST before
 * requesting, so onResponse routes the reply into mData_list. Tapping an item opens ComplyActivity
 * with the SellBean and type 1.
 */
package com.melrotra.erp.ui.sales;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.SellExecuteAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.newly.bean.SellBean;
import com.melrotra.erp.ui.BaseListFragment;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已执行客户
 */
public class SellOverFragment extends BaseListFragment<SellBean> {
    private SellExecuteAdapter mAdapter;
    public final static int GET_LIST = 200;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
	super.onViewCreated(view, savedInstanceState);
	// The adapter shares mData_list and gets this fragment as its click listener, along with the
	// isDete flag.
	mAdapter = new SellExecuteAdapter(getActivity(), mData_list, 4);
	mAdapter.setOnClickItemLister(this);
	mAdapter.setDete(isDete);
	setmAdapter(mAdapter);
    }

    @Override
    public void onItemClick(int viewid, int postion, SellBean t) {
	super.onItemClick(viewid, postion, t);
	Bundle bundle = new Bundle();
	bundle.putSerializable("sellBean", t);
	bundle.putInt("type", 1);
	// REQUEST_CODE here is whatever getListData last set, which is 200 once a list has been
	// requested.
	changeViewForResult(ComplyActivity.class, bundle, REQUEST_CODE);
    }

    @Override
    public void getListData() {
	REQUEST_CODE = GET_LIST;
	Map<String, Object> map = new HashMap<>();
	map.put("user_id", ConfigManager.getStringValue(getActivity(), "userId"));
	map.put("order_status", "XXWJSP");
	map.put("check_status", tag);
	map.put("page", pageNo);
	map.put("page_size", pageSize);
	HttpUtils.getInstance(getActivity()).getSellList(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
	super.onResponse(baseBean);
	LogUtil.info("HyLog", baseBean.toString());
	// Only GET_LIST replies are handled; any other request code just ends the refresh.
	switch (REQUEST_CODE) {
	case GET_LIST:
	    // Page 1 is a fresh load, so earlier rows are cleared before the new page is appended.
	    if (pageNo == 1) {
		mData_list.clear();
	    }
	    List<SellBean> page = JSON.parseArray(baseBean.getData(), SellBean.class);
	    if (page != null)
		mData_list.addAll(page);
	    if (HyUtil.isNoEmpty(mData_list)) {
		// totalNum is read from the first row; an empty list keeps the previous value.
		totalNum = mData_list.get(0).getTotal();
	    }
	    pageNo++;
	    mAdapter.upDataList(mData_list);
	    break;
	}
	// The pull-to-refresh indicator is stopped for every reply, handled or not.
	ptrlv.onRefreshComplete();
    }
}
