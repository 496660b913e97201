/*
 * Draws a legend grid in which each item gets a filled square in its color followed by its item
 * type text, with rowCount items per line. onMeasure derives the number of lines and the column
 * width from the item list, and the width from DensityUtil.getWidth. onDraw relies on those
 * values, so the list must be non-null and rowCount positive before measuring.
 */
package com.melrotra.merchantmanage.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.melrotra.merchantmanage.bean.PieItemBean;
import com.melrotra.merchantmanage.utils.DensityUtil;
import com.melrotra.merchantmanage.utils.LogUtils;

import java.util.List;

public class StatisticsView extends View {

	// 根据PieItemList的size 利用canvas 画矩形和相应的文字
	private List<PieItemBean> mPieItemList;
	private Paint textPaint;
	private Paint squarePaint;
	private String text = "样本";
	private int vSpace = 20;
	private int hSpace = 10;
	private int textHeight;
	private int rowCount = 3;
	private int rowW;
	private int squareW = 30;
	private int lineCount;

	public StatisticsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public StatisticsView(Context context, List<PieItemBean> pieItemList,
			int row) {
		super(context);
		init();
		mPieItemList = pieItemList;
		rowCount = row;
		setBackgroundColor(Color.WHITE);
	}

	private void init() {
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.parseColor("#404040"));
		squarePaint = new Paint();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		Rect rect = new Rect();
		textPaint.setTextSize(DensityUtil.sp2px(getContext(), 14));
		textPaint.getTextBounds(String.valueOf(text), 0,
				String.valueOf(text).length(), rect);
		textHeight = rect.height();
		// Ceiling division: 7 items with rowCount 3 give 3 lines.
		lineCount = mPieItemList.size() % rowCount == 0 ? mPieItemList.size()
				/ rowCount : mPieItemList.size() / rowCount + 1;
		int width = DensityUtil.getWidth(getContext());
		rowW = width / rowCount;
		LogUtils.i("chartdev", "高度" + lineCount * textHeight);
		// Height is the squares plus a vSpace gap above each line and below the last one: 3 lines
		// give 3*30 + 4*20 = 170 px.
		setMeasuredDimension(width, lineCount * squareW
				+ (lineCount + 1) * vSpace);
	}

	public List<PieItemBean> getmPieItemList() {
		return mPieItemList;
	}

	public void setmPieItemList(List<PieItemBean> mPieItemList) {
		this.mPieItemList = mPieItemList;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < lineCount; i++){
			for(int j = 0; j < rowCount; j++) {
				// Stops drawing at the first empty cell of the last line.
				if(rowCount * i + j > mPieItemList.size()-1){
					return;
				}
				PieItemBean pieItemBean = mPieItemList.get(rowCount * i + j);
				int top = squareW * i + (i + 1) * vSpace;
				int bottom = top + squareW;
				// Column j starts at its share of the width plus one hSpace for each column up to
				// and including it.
				int left = rowW * j + (j + 1) * hSpace;
				int right = left + squareW;
				Rect rect = new Rect(left, top, right, bottom);
				squarePaint.setColor(pieItemBean.getColor());
				canvas.drawRect(rect, squarePaint);
				Paint.FontMetrics fm = textPaint.getFontMetrics();
				// Centres the font's top-to-bottom box inside the square: half of the leftover
				// height is added below rect.top, then fm.top, which is negative, is subtracted to
				// reach the baseline.
				int y = (int) (rect.top + (rect.bottom - rect.top
						 - fm.bottom + fm.top) / 2 - fm.top);

				canvas.drawText(pieItemBean.getItemType(), right+5, y,
						textPaint);
			}
		}

	}

}
