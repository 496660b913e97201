package com.melrotra.erp.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图：titleXList 为 X 轴各点的标题，pointList 的每个列表是一条折线（第 i 个值对应第 i 个标题）。
 * 第 i 条线用 lineColorList 的第 i 个颜色，没有时用 chartLineColor。Y 轴从 0 到略大于最大值的整齐刻度，
 * 分 5 格，刻度后加 yUnit。
 */
public class LineGraph extends BaseChart {

	private static final int Y_STEPS = 5;

	private List<String> titleXList = new ArrayList<String>();
	private List<List<Float>> pointList = new ArrayList<List<Float>>();
	private List<Integer> lineColorList = new ArrayList<Integer>();
	private int chartLineColor = Color.parseColor("#2c86d3");
	private String yUnit = "";

	private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LineGraph(Context context) {
		this(context, null);
	}

	public LineGraph(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LineGraph(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		axisPaint.setColor(Color.LTGRAY);
		axisPaint.setStrokeWidth(1);
		textPaint.setColor(Color.rgb(115, 115, 115));
		textPaint.setTextSize(DensityUtil.sp2px(context, 10));
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(DensityUtil.dip2px(context, 2));
	}

	public void setTitleXList(List<String> titleXList) {
		this.titleXList = titleXList == null ? new ArrayList<String>() : titleXList;
		invalidate();
	}

	public void setPointList(List<List<Float>> pointList) {
		this.pointList = pointList == null ? new ArrayList<List<Float>>() : pointList;
		invalidate();
	}

	public void setLineColorList(List<Integer> lineColorList) {
		this.lineColorList = lineColorList == null ? new ArrayList<Integer>() : lineColorList;
		invalidate();
	}

	public void setChartLineColor(int chartLineColor) {
		this.chartLineColor = chartLineColor;
		invalidate();
	}

	public void setyUnit(String yUnit) {
		this.yUnit = yUnit == null ? "" : yUnit;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = resolveSize(DensityUtil.dip2px(getContext(), 220), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	/** Y 轴最大刻度：比最大值大的 1、1.2、1.5、2、3、4、5、6、8、10 乘 10 的幂 */
	private float topValue() {
		float max = 0;
		for (List<Float> line : pointList) {
			for (Float v : line) {
				if (v != null && v > max) {
					max = v;
				}
			}
		}
		if (max <= 0) {
			return Y_STEPS;
		}
		int scale = Utility.getScale(max);
		float real = (float) (max / Math.pow(10, scale));
		float[] steps = { 1.2f, 1.5f, 2, 3, 4, 5, 6, 8, 10 };
		float top = 10;
		for (float s : steps) {
			if (real < s) {
				top = s;
				break;
			}
		}
		return (float) (top * Math.pow(10, scale));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float top = topValue();
		float textH = textPaint.getTextSize();
		float left = textPaint.measureText(Utility.formatFloat(top) + yUnit) + textH;
		float right = getWidth() - textH;
		float chartTop = textH;
		float bottom = getHeight() - textH * 2;
		// 横向网格线和 Y 轴刻度
		for (int i = 0; i <= Y_STEPS; i++) {
			float y = bottom - (bottom - chartTop) * i / Y_STEPS;
			canvas.drawLine(left, y, right, y, axisPaint);
			String label = Utility.formatFloat(top * i / Y_STEPS) + yUnit;
			canvas.drawText(label, left - textH / 2 - textPaint.measureText(label), y + textH / 3, textPaint);
		}
		int count = titleXList.size();
		for (List<Float> line : pointList) {
			count = Math.max(count, line.size());
		}
		if (count == 0) {
			return;
		}
		float stepX = (right - left) / count;
		// X 轴标题
		for (int i = 0; i < titleXList.size(); i++) {
			String title = titleXList.get(i);
			float x = left + stepX * (i + 0.5f);
			canvas.drawText(title, x - textPaint.measureText(title) / 2, bottom + textH * 1.5f, textPaint);
		}
		// 折线
		for (int l = 0; l < pointList.size(); l++) {
			List<Float> line = pointList.get(l);
			linePaint.setColor(l < lineColorList.size() ? lineColorList.get(l) : chartLineColor);
			Path path = new Path();
			boolean first = true;
			for (int i = 0; i < line.size(); i++) {
				Float v = line.get(i);
				if (v == null) {
					continue;
				}
				float x = left + stepX * (i + 0.5f);
				float y = bottom - (bottom - chartTop) * v / top;
				if (first) {
					path.moveTo(x, y);
					first = false;
				} else {
					path.lineTo(x, y);
				}
				canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 1.5f, linePaint);
			}
			canvas.drawPath(path, linePaint);
		}
	}
}
