/*
 * Shows an outing request form in one of several modes picked by check_code: 100 is approval with
 * agree/disagree buttons, 200 and 300 are view modes with the bottom buttons hidden, and any other
 * value is the editable save/submit form. onCreate reads the launching bundle and, given a list
 * item or a positive C_FLAG id, loads the saved record, which updateUI copies into the fields. The
 * two bottom buttons go to onFnOneClick and onFnTwoClick, which either validate and post the form
 * or send an approval decision. Every request first stores its kind in the inherited REQUEST_CODE,
 * and onResponse switches on that value, so only one request should be in flight at a time.
 */
package com.melrotra.erp.ui.generalfield;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.generalfield.GeneralLegworkDetailsBaen;
import com.melrotra.erp.bean.generalfield.GeneralLegworkListItem1;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.MySpnninerDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.InputLowerToUpper;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.ToolUtils;

import java.util.HashMap;
import java.util.Map;

public class GeneralFieldApplyActivity extends BaseActivity {
    /**
     * Values stored in REQUEST_CODE just before each request, so onResponse can tell which reply
     * has arrived.
     */
    public static final int SUBMIT = 200;
    public static final int SAVE = 201;
    public static final int GETDETAIL = 202;
    public static final int APPROVAL = 203;

    private EditText et_generalfield_gooutreason;
    private TextView tv_generalfield_except_start;
    private TextView tv_generalfield_except_return;
    private EditText et_generalfield_except_distance;
    private EditText et_generalfield_except_fee;
    private LinearLayout llyMain;
    private LinearLayout lly_cayPai;
    private EditText et_generalfield_destination;
    private TextView tv_generalfield_usecar;
    private EditText et_generalfield_carnumber;
    private EditText et_generalfield_note;
    /**
     * Screen mode read from the launching bundle: 100 is approval, 200 and 300 are view-only, and
     * anything else (0 when absent) is the apply form.
     */
    private int check_code;
    private ScrollView sv_base;
    /**
     * Parsed from the GETDETAIL reply; updateUI closes the screen when it is null.
     */
    private GeneralLegworkDetailsBaen detail;
    /**
     * List item passed in by the caller; its id is reused for detail loading, as the edit id in
     * submitOrSave, and as the target of approavlOrReject.
     */
    private GeneralLegworkListItem1 roadshowallBean;
    private HttpUtils utils;
    /**
     * Record id read from the int extra "C_FLAG"; detail loading happens only when it is above
     * zero.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generalfield_apply);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // initView runs before check_code is read, so its changeState call always sets up the
        // apply-mode layout first; updateUI calls changeState again after details arrive and
        // applies the real mode.
        initView();
        if (bundle != null) {
            roadshowallBean = (GeneralLegworkListItem1) bundle.getSerializable("generalfield_bean");
            id = bundle.getInt("C_FLAG", 0);
            check_code = bundle.getInt("generalfield_check");
            if (roadshowallBean != null) {
                getDetails(roadshowallBean.getId());
            }
            // A C_FLAG value of zero, the default when the key is missing, loads nothing here.
            if (id > 0) getDetails(id);
        }
    }

    @Override
    public void initView() {
        et_generalfield_gooutreason = (EditText) findViewById(R.id.et_generalfield_gooutreason);
        tv_generalfield_except_start = (TextView) findViewById(R.id.tv_generalfield_except_start);
        tv_generalfield_except_return = (TextView) findViewById(R.id.tv_generalfield_except_return);
        et_generalfield_except_distance = (EditText) findViewById(R.id.et_generalfield_except_distance);
        et_generalfield_except_fee = (EditText) findViewById(R.id.et_generalfield_except_fee);
        lly_cayPai = (LinearLayout) getView(R.id.lly_cayPai);
        et_generalfield_destination = (EditText) findViewById(R.id.et_generalfield_destination);
        tv_generalfield_usecar = (TextView) findViewById(R.id.tv_generalfield_usecar);
        et_generalfield_carnumber = (EditText) findViewById(R.id.et_generalfield_carnumber);
        et_generalfield_note = (EditText) findViewById(R.id.et_generalfield_note);

        llyMain = (LinearLayout) getView(R.id.apply_llyMain);
        sv_base = (ScrollView) getView(R.id.sv_base);
        loadingBottonView();
        changeState();
        // With no network, the no-data view is shown over the main layout instead of the form.
        if (!HyUtil.isNetConect(this)) {
            showNoDataLly(llyMain);
        }
        // A transformation method changes only the text on screen, not getText(), so submitOrSave
        // upper-cases the plate itself before it checks and sends it.
        et_generalfield_carnumber.setTransformationMethod(new InputLowerToUpper());

        tv_generalfield_usecar.setOnClickListener(this);
        tv_generalfield_except_start.setOnClickListener(this);
        tv_generalfield_except_return.setOnClickListener(this);
        // Kept in a field because approavlOrReject sends its request through this instance.
        if (utils == null) utils = HttpUtils.getInstance(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_generalfield_except_start:
                ToolUtils.createDialogDate(this, tv_generalfield_except_start);
                break;
            case R.id.tv_generalfield_except_return:
                ToolUtils.createDialogDate(this, tv_generalfield_except_return);
                break;
            case R.id.tv_generalfield_usecar:
                // Any choice in the car-type dialog, including one that needs no plate, clears the
                // plate field and shows the plate row.
                ToolUtils.createStrDialog(this, tv_generalfield_usecar, getResources().getStringArray(R.array.spinnername), new MySpnninerDialog.ImpData() {
                    @Override
                    public void getString(int index) {
                        et_generalfield_carnumber.setText("");
                        lly_cayPai.setVisibility(View.VISIBLE);
                    }
                });
                break;
        }
    }


    @Override
    protected void onFnTwoClick() {
        // In approval mode the second button means reject: the dialog collects a reason and passes
        // it on with type 0. In every other mode it submits the form.
        if (check_code == 100) {
            BigRejectDialog rejectDialog = new BigRejectDialog(this);
            rejectDialog.show();
            rejectDialog.setReject(new BigRejectDialog.IGetReject() {
                @Override
                public void getString(String str) {
                    approavlOrReject(str, 0);
                }
            });
        } else {
            submitOrSave(1);
        }

    }

    //保存、提交
    @Override
    protected void onFnOneClick() {
        // In approval mode the first button approves with an empty reason (type 1). In every other
        // mode it saves a draft (type 0).
        if (check_code == 100) {
            approavlOrReject("", 1);
        } else {
            submitOrSave(0);
        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure with a toast, so at most
     * one message shows per tap. type 0 saves and type 1 submits. The value picks REQUEST_CODE and
     * is also sent as "type".
     */
    private void submitOrSave(int type) {
        final String gooutreason = et_generalfield_gooutreason.getText().toString().trim();// 外出事由
        // The reason must be non-empty and must also pass HyUtil.isChinese.
        if (TextUtils.isEmpty(gooutreason) || !HyUtil.isChinese(gooutreason)) {
            PromptManager.showToast(this, "亲，请输入正确的外出事由");
            return;
        }
        final String destination = et_generalfield_destination.getText().toString().trim();// 目的地
        if (TextUtils.isEmpty(destination)) {
            PromptManager.showToast(this, "亲，请填写正确的目的地");
            return;
        }
        //预计出发时间
        String start = tv_generalfield_except_start.getText().toString().trim();
        if (TextUtils.isEmpty(start)) {
            PromptManager.showToast(this, "亲，请填写预计出发时间");
            return;
        }
        //预计返回时间
        String end = tv_generalfield_except_return.getText().toString().trim();
        if (TextUtils.isEmpty(end)) {
            PromptManager.showToast(this, "亲，请填写预计返回时间");
            return;
        }
        String distance = et_generalfield_except_distance.getText().toString().trim();// 预计公里数
        boolean badDistance;
        try {
            // Integer.valueOf throws on text such as "12.5" or "abc", and the catch treats that as
            // invalid. "0" fails the at-least-1 check, while "15" passes.
            badDistance = TextUtils.isEmpty(distance) || Integer.valueOf(distance) < 1;
        } catch (NumberFormatException e) {
            badDistance = true;
        }
        if (badDistance) {
            PromptManager.showToast(this, "亲，请填写正确的公里数");
            return;
        }
        String fee = et_generalfield_except_fee.getText().toString().trim();// 预计费用
        // The fee is checked only for being non-empty; its format is not checked here.
        if (TextUtils.isEmpty(fee)) {
            PromptManager.showToast(this, "亲，请填写预计费用");
            return;
        }
        // Both entered times go through DateUtil.StringTolongMinte and are compared with
        // System.currentTimeMillis and with each other.
        long nowTime = System.currentTimeMillis();
        long startTime = DateUtil.StringTolongMinte(start);
        long endTime = DateUtil.StringTolongMinte(end);

        LogUtil.info(Constants.LOG_TAG, "startStr=" + start + "|   end=" + end + "|    nowTime=" + nowTime + "  startTime=" + startTime);

        // A departure time earlier than the current time is rejected.
        if (startTime < nowTime) {
            PromptManager.showErrorToast(this, "开始时间不能小于当前时间");
            return;
        }

        // The return time must be strictly after the departure, so equal times are rejected as
        // well.
        if (endTime <= startTime) {
            PromptManager.showErrorToast(this, "出发时间不能大于返回时间");
            return;
        }

        String usecarStr = tv_generalfield_usecar.getText().toString().trim();//车辆类型
        String carnumberStr = et_generalfield_carnumber.getText().toString().trim();
        String noteStr = et_generalfield_note.getText().toString().trim();

        // REQUEST_CODE is set before the request is sent, because onResponse uses it to decide
        // whether to call setResult before finishing.
        if (type == 0) {
            REQUEST_CODE = SAVE;
        }
        if (type == 1) {
            REQUEST_CODE = SUBMIT;
        }
        // Maps the label to the code sent as use_car: "公有" gives 1, "私有" gives 2, and any other
        // text, including an empty field, gives 3. updateUI maps these codes back to the same
        // labels.
        int useCar = 0;
        if (usecarStr.equals("公有")) {
            useCar = 1;
        } else if (usecarStr.equals("私有")) {
            useCar = 2;
        } else {
            useCar = 3;
        }

        // A plate is required and checked only for codes 1 and 2. With code 3 the plate text is
        // sent unchecked and may be empty.
        if (useCar < 3 && !HyUtil.isCarNumber(carnumberStr.toUpperCase())) {
            PromptManager.showErrorToast(GeneralFieldApplyActivity.this, "请输入正确的车牌号");
            return;
        }

        LogUtil.info(Constants.LOG_TAG, "车牌号=" + carnumberStr.toUpperCase());
        Map<String, Object> map = new HashMap<>();
        // An "id" is sent only when the form was opened from a list item. Without one the request
        // carries no id.
        if (roadshowallBean != null) {
            map.put("id", roadshowallBean.getId());
        }
        map.put("user_id", ConfigManager.getStringValue(this, "userId"));
        map.put("company_id", ConfigManager.getStringValue(this, "companyId"));
        map.put("company_code", ConfigManager.getStringValue(this, "companycode"));
        map.put("out_reason", gooutreason);
        map.put("destination", destination);
        map.put("plan_outset_time", start);
        map.put("plan_return_time", end);
        map.put("plan_mileage", distance);
        map.put("plan_cost", fee);
        map.put("use_car", useCar);
        map.put("license_plate", carnumberStr.toUpperCase());
        map.put("remark", noteStr);
        map.put("type", type);// 0 保存 1 提交
        PromptManager.showProgressDialog(this, "数据获取中....");
        HttpUtils.getInstance(this).getSaveApply(JSON.toJSONString(map), this, this);
    }

