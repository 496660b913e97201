/*
 * Starts the JPush client when the process starts, installs a custom notification layout under
 * builder id 1 after init, and registers a receiver for the system's minute tick. Activities given
 * to addActivity are kept in one static list that popActivity trims and exit walks to finish each
 * one still listed. Module data is parsed lazily from the string saved under config key "json" and
 * cached until clearCacheData drops it.
 */
package com.melrotra.erp.ui;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentFilter;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.bean.entity.ModuleEntity;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.receiver.ServiceReceiver;
import com.melrotra.erp.ui.base.MmSApplication;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.LogUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * @ClassName: MelrotraApplication
 * @Description: 万代应用基类，主要用于应用程序的初始化、Activity栈管理、数据缓存类
 */
public class MelrotraApplication extends MmSApplication {
	/**
	 * Static, so it is shared process-wide; it keeps strong references until popActivity removes
	 * them, and exit does not empty it.
	 */
	private static List<Activity> activityList = new LinkedList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		// 正式环境设置为false，关闭调试模式
		JPushInterface.setDebugMode(false);
		JPushInterface.init(this);
		// 该方法替换默认的通知,需要放在JPushInterface.init方法后调用！
		initNotification();

		// 注册系统时间广播接收器
		register();
	}

	private ModuleEntity mModuleEntity;

	public ModuleEntity getModuleEntity() {
		// Parses only when nothing is cached; if parsing yields null, the next call tries again
		// because this check repeats.
		if (mModuleEntity == null) {
			String gs = ConfigManager.getStringValue(getApplicationContext(),
					"json");
			mModuleEntity = JSON.parseObject(gs, ModuleEntity.class);
		}
		return mModuleEntity;
	}

	/**
	 * 缓存数据清除
	 * 
	 */
	public void clearCacheData() {
		// Drops only the in-memory copy; the stored string stays, so the next getModuleEntity call
		// rebuilds from whatever "json" holds then.
		mModuleEntity = null;
	}

	private void customPushNotificataion(int Category, int resId) {
		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(
				this);
		builder.statusBarDrawable = resId;
		builder.notificationFlags = Notification.FLAG_AUTO_CANCEL; // 设置为点击后自动消失
		builder.statusBarDrawable = resId; // 状态栏图标
		builder.notificationDefaults = Notification.DEFAULT_SOUND
				| Notification.DEFAULT_VIBRATE
				| Notification.DEFAULT_LIGHTS; // 组合
		// 后面的Category为通知的类型，用于应用在不同场合，设置之后，即可接收到对应Category的通知
		JPushInterface.setPushNotificationBuilder(Category, builder);
	}

	private void initNotification() {
		// 参数分别是：上下文，通知自定义样式布局，图标id,标题id,正文id
		CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(
				this, R.layout.customer_notitfication_layout,
				R.id.icon, R.id.title, R.id.text);
		builder.statusBarDrawable = R.drawable.icon; // 状态栏图标
		builder.notificationFlags = Notification.FLAG_AUTO_CANCEL; // 设置为点击后自动消失
		builder.statusBarDrawable = R.drawable.icon; // 状态栏图标
		builder.notificationDefaults = Notification.DEFAULT_SOUND
				| Notification.DEFAULT_VIBRATE
				| Notification.DEFAULT_LIGHTS; // 组合
		// Registered under builder id 1, so notifications that ask for that id are drawn with this
		// layout.
		JPushInterface.setPushNotificationBuilder(1, builder);
	}

	@Override
	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	@Override
	public void exit() {
		for (Activity activity : activityList) {
			LogUtil.info(Constants.LOG_TAG, activity.getClass().getName());
			activity.finish();
		}
	}

	@Override
	public void popActivity(Activity activity) {
		if (activity != null) {
			activityList.remove(activity);
		}
	}

	public static List<Activity> getActivityList() {
		return activityList;
	}

	/**
	 * 注册系统每分钟一次的时间广播
	 */
	private void register() {
		// ACTION_TIME_TICK arrives once a minute and only to receivers registered at runtime, so
		// it is registered in code; nothing here unregisters it.
		IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
		ServiceReceiver receiver = new ServiceReceiver();
		registerReceiver(receiver, filter);
	}
}
