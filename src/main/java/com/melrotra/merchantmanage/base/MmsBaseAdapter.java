package com.melrotra.merchantmanage.base;

import android.content.Context;
import android.view.View;

import com.melrotra.erp.adapter.BaseViewHolder;
import com.melrotra.erp.adapter.ErpBaseAdapter;

import java.util.List;

/**
 * 列表适配器基类：同 ERP 的 ErpBaseAdapter，子类在 makeView 中创建/复用行视图
 */
public abstract class MmsBaseAdapter<T> extends ErpBaseAdapter<T> {

    public MmsBaseAdapter(Context context, List<T> list) {
        super(context, list);
    }

    /**
     * 在行视图中查找子视图，查找结果缓存在行视图的 tag 里（同 ERP 的 BaseViewHolder）
     */
    protected <V extends View> V getViewById(View view, int id) {
        return BaseViewHolder.get(view, id);
    }
}
