/*
 * Wraps a Dialog built from the dialog_warn layout, which holds a message, a confirm button and a
 * cancel button. Both constructors inflate the view and create the dialog through onCreateView.
 * initUI must then be called before showDialog, because it sets the texts, wires the buttons and
 * attaches the content view. Each button calls the optional DialogClickListener and then dismisses
 * the dialog.
 */
package com.melrotra.erp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melrotra.erp.ui.R;

public class DialogMenu {

	private Context mContext;
	private TextView tv_context;
	private Button btn_cancel, btn_define;
	private Dialog loadingDialog;
	private View view;
	private LayoutInflater mInflater;
	
	private DialogClickListener mDialogClickListener;

	public DialogMenu(Context context) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(context);
    
		onCreateView();

	}
	
	/**
	 * Passing true hides the cancel button, leaving a single-button prompt.
	 */
	public DialogMenu(Context context,boolean flag) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(context);
    
		onCreateView();
		if (flag) {
			btn_cancel.setVisibility(View.GONE);
		}
	}

	/*
	 * initialize Data
	 */
	public void onCreateView() {
		// The view is inflated with no parent and is attached to the dialog only later, in initUI.
		view = mInflater.inflate(R.layout.dialog_warn, null);
		tv_context = (TextView) view.findViewById(R.id.tv_content);
		btn_define = (Button) view.findViewById(R.id.btn_define);
		btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
		loadingDialog = new Dialog(mContext, R.style.loading_dialog);
		
	}

	/*
	 * show Dialog
	 */
	public void showDialog() {
		loadingDialog.show();
	}
	
	// 控制按钮是否显示
	public void setBtnVisible(int btn_yes_visible, int btn_no_visible) {
		if (this.btn_define != null) {
			btn_define.setVisibility(btn_yes_visible);
		}
		if (this.btn_cancel != null) {
			btn_cancel.setVisibility(btn_no_visible);
		}
	}

	public void dismissDialog() {
		loadingDialog.dismiss();
	}

	/**
	 * Call this before showDialog, since the dialog has no content view until this method sets
	 * one.
	 */
	public void initUI(String msg, String tv_yes, String tv_no) {
		tv_context.setText(msg);
		btn_define.setText(tv_yes);
		btn_cancel.setText(tv_no);

		btn_define.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The listener is optional; the dialog is dismissed whether or not one is set.
				if (mDialogClickListener != null)
					mDialogClickListener.define();
				dismissDialog();
			}
		});
		btn_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mDialogClickListener != null)
					mDialogClickListener.cancel();
				dismissDialog();
			}
		});
		loadingDialog.setContentView(view);

	}
	
	public void setFlag(int flag) {
		// The argument is passed to Window.setType, so it must be a window type value.
		loadingDialog.getWindow().setType(flag);
	}

	/*
	 * set Dialog button OnClickListener
	 */
	public void setOnClickListener(DialogClickListener mDialogClickListener) {
		this.mDialogClickListener = mDialogClickListener;
	}

	public interface DialogClickListener {
		public void define();

		public void cancel();
	}

}
