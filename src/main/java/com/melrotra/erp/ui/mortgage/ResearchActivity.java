/*
 * Shows an investigation form with the current operator's name and time, four photo slots and an
 * entry that opens CostDetailActivity. A tap on a photo slot stores the slot number (1 to 4) in
 * type, builds a file name with getPhotoFileName and opens the capture dialog. setImage later
 * places the bitmap by the same type, so type must be set before getPhotoFileName. A later tap
 * changes where the next bitmap goes.
 */
package com.melrotra.erp.ui.mortgage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.adapter.ResearchAdapter;
import com.melrotra.erp.ui.PhotoBaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.view.MyListView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 调查
 */
public class ResearchActivity extends PhotoBaseActivity {

    private TextView tv_member;
    private EditText et_phone;
    private TextView tv_nation;
    private TextView tv_saleman;
    private TextView tv_adress;
    private TextView tv_kmnumer;
    private Button btn_stratresearch;
    private FrameLayout fl_idcard;
    private ImageView iv_idcard;
    private FrameLayout fl_family;
    private ImageView iv_family;
    private FrameLayout fl_marry;
    private ImageView iv_marry;
    private FrameLayout fl_assess;
    private ImageView iv_assess;
    private TextView tv_total;
    private MyListView mylistview;
    private ResearchAdapter researchAdapter;
    private LinearLayout layout_add;
    private TextView tv_operator;
    private TextView tv_operator_time;
    private TextView tv_approver;
    private TextView tv_approve_time;
    private EditText et_reject_reason;
    /**
     * The photo slot in use: 1 idcard, 2 family, 3 marry, 4 assess. It is 0 before any tap, and
     * then neither getPhotoFileName nor setImage acts.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, because initView looks up every view by id.
        setContentView(R.layout.activity_research);
        initView();
    }

    @Override
    public void initView() {
        setTitle("调查");
        loadingBottonView();
        setBottonContext("保存", "提交");
        setBottonIcon(R.drawable.icon_save, R.drawable.icon_submit);
        // The bottom buttons are labelled save and submit, with their icons set just before.
        hideBottomBtn(false,false,true);
        tv_member = (TextView) finId(R.id.tv_member);
        et_phone = (EditText) finId(R.id.et_phone);
        tv_nation = (TextView) finId(R.id.tv_nation);
        tv_saleman = (TextView) finId(R.id.tv_saleman);
        tv_adress = (TextView) finId(R.id.tv_adress);
        tv_kmnumer = (TextView) finId(R.id.tv_kmnumer);
        btn_stratresearch = (Button) finId(R.id.btn_stratresearch);
        fl_idcard = (FrameLayout) finId(R.id.fl_idcard);
        fl_idcard.setOnClickListener(this);
        iv_idcard = (ImageView) finId(R.id.iv_idcard);
        fl_family = (FrameLayout) finId(R.id.fl_family);
        fl_family.setOnClickListener(this);
        iv_family = (ImageView) finId(R.id.iv_family);
        fl_marry = (FrameLayout) finId(R.id.fl_marry);
        fl_marry.setOnClickListener(this);
        iv_marry = (ImageView) finId(R.id.iv_marry);
        fl_assess = (FrameLayout) finId(R.id.fl_assess);
        fl_assess.setOnClickListener(this);
        iv_assess = (ImageView) finId(R.id.iv_assess);
        tv_total = (TextView) finId(R.id.tv_total);
        mylistview = (MyListView) finId(R.id.mylistview);
        tv_operator = (TextView) finId(R.id.tv_operator);
        tv_operator_time = (TextView) finId(R.id.tv_operator_time);
        tv_approver = (TextView) finId(R.id.tv_approver);
        tv_approve_time = (TextView) finId(R.id.tv_approve_time);
        et_reject_reason = (EditText) finId(R.id.et_reject_reason);
        layout_add = (LinearLayout) finId(R.id.layout_add);
        layout_add.setOnClickListener(this);
        // This runs last, after tv_operator and tv_operator_time have been bound.
        showData();
    }

    public void showData(){
        // The operator name is read from ConfigManager under key "name", and the time is formatted
        // to the minute, in the form yyyy-MM-dd HH:mm.
        tv_operator.setText(ConfigManager.getStringValue(this,"name"));
        tv_operator_time.setText(DateUtil.DateToString(new Date(),"yyyy-MM-dd HH:mm"));
    }

    @Override
    public void onClick(View view) {
        // Every click goes to the base class first; only the ids matched below are handled here.
        super.onClick(view);
        switch (view.getId()){
            case R.id.layout_add:
                changeView(CostDetailActivity.class,null);
                break;
            case R.id.fl_idcard:
                // type is set before getPhotoFileName, which switches on it; with type still 0,
                // fileName would not be set.
                type = 1;
                getPhotoFileName("idcard");
                createPickPhotoDialog("拍照:", 0);
                break;
            case R.id.fl_family:
                type = 2;
                getPhotoFileName("family");
                createPickPhotoDialog("拍照:", 0);
                break;
            case R.id.fl_marry:
                type = 3;
                getPhotoFileName("marry");
                createPickPhotoDialog("拍照:", 0);
                break;
            case R.id.fl_assess:
                type = 4;
                getPhotoFileName("assess");
                createPickPhotoDialog("拍照:", 0);
                break;
        }
    }
    /**
     * Each case in 1 to 4 builds the same name: tag, timestamp, ".jpg". Any other type leaves
     * fileName as it was. The pattern letters sss print the second zero-padded to three digits, so
     * second 7 appears as 007 after the minutes.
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
        // The bitmap goes to the view for the slot last tapped; for any type outside 1 to 4 it is
        // dropped.
        switch (type) {
            case 1:
                iv_idcard.setImageBitmap(bitmap);
                break;
            case 2:
                iv_family.setImageBitmap(bitmap);
                break;
            case 3:
                iv_marry.setImageBitmap(bitmap);
                break;
            case 4:
                iv_assess.setImageBitmap(bitmap);
                break;
        }
    }

}
