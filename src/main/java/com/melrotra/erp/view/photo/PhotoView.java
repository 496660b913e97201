package com.melrotra.erp.view.photo;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：图片先按比例完整显示在中间，双指缩放（1～3 倍），双击在 1、2、3 倍之间切换，放大后可拖动。
 * 图片已拖到左右边缘时，横向滑动交给父 View（如 ViewPager 翻页）。
 */
public class PhotoView extends ImageView {

	private static final float MIN_SCALE = 1f;
	private static final float MID_SCALE = 2f;
	private static final float MAX_SCALE = 3f;

	/** 把图片完整放进 View 的基础矩阵 */
	private final Matrix baseMatrix = new Matrix();
	/** 用户缩放、拖动的矩阵 */
	private final Matrix suppMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final RectF displayRect = new RectF();
	private final float[] values = new float[9];
	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float scale = getScale();
				float factor = detector.getScaleFactor();
				factor = Math.max(MIN_SCALE / scale, Math.min(MAX_SCALE / scale, factor));
				suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				applyMatrix();
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				if (getScale() > MIN_SCALE) {
					suppMatrix.postTranslate(-dx, -dy);
					applyMatrix();
				}
				// 已到左右边缘时让父 View 接手横向滑动
				RectF rect = getDisplayRect();
				boolean atEdge = rect == null || (dx < 0 && rect.left >= 0)
						|| (dx > 0 && rect.right <= getWidth());
				if (getParent() != null) {
					getParent().requestDisallowInterceptTouchEvent(!atEdge);
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				float scale = getScale();
				float target = scale < MID_SCALE ? MID_SCALE : scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE;
				SDK16.postOnAnimation(PhotoView.this, new ZoomRunnable(scale, target, e.getX(), e.getY()));
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				return performClick();
			}
		});
	}

	@Override
	public void setScaleType(ScaleType scaleType) {
		// 缩放依靠矩阵，始终使用 MATRIX
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		resetMatrix();
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		resetMatrix();
	}

	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);
		resetMatrix();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		resetMatrix();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getDrawable() == null) {
			return super.onTouchEvent(event);
		}
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		scaleDetector.onTouchEvent(event);
		if (!scaleDetector.isInProgress()) {
			gestureDetector.onTouchEvent(event);
		}
		return true;
	}

	private float getScale() {
		suppMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	private void resetMatrix() {
		if (suppMatrix == null) {
			return; // 父类构造时（读取布局里的图片）字段还未初始化
		}
		Drawable d = getDrawable();
		baseMatrix.reset();
		suppMatrix.reset();
		if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0
				&& d.getIntrinsicHeight() > 0) {
			RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			RectF dst = new RectF(0, 0, getWidth(), getHeight());
			baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
		}
		applyMatrix();
	}

	private RectF getDisplayRect() {
		Drawable d = getDrawable();
		if (d == null) {
			return null;
		}
		displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		drawMatrix.mapRect(displayRect);
		return displayRect;
	}

	/** 保证图片不留空边：小于 View 时居中，大于 View 时边缘不进入 View 内 */
	private void checkBounds() {
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		RectF rect = getDisplayRect();
		if (rect == null) {
			return;
		}
		float dx = 0, dy = 0;
		if (rect.height() <= getHeight()) {
			dy = (getHeight() - rect.height()) / 2 - rect.top;
		} else if (rect.top > 0) {
			dy = -rect.top;
		} else if (rect.bottom < getHeight()) {
			dy = getHeight() - rect.bottom;
		}
		if (rect.width() <= getWidth()) {
			dx = (getWidth() - rect.width()) / 2 - rect.left;
		} else if (rect.left > 0) {
			dx = -rect.left;
		} else if (rect.right < getWidth()) {
			dx = getWidth() - rect.right;
		}
		suppMatrix.postTranslate(dx, dy);
	}

	private void applyMatrix() {
		checkBounds();
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		setImageMatrix(drawMatrix);
	}

	/** 双击缩放动画：200ms 内从 from 倍缩放到 to 倍 */
	private class ZoomRunnable implements Runnable {
		private final float from, to, focusX, focusY;
		private final long start = System.currentTimeMillis();

		ZoomRunnable(float from, float to, float focusX, float focusY) {
			this.from = from;
			this.to = to;
			this.focusX = focusX;
			this.focusY = focusY;
		}

		@Override
		public void run() {
			float t = Math.min(1f, (System.currentTimeMillis() - start) / 200f);
			float target = from + (to - from) * t;
			float factor = target / getScale();
			suppMatrix.postScale(factor, factor, focusX, focusY);
			applyMatrix();
			if (t < 1f) {
				SDK16.postOnAnimation(PhotoView.this, this);
			}
		}
	}
}
