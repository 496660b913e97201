/*
 * Loading header that drives a CustomerCarLoadingView from the layout's callbacks. The constructor
 * installs that drawable as the loading image. Pull progress is forwarded as a scale capped at 1,
 * and refreshing and refresh-finish switch the drawable's state. The reset, pull and release hooks
 * do nothing, so the drawable keeps its last state until the next pull calls setScale.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.melrotra.R;

public class CustometHeaderLoadingLayout extends LoadingLayout{

	private CustomerCarLoadingView  mCustomerLoadIngView;
	
	public CustometHeaderLoadingLayout(Context context, PullToRefreshBase.Mode mode,
			PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);
		mCustomerLoadIngView = new CustomerCarLoadingView(context);
		setLoadingDrawable(mCustomerLoadIngView);
	}

	@Override
	public void onLoadingDrawableSet(Drawable imageDrawable) {
		
	}
	@Override
	protected void onPullImpl(float scaleOfLayout) {
		// A pull past full height gives a scale above 1; clamping stops the car from rising beyond
		// fully visible.
		float f = scaleOfLayout>1.0f?1.0f:scaleOfLayout;
		
		mCustomerLoadIngView.setScale(f);
	}

	@Override
	protected void refreshingImpl() {
		mCustomerLoadIngView.onRefreshing();
	}

	@Override
	protected void resetImpl() {

	}

	@Override
	protected void pullToRefreshImpl() {

	}

	@Override
	protected void releaseToRefreshImpl() {

	}

	@Override
	protected int getDefaultDrawableResId() {
		return R.drawable.airplane;
	}

	@Override
	protected void refreshFinishImpl() {
		mCustomerLoadIngView.onRefreshFinish();
		
	}

}
