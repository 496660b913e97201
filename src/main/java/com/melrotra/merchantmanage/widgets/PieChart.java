/*
 * Draws a pie chart whose slices carry leader lines labelled with the item type and its
 * percentage. setPieItems sorts the items by value, interleaves large and small ones, gives each a
 * sweep angle and a color, and files each into one of four 90-degree quarters by its mid-angle,
 * then calls invalidate. onDraw recomputes the centre, radius and text height from the current
 * view size and draws each quarter with its own routine, so labels within a quarter are stacked
 * apart vertically. The fields one to four, mPieItems and totalValue are shared between the two
 * steps, so setPieItems must run before a draw with items.
 */
package com.melrotra.merchantmanage.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.melrotra.merchantmanage.base.BaseChart;
import com.melrotra.merchantmanage.bean.PieItemBean;
import com.melrotra.merchantmanage.bean.SpaceAreaInfo;
import com.melrotra.merchantmanage.utils.DensityUtil;
import com.melrotra.merchantmanage.utils.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PieChart extends BaseChart {
	
	private Paint piePaint;
	private Paint textPaint;
	private Paint linePaint;
	
	/**
	 * Sum of itemValue over the items kept by setPieItems; it is the divisor for both the slice
	 * angles and the label percentages.
	 */
	private float totalValue;
	private RectF pieOval;
	
	private int pieCenterX;
	private int pieCenterY;
	private int pieRadius;

	/**
	 * 5dp converted to pixels in init; horizontal gap between the leader line, its bend and the
	 * label text.
	 */
	private float mTextPadding;
	
	private float smallMargin;
	
	/**
	 * Pixel height of one character of textPaint, set in initEnvironment; with mTextPadding and
	 * smallMargin it makes the vertical slot each label needs.
	 */
	private int textHeight;
	
	/**
	 * Slice colors, reused in order by item index modulo 6.
	 */
	private int[] mPieColors ={Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA, Color.CYAN};
	
	private List<PieItemBean> mPieItems;
	
	/**
	 * Quarters of the circle by canvas angle, which runs clockwise from the positive x axis with y
	 * growing downward: one 0-90 (lower right), two 90-180 (lower left), three 180-270 (upper
	 * left), four 270-360 (upper right).
	 */
	SpaceAreaInfo one,two,three,four;
	
	public PieChart(Context context) {
		super(context);
		init(context);
	}
	
	public PieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public PieChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// With no items there is nothing to draw; one to four are also still null until
		// setPieItems has run.
		if(mPieItems == null || mPieItems.isEmpty()){
			super.onDraw(canvas);
			return;
		}
		// Geometry is recomputed on every draw so it follows the current width and height.
		initEnvironment();
		drawOneSpace(canvas);
		drawTwoSpace(canvas);
		drawThreeSpace(canvas);
		drawFourSpace(canvas);
		super.onDraw(canvas);
	}
	
	/**
	 * Lower-right quarter: slices go clockwise from 0 degrees, labels sit to the right, and each
	 * label is pushed downward so it starts at least one slot below the previous one; preStopY
	 * begins at the centre line so the first label stays below it.
	 */
	private void drawOneSpace(Canvas canvas) {
		if(one.mListPieItems != null && one.mListPieItems.size() > 0) {
			float start = 0;
			float preStopY = pieCenterY;
			for(int i =0;i<one.mListPieItems.size();i++)
			{
				PieItemBean pieItem = one.mListPieItems.get(i);
				piePaint.setColor(pieItem.color);
				linePaint.setColor(pieItem.color);
				canvas.drawArc(pieOval, start, pieItem.degree, true, piePaint);
				
				// Mid-angle of the slice in radians; the leader line starts where that angle meets
				// the circle.
				float radians = (float) ((start + pieItem.degree/2f) / 180 * Math.PI);
				float lineStartX = pieCenterX + (pieRadius * (float) Math.cos(radians));
				float lineStartY = pieCenterY + (pieRadius * (float) Math.sin(radians));
				
				float lineStopX = pieCenterX + (pieRadius * (float) Math.cos(radians))+mTextPadding;
				// Half a slot below the edge point, where one slot is textHeight + mTextPadding +
				// smallMargin.
				float lineStopY = pieCenterY + (pieRadius * (float) Math.sin(radians)) + (textHeight+mTextPadding+smallMargin)/2;
				// Example: slot 30 px, previous stop 400, computed stop 410; 410 - 30 = 380 is
				// above 400, so the stop moves to 430 and the two labels cannot overlap.
				if((lineStopY-(textHeight+mTextPadding+smallMargin))<preStopY){
					lineStopY = preStopY+(textHeight+mTextPadding+smallMargin);
				}
				preStopY =  lineStopY;
				canvas.drawLine(lineStartX, lineStartY, lineStopX, lineStopY, linePaint);
				
				String itemTypeText = pieItem.getItemType();
				String itemPercentText = Utility.formatFloat(pieItem.getItemValue()/totalValue*100)+"%";
				itemTypeText = itemTypeText+"("+itemPercentText+")";
				float textLen = this.textPaint.measureText(itemTypeText);
				float textStartX = lineStopX + mTextPadding;
				// Baseline is smallMargin above the stop, so the text sits on the horizontal
				// underline drawn next.
				float textStartY = lineStopY - smallMargin;
				canvas.drawText(itemTypeText, textStartX, textStartY, textPaint);
				float textLineStopX = textStartX + textLen;
				canvas.drawLine(lineStopX, lineStopY, textLineStopX, lineStopY, linePaint);
				
				start += pieItem.degree;
			}
		}
	}
	
	/**
	 * Lower-left quarter, walked backwards from two.endDegree (near 180) toward 90, so labels run
	 * from the one nearest the horizontal downward; labels are right-aligned to the left of the
	 * leader line, and a preStopY of -1 leaves the first label unconstrained.
	 */
	private void drawTwoSpace(Canvas canvas) {
		if(two.mListPieItems != null && two.mListPieItems.size() > 0) {
			float start = two.endDegree;
			float preStopY = -1;
			for(int i =0;i<two.mListPieItems.size();i++)
			{
				PieItemBean pieItem = two.mListPieItems.get(i);
				piePaint.setColor(pieItem.color);
				linePaint.setColor(pieItem.color);
				// The start angle is start minus the sweep because this walk runs
				// counter-clockwise.
				canvas.drawArc(pieOval, start-pieItem.degree, pieItem.degree, true, piePaint);
				
				float radians = (float) ((start - pieItem.degree/2f) / 180 * Math.PI);
				float lineStartX = pieCenterX + (pieRadius * (float) Math.cos(radians));
				float lineStartY = pieCenterY + (pieRadius * (float) Math.sin(radians));
				float lineStopX = pieCenterX + (pieRadius * (float) Math.cos(radians))-mTextPadding;
				float lineStopY = pieCenterY + (pieRadius * (float) Math.sin(radians))
											 + (textHeight+mTextPadding+smallMargin)/2;
				if(preStopY != -1){
					if((lineStopY-(textHeight+mTextPadding+smallMargin))<preStopY){
						lineStopY = preStopY+(textHeight+mTextPadding+smallMargin);
					}
				}
				preStopY = lineStopY;
				canvas.drawLine(lineStartX, lineStartY, lineStopX, lineStopY, linePaint);
				
				String itemTypeText = pieItem.getItemType();
				String itemPercentText = Utility.formatFloat(pieItem.getItemValue()/totalValue*100)+"%";
				itemTypeText = itemTypeText+"("+itemPercentText+")";
				float textLen = this.textPaint.measureText(itemTypeText);
				// Right-aligned: the text ends mTextPadding to the left of the leader line's end.
				float textStartX = lineStopX - mTextPadding - textLen;
				float textStartY = lineStopY - smallMargin;
				canvas.drawText(itemTypeText, textStartX, textStartY, textPaint);
				float textLineStopX = textStartX;
				canvas.drawLine(lineStopX, lineStopY, textLineStopX, lineStopY, linePaint);
				
				start -= pieItem.degree;
			}
		}
	}
	
	/**
	 * Upper-left quarter, walked clockwise from three.beginDegree toward 270; labels sit to the
	 * left and are pushed upward, each at least one slot above the previous one, starting from the
	 * centre line.
	 */
	private void drawThreeSpace(Canvas canvas) {
		if(three.mListPieItems != null && three.mListPieItems.size() > 0) {
			float start = three.beginDegree;
			float preStopY = pieCenterY;
			for(int i =0;i<three.mListPieItems.size();i++)
			{
				PieItemBean pieItem = three.mListPieItems.get(i);
				piePaint.setColor(pieItem.color);
				linePaint.setColor(pieItem.color);
				canvas.drawArc(pieOval, start, pieItem.degree, true, piePaint);
				
				float radians = (float) ((start + pieItem.degree/2f) / 180 * Math.PI);
				float lineStartX = pieCenterX + (pieRadius * (float) Math.cos(radians));
				float lineStartY = pieCenterY + (pieRadius * (float) Math.sin(radians));
				float lineStopX = pieCenterX + (pieRadius * (float) Math.cos(radians))-mTextPadding;
				float lineStopY = pieCenterY + (pieRadius * (float) Math.sin(radians))
											 - (textHeight+mTextPadding+smallMargin)/2;
				// Mirror of the downward check: if this slot would reach below the previous stop,
				// move it one full slot above that stop.
				if((lineStopY+textHeight+mTextPadding+smallMargin)>preStopY){
					lineStopY = preStopY-(textHeight+mTextPadding+smallMargin);
				}
				preStopY = lineStopY;
				canvas.drawLine(lineStartX, lineStartY, lineStopX, lineStopY, linePaint);
				
				String itemTypeText = pieItem.getItemType();
				String itemPercentText = Utility.formatFloat(pieItem.getItemValue()/totalValue*100)+"%";
				itemTypeText = itemTypeText+"("+itemPercentText+")";
				float textLen = this.textPaint.measureText(itemTypeText);
				float textStartX = lineStopX - mTextPadding - textLen;
				float textStartY = lineStopY - smallMargin;
				canvas.drawText(itemTypeText, textStartX, textStartY, textPaint);
				float textLineStopX = textStartX;
				canvas.drawLine(lineStopX, lineStopY, textLineStopX, lineStopY, linePaint);
				
				start += pieItem.degree;
			}
		}
	}
	
	/**
	 * Upper-right quarter, walked backwards from four.endDegree (near 360) toward 270, with labels
	 * to the right and pushed upward as in quarter three.
	 */
	private void drawFourSpace(Canvas canvas) {
		if(four.mListPieItems != null && four.mListPieItems.size() > 0) {
			float start = four.endDegree;
			float preStopY = pieCenterY;
			for(int i =0;i<four.mListPieItems.size();i++)
			{
				PieItemBean pieItem = four.mListPieItems.get(i);
				piePaint.setColor(pieItem.color);
				linePaint.setColor(pieItem.color);
				canvas.drawArc(pieOval, start-pieItem.degree, pieItem.degree, true, piePaint);
				
				float radians = (float) ((start - pieItem.degree/2f) / 180 * Math.PI);
				float lineStartX = pieCenterX + (pieRadius * (float) Math.cos(radians));
				float lineStartY = pieCenterY + (pieRadius * (float) Math.sin(radians));
				float lineStopX = pieCenterX + (pieRadius * (float) Math.cos(radians))+mTextPadding;
				float lineStopY = pieCenterY + (pieRadius * (float) Math.sin(radians))
						 					 - (textHeight+mTextPadding+smallMargin)/2;
				if((lineStopY+textHeight+mTextPadding+smallMargin)>preStopY){
					lineStopY = preStopY-(textHeight+mTextPadding+smallMargin);
				}
				preStopY = lineStopY;
				canvas.drawLine(lineStartX, lineStartY, lineStopX, lineStopY, linePaint);
				
				String itemTypeText = pieItem.getItemType();
				String itemPercentText = Utility.formatFloat(pieItem.getItemValue()/totalValue*100)+"%";
				itemTypeText = itemTypeText+"("+itemPercentText+")";
				float textLen = this.textPaint.measureText(itemTypeText);
				float textStartX = lineStopX + mTextPadding;
				float textStartY = lineStopY - smallMargin;
				canvas.drawText(itemTypeText, textStartX, textStartY, textPaint);
				float textLineStopX = textStartX + textLen;
				canvas.drawLine(lineStopX, lineStopY, textLineStopX, lineStopY, linePaint);
				
				start -= pieItem.degree;
			}
		}
	}
	
	/**
	 * Sets the text height, centre and radius from the current view size. The radius is 40% of
	 * half the width, halved as an int first, so width 1001 gives 500 * 0.4 = 200 px; the oval is
	 * the square of that radius around the centre.
	 */
	private void initEnvironment() {
		String itemTypeText = mPieItems.get(0).itemType;
		String itemPercentText = "99.9%";
		itemTypeText = itemTypeText+"("+itemPercentText+")";
		float maxTextSize =  this.textPaint.measureText(itemTypeText);
		Rect bounds = new Rect();
		// Bounds of the first character only (end index 1) give the height used for the label
		// slots.
		this.textPaint.getTextBounds("测试字体宽度", 0, 1, bounds);
		textHeight = bounds.height();
		
		pieCenterX = (getWidth())/2;
		pieCenterY = (getHeight())/2;
		int rect = super.getWidth();
		pieRadius = (int)(rect - 2f*(mTextPadding+maxTextSize+smallMargin))/2;
		pieRadius = (int)(super.getWidth()/2 * 0.4);
		pieOval = new RectF();
		pieOval.left = pieCenterX - pieRadius;
		pieOval.top = pieCenterY - pieRadius;
		pieOval.right = pieCenterX + pieRadius;
		pieOval.bottom = pieCenterY + pieRadius;
	}
	
	
	private void init(Context context) {
		smallMargin = DensityUtil.dip2px(context, 5);
		mTextPadding = DensityUtil.dip2px(context, 5);
		pieOval = new RectF();
		pieOval.left = pieCenterX - pieRadius;
		pieOval.top = pieCenterY - pieRadius;
		pieOval.right = pieCenterX + pieRadius;
		pieOval.bottom = pieCenterY + pieRadius;
		
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.rgb(115, 115, 115));
		textPaint.setTextSize(DensityUtil.dip2px(context, 14));
		
		piePaint = new Paint();
		piePaint.setAntiAlias(true);
		piePaint.setStyle(Paint.Style.FILL);
		
		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setStrokeWidth(DensityUtil.dip2px(context, 1));
	}

	/**
	 * Sorts the given list in place, descending by value, then builds mPieItems by taking from
	 * both ends in turn so big and small slices are neighbours. Items are kept by reference and
	 * their degree and color fields are overwritten. A null or empty list leaves mPieItems empty,
	 * so onDraw draws nothing.
	 */
	public void setPieItems(List<PieItemBean> pieItems) {
		
		totalValue = 0.0f;
		int itemSize = 0;
		if(pieItems != null){
			itemSize = pieItems.size();
			if(itemSize>0){
				Collections.sort(pieItems, new ComparatorByValue());
			}
		}
		
		boolean isOdd = false;
		if(itemSize%2!=0){
			isOdd = true;
		}else{
			isOdd = false;
		}
		// Example: values 50, 30, 20, 10, 5 give dataDealSize 2; the pairs add 50, 5, 30, 10, the
		// odd middle 20 is appended, and the total is 115.
		int dataDealSize = itemSize/2;
		//对数组进行统计大的和小的交叉排列
		mPieItems = new ArrayList<PieItemBean>();
		for(int i=0; i<dataDealSize; i++){
			mPieItems.add(pieItems.get(i));
			mPieItems.add(pieItems.get(itemSize-1-i));
			totalValue += pieItems.get(i).getItemValue();
			totalValue += pieItems.get(itemSize-1-i).getItemValue();
		}
		if(isOdd){
			mPieItems.add(pieItems.get(dataDealSize));
			totalValue += pieItems.get(dataDealSize).getItemValue();
		}
		
		one = new SpaceAreaInfo();
		two = new SpaceAreaInfo();
		three = new SpaceAreaInfo();
		four = new SpaceAreaInfo();
		
		float totalDegree = 0;
		for(int i=0; i<mPieItems.size(); i++)
		{
			PieItemBean pieItem = mPieItems.get(i);
			// Sweep proportional to value; 50 of 115 gives about 156.5 degrees.
			pieItem.degree = pieItem.itemValue/totalValue*360;
			pieItem.color = mPieColors[i%mPieColors.length];

			// The quarter is chosen by the slice's mid-angle: the 50 slice has mid 78.3 and goes
			// to quarter 0, and the next slice (5, 15.7 degrees) has mid 164.3 and goes to quarter
			// 1. endDegree ends up as the end angle of the last slice filed in each quarter.
			switch(getSpareArea(pieItem.degree/2+totalDegree))
			{
			case 0:
				one.mListPieItems.add(pieItem);
				one.endDegree = pieItem.degree+totalDegree;
				break;
			case 1:
				two.mListPieItems.add(pieItem);
				two.endDegree = pieItem.degree+totalDegree ;
				break;
			case 2:
				three.mListPieItems.add(pieItem);
				three.endDegree = pieItem.degree+totalDegree;
				break;
			case 3:
				four.mListPieItems.add(pieItem);
				four.endDegree = pieItem.degree+totalDegree;
				break;
			} 

			totalDegree += pieItem.degree;
		}
		
		one.beginDegree = 0;
		two.beginDegree = one.endDegree;
		// An endDegree of 0 marks an empty quarter; three and four then fall back to the end of
		// the quarter two positions earlier.
		three.beginDegree = two.endDegree==0?one.endDegree:two.endDegree;
		four.beginDegree = three.endDegree==0?two.endDegree:three.endDegree;
		
		// Schedules onDraw with the new slices.
		invalidate();
	}
	/**
	 * 1>0,2>90,3>180,4>270
	 * @param radius angle in degrees
	 * @return quarter index 0..3
	 */
	private int getSpareArea(float radius) {
		// Reduces the angle below 360, then integer division by 90 gives 0 to 3 for non-negative
		// input; 164.3 gives 1 and exactly 360 wraps to 0.
		radius %=360;
		
		return (int)(radius/90);
	}
	
	class ComparatorByValue implements Comparator<PieItemBean>{

		@Override
		public int compare(PieItemBean lhs, PieItemBean rhs) {
			// Descending by itemValue; equal values return 0.
			return lhs.itemValue>rhs.itemValue?-1:(lhs.itemValue<rhs.itemValue?1:0);
		}
		
	}
	class ComparatorByTypeSize implements Comparator<PieItemBean>{

		@Override
		public int compare(PieItemBean lhs, PieItemBean rhs) {
			int hlsLen = lhs.itemType.length();
			int rhsLen = rhs.itemType.length();
			
			return hlsLen>rhsLen?-1:1;
		}
		
	}
	
}
