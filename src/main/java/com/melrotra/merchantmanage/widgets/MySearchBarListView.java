/*
 * Constructor-only subclass that forwards both constructors to
 * com.melrotra.erp.view.MySearchBarListView and adds no behaviour of its own.
 */
package com.melrotra.merchantmanage.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 按字母分组的成员列表，与 ERP 的 com.melrotra.erp.view.MySearchBarListView 相同
 */
public class MySearchBarListView extends com.melrotra.erp.view.MySearchBarListView {

    public MySearchBarListView(Context context) {
        super(context);
    }

    public MySearchBarListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
