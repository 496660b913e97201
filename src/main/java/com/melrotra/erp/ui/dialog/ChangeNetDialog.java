/*
 * Shows a bottom-anchored dialog with five buttons, each mapped to one callback of
 * OnNetChangeLintener. Clicks arrive through the base class's onViewClick and are forwarded
 * together with the dialog itself.
 */
package com.melrotra.erp.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.melrotra.erp.ui.R;

public class ChangeNetDialog extends BaseDialog{
	/**
	 * May be null; every click branch checks it, so a null listener makes all five buttons do
	 * nothing.
	 */
	private OnNetChangeLintener lintener;
	
	public ChangeNetDialog(Context context,OnNetChangeLintener lintener){
		super(context);
		this.lintener = lintener;
	}

	@Override
	protected int initLayoutId() {
		return R.layout.dlg_changenet;
	}

	@Override
	protected void initWindow() {
		windowDeploy(-2, -2,Gravity.BOTTOM);
	}

	@Override
	protected void initView() {
		setOnClickListener(R.id.change_btnNei);
		setOnClickListener(R.id.change_btnWai);
		setOnClickListener(R.id.change_btntrunk);
		setOnClickListener(R.id.change_btnPerSheng);
		setOnClickListener(R.id.change_btnPer);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void onViewClick(View v) {
		// No branch dismisses the dialog; each callback receives this dialog so the receiver
		// decides whether to close it.
		switch (v.getId()) {
			case R.id.change_btnNei:
				if(lintener!=null){
					lintener.local(this);
				}
				break;
			case R.id.change_btnWai:
				if(lintener!=null){
					lintener.branch(this);
				}
				break;
			case R.id.change_btntrunk:
				if(lintener!=null){
					lintener.trunk(this);
				}
				break;
			case R.id.change_btnPerSheng:
				if(lintener!=null){
					lintener.PerSheng(this);
				}
				break;
			case R.id.change_btnPer:
				if(lintener!=null){
					lintener.per(this);
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * Each method matches one button registered in initView.
	 */
	public interface OnNetChangeLintener{
		void local(ChangeNetDialog dlg);
		void branch(ChangeNetDialog dlg);
		void trunk(ChangeNetDialog dlg);
		void PerSheng(ChangeNetDialog dlg);
		void per(ChangeNetDialog dlg);

	}

}
