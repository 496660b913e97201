/*
 * Draws a pie chart in which every slice has a callout line and a label showing its value, unit
 * and percentage, and spins the pie once each time data is set. setPieItems sorts and interleaves
 * the items and turns each value into a sweep angle. It then files each slice into one of four
 * 90-degree spaces by the angle of its midpoint. onDraw lets each space draw its own arcs and
 * labels, pushing labels apart vertically so rows don't overlap. The spin animator and the draw
 * methods share the space objects and spinOffset: every animation frame rewrites the end angles
 * and the offset, then requests a redraw.
 */
package com.melrotra.erp.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.melrotra.erp.bean.PieItemBean;
import com.melrotra.erp.bean.SpaceAreaInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LineIndicationPieChart extends BaseChart {
	/**
	 * Sum of all item values; the divisor for every sweep angle and percentage, and 0 when no
	 * items were given.
	 */
	private float totalValue;
	private Paint piePaint;

	private Paint textPaint;
	private Paint linePaint;

	private RectF pieOval;

	private int pieCenterX;
	private int pieCenterY;
	private int pieRadius;

	/**
	 * 文字与图形的间距
	 */
	private float mTextPadding;
	/**
	 * Gap between a label's baseline and its underline; it also counts toward the vertical row
	 * height used to keep labels apart.
	 */
	private float smallMargin;
	/**
	 * Height of one measured glyph, refreshed on every draw; the label row height used below is
	 * textHeight + mTextPadding + smallMargin.
	 */
	private int textHeight;

	/**
	 * Items in interleaved drawing order (largest, smallest, second largest, ...), rebuilt by
	 * setPieItems.
	 */
	private List<PieItemBean> mPieItems;

	/**
	 * Whole-degree rotation applied to every space while the spin animation runs.
	 */
	private int spinOffset;

	/**
	 * The four 90-degree spaces in drawArc's clockwise angles, where 0 is 3 o'clock: one covers
	 * 0-90 (lower right), two 90-180 (lower left), three 180-270 (upper left), four 270-360 (upper
	 * right).
	 */
	SpaceAreaInfo one;
	SpaceAreaInfo two;
	SpaceAreaInfo three;
	SpaceAreaInfo four;

	public LineIndicationPieChart(Context context) {
		super(context);
		init(context);
	}

	public LineIndicationPieChart(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public LineIndicationPieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// 没有数据时不绘制饼图
		if (mPieItems == null || mPieItems.isEmpty()) {
			super.onDraw(canvas);
			return;
		}
		// Center, radius and oval depend on the view's current size, so they are recomputed on
		// every draw rather than once.
		initEnvironment();

		drawOneSpace(canvas);
		drawTwoSpace(canvas);
		drawThreeSpace(canvas);
		drawFourSpace(canvas);

		super.onDraw(canvas);
	}

	/**
	 * Walks forward from spinOffset through the lower-right slices; labels go to the right, the
	 * first at least one row below the center and each later one at least one row below the
	 * previous.
	 */
	private void drawOneSpace(Canvas canvas) {
		if (one.mListPieItems == null || one.mListPieItems.size() <= 0)
			return;
		float nowDegree = spinOffset;
		float preStopY = pieCenterY;

		for (int i = 0; i < one.mListPieItems.size(); i++) {
			PieItemBean pieItem = one.mListPieItems.get(i);
			piePaint.setColor(pieItem.color);
			linePaint.setColor(pieItem.color);

			// 开始画饼状图
			canvas.drawArc(pieOval, nowDegree, pieItem.degree, true, piePaint);

			// 计算直线的开始点
			float lineDegree = (float) ((pieItem.degree / 2 + nowDegree) / 180 * Math.PI);
			float lineStartX = pieCenterX
					+ pieRadius * (float) Math.cos(lineDegree);
			float lineStartY = pieCenterY
					+ pieRadius * (float) Math.sin(lineDegree);

			float lineStopX = pieCenterX
					+ pieRadius * (float) Math.cos(lineDegree) + mTextPadding;
			// The elbow sits mTextPadding to the right and half a row below the rim point, so
			// labels near 3 o'clock already drop under the center line.
			float lineStopY = pieCenterY
					+ pieRadius * (float) Math.sin(lineDegree)
					+ (textHeight + mTextPadding + smallMargin) / 2;
			// 判断纵坐标是否适合
			if (lineStopY - (textHeight + mTextPadding + smallMargin) < preStopY) {
				lineStopY = preStopY + (textHeight + mTextPadding + smallMargin);
			}
			preStopY = lineStopY;
			// 画第一段直线
			canvas.drawLine(lineStartX, lineStartY, lineStopX, lineStopY,
					linePaint);

			// 开始绘制文字
			String itemPercentText = Utility
					.formatFloat((pieItem.getItemValue() / totalValue) * 100)
					+ "%";
			// The label is value plus unit, then the percentage in brackets; its measured width
			// sets the underline length.
			String valueText = pieItem.getItemValue() + pieItem.getUnit();
			valueText = valueText + "(" + itemPercentText + ")";
			float itemTypeTextLen = textPaint.measureText(valueText);

			// 文本开始区域
			float textStartX = lineStopX + mTextPadding;
			// The baseline is smallMargin above the elbow, so the text rests on the horizontal
			// underline drawn next.
			float textStartY = lineStopY - smallMargin;
			canvas.drawText(valueText, textStartX, textStartY, textPaint);

			// 下一段线的坐标点X
			float textLineStopX = textStartX + itemTypeTextLen;
			canvas.drawLine(lineStopX, lineStopY, textLineStopX, lineStopY,
					linePaint);

			nowDegree += pieItem.degree;
		}

	}

	/**
	 * Walks backward from two.endDegree, so the first listed item of this space lands next to 9
	 * o'clock and later ones move toward 6 o'clock; labels go to the left and stack downward.
	 */
	private void drawTwoSpace(Canvas canvas) {
		if (two.mListPieItems == null || two.mListPieItems.size() <= 0)
			return;
		float nowDegree = two.endDegree;
		// -1 means no label has been placed yet, so the first label here is not checked against
		// the center line.
		float preStopY = -1;

		for (int i = 0; i < two.mListPieItems.size(); i++) {
			PieItemBean pieItem = two.mListPieItems.get(i);
			piePaint.setColor(pieItem.color);
			linePaint.setColor(pieItem.color);

			// 开始画饼状图
			canvas.drawArc(pieOval, nowDegree - pieItem.degree, pieItem.degree,
					true, piePaint);

			// 计算直线的开始点
			float lineDegree = (float) ((nowDegree - pieItem.degree / 2) / 180 * Math.PI);
			float lineStartX = pieCenterX
					+ pieRadius * (float) Math.cos(lineDegree);
			float lineStartY = pieCenterY
					+ pieRadius * (float) Math.sin(lineDegree);

			float lineStopX = pieCenterX
					+ pieRadius * (float) Math.cos(lineDegree) - mTextPadding;
			float lineStopY = pieCenterY
					+ pieRadius * (float) Math.sin(lineDegree)
					+ (textHeight + mTextPadding + smallMargin) / 2;
			// 判断纵坐标是否适合
			if (preStopY != -1
					&& (lineStopY - (textHeight + mTextPadding + smallMargin) < preStopY)) {
				lineStopY = preStopY + (textHeight + mTextPadding + smallMargin);
			}
			preStopY = lineStopY;
			// 画第一段直线
			canvas.drawLine(lineStartX, lineStartY, lineStopX, lineStopY,
					linePaint);

			// 开始绘制文字
			String itemPercentText = Utility
					.formatFloat((pieItem.getItemValue() / totalValue) * 100)
					+ "%";
			String valueText = pieItem.getItemValue() + pieItem.getUnit();
			valueText = valueText + "(" + itemPercentText + ")";
			float itemTypeTextLen = textPaint.measureText(valueText);

			// 文本开始区域
			float textStartX = lineStopX - mTextPadding - itemTypeTextLen;
			float textStartY = lineStopY - smallMargin;
			canvas.drawText(valueText, textStartX, textStartY, textPaint);

			// 下一段线的坐标点X
			float textLineStopX = textStartX ;
			canvas.drawLine(lineStopX, lineStopY, textLineStopX, lineStopY,
					linePaint);
			nowDegree -= pieItem.degree;
		}

	}

	/**
	 * Walks forward from three.beginDegree plus the spin, from 9 o'clock toward 12 o'clock; labels
	 * go left, the first at least one row above the center and each later one at least one row
	 * above the previous.
	 */
	private void drawThreeSpace(Canvas canvas) {
		if (three.mListPieItems == null || three.mListPieItems.size() <= 0)
			return;
		float nowDegree = three.beginDegree + spinOffset;
		float preStopY = pieCenterY;

		for (int i = 0; i < three.mListPieItems.size(); i++) {
			PieItemBean pieItem = three.mListPieItems.get(i);
			piePaint.setColor(pieItem.color);
			linePaint.setColor(pieItem.color);

			// 开始画饼状图
			canvas.drawArc(pieOval, nowDegree, pieItem.degree, true,
					piePaint);

			// 计算直线的开始点
			float lineDegree = (float) ((pieItem.degree / 2 + nowDegree) / 180 * Math.PI);
			float lineStartX = pieCenterX
					+ pieRadius * (float) Math.cos(lineDegree);
			float lineStartY = pieCenterY
					+ pieRadius * (float) Math.sin(lineDegree);

			float lineStopX = pieCenterX
					+ pieRadius * (float) Math.cos(lineDegree) - mTextPadding;
			// Half a row above the rim point instead of below, because labels in the upper half
			// stack upward.
			float lineStopY = pieCenterY
					+ pieRadius * (float) Math.sin(lineDegree)
					- (textHeight + mTextPadding + smallMargin) / 2;
			// 判断纵坐标是否适合
			if (lineStopY + (textHeight + mTextPadding + smallMargin) > preStopY) {
				lineStopY = preStopY - (textHeight + mTextPadding + smallMargin);
			}
			preStopY = lineStopY;
			// 画第一段直线
			canvas.drawLine(lineStartX, lineStartY, lineStopX, lineStopY,
					linePaint);

			// 开始绘制文字
			String itemPercentText = Utility
					.formatFloat((pieItem.getItemValue() / totalValue) * 100)
					+ "%";
			String valueText = pieItem.getItemValue() + pieItem.getUnit();
			valueText = valueText + "(" + itemPercentText + ")";
			float itemTypeTextLen = textPaint.measureText(valueText);

			// 文本开始区域
			float textStartX = lineStopX - mTextPadding - itemTypeTextLen;
			float textStartY = lineStopY - smallMargin;
			canvas.drawText(valueText, textStartX, textStartY, textPaint);

			// 下一段线的坐标点X
			float textLineStopX = textStartX;
			canvas.drawLine(lineStopX, lineStopY, textLineStopX, lineStopY,
					linePaint);

			nowDegree += pieItem.degree;
		}

	}

	/**
	 * Walks backward from four.endDegree, from 3 o'clock toward 12 o'clock; labels go right and
	 * stack upward from the center line.
	 */
	private void drawFourSpace(Canvas canvas) {
		if (four.mListPieItems == null || four.mListPieItems.size() <= 0)
			return;
		float nowDegree = four.endDegree;
		float preStopY = pieCenterY;

		for (int i = 0; i < four.mListPieItems.size(); i++) {
			PieItemBean pieItem = four.mListPieItems.get(i);
			piePaint.setColor(pieItem.color);
			linePaint.setColor(pieItem.color);

			// 开始画饼状图
			canvas.drawArc(pieOval, nowDegree - pieItem.degree, pieItem.degree,
					true, piePaint);

			// 计算直线的开始点
			float lineDegree = (float) ((nowDegree - pieItem.degree / 2) / 180 * Math.PI);
			float lineStartX = pieCenterX
					+ pieRadius * (float) Math.cos(lineDegree);
			float lineStartY = pieCenterY
					+ pieRadius * (float) Math.sin(lineDegree);

			float lineStopX = pieCenterX
					+ pieRadius * (float) Math.cos(lineDegree) + mTextPadding;
			float lineStopY = pieCenterY
					+ pieRadius * (float) Math.sin(lineDegree)
					- (textHeight + mTextPadding + smallMargin) / 2;
			// 判断纵坐标是否适合
			if (lineStopY + (textHeight + mTextPadding + smallMargin) > preStopY) {
				lineStopY = preStopY - (textHeight + mTextPadding + smallMargin);
			}
			preStopY = lineStopY;
			// 画第一段直线
			canvas.drawLine(lineStartX, lineStartY, lineStopX, lineStopY,
					linePaint);

			// 开始绘制文字
			String itemPercentText = Utility
					.formatFloat((pieItem.getItemValue() / totalValue) * 100)
					+ "%";
			String valueText = pieItem.getItemValue() + pieItem.getUnit();
			valueText = valueText + "(" + itemPercentText + ")";
			float itemTypeTextLen = textPaint.measureText(valueText);

			// 文本开始区域
			float textStartX = lineStopX + mTextPadding;
			float textStartY = lineStopY - smallMargin;
			canvas.drawText(valueText, textStartX, textStartY, textPaint);

			// 下一段线的坐标点X
			float textLineStopX = textStartX+itemTypeTextLen;
			canvas.drawLine(lineStopX, lineStopY, textLineStopX, lineStopY,
					linePaint);
			nowDegree -= pieItem.degree;
		}

	}

	private void initEnvironment() {
		// 测量宽度
		float maxTextSize = textPaint.measureText(mPieItems.get(0).itemType
				+ "(99.9%)");
		Rect bounds = new Rect();
		// Only the first character is measured, which gives a single glyph's height for the row
		// spacing.
		textPaint.getTextBounds("测试字体宽度", 0, 1, bounds);
		textHeight = bounds.height();
		pieCenterX = getWidth() / 2;
		pieCenterY = getHeight() / 2;
		int width = super.getWidth();
		pieRadius = (int) (width - 2 * (mTextPadding + maxTextSize + smallMargin)) / 2;
		// The drawn radius is 40% of half the width: a width of 1080 gives 540 * 0.4 = 216 px,
		// with the pie centered in the view.
		pieRadius = (int) (width / 2 * 0.4);
		pieOval = new RectF();
		pieOval.left = pieCenterX - pieRadius;
		pieOval.top = pieCenterY - pieRadius;
		pieOval.right = pieCenterX + pieRadius;
		pieOval.bottom = pieCenterY + pieRadius;
	}

	/**
	 * Density-scaled margins and the three paints are set up once here; pie and line colors are
	 * set per slice while drawing.
	 */
	private void init(Context context) {
		this.smallMargin = DensityUtil.dip2px(context, 5);
		this.mTextPadding = DensityUtil.dip2px(context, 5);
		pieOval = new RectF();
		pieOval.left = pieCenterX - pieRadius;
		pieOval.top = pieCenterY - pieRadius;
		pieOval.right = pieCenterX + pieRadius;
		pieOval.bottom = pieCenterY + pieRadius;
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.rgb(115, 115, 115));
		textPaint.setTextSize(DensityUtil.dip2px(context, 14)); // 用于在界面显示
		piePaint = new Paint();
		piePaint.setAntiAlias(true);
		piePaint.setStyle(Paint.Style.FILL);
		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setStrokeWidth(DensityUtil.dip2px(context, 1));
	}

	public void setPieItems(List<PieItemBean> pieItems) {
		totalValue = 0;
		int itemSize = 0;
		// A null list leaves mPieItems empty, so onDraw falls back to drawing only the base chart.
		if (pieItems != null) {
			itemSize = pieItems.size();
			// Sorts the caller's own list in place, largest value first.
			if (itemSize > 0)
				Collections.sort(pieItems, new ComparatorByValue());
		}
		boolean isOdd = (itemSize % 2 != 0) ? true : false;
		int dataDealSize = isOdd ? itemSize / 2 : itemSize / 2;
		mPieItems = new ArrayList<>();
		// Pairs the i-th largest with the i-th smallest so big and small slices alternate:
		// 50,30,15,5 becomes 50,5,30,15, and 50,30,15,10,5 becomes 50,5,30,10,15 with the middle
		// value last.
		for (int i = 0; i < dataDealSize; i++) {
			mPieItems.add(pieItems.get(i));
			mPieItems.add(pieItems.get(itemSize - 1 - i));
			totalValue += pieItems.get(i).getItemValue();
			totalValue += pieItems.get(itemSize - 1 - i).getItemValue();
		}
		if (isOdd) {
			mPieItems.add(pieItems.get(dataDealSize));
			totalValue += pieItems.get(dataDealSize).getItemValue();
		}
		one = new SpaceAreaInfo();
		two = new SpaceAreaInfo();
		three = new SpaceAreaInfo();
		four = new SpaceAreaInfo();
		float nowDegree = 0;
		for (int i = 0; i < mPieItems.size(); i++) {
			PieItemBean pieItem = mPieItems.get(i);
			// Trace with 50,5,30,15 (total 100): 180 degrees with midpoint 90 goes to space two,
			// 18 (midpoint 189) and 108 (midpoint 252) go to space three, and 54 (midpoint 333)
			// goes to space four, ending at 360.
			pieItem.degree = (pieItem.itemValue / totalValue) * 360;
			switch (getSpareArea(pieItem.degree / 2 + nowDegree)) {
			case 0:
				one.mListPieItems.add(pieItem);
				// endDegree is left at the end angle of the last item placed in that space.
				one.endDegree = pieItem.degree + nowDegree;
				break;
			case 1:
				two.mListPieItems.add(pieItem);
				two.endDegree = pieItem.degree + nowDegree;
				break;
			case 2:
				three.mListPieItems.add(pieItem);
				three.endDegree = pieItem.degree + nowDegree;
				break;
			case 3:
				four.mListPieItems.add(pieItem);
				four.endDegree = pieItem.degree + nowDegree;
				break;
			}
			nowDegree += pieItem.degree;
		}
		// An endDegree of 0 is read as an empty space, so the next space begins where the one
		// before ended; in the trace above, two begins at 0, three at 180 and four at 306.
		one.beginDegree = 0;
		two.beginDegree = one.endDegree;
		three.beginDegree = (two.endDegree == 0) ? one.endDegree
				: two.endDegree;
		four.beginDegree = (three.endDegree == 0) ? two.endDegree
				: three.endDegree;
		// Each new data set restarts the spin from 0.
		startAnim();
	}

	/**
	 * Maps an angle to a space index: 333 % 360 / 90 = 3.7, truncated to 3; angles of 360 or more
	 * wrap around first.
	 */
	private int getSpareArea(float in) {
		return (int) (in % 360 / 90);
	}

	/**
	 * Runs 0 to 360 over 1500 ms, easing in and out; the listener below turns each frame into new
	 * angles.
	 */
	private void startAnim() {

		ObjectAnimator spinAnimator = ObjectAnimator.ofFloat(this,
				"rotationAngle", new float[] { 0, 360 });
		spinAnimator.setDuration(1500);
		spinAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		spinAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Space membership is computed without the offset, so items never change space
				// during the animation. The start angles are shifted with endDegree, by the
				// whole-degree part of the animated value.
				Float animatedValue = (Float) animation.getAnimatedValue();
				// An animated value of 45.7 gives an offset of 45, so a space-one slice spanning
				// 0-60 is drawn at 45-105 while its label stays on the right.
				spinOffset = animatedValue.intValue();
				float nowDegree = 0;
				for (int i = 0; i < mPieItems.size(); i++) {
					PieItemBean pieItem = mPieItems.get(i);
					// End angles are rebuilt from scratch on every frame, so offsets never pile up
					// from one frame to the next.
					pieItem.degree = (pieItem.itemValue / totalValue) * 360;
					switch (getSpareArea(pieItem.degree / 2 + nowDegree)) {
					case 0:
						one.endDegree = pieItem.degree + nowDegree
								+ animatedValue.intValue();
						break;
					case 1:
						two.endDegree = pieItem.degree + nowDegree
								+ animatedValue.intValue();
						break;
					case 2:
						three.endDegree = pieItem.degree + nowDegree
								+ animatedValue.intValue();
						break;
					case 3:
						four.endDegree = pieItem.degree + nowDegree
								+ animatedValue.intValue();
						break;
					}
					nowDegree += pieItem.degree;
				}
				// Requests a redraw so onDraw picks up the new offset and end angles.
				invalidate();
			}
		});
		// Reset so that any draw before the first frame shows the pie unrotated.
		spinOffset = 0;
		spinAnimator.start();
	}

	class ComparatorByTypeSize implements Comparator<PieItemBean> {
		@Override
		public int compare(PieItemBean lhs, PieItemBean rhs) {
			int hlsLen = lhs.itemType.length();
			int rhsLen = rhs.itemType.length();
			return (hlsLen > rhsLen) ? -1 : 1;
		}

	}

	/**
	 * Orders items by value, largest first; equal values compare as 0.
	 */
	class ComparatorByValue implements Comparator<PieItemBean> {

		@Override
		public int compare(PieItemBean lhs, PieItemBean rhs) {
			return (lhs.itemValue > rhs.itemValue) ? -1
					: ((lhs.itemValue < rhs.itemValue) ? 1 : 0);
		}

	}
}
