/*
 * Fills a Spinner from the select_time array resource in every constructor, with the platform's
 * simple layouts for the closed view and the drop-down list.
 */
package com.melrotra.erp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.melrotra.erp.ui.R;

/**
 * 报表的时间段选择：0 年、1 季度、2 月，选项来自 R.array.select_time。
 */
public class SelectTimeSpinner extends Spinner {

	public SelectTimeSpinner(Context context) {
		super(context);
		initData(context);
	}

	public SelectTimeSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initData(context);
	}

	public SelectTimeSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		initData(context);
	}

	private void initData(Context context) {
		// createFromResource keeps the array's order, so the spinner's selected position indexes
		// the resource array directly.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, R.array.select_time, android.R.layout.simple_spinner_item);	
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.setAdapter(adapter);
	}
	
}
