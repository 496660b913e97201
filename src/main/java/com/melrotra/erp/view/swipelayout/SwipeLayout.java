package com.melrotra.erp.view.swipelayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * A row that slides left to uncover its action buttons. The first child is the bottom view (the
 * buttons, placed at the right edge) and the last child is the surface that covers it. Dragging
 * the surface left past half the bottom view's width opens the row; a shorter drag springs back.
 * Inside a list, a tap or long press on the surface counts as a click or long click on the row.
 */
public class SwipeLayout extends FrameLayout {

	public interface SwipeListener {
		void onStartOpen(SwipeLayout layout);

		void onOpen(SwipeLayout layout);

		void onClose(SwipeLayout layout);
	}

	private final ViewDragHelper mDragHelper;
	private final GestureDetector mGestureDetector;
	private SwipeListener mSwipeListener;
	private boolean mSwipeEnabled = true;
	private boolean mOpen;
	private boolean mDragging;

	public SwipeLayout(Context context) {
		this(context, null);
	}

	public SwipeLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mDragHelper = ViewDragHelper.create(this, new DragCallback());
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				if (mOpen) {
					close(true);
				} else {
					performRowClick(false);
				}
				return true;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				performRowClick(true);
			}
		});
	}

	public void setSwipeListener(SwipeListener listener) {
		this.mSwipeListener = listener;
	}

	public void setSwipeEnabled(boolean enabled) {
		this.mSwipeEnabled = enabled;
		if (!enabled) {
			close(false);
		}
	}

	public boolean isOpen() {
		return mOpen;
	}

	private View getSurfaceView() {
		return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
	}

	private View getBottomView() {
		return getChildCount() > 1 ? getChildAt(0) : null;
	}

	private int getDragRange() {
		View bottom = getBottomView();
		return bottom == null ? 0 : bottom.getMeasuredWidth();
	}

	private boolean canSwipe() {
		return mSwipeEnabled && getDragRange() > 0;
	}

	public void open(boolean smooth) {
		moveSurface(-getDragRange(), smooth);
	}

	public void close(boolean smooth) {
		moveSurface(0, smooth);
	}

	private void moveSurface(int left, boolean smooth) {
		View surface = getSurfaceView();
		if (surface == null) {
			return;
		}
		if (smooth && mDragHelper.smoothSlideViewTo(surface, left, surface.getTop())) {
			ViewCompat.postInvalidateOnAnimation(this);
		} else {
			mDragHelper.abort();
			surface.offsetLeftAndRight(left - surface.getLeft());
			updateOpenState(left);
		}
	}

	private void updateOpenState(int surfaceLeft) {
		int range = getDragRange();
		if (range > 0 && surfaceLeft == -range && !mOpen) {
			mOpen = true;
			if (mSwipeListener != null) {
				mSwipeListener.onOpen(this);
			}
		} else if (surfaceLeft == 0 && mOpen) {
			mOpen = false;
			if (mSwipeListener != null) {
				mSwipeListener.onClose(this);
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		View bottomView = getBottomView();
		if (bottomView != null) {
			int w = bottomView.getMeasuredWidth();
			bottomView.layout(getWidth() - w, bottomView.getTop(), getWidth(), bottomView.getBottom());
		}
		View surface = getSurfaceView();
		if (surface != null && mOpen) {
			surface.offsetLeftAndRight(-getDragRange() - surface.getLeft());
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!canSwipe()) {
			return super.onInterceptTouchEvent(ev);
		}
		return mDragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!canSwipe()) {
			return super.onTouchEvent(event);
		}
		mGestureDetector.onTouchEvent(event);
		mDragHelper.processTouchEvent(event);
		return true;
	}

	@Override
	public void computeScroll() {
		if (mDragHelper.continueSettling(true)) {
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	/** Passes a tap on the row to the list the row sits in. */
	private void performRowClick(boolean longClick) {
		ViewParent parent = getParent();
		View row = this;
		while (parent instanceof View && !(parent instanceof AdapterView)) {
			row = (View) parent;
			parent = parent.getParent();
		}
		if (!(parent instanceof AdapterView)) {
			return;
		}
		AdapterView<?> list = (AdapterView<?>) parent;
		int position = list.getPositionForView(row);
		if (position == AdapterView.INVALID_POSITION) {
			return;
		}
		long id = list.getItemIdAtPosition(position);
		if (longClick) {
			AdapterView.OnItemLongClickListener l = list.getOnItemLongClickListener();
			if (l != null) {
				l.onItemLongClick(list, row, position, id);
			}
		} else {
			list.performItemClick(row, position, id);
		}
	}

	private class DragCallback extends ViewDragHelper.Callback {
		@Override
		public boolean tryCaptureView(View child, int pointerId) {
			return child == getSurfaceView() && canSwipe();
		}

		@Override
		public void onViewDragStateChanged(int state) {
			if (state == ViewDragHelper.STATE_IDLE) {
				mDragging = false;
			}
		}

		@Override
		public int getViewHorizontalDragRange(View child) {
			return getDragRange();
		}

		@Override
		public int clampViewPositionHorizontal(View child, int left, int dx) {
			return Math.max(-getDragRange(), Math.min(0, left));
		}

		@Override
		public int clampViewPositionVertical(View child, int top, int dy) {
			return child.getTop();
		}

		@Override
		public void onViewReleased(View releasedChild, float xvel, float yvel) {
			int range = getDragRange();
			boolean open = xvel < 0 || (xvel == 0 && releasedChild.getLeft() < -range / 2);
			mDragHelper.settleCapturedViewAt(open ? -range : 0, releasedChild.getTop());
			ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
		}

		@Override
		public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
			// Once the row really moves sideways, the list must not take the gesture for a scroll.
			if (dx != 0 && !mDragging && mDragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
				mDragging = true;
				getParent().requestDisallowInterceptTouchEvent(true);
				if (mSwipeListener != null) {
					mSwipeListener.onStartOpen(SwipeLayout.this);
				}
			}
			updateOpenState(left);
		}
	}
}
