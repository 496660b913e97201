/*
 * Draws an animated bar chart that can scroll sideways. setBarItems works out the content width
 * and rounds the largest value up to a standard axis top. It also sets the y step and left
 * padding, then starts a two-second animation that grows the bars through anminValues. Each onDraw
 * paints the grid, bars and name labels, covers the left strip, then draws the y labels and axis
 * on top. Touch handling shares the scroll offset move with drawing and keeps horizontal drags
 * from the parent.
 */
package com.melrotra.erp.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.List;

public class ColumnarView extends View {
	private Paint yPaintLine;
	private Paint lpaint;
	private Paint textPaint;
	private Paint columnarPaint;// 柱状图画笔
	private int verticalNum = 5;// 纵线的数目
	private int[] colors = new int[] { Color.parseColor("#000000") };
	/**
	 * These initializers run after the View constructor, so getContext() is already usable for the
	 * density conversions; setBarItems later replaces paddingLeft.
	 */
	private int paddingTop = 10, paddingLeft = 70, paddingRight = 0,
			paddingBottom = DensityUtil.dip2px(getContext(), 30);
	private int unitY;// 纵线间隔的单位
	private int width, h, w;// 控件的宽高,宽度根据条目数决定
	private int dx, dy;// 手指按下时的x,y
	private int move;// 用于X轴滑动
	private List<BarItem> barItems;
	private int groupNum = 1;// 代表数据组 如1是单列,2是双列
	private int untiValue;// y轴一个单位的值
	/**
	 * Rows follow barItems and columns follow groupNum, both as of the last setBarItems.
	 */
	private int[][] anminValues;// 当前动画数值
	private int maxValue;// y轴最大值
	private int columnarW = DensityUtil.dip2px(getContext(), 12);// 柱状图宽度
	private int spacing = DensityUtil.dip2px(getContext(), 20);// 柱状图间隔
	/**是否支持滑动**/
	private int factW ;// 根据数据决定控件宽度
	private float lastPointX;
	private float diffX = 0;
	private int bgColor = Color.parseColor("#f0f0f0");

	/**
	 *设置每条之间的距离
	 * @param spacing
	 */
	public void setSpacing(int spacing) {
		// No redraw is requested, and factW picks up the new spacing only at the next setBarItems.
		this.spacing = spacing;
	}
	
	/**
	 * Content width and anminValues are resized only by setBarItems, so call this before it.
	 */
	public void setGroupNum(int groupNum) {
		this.groupNum = groupNum;
		invalidate();
	}
	
	

	public ColumnarView(Context context) {
		super(context);
		init();
	}

