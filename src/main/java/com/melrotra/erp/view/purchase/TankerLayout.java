/*
 * Shows a tractor's body dimensions and trailer details from a StirMixBean as labels. The
 * constructors inflate layout_tankcar and cache its thirteen text views. setSm stores the bean
 * and, when it is not null, showData fills every label. Ten of the labels are lengths with an "mm"
 * suffix, while the material and trailer type are shown as returned and the trailer height as a
 * bare string.
 */
package com.melrotra.erp.view.purchase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.bean.StirMixBean;
import com.melrotra.erp.ui.R;

public class TankerLayout extends LinearLayout {

	private TextView tv_tractorOutLeng;
	private TextView tv_tractorOutWidth;
	private TextView tv_tractorOutHeight;
	private TextView tv_tractorInsideLeng;
	private TextView tv_tractorInsideWidth;
	private TextView tv_tractorInsideHeight;
	private TextView tv_tractorFront;
	private TextView tv_tractorBack;
	private TextView tv_tractorCargoFloorThickness;
	private TextView tv_tractorCartonEdgeThickness;
	private TextView tv_tractorCargoMaterial;
	private TextView tv_trailerType;
	private TextView tv_trailerHeight;

	private StirMixBean sm;

	public TankerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public TankerLayout(Context context) {
		super(context);
		initView();
	}

	public void initView() {
		View.inflate(getContext(), R.layout.layout_tankcar, this);
		tv_tractorOutLeng = (TextView) findViewById(R.id.tv_tractor_out_leng);
		tv_tractorOutWidth = (TextView) findViewById(R.id.tv_tractor_out_width);
		tv_tractorOutHeight = (TextView) findViewById(R.id.tv_tractor_out_height);
		tv_tractorInsideLeng = (TextView) findViewById(R.id.tv_tractor_inside_leng);
		tv_tractorInsideWidth = (TextView) findViewById(R.id.tv_tractor_inside_width);
		tv_tractorInsideHeight = (TextView) findViewById(R.id.tv_tractor_inside_height);
		tv_tractorFront = (TextView) findViewById(R.id.tv_tractor_front);
		tv_tractorBack = (TextView) findViewById(R.id.tv_tractor_back);
		tv_tractorCargoFloorThickness = (TextView) findViewById(R.id.tv_tractor_cargo_floor_thickness);
		tv_tractorCartonEdgeThickness = (TextView) findViewById(R.id.tv_tractor_carton_edge_thickness);
		tv_tractorCargoMaterial = (TextView) findViewById(R.id.tv_tractor_cargo_material);
		tv_trailerType = (TextView) findViewById(R.id.tv_trailer_type);
		tv_trailerHeight = (TextView) findViewById(R.id.tv_trailer_height);
	}

	/**
	 * A null bean is skipped and leaves the labels unchanged.
	 */
	public void setSm(StirMixBean sm) {
		this.sm = sm;
		if (sm != null) {
			showData();
		}
	}

	/**
	 * Requires sm to be non-null, and it is called only from setSm after the null check.
	 */
	private void showData() {
		// A car length of 12000 shows as "12000mm"; string concatenation does the conversion, with
		// no spacing or number formatting.
		tv_tractorOutLeng.setText(sm.getCarLength() + "mm");
		tv_tractorOutWidth.setText(sm.getCarWidth() + "mm");
		// The outer height carries the same millimetre unit as the other outer dimensions.
		tv_tractorOutHeight.setText(sm.getCarHeight() + "mm");
		tv_tractorInsideLeng.setText(sm.getCarriageLength() + "mm");
		tv_tractorInsideWidth.setText(sm.getCarriageWidth() + "mm");
		tv_tractorInsideHeight.setText(sm.getCarriageHeight() + "mm");
		// The front and back wheel distances use the same mm suffix as the body sizes.
		tv_tractorFront.setText(sm.getWheelDistanceBefore() + "mm");
		tv_tractorBack.setText(sm.getWheelDistanceBack() + "mm");
		tv_tractorCargoFloorThickness.setText(sm.getPackBottomThick() + "mm");
		tv_tractorCartonEdgeThickness.setText(sm.getPackEdgeThick() + "mm");
		// Material and trailer type go straight to setText with no unit.
		tv_tractorCargoMaterial.setText(sm.getCaseMaterial());
		tv_trailerType.setText(sm.getGuacheNx());
		// Appending "" makes the height a String with no unit, so a numeric value is shown as
		// digits rather than read as a resource id.
		tv_trailerHeight.setText(sm.getGuacheDlgd() + "");
	}

}
