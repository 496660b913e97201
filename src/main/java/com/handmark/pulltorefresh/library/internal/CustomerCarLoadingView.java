/*
 * Drawable that animates a car for the pull-to-refresh header; setScale drives it while pulling,
 * and onRefreshing and onRefreshFinish switch its state. While pulling, the car starts half below
 * the bottom edge, widens from three quarters of its width to full width, then rises until fully
 * visible. While refreshing, draw alternates between two car bitmaps and scrolls three white speed
 * lines leftward. It calls invalidateSelf each frame, so drawing repeats until setScale returns
 * the state to pulling.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.melrotra.R;

public class CustomerCarLoadingView extends Drawable{

	private Bitmap car1;
	private Bitmap car2;
	
	private Context mContext;
	private Paint  mPaint;
	private Rect mDrawRect;
	
	/**
	 * Pull progress from setScale, expected between 0 and 1; at 0.5 the widening ends and the
	 * rising begins.
	 */
	private float mScale = 0.0f;
	private State mState =  State.PULLTOREFRESH;
	/**
	 * Speed-line position and spacing in pixels. Each frame moves mStartX left by mRerStepX, and
	 * the outer lines sit mLineDisY above and below the middle one, shifted right by mLineDisX.
	 */
	private int mStartX = 0;
	private int mLineLen = 100;
	private int mLineDisY = 50;
	private int mLineDisX = 50;
	private int mRerStepX = 50;
	
	
	private int mAirPlaneX;
	private int mAirPlaneY;

	private boolean mDirectionDown = true;
	private int mAirPlaneStepY  = 1;
	private int mAirPlaneStepX  = 1; 
	
	private enum State{
		PULLTOREFRESH(1),RELEASETOREFRESH(2),REFRESHING(3),REFRESHFINISH(4);
		private int mValue = 1;
		private State(int value){
			mValue = value;
		}
		public int getValue() {
			return mValue;
		}
	};
	
	@Override
    public void setBounds(int left, int top, int right, int bottom) {
    	super.setBounds(left, top, right, bottom);
    	// draw reads mDrawRect, and only this method assigns it, so bounds must be set before the
    	// first draw.
    	mDrawRect = new Rect(left,top,right,bottom);
    }
	 
	public CustomerCarLoadingView(Context context) {
		mContext = context;
		initBitmap();
	}

	public void initBitmap(){
		mPaint = new Paint();
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Both bitmaps are decoded at half size in each dimension, so the drawn car follows the
		// sampled size rather than the resource size.
		options.inSampleSize = 2;//图片缩放倍数
		car1 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.big_donghua,options);
		car2 = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.big_donghuamaoqi,options);
	}
	
	@Override
    public void draw(Canvas canvas) {
		mPaint.reset();
		drawCloudCenter(canvas);
		if(mState == State.REFRESHING || mState == State.REFRESHFINISH){
			mPaint.setColor(Color.WHITE);
			int startY = mDrawRect.bottom/2;
			
			mStartX -= mRerStepX;
			// After the lines move one step past the left edge they restart at the right edge.
			// Starting from 0, the first frame leaves mStartX at -50 and the second wraps it to
			// right.
			if(mStartX < 0-mRerStepX){
				mStartX = mDrawRect.right;
			}
			canvas.drawLine(mStartX+mLineDisX, startY-mLineDisY, mStartX+mLineDisX+mLineLen, startY-mLineDisY, mPaint);
			canvas.drawLine(mStartX, startY, mStartX+mLineLen, startY, mPaint);
			canvas.drawLine(mStartX+mLineDisX, startY+mLineDisY, mStartX+mLineDisX+mLineLen, startY+mLineDisY, mPaint);
			
			invalidateSelf();
		}
	}
	
	private void drawCloudCenter(Canvas canvas) {
		int carWidth = car1.getWidth();
		int carHeight = car1.getHeight();
		// The bob range is carHeight/64 steps above and below zero.
		int STEP_MAX_Y = carHeight>>6;
		if(mState == State.REFRESHING){
						
			// Shift binds more loosely than minus, so this is (right - carWidth) / 2, which
			// centers the car; right 1080 and width 300 give 390.
			int left = mDrawRect.right-carWidth>>1;
			int top = mDrawRect.bottom-carHeight;
			
			// mAirPlaneY only times the switch between car1 and car2, while the car stays at top.
			// With STEP_MAX_Y 2 the counter swings between 3 and -3, so each bitmap shows for six
			// frames at a time.
			if(mDirectionDown){
				mAirPlaneY-=mAirPlaneStepY;
				if(mAirPlaneY < -STEP_MAX_Y){
					mDirectionDown = false;
				}
				canvas.drawBitmap(car1, left, top, mPaint);
			}else{
				mAirPlaneY+=mAirPlaneStepY;
				 if(mAirPlaneY > STEP_MAX_Y){
					 mDirectionDown = true;
				   }
				canvas.drawBitmap(car2, left, top, mPaint);
			}
		}else{
			//先正常显示
			int left = mDrawRect.right-carWidth>>1;
			int top = mDrawRect.bottom-(carHeight>>1);
			
			if(mScale < 0.5){
				int right = left+carWidth*7/8;
				// With width 320, an eighth is 40. Scale 0 squeezes the car into
				// left+40..left+280, scale 0.25 into left+20..left+300, and it reaches full width
				// at 0.5.
				left = (int)(left+carWidth/8-mScale*(carWidth>>3)*2);
				right = (int)(right+mScale*(carWidth>>3)*2);
				
				Rect targetRect = new Rect(left, top, right, top+carHeight);
				canvas.drawBitmap(car1,null, targetRect, mPaint);
			}else{
				// Above half scale the car rises by up to half its height, so at scale 1 its top
				// is bottom minus its height and the whole car shows.
				top = (int)(top-(mScale-0.5)*(carHeight>>1)*2);
				canvas.drawBitmap(car1, left, top, mPaint);
			}
		}
	}
	
	public void onRefreshing(){
		mState =  State.REFRESHING;
		invalidateSelf();
	}
	
	public void onRefreshFinish(){
		mState =  State.REFRESHFINISH;
		invalidateSelf();
	};
	
	public void setScale(float scale){
		mState =  State.PULLTOREFRESH;
		mScale = scale;
		invalidateSelf();
	}
	
	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		
	}

	@Override
	public int getOpacity() {
		return 0;
	}

}