    //获取详情
    private void getDetails(int id) {
        // Hides the bottom buttons the same way the view-only modes do, until updateUI runs
        // changeState again.
        REQUEST_CODE = GETDETAIL;
        Map<String, Object> map = new HashMap<>();
        hideBottomBtn(false, true, true);
        map.put("id", id);
        // The loading view covers sv_base until the GETDETAIL reply calls restoreView, or until
        // the no-arg onErrorResponse replaces it with a retry view.
        showLoading(sv_base, getString(R.string.dataLoading));
        HttpUtils.getInstance(this).getThisOrder(JSON.toJSONString(map), this, this);
    }


    @Override
    public void initData() {
        super.initData();
    }

    private void changeState() {
        if (check_code == 100) {
            //审批
            setTitle(R.string.generalField_approval);
            setBottonIcon(R.drawable.icon_agree, R.drawable.icon_disagree);
            // Approval mode keeps both bottom buttons, relabels them agree/disagree, and disables
            // every input through setEnable(false).
            hideBottomBtn(false, false, false);
            setBottonContext(R.string.agree, R.string.disagree);
            setEnable(false);
        } else if (check_code == 200) {
            setTitle(R.string.generalField_applyInfo);
            hideBottomBtn(false, true, true);
        } else if (check_code == 300) {
            // Mode 300 hides the buttons like mode 200, but it also disables the inputs; mode 200
            // leaves them enabled.
            setTitle("申请信息");
            setEnable(false);
            hideBottomBtn(false, true, true);
        } else {
            //外出申请
            setTitle(R.string.generalField_apply);
            setBottonIcon(R.drawable.icon_save, R.drawable.icon_submit);
            setBottonContext(R.string.save, R.string.submit);
            hideBottomBtn(false, false, false);
        }
    }

