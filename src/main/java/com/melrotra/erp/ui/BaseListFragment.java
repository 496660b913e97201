/*
 * Base for paged pull-to-refresh list screens over items of type T. onViewCreated wires the list,
 * adds an empty-state image and puts the list in the refreshing state, and subclasses supply
 * getListData. Pulling down resets pageNo to 1 before calling getListData; pulling up calls it
 * only while pageNo is within the page count derived from totalNum and pageSize. refreshComplete
 * then either shows the empty image or notifies the adapter, and ends the refresh. Screens started
 * with ACTIVITY_CODE report back through result codes that reload the list, or replace or remove
 * the row at currentSelectedIndex, which the two item-click handlers record.
 */
package com.melrotra.erp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melrotra.erp.adapter.ErpBaseAdapter;
import com.melrotra.erp.adapter.SellExecuteAdapter;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView的公共父类
 * 
 * @param <T>
 *            实体对象
 */
public abstract class BaseListFragment<T> extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>,
		SellExecuteAdapter.OnClickItemLister<T>, AdapterView.OnItemClickListener {
	/** 进行页面跳转时的参数 */
	public static final String TCLASSKEY = "TCLASSKEY";
	/** 返回值不传数据的情况 */
	public static final int RESULTCODE_CANCEL = 1;
	/** 刷新接口请求的情况 */
	public static final int RESULTCODE_REFRESH = 2;
	/** 对服务器端的数据进行修改的情况 */
	public static final int RESULTCODE_SET = 3;
	/** 对服务器端的数据进行删除的情况 */
	public static final int RESULTCODE_REMOVE = 4;
	/**
	 * Found in onViewCreated and null before it, so setmAdapter, the click and result handlers and
	 * refreshComplete all need the view to exist; only setRefreshing checks for null.
	 */
	protected PullToRefreshListView ptrlv;
	/** 请求数据源 */
	protected List<T> mData_list = new ArrayList<T>();
	protected ErpBaseAdapter<T> mAdapter;
	/**
	 * REQUEST_CODE is what the shared response handling sees; replyAs swaps it for a single reply
	 * and then puts the list code back. ACTIVITY_CODE is the only request code that
	 * onActivityResult here reacts to.
	 */
	protected int REQUEST_CODE = 100;
	protected int ACTIVITY_CODE = 200;
	/**
	 * Index into mData_list of the last tapped row; the SET and REMOVE results use it to find the
	 * row to replace or drop.
	 */
	protected int currentSelectedIndex;// 当前先中index；
	/**
	 * Starts at 1 and is set back to 1 on each pull-down and on reloading results; nothing in this
	 * class advances it.
	 */
	protected int pageNo = 1;
	protected int pageSize = 10;
	/**
	 * Record count that the pull-up check divides by pageSize to decide whether another page may
	 * be requested.
	 */
	protected int totalNum = 0;
	protected String tag;
	protected boolean isDete;
	private ImageView emptyView;

	/**
	 * Stores both values for subclasses; neither is read in this class.
	 */
	public void setParameter(String tag, boolean isDete) {
		this.tag = tag;
		this.isDete = isDete;
	}

	/**
	 * 产生的ListView的对象
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_base_list, null);
	}

	/**
	 * 进行PTRlistview对象初始化,和滑动监听器,并初始化数据
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ptrlv = (PullToRefreshListView) view.findViewById(R.id.ptrlv);
		ptrlv.setOnItemClickListener(this);
		ptrlv.setOnRefreshListener(this);
		// BOTH turns on pull-down, which reloads page 1, and pull-up, which asks for the next
		// page.
		ptrlv.setMode(PullToRefreshBase.Mode.BOTH);
		// Must run after ptrlv is found, because the empty image is added to ptrlv's parent.
		setEmpTyView();
		ptrlv.setRefreshing(PullToRefreshBase.State.REFRESHING);// 主动下拉刷型
	}

	/**
	 * Lets other code start a refresh; before the view exists it does nothing.
	 */
	public void setRefreshing() {
		if (ptrlv != null) {
			ptrlv.setRefreshing(PullToRefreshBase.State.REFRESHING);
		}
	}

	@Override
	protected void initView() {

	}

	/**
	 * 设置Adapter
	 * 
	 * @param adapter
	 */
	public void setmAdapter(ErpBaseAdapter<T> adapter) {
		// Uses ptrlv directly, so this may only be called after onViewCreated.
		this.mAdapter = adapter;
		ptrlv.setAdapter(mAdapter);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(getActivity(),
						System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// A pull-down always starts again from the first page, whatever page was shown
				// before.
				pageNo = 1;
				getListData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(getActivity(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		LogUtil.info("totalNum=" + totalNum);
		// Rounded-up division: totalNum 25, pageSize 10 gives (25+9)/10 = 3, so pages 1 to 3 load. With
		// totalNum 0, only page 1 passes.
		if (pageNo <= Math.max(1, (totalNum + pageSize - 1) / pageSize)) {
			getListData();
			refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		} else {
			ptrlv.post(new Runnable() {

				@Override
				public void run() {
					ptrlv.onRefreshComplete();

				}
			});

			refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("亲，没有更多的数据了!");
			PromptManager.showToast(getActivity(), true, "亲，没有更多的数据了!");
		}
	}

	/**
	 * 获取列表数据的方法,由子类实现
	 */
	public abstract void getListData();

	/**
	 * Offline fallback that onActivityResult calls instead of a network reload; empty here, so
	 * subclasses override it.
	 */
	protected void refreshData(boolean isReloadData) {

	}

	/**
	 * 点击Item项后调用的方法
	 * 
	 * @param viewid
	 *            控件的ID
	 * @param postion
	 *            下标
	 * @param t
	 *            点击的行数据
	 */
	@Override
	public void onItemClick(int viewid, int postion, T t) {
		currentSelectedIndex = postion;
		LogUtil.info("fanbo", currentSelectedIndex + "currentSelectedIndex");
	}

	/**
	 * 所有列表页面都有的Item单击事件
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int postion, long id) {
		// Positions in the pull-to-refresh list count its header row, so the stored data index is
		// one less, while getItemAtPosition still takes the raw position.
		currentSelectedIndex = postion - 1;
		T bean = (T) parent.getItemAtPosition(postion);
		onItemClick(0, currentSelectedIndex, bean);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.info(Constants.LOG_TAG, "BaseListFragment里面的onActivityResult");
		if (requestCode == ACTIVITY_CODE) {
			switch (resultCode) {
			case RESULTCODE_REFRESH:// 需要刷新界面;
				if (HyUtil.isNetConect(getActivity())) {
					LogUtil.info(Constants.LOG_TAG, "BaseListFragment里面的刷新");
					pageNo = 1;// 加载重置第一页
					// With a network connection the list goes back to page 1 and enters the
					// refreshing state; without one, refreshData(true) runs instead.
					ptrlv.setRefreshing(PullToRefreshBase.State.REFRESHING);
				} else {
					refreshData(true);
				}
				break;
			case RESULTCODE_SET:// 对数据进行设置;
				LogUtil.info(Constants.LOG_TAG, "BaseListFragment里面的设置");
				// The returned Intent must carry the edited item under TCLASSKEY, and
				// currentSelectedIndex must lie within mData_list, or the set call throws.
				T product = (T) data.getSerializableExtra(TCLASSKEY);
				mData_list.set(currentSelectedIndex, product);
				mAdapter.upDataList(mData_list);
				break;
			case RESULTCODE_REMOVE:
				LogUtil.info(Constants.LOG_TAG, "BaseListFragment里面的移除");
				// Skipped when the list is empty; otherwise currentSelectedIndex must still point
				// inside the list.
				if (mData_list.size() > 0) {
					mData_list.remove(currentSelectedIndex);
				}
				mAdapter.upDataList(mData_list);
				break;
			case RESULTCODE_CANCEL:
			// RESULTCODE_CANCEL and any code not listed reload exactly as RESULTCODE_REFRESH does.
			default:
				if (HyUtil.isNetConect(getActivity())) {
					pageNo = 1;// 加载重置第一页
					ptrlv.setRefreshing(PullToRefreshBase.State.REFRESHING);
				} else {
					refreshData(true);
				}
				break;
			}
		}
	}

	/**
	 * 请求失败时结束刷新状态
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		// Ends the refresh indicator after a failed request; mData_list is left as it was.
		ptrlv.onRefreshCompleteDelayMillis();
	}

	protected void setEmpTyView() {
		emptyView = new ImageView(getActivity());
		emptyView.setScaleType(ImageView.ScaleType.CENTER);
		emptyView
				.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		emptyView.setImageResource(R.drawable.icon_nodataloading);
		((ViewGroup) ptrlv.getParent()).addView(emptyView);
		ptrlv.setEmptyView(emptyView);
		// Starts hidden; only refreshComplete makes it visible.
		emptyView.setVisibility(View.GONE);
	}

	/**
	 * 数据加载完成后刷新列表,无数据时显示空视图
	 */
	protected void refreshComplete() {
		if (mData_list.size() > 0) {
			emptyView.setVisibility(View.GONE);
		} else {
			// An empty list fades the image in from alpha 0 to 1 over 1000 ms and does not notify
			// the adapter.
			AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
			alphaAnimation.setDuration(1000);
			emptyView.startAnimation(alphaAnimation);
			emptyView.setVisibility(View.VISIBLE);
		}
		if (mData_list.size() > 0)
			mAdapter.notifyDataSetChanged();
		// Reached on both branches, so the refresh indicator ends even when no rows came back.
		ptrlv.onRefreshCompleteDelayMillis();
	}

	/**
	 * A listener for a request whose reply onResponse tells apart by REQUEST_CODE. The code is set
	 * when the reply arrives, not when the request is sent, and then given back to listCode, so a
	 * list reply still to come is not taken for this one.
	 */
	protected Response.Listener<String> replyAs(final int code, final int listCode) {
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String rsp) {
				// onResponse runs synchronously between the two assignments, so it sees code only
				// while handling this reply.
				REQUEST_CODE = code;
				BaseListFragment.this.onResponse(rsp);
				REQUEST_CODE = listCode;
			}
		};
	}
}
