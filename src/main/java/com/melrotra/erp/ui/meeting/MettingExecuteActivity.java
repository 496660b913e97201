/*
 * Runs one meeting through execution: the meeting id comes from the bundle, the execution detail
 * is fetched, and updateUI shows or hides the time rows, photo grid, summary box, operate button
 * and bottom buttons by the detail's check status. Starting needs a location fix, so the button
 * asks LocationUtil for one and onLocationChanged calls startMeeting when it arrives; start and
 * end responses both reload the detail. All requests share the inherited REQUEST_CODE, which must
 * be set before each call because onResponse branches on it alone. Photo categories open
 * TakePhotoActivity, and save or submit send the summary and close the screen.
 */
package com.melrotra.erp.ui.meeting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.melrotra.erp.adapter.meeting.PictureAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.meeting.ExecuteDetail;
import com.melrotra.erp.bean.meeting.MeetingBean;
import com.melrotra.erp.bean.meeting.MeetingUploadBean;
import com.melrotra.erp.bean.meeting.PicBigType;
import com.melrotra.erp.bean.prospect.PictureMenu;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.dialog.LoadingDialog;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LocationUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.KeyValueView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会议执行处理类
 */
public class MettingExecuteActivity extends BaseActivity implements AdapterView.OnItemClickListener, AMapLocationListener {

    /**
     * 获取详情
     */
    public static final int GET_DETAIL = 202;

    /**
     * 开始会议
     */
    public static final int START = 301;

    /**
     * 提交
     */
    public static final int SUBMIT = 302;

    /**
     * 结束
     */
    public static final int END = 333;

    /**
     * 会议对象
     */
    private MeetingBean meeting;

    /**
     * 会议编号
     */
    private KeyValueView kvNo;

    /**
     * 开始时间
     */
    private KeyValueView kvStartTime;

    /**
     * 结束时间
     */
    private KeyValueView kvEndTime;

    /**
     * 会议照片父layout
     */
    private LinearLayout llyPicture;

    /**
     * 会议总结父容器
     */
    private LinearLayout llySummary;

    /**
     * 照片
     */
    private GridView gdvData;

    /**
     * 会议总结
     */
    private EditText editSummary;

    /**
     * 开始/结束会议按钮
     */
    private Button btnOperate;

    /**
     * 会议状态
     */
    private TextView txtState;

    /**
     * 适配器
     */
    private PictureAdapter adapter;

    /**
     * 会议执行详情
     */
    private ExecuteDetail detail;

    /**
     * 标记位保存总结
     */
    private boolean isSave;

    /**
     * 返回结果码
     */
    private int operateViewStatus = 0;

    /**
     * 图片类型
     */
    private PicBigType bigType;

    /**
     * 是否可编辑
     */
    private boolean isEdit;

    /**
     * Six photo categories with types 1 to 6 in that order, so a category's list position is
     * always its type minus 1; onActivityResult relies on this.
     */
    private List<PictureMenu> datas;

    /**
     * Meeting id read from the C_FLAG_ID extra (0 if absent but the key exists); sent with every
     * detail, start and end request.
     */
    private int id;

    /**
     * Check status of the last loaded detail; the operate button and the first bottom button
     * branch on it.
     */
    private String meetSates;

    /**
     * Last successful location fix; once it is set and the meeting is not in progress, the operate
     * button starts the meeting without asking for a new fix.
     */
    private AMapLocation aMapLocation;

    /**
     * Compared against the result code, not the request code, in onActivityResult: a result of 100
     * carries an uploaded photo.
     */
    private static final int REQUESTCODE_MODIFY_CUSTOMER = 100;

    @Override
    @LayoutRes
    public int initLayoutId() {
        return R.layout.act_meeting_execute;
    }

