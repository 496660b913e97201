package com.melrotra.merchantmanage.interfaces;

import android.content.Context;
import android.view.View;

/**
 * Lets a caller change which layout is shown, either by resource id or by a view it has already
 * built.
 */
public interface IViewCallBack {
	public View getCurrentLayout();

	/**
	 * 显示指定布局视图
	 *
	 * @param layoutId
	 */
	public void showLayout(int layoutId);

	/**
	 * 显示指定布局视图
	 *
	 * @param view
	 */
	public void showLayout(View view);

	/**
	 * 填充视图
	 *
	 * @param layoutId
	 * @return
	 */
	public View inflate(int layoutId);

    /**
     * 设置视图
     *
     * @param view
     */
    public void setView(View view);

    /**
     * 重置视图
     */
    public void resetView();


    /**
     * 获取视图
     */
    public View getView();

	/**
	 * 获取Context
	 *
	 * @return
	 */
	public Context getContext();
}
