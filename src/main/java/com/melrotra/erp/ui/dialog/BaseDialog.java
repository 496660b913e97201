/*
 * Base for custom dialogs: it builds the content in onCreate through four abstract steps and sends
 * clicks on registered views to onViewClick. Helpers fetch views and register this dialog as their
 * click listener, and tag carries data from the caller.
 */
package com.melrotra.erp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melrotra.erp.ui.R;

/**
 * 自定义对话框基类
 * <p>
 * 布局在第一次 show() 时(onCreate)才加载，子类构造方法里保存的字段在 initView/initData 中可用。
 * 顺序：initLayoutId → initWindow → initView → initData。
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {

	/** 调用者附带的数据（如列表位置） */
	private Object tag;

	public BaseDialog(Context context) {
		// Every subclass is created with the R.style.MyDialog theme.
		super(context, R.style.MyDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views exist only after setContentView, so initView and initData must come after it;
		// initWindow adjusts the window once the content is set.
		setContentView(initLayoutId());
		initWindow();
		initView();
		initData();
	}

	/** 对话框布局 */
	@LayoutRes
	protected abstract int initLayoutId();

	/** 设置窗口大小、位置 */
	protected abstract void initWindow();

	protected abstract void initView();

	protected abstract void initData();

	/** 点击事件，由 onClick 转发 */
	protected abstract void onViewClick(View v);

	@Override
	public void onClick(View v) {
		// Every view registered through the helpers below ends up here.
		onViewClick(v);
	}

	/**
	 * 设置窗口宽高和对齐方式
	 * 
	 * @param width
	 *            -1 铺满，-2 包裹内容
	 * @param height
	 *            -1 铺满，-2 包裹内容
	 * @param gravity
	 *            Gravity 常量
	 */
	protected void windowDeploy(int width, int height, int gravity) {
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// Width and height take pixel sizes or the -1 and -2 constants; for example,
		// windowDeploy(-1, -2, Gravity.BOTTOM) gives a full-width strip at the bottom.
		lp.width = width;
		lp.height = height;
		lp.gravity = gravity;
		window.setAttributes(lp);
	}

	@SuppressWarnings("unchecked")
	protected <T extends View> T getView(@IdRes int id) {
		// The cast is unchecked: asking for the wrong view type fails with ClassCastException
		// where the result is assigned, and an id that is not in the layout gives null.
		return (T) findViewById(id);
	}

	protected <T extends View> T getViewAndClick(@IdRes int id) {
		T t = getView(id);
		// Passing an id that is not in the layout, here or to setOnClickListener, throws
		// NullPointerException.
		t.setOnClickListener(this);
		return t;
	}

	protected void setOnClickListener(@IdRes int id) {
		findViewById(id).setOnClickListener(this);
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public Object getTag() {
		return tag;
	}
}
