/*
 * Edits one vehicle-use entry: a vehicle type picked from three choices, a plate number, a driver
 * name and a remark. onCreate reads an optional existing UseCarBean and some flags from the
 * intent's "bundle" extra before initView fills the fields and, for notEdit 300, locks them. save
 * validates the input and returns a new UseCarBean to the caller with result code 100.
 */
package com.melrotra.erp.ui.meeting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.bean.roadshow.UseCarBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.InputLowerToUpper;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.ToolUtils;

/**
 * 使用车辆信息
 * 页面结构：
 * ==================
 *  使用车辆（选择）
 *  车牌号（输入框）
 *  司机姓名(输入框)
 *  备注（输入框）
 * ======================*/
public class UseTruckActivity extends BaseActivity{

    /**
     * Choice labels; save maps them to type codes "1", "2" and "0", and the last code is also used
     * for any other text.
     */
    private static final String[] carTypes={"公有","自有","无"};//显示使用车辆的类型
    private UseCarBean mUseCarBean;
    private TextView tv_usecar;
    private EditText et_licenseplate,et_driver,et_note;
    private LinearLayout layout_agree;
    /**
     * A value of 300 makes the form read-only; any other value, including the 0 default when the
     * key is absent, leaves it editable.
     */
    private int notEdit;
    /**
     * When equal to "isItem", position is returned with the result.
     */
    private String isItem;
    private int position;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usetruck);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // Integer values are read through getSerializable and cast, with null checks so that
            // missing keys keep the 0 defaults.
            if (bundle.getSerializable("notEdit") != null){
                notEdit = (Integer) bundle.getSerializable("notEdit");
            }
            mUseCarBean = (UseCarBean) bundle.getSerializable("usecarBean");
            if (bundle.getSerializable("position") != null){
                position = (Integer) bundle.getSerializable("position");
            }
            isItem = (String) bundle.getSerializable("isItem");
        }
        initView();
    }


    @Override
    public void initView() {
        setTitle("使用车辆信息");
        loadingBottonView();//加载底部保存提交按钮
        tv_usecar = (TextView) findViewById(R.id.tv_usecar);//使用车辆类型
        et_licenseplate = (EditText) findViewById(R.id.et_licenseplate);//车牌号
        et_driver = (EditText) findViewById(R.id.et_driver);//司机姓名
        et_note = (EditText) findViewById(R.id.et_note);//备注
        layout_agree = (LinearLayout) findViewById(R.id.layout_agree);//提交按钮
        et_licenseplate.setTransformationMethod(new InputLowerToUpper());//车牌号全输入成大写
        tv_usecar.setOnClickListener(this);

        // The first choice is the default, replaced by the existing entry's type when one was
        // passed in.
        tv_usecar.setText(carTypes[0]);

        if (null != mUseCarBean){
            tv_usecar.setText(mUseCarBean.getCarType());
            et_licenseplate.setText(mUseCarBean.getLicense_plate());
            et_driver.setText(mUseCarBean.getDriver());
            et_note.setText(mUseCarBean.getRemark());
        }

        // Read-only mode: the type picker stops reacting to clicks and the text boxes lose focus
        // and focusability.
        if (notEdit == 300) {
            hideBottomBtn(false, true, true);
            setBottonContext("保存", "提交");
            //不可编辑
            tv_usecar.setClickable(false);
            et_licenseplate.clearFocus();
            et_licenseplate.setFocusable(false);
            et_driver.clearFocus();
            et_driver.setFocusable(false);
            et_note.clearFocus();
            et_note.setFocusable(false);
        }else{
            hideBottomBtn(false, false, true);
            setBottonContext("保存", "提交");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_usecar://选择车辆类型
                ToolUtils.createStrDialog(UseTruckActivity.this, tv_usecar, carTypes);
                break;
            // The agree layout triggers save.
            case R.id.layout_agree://提交
                save();
                break;
            default:
                break;
        }
    }

    /**
     * 提交方法
     */
    private void save() {
        UseCarBean bean = new UseCarBean();
        String carType = tv_usecar.getText().toString().trim();
        String licensePlate = et_licenseplate.getText().toString().trim();
        String driver = et_driver.getText().toString().trim();
        // Type, plate and driver are required and are checked in that order; the first missing one
        // stops the save with a prompt. The remark may be empty.
        if (TextUtils.isEmpty(carType)) {
            PromptManager.showToast(UseTruckActivity.this, "请选择使用车辆");
            return;
        }
        if (TextUtils.isEmpty(licensePlate)) {
            PromptManager.showToast(UseTruckActivity.this, "请输入车牌号");
            return;
        }
        if (TextUtils.isEmpty(driver)) {
            PromptManager.showToast(UseTruckActivity.this, "请输入驾驶员姓名");
            return;
        }

        // The trimmed plate must be exactly 7 characters; otherwise a prompt is shown and the page
        // stays open. Example: a 6-character entry is rejected.
        if (licensePlate.length() != 7) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入正确的车牌号!");
        } else {
            // Example: "自有" becomes type "2", and "无" falls through to "0".
            if (carType.equals("公有")) {
                bean.setType("1");
            } else if (carType.equals("自有")) {
                bean.setType("2");
            } else {
                bean.setType("0");
            }
            bean.setLicense_plate(licensePlate);
            bean.setDriver(driver);
            bean.setRemark(et_note.getText().toString().trim());

            // The result is a new bean, so only values shown on screen are carried back, not other
            // fields of the bean passed in.
            Intent mIntent = new Intent();
            mIntent.putExtra("usecarBean", bean);
            if ("isItem".equals(isItem))
            {
                mIntent.putExtra("position",position);
            }
            setResult(100,mIntent);
            finish();
        }
    }
}