    @Override
    public void updateUI() {

        // An empty or unparsed detail reply closes the screen instead of showing a blank form.
        if (detail == null) {
            finish();
        } else {
            // check_code has been read from the bundle by now, so this applies the real mode in
            // place of the apply layout set during initView.
            changeState();
            et_generalfield_gooutreason.setText(detail.getOut_reason());
            tv_generalfield_except_start.setText(detail.getPlan_outset_time());
            tv_generalfield_except_return.setText(detail.getPlan_return_time());
            et_generalfield_except_distance.setText(detail.getPlan_mileage());
            et_generalfield_except_fee.setText(String.valueOf(detail.getPlan_cost()));
            et_generalfield_destination.setText(detail.getDestination());
            // The plate row is always made visible here, even when the record has no car.
            lly_cayPai.setVisibility(View.VISIBLE);
            String userCar = "";
            // Codes 1 and 2 show the stored plate and code 3 clears it. Any other code leaves the
            // car type empty and the plate field as it was.
            if (detail.getUse_car() == 1) {
                userCar = "公有";
                et_generalfield_carnumber.setText(detail.getLicense_plate());
            } else if (detail.getUse_car() == 2) {
                userCar = "私有";
                et_generalfield_carnumber.setText(detail.getLicense_plate());
            } else if (detail.getUse_car() == 3) {
                userCar = "无";
                et_generalfield_carnumber.setText("");
            }
            tv_generalfield_usecar.setText(userCar);

            et_generalfield_note.setText(detail.getRemark());
        }

    }

