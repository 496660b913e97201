// Stand-in for the JPush SDK (cn.jpush.android.api), which no registry here serves: called members only.
package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK's CustomPushNotificationBuilder (the JPush SDK is not served by any
 * registry here). The SDK would lay notifications out with the given layout and the ids of its
 * icon, title and text views; without a push service there are none, so only the settings the app
 * assigns are carried.
 */
public class CustomPushNotificationBuilder extends BasicPushNotificationBuilder {

	public CustomPushNotificationBuilder(Context context, int layoutId, int iconViewId,
			int titleViewId, int textViewId) {
		super(context);
	}
}
