/*
 * Static helpers for the app's progress dialog, alert dialogs and custom toasts. One static
 * progress dialog is shared by all callers. The show methods create or reuse it,
 * isShowProgressDialog checks it, and closeProgressDialog dismisses it, so a dialog opened on one
 * screen and closed from another is the same instance.
 */
package com.melrotra.erp.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melrotra.erp.ui.MyProgressBarDialog;
import com.melrotra.erp.ui.R;

public class PromptManager {
	public static MyProgressBarDialog dialog;

	/**
	 * 创建一个加载框
	 * 
	 * @param context
	 */
	public static void showProgressDialog(Context context) {
		// Always creates a new dialog and overwrites the shared reference, even if one is showing,
		// unlike the three-argument variant.
		dialog = new MyProgressBarDialog(context);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				// Cancel and dismiss both route to closeProgressDialog, which only dismisses when
				// the shared dialog is still showing, so the repeat call from dismiss does
				// nothing.
				closeProgressDialog();
			}
		});
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				closeProgressDialog();
			}
		});
		dialog.show();
		dialog.setMessage("请等候，数据加载中……");
	}

	/**
	 * 创建一个加载框
	 * 
	 * @param context
	 * @param message
	 */
	public static void showProgressDialog(Context context, String message) {
		showProgressDialog(context, message, true);
	}
	
	/**
	 * 创建一个加载框
	 * 
	 * @param context
	 * @param message
	 * @param isCancel
	 *            是否可以通过点击 Back 取消对话框 UI 。
	 *            如果该参数被设置为 true ，那么该对话框将会取消，否则（设置为 false ），对话框不能被取消。
	 */
	public static void showProgressDialog(Context context, String message,
			boolean isCancel) {
		// Reuses a dialog that is already showing and only updates its message, so isCancel
		// applies only when a new dialog is created.
		if (!isShowProgressDialog()) {
			dialog = new MyProgressBarDialog(context, R.style.MyListDialog);
			dialog.setCancelable(isCancel);
			// Touching outside never cancels; only Back can, and only when isCancel is true.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
		dialog.setMessage(message);
	}

	public static boolean isShowProgressDialog() {
		if (dialog != null && dialog.isShowing()) {
			return true;
		}
		return false;
	}

	/**
	 * 关闭对话框
	 */
	public static void closeProgressDialog() {
		if (dialog != null && dialog.isShowing()) {
			// The reference is kept after dismissing, so isShowProgressDialog turns false while
			// dialog stays non-null.
			dialog.dismiss();
		}
	}
	/**
	 * 显示无网络设置
	 * @param context
	 */
	public static void showNoNetWork(final Context context) {
		new AlertDialog.Builder(context).setTitle(com.melrotra.R.string.app_name).setMessage("当前无网络")
				.setPositiveButton("设置", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent();
						// Opens the system Settings activity by explicit package and class name.
						intent.setClassName("com.android.settings",
								"com.android.settings.Settings");

						context.startActivity(intent);
					}
				}).setNegativeButton("知道了", null).show();
	}

	/**
	 * 有不属于该设备的行销任务，只允许结束行销操作。
	 * @param context
	 */
	public static void showChangeDiviceDialog(final Context context){
		AlertDialog.Builder builder = new AlertDialog.Builder(
				context);
		AlertDialog alert = builder.setTitle(com.melrotra.R.string.app_name)
				.setMessage("有不属于该设备的行销任务，只允许结束行销操作。")
				.setNegativeButton("知道了",null).create();
		// TYPE_SYSTEM_ALERT lets the alert show above other windows without an activity window,
		// but the platform requires the system alert window permission for it.
		alert.getWindow().setType(
				WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		alert.show();
	}

	/**
	 * 退出应用程序
	 * @param context
	 */
	public static void showExitSystem(final Context context){
		new AlertDialog.Builder(context).setIcon(R.drawable.ic_launcher)
				.setTitle(com.melrotra.R.string.app_name)
				.setMessage("是否退出应用")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
                                                int which) {
								// Kills the app's own process at once, so no activity lifecycle
								// callbacks run.
								Process.killProcess(Process.myPid());
							}
						})
				.setNegativeButton("取消", null).show();
	}
	/**
	 * 显示正确的吐司
	 * 
	 * @param context
	 * @param msg
	 */
	public static void showToast(Context context, String msg) {
		showToast(context, true, msg);
	}

	/**
	 * 显示错误的吐司
	 * 
	 * @param context
	 * @param msg
	 */
	public static void showErrorToast(Context context, String msg) {
		showToast(context, false, msg);
	}

	/**
	 * 显示吐司
	 * 
	 * @param context
	 * @param isSuccess
	 *            是否正确
	 * @param msg
	 */
	public static void showToast(Context context, boolean isSuccess, String msg) {
		// A null context shows nothing; a null msg shows the fixed fallback text instead.
		if (context != null) {
			Toast toast = new Toast(context);
			View v = LayoutInflater.from(context).inflate(R.layout.toast, null);
			TextView txtMsg = (TextView) v.findViewById(R.id.tv_content);
			txtMsg.setText(msg == null ? "错误" : msg);
			ImageView imgFlag = (ImageView) v.findViewById(R.id.iv_icon);
			// The icon is the only difference between success and error toasts.
			if (isSuccess) {
				imgFlag.setImageResource(R.drawable.ic_right);
			} else {
				imgFlag.setImageResource(R.drawable.ic_wrong);
			}
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(v);
			toast.show();
		}
	}
	public static void showErrorToast(Context context){
		showErrorToast(context, "服务器繁忙，请稍后重试!");
	}

	public static void showToast(Context context, int msgResId){
		// Unlike the other toast methods, a null context throws here because the resource is read
		// before any null check.
		showToast(context,context.getResources().getString(msgResId));
	}
	public static void showErrorDialog(Context context,String msg){
		new AlertDialog.Builder(context).setIcon(R.drawable.ic_launcher)
				.setTitle(com.melrotra.R.string.app_name)
				.setMessage(msg)
				.setNegativeButton("网络错误", null).show();
	}

}
