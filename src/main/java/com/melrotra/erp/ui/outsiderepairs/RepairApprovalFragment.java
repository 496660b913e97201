/*
 * Loads pages of outside-repair approval records from the server into the list inherited from
 * BaseListFragment, and opens a detail screen when a row is tapped. getListData records its
 * request kind in REQUEST_CODE before sending. onResponse switches on that shared field to decide
 * whether the reply is a page of records or a deletion. Either way it pushes the updated list into
 * the adapter built in onViewCreated.
 */
package com.melrotra.erp.ui.outsiderepairs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.OutRepairAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.outrepair.Outrepair;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListFragment;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.Map;

/**
 *@Describe:外部维修审批
 */
@SuppressLint("ValidFragment")
public class RepairApprovalFragment extends BaseListFragment<Outrepair> implements OutRepairAdapter.OnMyItemClickListener<Outrepair> {

	public static final int GET_LIST = 200;
	public static final int DELETE_SELL = 201;

	private OutRepairAdapter mAdapter;
	private int postion;


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The adapter holds mData_list, the list the base class owns, so onResponse edits that
		// list in place and then hands it back through upDataList.
		mAdapter=new OutRepairAdapter(getActivity(),mData_list,3);
		mAdapter.setOnMyItemClickListener(this);
		mAdapter.setDete(isDete);
		setmAdapter(mAdapter);
	}

	@Override
	public void onItemClick(int viewid, int postion, Outrepair t) {
		super.onItemClick(viewid, postion, t);
		this.postion=postion;
		Outrepair item=t;
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("C_FLAG", item);
		mBundle.putInt("tag", 1);
		// The tapped record goes to the detail screen as a Serializable under "C_FLAG" with tag 1,
		// and the reply comes back under ACTIVITY_CODE.
		changeViewForResult(OutsideExecutionActivity.class, mBundle, ACTIVITY_CODE);
	}

	@Override
	public void getListData() {
		// onResponse reads this field to pick its branch, so it must be set before the request
		// goes out.
		REQUEST_CODE=GET_LIST;
		HttpUtils httpUtils = HttpUtils.getInstance(getActivity());
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("order_status", "WCWXWCSP");
		map.put("check_status", tag);
		// Pages start at 1, as the pageNo == 1 check below shows; each reply advances pageNo by
		// one.
		map.put("page", pageNo);
		map.put("page_size", 10);
		map.put("user_id", ConfigManager.getStringValue(getActivity(), "userId"));
		httpUtils.getRepairList(JSON.toJSONString(map), this, this);

	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		switch (REQUEST_CODE) {
			case GET_LIST:
					// Page 1 replaces the list and later pages append to it. For example, after
					// pages 1 and 2 of 10 rows, the list holds 20 rows and pageNo is 3.
					if (pageNo == 1) {
						mData_list.clear();
					}
					mData_list.addAll(JSON.parseArray(baseBean.getData(),Outrepair.class));
					if (HyUtil.isNoEmpty(mData_list)) {
						// The overall total comes from the first record of the list.
						totalNum = mData_list.get(0).getTotal();
					}
					pageNo++;
					mAdapter.upDataList(mData_list);

				break;

			case DELETE_SELL:

					mData_list.remove(currentSelectedIndex);
				mAdapter.upDataList(mData_list);
				break;
		}
		// Ends the pull-to-refresh state after either kind of reply.
		ptrlv.onRefreshComplete();
	}

	@Override
	public void onMyItemClick(int viewId, int postion, Outrepair bean) {
			// Only shows a toast; the screen is opened from onItemClick instead.
			PromptManager.showErrorToast(getActivity(), "点击了一行");
	}


}
