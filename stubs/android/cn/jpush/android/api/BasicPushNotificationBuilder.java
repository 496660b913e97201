// Stand-in for the JPush SDK (cn.jpush.android.api), which no registry here serves: called members only.
package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK's BasicPushNotificationBuilder (the JPush SDK is not served by any
 * registry here). It only carries the notification settings the app assigns.
 */
public class BasicPushNotificationBuilder {

	public int statusBarDrawable;
	public int notificationFlags;
	public int notificationDefaults;

	public BasicPushNotificationBuilder(Context context) {
	}
}