    @Override
    public void onResponse(BaseBean bean) {
        super.onResponse(bean);

        // SUBMIT reports result 2 to the caller and closes; SAVE closes without setting a result;
        // GETDETAIL fills the form; APPROVAL goes back through BaseListActivity.returnToActivity.
        switch (REQUEST_CODE) {
            case SUBMIT:
                PromptManager.showToast(this, "操作成功");
                setResult(2);
                finish();
                break;
            case SAVE:
                PromptManager.showToast(this, "操作成功");
                finish();
                break;
            case GETDETAIL:
                restoreView(sv_base);
                detail = getObj(bean.getData(), GeneralLegworkDetailsBaen.class);
                updateUI();
                break;
            case APPROVAL:
                BaseListActivity.returnToActivity(this, 4, null, true);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }

    /**
     * Turns every input on or off together, the car-type and date pickers included.
     */
    private void setEnable(boolean s) {
        et_generalfield_gooutreason.setEnabled(s);
        tv_generalfield_except_start.setEnabled(s);
        tv_generalfield_except_return.setEnabled(s);
        et_generalfield_except_distance.setEnabled(s);
        et_generalfield_except_fee.setEnabled(s);
        et_generalfield_destination.setEnabled(s);
        et_generalfield_carnumber.setEnabled(s);
        et_generalfield_note.setEnabled(s);
        tv_generalfield_usecar.setEnabled(s);
    }

    /**
     * Needs roadshowallBean for the record id, so a screen opened with only a C_FLAG id cannot
     * approve or reject. type 0 rejects and requires a non-empty reason, sent with status "0". Any
     * other type approves with status "1".
     */
    private void approavlOrReject(String reson, int type) {
        if (roadshowallBean == null) {
            PromptManager.showToast(this, "请求失败");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("user_id", ConfigManager.getStringValue(this, "userId"));
        params.put("id", roadshowallBean.getId() + "");
        if (type == 0) {
            if (HyUtil.isEmpty(reson)) {
                PromptManager.showErrorToast(this, "请输入驳回原因.....");
                return;
            }
            params.put("status", "0");
            params.put("reject_reason", reson);
        } else {
            params.put("status", "1");
        }
        params.put("order_status", "TYWQSP");

        PromptManager.showProgressDialog(this, "数据提交中......");
        // REQUEST_CODE changes only after validation passes, so an early return leaves the
        // previous value in place.
        REQUEST_CODE = APPROVAL;
        utils.checkApply(JSON.toJSONString(params), this, this);
    }

    /**
     * The retry button repeats the same detail loads as onCreate: one from the list item and one
     * from a positive C_FLAG id.
     */
    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        showEmptyView(sv_base, "请求失败", getString(R.string.onceAgin), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roadshowallBean != null) {
                    getDetails(roadshowallBean.getId());
                }
                if (id > 0) getDetails(id);
            }
        });
    }
}
