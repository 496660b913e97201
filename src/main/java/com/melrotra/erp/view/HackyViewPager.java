/*
 * ViewPager that treats an IllegalArgumentException thrown while deciding whether to intercept a
 * touch as not intercepting, which leaves the event to the child view.
 */
package com.melrotra.erp.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放缩放图片（PhotoView）的 ViewPager。多指缩放时 ViewPager 可能因指针下标失效抛出
 * IllegalArgumentException，这里吞掉该异常，当作不拦截。
 */
public class HackyViewPager extends ViewPager {

	public HackyViewPager(Context context) {
		super(context);
	}

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}
