/*
 * Shows a form for adding or editing a display truck and returns it to the caller without any
 * network call. onCreate reads an optional RoadShowTruckBean, a source code and flags from the
 * launch bundle, and initView uses them to decide whether the insurance block is shown and whether
 * fields are locked. onClick opens picker dialogs for truck type, category and insurance dates,
 * and on layout_agree calls save. save validates the required fields, builds a new
 * RoadShowTruckBean and finishes with result code 200, carrying extras that describe how the form
 * was opened.
 */
package com.melrotra.erp.ui.meeting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.bean.roadshow.RoadShowTruckBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.MySpnninerDialog;
import com.melrotra.erp.ui.MyTimeDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.InputLowerToUpper;
import com.melrotra.erp.utils.PromptManager;

/***
 * 新增展车Activity
 */
public class ShowTruckActivity extends BaseActivity {
    private EditText et_brand;
    private TextView tv_truck_type;
    private TextView tv_truck_category;
    private EditText et_vin;
    private EditText et_licenseplate;
    private EditText et_jiaoqiang_insurance_number;
    private EditText et_jiaoqiang_insurancefee;
    private EditText et_commercial_insurance_number;
    private EditText et_commercial_insurancefee;
    private TextView tv_insurance_startdate;
    private TextView tv_insurance_enddate;
    private EditText et_driver;
    private EditText et_note;
    private LinearLayout linear_insurance;
    private LinearLayout layout_agree;
    /**
     * Holds the "meetingapply" string from the bundle. Any non-empty value hides the insurance
     * section.
     */
    private String meetingapplyCode;
    /**
     * The value 400 puts the form into read-only mode.
     */
    private int notEdit;
    private int position;
    /**
     * Only the exact string "isItem" makes save return position to the caller.
     */
    private String isItem;
    private String isNumber;
    private RoadShowTruckBean bean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showtruck);


        Bundle bundle=getIntent().getBundleExtra("bundle");
        if (bundle!=null){
            bean=(RoadShowTruckBean)bundle.getSerializable("roadshowTruckBean");
            //来源：会议申请来源
            meetingapplyCode=bundle.getString("meetingapply");
            // Checked for null before the Integer cast, because unboxing a missing key would
            // throw. The default of 0 then means editable and position 0.
            if (bundle.getSerializable("notEdit")!=null){
                 notEdit=(Integer)bundle.getSerializable("notEdit");
            }
            if (bundle.getSerializable("position")!=null){
                position=(Integer)bundle.getSerializable("position");
            }

            isItem=(String)bundle.getSerializable("isItem");
        }

        initView();
    }

    @Override
    public void initView() {
        setTitle("新增展车信息");
        loadingBottonView();
        et_brand=(EditText)findViewById(R.id.et_brand);
        tv_truck_type=(TextView)findViewById(R.id.tv_truck_type);
        tv_truck_category=(TextView)findViewById(R.id.tv_truck_category);
        et_vin=(EditText)findViewById(R.id.et_vin);
        et_licenseplate=(EditText)findViewById(R.id.et_licenseplate);
        et_jiaoqiang_insurance_number=(EditText)findViewById(R.id.et_jiaoqiang_insurance_number);
        et_jiaoqiang_insurancefee=(EditText)findViewById(R.id.et_jiaoqiang_insurancefee);
        et_commercial_insurance_number=(EditText)findViewById(R.id.et_commercial_insurance_number);
        et_commercial_insurancefee=(EditText)findViewById(R.id.et_commercial_insurancefee);
        tv_insurance_startdate=(TextView)findViewById(R.id.tv_insurance_startdate);
        tv_insurance_enddate=(TextView)findViewById(R.id.tv_insurance_enddate);
        et_driver=(EditText)findViewById(R.id.et_driver);
        et_note=(EditText)findViewById(R.id.et_note);
        linear_insurance=(LinearLayout)findViewById(R.id.linear_insurance);
        layout_agree=(LinearLayout)findViewById(R.id.layout_agree);

        // The insurance block shows only when no meeting-apply source string was passed (null or
        // empty). Any non-empty value, "Meeting" included, takes the else branch and hides it.
        if (TextUtils.isEmpty(meetingapplyCode)&&!"Meeting".equals(meetingapplyCode)){
            tv_insurance_startdate.setVisibility(View.VISIBLE);
            tv_insurance_enddate.setVisibility(View.VISIBLE);
            linear_insurance.setVisibility(View.VISIBLE);
        }else {
            linear_insurance.setVisibility(View.GONE);
        }
        et_licenseplate.setTransformationMethod(new InputLowerToUpper());
        //事件监听
        tv_truck_type.setOnClickListener(this);
        tv_truck_category.setOnClickListener(this);

        tv_insurance_startdate.setOnClickListener(this);
        tv_insurance_enddate.setOnClickListener(this);

        // Read-only mode clears focus and disables focus on each EditText. The picker TextViews
        // are instead made non-clickable so that onClick never opens their dialogs.
        if (notEdit==400){

            hideBottomBtn(false,true,true);
            setBottonContext("保存","提交");

            et_brand.clearFocus();
            et_brand.setFocusable(false);
            tv_truck_type.setClickable(false);
            tv_truck_category.setClickable(false);
            et_vin.clearFocus();
            et_vin.setFocusable(false);
            et_licenseplate.clearFocus();
            et_licenseplate.setFocusable(false);
            et_jiaoqiang_insurance_number.clearFocus();
            et_jiaoqiang_insurance_number.setFocusable(false);
            et_jiaoqiang_insurancefee.clearFocus();
            et_jiaoqiang_insurancefee.setFocusable(false);
            et_commercial_insurance_number.clearFocus();
            et_commercial_insurance_number.setFocusable(false);
            et_commercial_insurancefee.clearFocus();
            et_commercial_insurancefee.setFocusable(false);
            tv_insurance_startdate.clearFocus();
            tv_insurance_startdate.setClickable(false);
            tv_insurance_enddate.setClickable(false);
            et_driver.clearFocus();
            et_driver.setFocusable(false);
            et_note.clearFocus();
            et_note.setFocusable(false);
        }else{
            // Editable mode uses a different bottom-button arrangement but keeps the same labels.
            hideBottomBtn(false,false,true);
            setBottonContext("保存","提交");
        }

        et_vin.getText().toString();
        // Prefills every field from the passed bean. The two fees are concatenated with an empty
        // string so that setText always receives a String.
        if(bean!=null){
            et_brand.setText(bean.getCar_brand_name());
            tv_truck_type.setText(bean.getCar_type_name());
            tv_truck_category.setText(bean.getCar_category_name());
            et_vin.setText(bean.getVin());
            et_licenseplate.setText(bean.getLicense_plate());
            et_jiaoqiang_insurance_number.setText(bean.getJqx_number());
            et_jiaoqiang_insurancefee.setText(bean.getJqx_bao_fee()+"");
            et_commercial_insurance_number.setText(bean.getSyx_number());
            et_commercial_insurancefee.setText(bean.getSyx_bao_fee()+"");
            tv_insurance_startdate.setText(bean.getInsure_valid_start_time());
            tv_insurance_enddate.setText(bean.getInsure_valid_end_time());
            et_driver.setText(bean.getDriver());
            et_note.setText(bean.getRemark());
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.tv_truck_type:
                selectedCarType();
                break;
            case R.id.tv_truck_category:
                selectedCarCategory();
                break;
            case R.id.tv_insurance_startdate:
                // The date dialog's callback writes the picked date straight into the start-date
                // view. It is seeded with the current text after show(), so reopening it starts
                // from the previous choice.
                MyTimeDialog starttimeChoiceDialog = new MyTimeDialog(this, R.style.MyListDialog);
                starttimeChoiceDialog.setImpGetDate(new MyTimeDialog.ImpGetDate() {
                    @Override
                    public void getDate(String date) {
                        tv_insurance_startdate.setText(date);

                    }
                });
                starttimeChoiceDialog.show();
                starttimeChoiceDialog.setBaythdy(true);
                starttimeChoiceDialog.setDate(tv_insurance_startdate.getText().toString());
                break;
            case R.id.tv_insurance_enddate:
                MyTimeDialog endtimeChoiceDialog = new MyTimeDialog(this, R.style.MyListDialog);
                endtimeChoiceDialog.setImpGetDate(new MyTimeDialog.ImpGetDate() {
                    @Override
                    public void getDate(String date) {
                        tv_insurance_enddate.setText(date);

                    }
                });
                endtimeChoiceDialog.show();
                endtimeChoiceDialog.setBaythdy(true);
                endtimeChoiceDialog.setDate(tv_insurance_enddate.getText().toString());
                break;

            case R.id.layout_agree:
                save();
                break;
        }
    }

    //添加保存填写信息
    private void save() {
        // Checks run in screen order and stop at the first failure, showing one toast: brand,
        // type, category, VIN, plate, then driver. Insurance numbers, fees, dates and the remark
        // are optional.
        String brand=et_brand.getText().toString().trim();
        String carType=tv_truck_type.getText().toString().trim();
        String carCategory=tv_truck_category.getText().toString().trim();
        String vin=et_vin.getText().toString().trim();
        String plateNumber=et_licenseplate.getText().toString().trim();

        if (TextUtils.isEmpty(brand)) {
            PromptManager.showToast(this, "请输入品牌");
            return;
        }
        if (TextUtils.isEmpty(carType)) {
            PromptManager.showToast(this, "请选择车辆类型");
            return;
        }
        if (TextUtils.isEmpty(carCategory)) {
            PromptManager.showToast(this, "请选择车辆类别");
            return;
        }
        if (TextUtils.isEmpty(vin)) {
            PromptManager.showToast(this, "请输入VIN");
            return;
        }


        // After trimming, the plate must be exactly 7 characters. A 6- or 8-character entry is
        // rejected, and so is an empty one. The upper-case transformation only changes how the
        // plate is displayed, so the stored text is what the user typed.
        if (HyUtil.isEmpty(plateNumber)||plateNumber.length()!=7) {
            PromptManager.showToast(this, "亲,请输入正确的车牌号!");
            return;
        }
        String jqxNumber=et_jiaoqiang_insurance_number.getText().toString().trim();
        String jqxFee=et_jiaoqiang_insurancefee.getText().toString().trim();
        String syxNumber=et_commercial_insurance_number.getText().toString().trim();

        String driver=et_driver.getText().toString().trim();
        if (HyUtil.isEmpty(driver)) {
            PromptManager.showToast(this, "亲,请输入驾驶员!");
            return;
        }

        // A fresh bean is always built, even when editing, so the passed bean is never modified
        // and the caller receives a replacement.
        RoadShowTruckBean mBean=new RoadShowTruckBean();
        mBean.setCar_brand_name(brand);
        mBean.setCar_type_name(carType);
        mBean.setCar_category_name(carCategory);
        mBean.setVin(vin);
        mBean.setLicense_plate(et_licenseplate.getText().toString().trim());

        mBean.setJqx_number(jqxNumber);
        mBean.setJqx_bao_fee(jqxFee);

        mBean.setSyx_number(syxNumber);
        mBean.setSyx_bao_fee(et_commercial_insurancefee.getText().toString().trim());

        mBean.setInsure_valid_start_time(tv_insurance_startdate.getText().toString().trim());
        mBean.setInsure_valid_end_time(tv_insurance_enddate.getText().toString());

        mBean.setDriver(driver);
        mBean.setRemark(et_note.getText().toString().trim());

        Intent mIntent = new Intent();
        mIntent.putExtra("roadshowTruckBean", mBean);
        // Extra "oldShowTruck" = 2 marks that the form was opened with an existing bean rather
        // than blank.
        if(bean!=null){
            mIntent.putExtra("oldShowTruck",2);
        }
        // Position is returned only for list-item edits, so the returned value matches the index
        // the caller supplied.
        if ("isItem".equals(isItem)){
            mIntent.putExtra("position", position);
        }
        // Result code 200 with "roadshowTruckBean" is the only way this screen returns data. Back
        // navigation returns no bean.
        setResult(200, mIntent);
        finish();
    }

    //      选择车辆类型
    private void selectedCarType() {
        MySpnninerDialog dialog = new MySpnninerDialog(this, R.style.MyListDialog);
        // The list is final so the anonymous callback can index into it. The position the dialog
        // reports selects the label, for example 2 gives "轻卡".
        final String[] mItems = new String[]{"重卡", "中卡", "轻卡","微卡"};
        dialog.setImpData(new MySpnninerDialog.ImpData() {
            @Override
            public void getString(int position) {
                tv_truck_type.setText(mItems[position]);
            }
        });
        dialog.show();
        dialog.setItems(mItems);
    }

    //选择车辆类别
    private void selectedCarCategory() {
        MySpnninerDialog dialog = new MySpnninerDialog(this, R.style.MyListDialog);
        // Same pattern as the type picker with three categories. Position 0 stores "牵引车".
        final String[] mItems = new String[]{"牵引车", "载货车", "自卸车"};
        dialog.setImpData(new MySpnninerDialog.ImpData() {
            @Override
            public void getString(int position) {
                tv_truck_category.setText(mItems[position]);
            }
        });
        dialog.show();
        dialog.setItems(mItems);
    }

    /**
     * Generic date picker that writes the chosen date into the given view and seeds the dialog
     * from that view's current text.
     */
    private void createDialogDate(final TextView textView) {
        MyTimeDialog dialog = new MyTimeDialog(this, R.style.MyListDialog);
        dialog.setImpGetDate(new MyTimeDialog.ImpGetDate() {
            @Override
            public void getDate(String date) {
                textView.setText(date);
            }
        });
        dialog.show();
        dialog.setDate(textView.getText().toString());

    }
}
