/*
 * Contract-handling screen with two photo slots, one for the contract and one for the signature.
 * Tapping a frame sets type to 1 or 2, builds a file name from a tag and the current time, and
 * opens the inherited photo picker dialog. When PhotoBaseActivity delivers a bitmap through
 * setImage, type decides which ImageView gets it. Because type is a single field, it must be set
 * before getPhotoFileName runs, and it stays in force until the next tap.
 */
package com.melrotra.erp.ui.bank;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melrotra.erp.bean.CarLoanBankContractBean;
import com.melrotra.erp.ui.PhotoBaseActivity;
import com.melrotra.erp.ui.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 合同办理
 */

public class ContractHandleActivity extends PhotoBaseActivity {
    private FrameLayout fl_contract, fl_sign;
    private ImageView iv_contract, iv_sign;
    private EditText et_signer, et_monthnum, et_contracttype, et_contractmoney, et_signtime;
    /**
     * 1 means the contract slot, 2 the signature slot; it is read by both getPhotoFileName and
     * setImage.
     */
    private int type;
    private CarLoanBankContractBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contracthandle);
        initView();
    }

    @Override
    public void initView() {
        setTitle("合同办理");
        loadingBottonView();
        setBottonContext("保存", "提交");
        setBottonIcon(R.drawable.icon_save, R.drawable.icon_agree);
        // The bottom buttons are labelled and given icons first, then hidden with these flags.
        hideBottomBtn(false, false, true);
        et_signer = (EditText) finId(R.id.et_signer);
        et_monthnum = (EditText) finId(R.id.et_monthnum);
        et_contracttype = (EditText) finId(R.id.et_contracttype);
        et_contractmoney = (EditText) finId(R.id.et_contractmoney);
        et_signtime = (EditText) finId(R.id.et_signtime);
        fl_contract = (FrameLayout) finId(R.id.fl_contract);
        fl_contract.setOnClickListener(this);
        iv_contract = (ImageView) finId(R.id.iv_contract);
        fl_sign = (FrameLayout) finId(R.id.fl_sign);
        fl_sign.setOnClickListener(this);
        iv_sign = (ImageView) finId(R.id.iv_sign);
    }

    public void showData() {
        if (bean != null) {

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fl_contract:
                // type is set before getPhotoFileName because that method switches on it; with any
                // other value fileName would keep its old value.
                type = 1;
                getPhotoFileName("contract");
                createPickPhotoDialog("合同拍照:", 0);
                break;
            case R.id.fl_sign:
                type = 2;
                getPhotoFileName("sign");
                createPickPhotoDialog("合同拍照:", 0);
                break;
        }
    }

    @Override
    public void getPhotoFileName(String tag) {
        Date date = new Date(System.currentTimeMillis());
        // "sss" pads the seconds to three digits, so the name is the tag followed by 15 digits and
        // ".jpg", for example "contract" plus 15 digits plus ".jpg".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmsss");
        switch (type) {
            case 1:
                fileName = tag + dateFormat.format(date) + ".jpg";
                break;
            case 2:
                fileName = tag + dateFormat.format(date) + ".jpg";
                break;
        }
    }

    @Override
    public void setImage(Bitmap bit) {
        // The bitmap goes to the slot chosen by the last tap; when type is neither 1 nor 2 it is
        // dropped.
        switch (type) {
            case 1:
                iv_contract.setImageBitmap(bit);
                break;
            case 2:
                iv_sign.setImageBitmap(bit);
                break;
        }
    }

    @Override
    public void photoCancel() {

    }
}
