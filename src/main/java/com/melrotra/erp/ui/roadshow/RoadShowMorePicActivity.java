/*
 * Activity that only runs BaseActivity's creation and adds no behaviour of its own.
 */
package com.melrotra.erp.ui.roadshow;

import android.os.Bundle;

import com.melrotra.erp.ui.BaseActivity;

public class RoadShowMorePicActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
