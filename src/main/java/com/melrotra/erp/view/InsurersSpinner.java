/*
 * A Spinner that loads its choices from the insurers string-array resource. Every constructor does
 * so, so creating it in code and inflating it from XML behave alike.
 */
package com.melrotra.erp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.melrotra.erp.ui.R;

public class InsurersSpinner extends Spinner {

	public InsurersSpinner(Context context) {
		super(context);
		initData(context);
	}

	public InsurersSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initData(context);
	}

	public InsurersSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		initData(context);
	}

	private void initData(Context context) {
		// The platform's simple item layouts are used for the selected item and for the drop-down
		// list.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, R.array.insurers, android.R.layout.simple_spinner_item);	
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.setAdapter(adapter);
	}
	
}
