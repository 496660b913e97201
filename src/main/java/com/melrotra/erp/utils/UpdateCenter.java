/*
 * Checks for a newer build of the app over Wi-Fi, downloads it in the background, and later offers
 * to install it from a dialog. checkUpdate fetches a JSON config into a temp file, renames it to
 * its final path and parses it into UpdateConfigInfo. If the config's versionCode is higher than
 * the installed one, it hands off to startDownload, which fetches the APK and then stores the raw
 * JSON under UPDATE_VERSION_INFO. checkInstall reads that stored JSON and shows an ignore/install
 * dialog only for a newer, not-ignored APK whose signatures match the installed app. All three
 * share the static isDownloading flag, which blocks a new check from the start of one until it is
 * cleared by a failure, a no-update result, an ignored version or checkInstall.
 */
package com.melrotra.erp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.WTHttpClient;
import com.melrotra.erp.ui.LoginActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.WelcomeActivity;
import com.melrotra.erp.ui.dialog.TextDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.apache.http.Header;

/**
 * 软件更新
 * 
 */
public class UpdateCenter {
	/**
	 * Set when a check starts and cleared only on the paths noted below, so at most one check,
	 * download or pending install prompt is active at a time.
	 */
	private static boolean isDownloading = false;

	public static synchronized void checkUpdate(final Context context) {
		// Runs only when the API_TAG string resource is "4" or "5", the device is connected, it is
		// on Wi-Fi and nothing is already downloading; otherwise the call does nothing.
		if ((TextUtils.equals(context.getString(R.string.API_TAG), "4") || TextUtils
				.equals(context.getString(R.string.API_TAG), "5"))
				&& HyUtil.isNetConect(context) && HyUtil.isWifiConnected()
				&& !isDownloading) {
			// Raised before the asynchronous request starts, so another call made while the
			// request is in flight is turned away by the guard above.
			isDownloading = true;

			final File configFile = getConfigFile();
			// The response is written to a ".temp" sibling, so the config file is only replaced
			// once a complete download has arrived.
			File tempFile = new File(configFile.getPath() + ".temp");

			WTHttpClient.getInstance(context).getHttpClient().get(Constants.CONFIG_URL,
					new FileAsyncHttpResponseHandler(tempFile) {

						@Override
						public void onFailure(int statusCode, Header[] headers,
								Throwable throwable, File file) {
							isDownloading = false;
						}

						@Override
						public void onSuccess(int statusCode, Header[] headers,
								File file) {
							// The return value of renameTo is not checked, so the text read next
							// is whatever file sits at configFile afterwards.
							file.renameTo(configFile);
							String configText = FileUtils
									.readTextFile(configFile);
							if (!HyUtil.isEmpty(configText)) {
								UpdateConfigInfo cfg = JSON.parseObject(
										configText, UpdateConfigInfo.class);
								// Example: a server versionCode of 12 against an installed 11 goes
								// on to startDownload, while 11 against 11 falls through and
								// clears the flag.
								if (cfg != null
										&& cfg.getVersionCode() > ToolUtils
												.getAppVersionCode(context)) {
									startDownload(context, cfg, configText);
									// Returning here leaves isDownloading set, because
									// startDownload now owns the flag.
									return;
								}
							}

							isDownloading = false;
						}
						
		});
		}
	}

	public static synchronized void startDownload(final Context context,
			final UpdateConfigInfo cfg, final String updateInfo) {
		// The cached APK path comes from getApkFile, which checkInstall also uses, so both methods
		// look at the same file.
		final File apkFile = getApkFile();// 安装包的本地路径
		if (!FileUtils.isEmptyFile(apkFile.getPath())) {
			int apkVer = ToolUtils.getAppVersionCode(context,
					apkFile.getPath());
			// If a cached APK already carries the offered versionCode, no download is made; the
			// flag stays set, and checkInstall is what clears it.
			if (apkVer == cfg.getVersionCode()) {
				return;
			}
		}

		// IGNORE_VERSION is written by the dialog's ignore button in checkInstall; a version the
		// user ignored is never downloaded again.
		int ignoreVer = ConfigManager.getIntValue(context, "IGNORE_VERSION");
		if (cfg.getVersionCode() != ignoreVer) {
			File tempFile = new File(apkFile.getPath() + ".temp");
			WTHttpClient.getInstance(context).getHttpClient()
					.get(Constants.APK_URL,
							new FileAsyncHttpResponseHandler(tempFile) {

								@Override
								public void onFailure(int statusCode,
										Header[] headers, Throwable throwable,
										File file) {
									isDownloading = false;
									LogUtil.info(Constants.YCM, "下载失败..........");
								}

								@Override
								public void onSuccess(int statusCode,
										Header[] headers, File file) {
									// The old APK is removed first, since whether renameTo can
									// replace an existing file depends on the platform.
									apkFile.delete();
									file.renameTo(apkFile);// 将下载下来的安装包取最终名字
									LogUtil.info(Constants.YCM, "下载成功..........");
									
									// The JSON is saved only after a successful download, and that
									// is the signal checkInstall uses to decide that an update is
									// ready. The flag stays set until checkInstall runs.
									ConfigManager.setStringValue(context,
											"UPDATE_VERSION_INFO", updateInfo);
								}
							});
		} else {
			isDownloading = false;
		}
	}

