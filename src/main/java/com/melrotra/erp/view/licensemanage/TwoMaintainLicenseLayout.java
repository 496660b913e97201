/*
 * Compound view that shows four maintenance-license fees (detection, cost, service and agency)
 * from a CarLicenseEntity. The constructors call initView to inflate the layout and bind the
 * TextViews. setCarLicenseEntity stores the entity and calls showData when it is non-null.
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

public class TwoMaintainLicenseLayout extends LinearLayout {
    private TextView tv_costsfee, tv_detect_fee,tv_agencyfee,

    tv_service_fee;
    private CarLicenseEntity carLicenseEntity;

    public TwoMaintainLicenseLayout(Context context) {
        super(context);
        initView();
    }

    public TwoMaintainLicenseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * A null entity is kept without refreshing the views.
     */
    public void setCarLicenseEntity(CarLicenseEntity carLicenseEntity) {
        this.carLicenseEntity = carLicenseEntity;
        if(carLicenseEntity!=null){
            showData();
        }
    }

    public void initView(){
        View.inflate(getContext(), R.layout.layout_twomaintainlicense,this);

        tv_detect_fee = (TextView) findViewById(R.id.tv_detect_fee);
        tv_costsfee = (TextView) findViewById(R.id.tv_costsfee);
        tv_service_fee = (TextView) findViewById(R.id.tv_service_fee);
        tv_agencyfee = (TextView) findViewById(R.id.tv_agencyfee);
    }

    /**
     * This method is public, so a direct call with no entity stored throws NullPointerException. A
     * null CarLicense leaves all four fields unchanged. Each value gets the 元 suffix through
     * concatenation.
     */
    public void showData(){
        CarLicense carLicense = carLicenseEntity.getCarLicense();
        if(carLicense!=null) {
            tv_detect_fee.setText(carLicense.getEarnDetectionPrice()+"元");
            tv_costsfee.setText(carLicense.getEarnCostPrice()+"元");
            tv_service_fee.setText(carLicense.getEarnServicePrice()+"元");
            tv_agencyfee.setText(carLicense.getEarnAgencyPrice()+"元");
        }
    }
}
