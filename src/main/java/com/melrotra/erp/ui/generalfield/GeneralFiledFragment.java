/*
 * Shows a paged list of the current user's general field-work records and lets the user open or
 * delete them. getListData sends a page request; onResponse reads the inherited REQUEST_CODE to
 * append the page or drop a deleted row, then refreshes the adapter. A delete can start from a
 * long press, which opens a confirm dialog that calls deleteInfo, or from a row's delete button,
 * which calls deteleRoadShow. Tapping elsewhere on a row opens GeneralFieldApplyActivity with that
 * record for a result.
 */
package com.melrotra.erp.ui.generalfield;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.generalfield.LegworkListAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.generalfield.GeneralLegworkListItem1;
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

@SuppressLint("ValidFragment")
public class GeneralFiledFragment extends BaseListFragment<GeneralLegworkListItem1> {
	/** 获取通用外勤列表 */
	public static final int GET_LIST=200;
	/** 删除通用外勤 */
	public static final int DELETE_SELL = 201,GET_DETAIL=202,DELETE=301;

	private LegworkListAdapter mAdapter;

	 @Override
	 public void onViewCreated(View view, Bundle savedInstanceState) {
		 super.onViewCreated(view, savedInstanceState);
		 // The adapter is built over the inherited mData_list, which onResponse later changes
		 // before telling the adapter to redraw.
		 mAdapter=new LegworkListAdapter(getActivity(), mData_list,0);
		 mAdapter.setDete(isDete);
		 setmAdapter(mAdapter);

		 ptrlv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			 @Override
			 public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				 // The position and record are kept in fields because the dialog's callback is
				 // created only once, on the first long press, and must read the record of the
				 // latest press.
				 posion=position;
				 item = (GeneralLegworkListItem1) parent.getItemAtPosition(position);
				 if (showCarDialog==null) {
					 showCarDialog=new DeleteDialog(getActivity(), new DeleteDialog.OnDeleteLintener() {
						 @Override
						 public void delete(DeleteDialog dialog) {
							 if (dialog!=null){
								 deleteInfo(item.getId());
							 }
							 dialog.dismiss();
						 }

						 @Override
						 public void cancle(DeleteDialog dialog) {
							 dialog.dismiss();
						 }
					 });
				 }
				 showCarDialog.show();
				 // Returning true consumes the long press so the list does not also treat it as a
				 // click.
				 return true;
			 }
		 });

	 }

	/**
	 * 删除dialog
	 */
	private DeleteDialog showCarDialog;
	private int posion;
	private GeneralLegworkListItem1 item;

	@Override
	public void onItemClick(int viewid, int postion, GeneralLegworkListItem1 t) {
		super.onItemClick(viewid, postion, t);
		switch (viewid) {
			case R.id.btn_roadshow_delete:
				deteleRoadShow(t.getId());
				break;
			default:
				Bundle bundle = new Bundle();
				bundle.putSerializable("generalfield_bean", t);
				// The record travels under the key "generalfield_bean", and ACTIVITY_CODE is the
				// inherited request code for the result.
				changeViewForResult(GeneralFieldApplyActivity.class, bundle, ACTIVITY_CODE);
				break;
		}
	}

	@Override
	public void getListData() {
		// Set before sending so that onResponse treats the reply as a page of the list.
		REQUEST_CODE = GET_LIST;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("check_status", ErpUtils.getCheckStatusStr(tag));
		map.put("company_id", ConfigManager.getStringValue(getActivity(), "companyId"));
		map.put("order_status", "TYWCSQ");
		map.put("user_id", ConfigManager.getStringValue(getActivity(), "userId"));
		// pageNo is advanced in onResponse after each page arrives, so the next call fetches the
		// following page.
		map.put("page", pageNo);
		map.put("rows", pageSize);
		HttpUtils.getInstance(getActivity()).getLegworkList(JSON.toJSONString(map), this, this);
	}

   /**
	 * 删除记录
	 */
	private void deteleRoadShow(int sellId) {
		PromptManager.showProgressDialog(getActivity(), "正在删除...");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", sellId);
		// The check status "CG" is sent with the id.
		map.put("check_status","CG");
		HttpUtils.getInstance(getActivity()).deleteRoadShow(JSON.toJSONString(map), replyAs(DELETE_SELL, GET_LIST),
				this);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		PromptManager.closeProgressDialog();
		super.onResponse(baseBean);
		// REQUEST_CODE is one shared field: the list request sets it before it is sent, and each
		// delete reply sets it when it arrives.
		switch (REQUEST_CODE) {
			case GET_LIST:
				// Page 1 is a fresh load, so old rows are cleared; later pages are appended.
				if (pageNo == 1) {
					mData_list.clear();
				}
				mData_list.addAll(JSON.parseArray(baseBean.getData(), GeneralLegworkListItem1.class));
				if (HyUtil.isNoEmpty(mData_list)){
					// The total count comes from the first row, so on an empty list totalNum keeps
					// its old value.
					totalNum=mData_list.get(0).getTotal();
				}
				pageNo++;
				mAdapter.upDataList(mData_list);
				break;
			case DELETE_SELL:
				// Removes the row at the inherited currentSelectedIndex, not by id.
				mData_list.remove(currentSelectedIndex);
				mAdapter.upDataList(mData_list);
				break;
			case DELETE:
				// Removes the record saved by the latest long press.
				mData_list.remove(item);
				mAdapter.notifyDataSetChanged();
				break;
		}
		// Ends the pull-to-refresh state after every reply, whichever case ran.
		ptrlv.onRefreshComplete();
	}

	/**
	 *删除外勤
	 */
	private void deleteInfo(int id){
		// Only the id is sent for this delete.
		Map<String,Integer> params=new HashMap<>();
		PromptManager.showProgressDialog(getActivity(),"正在删除");
		params.put("id", id);
		HttpUtils.getInstance(getActivity()).delLegwork(JSON.toJSONString(params), replyAs(DELETE, GET_LIST), this);
	}
}
