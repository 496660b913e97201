/*
 * Lists road show records with order status XZXZZX for the current user and company, and opens one
 * in the execute screen. Pages arrive through getListData and onResponse, which clears on page 1
 * and appends later pages. When a request fails, onErrorResponse can fill the list from records
 * stored on the device. refreshData can overwrite each shown row's check status with its stored
 * copy.
 */
package com.melrotra.erp.ui.roadshow;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.RoadShowApplyListAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.roadshow.RoadShowApplyListBean;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListFragment;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class RoadShowExecuteFragment extends
		BaseListFragment<RoadShowApplyListBean> implements
		RoadShowApplyListAdapter.OnClickItemLister<RoadShowApplyListBean> {

	public static final int GET_LIST = 200;
	public static final int DELETE_SELL = 201;

	private RoadShowApplyListAdapter mAdapter;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The third adapter argument is 3 here, against 1 in the list of all records.
		mAdapter = new RoadShowApplyListAdapter(getActivity(), mData_list, 3);
		mAdapter.setOnClickItemLister(this);
		mAdapter.setDete(isDete);
		setmAdapter(mAdapter);
	}

	@Override
	public void onItemClick(int viewid, int postion,
			RoadShowApplyListBean sellApplyListBean) {
		super.onItemClick(viewid, postion, sellApplyListBean);
		switch (viewid) {
		// The delete button does nothing in this list.
		case R.id.btn_roadshow_delete:
			break;

		default:
			Bundle bundle = new Bundle();
			// Other clicks open the execute screen with the row under "roadshowallBean".
			bundle.putSerializable("roadshowallBean", sellApplyListBean);
			changeViewForResult(RoadshowExecuteActivity.class, bundle,
					ACTIVITY_CODE);
			break;
		}

	}

	@Override
	public void getListData() {
		REQUEST_CODE = GET_LIST;
		// fastjson serializes this Object map, so rows and page go as JSON numbers; rows is fixed
		// at 10 rather than pageSize, and the raw tag is sent as the check status.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("order_status", "XZXZZX");
		map.put("check_status", tag);
		map.put("company_id",
				ConfigManager.getStringValue(getActivity(), "companyId"));
		map.put("user_id",
				ConfigManager.getStringValue(getActivity(), "userId"));
		map.put("rows", 10);
		map.put("page", pageNo);
		HttpUtils.getInstance(getActivity()).getRoadshowList(
				JSON.toJSONString(map), this, this);
	}

	@Override
	protected void refreshData(boolean isReloadData) {
		if (isReloadData) {
			// Each displayed row whose system number has a stored copy takes that copy's check
			// status; rows without one keep theirs.
			for (RoadShowApplyListBean rbean : mAdapter.getmList()) {
				RoadShowApplyListBean localBean = GpsUtils.getInstance(
						getActivity()).getRoadShowData(rbean.getSystem_number(), true);
				if (localBean != null) {
					rbean.setCheck_status(localBean.getCheck_status());
				}
			}
		}
		mAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		switch (REQUEST_CODE) {
		case GET_LIST:
			if (pageNo == 1) {
				mData_list.clear();
			}
			// Parsed into its own list so the total is read from this page's first row, and only
			// when the page has rows.
			List<RoadShowApplyListBean> datas = JSON.parseArray(
					baseBean.getData(), RoadShowApplyListBean.class);
			if (HyUtil.isNoEmpty(datas))
				totalNum = datas.get(0).getTotal();
			mData_list.addAll(datas);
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
		ptrlv.onRefreshComplete();
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		// Falls back to stored records when the list is empty and the tag matches the zxz string,
		// or whenever the tag is empty.
		if ((HyUtil.isEmpty(mAdapter.getmList()) && TextUtils.equals(tag,
				getString(R.string.zxz))) || TextUtils.isEmpty(tag)) {

			List<RoadShowApplyListBean> beanList = GpsUtils.getInstance(
					getActivity()).getAllRoadShowData();
			if (HyUtil.isNoEmpty(beanList)) {
				totalNum = beanList.size();
				// Resetting pageNo to 1 makes the next successful load clear these stored rows
				// before adding server rows.
				pageNo = 1;
				mData_list.clear();
				mData_list.addAll(beanList);

				mAdapter.upDataList(mData_list);
			}
		}
	}

}
