// Stand-in for the JPush SDK (cn.jpush.android.api), which no registry here serves: called members only.
package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK's JPushInterface (the JPush SDK is not served by any registry here,
 * and no push service can be reached). It holds only the members the app calls. The ACTION_* and
 * EXTRA_* values are the SDK's own strings, so the app's receiver and manifest match a broadcast
 * built with them. No registration happens: getRegistrationID returns the id stored in the
 * "jpush" preferences under "registration_id", or null when none is stored.
 */
public class JPushInterface {

	public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

	public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
	public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
	public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";
	public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
	public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

	private static final String PREFS = "jpush";
	private static final String KEY_REGISTRATION_ID = "registration_id";

	private JPushInterface() {
	}

	/** The stand-in logs nothing, so there is no debug output to switch. */
	public static void setDebugMode(boolean debug) {
	}

	/** Nothing to connect to: the stand-in has no push service. */
	public static void init(Context context) {
	}

	/** The SDK counts sessions here; the stand-in has nothing to count. */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static String getRegistrationID(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REGISTRATION_ID, null);
	}

	/** Without a push service no notification is ever built, so the builder is not kept. */
	public static void setPushNotificationBuilder(Integer builderId, BasicPushNotificationBuilder builder) {
	}
}
