/*
 * Lists sell orders with order status "XXZX", filtered by the tab's check status, and opens
 * ComplyActivity for a tapped row. REQUEST_CODE is set to GET_LIST before each list request so
 * onResponse knows how to treat the reply. If the request fails, the list can be filled from
 * records that GpsUtils stores locally.
 */
package com.melrotra.erp.ui.sales;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.SellExecuteAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.newly.bean.SellBean;
import com.melrotra.erp.ui.BaseListFragment;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * @Description:行销执行
 */
public class SellExecuteFragment extends BaseListFragment<SellBean> {
	private SellExecuteAdapter mAdapter;
	/**
	 * These values match SellFragment's codes; only GET_LIST is handled in this class.
	 */
	public static final int GET_LIST = 200;
	public static final int DELETE_SELL = 201;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Passes mode argument 3, where SellFragment passes 1.
		mAdapter = new SellExecuteAdapter(getActivity(), mData_list, 3);
		mAdapter.setOnClickItemLister(this);
		mAdapter.setDete(isDete);
		setmAdapter(mAdapter);
	}

	@Override
	public void onItemClick(int viewid, int postion, SellBean t) {
		super.onItemClick(viewid, postion, t);
		Bundle bundle = new Bundle();
		bundle.putSerializable("sellBean", t);
		changeViewForResult(ComplyActivity.class, bundle, ACTIVITY_CODE);
	}

	@Override
	public void getListData() {
		REQUEST_CODE = GET_LIST;
		Map<String, Object> params = new HashMap<String, Object>();
		// user_id is read as a string here, unlike SellApplyListActivity, which reads it as an
		// int.
		params.put("user_id", ConfigManager.getStringValue(getActivity(),
				"userId"));
		params.put("order_status", "XXZX");
		params.put("check_status", tag);
		// page and page_size go in as numbers, because fastjson serialises the Object map as it
		// is.
		params.put("page", pageNo);
		params.put("page_size", pageSize);
		HttpUtils.getInstance(getActivity()).getSellList(
				JSON.toJSONString(params), this, this);

	}

	@Override
	protected void onResponse(BaseBean response) {
		super.onResponse(response);
		switch (REQUEST_CODE) {
		case GET_LIST:
			if (pageNo == 1) {
				mData_list.clear();
			}
			List<SellBean> list = JSON.parseArray(response.getData(),
					SellBean.class);
			// If the parsed list is null, nothing is added.
			if (list != null) {
				mData_list.addAll(list);
			}
			if (HyUtil.isNoEmpty(mData_list)) {
				totalNum = mData_list.get(0).getTotal();
			}
			// pageNo moves forward after every GET_LIST reply, even if no rows came back.
			++pageNo;
			mAdapter.upDataList(mData_list);
			break;
		default:
			break;
		}
		ptrlv.onRefreshComplete();
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		// The local fallback applies when the shown list is empty on the zxz tab, or when no tag
		// is set. For example, a failed first load on that tab shows every locally stored order as
		// page one.
		if ((HyUtil.isEmpty(mAdapter.getmList()) && TextUtils.equals(tag,
				getString(R.string.zxz)))
				|| TextUtils.isEmpty(tag)) {
			List<SellBean> mSellbeans = GpsUtils.getInstance(getActivity())
					.getAllSellBean();
			if (HyUtil.isNoEmpty(mSellbeans)) {
				// totalNum becomes the local count; for example, 5 stored rows give totalNum 5.
				totalNum = mSellbeans.size();
				pageNo = 1;
				mData_list.clear();
				mData_list.addAll(mSellbeans);
				mAdapter.upDataList(mData_list);
			}
		}
	}
}
