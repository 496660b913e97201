/*
 * A ViewPager subclass for paging full-size images that adds nothing to its erp-package base and
 * only forwards the two standard View constructors.
 */
package com.melrotra.merchantmanage.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 查看大图的 ViewPager，与 ERP 的 com.melrotra.erp.view.HackyViewPager 相同
 */
public class HackyViewPager extends com.melrotra.erp.view.HackyViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
