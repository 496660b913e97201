/*
 * Adds load-more and optional pull-down refresh to a ListView. A footer TextView shows the load
 * state, onTouchEvent compares where a touch went down and came up, and the scroll listener fires
 * a load when scrolling stops at the bottom. Every trigger goes through refresh, whose refreshing
 * flag blocks further callbacks until onRefreshComplete. Nothing fires until a listener is set
 * with setPullUpRefreshListener.
 */
package com.melrotra.erp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 可上拉加载更多（可选下拉刷新）的 ListView。上拉加载开启时（setPullUpRefresh(true)），滑到最后一行
 * 停下、或在底部继续向上拉，都会回调 OnRefreshListener.onRefresh(this, false)；下拉刷新开启时，在顶部
 * 向下拉回调 onRefresh(this, true)。加载期间不再重复回调，直到调用 onRefreshComplete。
 */
public class MyUseListView extends ListView implements AbsListView.OnScrollListener {

	public interface OnRefreshListener {
		/**
		 * @param fromTop true 为下拉刷新，false 为上拉加载
		 */
		void onRefresh(MyUseListView view, boolean fromTop);
	}

	/**
	 * Both gestures start enabled, and the footer shows until setPullUpRefresh(false).
	 */
	private boolean pullDownRefresh = true;
	private boolean pullUpRefresh = true;
	private boolean refreshing;
	private OnRefreshListener listener;
	private TextView footer;
	private float downY;
	private final int pullDistance;

	public MyUseListView(Context context) {
		this(context, null);
	}

	public MyUseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
				getResources().getDisplayMetrics());
		footer.setPadding(pad, pad, pad, pad);
		footer.setText("上拉加载更多");
		// 隐藏时隐藏里面的文字，外层高度随之为 0（ListView 的 footer 自身设 GONE 仍会占一行）
		FrameLayout footerFrame = new FrameLayout(context);
		footerFrame.addView(footer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		// Added as not selectable, so tapping the footer is not an item click.
		addFooterView(footerFrame, null, false);
		// A pull must go past four touch slops; with an 8 px slop that is 32 px.
		pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
		setOnScrollListener(this);
	}

	public void setPullUpRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void setPullDownRefresh(boolean enable) {
		this.pullDownRefresh = enable;
	}

	/**
	 * 关闭时隐藏底部的“上拉加载更多”
	 */
	public void setPullUpRefresh(boolean enable) {
		this.pullUpRefresh = enable;
		footer.setVisibility(enable ? VISIBLE : GONE);
		footer.setText("上拉加载更多");
	}

	/**
	 * 数据加载结束（成功或失败）后调用
	 */
	public void onRefreshComplete() {
		refreshing = false;
		footer.setText("上拉加载更多");
	}

	private void refresh(boolean fromTop) {
		// A scroll stop at the bottom and an upward pull in the same gesture still give one
		// callback.
		if (refreshing || listener == null) {
			return;
		}
		refreshing = true;
		if (!fromTop) {
			footer.setText("加载中...");
		}
		listener.onRefresh(this, fromTop);
	}

	private boolean atTop() {
		return getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
	}

	private boolean atBottom() {
		// The footer row is counted as well, so the bottom is reached once the footer is in view.
		return getCount() > 0 && getLastVisiblePosition() >= getCount() - 1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			// Positive dy means the finger moved down: a 40 px drag down at the top against a 32
			// px threshold starts a top refresh.
			float dy = ev.getY() - downY;
			if (pullDownRefresh && dy > pullDistance && atTop()) {
				refresh(true);
			} else if (pullUpRefresh && -dy > pullDistance && atBottom()) {
				refresh(false);
			}
			break;
		default:
			break;
		}
		// The event always reaches ListView, so normal scrolling and clicks keep working.
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Fires when a fling or drag ends with the last row showing, with no extra pull needed.
		if (scrollState == SCROLL_STATE_IDLE && pullUpRefresh && atBottom()) {
			refresh(false);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
