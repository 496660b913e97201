/*
 * A pull-to-refresh list view whose four constructors pass straight to PullToRefreshListView; its
 * one change is the loading header, where createLoadingLayout builds a CustomLoadingLayout so the
 * car animation replaces the standard indicator.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.internal.CustomLoadingLayout;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public class PullToRefreshCustomerListview extends PullToRefreshListView {

	public PullToRefreshCustomerListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshCustomerListview(Context context, Mode mode,
			AnimationStyle animStyle) {
		super(context, mode, animStyle);
	}

	public PullToRefreshCustomerListview(Context context, Mode mode) {
		super(context, mode);
	}

	public PullToRefreshCustomerListview(Context context) {
		super(context);
	}
	
	@Override
	protected LoadingLayout createLoadingLayout(Context context, Mode mode,
			TypedArray attrs) {
		// Mode and attributes pass through unchanged, while the orientation is always CUSTOMER.
		return new CustomLoadingLayout(context,mode,Orientation.CUSTOMER,attrs);
	}
}