	/**
	 * Returns true only when the install dialog is shown. On the welcome and login screens it
	 * returns false at once and leaves the flag and the stored info untouched.
	 */
	public static synchronized boolean checkInstall(final Activity ctx) {
		if (ctx instanceof WelcomeActivity || ctx instanceof LoginActivity) {
			return false;
		}

		boolean result = false;

		String updateInfo = ConfigManager.getStringValue(ctx,
				"UPDATE_VERSION_INFO");
		if (!HyUtil.isEmpty(updateInfo)) {
			final UpdateConfigInfo cfg = JSON.parseObject(updateInfo,
					UpdateConfigInfo.class);
			if (cfg != null) {
				
				final File apkFile = getApkFile();
				if (!FileUtils.isEmptyFile(apkFile.getPath())) {
					final int apkVer = ToolUtils.getAppVersionCode(ctx,
							apkFile.getPath());
					int currVer = ToolUtils.getAppVersionCode(ctx);
					int ignoreVer = ConfigManager.getIntValue(ctx,
							"IGNORE_VERSION");

					// Example: apkVer 12, currVer 11 and ignoreVer 0 show the dialog if the
					// signatures match. An apkVer of 11, or one equal to the ignored version,
					// falls through to the cleanup at the end.
					if (apkVer != ignoreVer && apkVer > currVer
							&& isSignedAsApp(ctx, apkFile)) {
						final TextDialog dialog = new TextDialog(ctx,
								cfg.getTitle());
						dialog.setIconVisiable(false);
						dialog.setContentText(cfg.getContent());
						dialog.setBtnText(ctx.getString(R.string.ignore_cur_version),
								ctx.getString(R.string.install));
						// The first listener is the ignore button. It clears the stored info,
						// records this APK's version as ignored and deletes the file, so the same
						// build is neither offered nor downloaded again.
						dialog.setBtnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								dialog.dismiss();
								ConfigManager.setStringValue(ctx,
										"UPDATE_VERSION_INFO", null);
								ConfigManager.setIntValue(ctx,
										"IGNORE_VERSION", apkVer);
								FileUtils.deleteFile(apkFile);
							}
						}, new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								dialog.dismiss();
								
								// 执行安装
								Intent intent = new Intent();  
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
								intent.setAction(android.content.Intent.ACTION_VIEW);  
								// A file URI with the package-archive MIME type hands the APK to
								// the system installer. NEW_TASK lets the activity be started from
								// this context.
								intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");  
								ctx.startActivity(intent);
							}
						});
						// Any dismissal, whether from a button or otherwise, clears the flag, so a
						// later checkUpdate may run again.
						dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
							
							@Override
							public void onDismiss(DialogInterface dialog) {
								isDownloading = false;
							}
						});
						
						dialog.show();
						
						result = true;
					}
				}
			}
		}
		
		// When no dialog is shown, the flag and the stored info are cleared, so a stale, missing
		// or mismatched APK record is not reconsidered next time.
		if (!result) {
			isDownloading = false;
			ConfigManager.setStringValue(ctx, "UPDATE_VERSION_INFO", null);
		}
		
		return result;
	}

	/**
	 * Returns true only when the archive parses with signatures, declares this app's package name
	 * and has exactly the installed app's signature set; the sets are compared so that order does
	 * not matter.
	 */
	private static boolean isSignedAsApp(Context context, File apk) {
		PackageManager pm = context.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(),
				PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null
				|| archive.signatures.length == 0
				|| !context.getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(
					context.getPackageName(), PackageManager.GET_SIGNATURES);
			if (installed.signatures == null) {
				return false;
			}
			return new HashSet<Signature>(Arrays.asList(installed.signatures))
					.equals(new HashSet<Signature>(Arrays
							.asList(archive.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private static File getApkFile() {
		// Named by the MD5 of APK_URL plus ".apk", so the path stays the same from one call to the
		// next for the same URL.
		File apkFile = new File(FileUtils.getTempPath(), Md5Utils.md5(
				Constants.APK_URL) + ".apk");
		return apkFile;
	}

	public static File getConfigFile() {
		// Named by the MD5 of CONFIG_URL with no extension, in the same temp directory as the APK.
		File configFile = new File(FileUtils.getTempPath(),
				Md5Utils.md5(Constants.CONFIG_URL));
		return configFile;
	}

	public static boolean isDownloading() {
		return isDownloading;
	}

	/**
	 * Filled by fastjson from the config JSON. Only versionCode drives the decisions; title and
	 * content feed the install dialog.
	 */
	public static class UpdateConfigInfo {
		private String title;
		private String content;
		private String versionName;
		private int versionCode;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getVersionName() {
			return versionName;
		}

		public void setVersionName(String versionName) {
			this.versionName = versionName;
		}

		public int getVersionCode() {
			return versionCode;
		}

		public void setVersionCode(int versionCode) {
			this.versionCode = versionCode;
		}
	}
}
