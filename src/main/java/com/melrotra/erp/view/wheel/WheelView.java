/*
 * A vertical picker that takes each row's view from a WheelViewAdapter and frames the current item
 * between two lines. It is sized for five rows but renders seven row views, three on each side of
 * the centre, so rows sliding in during a drag are already painted. Touch moves accumulate into
 * offset, which onDraw applies as a pixel shift. On release the offset is rounded to whole rows
 * and cleared, and the result goes through setCurrentItem, which wraps or rejects out-of-range
 * indexes and notifies listeners.
 */
package com.melrotra.erp.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：显示 5 项，中间一项为当前项。上下拖动后停在最近的一项；cyclic 时首尾相接。当前项改变时
 * 回调 OnWheelChangedListener。项的 View 由 WheelViewAdapter 提供。
 */
public class WheelView extends View {

	/**
	 * The measured height is five item heights, which puts the current item in the middle with two
	 * rows above and two below.
	 */
	private static final int VISIBLE_ITEMS = 5;

	private WheelViewAdapter viewAdapter;
	private int currentItem;
	private boolean isCyclic;
	private float offset;
	private float lastY;
	/**
	 * This is 40dp in pixels, e.g. 120 px at density 3.0.
	 */
	private final int itemHeight;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	/**
	 * Views are indexed by draw slot in onDraw and passed back to the adapter as convertView.
	 */
	private final List<View> itemViews = new ArrayList<View>();
	private final Paint linePaint = new Paint();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
		linePaint.setColor(Color.LTGRAY);
	}

	/**
	 * 更换数据，当前项下标不变
	 */
	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		this.viewAdapter = viewAdapter;
		// Views from the previous adapter are dropped rather than offered to the new one as
		// convertView.
		itemViews.clear();
		invalidate();
	}

	public void setCyclic(boolean isCyclic) {
		this.isCyclic = isCyclic;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * 超出范围时：cyclic 则取模，否则不变
	 */
	public void setCurrentItem(int index) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!isCyclic) {
				return;
			}
			// Negative indexes wrap as well: with count 12, index -1 gives ((-1 % 12) + 12) % 12 =
			// 11, and index 13 gives 1.
			index = ((index % count) + count) % count;
		}
		// Listeners fire only on a real change and receive the old and new index.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	private int getItemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		setMeasuredDimension(width, resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int count = getItemsCount();
		// With no items the wheel does not drag and falls back to the default View handling.
		if (count == 0) {
			return super.onTouchEvent(event);
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			// This keeps scrolling parents from taking over the vertical drag once it has started.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			// A positive offset means the finger moved down, which brings earlier items into view.
			offset += event.getY() - lastY;
			lastY = event.getY();
			if (!isCyclic) {
				// The non-cyclic clamp lets the offset move down at most currentItem rows and up
				// at most count - 1 - currentItem rows; e.g. count 10, currentItem 2 and
				// itemHeight 120 limit offset to -840..240.
				offset = Math.max(-(count - 1 - currentItem) * itemHeight,
						Math.min(currentItem * itemHeight, offset));
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Dragging down 1.6 rows (offset 192 with itemHeight 120) rounds to 2 and selects
			// currentItem - 2. The offset is cleared first, so the redraw starts unshifted on the
			// new item.
			int target = currentItem - Math.round(offset / itemHeight);
			offset = 0;
			setCurrentItem(target);
			// This redraw is needed when setCurrentItem changes nothing (same row, or out of range
			// on a non-cyclic wheel), because setCurrentItem only invalidates on a real change.
			invalidate();
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getItemsCount();
		float center = getHeight() / 2f;
		// The two lines bound the centre row, one item height apart, and are drawn even when there
		// are no items.
		canvas.drawLine(0, center - itemHeight / 2f, getWidth(), center - itemHeight / 2f, linePaint);
		canvas.drawLine(0, center + itemHeight / 2f, getWidth(), center + itemHeight / 2f, linePaint);
		if (count == 0) {
			return;
		}
		// shift is the number of whole rows already dragged; moving the loop range by -shift keeps
		// three rows on each side of what is currently on screen.
		int shift = Math.round(offset / itemHeight);
		// half is 3, one more than the two visible rows on each side, so a partly scrolled-in row
		// is drawn too.
		int half = VISIBLE_ITEMS / 2 + 1;
		// Slots run from 0 to 6 by screen position, not by item index, so recycled views are
		// matched to where they are drawn.
		int slot = 0;
		for (int i = -half - shift; i <= half - shift; i++) {
			int index = currentItem + i;
			View view;
			if (index >= 0 && index < count) {
				view = viewAdapter.getItem(index, recycled(slot), null);
			} else if (isCyclic) {
				view = viewAdapter.getItem(((index % count) + count) % count, recycled(slot), null);
			} else {
				// Past the ends of a non-cyclic wheel, blank rows fill the space.
				view = viewAdapter.getEmptyItem(recycled(slot), null);
			}
			keep(slot++, view);
			// A null view from the adapter is still stored in its slot, and that row is left
			// undrawn.
			if (view == null) {
				continue;
			}
			// Row views are not children of this View, so each one is measured and laid out here
			// at full width and one item height before it is drawn.
			view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
			view.layout(0, 0, getWidth(), itemHeight);
			canvas.save();
			// Row i's top is the centre row's top (center - itemHeight/2), moved by i item heights
			// plus the drag offset in pixels.
			canvas.translate(0, center - itemHeight / 2f + i * itemHeight + offset);
			view.draw(canvas);
			canvas.restore();
		}
	}

	private View recycled(int slot) {
		// Returns null for a slot that has not been filled yet, so the adapter creates a new view.
		return slot < itemViews.size() ? itemViews.get(slot) : null;
	}

	private void keep(int slot, View view) {
		if (slot < itemViews.size()) {
			itemViews.set(slot, view);
		} else {
			itemViews.add(view);
		}
	}
}
