package com.melrotra.erp.ui;

import android.view.View;

/**
 * 界面基类的生命周期约定：先取布局，再依次 initView、initData；
 * requestData 刷新数据，updateUI 把数据显示到界面。
 */
public interface IBaseActivity {

	/**
	 * @return 布局id，0 表示不自动设置布局
	 */
	int initLayoutId();

	/** 初始化控件 */
	void initView();

	/** 初始化数据 */
	void initData();

	/** 请求数据 */
	void requestData();

	/** 刷新界面 */
	void updateUI();

	/** 标题栏左侧按钮 */
	void onLeftClick();

	/** 标题栏右侧按钮 */
	void onRightClick();

	/** 控件点击 */
	void onViewClick(View v);
}
