/*
 * Builds a message list screen: onCreateView inflates the layout and runs initView, which sets up
 * a pull-to-refresh list, adds an empty-state image beside it, fills an adapter with five locally
 * made messages and then ends the refresh. refreshComplete reads datas and emptyView, so getDatas
 * and setEmpTyView must both run before it.
 */
package com.melrotra.erp.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melrotra.erp.R;
import com.melrotra.erp.adapter.MessageAdapter;
import com.melrotra.erp.bean.MyMessage;
import com.melrotra.erp.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdministrativeFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
	
	
	private PullToRefreshListView plv;
	private View mView;
	private RadioGroup rg_group;
	
	
	private List<MyMessage> datas;
	private MessageAdapter adapter;
	private ImageView emptyView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.act_message, container, false);
		initView();
		return mView;
	}

	@Override
	public void onClick(View v) {

	}
	@Override
	protected void initView() {

		plv = ((PullToRefreshListView) getView(mView, R.id.messgae_plv));
		plv.getRefreshableView().setBackgroundResource(R.drawable.icon_list_bg);
		plv.setMode(PullToRefreshBase.Mode.BOTH);
		setEmpTyView();
		// Refreshing starts here and is ended by the refreshComplete call below.
		plv.setRefreshing(PullToRefreshBase.State.REFRESHING);
		

		/* 菜单 */
		rg_group = (RadioGroup) getView(mView, R.id.rg_group);
		rg_group.setOnCheckedChangeListener(this);

		// getDatas also assigns the datas field, which refreshComplete reads.
		adapter=new MessageAdapter(getActivity(), getDatas());
		plv.setAdapter(adapter);
		refreshComplete();
		
	}

	private void getListDatas() {

	}
	private List<MyMessage> getDatas() {
		datas = new ArrayList<MyMessage>();
		for (int i = 0; i < 5; i++) {
			// Odd i gives type 1 and even i gives type 2, so i = 0..4 yields 2, 1, 2, 1, 2.
			datas.add(new MyMessage(i%2==1?1:2,DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss"),"测试数据"+i));
			
		}
		return datas;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int id) {
		// Only a default branch exists, so no checked id changes anything.
		switch (id) {
		default:
			break;
		}
	}



	protected void setEmpTyView() {
		emptyView = new ImageView(getActivity());
		emptyView.setScaleType(ImageView.ScaleType.CENTER);
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		emptyView.setImageResource(R.drawable.icon_nodataloading);
		((ViewGroup) plv.getParent()).addView(emptyView);
		plv.setEmptyView(emptyView);

		// The image starts hidden; refreshComplete shows it only when datas is empty.
		emptyView.setVisibility(View.GONE);
	}
	protected void refreshComplete() {
		// With the five sample items the empty image stays hidden.
		if (datas.size() > 0) {
			// 设置空数据界面隐藏
			emptyView.setVisibility(View.GONE);

		} else {
			// 空数据界面1s渐显
			Animation animation = new AlphaAnimation(0, 1);
			animation.setDuration(1000);
			emptyView.startAnimation(animation);
			emptyView.setVisibility(View.VISIBLE);
		}

		// adapter刷新数据
		if (datas.size() > 0) {
			adapter.notifyDataSetChanged();
		}
		plv.onRefreshCompleteDelayMillis();
	}
	
}
