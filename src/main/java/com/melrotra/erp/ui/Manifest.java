/*
 * Holds the JPush message permission name as a string constant.
 */
package com.melrotra.erp.ui;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE="com.melrotra.erp.ui.permission.JPUSH_MESSAGE";
	}
}
