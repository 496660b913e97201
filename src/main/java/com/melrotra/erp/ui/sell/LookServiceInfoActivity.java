/*
 * Read-only screen for repair information: it binds the layout's views, sets the title and shows
 * the bottom buttons in their view-only arrangement.
 */
package com.melrotra.erp.ui.sell;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;

public class LookServiceInfoActivity extends BaseActivity {
	private TextView tv_car_brand, tv_car_type, tv_car_category, tv_car_num,
			tv_business_scope, tv_cooperation_repair_unit, tv_month_repair_costs,
			tv_faulty_component;

	private EditText et_note;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_look_serviceinfo);
		initView();
		setTitle("维修信息");
		loadingBottonView();
		hideBottomBtn(false, true, true);
	}

	@Override
	public void initView() {
		tv_car_category = (TextView) findViewById(R.id.tv_car_category);
		tv_business_scope = (TextView) findViewById(R.id.tv_business_scope);
		tv_cooperation_repair_unit = (TextView) findViewById(R.id.tv_cooperation_repair_unit);
		tv_month_repair_costs = (TextView) findViewById(R.id.tv_month_repair_costs);
		tv_faulty_component = (TextView) findViewById(R.id.tv_faulty_component);
		tv_car_brand = (TextView) findViewById(R.id.tv_car_brand);
		tv_car_type = (TextView) findViewById(R.id.tv_car_type);
		tv_car_num = (TextView) findViewById(R.id.tv_car_num);
		et_note = (EditText) findViewById(R.id.et_note);
	}
}
