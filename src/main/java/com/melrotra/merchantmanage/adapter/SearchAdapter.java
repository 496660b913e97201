/*
 * Builds plain TextView rows for a list of strings, one string per position, through
 * MmsBaseAdapter's makeView hook.
 */
package com.melrotra.merchantmanage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.merchantmanage.base.MmsBaseAdapter;

import java.util.List;

/**
 * 筛选弹窗（SearchPopWindow）的选项列表，每行一个文字
 */
public class SearchAdapter extends MmsBaseAdapter<String> {

	public SearchAdapter(Context context, List<String> mList) {
		super(context, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		// A recycled row is assumed to be a TextView made here; only new rows get padding, and
		// reused rows keep theirs.
		TextView textView = (TextView) convertView;
		if (textView == null) {
			textView = new TextView(mContext);
			// This is 10dp on every side, e.g. 30 px at density 3.0.
			int padding = (int) (10 * mContext.getResources().getDisplayMetrics().density);
			textView.setPadding(padding, padding, padding, padding);
		}
		textView.setText(mList.get(position));
		return textView;
	}
}
