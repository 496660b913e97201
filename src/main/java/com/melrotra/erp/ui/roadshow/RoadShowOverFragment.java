/*
 * A paged list fragment of roadshow summaries with order status "XZWJSP", filtered by the check
 * status in tag. getListData sets REQUEST_CODE and requests a page; onResponse adds the rows to
 * mData_list and updates the adapter. Tapping an item opens RoadShowOverActivity for a result, and
 * a RESULT_OK return reloads from page 1.
 */
package com.melrotra.erp.ui.roadshow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.RoadShowApplyListAdapter;
import com.melrotra.erp.adapter.WaypointPhotoAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.roadshow.RoadShowApplyListBean;
import com.melrotra.erp.bean.roadshow.RoadShowWayPointPicBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListFragment;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class RoadShowOverFragment extends BaseListFragment<RoadShowApplyListBean> implements
		RoadShowApplyListAdapter.OnClickItemLister<RoadShowApplyListBean> {

	/**
	 * REQUEST_CODE value for a page request.
	 */
	public static final int GET_LIST = 200;
	/**
	 * REQUEST_CODE value whose reply removes the row at currentSelectedIndex.
	 */
	public static final int DELETE_SELL = 201;
	private RoadShowApplyListAdapter mAdapter;
	/**
	 * Passed as "status" to RoadShowOverActivity, which reads it into its road_status field.
	 */
	private int road_over = 202;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The adapter shares mData_list with the fragment, and the adapter is built with mode 4.
		mAdapter = new RoadShowApplyListAdapter(getActivity(), mData_list, 4);
		mAdapter.setOnClickItemLister(this);
		mAdapter.setDete(isDete);
		setmAdapter(mAdapter);
	}

	@Override
	public void onItemClick(int viewid, int postion, RoadShowApplyListBean t) {
		super.onItemClick(viewid, postion, t);
		Bundle bundle = new Bundle();
		bundle.putSerializable("roadshow_over", t);
		bundle.putSerializable("status", road_over);
		// Request code 200 identifies the returning detail screen in onActivityResult.
		changeViewForResult(RoadShowOverActivity.class, bundle, 200);
	}

	private List<RoadShowWayPointPicBean> mList_usecar = new ArrayList<RoadShowWayPointPicBean>();
	private WaypointPhotoAdapter waypointAdapter;

	@Override
	public void getListData() {
		REQUEST_CODE = GET_LIST;
		HttpUtils httpUtils = HttpUtils.getInstance(getActivity());
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("company_id",
				ConfigManager.getStringValue(getActivity(), "companyId"));
		 map.put("user_id",
		 ConfigManager.getStringValue(getActivity(), "userId"));
		 map.put("check_status",tag);
		 // "rows" is put twice: the integer 10 is overwritten below by String.valueOf(pageSize),
		 // so a pageSize of 10 is sent as "10".
		 map.put("rows",10);
		 map.put("order_status", "XZWJSP");
		

		map.put("page", pageNo);
		map.put("rows", String.valueOf(pageSize));

        httpUtils.getRoadshowList(JSON.toJSONString(map), this, this);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		String responseObj = baseBean.getData();
		switch (REQUEST_CODE) {
		case GET_LIST:
			// Page 1 replaces the list, and later pages are appended. The total is read from the
			// first row's getTotal, and pageNo advances after each reply.
			if (pageNo == 1) {
				mData_list.clear();
			}
			mData_list.addAll(JSON.parseArray(responseObj,
					RoadShowApplyListBean.class));
			if(HyUtil.isNoEmpty(mData_list)){
				totalNum=mData_list.get(0).getTotal();
			}
			pageNo++;
			mAdapter.upDataList(mData_list);
			break;
		case DELETE_SELL:
			mData_list.remove(currentSelectedIndex);
			mAdapter.upDataList(mData_list);
			break;
		}
		// The pull-to-refresh indicator is reset after every reply, whatever the request code.
		ptrlv.onRefreshComplete();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK causes a reload, which restarts paging at page 1.
		if (resultCode == Activity.RESULT_OK ) {
			pageNo = 1;
			getListData();
		}
	}

}