    /**
     * The detail link and the operate button are the only views routed to onViewClick; grid taps
     * go to onItemClick.
     */
    @Override
    public void initView() {

        setOnClickListener(R.id.meeting_execute_txtDetail);

        // 获取控件
        kvNo = getView(R.id.meeting_execute_kvNo);
        kvStartTime = getView(R.id.meeting_execute_kvStartTime);
        kvEndTime = getView(R.id.meeting_execute_kvEndTime);
        llyPicture = getView(R.id.meeting_execute_llyPicture);
        llySummary = getView(R.id.meeting_execute_llySummary);
        gdvData = getView(R.id.meeting_execute_gdvData);
        editSummary = getView(R.id.meeting_execute_editSummary);
        txtState = getView(R.id.meeting_execute_txtState);
        btnOperate = getViewAndClick(R.id.meeting_execute_btnOperate);

        gdvData.setOnItemClickListener(this);

    }

    @Override
    public void initData() {
        // The bottom bar is built here with submit and save icons, and the same
        // hideBottomBtn(false, true, true) call is repeated in updateUI for the waiting and
        // in-progress states.
        setTitle("会议执行");

        loadingBottonView();
        setBottonIcon(R.drawable.icon_submit, R.drawable.icon_save);
        hideBottomBtn(false, true, true);

        Bundle bundle = getBundle();
        // Without the C_FLAG_ID key the screen closes at once, since no detail can be requested.
        if (bundle != null && bundle.containsKey("C_FLAG_ID")) {
            id = bundle.getInt("C_FLAG_ID", 0);

            datas = new ArrayList<>();
            datas.add(new PictureMenu("签到照片", 1));
            datas.add(new PictureMenu("会场照片", 2));
            datas.add(new PictureMenu("客户看车照片", 3));
            datas.add(new PictureMenu("用餐照片", 4));
            datas.add(new PictureMenu("互动照片", 5));
            datas.add(new PictureMenu("过程照片", 6));

            // 隐藏控件
            kvStartTime.setVisibility(View.GONE);
            kvEndTime.setVisibility(View.GONE);
            llyPicture.setVisibility(View.GONE);
            llySummary.setVisibility(View.GONE);
            txtState.setVisibility(View.GONE);
            btnOperate.setVisibility(View.GONE);

            editSummary.setText("");

            // The detail is still null here, so this only creates the grid adapter with empty
            // thumbnails and isEdit false.
            updateListUI();

            requestData();

        } else {
            finish();
        }

    }

    @Override
    public void requestData() {

        // Set before the request so onResponse parses the reply as an ExecuteDetail.
        REQUEST_CODE = GET_DETAIL;
        LoadingDialog.showDlg(this);

        HttpUtils.getInstance(this).getMeetingExecuteDetail(id, ConfigManager.getStringValue(getApplicationContext(), "userId"), this, this);
    }

