/*
 * Shows one page-by-page list of clearance applications, filtered by the tab tag it was given, and
 * lets the user open or delete entries. getListData stores GET_LIST in REQUEST_CODE and posts the
 * query; onResponse then switches on REQUEST_CODE to decide whether the reply is a new page or the
 * result of one of the two delete requests. A long press stores the row in item and asks for
 * confirmation before deleteInfo runs. When the DELETEINFO reply arrives, that same item is
 * removed from the list. A tap or a non-delete button opens RecoveryApplyActivity for the row and
 * waits for a result.
 */
package com.melrotra.erp.ui.pleasetake;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.PleasetakeExecuteAdapter;
import com.melrotra.erp.adapter.clearget.ClearAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.pleasetake.PleasetakeBean;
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

/**
 * 清欠中心-出清业务-申请列表
 * 
 * 
 */
@SuppressLint("ValidFragment")
public class RecoveryApplyFragment extends
		BaseListFragment<PleasetakeBean> implements PleasetakeExecuteAdapter.OnMyItemClickListener<PleasetakeBean> {
	/**
	 * REQUEST_CODE is set to one of these so onResponse knows which reply arrived: before the list
	 * request is sent, and when a delete reply arrives.
	 */
	public static final int GET_LIST = 200;
	public static final int DELETE_ROAD = 201;
	public static final int GET_DETAIL = 202;
	public static final int DELETEINFO = 203;
	private ClearAdapter mAdapter;
	private DeleteDialog deleteDialog;
	/**
	 * Set on each long press and read both by the dialog's delete callback and by the DELETEINFO
	 * branch, so it always refers to the row pressed most recently.
	 */
	private PleasetakeBean item;

	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mAdapter = new ClearAdapter(getActivity(), mData_list, 0);
		ptrlv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				item = (PleasetakeBean) parent.getItemAtPosition(position);
				// The dialog is created once and reused; its listener reads the item field when
				// delete is chosen, not a value captured at creation, so later long presses delete
				// the right row.
				if (deleteDialog == null)
					deleteDialog = new DeleteDialog(getActivity(),
							new DeleteDialog.OnDeleteLintener() {
								@Override
								public void delete(DeleteDialog dialog) {
									if (dialog != null) {
										deleteInfo(item.getId());
									}
									dialog.dismiss();
								}

								@Override
								public void cancle(DeleteDialog dialog) {
									dialog.dismiss();
								}
							});
				deleteDialog.show();
				// Returning true consumes the long press, so the normal item click does not also
				// fire and open the editor.
				return true;
			}
		});
		setmAdapter(mAdapter);
	}

	@Override
	public void onItemClick(int viewid, int postion,PleasetakeBean item) {
		super.onItemClick(viewid, postion, item);
		Bundle bundle = new Bundle();
		// The tapped row plus two flags, both set to 1, are handed to the editor;
		// RecoveryCheckListActivity sends 2 for both.
		bundle.putSerializable("pleasetakeItemBean", item);
		bundle.putInt("status", 1);
		bundle.putInt("C_FLAG2", 1);
		changeViewForResult(RecoveryApplyActivity.class, bundle, ACTIVITY_CODE);
	}

	@Override
	public void getListData() {
		REQUEST_CODE = GET_LIST;
		HttpUtils httpUtils = HttpUtils.getInstance(getActivity());
		Map<String, String> map = new HashMap<String, String>();
		// The check status is derived from the tab tag, while the order status is fixed to QSSQ;
		// the map is String to String, so page and rows are sent as text, for example "1" and
		// "10".
		map.put("check_status", ErpUtils.getCheckStatusStr(tag));
		map.put("order_status", "QSSQ");
		map.put("user_id", ConfigManager.getStringValue(getActivity(), "userId"));
		map.put("page", pageNo + "");
		map.put("rows", String.valueOf(pageSize));
		JSONObject object = new JSONObject(map);

		httpUtils.getRecoveryApplyList(object.toString(), this, this);
	}

	private void deteleRoadShow(int id) {
		PromptManager.showProgressDialog(getActivity(), "正在删除...");
		HttpUtils httpUtils = HttpUtils.getInstance(getActivity());
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", id);
		// A fixed status is sent with the row id; a progress dialog is shown before the request is
		// sent.
		map.put("check_status", "CG");
		JSONObject object = new JSONObject(map);

		httpUtils.deleteRoadShow(object.toString(), replyAs(DELETE_ROAD, GET_LIST), this);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		switch (REQUEST_CODE) {
		case GET_LIST:
			// Only the first page replaces the list; later pages are appended, and pageNo is then
			// moved on so the next call asks for the following page, for example 1 to 2.
			if (pageNo == 1)
				mData_list.clear();
			mData_list.addAll(JSON.parseArray(baseBean.getData(),
					PleasetakeBean.class));
			if (HyUtil.isNoEmpty(mData_list)) {
				// The total count is read from the first row of the merged list, so every row is
				// expected to carry the same total.
				totalNum = mData_list.get(0).getTotal();
			}
			pageNo++;
			mAdapter.upDataList(mData_list);
			break;
		case DELETE_ROAD:
			mData_list.remove(currentSelectedIndex);
			mAdapter.upDataList(mData_list);
			break;
		case DELETEINFO:
			// Removes by object equality, using the row saved on long press rather than an index.
			mData_list.remove(item);
			mAdapter.upDataList(mData_list);
			break;
		}
		// Runs for every reply code so the pull-to-refresh indicator always stops.
		ptrlv.onRefreshComplete();

	}

	@Override
	public void onMyItemClick(int viewId, int postion, PleasetakeBean bean) {
		switch (viewId) {
		// Only the delete button takes this path; any other view id opens the editor without the
		// status flags used by onItemClick.
		case R.id.btn_roadshow_delete:
			deteleRoadShow(bean.getId());
			break;
		default:
			Bundle bundle = new Bundle();
			bundle.putSerializable("pleasetakeItemBean", bean);
			changeViewForResult(RecoveryApplyActivity.class, bundle, ACTIVITY_CODE);
			break;
		}
	}

	private void deleteInfo(int id) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user_id",
				ConfigManager.getStringValue(getActivity(), "userId"));
		params.put("id", id);
		PromptManager.showProgressDialog(getActivity(), "正在删除......");
		// Sends the current user id with the row id, serialized with fastjson rather than
		// org.json.
		HttpUtils.getInstance(getActivity()).delClearDraft(
				JSON.toJSONString(params), replyAs(DELETEINFO, GET_LIST), this);
	}
}
