/*
 * Builds a horizontal row of two TextViews in code: a key that wraps its text and a value that
 * fills the rest of the width. The XML constructor reads android:text and android:hint to set the
 * key and the value's hint.
 */
package com.melrotra.erp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 一行“名称：值”。名称取布局里的 android:text（或 setKey），值由 setValue 设置，android:hint
 * 为值为空时的提示。
 */
public class KeyValueView extends LinearLayout {
	private TextView tvKey;
	private TextView tvValue;

	public KeyValueView(Context context) {
		this(context, null);
	}

	public KeyValueView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		tvKey = new TextView(context);
		tvValue = new TextView(context);
		tvKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		tvValue.setGravity(Gravity.START);
		addView(tvKey, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// Width 0 with weight 1 gives the value all the space left after the key, so long values
		// wrap instead of pushing the key aside.
		addView(tvValue, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					new int[] { android.R.attr.text, android.R.attr.hint });
			// Indices follow the order of the attribute array above: 0 is text, 1 is hint.
			CharSequence key = a.getText(0);
			CharSequence hint = a.getText(1);
			a.recycle();
			if (key != null) {
				setKey(key.toString());
			}
			tvValue.setHint(hint);
		}
	}

	/**
	 * 名称后面自动加“：”（名称已以冒号结尾时不再加）
	 */
	public void setKey(String key) {
		// Both full-width and ASCII colons count: "Name" becomes "Name：", "Name:" is kept, and
		// null is set as it is.
		if (key != null && !key.endsWith("：") && !key.endsWith(":")) {
			key = key + "：";
		}
		tvKey.setText(key);
	}

	public void setValue(CharSequence value) {
		tvValue.setText(value);
	}

	public CharSequence getValue() {
		return tvValue.getText();
	}

	public void setvalueColor(int color) {
		tvValue.setTextColor(color);
	}

	/**
	 * 值最多显示的行数
	 */
	public void setvalueLines(int lines) {
		tvValue.setMaxLines(lines);
	}
}
