/*
 * Drop-down popup showing a MyListView with white one-pixel dividers. Callers supply the adapter
 * and the item click listener, and showPopupWindow toggles it open or closed under an anchor view.
 */
package com.melrotra.merchantmanage.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.widgets.MyListView;

public class SearchPopWindow extends PopupWindow{
    private MyListView listView;

    /**
     * This constructor creates no list view, so setAdapter and setOnItemClickListener need the
     * Context constructor.
     */
    public SearchPopWindow() {
    }

    public SearchPopWindow(Context context){
        super(context);
        listView = new MyListView(context);
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        listView.setDivider(dw);
        listView.setDividerHeight(1);
        setContentView(listView);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        // With a background drawable set, focus on, and the last setOutsideTouchable call leaving
        // outside touches enabled, a tap outside the popup or Back closes it.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.AnimTools);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemclick){
        listView.setOnItemClickListener(onItemclick);
    }

    public void setAdapter(BaseAdapter adapter){
        listView.setAdapter(adapter);
    }

    /**
     * A call while the popup is open dismisses it instead of reopening it, so one button can
     * toggle it.
     */
    public void showPopupWindow(View parent){
        if (!isShowing()) {
            showAsDropDown(parent, 0, 0);
        } else {
            dismiss();
        }
    }
}
