/*
 * Lists the contracts that can be bound to one order and returns the one the user taps to the
 * calling screen. onCreate reads the order id, attaches an adapter over list_data, starts the
 * contract request and builds a placeholder image. The response callbacks fill list_data, and then
 * refreshComplete shows the placeholder only when nothing arrived. A tap puts the chosen
 * ContractBean into a result Intent with result code 100 and closes the screen.
 */
package com.melrotra.erp.ui.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.ContractAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.ContractBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.PromptManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BindingContractActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private ListView lv_bindingcontract;
	private ImageView iv_emptyView;
	private ContractAdapter mAdapter;
	private int mOrderId;
	private List<ContractBean> list_data =new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bindingcontract);
		setTitle("绑定合同列表");
		loadingBottonView();
		hideBottomBtn(false,true,true);
		// A missing extra yields 0, which is still sent to the server as the order id.
		mOrderId=getIntent().getIntExtra("orderId",0);
		lv_bindingcontract=(ListView) findViewById(R.id.lv_bindingcontract);
		mAdapter= new ContractAdapter(this,list_data);
		lv_bindingcontract.setAdapter(mAdapter);
		lv_bindingcontract.setOnItemClickListener(this);
		getContractInfo();
		setEmpTyView();
	}

	private void getContractInfo() {
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId",ConfigManager.getIntValue(getApplicationContext(), "userId")+"");
		map.put("orderId",mOrderId+"");
		PromptManager.showProgressDialog(BindingContractActivity.this, "努力加载合同列表中...");
		// This activity is passed as both listener arguments, so the outcome comes back through
		// the onResponse and onErrorResponse overrides below.
		httpUtils.getContractInfo(new JSONObject(map).toString(), this, this);
	}

	@Override
	public void onResponse(String response) {
		super.onResponse(response);
		// The success path and the error path both close the dialog opened by getContractInfo and
		// then update the placeholder.
		PromptManager.closeProgressDialog();
		refreshComplete();
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		if (baseBean != null&&baseBean.getResponse_status()==200) {
			if (!TextUtils.isEmpty(baseBean.getData())) {
				// Parsed contracts are appended rather than swapped in, so the adapter's list only
				// grows while this screen is open.
				list_data.addAll(JSONArray.parseArray(baseBean.getData(), ContractBean.class));
				mAdapter.notifyDataSetChanged();
			} else{
				PromptManager.showToast(getApplicationContext(),true, "没有更多的数据了!");
			}
		} else {
			if(baseBean!=null)
				PromptManager.showToast(getApplicationContext(), false,baseBean.getResult_info());
			else
				PromptManager.showToast(getApplicationContext(), false, "没有获取到任何数据，服务器异常!");
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		PromptManager.closeProgressDialog();
		refreshComplete();
	}

	/**
	 * Depends on setEmpTyView having created iv_emptyView. With one contract or more the image is
	 * hidden; with none it fades from transparent to opaque over 1000 ms and stays visible.
	 */
	public void refreshComplete() {
		if (list_data.size() > 0) {
			iv_emptyView.setVisibility(View.GONE);
		} else {
			Animation anim = new AlphaAnimation(0.0f, 1.0f);
			anim.setDuration(1000);
			iv_emptyView.startAnimation(anim);
			iv_emptyView.setVisibility(View.VISIBLE);
		}
	}

	public void setEmpTyView() {
		iv_emptyView = new ImageView(this);
		iv_emptyView.setScaleType(ImageView.ScaleType.CENTER);
		iv_emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		iv_emptyView.setImageResource(R.drawable.icon_nodataloading);
		((ViewGroup) lv_bindingcontract.getParent()).addView(iv_emptyView);
		lv_bindingcontract.setEmptyView(iv_emptyView);
		// setEmptyView can make the image visible at once because list_data is still empty here,
		// so hiding it keeps it off screen until the first response decides.
		iv_emptyView.setVisibility(View.GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes list_data directly because the adapter was built over that same list.
		ContractBean contractBean = list_data.get(position);
		Intent intent =new Intent();
		intent.setClass(this,BindingContractActivity.class);
		intent.putExtra("contract",contractBean);
		setResult(100,intent);
		finish();
	}
}
