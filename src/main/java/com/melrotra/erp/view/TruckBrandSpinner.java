/*
 * Fills a Spinner from the truck_brand array resource in every constructor, with the platform's
 * simple layouts for the closed view and the drop-down list.
 */
package com.melrotra.erp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.melrotra.erp.ui.R;

/**
 * 报表的卡车品牌选择，选项来自 R.array.truck_brand。
 */
public class TruckBrandSpinner extends Spinner {

	public TruckBrandSpinner(Context context) {
		super(context);
		initData(context);
	}

	public TruckBrandSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initData(context);
	}

	public TruckBrandSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		initData(context);
	}

	private void initData(Context context) {
		// createFromResource keeps the array's order, so a selected position indexes the
		// truck_brand array.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, R.array.truck_brand, android.R.layout.simple_spinner_item);	
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.setAdapter(adapter);
	}
	
}
