package com.melrotra.erp.view.swipelayout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps track of which rows of an adapter are swiped open. A row takes part when its view is, or
 * contains, a SwipeLayout; rows without one are left alone. In Single mode, starting to open one
 * row closes the others.
 */
public class SwipeItemMangerImpl implements SwipeItemMangerInterface {

	public enum Mode {
		Single, Multiple
	}

	private Mode mode = Mode.Single;
	private final BaseAdapter mAdapter;
	private final Set<Integer> mOpenPositions = new HashSet<Integer>();
	/** Each shown layout and the position it is currently bound to. */
	private final Map<SwipeLayout, Integer> mShownLayouts = new WeakHashMap<SwipeLayout, Integer>();

	public SwipeItemMangerImpl(BaseAdapter adapter) {
		this.mAdapter = adapter;
	}

	/**
	 * Registers a newly inflated row for position; swipeEnabled says whether it may be swiped.
	 */
	public void initialize(View target, int position, boolean swipeEnabled) {
		final SwipeLayout layout = findSwipeLayout(target);
		if (layout == null) {
			return;
		}
		layout.setSwipeListener(new SwipeLayout.SwipeListener() {
			@Override
			public void onStartOpen(SwipeLayout l) {
				if (mode == Mode.Single) {
					closeAllExcept(l);
				}
			}

			@Override
			public void onOpen(SwipeLayout l) {
				Integer p = mShownLayouts.get(l);
				if (p != null) {
					if (mode == Mode.Single) {
						mOpenPositions.clear();
					}
					mOpenPositions.add(p);
				}
			}

			@Override
			public void onClose(SwipeLayout l) {
				Integer p = mShownLayouts.get(l);
				if (p != null) {
					mOpenPositions.remove(p);
				}
			}
		});
		bind(layout, position, swipeEnabled);
	}

	/**
	 * Rebinds a recycled row to its new position.
	 */
	public void updateConvertView(View target, int position, boolean swipeEnabled) {
		SwipeLayout layout = findSwipeLayout(target);
		if (layout == null) {
			return;
		}
		if (!mShownLayouts.containsKey(layout)) {
			initialize(target, position, swipeEnabled);
			return;
		}
		bind(layout, position, swipeEnabled);
	}

	private void bind(SwipeLayout layout, int position, boolean swipeEnabled) {
		mShownLayouts.put(layout, position);
		layout.setSwipeEnabled(swipeEnabled);
		if (mOpenPositions.contains(position)) {
			layout.open(false);
		} else {
			layout.close(false);
		}
	}

	/** Closes every row. */
	public void closeAllItem() {
		mOpenPositions.clear();
		for (SwipeLayout layout : new ArrayList<SwipeLayout>(mShownLayouts.keySet())) {
			layout.close(true);
		}
	}

	@Override
	public void openItem(int position) {
		if (mode == Mode.Single) {
			mOpenPositions.clear();
		}
		mOpenPositions.add(position);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void closeItem(int position) {
		mOpenPositions.remove(position);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void closeAllExcept(SwipeLayout layout) {
		for (SwipeLayout s : new ArrayList<SwipeLayout>(mShownLayouts.keySet())) {
			if (s != layout) {
				s.close(true);
			}
		}
	}

	@Override
	public List<Integer> getOpenItems() {
		return new ArrayList<Integer>(mOpenPositions);
	}

	@Override
	public List<SwipeLayout> getOpenLayouts() {
		List<SwipeLayout> open = new ArrayList<SwipeLayout>();
		for (SwipeLayout s : mShownLayouts.keySet()) {
			if (s.isOpen()) {
				open.add(s);
			}
		}
		return open;
	}

	@Override
	public void removeShownLayouts(SwipeLayout layout) {
		mShownLayouts.remove(layout);
	}

	@Override
	public boolean isOpen(int position) {
		return mOpenPositions.contains(position);
	}

	@Override
	public Mode getMode() {
		return mode;
	}

	@Override
	public void setMode(Mode mode) {
		this.mode = mode;
		mOpenPositions.clear();
		closeAllExcept(null);
	}

	private static SwipeLayout findSwipeLayout(View view) {
		if (view instanceof SwipeLayout) {
			return (SwipeLayout) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				SwipeLayout found = findSwipeLayout(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
