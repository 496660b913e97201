package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Pull-to-refresh around a ListView. As in the library the callers were written against, the
 * list's first row is a (here empty) header frame, so item positions passed to the item click
 * listeners are one more than the adapter index.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshListView(Context context, Mode mode) {
		super(context, mode);
	}

	public PullToRefreshListView(Context context, Mode mode, AnimationStyle style) {
		super(context, mode, style);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView lv = new ListView(context, attrs);
		// The outer view keeps the layout's id.
		lv.setId(android.R.id.list);
		FrameLayout headerFrame = new FrameLayout(context);
		lv.addHeaderView(headerFrame, null, false);
		return lv;
	}

	@Override
	protected boolean isReadyForPullStart() {
		ListView lv = getRefreshableView();
		ListAdapter adapter = lv.getAdapter();
		if (adapter == null || adapter.isEmpty() || lv.getChildCount() == 0) {
			return true;
		}
		return lv.getFirstVisiblePosition() == 0
				&& lv.getChildAt(0).getTop() >= lv.getPaddingTop();
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ListView lv = getRefreshableView();
		ListAdapter adapter = lv.getAdapter();
		if (adapter == null || adapter.isEmpty() || lv.getChildCount() == 0) {
			return true;
		}
		View last = lv.getChildAt(lv.getChildCount() - 1);
		return lv.getLastVisiblePosition() >= lv.getCount() - 1
				&& last.getBottom() <= lv.getHeight() - lv.getPaddingBottom();
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	/**
	 * The empty view moves into this view, in place of the list, and shows while the adapter is
	 * empty.
	 */
	public final void setEmptyView(View newEmptyView) {
		if (newEmptyView.getParent() instanceof ViewGroup) {
			((ViewGroup) newEmptyView.getParent()).removeView(newEmptyView);
		}
		getRefreshableViewWrapper().addView(newEmptyView, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		getRefreshableView().setEmptyView(newEmptyView);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}

	public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
		getRefreshableView().setOnItemLongClickListener(listener);
	}
}
