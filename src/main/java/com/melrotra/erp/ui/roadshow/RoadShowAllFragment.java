/*
 * Lists road show applications with order status XZSQ for the current user and company, page by
 * page, and lets the user open or delete one. getListData sends the page request, and onResponse
 * merges each page into mData_list and advances pageNo. A delete starts from the row's delete
 * button, or from a long press that records the row in item and currentSelectedIndex and shows a
 * confirmation dialog whose delete callback sends the request. On a DELETE_ROAD reply the recorded
 * index is removed from the list.
 */
package com.melrotra.erp.ui.roadshow;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.RoadShowApplyListAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.roadshow.RoadShowApplyListBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListFragment;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.dialog.DeleteDialog;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class RoadShowAllFragment extends
		BaseListFragment<RoadShowApplyListBean> implements
		RoadShowApplyListAdapter.OnClickItemLister<RoadShowApplyListBean>,
		android.widget.AdapterView.OnItemLongClickListener,DeleteDialog.OnDeleteLintener {

	public static final int GET_LIST = 200;
	public static final int DELETE_ROAD = 201;
	public static final int GET_DETAIL = 202;

	private RoadShowApplyListAdapter mAdapter;
	
	private DeleteDialog deleteDialog;
	/**
	 * Row picked by the last long press, read by delete once the dialog is confirmed.
	 */
	RoadShowApplyListBean item;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The adapter shares mData_list, so the list changed in onResponse is the one it renders;
		// the third argument is 1 here and 3 in the execute list.
		mAdapter = new RoadShowApplyListAdapter(getActivity(), mData_list, 1);
		mAdapter.setOnClickItemLister(this);
		mAdapter.setDete(isDete);
		setmAdapter(mAdapter);
		// A long press on the pull-to-refresh list opens the delete confirmation.
		ptrlv.setOnItemLongClickListener(this);
	}

	@Override
	public void onItemClick(int viewid, int postion,
			RoadShowApplyListBean t) {
		super.onItemClick(viewid, postion, t);
		switch (viewid) {

		// The delete button deletes at once, with no confirmation dialog.
		case R.id.btn_roadshow_delete:
			deteleRoadShow(t.getId());
			break;
		default:
			// Any other click opens the apply screen with the row under "roadshowalldetailBean",
			// for a result tagged ACTIVITY_CODE.
			Bundle bundle = new Bundle();
			bundle.putSerializable("roadshowalldetailBean",t);
			changeViewForResult(RoadshowApplyActivity.class, bundle, ACTIVITY_CODE);
			break;
		}
	}

	@Override
	public void getListData() {
		// Marks the pending request so onResponse parses the reply as a page of rows.
		REQUEST_CODE = GET_LIST;
		HttpUtils httpUtils = HttpUtils.getInstance(getActivity());
		Map<String, String> map = new HashMap<String, String>();

		// The check status sent is derived from this fragment's tag through ErpUtils; page and
		// rows go as strings because the map holds only strings.
		map.put("check_status", ErpUtils.getCheckStatusStr(tag));
		map.put("company_id",
				ConfigManager.getStringValue(getActivity(), "companyId"));
		map.put("order_status", "XZSQ");
		map.put("user_id",
				ConfigManager.getStringValue(getActivity(), "userId"));
		map.put("page", pageNo + "");
		map.put("rows", String.valueOf(pageSize));
		JSONObject object = new JSONObject(map);
		httpUtils.getRoadshowList(object.toString(), this, this);
	}

	private void deteleRoadShow(int sellId) {
		PromptManager.showProgressDialog(getActivity(), "正在删除...");
		HttpUtils httpUtils = HttpUtils.getInstance(getActivity());
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", String.valueOf(sellId));
		map.put("check_status", getString(R.string.cg));
		JSONObject object = new JSONObject(map);
		// The reply handler is built from DELETE_ROAD and GET_LIST; onResponse removes
		// currentSelectedIndex only when REQUEST_CODE is DELETE_ROAD.
		httpUtils.deleteRoadShow(object.toString(), replyAs(DELETE_ROAD, GET_LIST), this);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		switch (REQUEST_CODE) {
		case GET_LIST:
			// Page 1 means a fresh load, so earlier rows are dropped and later pages append:
			// pageNo 1 clears and loads, then becomes 2, and the next call appends page 2.
			if (pageNo == 1)
				mData_list.clear();
			mData_list.addAll(JSON.parseArray(baseBean.getData(),
					RoadShowApplyListBean.class));
			if (HyUtil.isNoEmpty(mData_list)) {
				// The total count travels on each row, so the first row's value is used.
				totalNum = mData_list.get(0).getTotal();
			}
			pageNo++;
			mAdapter.upDataList(mData_list);
			break;
		case DELETE_ROAD:
			mData_list.remove(currentSelectedIndex);
			mAdapter.upDataList(mData_list);
			break;
		default:
			break;
		}
		// Ends the refresh indicator for every reply code.
		ptrlv.onRefreshComplete();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
			int arg2, long arg3) {
		item = (RoadShowApplyListBean) arg0.getItemAtPosition(arg2);
		if (item != null) {
			// The view position is turned into a data index by lookup, so it matches mData_list.
			currentSelectedIndex = mData_list.indexOf(item);
			// The dialog is created once and reused.
			if(deleteDialog == null){
				deleteDialog = new DeleteDialog(mContext, this);
			}
			deleteDialog.show();
		}
		// Returning true consumes the long press.
		return true;
	}

	@Override
	public void delete(DeleteDialog deleteDialog) {
		if(deleteDialog != null && item != null){
			deteleRoadShow(item.getId());
		}else
			PromptManager.showErrorToast(mContext, "删除失败,请重试");
		// The dialog closes whether or not a request was sent.
		deleteDialog.dismiss();
	}

	@Override
	public void cancle(DeleteDialog deleteDialog) {
		if(deleteDialog != null){
			deleteDialog.dismiss();
		}
	}
}
