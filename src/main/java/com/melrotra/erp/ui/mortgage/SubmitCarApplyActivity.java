/*
 * Shows the pick-up completion form in one of two modes, chosen by the "check" string in the
 * intent bundle. With an empty check it is an application: save and submit buttons, approval
 * section hidden. Otherwise it is an approval: approve and reject labels, approval section shown.
 * Each of the two photo slots stores its number in type before the capture dialog opens. setImage
 * then uses type to pick the image view for the bitmap.
 */
package com.melrotra.erp.ui.mortgage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.ui.PhotoBaseActivity;
import com.melrotra.erp.ui.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SubmitCarApplyActivity extends PhotoBaseActivity {


    private TextView tv_member;
    private TextView tv_phone;
    private TextView tv_nation;
    private TextView tv_saleman;
    private TextView tv_carprices;
    private TextView tv_spay;
    private TextView tv_vin;
    private TextView tv_adress;
    private FrameLayout fl_custom;
    private ImageView iv_custom;
    private FrameLayout fl_receipt;
    private ImageView iv_receipt;
    private TextView tv_submittime;
    private TextView tv_gatheringunit;
    private TextView tv_receiptunit;
    private TextView tv_receiptmoney;
    private TextView tv_receipttime;
    private TextView tv_installer;
    private TextView tv_installtime;
    private TextView tv_operator;
    private TextView tv_operator_time;
    private TextView tv_approver;
    private TextView tv_approve_time;
    /**
     * The photo slot in use: 1 custom, 2 receipt. It is 0 until a slot is tapped.
     */
    private int type;
    private LinearLayout line_approve;
    private EditText et_reject_reason;
    /**
     * The screen mode: null or empty means application mode, anything else means approval mode.
     */
    private String check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submitcarapply);
        // Callers must pass a Bundle under "bundle"; if it is absent, calling getString on null
        // throws a NullPointerException. check is read before initView because initView branches
        // on it.
        check = getIntent().getBundleExtra("bundle").getString("check");
        initView();
    }

    @Override
    public void initView() {
        loadingBottonView();
        // TextUtils.isEmpty is true for both null and "", so a missing "check" key also selects
        // application mode.
        if(TextUtils.isEmpty(check)){
            setTitle("提车完结申请");
            setBottonContext("保存", "提交");
            setBottonIcon(R.drawable.icon_save, R.drawable.icon_agree);
        }else{
            setTitle("提车完结审批");
            // In approval mode only the labels change; no icons are set in this branch.
            setBottonContext("批准", "驳回");
        }

        tv_member = (TextView) finId(R.id.tv_member);
        tv_phone = (TextView) finId(R.id.tv_phone);
        tv_nation = (TextView) finId(R.id.tv_nation);
        tv_saleman = (TextView) finId(R.id.tv_saleman);
        tv_carprices = (TextView) finId(R.id.tv_carprices);
        tv_spay = (TextView) finId(R.id.tv_spay);
        tv_vin = (TextView) finId(R.id.tv_vin);
        tv_adress = (TextView) finId(R.id.tv_adress);
        fl_custom = (FrameLayout) finId(R.id.fl_custom);
        fl_custom.setOnClickListener(this);
        iv_custom = (ImageView) finId(R.id.iv_custom);
        fl_receipt = (FrameLayout) finId(R.id.fl_receipt);
        fl_receipt.setOnClickListener(this);
        iv_receipt = (ImageView) finId(R.id.iv_receipt);
        tv_submittime = (TextView) finId(R.id.tv_receiptunit);
        tv_gatheringunit = (TextView) finId(R.id.tv_gatheringunit);
        tv_receiptunit = (TextView) finId(R.id.tv_receiptunit);
        tv_receiptmoney = (TextView) finId(R.id.tv_receiptmoney);
        tv_receipttime = (TextView) finId(R.id.tv_receipttime);
        tv_installer = (TextView) finId(R.id.tv_installer);
        tv_installtime = (TextView) finId(R.id.tv_installtime);
        tv_operator = (TextView) finId(R.id.tv_operator);
        tv_operator_time = (TextView) finId(R.id.tv_operator_time);
        tv_approver = (TextView) finId(R.id.tv_approver);
        tv_approve_time = (TextView) finId(R.id.tv_approve_time);
        line_approve = (LinearLayout) finId(R.id.line_approve);
        // The same check test decides whether the approval section is shown.
        if(TextUtils.isEmpty(check)){
            line_approve.setVisibility(View.GONE);
        }else {
            line_approve.setVisibility(View.VISIBLE);
        }
        et_reject_reason = (EditText) finId(R.id.et_reject_reason);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fl_custom:
                // type is set before getPhotoFileName and the dialog, so that both the file name
                // and setImage use the custom slot.
                type = 1;
                getPhotoFileName("custom");
                createPickPhotoDialog("拍照:", 0);
                break;
            case R.id.fl_receipt:
                type = 2;
                getPhotoFileName("receipt");
                createPickPhotoDialog("拍照:", 0);
                break;

        }
    }

    /**
     * Every listed case builds tag, timestamp and ".jpg". The sss letters zero-pad the second to
     * three digits, and a type outside 1 to 4 leaves fileName unchanged.
     */
    @Override
    public void getPhotoFileName(String tag) {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmsss");
        switch (type) {
            case 1:
                fileName = tag + dateFormat.format(date) + ".jpg";
                break;
            case 2:
                fileName = tag + dateFormat.format(date) + ".jpg";

                break;
            case 3:
                fileName = tag + dateFormat.format(date) + ".jpg";
                break;
            case 4:
                fileName = tag + dateFormat.format(date) + ".jpg";
                break;
        }
    }

    @Override
    public void photoCancel() {

    }

    @Override
    public void setImage(Bitmap bitmap) {
        // Only slots 1 and 2 have image views here; a bitmap arriving with any other type is
        // dropped.
        switch (type) {
            case 1:
                iv_custom.setImageBitmap(bitmap);
                break;
            case 2:
                iv_receipt.setImageBitmap(bitmap);
                break;
        }
    }

}
