/*
 * A paged list fragment that shows either return-visit plans (type 1) or records (type 2) for one
 * customer, and opens the matching detail screen when an item is clicked. setParameter must be
 * called before the view is created, because onViewCreated builds the adapter from type. Each load
 * sets REQUEST_CODE to GET_LIST, and onResponse adds the parsed page, using the base class's
 * pageNo to track paging.
 */
package com.melrotra.erp.ui.returnvisit;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.ReturnVisitManageAdapter;
import com.melrotra.erp.adapter.meeting.MettingExecuteAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.returnvisit.ReturnVisitManageBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListFragment;
import com.melrotra.erp.utils.ConfigManager;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ValidFragment")
public class ReturnVisitFragment extends BaseListFragment<ReturnVisitManageBean>
		implements MettingExecuteAdapter.OnClickItemLister<ReturnVisitManageBean>,ReturnVisitManageAdapter.OnClickItemLister<ReturnVisitManageBean> {

	private int customer_id;
	private int type;
	/**
	 * Request codes compared against REQUEST_CODE in onResponse.
	 */
	public final static int GET_LIST = 200;
	private ReturnVisitManageAdapter mAdapter;
	private ReturnVisitManageBean returnVisitManageBean;
	public static final int DELETE_SELL = 201;
	public static final int GET_DETAIL = 202;

	public void setParameter(String tag, boolean isDete, int customer_id,
			int type, ReturnVisitManageBean returnVisitManageBean) {
		this.tag = tag;
		this.isDete = isDete;
		this.customer_id = customer_id;
		this.type = type;
		this.returnVisitManageBean = returnVisitManageBean;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Both branches pass type through to the adapter, which shares mData_list with this
		// fragment.
		if (type == 1) {
			mAdapter = new ReturnVisitManageAdapter(getActivity(), mData_list, type);
		} else if (type == 2) {
			mAdapter = new ReturnVisitManageAdapter(getActivity(), mData_list, type);
		}
		mAdapter.setOnClickItemLister(this);
		setmAdapter(mAdapter);
	}

	@Override
	public void onItemClick(int viewid, int postion, ReturnVisitManageBean t) {
		super.onItemClick(viewid, postion, t);
		Bundle bundle;
		switch (type) {
		case 1:// 回访计划详情
			bundle = new Bundle();
			bundle.putSerializable("returnBean", returnVisitManageBean);
			if (t != null) {
				bundle.putSerializable("returnBean_id", t.getId());
			}
			changeViewForResult(ReturnVisitPlanDetailActivity.class, bundle, ACTIVITY_CODE);
			break;
		// No "type" is put in this bundle, so ReturnAddRecordActivity opens read-only and loads
		// the record by returnBean2_id.
		case 2:// 回访记录详情
			bundle = new Bundle();
			bundle.putSerializable("returnBean_record", returnVisitManageBean);
			if (t != null) {
				bundle.putSerializable("returnBean2_id", t.getId());
			}
			changeViewForResult(ReturnAddRecordActivity.class, bundle, ACTIVITY_CODE);
			break;
		default:
			break;
		}
	}

	@Override
	public void getListData() {
		REQUEST_CODE = GET_LIST;
		Map<String, Object> map = new HashMap<>();
		map.put("user_id",
				ConfigManager.getStringValue(getActivity(), "userId"));
		map.put("customer_id", customer_id);
		// page and rows carry the base class's paging state, and onResponse advances pageNo after
		// each load.
		map.put("page", pageNo);
		map.put("rows", pageSize);

		if (type == 1) {//回访计划
			HttpUtils.getInstance(getActivity()).returnVisitPlanList(
					JSON.toJSONString(map), this, this);
		} else if (type == 2) {//回访记录
			HttpUtils.getInstance(getActivity()).returnVisitRecordList(
					JSON.toJSONString(map), this, this);
		}
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		switch (REQUEST_CODE) {
		case GET_LIST:
			// Page 1 means a refresh, so old rows are dropped, while later pages are appended. For
			// example, after the first load pageNo is 2, so the next call fetches page 2 and adds
			// its rows to the list.
			if (pageNo == 1) {
				mData_list.clear();
			}
			mData_list.addAll(JSON.parseArray(baseBean.getData(), ReturnVisitManageBean.class));
			pageNo++;
			mAdapter.upDataList(mData_list);
			break;
		case DELETE_SELL:
			// Removes the row at the base class's currentSelectedIndex, which must still point at
			// the deleted item.
			mData_list.remove(currentSelectedIndex);
			mAdapter.upDataList(mData_list);
			break;
		default:
			break;
		}
		// Runs for every request code to stop the pull-to-refresh indicator.
		ptrlv.onRefreshComplete();
	}

}
