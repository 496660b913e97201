/*
 * Wheel picker that draws a list of strings around a centred selection band and lets the user drag
 * through it. selectedItem is the row at the centre. scrollOffset holds the pixels dragged beyond
 * that row, and scrollBy turns whole item heights of drag into moveItem steps. On release the
 * wheel snaps to the nearest row and tells the LoopListener if the row changed since the finger
 * went down. In loop mode indices wrap modulo the list size; otherwise they stop at the ends.
 */
package com.melrotra.merchantmanage.widgets.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * 滚轮选择器：上下拖动选择一项，松手后停在最近的一项；默认首尾循环，setNotLoop 后不循环
 */
public class LoopView extends View {
    /**
     * Rows that fit in the view's height; onSizeChanged divides the height by this to get
     * itemHeight.
     */
    private static final int VISIBLE_COUNT = 7;

    private ArrayList<String> items = new ArrayList<String>();
    private int selectedItem;
    private boolean loop = true;
    private boolean enable = true;
    private LoopListener listener;

    private float itemHeight;
    /**
     * Drag in pixels past selectedItem; positive means the content moved up toward later items.
     * scrollBy keeps it strictly between -itemHeight and itemHeight.
     */
    private float scrollOffset;
    private float lastY;
    /**
     * Selection at ACTION_DOWN; it is compared at release to decide whether to notify the
     * listener.
     */
    private int downItem;

    private final Paint textPaint = new Paint();
    private final Paint centerPaint = new Paint();
    private final Paint linePaint = new Paint();

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.rgb(160, 160, 160));
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setAntiAlias(true);
        centerPaint.setColor(Color.rgb(50, 50, 50));
        centerPaint.setTextSize(18 * density);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.rgb(200, 200, 200));
    }

    public void setArrayList(ArrayList<String> list) {
        // The list is kept as given, not copied, so later changes to the caller's list show on the
        // next draw.
        this.items = list;
        if (selectedItem >= items.size()) {
            // Clamps a selection past the new end. Selected 9 with a new list of 5 gives 4; an
            // empty list gives 0.
            selectedItem = items.isEmpty() ? 0 : items.size() - 1;
        }
        scrollOffset = 0;
        invalidate();
    }

    public void setListener(LoopListener listener) {
        this.listener = listener;
    }

    public void setNotLoop() {
        this.loop = false;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getCurrentItem() {
        return selectedItem;
    }

    /**
     * Clamps into range and recentres, but does not call the listener, which only fires after a
     * drag.
     */
    public void setCurrentItem(int item) {
        if (item < 0) {
            item = 0;
        }
        if (!items.isEmpty() && item >= items.size()) {
            item = items.size() - 1;
        }
        selectedItem = item;
        scrollOffset = 0;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // itemHeight stays 0 until the first layout; onDraw and onTouchEvent do nothing while it
        // is 0.
        itemHeight = (float) h / VISIBLE_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty() || itemHeight <= 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        // half is 7 / 2 + 1 = 4, so nine rows are drawn from k = -4 to 4. That is one more than
        // fits at each edge, so a row can slide in during a drag.
        int half = VISIBLE_COUNT / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = selectedItem + k;
            if (loop) {
                // Wraps negative indices too. With 5 items, index -1 gives ((-1 % 5) + 5) % 5 = 4.
                index = ((index % items.size()) + items.size()) % items.size();
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + k * itemHeight - scrollOffset;
            Paint paint = k == 0 ? centerPaint : textPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting the average of ascent and descent puts the text's vertical middle at y
            // rather than its baseline.
            canvas.drawText(items.get(index), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable || items.isEmpty() || itemHeight <= 0) {
            // Disabled, empty or not-yet-sized wheels leave the gesture to the default View
            // handling.
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                downItem = selectedItem;
                // Stops an enclosing scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // lastY minus the new y is positive when the finger moves up, which advances
                // toward later items.
                scrollBy(lastY - event.getY());
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 停在最近的一项
                if (scrollOffset > itemHeight / 2) {
                    moveItem(1);
                } else if (scrollOffset < -itemHeight / 2) {
                    moveItem(-1);
                }
                // Because scrollBy keeps the offset within one item, at most one step is needed
                // here. With itemHeight 60, an offset of 35 moves one item forward and an offset
                // of 20 stays put; the offset is then cleared so the chosen row sits centred.
                scrollOffset = 0;
                invalidate();
                // Fires only when the gesture ends on a different row from the one at ACTION_DOWN.
                if (selectedItem != downItem && listener != null) {
                    listener.onItemSelect(selectedItem);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 拖动 dy 像素（向上为正，即选到后面的项）
     */
    private void scrollBy(float dy) {
        // Whole item heights become steps. With itemHeight 60, offset 10 and dy 130, the offset
        // becomes 140, two items advance, and 20 remains.
        scrollOffset += dy;
        while (scrollOffset >= itemHeight) {
            // When not looping and at an end, the drag stops there with no partial offset.
            if (!moveItem(1)) {
                scrollOffset = 0;
                return;
            }
            scrollOffset -= itemHeight;
        }
        while (scrollOffset <= -itemHeight) {
            if (!moveItem(-1)) {
                scrollOffset = 0;
                return;
            }
            scrollOffset += itemHeight;
        }
        // 不循环时到了首尾不能再拖
        if (!loop && ((selectedItem == 0 && scrollOffset < 0)
                || (selectedItem == items.size() - 1 && scrollOffset > 0))) {
            // Keeps the first row from being dragged down and the last row from being dragged up.
            scrollOffset = 0;
        }
    }

    /**
     * Returns false only when not looping and the step would leave the list; in loop mode it wraps
     * and always succeeds. Callers only reach it with a non-empty list.
     */
    private boolean moveItem(int step) {
        int next = selectedItem + step;
        if (loop) {
            selectedItem = ((next % items.size()) + items.size()) % items.size();
            return true;
        }
        if (next < 0 || next >= items.size()) {
            return false;
        }
        selectedItem = next;
        return true;
    }
}
