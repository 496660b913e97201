/*
 * Static helpers around the logged-in session and shared services. login writes user fields under
 * fixed keys in ConfigManager, and loginOut removes those same keys, so a key added to one must
 * also be added to the other. The image helpers all lead into display, which initializes the image
 * loader on first use and turns local paths into file URIs. getDb and getUploadManager build new
 * objects on each call.
 */
package com.melrotra.erp.utils;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.bean.UserBean;
import com.melrotra.erp.ui.MelrotraApplication;
import com.melrotra.erp.ui.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import net.tsz.afinal.FinalDb;

/**
 * 公共方法：登录信息的保存与清除、图片显示、本地数据库、七牛上传
 */
public class ComUtil {
	private static final String DB_NAME = "erp.db";

	/**
	 * 保存登录返回的用户信息，各页面从ConfigManager读取
	 */
	public static void login(Context context, UserBean user) {
		if (user == null) {
			return;
		}
		// The numeric id is stored as text; ConfigManager.getIntValue can still read it back as an
		// int.
		ConfigManager.setStringValue(context, "userId", String.valueOf(user.getId()));
		ConfigManager.setStringValue(context, "companyId", user.getCompany_id());
		ConfigManager.setStringValue(context, "companycode", user.getCompany_code());
		ConfigManager.setStringValue(context, "name", user.getName());
		ConfigManager.setStringValue(context, "access_token", user.getAccess_token());
		ConfigManager.setStringValue(context, "url_host", user.getUrl_host());
		// 权限列表存成JSON数组，如 [{"id":64},{"id":114}]
		ConfigManager.setStringValue(context, "menu_auth",
				user.getMenu_auth() == null ? null : JSON.toJSONString(user.getMenu_auth()));
	}

	/**
	 * 退出登录：清除登录信息并取消自动登录，记住的账号保留
	 */
	public static void loginOut(Context context) {
		// Also removes the "json" entry. LOGIN_CODE, LOGIN_ACCOUNT and LOGIN_PASSWORD are left in
		// place, so the saved account survives logout.
		String[] keys = {"userId", "companyId", "companycode", "name", "access_token", "url_host",
				"menu_auth", "json"};
		for (String key : keys) {
			ConfigManager.setStringValue(context, key, null);
		}
		// Turning off auto-login here keeps the next start from logging in again with a saved
		// password.
		ConfigManager.setBooleanValue(context, "LOGIN_AUTO", false);
		Context app = context.getApplicationContext();
		// Cached data is cleared only when the application object is a MelrotraApplication.
		if (app instanceof MelrotraApplication) {
			((MelrotraApplication) app).clearCacheData();
		}
	}

	/**
	 * 记住账号；勾选记住密码时同时保存密码并在下次启动自动登录
	 */
	public static void rememberAccount(Context context, boolean remember, String code,
			String account, String password) {
		ConfigManager.setStringValue(context, "LOGIN_CODE", code);
		ConfigManager.setStringValue(context, "LOGIN_ACCOUNT", account);
		// If remember is false, the stored password is deleted, and auto-login follows the same
		// flag.
		ConfigManager.setStringValue(context, "LOGIN_PASSWORD", remember ? password : null);
		ConfigManager.setBooleanValue(context, "LOGIN_AUTO", remember);
	}

	/**
	 * 应用的本地数据库(GPS轨迹、当前任务、离线表单)
	 */
	public static FinalDb getDb(Context context) {
		// Each call asks FinalDb for the database named erp.db with this context.
		return FinalDb.create(context, DB_NAME);
	}

	/**
	 * 七牛上传，上传地址取自字符串资源 qiniu_up_host
	 */
	public static UploadManager getUploadManager(Context context) {
		ServiceAddress up = new ServiceAddress(context.getString(R.string.qiniu_up_host));
		// The same address is passed as both Zone arguments, so every upload goes to that one
		// host.
		Configuration config = new Configuration.Builder().zone(new Zone(up, up)).build();
		return new UploadManager(config);
	}

	private static ImageLoader getImageLoader() {
		ImageLoader loader = ImageLoader.getInstance();
		if (!loader.isInited()) {
			// The loader is initialized with the library's default configuration the first time
			// any display or cancel call runs.
			loader.init(ImageLoaderConfiguration.createDefault(MelrotraApplication.getInstance()));
		}
		return loader;
	}

	/**
	 * 本地路径补上"file://"，网络地址和"drawable://"等原样
	 */
	private static String toUri(String url) {
		if (url != null && url.startsWith("/")) {
			return "file://" + url;
		}
		return url;
	}

	private static DisplayImageOptions getOptions(int defaultRes) {
		// One placeholder covers loading, an empty address and a failed load, and images are
		// cached both in memory and on disk.
		return new DisplayImageOptions.Builder().showImageOnLoading(defaultRes)
				.showImageForEmptyUri(defaultRes).showImageOnFail(defaultRes)
				.cacheInMemory(true).cacheOnDisk(true).build();
	}

	/**
	 * 按给定的显示选项加载图片
	 */
	public static void display(ImageView view, String url, DisplayImageOptions options) {
		getImageLoader().displayImage(toUri(url), view, options);
	}

	/**
	 * Builds new options with the given placeholder on every call.
	 */
	public static void display(ImageView view, String url, int defaultRes) {
		display(view, url, getOptions(defaultRes));
	}

	public static void displayImage(ImageView view, String url) {
		display(view, url, R.drawable.def_picture);
	}

	/**
	 * 客户头像
	 */
	public static void displayHead(ImageView view, String url) {
		display(view, url, R.drawable.def_head);
	}

	/**
	 * 取消该控件未完成的加载
	 */
	public static void cancelImage(ImageView view) {
		getImageLoader().cancelDisplayTask(view);
	}
}
