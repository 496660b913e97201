/*
 * Loading header that slides its image in from the left as the user pulls, then swaps it for a
 * looping two-frame car animation once refreshing starts. onPullImpl chains translate animations
 * through mFromX, so each one starts where the previous one stopped. refreshingImpl clears that
 * translation before starting the frame animation. The other state hooks are left empty, so no
 * default pull or release animation runs.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.melrotra.R;

public class CustomLoadingLayout extends LoadingLayout {
	
	private float mFromX = 0;
	/**
	 * Built once in the constructor from car_1 and car_2 at 150 ms per frame, and reused for every
	 * refresh.
	 */
	private final AnimationDrawable animationDrawableLoading = new AnimationDrawable();

	public CustomLoadingLayout(Context context, PullToRefreshBase.Mode mode,
			PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);
		
		
		animationDrawableLoading.addFrame(context.getResources().getDrawable(R.drawable.car_1), 150);
		animationDrawableLoading.addFrame(context.getResources().getDrawable(R.drawable.car_2), 150);
		animationDrawableLoading.setOneShot(false);//无限循环
	}

	@Override
	protected void onPullImpl(float scaleOfLayout) {

		showInvisibleViews();
		
		int parentWidth = getWidth();
		// toX works out to scaleOfLayout times half the width, minus half the width. With width
		// 400, scale 0 gives -200, scale 0.5 gives -100 and scale 1 gives 0, the resting position.
		float perScale = (float)1/(parentWidth/2);
		float toX = scaleOfLayout/perScale-parentWidth/2;
		
		// A scale above 1 would move the image right of its resting place, so the target is capped
		// at 0.
		if(toX > 0)	toX = 0;
		Animation translate = new TranslateAnimation(mFromX, toX, 0, 0);
		translate.setFillAfter(true);//动画结束后停留在结束的位置
		
		mFromX = toX;//停留在上一次的动画结束位置
		
		mHeaderImage.startAnimation(translate);
	}

	@Override
	protected void pullToRefreshImpl() {
		
		//不使用默认的动画
	}

	@Override
	protected void refreshingImpl() {
		
		mHeaderImage.clearAnimation();//清除前进动画
		mHeaderImage.setImageDrawable(animationDrawableLoading);
		animationDrawableLoading.start();//无限循环
	}

	@Override
	protected void releaseToRefreshImpl() {
		//不使用默认的动画
	}

	@Override
	protected void resetImpl() {
		
	}

	@Override
	protected int getDefaultDrawableResId() {
		return R.drawable.car_1;
	}

	@Override
	protected void onLoadingDrawableSet(Drawable imageDrawable) {
		
	}

	@Override
	protected void refreshFinishImpl() {
		
	}

}