    @Override
    public void updateUI() {
        // A missing or unparsable detail closes the screen instead of showing an empty form.
        if (detail == null)
            finish();
        else {
            meetSates = detail.getCheck_status();

            kvStartTime.setVisibility(View.GONE);
            kvEndTime.setVisibility(View.GONE);
            llyPicture.setVisibility(View.GONE);
            llySummary.setVisibility(View.GONE);
            txtState.setVisibility(View.GONE);
            btnOperate.setVisibility(View.GONE);

            kvNo.setValue(detail.getSystem_number());

            // Reset first so only the in-progress, executed and rejected states allow photo edits;
            // any other status string leaves all controls hidden and the grid read-only.
            isEdit = false;
            // Waiting state: only the start button is shown, with no times, photos or summary.
            if (TextUtils.equals(detail.getCheck_status(), "DZX")) {

                // 待执行状态
                btnOperate.setVisibility(View.VISIBLE);
                btnOperate.setText("开始会议");

                hideBottomBtn(false,true,true);

            } else if (TextUtils.equals(detail.getCheck_status(), "ZXZ")) {
                // 执行中状态
                kvStartTime.setVisibility(View.VISIBLE);
                kvStartTime.setValue(detail.getStart_time());

                llyPicture.setVisibility(View.VISIBLE);
                txtState.setVisibility(View.VISIBLE);
                btnOperate.setVisibility(View.VISIBLE);
                btnOperate.setText("结束会议");

                hideBottomBtn(false,true,true);

                isEdit = true;


            } else if (TextUtils.equals(detail.getCheck_status(), "YZX")) {
                // 已执行状态
                kvStartTime.setVisibility(View.VISIBLE);
                kvStartTime.setValue(detail.getStart_time());
                kvEndTime.setVisibility(View.VISIBLE);
                kvEndTime.setValue(detail.getEnd_time());

                llyPicture.setVisibility(View.VISIBLE);
                llySummary.setVisibility(View.VISIBLE);

                //设置总结
                editSummary.setText(detail.getMeet_summary());

                // Executed state gets both bottom buttons, first save then submit, matching
                // onFnOneClick and onFnTwoClick.
                setBottonContext("保存","提交");
                setBottonIcon(R.drawable.icon_save,R.drawable.icon_submit);
                hideBottomBtn(false,false,false);

                isEdit = true;

            } else if (TextUtils.equals(detail.getCheck_status(), "YBH")) {
                // 已驳回状态
                kvStartTime.setVisibility(View.VISIBLE);
                kvStartTime.setValue(detail.getStart_time());
                kvEndTime.setVisibility(View.VISIBLE);
                kvEndTime.setValue(detail.getEnd_time());

                llyPicture.setVisibility(View.VISIBLE);
                llySummary.setVisibility(View.VISIBLE);

                //设置总结
                editSummary.setText(detail.getMeet_summary());

                // Rejected state shows only the first bottom button, labelled submit; onFnOneClick
                // therefore submits instead of saving when the status is YBH.
                setBottonContext("提交","");
                setBottonIcon(R.drawable.icon_submit,R.drawable.icon_submit);
                hideBottomBtn(false,false,true);

                isEdit = true;
            }

            // Refreshes thumbnails and passes the new isEdit to the adapter.
            updateListUI();

        }

    }

    /**
     * Each category's thumbnail is the URL of the first saved picture of the matching type, or
     * null when that type has none; if the detail has no picture list at all, paths are left
     * untouched. Grid cell width is the screen width minus four default paddings, 12 px and two
     * normal margins, split into 3 columns; for example 1080 px, padding 30 and margin 20 give
     * (1080 − 132 − 40) / 3 = 302 px. The adapter is built once and later only refreshed.
     */
    private void updateListUI() {
        if (detail != null && HyUtil.isNoEmpty(detail.getPic_list())) {
            for (PictureMenu picMenu : datas) {
                // Local variable; the bigType field is not touched here.
                PicBigType bigType = getPicBigType(picMenu.getType());
                if (bigType == null || !HyUtil.isNoEmpty(bigType.getPic_save_list())) {
                    picMenu.setPath(null);
                } else {
                    picMenu.setPath(bigType.getPic_save_list().get(0).getUrl());
                }
            }
        }
        if (adapter == null) {
            int width = getResources().getDisplayMetrics().widthPixels;
            int availableWidth = width - (4 * getResources().getDimensionPixelSize(R.dimen.padding_default) + 12) -
                    2 * getResources().getDimensionPixelSize(R.dimen.margin_normal);
            width = availableWidth / 3;
            adapter = new PictureAdapter(context, datas, width, isEdit);
            gdvData.setAdapter(adapter);
        } else {
            adapter.refresh(datas, isEdit);
        }
    }

    /**
     * 获取对应类型的图片分类
     */
    private PicBigType getPicBigType(int type) {
        // Returns the first picture group whose pic_type equals type, or null when none matches;
        // detail must already be loaded.
        if (HyUtil.isNoEmpty(detail.getPic_list())) {
            for (PicBigType bigType : detail.getPic_list()) {
                if (type == bigType.getPic_type()) {
                    return bigType;
                }
            }
        }
        return null;
    }

