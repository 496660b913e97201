/*
 * Compound view that shows six road-transport license fees (member, cost, detection, management,
 * service and agency) from a CarLicenseEntity. initView inflates the layout and binds the fee
 * TextViews once, during construction. setCarLicenseEntity stores the entity and triggers show
 * only when it is non-null, so the bound views already exist before any entity arrives.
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

public class RoadTranSportLicenseLayout extends LinearLayout {


    private TextView tv_gongshang_manage_fee, tv_vipfee, tv_costsfee, tv_detect_fee,  tv_agencyfee,
            tv_service_fee;
    /**
     * Last entity passed in, possibly null; show reads its CarLicense.
     */
    private CarLicenseEntity carLicenseEntity;


    public RoadTranSportLicenseLayout(Context context) {
        super(context);
        initView();
    }

    public RoadTranSportLicenseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.layout_road_transport_license, this);
        tv_vipfee = (TextView) findViewById(R.id.tv_vipfee);
        tv_costsfee = (TextView) findViewById(R.id.tv_costsfee);
        tv_detect_fee = (TextView) findViewById(R.id.tv_detect_fee);
        tv_gongshang_manage_fee = (TextView) findViewById(R.id.tv_gongshang_manage_fee);
        tv_service_fee = (TextView) findViewById(R.id.tv_service_fee);
        tv_agencyfee = (TextView) findViewById(R.id.tv_agencyfee);
    }

    public void setCarLicenseEntity(CarLicenseEntity carLicenseEntity) {
        this.carLicenseEntity = carLicenseEntity;
        if(carLicenseEntity!=null) {
            show();
        }
    }

    /**
     * Reached only after the non-null check in setCarLicenseEntity. A missing CarLicense skips
     * every update. Each amount is turned into text by string concatenation with 元.
     */
    private void show() {
        CarLicense carLicense = carLicenseEntity.getCarLicense();
        if (carLicense != null) {
            tv_vipfee.setText(carLicense.getEarnMemberPrice()+"元");
            tv_costsfee.setText(carLicense.getEarnCostPrice()+"元");
            tv_detect_fee.setText(carLicense.getEarnDetectionPrice()+"元");
            tv_gongshang_manage_fee.setText(carLicense.getEarnManagementPrice()+"元");
            tv_service_fee.setText(carLicense.getEarnServicePrice()+"元");
            tv_agencyfee.setText(carLicense.getEarnAgencyPrice()+"元");
        }
    }


}
