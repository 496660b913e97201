package com.melrotra.erp.ui.sell;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;

/**
 * Shows one return-visit record on a screen with client, contact, business type, visiting members
 * and time fields plus an editable note. onCreate sets the layout and initView binds the fields by
 * id. Nothing in this class writes values into them or reads the note back.
 */
public class VisitingRecordActivity extends BaseActivity{

	private TextView tv_client_name;
	private TextView tv_contacts;
	private TextView tv_contact_number;
	private TextView tv_contact_number2;
	private TextView tv_business_type;
	private TextView tv_returning_members;
	private TextView tv_returning_time;

	private EditText et_note;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView looks up every field in this layout, so those lookups find views only after the
		// layout is set.
		setContentView(R.layout.activity_visiting_record);
	}

	@Override
	public void initView() {
		tv_client_name = (TextView) findViewById(R.id.tv_client_name);
		tv_contacts = (TextView) findViewById(R.id.tv_contacts);
		tv_contact_number = (TextView) findViewById(R.id.tv_contact_number);
		tv_contact_number2 = (TextView) findViewById(R.id.tv_contact_number2);
		tv_business_type = (TextView) findViewById(R.id.tv_business_type);
		tv_returning_members = (TextView) findViewById(R.id.tv_returning_members);
		tv_returning_time = (TextView) findViewById(R.id.tv_returning_time);

		// The note is the only editable field; every other field is a read-only TextView.
		et_note = (EditText) findViewById(R.id.et_note);
	}

}
