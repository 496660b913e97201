/*
 * Supplies a WheelView with one TextView per integer from minValue to maxValue inclusive, so item
 * index i shows minValue + i, formatted by an optional String.format pattern. getItem and
 * getEmptyItem reuse a TextView handed back by the wheel and otherwise build a centred 18sp one.
 * The numbers never change, so observers are only kept in the DataSetObservable and are never
 * notified.
 */
package com.melrotra.erp.view.wheel;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 数字滚轮的数据：从 minValue 到 maxValue 的整数，按 format（String.format 格式，如 "%02d"）显示，
 * 没有 format 时直接显示数字。
 */
public class NumericWheelAdapter implements WheelViewAdapter {

	private final Context context;
	private final int minValue;
	private final int maxValue;
	private final String format;
	private final DataSetObservable observable = new DataSetObservable();

	public NumericWheelAdapter(Context context, int minValue, int maxValue) {
		this(context, minValue, maxValue, null);
	}

	public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
		this.context = context;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	/**
	 * 第 index 项的文字，超出范围时为 null
	 */
	public CharSequence getItemText(int index) {
		// Bounds come from getItemsCount, so an index equal to maxValue - minValue + 1 is already
		// out of range.
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		// Example: minValue 1 and index 4 give 5, shown as "05" with format "%02d".
		int value = minValue + index;
		return format != null ? String.format(format, value) : Integer.toString(value);
	}

	@Override
	public int getItemsCount() {
		// The range is inclusive, so 0 to 59 gives 60 items; a maxValue below minValue yields zero
		// or less.
		return maxValue - minValue + 1;
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// A TextView passed back by the wheel is reused; any other view is ignored and a fresh one
		// is built.
		TextView view = convertView instanceof TextView ? (TextView) convertView : newTextView();
		view.setText(getItemText(index));
		return view;
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : newTextView();
		// Padding rows past the ends of a non-cyclic wheel keep the same height and style but show
		// no text.
		view.setText(null);
		return view;
	}

	private TextView newTextView() {
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		return view;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}
}
