/*
 * Drawable that draws an airplane and three cloud bitmaps at one shared offset, which grows with
 * pull progress. setRefreshScanf stores the scale and requests a redraw, and draw then recomputes
 * the offset from the current bounds height. onRefreshing and onRefreshComplete only record a
 * status value and do not request a redraw.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.melrotra.R;

public class CustomerDrawable extends Drawable {

	private Paint mPaint;

	private Context mContext;

	private float mScale = 0.0f;
	private float xOffset;
	private final int REFRESHSTATUS_PULL = 1;
	private final int REFRESHSTATUS_REFRESHING = 2;
	private final int REFRESHSTATUS_REFRESHED = 3;
	private final int REFRESHSTATUS_RESET = 4;
	private int mRefreshStatus = REFRESHSTATUS_PULL;

	private Bitmap bmp_leftCloud;
	private Bitmap bmp_rightCloud;
	private Bitmap bmp_centerClond;
	private Bitmap bmp_airplane;
	
	private float mDrawWidth;
	private float mDrawHeight;
	
	public CustomerDrawable(Context context) {
		mContext = context;
		mPaint = new Paint();

		bmp_airplane = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.airplane);
		bmp_leftCloud = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.clouds_left);
		bmp_rightCloud = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.clouds_right);
		bmp_centerClond = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.clouds_center);

		// The size read here is replaced by the current bounds on each draw.
		mDrawWidth = getMinimumWidth();
		mDrawHeight = getMinimumHeight();
		
		System.out.println(mDrawWidth+":"+mDrawHeight);
	}

	@Override
	public void draw(Canvas canvas) {
		mDrawWidth = getBounds().width();
		mDrawHeight = getBounds().height();
		// The offset is height times scale, capped at the height. Height 200 with scale 0.3 gives
		// 60, and scale 1.5 gives 300, which is capped to 200.
		xOffset = mDrawHeight*mScale;
		xOffset = xOffset>mDrawHeight?mDrawHeight:xOffset;
		// All four bitmaps use the same x and y offset, so they move diagonally together. The
		// clouds are drawn later, so they cover the airplane where they overlap.
		drawableAipPlane(canvas);
		drawableLeftCound(canvas);
		drawableRightCound(canvas);
		drawableCenterCound(canvas);
	}

	private void drawableAipPlane(Canvas canvas){
		canvas.drawBitmap(bmp_airplane, xOffset, xOffset, mPaint);
	}

	private void drawableLeftCound(Canvas canvas){
		canvas.drawBitmap(bmp_leftCloud, xOffset, xOffset,mPaint);
	}

	private void drawableRightCound(Canvas canvas){
		canvas.drawBitmap(bmp_rightCloud, xOffset, xOffset,mPaint);
	}

	private void drawableCenterCound(Canvas canvas){
		canvas.drawBitmap(bmp_centerClond, xOffset, xOffset,mPaint);
	}

	@Override
	public void setAlpha(int alpha) {

	}

	@Override
	public void setColorFilter(ColorFilter cf) {

	}

	@Override
	public int getOpacity() {
		return 0;
	}


	/**
	 * This is the only input that changes the drawing. Nothing here limits the range, and draw
	 * caps only the upper side, so a negative scale moves everything up and left.
	 */
	public void setRefreshScanf(float scale) {

		mScale = scale;
		invalidateSelf();
	}
	
	public void onRefreshing(){
		mRefreshStatus = REFRESHSTATUS_REFRESHING;
	}
	
	public void onRefreshComplete(){
		mRefreshStatus = REFRESHSTATUS_REFRESHED;
		
	}
	
	

}
