/*
 * Shows a full-screen dialog that collects a rejection reason and passes the typed text to an
 * IGetReject callback when confirm is tapped. Tapping the return area closes it. The agree and
 * disagree areas of the layout are made invisible, so they keep their space but show nothing.
 */
package com.melrotra.erp.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.chart.DensityUtil;

public class BigRejectDialog extends Dialog implements View.OnClickListener {

	private Button btn_confrim;
	private Context context;
	private EditText et_return_plan_note;
	private LinearLayout layout_return;
	private IGetReject reject;

	public BigRejectDialog(Context context) {
		super(context, R.style.MyListDialog);
		this.context = context;
		// The context is cast to Activity here and again in onCreate, so only an Activity may be
		// passed.
		setOwnerActivity((Activity) context);
	}

	public void setReject(IGetReject reject) {
		this.reject = reject;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_big_rejecut);
		// A touch outside the dialog does not close it.
		setCanceledOnTouchOutside(false);
		btn_confrim = (Button) findViewById(R.id.btn_confrim);
		((TextView) findViewById(R.id.tv_title)).setText("驳回原因");
		et_return_plan_note = (EditText) findViewById(R.id.et_return_plan_note);
		layout_return = (LinearLayout) findViewById(R.id.layout_return);
		findViewById(R.id.layout_agree).setVisibility(View.INVISIBLE);
		findViewById(R.id.layout_disagree).setVisibility(View.INVISIBLE);
		layout_return.setOnClickListener(this);
		btn_confrim.setOnClickListener(this);
		WindowManager m = getWindow().getWindowManager();
		Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
		WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
		// The window takes the full display width and the display height minus the status bar,
		// with no dimming behind it.
		p.width = d.getWidth();
		p.height = d.getHeight() - DensityUtil.getStatusHeight((Activity)context); // 高度为屏幕高度减去状态栏高度
		p.dimAmount = 0.0f;
		p.alpha = 1.0f;
		getWindow().setAttributes(p);
		getWindow().setLayout(p.width, p.height);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_return:
			dismiss();
			break;
		case R.id.btn_confrim:
			String str = et_return_plan_note.getText().toString();
			// The text reaches the callback only when a callback is set and HyUtil.isNoEmpty
			// accepts it; otherwise an error toast asks for a reason. Confirm does not dismiss the
			// dialog, so it stays open after the callback runs.
			if (reject != null && HyUtil.isNoEmpty(str))
				reject.getString(str);
			else {
				PromptManager.showErrorToast(context, "亲,请填写驳回原因");
			}
			break;
		default:
			break;
		}
	}

	public interface IGetReject {
		void getString(String reject);
	}
}
