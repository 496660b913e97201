/*
 * Places children left to right and starts a new row when the next child would pass the right
 * padding edge. onMeasure adds up the row heights, each row as tall as its tallest child, and
 * takes the widest row as its width. onLayout repeats the same wrapping with the measured sizes,
 * and GONE children take no space.
 */
package com.melrotra.erp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行的容器：子 View 从左到右排列，一行放不下时换到下一行。
 */
public class WrapViewGroup extends ViewGroup {

	public WrapViewGroup(Context context) {
		super(context);
	}

	public WrapViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
		// With an UNSPECIFIED width there is no limit, so every child stays on one row.
		boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
		int lineWidth = 0, lineHeight = 0, height = 0, width = 0;
		int avail = maxWidth - getPaddingLeft() - getPaddingRight();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			int cw = child.getMeasuredWidth();
			int ch = child.getMeasuredHeight();
			// lineWidth > 0 puts a child wider than the space on its own row, with no empty row
			// before it; with avail 100 and widths 60 and 50, the second child starts row two.
			if (bounded && lineWidth > 0 && lineWidth + cw > avail) {
				width = Math.max(width, lineWidth);
				height += lineHeight;
				lineWidth = 0;
				lineHeight = 0;
			}
			lineWidth += cw;
			lineHeight = Math.max(lineHeight, ch);
		}
		width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
		height += lineHeight + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// This is the right content edge and not a width, because x starts at the left padding; so
		// the test below matches the one in onMeasure.
		int avail = r - l - getPaddingRight();
		int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int cw = child.getMeasuredWidth();
			int ch = child.getMeasuredHeight();
			if (x > getPaddingLeft() && x + cw > avail) {
				x = getPaddingLeft();
				y += lineHeight;
				lineHeight = 0;
			}
			child.layout(x, y, x + cw, y + ch);
			x += cw;
			lineHeight = Math.max(lineHeight, ch);
		}
	}
}
