/*
 * A LinearLayout wrapping one horizontal RadioGroup, whose buttons it creates with equal widths
 * and whose titles it sets in order. Call createView before setRadioButtonTitle and setAdapter,
 * because both act only on buttons that already exist.
 */
package com.melrotra.merchantmanage.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melrotra.merchantmanage.adapter.FragmentTabAdapter;

/**
 * 横向等分的选项卡：createView 建按钮，setRadioButtonTitle 设文字，setAdapter 后选中第一项
 */
public class MyRadioGroup extends LinearLayout {
    private RadioGroup mRadioGroup;

    public MyRadioGroup(Context context) {
        this(context, null);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The RadioGroup is this layout's only child and spans its full width.
        mRadioGroup = new RadioGroup(context);
        mRadioGroup.setOrientation(RadioGroup.HORIZONTAL);
        addView(mRadioGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 建 count 个等宽的选项按钮
     */
    public void createView(int count) {
        // Old buttons are cleared, so calling createView again replaces them instead of adding
        // more.
        mRadioGroup.removeAllViews();
        for (int i = 0; i < count; i++) {
            RadioButton button = new RadioButton(getContext());
            // Each button needs a distinct id for RadioGroup to keep only one checked;
            // generateViewId returns ids that do not clash with resource ids.
            button.setId(generateViewId());
            button.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 splits the row equally, e.g. four buttons each get a quarter.
            mRadioGroup.addView(button, new RadioGroup.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * 依次设置按钮文字
     */
    public void setRadioButtonTitle(String[] titles) {
        // The loop stops at the shorter of titles and buttons, so extra titles are ignored and
        // extra buttons keep their text.
        for (int i = 0; i < titles.length && i < mRadioGroup.getChildCount(); i++) {
            ((RadioButton) mRadioGroup.getChildAt(i)).setText(titles[i]);
        }
    }

    public RadioGroup getRadioGroup() {
        return mRadioGroup;
    }

    /**
     * 绑定选项卡适配器；适配器先显示第一个页面，这里相应选中第一个按钮
     */
    public void setAdapter(FragmentTabAdapter adapter) {
        // When there are no buttons, nothing is checked.
        if (mRadioGroup.getChildCount() > 0) {
            ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
        }
    }
}
