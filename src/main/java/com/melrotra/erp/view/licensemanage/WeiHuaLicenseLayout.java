/*
 * Compound view that shows four license fees (quality check, cost, service and agency) from a
 * CarLicenseEntity. initView inflates the layout and binds the TextViews during construction.
 * setCarLicenseEntity stores the entity and, only when it is non-null, has showData write the
 * nested CarLicense amounts.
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

public class WeiHuaLicenseLayout extends LinearLayout {
    private TextView  tv_costsfee, tv_qualitycheckfee,  tv_agencyfee,
            tv_service_fee;
    private CarLicenseEntity carLicenseEntity;

    public WeiHuaLicenseLayout(Context context) {
        super(context);
        initView();
    }

    public WeiHuaLicenseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.layout_weihualicense, this);
        tv_qualitycheckfee = (TextView) findViewById(R.id.tv_qualitycheckfee);
        tv_costsfee = (TextView) findViewById(R.id.tv_costsfee);
        tv_service_fee = (TextView) findViewById(R.id.tv_service_fee);
        tv_agencyfee = (TextView) findViewById(R.id.tv_agencyfee);
    }

    /**
     * A null entity replaces the stored one but leaves the displayed fees as they were.
     */
    public void setCarLicenseEntity(CarLicenseEntity carLicenseEntity) {
        this.carLicenseEntity = carLicenseEntity;
        if(carLicenseEntity!=null){
            showData();
        }
    }
    /**
     * Called only after the null check above. A missing CarLicense skips all updates, and each
     * amount is shown with a 元 suffix.
     */
    private void showData(){
        CarLicense carLicense = carLicenseEntity.getCarLicense();
        if(carLicense!=null) {
            tv_qualitycheckfee.setText(carLicense.getEarnQualityCheckPrice()+"元");
            tv_costsfee.setText(carLicense.getEarnCostPrice()+"元");
            tv_service_fee.setText(carLicense.getEarnServicePrice()+"元");
            tv_agencyfee.setText(carLicense.getEarnAgencyPrice()+"元");
        }

    }
}
