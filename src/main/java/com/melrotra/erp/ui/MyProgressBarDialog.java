/*
 * A dialog whose content is built in code as a horizontal row: a spinning progress bar followed by
 * a text view, and setMessage changes only that text.
 */
package com.melrotra.erp.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 带转圈进度条和提示文字的对话框（后台上传本地数据时显示）
 */
public class MyProgressBarDialog extends Dialog {

	private TextView tvMessage;

	public MyProgressBarDialog(Context context) {
		// Without an explicit theme the dialog uses R.style.MyListDialog.
		this(context, R.style.MyListDialog);
	}

	public MyProgressBarDialog(Context context, int theme) {
		super(context, theme);
		// 控件在构造时创建，show 之前也可以 setMessage
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setPadding(padding, padding, padding, padding);
		layout.addView(new ProgressBar(context));
		tvMessage = new TextView(context);
		tvMessage.setPadding(padding, 0, 0, 0);
		layout.addView(tvMessage);
		setContentView(layout);
	}

	/**
	 * 设置提示文字
	 */
	public void setMessage(String message) {
		tvMessage.setText(message);
	}
}
