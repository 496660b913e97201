/*
 * Application base class that stores itself and a main-thread Handler in static fields during
 * onCreate, so that other code can reach both without a Context.
 */
package com.melrotra.erp.ui.base;

import android.os.Handler;
import android.os.Looper;

/**
 * 应用基类：保存全局实例和主线程 Handler。
 * 继承绩效子应用的 MmSApplication，使其界面(BaseMcActivity)也能使用本应用；
 * Activity 栈的管理(addActivity/popActivity/exit)由子类实现。
 */
public abstract class MmSApplication extends com.melrotra.merchantmanage.base.MmSApplication {

	private static MmSApplication instance;

	private static Handler mHandler;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		mHandler = new Handler(Looper.getMainLooper());
	}

	/**
	 * 当前应用实例（onCreate 之后可用）
	 */
	public static MmSApplication getInstance() {
		// Returns null until onCreate has run.
		return instance;
	}

	/**
	 * 主线程 Handler
	 */
	public static Handler getmHandler() {
		// Also created on demand, so a caller that comes before onCreate still gets a Handler
		// bound to the main looper.
		if (mHandler == null) {
			mHandler = new Handler(Looper.getMainLooper());
		}
		return mHandler;
	}

	/**
	 * 关闭所有界面
	 */
	public abstract void exit();
}
