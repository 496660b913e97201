/*
 * Shows a flatbed truck's body and cargo-box measurements from a FlatbedTruckBean as labels. The
 * constructors inflate layout_flatcar and cache its eleven text views. setFt stores the bean and,
 * when it is not null, showData writes each getter into its label. Every value except the cargo
 * material gets an "mm" suffix.
 */
package com.melrotra.erp.view.purchase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.bean.FlatbedTruckBean;
import com.melrotra.erp.ui.R;

public class TruckLayout extends LinearLayout {

	private TextView tv_outLeng;
	private TextView tv_outWidth;
	private TextView tv_outHeight;
	private TextView tv_insideLeng;
	private TextView tv_insideWidth;
	private TextView tv_insideHeight;
	private TextView tv_front;
	private TextView tv_back;
	private TextView tv_cargoFloorThickness;
	private TextView tv_cartonEdgeThickness;
	private TextView tv_cargoMaterial;

	private FlatbedTruckBean ft;

	public TruckLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public TruckLayout(Context context) {
		super(context);
		initView();
	}

	/**
	 * Inflating with this as the root attaches the layout here, so the lookups find its children.
	 */
	public void initView() {
		View.inflate(getContext(), R.layout.layout_flatcar, this);
		tv_outLeng = (TextView) findViewById(R.id.tv_out_leng);
		tv_outWidth = (TextView) findViewById(R.id.tv_out_width);
		tv_outHeight = (TextView) findViewById(R.id.tv_out_height);
		tv_insideLeng = (TextView) findViewById(R.id.tv_inside_leng);
		tv_insideWidth = (TextView) findViewById(R.id.tv_inside_width);
		tv_insideHeight = (TextView) findViewById(R.id.tv_inside_height);
		tv_front = (TextView) findViewById(R.id.tv_front);
		tv_back = (TextView) findViewById(R.id.tv_back);
		tv_cargoFloorThickness = (TextView) findViewById(R.id.tv_cargo_floor_thickness);
		tv_cartonEdgeThickness = (TextView) findViewById(R.id.tv_carton_edge_thickness);
		tv_cargoMaterial = (TextView) findViewById(R.id.tv_cargo_material);
	}

	/**
	 * A null bean is ignored, leaving the labels as they were.
	 */
	public void setFt(FlatbedTruckBean ft) {
		this.ft = ft;
		if (ft != null) {
			showData();
		}
	}

	/**
	 * Requires ft to be non-null. A carriage width of 2300 shows as "2300mm", since the unit is
	 * concatenated with no space or formatting.
	 */
	private void showData() {
		tv_outLeng.setText(ft.getCarLength() + "mm");
		tv_outWidth.setText(ft.getCarWidth() + "mm");
		tv_outHeight.setText(ft.getCarHeight() + "mm");
		tv_insideLeng.setText(ft.getCarriageLength() + "mm");
		tv_insideWidth.setText(ft.getCarriageWidth() + "mm");
		tv_insideHeight.setText(ft.getCarriageHeight() + "mm");
		tv_front.setText(ft.getWheelDistanceBefore() + "mm");
		tv_back.setText(ft.getWheelDistanceBack() + "mm");
		tv_cargoFloorThickness.setText(ft.getPackBottomThick() + "mm");
		tv_cartonEdgeThickness.setText(ft.getPackEdgeThick() + "mm");
		// Cargo material is passed through unchanged, with no unit.
		tv_cargoMaterial.setText(ft.getCaseMaterial());
	}

}
