/*
 * Dialog that shows a given text with a close icon, without dimming the screen behind it. The
 * close icon dismisses it, and show toggles: called while already showing, it dismisses instead.
 */
package com.melrotra.erp.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class RejectDialog extends Dialog implements View.OnClickListener{

    private ImageView iv_close;

    private TextView tv_reject;

    private String reject = "";

    public RejectDialog(Context context, String reject) {
        super(context, R.style.MyListDialog);
        this.reject = reject;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_reject);

        iv_close = (ImageView) findViewById(R.id.iv_close);

        tv_reject = (TextView) findViewById(R.id.tv_reject);

        // The text is applied in onCreate, so it is the string passed to the constructor.
        tv_reject.setText(reject);

        iv_close.setOnClickListener(this);

        // 背景不变暗
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void show() {
        // Calling show twice therefore closes the dialog rather than showing it again.
        if(!isShowing()) {
            super.show();
        }else{
            dismiss();
        }
    }
}
