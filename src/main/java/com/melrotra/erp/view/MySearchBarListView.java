/*
 * Plain ListView subclass with no behavior of its own; the constructors only pass their arguments
 * on.
 */
package com.melrotra.erp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 客户列表用的 ListView（搜索栏在布局里，本身只是列表）。
 */
public class MySearchBarListView extends ListView {

	public MySearchBarListView(Context context) {
		super(context);
	}

	public MySearchBarListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MySearchBarListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