    @Override
    public void onViewClick(View v) {

        switch (v.getId()) {
            case R.id.meeting_execute_txtDetail:
                //查看申请详情
                Bundle bundle_meeting = new Bundle();
                // Tapping before the detail has loaded only shows a toast.
                if (detail == null) {
                    PromptManager.showToast(context, "查看会议详情失败");
                } else {
                    bundle_meeting.putSerializable("meeting_check", detail);
                    bundle_meeting.putSerializable("title", "会议申请详情");
                    bundle_meeting.putInt("meet_id", detail.getId());
                    changeView(MettingCheckActivity.class, bundle_meeting);
                }
                break;

            case R.id.meeting_execute_btnOperate:
                // With a fix already held and the meeting not in progress, start right away; in
                // progress means end; otherwise mark the pending action as START and ask for a
                // location, which onLocationChanged picks up.
                if (aMapLocation != null && !"ZXZ".equals(meetSates)) {
                    startMeeting();
                } else {
                    if (meetSates.equals("ZXZ")) {//执行中
                        //结束会议
                        endMeeting();
                    } else {//待执行
                        //开始会议
                        REQUEST_CODE = START;
                        PromptManager.showToast(context, "正在定位，请稍候...");
                        LocationUtil.getInstance(context, this).startLocation();
                    }
                }
                break;
        }

    }

    /**
     * 开始会议
     */
    private void startMeeting() {
        if (aMapLocation != null) {
            REQUEST_CODE = START;
            LoadingDialog.showDlg(context);
            // The start request carries the address of the stored fix.
            HttpUtils.getInstance(context).startMeeting(id, aMapLocation.getAddress(), this, this);
        }
    }

    /**
     * 结束会议
     */
    private void endMeeting() {
        // Sets operateViewStatus to 2; the END response itself only reloads the detail.
        removeOrNot(0);

        REQUEST_CODE = END;

        Map<String, Object> map_param = new HashMap<>();
        map_param.put("id", id);
        map_param.put("user_id", ConfigManager.getStringValue(getApplicationContext(), "userId"));

        HttpUtils.getInstance(this).getEndMeeting(JSON.toJSONString(map_param), this, this);
    }

    /**
     * 提交
     */
    private void submitInfo(int check_status) {

        // An empty summary stops the submit with an error toast and sends nothing.
        String meetNots = editSummary.getText().toString();
        if (HyUtil.isEmpty(meetNots)) {
            PromptManager.showErrorToast(context, "亲,请填写会议总结");
        } else {
            // Sets operateViewStatus to 4, the result code handed back when the response closes
            // the screen.
            removeOrNot(1);

            // 302 is SUBMIT, so the response returns detail to the caller and finishes.
            REQUEST_CODE = 302;
            PromptManager.showProgressDialog(this, "正在努力提交中,请稍等...");

            Map<String, Object> map_param = new HashMap<>();
            map_param.put("id", detail.getId());
            // Type 2 marks a submit; saveSummary sends the same request with type 1.
            map_param.put("type", 2);
            map_param.put("meet_summary", meetNots);

            HttpUtils.getInstance(this).getMeetingSubmit(JSON.toJSONString(map_param), this, this);

        }
    }

    /**
     * 保存会议总结
     */
    private void saveSummary() {
        // 记录是保存方法
        isSave = true;

        // Also SUBMIT, so a successful save closes the screen too; saving never calls removeOrNot,
        // so the result code is whatever operateViewStatus holds, 0 unless an end or submit ran
        // earlier.
        REQUEST_CODE = 302;

        String meetNots = editSummary.getText().toString();
        if (HyUtil.isEmpty(meetNots)) {
            PromptManager.showErrorToast(this, "请填写会议总结...");
        } else {

            PromptManager.showProgressDialog(this, "正在努力提交中,请稍等...");

            Map<String, Object> map_param = new HashMap<>();
            map_param.put("id", detail.getId());
            map_param.put("type", 1);
            map_param.put("meet_summary", meetNots);

            LogUtil.info("会议保存终结");

            HttpUtils.getInstance(this).getMeetingSubmit(JSON.toJSONString(map_param), this, this);
        }
    }


