/*
 * Draws a horizontally scrollable line chart: horizontal grid lines, a gradient-filled area under
 * a polyline through the points, a dot per point, X labels under the baseline, and Y-axis values
 * over a background strip on the left. setBarItems must run first. It places each item's x from
 * spacing and label widths, rounds the maximum up to a round top value, derives the value per grid
 * step, and starts an animation. Each animation frame ramps anminValues from zero toward each
 * item's value and redraws, and onDraw converts those values to pixel heights. A horizontal drag
 * changes move, which shifts everything positioned from item x and the grid lines.
 */
package com.melrotra.merchantmanage.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.melrotra.merchantmanage.bean.BarLineItem;
import com.melrotra.merchantmanage.utils.DensityUtil;
import com.melrotra.merchantmanage.utils.Utility;

import java.util.List;

public class LineView extends View {

    /**
     * View size in pixels, taken from onSizeChanged and used by every drawing step.
     */
    private int w,h;
    /**
     * Number of grid intervals, so six horizontal lines and six Y values are drawn (i from 0 to
     * 5).
     */
    private int verticalNum = 5;
    /**
     * paddingLeft starts at 70 but setBarItems replaces it with the width of the widest Y value
     * plus 16.
     */
    private int paddingTop = 10,paddingLeft = 70,paddingRight = 0,paddingBottom = DensityUtil.dip2px(getContext(),30);
    private Paint lpaint,yPaintLine,columnarPaint,textPaint;
    private List<BarLineItem> barLineItems;
    /**
     * Pixel height of one grid interval, recomputed on every draw.
     */
    private int unitY;
    private int untiValue;//每个值Y的单位
    /**
     * Total content width: spacing gaps plus every label width. Scrolling is only enabled when it
     * exceeds the view width.
     */
    private int factW;//视野宽度
    private float lastPointX;
    /**
     * Horizontal scroll offset in pixels, subtracted from every x that should scroll, and kept
     * between 0 and the limit set in onTouchEvent.
     */
    private int move;
    /**
     * Animated values per item, allocated in setBarItems and filled by HistogramAnimation;
     * canvasLine reads them instead of the raw item values.
     */
    private int[] anminValues; //展示动画的值
    private  int width;
    private  float diffX = 0;
    private int bgColor = Color.parseColor("#ffffff");
    private int spacing = DensityUtil.dip2px(getContext(),16);//间隔
    /**
     * Position of the last ACTION_DOWN, used to decide whether a move is mostly horizontal.
     */
    private int dx,dy;
    /**
     * After setBarItems this holds the rounded-up top of the Y axis, not the raw data maximum.
     */
    private int maxValue;


    private int[] colors = new int[]{ Color.parseColor("#000000")};

