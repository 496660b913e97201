package com.melrotra.erp.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼图：左边是饼，右边是图例（色块、名称和所占百分比）。每块的角度按数值占总和的比例，从 12 点方向顺时针排列。
 */
public class PieChart extends BaseChart {

	private List<TitleValueColorEntity> data = new ArrayList<TitleValueColorEntity>();
	private final Paint piePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	public PieChart(Context context) {
		this(context, null);
	}

	public PieChart(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PieChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		piePaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(Color.rgb(115, 115, 115));
		textPaint.setTextSize(DensityUtil.sp2px(context, 12));
	}

	public void setData(List<TitleValueColorEntity> data) {
		this.data = data == null ? new ArrayList<TitleValueColorEntity>() : data;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = resolveSize(DensityUtil.dip2px(getContext(), 200), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float total = 0;
		for (TitleValueColorEntity e : data) {
			total += e.getValue();
		}
		if (total <= 0) {
			return;
		}
		int pad = DensityUtil.dip2px(getContext(), 10);
		float radius = Math.min(getWidth() * 0.6f, getHeight()) / 2f - pad;
		float cx = pad + radius;
		float cy = getHeight() / 2f;
		oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
		float start = -90;
		float legendX = cx + radius + pad * 2;
		float lineHeight = textPaint.getTextSize() * 1.6f;
		float legendY = cy - lineHeight * data.size() / 2f + lineHeight / 2f;
		float block = textPaint.getTextSize();
		for (TitleValueColorEntity e : data) {
			float sweep = e.getValue() / total * 360f;
			piePaint.setColor(e.getColor());
			canvas.drawArc(oval, start, sweep, true, piePaint);
			start += sweep;
			// 图例
			canvas.drawRect(legendX, legendY - block, legendX + block, legendY, piePaint);
			String title = e.getTitle() == null ? "" : e.getTitle();
			String text = title + (title.length() > 0 ? " " : "")
					+ Utility.formatFloat(e.getValue() / total * 100) + "%";
			canvas.drawText(text, legendX + block * 1.5f, legendY, textPaint);
			legendY += lineHeight;
		}
	}
}
