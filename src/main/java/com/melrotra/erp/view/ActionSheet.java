/*
 * Passes showSheet straight through to the widgets ActionSheet. The local OnActionSheetSelected
 * extends that widget's interface so implementations can be handed over as they are, and the
 * private constructor prevents instances.
 */
package com.melrotra.erp.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 底部弹出的图片操作菜单：查看大图（0）、删除（1）、取消（2）。与
 * com.melrotra.merchantmanage.widgets.ActionSheet 是同一个菜单，这里直接交给它显示。
 */
public class ActionSheet {

	private ActionSheet() {
	}

	public interface OnActionSheetSelected extends
			com.melrotra.merchantmanage.widgets.ActionSheet.OnActionSheetSelected {
	}

	public static Dialog showSheet(Context context, OnActionSheetSelected actionSheetSelected,
			DialogInterface.OnDismissListener cancelListener) {
		return com.melrotra.merchantmanage.widgets.ActionSheet.showSheet(context,
				actionSheetSelected, cancelListener);
	}
}
