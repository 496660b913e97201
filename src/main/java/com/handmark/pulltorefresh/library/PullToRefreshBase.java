package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.CustomLoadingLayout;
import com.handmark.pulltorefresh.library.internal.CustometHeaderLoadingLayout;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

/**
 * Pull-to-refresh container: a loading layout above the refreshable view (pull from start), the
 * refreshable view itself, and a loading layout below it (pull from end). Pulling past the
 * loading layout's content height and releasing starts a refresh, which calls the
 * OnRefreshListener (onRefresh) or OnRefreshListener2 (onPullDownToRefresh / onPullUpToRefresh).
 * setRefreshing starts the same refresh from code. The caller ends it with onRefreshComplete, or
 * onRefreshCompleteDelayMillis to let the loading layout's finish animation play before it
 * closes.
 *
 * @param <T> the refreshable view
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	private static final float FRICTION = 2.0f;
	/** How long onRefreshCompleteDelayMillis keeps the finishing layout open. */
	private static final int REFRESH_FINISH_DELAY = 600;

	public static enum Mode {
		PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean permitsPullFromStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean permitsPullFromEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public static enum State {
		RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
	}

	/**
	 * Layout of a loading layout: VERTICAL shows the image with its labels, CUSTOMER the image
	 * alone.
	 */
	public static enum Orientation {
		VERTICAL, CUSTOMER
	}

	/** Which loading layout the list builds by default. */
	public static enum AnimationStyle {
		/** A car drawn growing and rising while pulling (CustometHeaderLoadingLayout). */
		CAR_HEADER,
		/** A car sliding in from the left, two frames alternating while refreshing (CustomLoadingLayout). */
		SLIDING_CAR;

		LoadingLayout createLoadingLayout(Context context, Mode mode, Orientation scrollDirection,
				TypedArray attrs) {
			if (this == SLIDING_CAR) {
				return new CustomLoadingLayout(context, mode, scrollDirection, attrs);
			}
			return new CustometHeaderLoadingLayout(context, mode, scrollDirection, attrs);
		}
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	/** Sets the last-updated label on both loading layouts. */
	public static final class LoadingLayoutProxy {
		private final LoadingLayout[] layouts;

		LoadingLayoutProxy(LoadingLayout... layouts) {
			this.layouts = layouts;
		}

		public void setLastUpdatedLabel(CharSequence label) {
			for (LoadingLayout layout : layouts) {
				layout.setLastUpdatedLabel(label);
			}
		}
	}

	private Mode mMode = Mode.PULL_FROM_START;
	private Mode mCurrentMode = Mode.PULL_FROM_START;
	private State mState = State.RESET;
	private AnimationStyle mLoadingAnimationStyle = AnimationStyle.CAR_HEADER;

	private T mRefreshableView;
	private FrameLayout mRefreshableViewWrapper;
	private LoadingLayout mHeaderLayout;
	private LoadingLayout mFooterLayout;

	private OnRefreshListener<T> mOnRefreshListener;
	private OnRefreshListener2<T> mOnRefreshListener2;

	private int mTouchSlop;
	private float mInitialX, mInitialY;
	private boolean mIsBeingDragged;

	public PullToRefreshBase(Context context) {
		super(context);
		init(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public PullToRefreshBase(Context context, Mode mode) {
		super(context);
		mMode = mode;
		init(context, null);
	}

	public PullToRefreshBase(Context context, Mode mode, AnimationStyle animStyle) {
		super(context);
		mMode = mode;
		mLoadingAnimationStyle = animStyle;
		init(context, null);
	}

	private void init(Context context, AttributeSet attrs) {
		setOrientation(LinearLayout.VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		mRefreshableView = createRefreshableView(context, attrs);
		mRefreshableViewWrapper = new FrameLayout(context);
		mRefreshableViewWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// The loading layouts read no attributes of their own; they get an empty set.
		TypedArray a = context.obtainStyledAttributes(attrs, new int[0]);
		mHeaderLayout = createLoadingLayout(context, Mode.PULL_FROM_START, a);
		mFooterLayout = createLoadingLayout(context, Mode.PULL_FROM_END, a);
		a.recycle();

		super.addView(mHeaderLayout, -1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		super.addView(mRefreshableViewWrapper, -1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		super.addView(mFooterLayout, -1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	/** Builds the view that is refreshed, e.g. the ListView. */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** Whether the refreshable view shows its first content, so that a pull from start may begin. */
	protected abstract boolean isReadyForPullStart();

	/** Whether the refreshable view shows its last content, so that a pull from end may begin. */
	protected abstract boolean isReadyForPullEnd();

	protected LoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
		return mLoadingAnimationStyle.createLoadingLayout(context, mode,
				getPullToRefreshScrollDirection(), attrs);
	}

	public Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	protected FrameLayout getRefreshableViewWrapper() {
		return mRefreshableViewWrapper;
	}

	public final LoadingLayoutProxy getLoadingLayoutProxy() {
		return new LoadingLayoutProxy(mHeaderLayout, mFooterLayout);
	}

	public final void setMode(Mode mode) {
		mMode = mode;
	}

	public final boolean isRefreshing() {
		return mState == State.REFRESHING;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
		mOnRefreshListener2 = null;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener2 = listener;
		mOnRefreshListener = null;
	}

	/** Starts a refresh from code, from the start when the mode allows it, and calls the listener. */
	public final void setRefreshing() {
		setRefreshing(State.REFRESHING);
	}

	/**
	 * REFRESHING starts a refresh as setRefreshing() does (nothing happens while one is running);
	 * RESET ends it as onRefreshComplete does; the other states only update the indicator.
	 */
	public final void setRefreshing(State state) {
		if (state == State.REFRESHING) {
			if (!isRefreshing()) {
				mCurrentMode = mMode.permitsPullFromStart() ? Mode.PULL_FROM_START : Mode.PULL_FROM_END;
				setState(State.REFRESHING);
			}
		} else if (state == State.RESET) {
			onRefreshComplete();
		} else {
			setState(state);
		}
	}

	/** Ends the refresh and closes the loading layout at once. */
	public final void onRefreshComplete() {
		if (isRefreshing()) {
			setState(State.RESET);
		}
	}

	/**
	 * Ends the refresh, lets the loading layout play its finish animation, and closes it a moment
	 * later unless a new refresh has started by then.
	 */
	public final void onRefreshCompleteDelayMillis() {
		if (!isRefreshing()) {
			return;
		}
		mState = State.RESET;
		getCurrentLoadingLayout().refreshFinish();
		postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mState == State.RESET && !mIsBeingDragged) {
					setState(State.RESET);
				}
			}
		}, REFRESH_FINISH_DELAY);
	}

	private LoadingLayout getCurrentLoadingLayout() {
		return mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
	}

	private void setState(State state) {
		mState = state;
		LoadingLayout layout = getCurrentLoadingLayout();
		switch (state) {
		case RESET:
			mHeaderLayout.setHeight(0);
			mFooterLayout.setHeight(0);
			mHeaderLayout.reset();
			mFooterLayout.reset();
			break;
		case PULL_TO_REFRESH:
			layout.pullToRefresh();
			break;
		case RELEASE_TO_REFRESH:
			layout.releaseToRefresh();
			break;
		case REFRESHING:
			layout.setHeight(layout.getContentSize());
			layout.refreshing();
			// Called once the current work is done, as after the original's scroll animation.
			post(new Runnable() {
				@Override
				public void run() {
					callRefreshListener();
				}
			});
			break;
		default:
			break;
		}
	}

	private void callRefreshListener() {
		if (mOnRefreshListener != null) {
			mOnRefreshListener.onRefresh(this);
		} else if (mOnRefreshListener2 != null) {
			if (mCurrentMode == Mode.PULL_FROM_END) {
				mOnRefreshListener2.onPullUpToRefresh(this);
			} else {
				mOnRefreshListener2.onPullDownToRefresh(this);
			}
		}
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		if (isRefreshing()) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mInitialX = event.getX();
			mInitialY = event.getY();
			mIsBeingDragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!mIsBeingDragged) {
				startDragIfPulled(event);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mIsBeingDragged = false;
			break;
		default:
			break;
		}
		return mIsBeingDragged;
	}

	private void startDragIfPulled(MotionEvent event) {
		float diff = event.getY() - mInitialY;
		if (Math.abs(diff) <= mTouchSlop || Math.abs(diff) <= Math.abs(event.getX() - mInitialX)) {
			return;
		}
		if (diff > 0 && mMode.permitsPullFromStart() && isReadyForPullStart()) {
			mCurrentMode = Mode.PULL_FROM_START;
			mIsBeingDragged = true;
		} else if (diff < 0 && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
			mCurrentMode = Mode.PULL_FROM_END;
			mIsBeingDragged = true;
		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (isRefreshing()) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Reached when the refreshable view did not take the touch (e.g. the list is empty).
			mInitialX = event.getX();
			mInitialY = event.getY();
			mIsBeingDragged = false;
			return isReadyForPullStart() || isReadyForPullEnd();
		case MotionEvent.ACTION_MOVE:
			if (!mIsBeingDragged) {
				startDragIfPulled(event);
			}
			if (mIsBeingDragged) {
				pullEvent(event.getY());
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mIsBeingDragged) {
				mIsBeingDragged = false;
				if (mState == State.RELEASE_TO_REFRESH) {
					setState(State.REFRESHING);
				} else {
					setState(State.RESET);
				}
				return true;
			}
			return false;
		default:
			return mIsBeingDragged;
		}
	}

	private void pullEvent(float y) {
		float distance = mCurrentMode == Mode.PULL_FROM_END ? mInitialY - y : y - mInitialY;
		int pull = Math.round(Math.max(0, distance) / FRICTION);
		LoadingLayout layout = getCurrentLoadingLayout();
		int contentSize = layout.getContentSize();
		layout.setHeight(pull);
		if (pull != 0) {
			layout.onPull(contentSize > 0 ? (float) pull / contentSize : 1f);
		}
		if (mState != State.PULL_TO_REFRESH && pull < contentSize) {
			setState(State.PULL_TO_REFRESH);
		} else if (mState == State.PULL_TO_REFRESH && pull >= contentSize) {
			setState(State.RELEASE_TO_REFRESH);
		}
	}
}
