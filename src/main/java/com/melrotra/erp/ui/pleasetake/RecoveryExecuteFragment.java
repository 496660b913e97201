/*
 * Shows one tab of the clearance execution list, filtered by its tag, and opens
 * StartRecoveryActivity for a tapped row. getListData sets REQUEST_CODE to GET_LIST and asks for
 * order status WQQSZX. onResponse merges each page into mData_list and refreshes a ClearAdapter in
 * mode 2.
 */
package com.melrotra.erp.ui.pleasetake;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.clearget.ClearAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.pleasetake.PleasetakeBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListFragment;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 清欠业务-出清业务-申请执行列表
 * 
 * 
 */
@SuppressLint("ValidFragment")
public class RecoveryExecuteFragment extends
		BaseListFragment<PleasetakeBean> {
	public static final int GET_LIST = 200;
	private ClearAdapter mAdapter;

	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mAdapter = new ClearAdapter(getActivity(), mData_list, 2);
		setmAdapter(mAdapter);
	}

	@Override
	public void getListData() {
		REQUEST_CODE = GET_LIST;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("order_status", "WQQSZX");// 类型
		map.put("user_id", ConfigManager.getStringValue(getActivity(), "userId"));
		// Unlike the application list, the tag is sent as check_status unchanged, not converted
		// through ErpUtils.
		map.put("check_status",tag);
		map.put("rows", 10);
		map.put("page", pageNo);
		HttpUtils.getInstance(getActivity()).getRecoveryApplyList(
				JSON.toJSONString(map), this,
				this);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		switch (REQUEST_CODE) {
		case GET_LIST:
			// On page 1 the list is replaced, otherwise the rows are appended; pageNo then
			// advances so the next call asks for the following page.
			if (pageNo == 1)
				mData_list.clear();
			mData_list.addAll(JSON.parseArray(baseBean.getData(),
					PleasetakeBean.class));
			if (HyUtil.isNoEmpty(mData_list)) {
				totalNum = mData_list.get(0).getTotal();
			}
			pageNo++;
			mAdapter.upDataList(mData_list);
			break;
		}
		ptrlv.onRefreshComplete();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int postion,
			long id) {
		// list position includes the pull-to-refresh header
		currentSelectedIndex=postion-1;
		// The raw position is used here because getItemAtPosition on the list view already counts
		// the header; tapping the first data row gives postion 1, index 0, and that row's bean.
		PleasetakeBean bean = (PleasetakeBean) ptrlv.getRefreshableView()
				.getItemAtPosition(postion);
		Bundle bundle = new Bundle();
		bundle.putSerializable("pleasetakeItemBean", bean);
		// The row is sent as pleasetakeItemBean and the result comes back under ACTIVITY_CODE.
		changeViewForResult(StartRecoveryActivity.class, bundle, ACTIVITY_CODE);
	}
}
