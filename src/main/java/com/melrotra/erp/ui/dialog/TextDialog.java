/*
 * Message dialog built on the ui.base BaseDialog, which takes its body from getContent. The title
 * is set at construction and the text later through setContentText.
 */
package com.melrotra.erp.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melrotra.erp.ui.R;

/**
 * 文本消息对话框
 * 
 * @file TextDialog.java
 * 
 */
public class TextDialog extends com.melrotra.erp.ui.base.BaseDialog {
	private TextView tv_content = null;

	public TextDialog(Context context, String title) {
		super(context);
		setTitleText(title);
	}

	@Override
	public View getContent(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.layout_textview, null);
		return view;
	}

	public void setContentText(String text) {
		// Looks up the TextView once and caches it for later calls.
		if (tv_content == null) {
			tv_content = (TextView) getContentView().findViewById(R.id.tv_textview);
		}
		tv_content.setText(text);
	}

}
