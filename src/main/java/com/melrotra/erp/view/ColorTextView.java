/*
 * Sets up a small, vertically centred TextView whose left compound drawable is a colour square
 * added by setBgColor.
 */
package com.melrotra.erp.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 图例：文字左边一个色块，色块颜色由 setBgColor 设置。
 */
public class ColorTextView extends TextView {

	public ColorTextView(Context context) {
		this(context, null);
	}

	public ColorTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		int pad = dp(5);
		setPadding(pad, pad, pad, pad);
		setCompoundDrawablePadding(pad);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
	}

	public void setBgColor(int color) {
		ColorDrawable block = new ColorDrawable(color);
		// setCompoundDrawables uses the drawable's own bounds and a ColorDrawable has no intrinsic
		// size, so the 12 dp square is set here.
		block.setBounds(0, 0, dp(12), dp(12));
		setCompoundDrawables(block, null, null, null);
	}

	private int dp(int dp) {
		// Truncates toward zero: 5 dp at density 1.5 is 7.5 px, which becomes 7.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}
}
