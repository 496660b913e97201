/*
 * Lists sell applications with order status "XXSQ" for one check-status tab. The user can open one
 * in ApplyActivity or delete it, either with the row's delete view or through a long-press dialog.
 * List and delete replies both arrive in onResponse, which branches on the shared REQUEST_CODE.
 * deletingId remembers which row to drop once the delete reply comes, and a delete removes that
 * row locally instead of reloading the list.
 */
package com.melrotra.erp.ui.sales;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.SellExecuteAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.newly.bean.SellBean;
import com.melrotra.erp.ui.BaseListFragment;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.dialog.DeleteDialog;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class SellFragment extends BaseListFragment<SellBean> implements
		AdapterView.OnItemLongClickListener {
	private SellExecuteAdapter mAdapter;
	/**
	 * One shared REQUEST_CODE: the list request sets it before it is sent, and the delete reply
	 * sets it when it arrives.
	 */
	public static final int GET_LIST = 200;
	public static final int DELETE_SELL = 201;
	/**
	 * Holds the last dialog created by a long press; it is dismissed after a delete reply.
	 */
	private DeleteDialog deleteDialog;
	/**
	 * Set by deteleSell before the request is sent and read in onResponse. If two deletes are in
	 * flight, the later id wins.
	 */
	private int deletingId;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Passes mode argument 1, where SellExecuteFragment passes 3.
		mAdapter = new SellExecuteAdapter(getActivity(), mData_list, 1);
		mAdapter.setOnClickItemLister(this);
		mAdapter.setDete(isDete);

		setmAdapter(mAdapter);

		// A long press opens the delete dialog. onItemLongClick returns true, which consumes the
		// long press so no tap follows it.
		ptrlv.setOnItemLongClickListener(this);

	}

	@Override
	public void onItemClick(int viewid, int postion, SellBean t) {
		super.onItemClick(viewid, postion, t);
		switch (viewid) {
		// The row's delete view deletes at once, without the confirmation dialog.
		case R.id.delete:
			deteleSell(t.getId());
			break;
		default:
			Bundle bundle = new Bundle();
			bundle.putSerializable("sellBean", t);
			changeViewForResult(ApplyActivity.class, bundle, ACTIVITY_CODE);
			break;
		}

	}

	@Override
	public void getListData() {
		// Set before the request is sent, so the reply is handled as a list page.
		REQUEST_CODE = GET_LIST;
		HttpUtils httpUtils = HttpUtils.getInstance(getActivity());
		Map<String, String> map = new HashMap<String, String>();
		map.put("user_id", ConfigManager.getStringValue(getActivity(), "userId"));
		map.put("order_status", "XXSQ");
		map.put("check_status", tag);
		map.put("page", "" + pageNo);
		// Every value goes in as a string; for example, page 2 is sent as "2".
		map.put("page_size", String.valueOf(pageSize));
		JSONObject json = new JSONObject(map);
		httpUtils.getSellList(json.toString(), this, this);

	}

	private void deteleSell(int id) {
		deletingId = id;
		PromptManager.showProgressDialog(getActivity(), "正在删除...");
		HttpUtils httpUtils = HttpUtils.getInstance(getActivity());
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", String.valueOf(id));
		JSONObject json = new JSONObject(map);
		// The success listener is built by replyAs from both codes, and this fragment is the error
		// listener.
		httpUtils.deleteSell(json.toString(), replyAs(DELETE_SELL, GET_LIST), this);
	}

	@Override
	protected void onResponse(BaseBean response) {
		super.onResponse(response);
		switch (REQUEST_CODE) {
		case GET_LIST:
			if (pageNo == 1) {
				mData_list.clear();
			}
			List<SellBean> page = JSON.parseArray(response.getData(),
					SellBean.class);
			if (page != null)
				mData_list.addAll(page);
			// pageNo moves forward even when the page came back empty.
			++pageNo;
			mAdapter.upDataList(mData_list);
			break;
		case DELETE_SELL:
			// Removes the row whose id matches the deleted id. The list is not fetched again.
			for (int i = 0; i < mData_list.size(); i++) {
				if (mData_list.get(i).getId() == deletingId) {
					mData_list.remove(i);
					break;
				}
			}
			mAdapter.upDataList(mData_list);
			if (deleteDialog != null)
				deleteDialog.dismiss();
			break;
		default:
			break;
		}

		// Runs for every request code, including a delete, so the refresh indicator always stops.
		ptrlv.onRefreshComplete();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapter, View arg1,
			int postion, long arg3) {
		final SellBean item = (SellBean) adapter.getItemAtPosition(postion);
		// If the position has no item, no dialog opens.
		if (item != null) {
			// Recreated each time so the listener deletes the item that was long-clicked
			deleteDialog = new DeleteDialog(mContext,
					new DeleteDialog.OnDeleteLintener() {
						@Override
						public void delete(DeleteDialog deleteDialog) {
							// Passes this row's id, so deletingId points at the long-pressed item.
							deteleSell(item.getId());
						}

						@Override
						public void cancle(DeleteDialog deleteDialog) {
							deleteDialog.dismiss();
						}
					});
			deleteDialog.show();
		}
		return true;
	}
}
