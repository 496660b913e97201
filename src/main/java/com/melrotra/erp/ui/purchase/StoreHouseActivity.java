/*
 * Lists store rooms grouped by company and hands the chosen room back to the caller. onCreate
 * binds the adapter to companyEntitys, stops group taps from collapsing groups, fetches the list
 * once and attaches an empty-state image. The response appends the parsed companies and expands
 * every group, and both listeners close the progress dialog and call refreshComplete, which shows
 * the image only when nothing was loaded. Tapping a room sets result code 100 with the company and
 * room, then finishes.
 */
package com.melrotra.erp.ui.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.StoreHouseAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.entity.CompanyEntity;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreHouseActivity extends BaseActivity {

	ExpandableListView explv;
	StoreHouseAdapter houseAdapter;
	List<CompanyEntity> companyEntitys = new ArrayList<CompanyEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_storehouse);
		loadingBottonView();
		hideBottomBtn(false,true, true);
		setTitle("库房列表");
		explv = (ExpandableListView) findViewById(R.id.lv_storehouse);
		houseAdapter = new StoreHouseAdapter(this,companyEntitys);
		explv.setAdapter(houseAdapter);
		explv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				// Returning true consumes the tap, so groups stay expanded as the response left
				// them.
				return true;
			}
		});
		
		explv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				
				// The group index picks the company, and the child index picks the room inside
				// that company's getRoom list.
				CompanyEntity bean = companyEntitys.get(groupPosition);
				Intent intent = new Intent();
				intent.setClass(StoreHouseActivity.this, ValidateStortActivity.class);
				intent.putExtra("company", bean.getCompany());
				// The room is passed as a Serializable extra, so its class must be serializable or
				// putExtra fails.
				intent.putExtra("storeHouse", (Serializable)bean.getRoom().get(childPosition));
				// The caller tells this result apart by code 100 and reads the "company" and
				// "storeHouse" extras.
				setResult(100,intent);
				finish();
				return true;
			}
		});
		// 获取库房信息
		getStoreHouseInfo();
             // refreshComplete uses emptyView, which is created only here.
             setEmpTyView();
	}
	private void getStoreHouseInfo() {

		HttpUtils httpUtils = HttpUtils.getInstance(this);

		// The dialog is closed in both the success and error listeners, so every outcome dismisses
		// it.
		PromptManager.showProgressDialog(this, "努力加载库房列表...");
		httpUtils.getStoreRoomList("", new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				LogUtil.info("fanbo", "库房列表信息:" + response);
				BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
				if (baseBean != null
						&& baseBean.getResponse_status() == 200) {

					if (!TextUtils.isEmpty(baseBean.getData())) {
						// Parsed companies are appended, not replaced, which works because the
						// list is fetched only once per onCreate.
						companyEntitys.addAll(JSONArray.parseArray(baseBean.getData(),
								CompanyEntity.class));
						houseAdapter.notifyDataSetChanged();
						// Expanding each group, e.g. groups 0 to 2 for three companies, shows
						// every room at once.
						for (int i = 0; i < companyEntitys.size(); i++) {
							explv.expandGroup(i);
						}

					} else {
						PromptManager.showToast(getApplicationContext(),
								true, "没有更多的数据了!");
					}
				} else {
					// baseBean is null when parsing yields nothing, and the generic server message
					// is shown in that case.
					if (baseBean != null) {
						PromptManager.showToast(getApplicationContext(),
								false, baseBean.getResult_info());
					} else {
						PromptManager.showToast(getApplicationContext(),
								false, "没有获取到任何数据，服务器异常!");
					}
				}
				PromptManager.closeProgressDialog();
				refreshComplete();

			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError volleyError) {
				PromptManager.showErrorToast(getApplicationContext());
				PromptManager.closeProgressDialog();
				refreshComplete();
			}
		});

	}
	private ImageView emptyView;
	public void setEmpTyView(){
		emptyView = new ImageView(this);
		emptyView.setScaleType(ImageView.ScaleType.CENTER);
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,//宽度
				android.view.ViewGroup.LayoutParams.MATCH_PARENT));//高度

		emptyView.setImageResource(R.drawable.icon_nodataloading);
		((ViewGroup) explv.getParent()).addView(emptyView);
		explv.setEmptyView(emptyView);
		// It starts hidden so it does not flash before the first response, and refreshComplete
		// decides afterwards.
		emptyView.setVisibility(View.GONE);
	}
	public void refreshComplete() {
		if (companyEntitys.size() > 0) {
			emptyView.setVisibility(View.GONE);
		} else {
			// When no companies arrived, the empty image fades in from transparent to opaque over
			// 1000 ms.
			Animation alphaAnimation = new AlphaAnimation(0, 1);
			alphaAnimation.setDuration(1000);
			emptyView.startAnimation(alphaAnimation);
			emptyView.setVisibility(View.VISIBLE);
		}
	}
}
