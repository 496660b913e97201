package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * The indicator shown above (PULL_FROM_START) or below (PULL_FROM_END) the list while pulling and
 * refreshing: an image across the full width, and under it a state label and the last-updated
 * label. With Orientation.CUSTOMER only the image is shown. Its height is set by
 * PullToRefreshBase as the pull grows; the content keeps its own height and is anchored to the
 * list side, so a short layout shows the part nearest the list. Subclasses animate the image in
 * the *Impl callbacks.
 */
public abstract class LoadingLayout extends FrameLayout {

	protected final ImageView mHeaderImage;
	private final LinearLayout mInnerLayout;
	private final TextView mHeaderText;
	private final TextView mSubHeaderText;

	protected final PullToRefreshBase.Mode mMode;
	protected final PullToRefreshBase.Orientation mScrollDirection;

	private final CharSequence mPullLabel;
	private final CharSequence mReleaseLabel;
	private final CharSequence mRefreshingLabel;

	public LoadingLayout(Context context, PullToRefreshBase.Mode mode,
			PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
		super(context);
		mMode = mode;
		mScrollDirection = scrollDirection;

		mInnerLayout = new LinearLayout(context);
		mInnerLayout.setOrientation(LinearLayout.VERTICAL);
		mInnerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		int pad = dp(6);
		mInnerLayout.setPadding(0, pad, 0, pad);
		mHeaderImage = new ImageView(context);
		mHeaderImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		mInnerLayout.addView(mHeaderImage, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, dp(60)));
		mHeaderText = new TextView(context);
		mHeaderText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		mInnerLayout.addView(mHeaderText, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		mSubHeaderText = new TextView(context);
		mSubHeaderText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		mSubHeaderText.setVisibility(View.GONE);
		mInnerLayout.addView(mSubHeaderText, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		if (scrollDirection == PullToRefreshBase.Orientation.CUSTOMER) {
			mHeaderText.setVisibility(View.GONE);
		}
		addView(mInnerLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, mode == PullToRefreshBase.Mode.PULL_FROM_END ? Gravity.TOP
						: Gravity.BOTTOM));

		if (mode == PullToRefreshBase.Mode.PULL_FROM_END) {
			mPullLabel = "上拉加载更多";
			mReleaseLabel = "松开加载更多";
			mRefreshingLabel = "正在加载...";
		} else {
			mPullLabel = "下拉刷新";
			mReleaseLabel = "松开刷新";
			mRefreshingLabel = "正在刷新...";
		}
		setLoadingDrawable(context.getResources().getDrawable(getDefaultDrawableResId()));
		reset();
	}

	private int dp(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}

	/** The content keeps its natural height whatever height this layout is given. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		setMeasuredDimension(getMeasuredWidth(), getDefaultSize(0, heightMeasureSpec));
	}

	/** Height of the content: pulling this far means releasing starts a refresh. */
	public final int getContentSize() {
		int width = getWidth() > 0 ? MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		mInnerLayout.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		return mInnerLayout.getMeasuredHeight();
	}

	public final void setHeight(int height) {
		getLayoutParams().height = height;
		requestLayout();
	}

	public final void setLoadingDrawable(Drawable imageDrawable) {
		mHeaderImage.setImageDrawable(imageDrawable);
		onLoadingDrawableSet(imageDrawable);
	}

	public final void setLastUpdatedLabel(CharSequence label) {
		mSubHeaderText.setText(label);
		if (mScrollDirection != PullToRefreshBase.Orientation.CUSTOMER) {
			mSubHeaderText.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
		}
	}

	/** scaleOfLayout is the pulled distance divided by the content height (1 = ready to refresh). */
	public final void onPull(float scaleOfLayout) {
		onPullImpl(scaleOfLayout);
	}

	public final void pullToRefresh() {
		mHeaderText.setText(mPullLabel);
		pullToRefreshImpl();
	}

	public final void releaseToRefresh() {
		mHeaderText.setText(mReleaseLabel);
		releaseToRefreshImpl();
	}

	public final void refreshing() {
		mHeaderText.setText(mRefreshingLabel);
		refreshingImpl();
	}

	/** Refreshing has ended and the layout is about to close: only the image stays. */
	public final void refreshFinish() {
		hideTexts();
		refreshFinishImpl();
	}

	public final void reset() {
		mHeaderText.setText(mPullLabel);
		showInvisibleViews();
		resetImpl();
	}

	private void hideTexts() {
		if (mHeaderText.getVisibility() == View.VISIBLE) {
			mHeaderText.setVisibility(View.INVISIBLE);
		}
		if (mSubHeaderText.getVisibility() == View.VISIBLE) {
			mSubHeaderText.setVisibility(View.INVISIBLE);
		}
	}

	/** Shows again whatever refreshFinish hid. */
	public final void showInvisibleViews() {
		if (mHeaderText.getVisibility() == View.INVISIBLE) {
			mHeaderText.setVisibility(View.VISIBLE);
		}
		if (mSubHeaderText.getVisibility() == View.INVISIBLE) {
			mSubHeaderText.setVisibility(View.VISIBLE);
		}
		if (mHeaderImage.getVisibility() == View.INVISIBLE) {
			mHeaderImage.setVisibility(View.VISIBLE);
		}
	}

	protected abstract int getDefaultDrawableResId();

	protected abstract void onLoadingDrawableSet(Drawable imageDrawable);

	protected abstract void onPullImpl(float scaleOfLayout);

	protected abstract void pullToRefreshImpl();

	protected abstract void refreshingImpl();

	protected abstract void releaseToRefreshImpl();

	protected abstract void resetImpl();

	protected abstract void refreshFinishImpl();
}
