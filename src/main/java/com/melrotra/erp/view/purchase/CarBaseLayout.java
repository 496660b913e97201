/*
 * Shows a vehicle's base configuration as a block of labels inside a LinearLayout. Both
 * constructors inflate layout_car_base into this view and cache its text views, so either setter
 * can be called right after construction. A caller passes one of two order entities, and the
 * setter copies that entity's car details into the shared carInfo field, which showData then
 * writes into the labels. Whichever setter ran last decides what carInfo and the labels hold.
 */
package com.melrotra.erp.view.purchase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.bean.CarBean;
import com.melrotra.erp.bean.entity.RefitOnlineEntity;
import com.melrotra.erp.bean.entity.ValidateStortEntity;
import com.melrotra.erp.ui.R;

public class CarBaseLayout extends LinearLayout {

	private TextView tv_brand;
	private TextView tv_carColor;
	private TextView tv_wheelBase;
	private TextView tv_carDrive;
	private TextView tv_announcementModel;
	private TextView tv_rearaxle;
	private TextView tv_rearaxleRratio;
	private TextView tv_cabType;
	private TextView tv_cabModel;
	private TextView tv_gearBoxModel;
	private TextView tv_engineModel;
	private TextView tv_carSeries;
	private TextView tv_factoryOrderid;

	private CarBean carInfo;
	private RefitOnlineEntity entity;
	private ValidateStortEntity validateStortEntity;

	public CarBaseLayout(Context context) {
		super(context);
		initView();
	}

	public CarBaseLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * Inflating with this as the root attaches the layout here, so the lookups below search its
	 * children.
	 */
	public void initView() {
		View.inflate(getContext(), R.layout.layout_car_base, this);
		tv_brand = (TextView) findViewById(R.id.tv_brand);
		tv_carColor = (TextView) findViewById(R.id.tv_carcolor);
		tv_wheelBase = (TextView) findViewById(R.id.tv_wheelbase);
		tv_carDrive = (TextView) findViewById(R.id.tv_car_drive);
		tv_announcementModel = (TextView) findViewById(R.id.tv_announcement_model);
		tv_rearaxle = (TextView) findViewById(R.id.tv_rearaxle);
		tv_rearaxleRratio = (TextView) findViewById(R.id.tv_rearaxle_ratio);
		tv_cabType = (TextView) findViewById(R.id.tv_cabtype);
		tv_cabModel = (TextView) findViewById(R.id.tv_cabmodel);
		tv_gearBoxModel = (TextView) findViewById(R.id.tv_gearbox_model);
		tv_engineModel = (TextView) findViewById(R.id.tv_engine_model);
		tv_carSeries = (TextView) findViewById(R.id.tv_car_series);
		tv_factoryOrderid=(TextView) findViewById(R.id.tv_factory_orderid);
	}

	public void setEntity(RefitOnlineEntity entity) {
		this.entity = entity;
		// A null entity is ignored and every label keeps its text. When car info is null, only the
		// manufacturer number is refreshed and the detail labels keep their earlier text.
		if (entity != null) {
			this.carInfo = entity.getCarInfo();
			if (carInfo != null) {
				showData();
			}
			tv_factoryOrderid.setText(entity.getManufacturerNum());
		}
	}
	/**
	 * Follows the same flow as setEntity for a ValidateStortEntity, and it overwrites any carInfo
	 * set by the other setter.
	 */
	public void setValidateStortEntity(ValidateStortEntity entity) {
		this.validateStortEntity = entity;
		if (validateStortEntity != null) {
			this.carInfo = validateStortEntity.getCarInfo();
			if (carInfo != null) {
				showData();
			}
			tv_factoryOrderid.setText(validateStortEntity.getManufacturerNum());
		}
	}

	/**
	 * Requires carInfo to be non-null, which both setters check first.
	 */
	private void showData() {
		tv_brand.setText(carInfo.getBrand());
		tv_carColor.setText(carInfo.getCarColor());
		// Appending "" makes the value a String, so a number shows as digits rather than going to
		// the setText overload that takes a resource id.
		tv_wheelBase.setText(carInfo.getWheelbase() + "");
		tv_carDrive.setText(carInfo.getCarDrive());
		tv_announcementModel.setText(carInfo.getAnnouncementModel());
		tv_rearaxle.setText(carInfo.getRearAxle());
		tv_rearaxleRratio.setText(carInfo.getRearAxleRatio());
		tv_cabType.setText(carInfo.getCabType()+"");
		tv_cabModel.setText(carInfo.getCabModel());
		tv_gearBoxModel.setText(carInfo.getGearBoxModel());
		tv_engineModel.setText(carInfo.getEngineModel());
		tv_carSeries.setText(carInfo.getCarSeries());
	}
}
