/*
 * Wraps the ERP zoomable image view so that its touch gestures stay off until enable() is called.
 * Until then every touch is refused and never reaches the parent's zoom handling.
 */
package com.melrotra.merchantmanage.widgets.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可缩放的图片，缩放由 ERP 的 com.melrotra.erp.view.photo.PhotoView 完成；调用 enable() 后才响应缩放、拖动手势
 */
public class PhotoView extends com.melrotra.erp.view.photo.PhotoView {
    /**
     * Starts false, and nothing shown here sets it back after enable().
     */
    private boolean isEnable;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开启缩放、拖动
     */
    public void enable() {
        isEnable = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Short-circuit: while disabled, super.onTouchEvent is not called at all and false is
        // returned.
        return isEnable && super.onTouchEvent(event);
    }
}
