package com.melrotra.merchantmanage.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 展开全部行的 ListView（可放在 ScrollView 中），与 ERP 的 com.melrotra.erp.view.MyListView 相同
 */
public class MyListView extends com.melrotra.erp.view.MyListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