    public LineView(Context context) {
        super(context);
        init();
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * textPaint is used both for the X labels and to fill the point dots.
     */
    public void init(){
        yPaintLine = new Paint();
        yPaintLine.setAntiAlias(true);
        yPaintLine.setColor(Color.parseColor("#404040"));
        yPaintLine.setStrokeWidth(0.5f);

        lpaint = new Paint();
        lpaint.setAntiAlias(true);
        lpaint.setColor(Color.parseColor("#bfbfbf"));

        columnarPaint = new Paint();
        columnarPaint.setAntiAlias(true);
        columnarPaint.setColor(Color.BLUE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#404040"));

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.w = w;
        this.h = h;
    }

    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // The grid is drawn across the full content width when it is wider than the view, so lines
        // continue as the chart scrolls.
        width = w< factW ? factW : w;//当X轴超出屏幕更具factW设置宽度
        int yh = h-paddingTop- paddingBottom;
        // Example: h = 400 with paddingTop 10 and paddingBottom 90 gives yh = 300, so unitY = 300
        // / 5 - 10 = 50 px per interval.
        unitY = yh/verticalNum -10;//每个值Y的单位

        // Order matters: data is drawn after the grid, then shadow paints over the left strip,
        // hiding scrolled content behind the axis, and only then are the Y values and axis drawn
        // on top.
        canvasX(canvas);
        canvasData(canvas);
        shadow(canvas);
        canvasYandValues(canvas);//画Y轴和Y轴值，和遮住Y轴值来的图
    }
    //画X轴的线
    private void canvasX(Canvas canvas){
        for (int i = 0;i<=verticalNum;i++){
            int upY = i*unitY;
            // Each line starts at paddingLeft - move, so the grid scrolls with the data.
            canvas.drawLine(-move +paddingLeft,h- paddingBottom - upY,width -move +paddingLeft,
                    h- paddingBottom - upY,lpaint);

        }
    }

    //画Y轴的线和Y轴值
    private void canvasYandValues(Canvas canvas){

        int strwid;
        int strhei;
        for (int i = 0;i<=verticalNum;i++){
            int  value = untiValue*i;
            Rect rect = new Rect();
            yPaintLine.setTextSize(DensityUtil.sp2px(getContext(), 14));
            yPaintLine.getTextBounds(String.valueOf(value), 0, String.valueOf(value).length(), rect);
            strwid = rect.width();
            strhei = rect.height();
            int upY = i*unitY;
            // Values are right-aligned 5 px left of the axis and vertically centred on their grid
            // line. They ignore move, so they stay fixed while the data scrolls.
            canvas.drawText(value+"",paddingLeft-strwid-5,h-upY+strhei/2 - paddingBottom,yPaintLine);
        }
        //画Y轴的线
        lpaint.setColor(Color.parseColor("#bfbfbf"));
        // shadow leaves lpaint set to the background color, so the reset above is needed before
        // drawing the axis and before the next frame's grid lines.
        canvas.drawLine(paddingLeft,paddingTop,paddingLeft,h- paddingBottom,lpaint);
    }

    private void canvasData(Canvas canvas){
        // Without items, anminValues may not exist yet, so data drawing is skipped.
        if(barLineItems == null || barLineItems.size() == 0){
            return;
        }



        canvasLine(canvas);

    }

    private void canvasPoint(){

    }

    private void canvasLine(Canvas canvas){
        int bh = h- paddingBottom;
        Rect rectText = new Rect();
        textPaint.setTextSize(DensityUtil.sp2px(getContext(), 14));
        Path path = new Path();
        Path path2 = new Path();

        for(int i = 0;i < barLineItems.size(); i++){
            BarLineItem barLineItem = barLineItems.get(i);
            String name = barLineItem.getTitle();
            textPaint.getTextBounds(name , 0, name.length(), rectText);
            int strwid = rectText.width();
            int strhei = rectText.height();
            // The product and division are done in int before the float conversion, so the height
            // is truncated. For example, unitY 50, value 300 and untiValue 100 give 15000 / 100 =
            // 150 px.
            float value = unitY*anminValues[i]/untiValue;
            int y = (int) (h-value- paddingBottom);
            // Adding half the label width centres the point over its label, which starts at the
            // item's x.
            int x = barLineItem.getX() -move+ strwid /2;

            // path is the visible polyline. path2 starts on the baseline, climbs to the first
            // point, follows the same points and drops back to the baseline at the last point,
            // enclosing the area that gets the gradient fill.
            if(i == 0){
                path.moveTo(x , y);
                path2.moveTo(x , bh);
                path2.lineTo(x , y);

            }else{
                path.lineTo(x , y);
                path2.lineTo(x , y);

            }

            if(i == barLineItems.size() - 1){
                path2.lineTo(x , bh);
            }

            // Dot of radius 5 at each point.
            canvas.drawCircle(x , y , 5 , textPaint);
            // The label sits strhei + 7 px below the baseline, left-aligned at the item's scrolled
            // x.
            canvas.drawText(name , barLineItem.getX()-move , bh+strhei+7 , textPaint);

        }

        //渲染
        int shader_colors[] = {Color.argb(100, 0, 255, 255) , Color.argb(45, 0, 255, 255),
                Color.argb(10, 0, 255, 255)};
        // The vertical gradient spans the view height, fading from alpha 100 at the top to 10 at
        // the bottom, and CLAMP holds the end colors beyond that range.
        Shader mShader = new LinearGradient(0 , 0 , 0 , getHeight(), shader_colors, null, Shader.TileMode.CLAMP);
        Paint x_coordPaint = new Paint();
        x_coordPaint.setAntiAlias(true);
        x_coordPaint.setShader(mShader);
        x_coordPaint.setStyle(Paint.Style.FILL);
        x_coordPaint.setStrokeWidth(2);
        canvas.drawPath(path2 , x_coordPaint);

        Paint x_coordPaint1 = new Paint();
        x_coordPaint1.setAntiAlias(true);
        x_coordPaint1.setStyle(Paint.Style.STROKE);
        x_coordPaint1.setStrokeWidth(2);
        // The line uses the strongest gradient color, so it matches the top of the fill.
        x_coordPaint1.setColor(shader_colors[0]);
        canvas.drawPath(path, x_coordPaint1);
    }

    /**
     * Curved variant of canvasLine. Each segment is a cubic whose two control points sit at the
     * horizontal midpoint, at the start and end heights, so the curve leaves and enters every
     * point horizontally.
     */
    private void canvasBser(Canvas canvas){
        Point startp = new Point();
        Point endp = new Point();
        Point p3,p4;
        Rect rectText = new Rect();
        Path path = new Path();
        Path path2 = new Path();


        int bh = h- paddingBottom;
        textPaint.setTextSize(DensityUtil.sp2px(getContext(), 14));

        for (int i = 0;i<barLineItems.size();i++){

            BarLineItem barLineItem = barLineItems.get(i);
            String name = barLineItem.getTitle();

            textPaint.getTextBounds(name,0,name.length(),rectText);
            int strwid = rectText.width();
            int strhei = rectText.height();
            // Segments are built only up to the second-to-last item, since each segment reaches
            // forward to i + 1. Labels are still drawn for every item.
            if(i<barLineItems.size()-1){
                float value = unitY*anminValues[i]/untiValue;//值
                int y = (int) (h-value- paddingBottom);
                //下一组数据
                BarLineItem barLineItem1 = barLineItems.get(i+1);
                float value1 = unitY*anminValues[i+1]/untiValue;//值
                int y1 = (int) (h-value1- paddingBottom);

                startp.set(barLineItem.getX()-move+strwid /2,y);
                endp.set(barLineItem1.getX()-move+strwid /2,y1);
                //求出中间点
                int wt = (startp.x+endp.x)/2;
                p3 = new Point();
                p4 = new Point();
                p3.y = startp.y;
                p3.x = wt;
                p4.y = endp.y;
                p4.x = wt;

                if(i == 0){
                    path.moveTo(startp.x,startp.y);

                    path2.moveTo(startp.x,bh);
                    path2.lineTo(startp.x,startp.y);
                }

                path.cubicTo(p3.x, p3.y, p4.x, p4.y, endp.x, endp.y);
                path2.cubicTo(p3.x, p3.y, p4.x, p4.y, endp.x, endp.y);

                // After the last segment, the fill path drops to the baseline to close the area.
                if(i == barLineItems.size() -2){
                    path2.lineTo(endp.x,bh);
                }
            }
            canvas.drawText(name,barLineItem.getX()-move,bh+strhei+7,textPaint);

        }
        //渲染
        int shader_colors[] = {Color.argb(100, 0, 255, 255) , Color.argb(45, 0, 255, 255),
                Color.argb(10, 0, 255, 255)};
        Shader mShader = new LinearGradient(0, 0, 0, getHeight(),shader_colors,null, Shader.TileMode.CLAMP);
        Paint x_coordPaint = new Paint();
        x_coordPaint.setShader(mShader);
        x_coordPaint.setAntiAlias(true);
        x_coordPaint.setStyle(Paint.Style.FILL);
        x_coordPaint.setStrokeWidth(2);
        x_coordPaint.setColor(Color.RED);
        canvas.drawPath(path2,x_coordPaint);

        Paint x_coordPaint1 = new Paint();
        x_coordPaint1.setAntiAlias(true);
        x_coordPaint1.setStyle(Paint.Style.STROKE);
        x_coordPaint1.setStrokeWidth(2);
        x_coordPaint1.setColor(Color.RED);
        canvas.drawPath(path,x_coordPaint1);
    }


    private void shadow(Canvas canvas){
        Rect rect = new Rect();
        lpaint.setColor(bgColor);
        lpaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        // Covers everything left of the axis, full height, with the background color, so points
        // and labels scrolled past the axis are hidden.
        rect.set(0,0,paddingLeft,h);
        canvas.drawRect(rect,lpaint);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean flag = true;

        switch (ev.getAction()){
            // There is no break after ACTION_DOWN: it records the start point and then falls
            // through, so it is dispatched normally.
            case MotionEvent.ACTION_DOWN:
                dx = (int) ev.getX();
                dy = (int) ev.getY();
            default:

                flag = super.dispatchTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                // Example: a down at (100,100) and a move to (130,110) is horizontal (30 > 10), so
                // the parent is stopped from intercepting and the chart receives the move. Mostly
                // vertical moves release the parent and are not dispatched to this view.
                if(Math.abs(x-dx)>Math.abs(y - dy)){
                    getParent().requestDisallowInterceptTouchEvent(true);
                    flag = super.dispatchTouchEvent(ev);
                }else{
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }

        return flag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dragging only scrolls when the content is wider than the view.
        if(w<factW){
            int type = event.getAction();
            switch(type){
                case MotionEvent.ACTION_DOWN:
                    lastPointX = event.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE:

                    float x = event.getRawX();

                    // A finger moving left makes diffX positive and increases move, shifting
                    // content left.
                    diffX = lastPointX - x;
                    move = (int)(move+diffX);
                    lastPointX = x;
                    if(move<=0){
                        move = 0;
                    }else if(move>=factW-(w- paddingLeft)-paddingRight){
                        move = factW-(w- paddingLeft)-paddingRight;
                    }
                    invalidate();
                    break;
                default:
                    break;
            }
        }
        // Always consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }


    public void setSpacing(int spacing){
        this.spacing = spacing;
    }

    public void setBarItems(List<BarLineItem> barItems){
        this.barLineItems = barItems;
        maxValue = 0;


        yPaintLine.setTextSize(DensityUtil.sp2px(getContext(), 14));
        Rect rect = new Rect();

        // Starts with one gap per item plus a trailing gap. Each label width is added in the loop.
        factW = spacing*(barLineItems.size()+1)+paddingRight;
        int temp = 0;

        for(int i = 0; i < barLineItems.size(); i++){
            BarLineItem barLineItem = barLineItems.get(i);
            yPaintLine.getTextBounds(String.valueOf(barLineItem.getTitle()), 0,
                    String.valueOf(barLineItem.getTitle()).length(), rect);

            // x is the gaps so far plus the widths of earlier labels. With spacing 48, paddingLeft
            // 70 and label widths 40 and 50, the items land at 118 and 206.
            int x = spacing*(i+1)+temp+ paddingLeft;
            barLineItem.setX(x);

            temp = temp + rect.width();
            factW = factW+ rect.width();

            // Values are truncated to int when finding the maximum.
            int value = (int) barLineItem.getValue();
            if(maxValue < value){
                maxValue = value;
            }
        }
        // getRange rounds maxValue up to a round top. max(1, …) keeps untiValue non-zero, because
        // canvasLine divides by it, which matters when every value is 0.
        getRange(maxValue,0);
        untiValue = Math.max(1, maxValue/verticalNum);

        lpaint.setTextSize(DensityUtil.sp2px(getContext(), 14));
        // The Y-axis margin is sized to the text of the largest label it will show, plus 16 px.
        lpaint.getTextBounds(String.valueOf(maxValue),0,String.valueOf(maxValue).length(),rect);
        int strwid =  rect.width()+16;
        paddingLeft = strwid;
        invalidate();//刷新view

        // A fresh zero array means the chart grows from the baseline each time new items are set.
        anminValues = new int[barLineItems.size()];//初始化动画及数组
        HistogramAnimation histogramAnimation = new HistogramAnimation();
        histogramAnimation.setDuration(2000);//动画默认执行时间，可以自己更改
        startAnimation(histogramAnimation);

    }

    /**
     * 根据最大值最小值求出等份Y轴最大值
     */
    private void getRange(float maxV, float minV) {
        // maxV is divided by 10^scale, rounded up to the next step by getRangeTop, then scaled
        // back. For example, with scale 2, 437 becomes 4.37, rounds up to 5, and gives 500.
        int scale = Utility.getScale(maxV);
        float tempMax = (float) (maxV / Math.pow(10,scale));
        float realMaxTemp = getRangeTop(tempMax);
        float realRange = (float) (realMaxTemp * Math.pow(10,scale));

        maxValue= (int) realRange;
    }

    private float getRangeTop( float value ){
        // Comparisons are strict, so a value exactly on a step moves to the next one: 2.0 returns
        // 3. Anything at 8 or above returns 10.
        if(value < 1.2){
            return (float) (1.2);
        }else if(value < 1.5){
            return (float) (1.5);
        }else if(value < 2){
            return (float) (2);
        }else if(value < 3){
            return (float) (3);
        }else if(value < 4){
            return (float) 4;
        }else if(value < 5){
            return (float) 5;
        }else if(value < 6){
            return (float) 6;
        }else if(value < 8){
            return (float) 8;
        }else{
            return (float) 10;
        }
    }

    /**
     * Drives the grow-in effect: each frame writes value × interpolatedTime into anminValues and
     * redraws. A value of 300 halfway through is 150.
     */
    private class HistogramAnimation extends Animation {

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            if(barLineItems == null ||barLineItems.size() == 0){
                return;
            }
            for (int i=0;i<barLineItems.size();i++){

                anminValues[i] = (int) (barLineItems.get(i).getValue()*interpolatedTime);
            }
            invalidate();
        }
    }
}
