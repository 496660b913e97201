package com.melrotra.merchantmanage.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melrotra.erp.adapter.BaseViewHolder;

import java.util.List;

/**
 * 列表适配器基类：持有数据集合，子类在 makeView 中创建/复用行视图
 */
public abstract class MmsBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mList;
    protected LayoutInflater mInflater;

    public MmsBaseAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return makeView(position, convertView, parent);
    }

    /**
     * 创建或复用 position 行的视图
     */
    protected abstract View makeView(int position, View convertView, ViewGroup parent);

    /**
     * 在行视图中查找子视图，查找结果缓存在行视图的 tag 里（同 ERP 的 BaseViewHolder）
     */
    protected <V extends View> V getViewById(View view, int id) {
        return BaseViewHolder.get(view, id);
    }
}
