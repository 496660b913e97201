/*
 * Base service whose onBind returns null, so clients cannot bind to it.
 */
package com.melrotra.merchantmanage.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class BaseService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
