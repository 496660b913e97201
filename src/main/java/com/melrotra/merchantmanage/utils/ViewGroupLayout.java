/*
 * Swaps placeholder views in and out at the original view's slot in its parent. The first
 * showLayout records that parent, the child index and the layout params. Each later swap removes
 * whatever sits at that index and adds the new view there with the same params, and resetView puts
 * the original back. setView replaces the original and forces the slot to be recorded again.
 */
package com.melrotra.merchantmanage.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrotra.merchantmanage.interfaces.IViewCallBack;

/**
 * 在原视图所在父布局的同一位置替换显示别的视图（加载中/出错/空），resetView 换回原视图
 */
public class ViewGroupLayout implements IViewCallBack {
	private View view;
	private ViewGroup parentView;
	private int viewIndex;
	/**
	 * The original view's params are reused for every view shown in its place.
	 */
	private ViewGroup.LayoutParams params;
	private View currentView;

	public ViewGroupLayout(View view) {
		this.view = view;
	}

	/**
	 * The view must already have a parent when the first showLayout runs; viewIndex stays 0 if the
	 * view is not found among the parent's children.
	 */
	private void init() {
		params = view.getLayoutParams();
		parentView = (ViewGroup) view.getParent();
		int count = parentView.getChildCount();
		for (int index = 0; index < count; index++) {
			if (view == parentView.getChildAt(index)) {
				viewIndex = index;
				break;
			}
		}
		currentView = view;
	}

	@Override
	public View getCurrentLayout() {
		return currentView;
	}

	@Override
	public void showLayout(int layoutId) {
		showLayout(inflate(layoutId));
	}

	@Override
	public void showLayout(View view) {
		if (parentView == null) {
			init();
		}
		// currentView is updated even when no swap is needed.
		this.currentView = view;
		// 父布局中该位置已是要显示的视图时不再替换
		if (parentView.getChildAt(viewIndex) != view) {
			// A view can belong to only one parent, so it is detached from any other parent first.
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
			// Removing before adding keeps the same index valid for the next swap.
			parentView.removeViewAt(viewIndex);
			parentView.addView(view, viewIndex, params);
		}
	}

	@Override
	public View inflate(int layoutId) {
		// The layout is inflated without a parent, so its root params from XML are dropped and the
		// stored params apply instead.
		return LayoutInflater.from(view.getContext()).inflate(layoutId, null);
	}

	@Override
	public void setView(View view) {
		this.view = view;
		// Clearing parentView makes the next showLayout record the new view's slot.
		this.parentView = null;
	}

	@Override
	public void resetView() {
		showLayout(view);
	}

	@Override
	public View getView() {
		return view;
	}

	@Override
	public Context getContext() {
		return view.getContext();
	}
}
