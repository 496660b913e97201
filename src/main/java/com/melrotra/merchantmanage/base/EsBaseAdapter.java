/*
 * An abstract list adapter that only forwards its context and list to MmsBaseAdapter, leaving
 * makeView to subclasses.
 */
package com.melrotra.merchantmanage.base;

import android.content.Context;

import java.util.List;

/**
 * 与 MmsBaseAdapter 相同的列表适配器基类（子类实现 makeView）
 */
public abstract class EsBaseAdapter<T> extends MmsBaseAdapter<T> {

    public EsBaseAdapter(Context context, List<T> list) {
        super(context, list);
    }
}