    private void operate() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // pic_type is used as a 1-based position in datas, e.g. type 3 updates datas.get(2), the
        // customer car-viewing photo, with the first returned image URL. Concatenating an int with
        // "" always yields a non-empty string, so the inner test passes for every value.
        if(resultCode == REQUESTCODE_MODIFY_CUSTOMER){
            MeetingUploadBean meetingUploadBean = (MeetingUploadBean) data.getSerializableExtra("meetingPhoto");
            if(!TextUtils.isEmpty(""+meetingUploadBean.getPic_type())){
                int position = meetingUploadBean.getPic_type();
                PictureMenu picMenu = datas.get(position-1);
                picMenu.setPath(meetingUploadBean.getList_image().get(0).getImgUrl());
                adapter.refresh(datas, isEdit);
            }
        }

        // 999 is the request code used by onItemClick, so returning OK from the photo screen
        // reloads the whole detail.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 999:
                    requestData();
                    break;
            }
        }
    }

    /**
     * If meeting is null, it is created and the status becomes 2 for ending, 4 for submitting. Any
     * later call then takes the else branch: 2 for ending, 4 for submitting.
     */
    private void removeOrNot(int check_status) {
        if (meeting == null) {
            meeting = new MeetingBean();
            operateViewStatus = check_status == 1 ? 4 : 2;
        } else {
            // Reached only when meeting already exists from an earlier end or submit in this
            // screen.
            meeting.setOperate_person_name_1("1");

            if (check_status == 0) {
                //结束会议

                operateViewStatus = 2;

            } else if (check_status == 1) {
                //提交

                operateViewStatus = 4;
            }
        }

        // Both branches leave meeting non-null, so this call is reached with an object every time.
        meeting.setType(0);

    }

    @Override
    protected void onResponse(BaseBean baseBean) {

        // Branches on the code set by the last request sent, not on anything in the response.
        switch (REQUEST_CODE) {
            case SUBMIT:
                //提交会议详情
                Intent intent_data = new Intent();
                intent_data.putExtra("TCLASSKEY", detail);
                // The caller receives the detail with operateViewStatus as the result code.
                setResult(operateViewStatus, intent_data);

                finish();
                break;

            case END:
                //结束会议
                requestData();
                break;
            case GET_DETAIL:
                // 获取详情
                detail = JSON.parseObject(baseBean.getData(), ExecuteDetail.class);
                updateUI();
                break;

            //开始会议
            case START:
                // Reloads after starting, the same as after ending.
                requestData();
                break;

            default:
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long lid) {

        // The photo screen gets the edit flag, the tapped category and a picture group.
        PictureMenu pictureMenu = (PictureMenu) parent.getItemAtPosition(position);
        Bundle bundle = new Bundle();
        bundle.putBoolean("C_FLAG", isEdit);
        bundle.putSerializable("C_FLAG2", pictureMenu);

        PicBigType bigType = getPicBigType(pictureMenu.getType());
        // A category with no saved pictures gets a fresh group so the photo screen always receives
        // one; for an existing group, setting id and type changes the same object held in detail's
        // picture list.
        if (bigType == null) {
            bigType = new PicBigType();
        }
        bigType.setId(id);
        bigType.setPic_type(pictureMenu.getType());
        bundle.putSerializable("C_FLAG3", bigType);

        bundle.putInt("C_FLAG5", 7);

        // 999 is matched in onActivityResult to reload the detail.
        startAct(TakePhotoActivity.class, bundle, 999);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 marks a successful fix; only then is it kept, and the meeting starts only
        // while START is still the pending action. A failed fix shows the error text and keeps any
        // earlier fix.
        if (aMapLocation.getErrorCode() == 0) {
            this.aMapLocation = aMapLocation;
            if (REQUEST_CODE == START) {
                startMeeting();
            }
        } else {
            PromptManager.showToast(this, "定位失败," + aMapLocation.getErrorInfo());
        }
    }

    @Override
    protected void onFnOneClick() {
        //保存结果
        if ("YBH".equals(meetSates)) {
            submitInfo(1);
        } else {
            saveSummary();
        }
    }

    @Override
    protected void onFnTwoClick() {
        //提交结果
        submitInfo(1);
    }
}
