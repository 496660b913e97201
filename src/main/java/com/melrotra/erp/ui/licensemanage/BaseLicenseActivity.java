/*
 * Builds the license-specific part of the approval screens. addLicense reads the license type from
 * mCarLicenseEntity, saves it in type and adds one matching layout to line_content. showFee later
 * passes the entity to the layout that type picked. Subclasses must set line_content and
 * mCarLicenseEntity before addLicense, and call addLicense before showFee.
 */
package com.melrotra.erp.ui.licensemanage;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.melrotra.erp.bean.entity.CarLicenseEntity;
import com.melrotra.erp.ui.PhotoBaseActivity;
import com.melrotra.erp.view.licensemanage.DrivingLicenseLayout;
import com.melrotra.erp.view.licensemanage.RoadTranSportLicenseLayout;
import com.melrotra.erp.view.licensemanage.TwoMaintainLicenseLayout;
import com.melrotra.erp.view.licensemanage.WeiHuaLicenseLayout;

public abstract class BaseLicenseActivity extends PhotoBaseActivity {
	protected LinearLayout line_content;
	protected WeiHuaLicenseLayout weiHuaLicenseLayout;
	protected RoadTranSportLicenseLayout roadTranSportLicenseLayout;
	protected DrivingLicenseLayout divingLicenseLayout;
	protected TwoMaintainLicenseLayout twoMaintainLicenseLayout;
	protected static final int DRIVINGLICENSE = 1;// 行驶证
	protected static final int ROADTRANSPORTLICENSE = 2;// 道路运输
	protected static final int WEIHUALICENSE = 3;// 危化证
	protected static final int TWOMAINTAINLICENSE = 4;// 二级维护

	// 当前牌证类型
	protected int type = 0;
	/**
	 * Source of both the license type and the fee data; subclasses fill it from the intent or from
	 * a server reply before addLicense runs.
	 */
	protected CarLicenseEntity mCarLicenseEntity;

	protected void addLicense() {
		// Assigns type inside the switch so showFee can reuse it; an unmatched value, such as 0,
		// adds no view and creates no layout.
		switch (type = mCarLicenseEntity.getCarLicense().getLicenseType()) {
		case DRIVINGLICENSE:
			divingLicenseLayout = new DrivingLicenseLayout(this);
			line_content.addView(divingLicenseLayout);
			break;
		case ROADTRANSPORTLICENSE:
			roadTranSportLicenseLayout = new RoadTranSportLicenseLayout(this);
			line_content.addView(roadTranSportLicenseLayout);
			break;
		case WEIHUALICENSE:
			weiHuaLicenseLayout = new WeiHuaLicenseLayout(this);
			line_content.addView(weiHuaLicenseLayout);
			break;
		case TWOMAINTAINLICENSE:
			twoMaintainLicenseLayout = new TwoMaintainLicenseLayout(this);
			line_content.addView(twoMaintainLicenseLayout);
			break;
		default:
			break;
		}
	}

	/**
	 * Dispatches on the type saved by addLicense; while type is still 0 or unmatched, nothing is
	 * done.
	 */
	protected void showFee() {
		switch (type) {
		case DRIVINGLICENSE:
			divingLicenseLayout.setCarLicenseEntity(mCarLicenseEntity);
			break;
		case ROADTRANSPORTLICENSE:
			roadTranSportLicenseLayout.setCarLicenseEntity(mCarLicenseEntity);
			break;
		case WEIHUALICENSE:
			weiHuaLicenseLayout.setCarLicenseEntity(mCarLicenseEntity);
			break;
		case TWOMAINTAINLICENSE:
			twoMaintainLicenseLayout.setCarLicenseEntity(mCarLicenseEntity);
			break;
		}
	}

	/**
	 * Empty body, so any bitmap delivered here is ignored on these screens.
	 */
	@Override
	protected void setImage(Bitmap bitmap) {
	}
}
