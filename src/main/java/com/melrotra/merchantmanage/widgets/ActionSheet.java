/*
 * Shows two kinds of bottom-anchored dialog: a three-option action sheet and a grid picker filled
 * from a caller-supplied adapter. Each kind is kept in its own static field. A call made while
 * that dialog is still showing returns the existing one instead of building a second. Tapping an
 * option first reports it to the caller and then dismisses the dialog. The dismiss listener clears
 * the field only if it still points at the dialog being dismissed.
 */
package com.melrotra.merchantmanage.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.merchantmanage.R;

public class ActionSheet {
    /**
     * The action sheet last built by showSheet, or null once its dismissal has been handled.
     */
    private static Dialog dlg;
    /**
     * The grid dialog last built by showDialogGridView, or null once its dismissal has been
     * handled.
     */
    private static Dialog dlgGridview;

    private ActionSheet() {
    }
    /**
     * LOOKIMAGE and DELETEIMAGE equal the indices reported for the tv_find (0) and tv_content (1)
     * taps.
     */
    public final static int LOOKIMAGE = 0;
    public final static int DELETEIMAGE = 1;
    /**
     * whichButton is 0 for tv_find, 1 for tv_content and 2 for tv_cancel.
     */
    public interface OnActionSheetSelected {
        void onClick(int whichButton);
    }

    public static Dialog showSheet(Context context, final OnActionSheetSelected actionSheetSelected, DialogInterface.OnDismissListener cancelListener) {
        // A dialog is built only when none exists or the stored one is no longer showing, so
        // repeated taps cannot stack sheets.
        if (dlg == null || !dlg.isShowing()) {
            dlg = new Dialog(context, R.style.MyDialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.actionsheet, null);
            // A minimum width far beyond any screen makes the layout take the full width the
            // dialog window gives it.
            layout.setMinimumWidth(10000);
            TextView mContent = (TextView) layout.findViewById(R.id.tv_content);
            TextView mCancel = (TextView) layout.findViewById(R.id.tv_cancel);
            TextView mFind = (TextView) layout.findViewById(R.id.tv_find);

            mFind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs before dismiss, so the caller's selection handling happens
                    // before the dismiss listener and cancelListener fire.
                    actionSheetSelected.onClick(0);
                    dlg.dismiss();
                }
            });
            mContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionSheetSelected.onClick(1);
                    dlg.dismiss();
                }
            });
            mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel is reported as 2 and closes the sheet the same way as the other
                    // options.
                    actionSheetSelected.onClick(2);
                    dlg.dismiss();
                }
            });
            Window w = dlg.getWindow();
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.x = 0;
            final int cMakeBottom = -1000;
            lp.y = cMakeBottom;
            lp.gravity = Gravity.BOTTOM;
            // Pushes the edited gravity and offsets back into the dialog's window.
            dlg.onWindowAttributesChanged(lp);
            // The back key can close the sheet, but a touch outside it cannot.
            dlg.setCanceledOnTouchOutside(false);
            dlg.setCancelable(true);
            dlg.getWindow().setWindowAnimations(R.style.mystyledialoganim);//设置动画
            dlg.setContentView(layout);
            // Captured so that a late dismissal of an older sheet cannot null out a newer sheet
            // already stored in dlg.
            final Dialog shownSheet = dlg;
            final DialogInterface.OnDismissListener dismissListener = cancelListener;
            dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (dlg == shownSheet) {
                        dlg = null;
                    }
                    // cancelListener is optional; the dismissal still clears dlg without it.
                    if (dismissListener != null) {
                        dismissListener.onDismiss(dialog);
                    }
                }
            });
            dlg.show();
            return dlg;
        }else{
            // The sheet already on screen is returned, and the new context and callbacks are
            // ignored.
            return dlg;
        }

    }

    /*
    底部弹出的GridView对话框
     */
    public static Dialog showDialogGridView(Context context,BaseAdapter adapter,final AdapterView.OnItemClickListener listener){
        // Same single-instance guard as showSheet, applied to the grid dialog.
        if (dlgGridview == null || !dlgGridview.isShowing()) {
            dlgGridview = new Dialog(context, R.style.style_province_dialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.widget_gridview, null);
            layout.setMinimumWidth(10000);
            GridView gv_province = (GridView) layout.findViewById(R.id.gv_sets);
            gv_province.setAdapter(adapter);
            gv_province.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A null listener is allowed; the tap then only dismisses the grid.
                    if(listener != null){
                        listener.onItemClick(parent,view,position,id);
                    }
                    dlgGridview.dismiss();
                }
            });
            Window w = dlgGridview.getWindow();
            WindowManager.LayoutParams lp = w.getAttributes();
            // Asks for a window wider than any screen so the grid spans the full width.
            lp.width = 10000;
            lp.x = 0;
            final int cMakeBottom = -1000;
            lp.y = cMakeBottom;
            lp.gravity = Gravity.BOTTOM;
            dlgGridview.onWindowAttributesChanged(lp);
            dlgGridview.setCanceledOnTouchOutside(false);
            dlgGridview.setCancelable(true);
            dlgGridview.getWindow().setWindowAnimations(R.style.mystyledialoganim);//设置动画
            dlgGridview.setContentView(layout);
            final Dialog shownGrid = dlgGridview;
            // Unlike showSheet, this dismissal only clears the field and does not notify the
            // caller.
            dlgGridview.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (dlgGridview == shownGrid) {
                        dlgGridview = null;
                    }
                }
            });
            dlgGridview.show();
            return dlgGridview;
        }else{
            // The grid already showing is returned, and the new adapter and listener are not
            // applied.
            return dlgGridview;
        }

    }
}