	public ColumnarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 *柱状图展开动画
	 */
	private class HistogramAnimation extends Animation {
		@Override
		protected void applyTransformation(float interpolatedTime,
				Transformation t) {

			super.applyTransformation(interpolatedTime, t);
			if (barItems == null || barItems.size() == 0) {
				return;
			}
			for (int i = 0; i < barItems.size(); i++) {
				for (int j = 0; j < groupNum; j++) {
					// Each frame rewrites the whole array, and each item needs at least groupNum
					// values; at time 0.5 a value of 300 shows as 150.
					anminValues[i][j] = (int) (barItems.get(i).getValues()
							.get(j) * interpolatedTime);
				}
			}
			invalidate();
		}
	}
	/**
	 *初始化画笔
	 */
	public void init() {
		// 刻度颜色
		yPaintLine = new Paint();
		yPaintLine.setAntiAlias(true);
		yPaintLine.setColor(Color.parseColor("#404040"));
		yPaintLine.setStrokeWidth(0.5f);
		// 画刻度线
		lpaint = new Paint();
		lpaint.setAntiAlias(true);
		lpaint.setColor(Color.parseColor("#525252"));
		// 柱状图
		columnarPaint = new Paint();
		columnarPaint.setAntiAlias(true);
		columnarPaint.setColor(Color.BLUE);
		// 文本框
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.parseColor("#404040"));
	}
	/**
	 * 重写方法,获取控件的宽高
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		this.w = w;
		this.h = h;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The drawing width is the larger of view and content, so grid lines span the content when
		// scrolling.
		width = w < factW ? factW : w;
		int yh = h - paddingTop - paddingBottom;// y轴绘制刻度的线的高度
		// With h 400, paddingTop 10 and paddingBottom 90, one step is 300 / 5 - 10 = 50 pixels.
		unitY = yh / verticalNum - 10;
		// Order matters: shadow hides bars and grid lines scrolled left of the axis, and labels
		// come after so they stay visible.
		canvasX(canvas);// x轴
		canvasData(canvas);// 画数据
		shadow(canvas);//覆盖遮盖的
		canvasYandValues(canvas);// y轴的值
	}

	/**
	 * 画x轴
	 * 
	 * @param canvas
	 */
	private void canvasX(Canvas canvas) {
		for (int i = 0; i <= verticalNum; i++) {
			int upY = i * unitY;
			canvas.drawLine(0 - move + paddingLeft, h - paddingBottom - upY,
					width - move + paddingLeft, h - paddingBottom - upY, lpaint);
		}
	}
	/**
	 * 画y轴
	 * 
	 * @param canvas
	 */
	private void canvasYandValues(Canvas canvas) {
		for (int i = 0; i <= verticalNum; i++) {
			// With maxValue 400 and untiValue 80, labels read 0, 80, up to 400.
			int value = untiValue * i;
			Rect rect = new Rect();
			yPaintLine.setTextSize(DensityUtil.sp2px(getContext(), 14));
			yPaintLine.getTextBounds(String.valueOf(value), 0,
					String.valueOf(value).length(), rect);
			int strwid = rect.width();
			int strhei = rect.height();
			int upY = i * unitY;
			// 1.左侧坐标系的值
			canvas.drawText("" + value,
					paddingLeft - (strwid + 5),
					(h - upY + (strhei / 2) - paddingBottom), yPaintLine);
		}
		// lpaint is shared, so from the second frame canvasX also draws grid lines in this color,
		// after shadow has switched it.
		lpaint.setColor(Color.parseColor("#bfbfbf"));
		// y轴实线
		canvas.drawLine(paddingLeft, paddingTop, paddingLeft, h - paddingBottom,
				lpaint);
	}
	
	/**
	 * 绘制一条一条的柱状图
	 * 
	 * @param canvas
	 */
	public void canvasData(Canvas canvas) {
		if (barItems == null || barItems.size() == 0) {
			return;
		}
		textPaint.setTextSize(DensityUtil.sp2px(getContext(), 14));
		// 设置绘制文本的时候所对应的矩形
		Rect rectText = new Rect();
		Rect rect1 = new Rect();
		Rect rect = new Rect();
		for (int i = 0; i < barItems.size(); i++) {
			int[] values = anminValues[i];
			// In integer math one step unitY stands for untiValue, so unitY 50, value 200 and
			// untiValue 80 give 10000 / 80 = 125 pixels.
			float columnarH = unitY * values[0] / untiValue;// 获取当前柱状图高度;
			rect.top = (int) (h - columnarH - paddingBottom);
			// Only the sub-bar loop writes rect1, so single-column charts always use the formula
			// and grouped charts use it for the first item only. With columnarW 36, spacing 60,
			// paddingLeft 50, move 0 and two columns, item 0 spans 110 to 146 and its second bar
			// 146 to 182. Item 1 then starts at 242.
			if (rect1.left == 0) {
				rect.left = columnarW * i - move + spacing * (i + 1)
						+ paddingLeft;
				rect.right = columnarW * i + columnarW - move + spacing
						* (i + 1) + paddingLeft;
			} else {
				rect.left = rect1.right + spacing;
				rect.right = rect1.right + columnarW + spacing;
			}
			rect.bottom = h - paddingBottom;
			// In groups, sub-bar j takes colors[j], so colors needs at least groupNum entries.
			if (groupNum == 1) {
				// 只有单条数据才修改单条颜色
				columnarPaint.setColor(colors[i % colors.length]);
			} else {
				columnarPaint.setColor(colors[0]);
			}
			canvas.drawRect(rect, columnarPaint);
			for (int j = 1; j < groupNum; j++) {
				columnarH = unitY * values[j] / untiValue;// 获取当前柱状图高度;
				columnarPaint.setColor(colors[j]);
				rect1.top = (int) (h - columnarH - paddingBottom);
				rect1.left = rect.left + columnarW * j;
				rect1.right = (rect.left + columnarW * j + columnarW);
				rect1.bottom = h - paddingBottom;
				canvas.drawRect(rect1, columnarPaint);
			}
			String name = barItems.get(i).getName();
			textPaint.getTextBounds(name, 0, name.length(), rectText);
			int strwid = rectText.width();
			int strhei = rectText.height();
			// Centres the name under the whole group width.
			int temp = (columnarW * groupNum - strwid) / 2;
			int x = rect.left + temp;
			canvas.drawText(name, x, h - paddingBottom + (strhei) + 7,
					textPaint);
		}
	}
	/**
	 * 设置柱状图颜色
	 *
	 * @param colors
	 */
	public void setColors(int[] colors) {
		this.colors = colors;
		invalidate();
	}
	/**
	 * 用背景色遮盖左侧刻度区域
	 * @param canvas
	 */
	public void shadow(Canvas canvas){
		Rect rect = new Rect();
		// Also leaves lpaint set to bgColor for the next drawing step.
		lpaint.setColor(bgColor);
		rect.set(0, 0, paddingLeft, h);
		canvas.drawRect(rect, lpaint);
	}
	
	/**
	 * 和ScroolView产生冲突的解决方案
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:// 手指按下时获取坐标
			dx = (int) ev.getX();
			dy = (int) ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:// 手指移动时获取差值
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			int gx = Math.abs(x - dx);
			int gy = Math.abs(y - dy);
			// Compares total distance from the down point: a mostly horizontal drag keeps the
			// parent from intercepting, anything else lets it take the gesture.
			if (gx > gy) {// 差值大,就说明是横向移动,需要自身处理
				this.getParent().requestDisallowInterceptTouchEvent(true);
			} else {// 差值小,就说明是纵向滑动,需要外部ScrollView处理
				this.getParent().requestDisallowInterceptTouchEvent(false);
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * 触摸滑动
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// True is returned in every case so the view keeps getting the gesture.
		if (w < factW) {// 如果控件宽度小于内容宽度就可以移动
			int type = event.getAction();
			switch (type) {
			case MotionEvent.ACTION_DOWN:// 手指按下
				lastPointX = event.getRawX();// 记录初始x值
				break;
			case MotionEvent.ACTION_MOVE:// 手指滑
				float x = event.getRawX();// 获取当前x值
				diffX = lastPointX - x;// 记录x差值
				// Dragging left raises move; the compound assignment truncates the float sum to
				// int each event.
				move += diffX;// 处理移动数值
				lastPointX = x;// 记录返回x值
				if (move <= 0) {// 左侧越界处理
					move = 0;
				} else if (move >= factW - (w - paddingLeft) - paddingRight) {// 右侧越界处理
					move = factW - (w - paddingLeft) - paddingRight;
				}
				invalidate();// 刷新
				break;
			}
		}
		return true;
	}

	/**
	 * 设置数据
	 * 
	 * @param items
	 */
	public void setBarItems(List<BarItem> items) {
		this.barItems = items;
		factW = spacing * (barItems.size() + 1) + columnarW * groupNum
				* barItems.size() + paddingRight;// 根据数据获取控件宽度,两侧各一间隔
		maxValue = 0;
		for (BarItem item : barItems) {
			for (int i = 0; i < item.getValues().size(); i++) {
				int value = item.getValues().get(i);
				// maxValue is reset before this scan, so only the current data set decides the
				// maximum.
				if (maxValue < value) {
					maxValue = value;
				}
			}
		}
		anminValues = new int[barItems.size()][groupNum];
		HistogramAnimation animation = new HistogramAnimation();
		animation.setDuration(2000);
		this.startAnimation(animation);
		// 转化y轴最大数据
		getRange(maxValue, 0);
		// The floor of 1 keeps the bar-height division in canvasData off zero.
		untiValue = Math.max(1, maxValue / verticalNum);
		Rect rect = new Rect();
		lpaint.setTextSize(DensityUtil.sp2px(getContext(), 14));

		lpaint.getTextBounds(String.valueOf(maxValue), 0,
				String.valueOf(maxValue).length(), rect);
		int strwid = rect.width();
		// Fits the widest label, the top value, plus 16 pixels.
		paddingLeft = strwid + 16;
		// 提示刷新
		invalidate();
	}

	/**
	 * 获取Y轴标尺的最大值（即需要占满画布的最大值）
	 */
	private void getRange(float highValue, float lowValue) {
		// 按数量级缩放
		int nScale = Utility.getScale(highValue);
		// With a scale of 2, 345 becomes 3.45, getRangeTop gives 4 and maxValue becomes 400.
		float realRange = (float) (highValue / Math.pow(10, nScale));
		// 取得最接近的标准值
		float top = getRangeTop(realRange);
		// 将标准值恢复为原数量级
		float bigTop = (float) (top * Math.pow(10, nScale));

		this.maxValue = (int) bigTop;
	}

	/**
	 * 取得最接近标准值，该标准值比参数指定的值大 1.2、1.5、2、3、4、5、6、8、10 其中的一个值
	 * 
	 * @param maxY
	 *            指定值
	 * @return 一个标准值（最接近）
	 */
	private float getRangeTop(float maxY) {
		float result = 0;
		// Returns the first listed value strictly above maxY, so 2 maps to 3; anything at or above
		// 8 maps to 10.
		if (maxY < 1.2) {
			result = 1.2f;
		} else if (maxY < 1.5) {
			result = 1.5f;
		} else if (maxY < 2) {
			result = 2;
		} else if (maxY < 3) {
			result = 3;
		} else if (maxY < 4) {
			result = 4;
		} else if (maxY < 5) {
			result = 5;
		} else if (maxY < 6) {
			result = 6;
		} else if (maxY < 8) {
			result = 8;
		} else {
			result = 10;
		}
		return result;
	}

}
