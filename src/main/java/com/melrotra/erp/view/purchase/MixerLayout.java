/*
 * Shows a mixer truck's equipment specs from an OiltankBean as labels. The constructors inflate
 * layout_mixcar and cache its text views. setOb stores the bean and, when it is not null, showData
 * copies each getter into its label, adding a unit to the flow-rate and capacity values.
 */
package com.melrotra.erp.view.purchase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.bean.OiltankBean;
import com.melrotra.erp.ui.R;

public class MixerLayout extends LinearLayout {

	private TextView tv_compressorBrand;
	private TextView tv_compressorFormat;
	private TextView tv_mixGuankouNum;
	private TextView tv_liquidPressBrand;
	private TextView tv_liquidPressSysFormat;
	private TextView tv_reducer;
	private TextView tv_gearMotors;
	private TextView tv_pumpBrand;
	private TextView tv_pumpFormat;
	private TextView tv_tankerBrand;
	private TextView tv_tankerFormat;
	private TextView tv_capacity;

	private OiltankBean ob;

	public MixerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();

	}

	public MixerLayout(Context context) {
		super(context);
		initView();
	}

	public void initView() {
		View.inflate(getContext(), R.layout.layout_mixcar, this);
		tv_compressorBrand = (TextView) findViewById(R.id.tv_compressor_brand);
		tv_compressorFormat = (TextView) findViewById(R.id.tv_compressor_format);
		tv_mixGuankouNum = (TextView) findViewById(R.id.tv_mix_guankou_num);
		tv_liquidPressBrand = (TextView) findViewById(R.id.tv_liquidpress_brand);
		tv_liquidPressSysFormat = (TextView) findViewById(R.id.tv_liquidpress_sys_format);
		tv_reducer = (TextView) findViewById(R.id.tv_reducer);
		tv_gearMotors = (TextView) findViewById(R.id.tv_gear_motors);
		tv_pumpBrand = (TextView) findViewById(R.id.tv_pump_brand);
		tv_pumpFormat = (TextView) findViewById(R.id.tv_pump_format);
		tv_tankerBrand = (TextView) findViewById(R.id.tv_tanker_brand);
		tv_tankerFormat = (TextView) findViewById(R.id.tv_tanker_format);
		tv_capacity = (TextView) findViewById(R.id.tv_capacity);
	}

	/**
	 * A null bean is ignored, so the labels keep their earlier text.
	 */
	public void setOb(OiltankBean ob) {
		this.ob = ob;
		if (ob != null) {
			showData();
		}
	}

	/**
	 * Requires ob to be non-null. The pump labels take the tanker brand and standard, and the
	 * tanker labels take the refuel name and standard.
	 */
	private void showData() {
		tv_compressorBrand.setText(ob.getMixerAirbrand());
		// A getter result of 6 shows as "6m³/min", with the unit following the number and no space
		// between them.
		tv_compressorFormat.setText(ob.getMixerAirstandard() + "m³/min");
		// Appending "" turns the count into a String with no unit, which keeps a number away from
		// setText's resource-id overload.
		tv_mixGuankouNum.setText(ob.getMixerFillerquantity() + "");
		tv_liquidPressBrand.setText(ob.getMixerHydname());
		tv_liquidPressSysFormat.setText(ob.getMixerHydstandard());
		tv_reducer.setText(ob.getMixerReducer());
		tv_gearMotors.setText(ob.getJsMd());
		tv_pumpBrand.setText(ob.getTankerBrand());
		tv_pumpFormat.setText(ob.getTankerStandard());
		tv_tankerBrand.setText(ob.getTankerRefuelname());
		tv_tankerFormat.setText(ob.getTankerRefuelstandard() + "m³/h");
		tv_capacity.setText(ob.getRl() + "m³");
	}
}
