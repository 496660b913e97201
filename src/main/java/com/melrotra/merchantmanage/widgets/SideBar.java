/*
 * Draws the fixed column of 27 index labels from LETTERS, top to bottom. Each label gets an equal
 * share of the view's height. The text size comes from the smaller of that share and the view's
 * width, so the labels fit whichever is tighter. The view draws only; it handles no touches
 * itself.
 */
package com.melrotra.merchantmanage.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 成员列表右侧的字母索引栏（A-Z、#）
 */
public class SideBar extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint();

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Each label gets an equal slot: a 540 px tall bar gives 540 / 27 = 20 px per letter.
        float singleHeight = (float) height / LETTERS.length;
        paint.setAntiAlias(true);
        paint.setColor(Color.rgb(33, 65, 98));
        // 80 % of the smaller side keeps a glyph inside its slot. With 20 px slots and a 30 px
        // wide bar the size is 16 px.
        paint.setTextSize(Math.min(singleHeight, width) * 0.8f);
        for (int i = 0; i < LETTERS.length; i++) {
            // The measured width is subtracted so each letter is centred horizontally, whatever
            // its width.
            float xPos = width / 2f - paint.measureText(LETTERS[i]) / 2f;
            // The baseline sits at the bottom of slot i. With 20 px slots "A" is at 20 and "#" at
            // 540, the view's bottom edge.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
        }
    }
}
