/*
 * Compound view that shows six driving-license fee amounts from a CarLicenseEntity. The
 * constructors inflate the layout and bind each fee TextView through initView. setCarLicenseEntity
 * then stores the entity and, when it is non-null, calls show to write each fee from the nested
 * CarLicense with a 元 suffix.
 */
package com.melrotra.erp.view.licensemanage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.bean.CarLicense;
import com.melrotra.erp.bean.entity.CarLicenseEntity;
import com.melrotra.erp.ui.R;

public class DrivingLicenseLayout extends LinearLayout {

    private TextView tv_purchasefee, tv_photofee, tv_agencyfee,tv_environmental_protection_fee,
            tv_checkcar_fee,tv_service_fee;
    private CarLicenseEntity carLicenseEntity;


    public DrivingLicenseLayout(Context context) {
        super(context);
        initView();
    }

    public DrivingLicenseLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        initView();
    }

    public void initView() {
        View.inflate(getContext(), R.layout.layout_drivinglicense, this);
        tv_purchasefee = (TextView) findViewById(R.id.tv_purchasefee);
        tv_photofee = (TextView) findViewById(R.id.tv_photofee);
        tv_checkcar_fee = (TextView) findViewById(R.id.tv_checkcar_fee);
        tv_environmental_protection_fee = (TextView) findViewById(R.id.tv_environmental_protection_fee);
        tv_service_fee = (TextView) findViewById(R.id.tv_service_fee);
        tv_agencyfee = (TextView) findViewById(R.id.tv_agencyfee);
    }

    /**
     * A null entity is stored but nothing is redrawn, so the previous text stays on screen.
     */
    public void setCarLicenseEntity(CarLicenseEntity carLicenseEntity) {
        this.carLicenseEntity = carLicenseEntity;
        if(carLicenseEntity!=null) {
            show();
        }
    }

    /**
     * This method is public and reads carLicenseEntity without a check, so calling it before a
     * non-null entity was set throws NullPointerException. When the entity holds no CarLicense,
     * the views keep their earlier text.
     */
    public void show() {
        CarLicense carLicense = carLicenseEntity.getCarLicense();
        if (carLicense != null) {
            tv_purchasefee.setText(carLicense.getEarnPurchasePrice()+"元");
            tv_photofee.setText(carLicense.getEarnLicensePrice()+"元");
            tv_checkcar_fee.setText(carLicense.getEarnInspectionPrice()+"元");
            tv_environmental_protection_fee.setText(carLicense.getEarnEnvironmentalPrice()+"元");
            tv_service_fee.setText(carLicense.getEarnServicePrice()+"元");
            tv_agencyfee.setText(carLicense.getEarnAgencyPrice()+"元");
        }
    }


}
