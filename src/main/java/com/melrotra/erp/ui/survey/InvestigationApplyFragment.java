/*
 * Shows a paged, pull-to-refresh list of survey applications with order status "DCSQ", filtered by
 * the fragment's tag as check_status. A long press opens a shared confirm dialog that deletes a
 * draft. A delete button in a row deletes through another endpoint. Other clicks open
 * InvestigationApplyActivity. onResponse picks its branch from REQUEST_CODE and updates mData_list
 * in place, then the adapter is refreshed.
 */
package com.melrotra.erp.ui.survey;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.SurveyAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.survey.SurveyBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListFragment;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.dialog.DeleteDialog;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * @desc 调查申请
 *
 */
@SuppressLint("ValidFragment")
public class InvestigationApplyFragment extends BaseListFragment<SurveyBean>implements SurveyAdapter.OnMyItemClickListener<SurveyBean> {
	private SurveyAdapter mAdapter;
	public final static int GET_LIST = 200;
	public final static int DELETE_ROAD = 201;
	public static final int GET_DETAIL = 202;
	public final static int DELETE = 301;

	@Override
	public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Adapter mode 0 is the value this list uses; the check list screen uses 1.
		mAdapter = new SurveyAdapter(getActivity(), mData_list, 0);
		mAdapter.setOnMyItemClickListener(this);
		mAdapter.setDete(isDete);
		ptrlv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				item = (SurveyBean) parent.getItemAtPosition(position);
				// The dialog is built once and reused. Its listener reads the field item when
				// delete is pressed, so it acts on the most recently long-pressed row.
				if (showCarDialog == null) {
					showCarDialog = new DeleteDialog(getActivity(), new DeleteDialog.OnDeleteLintener() {

						@Override
						public void delete(DeleteDialog deleteDialog) {
							if (deleteDialog != null) {
								deleteInfo(item.getId());
							}
							deleteDialog.dismiss();
						}

						@Override
						public void cancle(DeleteDialog deleteDialog) {
							deleteDialog.dismiss();
						}
					});
				}
				showCarDialog.show();
				return true;
			}
		});
		setmAdapter(mAdapter);
	}

	@Override
	public void getListData() {
		REQUEST_CODE = GET_LIST;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("check_status", tag);
		map.put("company_code", ConfigManager.getStringValue(getActivity(), "companycode"));
		map.put("order_status", "DCSQ");
		map.put("user_id", ConfigManager.getStringValue(getActivity(), "userId"));
		// pageNo starts the next fetch where the previous response stopped, because onResponse
		// increments it.
		map.put("page", pageNo);
		map.put("rows", pageSize);
		HttpUtils.getInstance(getActivity()).getInvestigateApplyList(JSON.toJSONString(map), this, this);
	}

	/**
	 * 
	 * @desc 删除路演
	 * @param id
	 */
	private void detele(String id) {
		PromptManager.showProgressDialog(getActivity(), "正在删除...");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", id);
		map.put("check_status", "CG");
		HttpUtils.getInstance(getActivity()).deleteRoadShow(JSON.toJSONString(map), replyAs(DELETE_ROAD, GET_LIST), this);
	}

	@Override
	public void onItemClick(int viewid, int postion, SurveyBean t) {
		super.onItemClick(viewid, postion, t);
		Bundle bundle = new Bundle();
		bundle.putSerializable("surveyBean", t);
		// status 1 and C_FLAG 1 tell InvestigationApplyActivity which screen opened it.
		bundle.putInt("status", 1);
		bundle.putInt("C_FLAG", 1);// 用于区分界面
		bundle.putString("where", "InvestigationApplyFragment");
		changeViewForResult(InvestigationApplyActivity.class, bundle, ACTIVITY_CODE);
	};

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		switch (REQUEST_CODE) {
		case GET_LIST:
			// Page 1 replaces the list, and later pages append. totalNum is read from the first
			// row's total field.
			if (pageNo == 1) {
				mData_list.clear();
			}
			mData_list.addAll(JSON.parseArray(baseBean.getData(), SurveyBean.class));
			if (HyUtil.isNoEmpty(mData_list)) {
				totalNum = mData_list.get(0).getTotal();
			}
			pageNo++;
			mAdapter.upDataList(mData_list);
			break;
		case DELETE_ROAD:
			// Removes by the index recorded in onMyItemClick before the request was sent.
			mData_list.remove(currentSelectedIndex);
			mAdapter.upDataList(mData_list);
			break;
		case DELETE:
			// Removes by the object held in item from the long press.
			mData_list.remove(item);
			mAdapter.upDataList(mData_list);
			break;
		}
		// Ends the refresh indicator whichever branch ran.
		ptrlv.onRefreshComplete();
	}

	@Override
	public void onMyItemClick(int viewId, int postion, SurveyBean bean) {
		switch (viewId) {
		case R.id.btn_roadshow_delete:
			// Stored first so the DELETE_ROAD reply knows which row to remove.
			currentSelectedIndex = postion;
			detele(bean.getId());
			break;
		default:
			// Other views open the detail with the bean under "roadshowalldetailBean" and without
			// a status.
			Bundle bundle = new Bundle();
			bundle.putSerializable("roadshowalldetailBean", bean);
			changeViewForResult(InvestigationApplyActivity.class, bundle, ACTIVITY_CODE);
			break;
		}
	}

	private SurveyBean item;
	private DeleteDialog showCarDialog;

	private void deleteInfo(String id) {
		Map<String, String> parmas = new HashMap<String, String>();
		parmas.put("user_id", ConfigManager.getStringValue(getActivity(), "userId"));
		parmas.put("id", id);
		PromptManager.showProgressDialog(getActivity(), "正在删除.......");
		HttpUtils.getInstance(getActivity()).delsurveydraft(JSON.toJSONString(parmas), replyAs(DELETE, GET_LIST), this);
	}
}
