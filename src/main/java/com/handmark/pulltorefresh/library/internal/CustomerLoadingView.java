/*
 * Drawable that paints a sky scene for the pull-to-refresh header: a solid background, left, right
 * and center clouds, an airplane and, while refreshing or finishing, three white speed lines.
 * setScale drives the pulling layout, where the clouds rise from below the bottom edge and the
 * airplane climbs from the bottom-left toward the center. onRefreshing makes the airplane bob at
 * the center, and onRefreshFinish sends it off toward the bottom right. In those two states draw
 * calls invalidateSelf to keep animating, and the finish flight ends that loop by returning the
 * state to pulling.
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

public class CustomerLoadingView extends Drawable{
	private Bitmap bmap_cloudLeft;
	private Bitmap bmap_cloudRight;
	private Bitmap bmap_cloudCenter;
	private Bitmap bmap_airplane;
	
	private Context mContext;
	private Paint  mPaint;
	/**
	 * Only setBounds assigns this, and every draw method positions against right and bottom, so
	 * bounds must be set before drawing.
	 */
	private Rect mDrawRect;
	
	private float mScale = 0.0f;
	private State mState =  State.PULLTOREFRESH;
	private int mStartX = 0;
	private int mLineLen = 100;
	private int mLineDisY = 50;
	private int mLineDisX = 50;
	private int mRerStepX = 50;
	
	
	/**
	 * Last airplane position; the pulling branch records it so the refresh bob and the finish
	 * flight continue from where the pull left the plane.
	 */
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
    	mDrawRect = new Rect(left,top,right,bottom);
    }
	 
	public CustomerLoadingView(Context context) {
		mContext = context;
		initBitmap();
	}

	public void initBitmap(){
		mPaint = new Paint();
		bmap_airplane = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.airplane);
		bmap_cloudLeft = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.clouds_left);
		bmap_cloudRight = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.clouds_right);
		bmap_cloudCenter = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.clouds_center);
	}
	
	@Override
    public void draw(Canvas canvas) {
		mPaint.reset();
		canvas.drawColor(Color.parseColor("#228FC1"));
		drawCloudLeft(canvas);
		drawCloudRight(canvas);
		drawCloudCenter(canvas);
		drawAirPlane(canvas);
		if(mState == State.REFRESHING || mState == State.REFRESHFINISH){
			mPaint.setColor(Color.WHITE);
			int startY = mDrawRect.bottom/2;
			
			mStartX -= mRerStepX;
			if(mStartX < 0-mRerStepX){
				mStartX = mDrawRect.right;
			}
			canvas.drawLine(mStartX+mLineDisX, startY-mLineDisY, mStartX+mLineDisX+mLineLen, startY-mLineDisY, mPaint);
			canvas.drawLine(mStartX, startY, mStartX+mLineLen, startY, mPaint);
			canvas.drawLine(mStartX+mLineDisX, startY+mLineDisY, mStartX+mLineDisX+mLineLen, startY+mLineDisY, mPaint);
			
			invalidateSelf();
		}
	}
	
	private void drawAirPlane(Canvas canvas) {
		if(mState == State.REFRESHING){
						
			// At scale 1 the pulling branch reaches this same centered top, so the bob starts
			// without a jump; bottom 300 and plane height 60 give 120 either way.
			int left = (mDrawRect.right-bmap_airplane.getWidth())/2;
			int top = (mDrawRect.bottom-bmap_airplane.getHeight())/2;
			
			// mAirPlaneY moves one step per frame and turns around 25 steps past top, so with top
			// 120 the plane swings between 94 and 146.
			if(mDirectionDown){
				mAirPlaneY-=mAirPlaneStepY;
				if(mAirPlaneY < (top - mAirPlaneStepY*25)){
					mDirectionDown = false;
				}
			}else{
				mAirPlaneY+=mAirPlaneStepY;
				 if(mAirPlaneY > (mAirPlaneStepY*25+top)){
					 mDirectionDown = true;
				   }
			}
			canvas.drawBitmap(bmap_airplane, left, mAirPlaneY, mPaint);
		}else if(mState == State.REFRESHFINISH){
			
			// Each frame moves the plane 20 right and 7 down. Once it leaves the right or bottom
			// edge the state returns to pulling, and because draw checks the state after this
			// call, that frame is the last to call invalidateSelf.
			mAirPlaneX+=20;
			mAirPlaneY+=7;
			if(mAirPlaneX > mDrawRect.right || mAirPlaneY > mDrawRect.bottom){
				mState = State.PULLTOREFRESH;
			}
			canvas.drawBitmap(bmap_airplane, mAirPlaneX, mAirPlaneY, mPaint);
		}else{
			int left = mDrawRect.left;
			int top = mDrawRect.bottom;
			
			// Scale 0 puts the plane at the left edge just below the bottom, and scale 1 centers
			// it both ways.
			left = (int)(left+mScale*((mDrawRect.right-bmap_airplane.getWidth())/2));
			top = (int)(top-mScale*(((mDrawRect.bottom)-bmap_airplane.getHeight())/2+bmap_airplane.getHeight()));
			
			mAirPlaneY = top;
			mAirPlaneX = left;
			canvas.drawBitmap(bmap_airplane, left, top, mPaint);
		}
	}
	private void drawCloudLeft(Canvas canvas) {
		if(mState == State.REFRESHING){
			//正常显示，x距离left对齐，y距离底部一个云彩高度
			int left = mDrawRect.left;
			int top = mDrawRect.bottom-bmap_cloudLeft.getHeight();
			canvas.drawBitmap(bmap_cloudLeft, left, top, mPaint);
		}else{
			//先正常显示
			int left = mDrawRect.left;
			int top = mDrawRect.bottom;
			// Below half scale the cloud only rises, by twice the scale times its height, so at
			// 0.5 it sits fully visible on the bottom edge.
			if(mScale < 0.5){
				top = (int)(top-mScale*bmap_cloudLeft.getHeight()*2);
				canvas.drawBitmap(bmap_cloudLeft, left, top, mPaint);
			}else{
				int right = left+bmap_cloudLeft.getWidth();
				// Past half scale the cloud stretches by up to an eighth of its width on each
				// side. With width 160, scale 0.75 widens each side by 10 pixels and scale 1 by
				// 20. top still equals the bottom edge here, so the target rect keeps the full
				// cloud height.
				left = (int)(left-(mScale-0.5)*(bmap_cloudLeft.getWidth()/8)*2);
				right = (int)(right+(mScale-0.5)*(bmap_cloudLeft.getWidth()/8)*2);
				
				Rect targetRect = new Rect(left, mDrawRect.bottom-bmap_cloudLeft.getHeight(), right, top);
				canvas.drawBitmap(bmap_cloudLeft,null, targetRect, mPaint);
			}
		}
	}

	private void drawCloudRight(Canvas canvas) {
		if(mState == State.REFRESHING){
			//正常显示，x距离right对齐，y距离底部一个云彩高度
			int left = mDrawRect.right-bmap_cloudRight.getWidth();
			int top = mDrawRect.bottom-bmap_cloudRight.getHeight();
			canvas.drawBitmap(bmap_cloudRight, left, top, mPaint);
		}else{
			//先正常显示
			int left = mDrawRect.right-bmap_cloudRight.getWidth();
			int top = mDrawRect.bottom;
			if(mScale < 0.5){
				top = (int)(top-mScale*bmap_cloudRight.getHeight()*2);
				canvas.drawBitmap(bmap_cloudRight, left, top, mPaint);
			}else{
				int right = left+bmap_cloudRight.getWidth();
				// Mirrors the left cloud, but widens around the right-aligned position.
				left = (int)(left-(mScale-0.5)*(bmap_cloudRight.getWidth()/8)*2);
				right = (int)(right+(mScale-0.5)*(bmap_cloudRight.getWidth()/8)*2);
				
				Rect targetRect = new Rect(left, mDrawRect.bottom-bmap_cloudRight.getHeight(), right, top);
				canvas.drawBitmap(bmap_cloudRight,null, targetRect, mPaint);
			}
		}
	}
	
	private void drawCloudCenter(Canvas canvas) {
		if(mState == State.REFRESHING){
						
			int left = (mDrawRect.right-bmap_cloudCenter.getWidth())/2;
			int top = mDrawRect.bottom-bmap_cloudCenter.getHeight();
			
			canvas.drawBitmap(bmap_cloudCenter, left, top, mPaint);
		}else{
			//先正常显示
			int left = (mDrawRect.right-bmap_cloudCenter.getWidth())/2;
			int top = mDrawRect.bottom-bmap_cloudCenter.getHeight()/2;
			
			if(mScale < 0.5){
				// The center cloud starts half below the bottom edge, squeezed into the middle
				// three quarters of its width. It reaches full width at scale 0.5, then rises by
				// up to half its height so it is fully visible at scale 1.
				int right = left+bmap_cloudCenter.getWidth()*7/8;
				left = (int)(left+bmap_cloudCenter.getWidth()/8-mScale*(bmap_cloudCenter.getWidth()/8)*2);
				right = (int)(right+mScale*(bmap_cloudCenter.getWidth()/8)*2);
				
				Rect targetRect = new Rect(left, top, right, top+bmap_cloudCenter.getHeight());
				canvas.drawBitmap(bmap_cloudCenter,null, targetRect, mPaint);
			}else{
				top = (int)(top-(mScale-0.5)*(bmap_cloudCenter.getHeight()/2)*2);
				canvas.drawBitmap(bmap_cloudCenter, left, top, mPaint);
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
	
	/**
	 * Any call returns the state to pulling, which stops the refreshing or finishing redraw loop.
	 */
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
