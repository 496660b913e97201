/*
 * Loading dialog with one text line, managed through a single static instance shared across the
 * app. showDlg, hideDlg and destroyDlg take the caller's Context and act on the instance only when
 * that Context matches the one it was built with, compared by hashCode. A null or empty message
 * shows the R.string.loading text instead.
 */
package com.melrotra.merchantmanage.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.utils.HyUtil;

public class LoadingDialog extends BaseDialog {
    private static LoadingDialog instance;

    private TextView txtMsg;
    private String msg;
    private Context context;

    public LoadingDialog(Context context) {
        this(context, null);
    }

    public LoadingDialog(Context context, String msg) {
        super(context);
        this.msg = msg;
        this.context = context;
    }

    public Context getCurContext() {
        return context;
    }

    public void setMsg(String msg) {
        this.msg = msg;
        txtMsg.setText(!HyUtil.isNoEmpty(msg) ? this.getContext().getResources().getString(R.string.loading) : msg);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dlg_loading;
    }

    @Override
    protected void initWindow() {
        windowDeploy(-1.0F, -1.0F, Gravity.CENTER);
    }

    @Override
    protected void initView() {
        txtMsg = (TextView) getView(R.id.loading_txtMsg);
    }

    @Override
    protected void initData() {
        txtMsg.setText(HyUtil.isNoEmpty(msg) ? msg : this.getContext().getResources().getString(R.string.loading));
    }

    @Override
    protected void onViewClick(View v) {
    }

    public static void showDlg(Context context) {
        showDlg(context, null);
    }

    public static void showDlg(Context context, String msg) {
        // The same context reuses and retitles the current dialog. A different context dismisses
        // the old dialog if it is showing, then builds a new one.
        if (instance != null && instance.getCurContext().hashCode() == context.hashCode())
            instance.setMsg(msg);
        else {
            if (instance != null && instance.isShowing())
                instance.dismiss();
            // The new dialog remembers this Context, and later hide and destroy calls are matched
            // against it.
            instance = new LoadingDialog(context, msg);
        }

        // This runs after both branches, so a repeated call from the same screen only changes the
        // text and never re-shows a dialog that is already open.
        if (!instance.isShowing())
            instance.show();
    }

    /**
     * Hides the dialog but keeps the instance, so a later showDlg from the same Context reuses it;
     * a call with a different Context does nothing.
     */
    public static void hideDlg(Context context) {
        if (instance != null && instance.getCurContext().hashCode() == context.hashCode() && instance.isShowing())
            instance.dismiss();
    }

    /**
     * Cancels the dialog if it is showing and clears the static reference, so the static field no
     * longer holds that Context and the next showDlg builds a fresh dialog.
     */
    public static void destroyDlg(Context context) {
        if (instance != null && instance.getCurContext().hashCode() == context.hashCode()) {
            if (instance.isShowing())
                instance.cancel();
            instance = null;
        }
    }
}
