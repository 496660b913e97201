/*
 * Full-window loading dialog with one message line, managed through a single static instance tied
 * to the Context that opened it. showDlg reuses that instance for the same Context or replaces it,
 * hideDlg only dismisses it, and destroyDlg cancels it and drops the reference.
 */
package com.melrotra.erp.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;

public class LoadingDialog extends BaseDialog {
	private TextView txtMsg;
	private String msg;
	private Context context;
	private static LoadingDialog instance;
	
	public LoadingDialog(Context context){
		this(context,null);
	}
	
	public LoadingDialog(Context context,String msg){
		super(context);
		this.msg=msg;
		this.context=context;
	}
	
	public Context getCurContext(){
		return context;
	}
	
	public void setMsg(String msg){
		this.msg=msg;
		// Writes straight to txtMsg, so initView must have run first; an empty message falls back
		// to the loading string, as in initData.
		txtMsg.setText(!HyUtil.isNoEmpty(msg) ? getContext().getResources().getString(R.string.loading) : msg);
	}

	@Override
	protected int initLayoutId() {
		return R.layout.dlg_loading;
	}

	@Override
	protected void initWindow() {
		windowDeploy(-1, -1,Gravity.CENTER);
	}

	@Override
	protected void initView() {
		txtMsg=getView(R.id.loading_txtMsg);
	}

	@Override
	protected void initData() {
		txtMsg.setText(HyUtil.isNoEmpty(msg) ? msg : getContext().getResources().getString(R.string.loading));
	}

	@Override
	protected void onViewClick(View v) {
	}
	
	public static void showDlg(Context context){
		showDlg(context, null);
	}
	
	public static void showDlg(Context context,String msg){
		// Contexts are matched by hashCode. On a match only the text changes; otherwise an old
		// dialog that is still showing is closed before a new one is built.
		if(instance!=null && instance.getCurContext().hashCode()==context.hashCode()){
			instance.setMsg(msg);
		}else{
			if(instance!=null && instance.isShowing()){
				instance.dismiss();
			}
			instance=new LoadingDialog(context,msg);
		}
		
		if(!instance.isShowing()){
			instance.show();
		}
	}
	
	/**
	 * A different Context leaves the shared dialog untouched.
	 */
	public static void hideDlg(Context context){
		if(instance!=null && instance.getCurContext().hashCode()==context.hashCode() && instance.isShowing()){
			instance.dismiss();
		}
	}
	
	public static void destroyDlg(Context context){
		if(instance!=null && instance.getCurContext().hashCode()==context.hashCode()){
			if(instance.isShowing()){
				instance.cancel();
			}
			
			instance=null;
		}
	}

}
