/*
 * A HorizontalScrollView that relays every scroll position change to registered listeners after
 * its own handling, so other views can scroll in step with it. Listeners can be added but never
 * removed, and they are called in registration order.
 */
package com.melrotra.merchantmanage.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向滚动时通知监听者，用于表头与各行同步横向滚动
 */
public class MyHScrollView extends HorizontalScrollView {
    private final List<OnScrollChangedListener> mListeners = new ArrayList<OnScrollChangedListener>();

    public MyHScrollView(Context context) {
        super(context);
    }

    public MyHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass handling runs before any listener is told.
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollChangedListener listener : mListeners) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void AddOnScrollChangedListener(OnScrollChangedListener listener) {
        mListeners.add(listener);
    }

    /**
     * l and t are the new horizontal and vertical scroll offsets, and oldl and oldt are the
     * previous ones.
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
