/*
 * Draws a vertical wheel of strings, five rows tall, with the selected item centred between two
 * lines. Finger moves change a drag offset, clamped so the first or last item can go no further
 * than the centre. While dragging, centerIndex turns selected plus offset into the highlighted
 * index and reports it to selecting. On release that index becomes selected, the offset returns to
 * zero, and endSelect fires.
 */
package com.melrotra.erp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * 上下滑动选择的滚轮：显示 5 行，中间一行为选中项。手指抬起后停在最近的一项上，并回调
 * OnSelectListener.endSelect(选中下标, 选中文字)；滑动过程中回调 selecting。
 */
public class ScrollerNumberPicker extends View {

	public interface OnSelectListener {
		void endSelect(int id, String text);

		void selecting(int id, String text);
	}

	private static final int SHOW_COUNT = 5;

	private ArrayList<String> data = new ArrayList<String>();
	/**
	 * Index of the centred item while offset is zero; setData and setDefault keep it inside the
	 * list, and it is 0 for an empty list.
	 */
	private int selected;
	/** 手指拖动的距离（向下为正） */
	private float offset;
	private float lastY;
	private OnSelectListener onSelectListener;
	private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();
	private final int itemHeight;

	public ScrollerNumberPicker(Context context) {
		this(context, null);
	}

	public ScrollerNumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		// Each row is 40 dp high, so the wheel asks for 200 dp in all.
		itemHeight = (int) (40 * density);
		normalPaint.setColor(Color.GRAY);
		normalPaint.setTextAlign(Paint.Align.CENTER);
		normalPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
				getResources().getDisplayMetrics()));
		selectPaint.set(normalPaint);
		selectPaint.setColor(Color.BLACK);
		selectPaint.setTextSize(normalPaint.getTextSize() * 1.2f);
		linePaint.setColor(Color.LTGRAY);
	}

	public void setData(ArrayList<String> data) {
		this.data = data == null ? new ArrayList<String>() : data;
		// A shorter list pulls the selection to its last item, and an empty list gives 0, for
		// which getSelectedText returns "".
		if (selected >= this.data.size()) {
			selected = Math.max(0, this.data.size() - 1);
		}
		invalidate();
	}

	/**
	 * 选中第 index 项，超出范围时不变
	 */
	public void setDefault(int index) {
		if (index < 0 || index >= data.size()) {
			return;
		}
		selected = index;
		offset = 0;
		invalidate();
	}

	public String getSelectedText() {
		return selected < data.size() ? data.get(selected) : "";
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		this.onSelectListener = onSelectListener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		// resolveSize asks for five rows but gives way to an exact or smaller limit from the
		// parent.
		int height = resolveSize(itemHeight * SHOW_COUNT, heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	/** 当前拖动位置下处在中间的下标 */
	private int centerIndex() {
		// A downward drag brings earlier items to the centre: with itemHeight 40 and offset 50,
		// round(1.25) is 1, so the index is selected - 1.
		int index = selected - Math.round(offset / itemHeight);
		return Math.max(0, Math.min(data.size() - 1, index));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (data.isEmpty()) {
			return super.onTouchEvent(event);
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			// Keeps a scrolling parent from taking over the gesture once the wheel has the touch.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			offset += event.getY() - lastY;
			lastY = event.getY();
			// 不能拖过第一项和最后一项
			offset = Math.max(-(data.size() - 1 - selected) * itemHeight, Math.min(selected * itemHeight, offset));
			invalidate();
			if (onSelectListener != null) {
				onSelectListener.selecting(centerIndex(), data.get(centerIndex()));
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Snaps to the nearest whole item, since centerIndex rounds the offset.
			selected = centerIndex();
			offset = 0;
			invalidate();
			if (onSelectListener != null) {
				onSelectListener.endSelect(selected, getSelectedText());
			}
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centerY = getHeight() / 2f;
		float centerX = getWidth() / 2f;
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
		int center = centerIndex();
		for (int i = 0; i < data.size(); i++) {
			// Each row's centre sits a whole number of itemHeights from the selected row, moved by
			// the current drag offset.
			float y = centerY + (i - selected) * itemHeight + offset;
			// Rows more than one item beyond either edge are skipped.
			if (y < -itemHeight || y > getHeight() + itemHeight) {
				continue;
			}
			Paint paint = i == center ? selectPaint : normalPaint;
			Paint.FontMetrics fm = paint.getFontMetrics();
			// Subtracting half of ascent plus descent centres the glyphs vertically on y.
			canvas.drawText(data.get(i), centerX, y - (fm.ascent + fm.descent) / 2, paint);
		}
	}
}
