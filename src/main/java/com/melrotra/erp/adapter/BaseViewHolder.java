/*
 * A static helper with no instances; get is its only entry, and both base adapters' viewCache
 * methods call it.
 */
package com.melrotra.erp.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表行的控件缓存。每行的 SparseArray 放在该行 View 的 tag 里，同一行第二次查找同一个 id 时不再
 * findViewById。
 */
public class BaseViewHolder {

	private BaseViewHolder() {
	}

	@SuppressWarnings("unchecked")
	public static <T extends View> T get(View convertView, int id) {
		// The row's tag must be null or this SparseArray; any other tag object makes the cast
		// throw a ClassCastException.
		SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
		if (viewHolder == null) {
			viewHolder = new SparseArray<View>();
			convertView.setTag(viewHolder);
		}
		View childView = viewHolder.get(id);
		// A null result from findViewById is stored as well, but a stored null reads back as
		// absent, so a missing id is searched again on every call.
		if (childView == null) {
			childView = convertView.findViewById(id);
			viewHolder.put(id, childView);
		}
		return (T) childView;
	}
}
