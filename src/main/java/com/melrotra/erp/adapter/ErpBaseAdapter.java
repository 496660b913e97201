/*
 * Answers count, item and id from mList and passes getView to the subclass's makeView. It also
 * gives subclasses the inflater, the view cache and a helper that opens another page.
 */
package com.melrotra.erp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表 Adapter 的公共父类。子类只实现 makeView；数据就是 mList 本身（不复制），upDataList 换成调用者
 * 的列表后刷新。
 *
 * @param <T> 行数据
 */
public abstract class ErpBaseAdapter<T> extends BaseAdapter {
	protected Context mContext;
	protected List<T> mList;
	protected LayoutInflater mInflater;

	public ErpBaseAdapter(Context mContext, List<T> mList) {
		this.mContext = mContext;
		this.mList = mList;
		this.mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so an adapter built with null shows nothing until
		// upDataList supplies a list.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public T getItem(int position) {
		// There is no bounds or null check here; the list only asks for positions below getCount.
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids stay tied to places in the list rather than to
		// the data in them.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return makeView(position, convertView, parent);
	}

	protected abstract View makeView(int position, View convertView, ViewGroup parent);

	/**
	 * 使用传入的列表（同一个对象）并刷新界面
	 */
	public void upDataList(List<T> list) {
		this.mList = list;
		notifyDataSetChanged();
	}

	/**
	 * 在行 View 里查找控件，同 BaseViewHolder.get
	 */
	protected <V extends View> V viewCache(View convertView, int id) {
		return BaseViewHolder.get(convertView, id);
	}

	/**
	 * 跳转页面，Bundle 以 "bundle" 传递，与 BaseActivity.changeView 相同
	 */
	protected void changeView(Class<?> c, Bundle pMap) {
		Intent nIntent = new Intent(mContext, c);
		if (pMap != null)
			nIntent.putExtra("bundle", pMap);
		// Starting an activity from a context that is not an Activity requires
		// FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
		if (!(mContext instanceof Activity))
			nIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(nIntent);
	}
}
