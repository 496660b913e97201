/*
 * Lists meeting applications filtered by the fragment's tag, and lets the user open, delete or see
 * the rejection reason for each one. getListData stores GET_LIST in REQUEST_CODE and asks for one
 * page of "HYSQ" meetings; deleteItem sends a delete for one id, and onResponse branches on
 * REQUEST_CODE to merge a page or drop the deleted row. Deletion starts either from a row's delete
 * button or from a long press that opens a DeleteDialog, and both paths first store the target
 * meeting in the item field that the delete reply later removes.
 */
package com.melrotra.erp.ui.meeting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.IAdapterListener;
import com.melrotra.erp.adapter.meeting.MettingExecuteAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.meeting.MeetingBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListFragment;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.RejectDialog;
import com.melrotra.erp.ui.dialog.DeleteDialog;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class MeetingApplyFragment extends BaseListFragment<MeetingBean>
		implements IAdapterListener, DeleteDialog.OnDeleteLintener,
		AdapterView.OnItemLongClickListener {

	/**
	 * Stored in REQUEST_CODE just before the list call and when the delete reply arrives, so
	 * onResponse can tell which request answered.
	 */
	public static final int GET_LIST = 200, DELETE_SELL = 201, GET_DETAIL = 202;

	private MettingExecuteAdapter mAdapter;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Mode 1 of the shared meeting adapter; isDete comes from the base fragment and is passed
		// through to the adapter.
		mAdapter = new MettingExecuteAdapter(getActivity(), mData_list, 1);
		mAdapter.setListener(this);
		mAdapter.setDete(isDete);
		setmAdapter(mAdapter);
		ptrlv.setOnItemLongClickListener(this);
	}

	@Override
	public void onItemClick(int viewid, int postion, MeetingBean t) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("meetingdetailBean", t);
		changeViewForResult(ApplyActivity.class, bundle,
				ACTIVITY_CODE);

	}

	@Override
	public void getListData() {
		REQUEST_CODE = GET_LIST;
		HttpUtils httpUtils = HttpUtils.getInstance(getActivity());
		Map<String, String> map = new HashMap<String, String>();
		// The check status sent to the server is derived from the fragment's tag.
		map.put("check_status", ErpUtils.getCheckStatusStr(tag));
		map.put("order_status", "HYSQ");
		map.put("company_id",
				ConfigManager
						.getStringValue(getActivity(), "companyId"));
		map.put("user_id",
				ConfigManager
						.getStringValue(getActivity(), "userId"));
		// Pages start at the base fragment's pageNo, and onResponse advances it after each list
		// reply.
		map.put("page", "" + pageNo);
		map.put("rows", String.valueOf(pageSize));
		JSONObject object = new JSONObject(map);
		httpUtils.getMeetingList(object.toString(), this, this);
	}

	private void deleteItem(int id) {
		PromptManager.showProgressDialog(getActivity(), "正在删除...");
		HttpUtils httpUtils = HttpUtils.getInstance(getActivity());
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", "" + id);
		// The delete request carries the fixed status "CG" alongside the meeting id.
		map.put("check_status", "CG");
		JSONObject object = new JSONObject(map);
		httpUtils.getMeetingDelete(object.toString(), replyAs(DELETE_SELL, GET_LIST), this);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		switch (REQUEST_CODE) {
		case GET_LIST:
			if (pageNo == 1) {
				mData_list.clear();
			}
			mData_list.addAll((JSON.parseArray(baseBean.getData(),
					MeetingBean.class)));
			if (HyUtil.isNoEmpty(mData_list)) {
				// The total row count is read from the first bean.
				totalNum = mData_list.get(0).getTotal();
			}
			pageNo++;
			mAdapter.upDataList(mData_list);
			break;
		case DELETE_SELL:
			// Removes the row of the meeting that was chosen for deletion.
			mData_list.remove(item);
			mAdapter.upDataList(mData_list);
			break;
		case GET_DETAIL:
			break;
		default:
			break;
		}
		// Runs for every reply kind, so the pull-to-refresh indicator also stops after a delete.
		ptrlv.onRefreshComplete();
	}

	@Override
	public void onViewClick(int id, Object obj, int position) {
		// This local name hides the field, so the delete branch must assign this.item explicitly
		// for onResponse to find the row.
		final MeetingBean item = (MeetingBean) obj;
		switch (id) {
		case R.id.general_i_txtDelete:
			// The delete button deletes at once with no confirmation dialog, unlike a long press.
			this.item = item;
			deleteItem(item.getId());
			break;
		case R.id.general_i_txtReject:
			new RejectDialog(getActivity(), item.getReject_reason()).show();
			break;
		default:
			break;
		}
	}

	private MeetingBean item;

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {

		// Remembered before the dialog opens, because delete() only receives the dialog and reads
		// the meeting from this field.
		item = (MeetingBean) parent.getItemAtPosition(position);
		if (deleteDialog == null) {
			// Created once on the first long press and reused afterwards.
			deleteDialog = new DeleteDialog(mContext, this);
		}
		deleteDialog.show();
		return true;
	}

	private DeleteDialog deleteDialog;

	@Override
	public void delete(DeleteDialog deleteDialog) {
		if (deleteDialog != null) {
			// With no remembered meeting, an error toast is shown instead of a request, and the
			// dialog is still dismissed.
			if (item != null) {
				deleteItem(item.getId());
			} else {
				PromptManager.showErrorToast(mContext, "删除失败,请重试。。。。。。");
			}
			deleteDialog.dismiss();
		}
	}

	@Override
	public void cancle(DeleteDialog deleteDialog) {
		deleteDialog.dismiss();
	}

}
