/*
 * Lists survey orders in a paged pull-to-refresh list built on BaseListFragment. getListData posts
 * the page number, page size, the base class tag as check_status and a fixed order_status through
 * getInvestigateApplyList. onResponse appends each page to the shared mData_list, reads the total
 * count and advances pageNo. Tapping a row opens InvestigationExecutionActivity for a result with
 * the selected SurveyBean.
 */
package com.melrotra.erp.ui.pleasetake;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.SurveyAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.survey.SurveyBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListFragment;
import com.melrotra.erp.ui.survey.InvestigationExecutionActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ValidFragment")
public class InvestigationExecuteFragment extends BaseListFragment<SurveyBean> {

	private SurveyAdapter mAdapter;
	public static final int GET_LIST = 200;
	public static final int DELETE_SELL = 201;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The adapter is given the base class list mData_list, so later changes to that list show
		// after upDataList; the third argument 2 is passed through as is.
		mAdapter = new SurveyAdapter(getActivity(),mData_list,2);
		setmAdapter(mAdapter);
	}

	@Override
	public void getListData() {
		REQUEST_CODE = GET_LIST;
		Map<String,Object> map = new HashMap<>();
		// tag, pageNo and pageSize are base class fields; this method only maps them to the
		// request keys.
		map.put("check_status",tag);
		map.put("order_status","WQDCZX");
		map.put("user_id", ConfigManager.getStringValue(getActivity(),"userId"));
		map.put("page",pageNo);
		map.put("rows",pageSize);
		HttpUtils.getInstance(getActivity()).getInvestigateApplyList(JSON.toJSONString(map),this,this);

	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		switch (REQUEST_CODE) {
			case GET_LIST:
				// Page 1 clears the list so a refresh replaces the rows; later pages append. For
				// example, loading page 1 with 10 rows leaves 10 rows and pageNo 2, and the next
				// load adds page 2 after them.
				if (pageNo == 1) {
					mData_list.clear();
				}
				mData_list.addAll(JSON.parseArray(baseBean.getData(), SurveyBean.class));
				if(HyUtil.isNoEmpty(mData_list)){
					// The overall row count is read from the first item's total field, so it is
					// only updated when the list is non-empty.
					totalNum = mData_list.get(0).getTotal(); // 显示条数的
				}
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
		// Runs for every request code so the pull-to-refresh indicator stops after any reply.
		ptrlv.onRefreshComplete();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int postion, long arg3) {
		super.onItemClick(arg0, arg1, postion, arg3);
		// The stored index is the clicked position minus one, while the bean below is fetched with
		// the raw position from the list view itself.
		currentSelectedIndex = postion-1;//currentSelectedIndex是BaseListFragment的成员变量,保存当前行号
		SurveyBean bean = (SurveyBean) ptrlv.getRefreshableView().getItemAtPosition(postion);
		Bundle bundle = new Bundle();
		bundle.putSerializable("surveyBean", bean);
		bundle.putInt("status", 0);
		// Opens the execution screen with status 0 and waits for a result under ACTIVITY_CODE;
		// onActivityResult only passes the result to the base class.
		changeViewForResult(InvestigationExecutionActivity.class, bundle, ACTIVITY_CODE);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}


}
