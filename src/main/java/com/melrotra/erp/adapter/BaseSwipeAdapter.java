/*
 * Adds a swipe manager and a click hook to the shared list adapter. setDete changes whether rows
 * may swipe and redraws at once. setOnClickListener wires a control in a row so that its click
 * reaches the IAdapterListener.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;

import com.melrotra.erp.view.swipelayout.SwipeControlBarListener;
import com.melrotra.erp.view.swipelayout.SwipeItemMangerImpl;

import java.util.List;

/**
 * 可侧滑的列表 Adapter。子类在 makeView 里用 mItemManger 登记行（initialize / updateConvertView），
 * isDete 决定行能否侧滑出删除按钮（setDete 设置）。行内控件的点击通过 setOnClickListener 交给
 * setListener 设置的 IAdapterListener，回调参数依次为：被点击控件的 id、该行数据、行下标。
 *
 * @param <T> 行数据
 */
public abstract class BaseSwipeAdapter<T> extends ErpBaseAdapter<T> {
	/** 是否可以侧滑删除 */
	protected boolean isDete;
	/**
	 * One manager is made per adapter and given this adapter when the field is initialized, which
	 * is before any subclass constructor code runs.
	 */
	protected SwipeItemMangerImpl mItemManger = new SwipeItemMangerImpl(this);
	protected SwipeControlBarListener controlBarListener;
	private IAdapterListener listener;

	public BaseSwipeAdapter(Context mContext, List<T> mList) {
		super(mContext, mList);
	}

	public List<T> getmList() {
		return mList;
	}

	public void setDete(boolean isDete) {
		this.isDete = isDete;
		// The redraw makes every visible row bind again with the new flag, so rows already on
		// screen follow the change.
		notifyDataSetChanged();
	}

	protected String getSelfStr(int resId) {
		return mContext.getString(resId);
	}

	public void setListener(IAdapterListener listener) {
		this.listener = listener;
	}

	/**
	 * 点击 view 时回调 listener，数据取第 position 行
	 */
	protected void setOnClickListener(View view, final int position) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// The item is looked up by index when the click happens, not when the row was
					// bound; with no listener set the click does nothing.
					listener.onViewClick(v.getId(), getItem(position), position);
				}
			}
		});
	}
}
