/*
 * Follows the same data rules as ErpBaseAdapter, but subclasses write getView themselves using
 * inflate and viewCache. The two click helpers differ only in where the item passed to the
 * listener comes from.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表 Adapter 的公共父类，子类实现 getView。行内控件的点击通过 setOnClickListener 交给
 * setListener 设置的 IAdapterListener，回调参数依次为：被点击控件的 id、该行数据、行下标。
 *
 * @param <T> 行数据
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {
	private Context context;
	protected List<T> datas;
	private LayoutInflater inflater;
	private IAdapterListener listener;

	public MyBaseAdapter(Context context, List<T> datas) {
		this.context = context;
		this.datas = datas;
		this.inflater = LayoutInflater.from(context);
	}

	public Context getContext() {
		return context;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows until refresh supplies a list.
		return datas == null ? 0 : datas.size();
	}

	@Override
	public T getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 使用传入的列表（同一个对象）并刷新界面
	 */
	public void refresh(List<T> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}

	protected View inflate(int layoutId) {
		// With no parent, LayoutInflater ignores the layout_ parameters of the layout's root view.
		return inflater.inflate(layoutId, null);
	}

	protected <V extends View> V viewCache(View convertView, int id) {
		return BaseViewHolder.get(convertView, id);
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
					listener.onViewClick(v.getId(), getItem(position), position);
				}
			}
		});
	}

	/**
	 * 点击 view 时回调 listener，数据为传入的 item
	 */
	protected void setOnClickListener(View view, final T item, final int position) {
		// This version keeps the item given at bind time, so the callback receives that object
		// even if the list changes later; the other version reads getItem(position) when the click
		// happens.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onViewClick(v.getId(), item, position);
				}
			}
		});
	}
}
