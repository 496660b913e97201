/*
 * Lets the user fill in, save or submit a sales trip application: destination, departure and
 * return times, car type, plate, cost, distance and carpool participants. When the intent carries
 * a push payload, the screen first fetches the existing record from the server and redraws the
 * form. Otherwise it shows a passed-in record, or a blank form with the stored user name. Save and
 * submit both validate the fields, copy them into mSellBean and post it; participants are fetched
 * once and picked in a right-hand drawer. The shared REQUEST_CODE, set just before each request,
 * tells onResponse and onErrorResponse which reply arrived, so a second request started before the
 * first replies changes how the first reply is handled.
 */
package com.melrotra.erp.ui.sales;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.ParticipantChooseAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.JpushBean;
import com.melrotra.erp.bean.PartBean;
import com.melrotra.erp.bean.ParticipantBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.newly.bean.SellBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.MySpnninerDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.InputLowerToUpper;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.StringUtil;
import com.melrotra.erp.utils.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ApplyActivity extends BaseActivity {

    private DrawerLayout dl_drawerlayout;
    private EditText et_destination;  //目的地
    private TextView tv_gotime;       //预计出发时间
    private TextView tv_backtime;    //预计返回时间
    private TextView et_participant;  //选择拼车人员
    private TextView tv_cartype;    //用车类型
    private EditText et_careplate;    //车牌号
    private EditText et_note;          //备注
    private TextView tv_name;         //申请人
    private EditText et_fee;          //预计费用
    private EditText et_distance;     //预计距离
    private ScrollView sv_base;       //整个主视界
    private LinearLayout ll_right;    //右侧视图
    private ExpandableListView elv_participant;   //参加人员
    private TextView tv_join_confirm;   //右侧确定按钮
    private View tv_join_back;           //右侧返回按钮
    private boolean isSave;
    private LinearLayout layout_careplate;
    private LinearLayout llyMain;
    /**
     * Null means a new application. It is filled from the intent or the server fetch, or created
     * in checkUserInputData, and it is the object that is posted and handed back to the caller.
     */
    private SellBean mSellBean;
    /**
     * When present, its id and order status drive the server fetch of the record being opened.
     */
    private JpushBean mJpushBean;
    /**
     * Cache of participant data; once it holds entries, getParticipants reopens the drawer without
     * another request.
     */
    private ArrayList<PartBean> mPartBeanList;
    /**
     * Created on the first participant reply; its selection list becomes the bean's joiners on
     * save.
     */
    private ParticipantChooseAdapter mPCAdapter;
    /**
     * Request codes stored in REQUEST_CODE; the record fetch uses 1, so these two stay distinct
     * from it and from each other.
     */
    public static final int SAVE_SALE = 256;
    public static final int GET_PART = 256 * 2;
    /**
     * Also the position picked in the R.array.spinnername dialog, so that array's order must match
     * the labels showData writes for 0, 1 and 2.
     */
    private int car_type = 0;     //0 无 1 公有 2 私有
    /**
     * Result code given to setResult after saving: 2 for a new record, 3 for an existing one
     * saved, 4 for an existing one submitted, 0 if never set.
     */
    private int operateViewStatus = 0;
    Map<String, String> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applysell);
        // The optional sellBean and jpushBean arrive inside a bundle stored under the "bundle"
        // key.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            mSellBean = (SellBean) bundle.getSerializable("sellBean");
            mJpushBean = (JpushBean) bundle.getSerializable("jpushBean");
        }
        // The fetch is asynchronous; if no sellBean was passed, showData below first shows only
        // the user's name, and the fetch reply calls showData again with the loaded record.
        if (mJpushBean != null)
            getSaleInfoById();
        initView();
        // 显示行销申请信息
        showData();
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.carSell_apply));
        loadingBottonView();
        hideBottomBtn(false, false, false);
        // The left bottom button is save and the right is submit; onClick maps layout_agree to
        // saveSellInfo(0) and layout_disagree to saveSellInfo(1).
        setBottonContext(R.string.save, R.string.submit);
        setBottonIcon(R.drawable.icon_save, R.drawable.icon_agree);
        llyMain = (LinearLayout) getView(R.id.applySell_llyMain);
        sv_base = (ScrollView) getView(R.id.sv_base);
        tv_name = (TextView) findViewById(R.id.tv_name);
        et_participant = (TextView) findViewById(R.id.et_participant);
        tv_cartype = (TextView) findViewById(R.id.tv_cartype);
        et_destination = (EditText) findViewById(R.id.et_destination);
        layout_careplate = (LinearLayout) findViewById(R.id.layout_careplate);
        et_careplate = (EditText) findViewById(R.id.et_careplate);
        tv_gotime = (TextView) findViewById(R.id.tv_gotime);
        tv_backtime = (TextView) findViewById(R.id.tv_backtime);
        et_fee = (EditText) findViewById(R.id.et_fee);
        et_distance = (EditText) findViewById(R.id.et_distance);
        et_note = (EditText) findViewById(R.id.et_note);
        tv_gotime.setOnClickListener(this);
        tv_backtime.setOnClickListener(this);
        tv_cartype.setOnClickListener(this);
        et_participant.setOnClickListener(this);
        // 输入的大写
        et_careplate.setTransformationMethod(new InputLowerToUpper());
        /*
		 * 侧滑菜单栏
		 */
        dl_drawerlayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        // Locked closed so the drawer can't be swiped open; only openRightLayout unlocks it.
        dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        ll_right = (LinearLayout) findViewById(R.id.right);
        elv_participant = (ExpandableListView) ll_right
                .findViewById(R.id.elv_participant);
        tv_join_confirm = (TextView) ll_right.findViewById(R.id.join_confirm);
        tv_join_confirm.setOnClickListener(this);
        tv_join_back = ll_right.findViewById(R.id.join_back);
        tv_join_back.setOnClickListener(this);
    }

    /**
     * 显示行销申请信息
     */
    private void showData() {
        // With no record, only the applicant name from stored config is filled and everything else
        // stays as laid out.
        if (mSellBean == null) {
            tv_name.setText(ConfigManager.getStringValue(
                    getApplicationContext(), "name"));
        } else {
            tv_name.setText(mSellBean.getOperate_person_name_1());
            et_participant.setText(mSellBean.getOperate_person_name_3());
            et_careplate.setText(mSellBean.getLicense_plate());
            et_destination.setText(mSellBean.getDestination());
            tv_gotime.setText(mSellBean.getForecast_etd_time());
            et_fee.setText(mSellBean.getForecast_cost() + "");
            et_distance.setText(mSellBean.getForecast_mileage() + "");
            tv_backtime.setText(mSellBean.getForecast_eta_time());
            et_note.setText(mSellBean.getRemark());
            // Kept in step with the record so that saving without reopening the car type dialog
            // keeps the loaded type.
            car_type = mSellBean.getUse_car_type();
            // A type outside 0 to 2 leaves the label empty, so validation then asks the user to
            // pick a car type.
            switch (mSellBean.getUse_car_type()) {
                case 0:
                    layout_careplate.setVisibility(View.GONE);
                    tv_cartype.setText("无");
                    break;
                case 1:
                    layout_careplate.setVisibility(View.VISIBLE);
                    tv_cartype.setText("公有");
                    break;
                case 2:
                    layout_careplate.setVisibility(View.VISIBLE);
                    tv_cartype.setText("私有");
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.et_participant:
                // 拼车人员
                getParticipants();
                break;
            case R.id.tv_gotime:
                ToolUtils.createDialogDate(this, tv_gotime);
                break;
            case R.id.tv_backtime:
                ToolUtils.createDialogDate(this, tv_backtime);
                break;
            case R.id.tv_cartype:
                // 用车类型
                ToolUtils.createStrDialog(this, tv_cartype,
                        getResources().getStringArray(R.array.spinnername),
                        new MySpnninerDialog.ImpData() {
                            @Override
                            public void getString(int position) {
                                // The chosen index becomes the car type code directly; choosing 0
                                // (none) hides the plate row.
                                car_type = position;
                                if (car_type == 0)
                                    layout_careplate.setVisibility(View.GONE);
                                else
                                    layout_careplate.setVisibility(View.VISIBLE);
                            }
                        });
                break;
            case R.id.layout_agree:
                // 保存数据
                saveSellInfo(0);
                break;
            case R.id.layout_disagree:
                // 提交数据
                saveSellInfo(1);
                break;
            case R.id.join_back:
// 右侧返回按钮
                dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                dl_drawerlayout.closeDrawer(ll_right);
                break;
            case R.id.join_confirm:
                // Joins the selected names with commas, e.g. A and B give "A,B". With nothing
                // selected, the field keeps its previous text.
                if (mPCAdapter != null
                        && mPCAdapter.getmSelectList().size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < mPCAdapter.getmSelectList().size(); i++) {
                        ParticipantBean pb = mPCAdapter.getmSelectList().get(i);
                        if (i > 0) {
                            sb.append(",");
                        }
                        sb.append(pb.getName());
                    }
                    et_participant.setText(sb.toString());
                }
                // Re-locks the drawer so it can't be swiped open again after closing.
                dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                dl_drawerlayout.closeDrawer(ll_right);
                break;
            default:
                break;
        }
    }

    private void getSaleInfoById() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", ConfigManager.getIntValue(getApplicationContext(),
                "userId"));
        map.put("id", mJpushBean.getId());
        map.put("status", mJpushBean.getOrderStatus());
        PromptManager.showProgressDialog(this, "正在努力获取行销信息，请稍后...");
        // Code 1 routes the reply to the fetch branch of onResponse and the retry view of
        // onErrorResponse.
        REQUEST_CODE = 1;
        HttpUtils.getInstance(this).getSaleInfoById(JSON.toJSONString(map),
                this, this);
    }

    /**
     * 行销申请保存数据
     *
     * @param check_status 0 为保存但不提交 1 为保存并提交
     */
    private void saveSellInfo(int check_status) {
        isSave = true;
        if (checkUserInputData(check_status)) {
            REQUEST_CODE = SAVE_SALE;
            // Only the progress message differs; both cases post to the same sellApply call, and
            // the save or submit choice travels in the bean as check_save.
            if (check_status == 0)
                PromptManager.showProgressDialog(this, "正在努力保存中,请稍等...");
            else
                PromptManager.showProgressDialog(this, "正在努力提交中,请稍等...");
            HttpUtils.getInstance(this).sellApply(
                    JSON.toJSONString(mSellBean), this, this);
        }
    }

    /**
     * 校验用户输入，通过后填充行销申请数据
     */
    private boolean checkUserInputData(int check_status) {
        // The checks run in order, and the first failure shows a toast and returns false;
        // mSellBean is only created or changed after every check passes.
        String destination = et_destination.getText().toString().trim(); // 目的地
        String gotime = tv_gotime.getText().toString().trim(); // 预计出发时间
        String backtime = tv_backtime.getText().toString().trim(); // 预计返回时间
        String participant = et_participant.getText().toString().trim(); // 拼车人员
        String licensePlate = et_careplate.getText().toString().toUpperCase()
                .trim(); // 车牌号
        String free = et_fee.getText().toString().trim(); // 预计费用
        String distance = et_distance.getText().toString().trim(); // 预计距离
        if (TextUtils.isEmpty(destination)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入目的地!");
            return false;
        }
        if (TextUtils.isEmpty(gotime)) {
            PromptManager.showToast(getApplicationContext(), "亲,请选择预计出发时间!");
            return false;
        }
        if (TextUtils.isEmpty(backtime)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入预计返回时间!");
            return false;
        }
        // The toasts state the rules these date checks enforce: departure after now, return after
        // now, and return after departure.
        if (!DateUtil
                .compareDate(System.currentTimeMillis(), gotime)) {
            PromptManager.showToast(getApplicationContext(), "亲,出发时间必须要大于当前时间!");
            return false;
        }
        if (!DateUtil.compareDate(System.currentTimeMillis(), backtime)) {
            PromptManager.showToast(getApplicationContext(), "亲,返回时间必须要大于当前时间!");
            return false;
        }
        if (!DateUtil.compareDate(gotime,
                backtime)) {
            PromptManager.showToast(getApplicationContext(), "亲,返回时间必须大于出发时间!");
            return false;
        }
        // An empty car type label means no type was picked, either in the dialog or from a loaded
        // record.
        if (HyUtil.isEmpty(tv_cartype.getText().toString().trim())) {
            PromptManager.showToast(getApplicationContext(), "亲,请选择用车类型!");
            return false;
        }
        // The plate is required and format-checked only for public or private cars; with type 0
        // the hidden field's text is still copied into the bean.
        if (car_type != 0 && TextUtils.isEmpty(licensePlate)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入车牌号!");
            return false;
        }
        if (car_type != 0 && !StringUtil.isCarLicense(licensePlate)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入正确的车牌号!");
            return false;
        }
        if (TextUtils.isEmpty(distance)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入预计距离!");
            return false;
        }
        if (TextUtils.isEmpty(free)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入预计费用!");
            return false;
        }
        // A bean created here marks the result as a new record (2); an existing bean yields 3 for
        // save or 4 for submit.
        if (mSellBean == null) {
            mSellBean = new SellBean();
            operateViewStatus = 2;
        } else {
            if (check_status == 0)
                operateViewStatus = 3;
            else if (check_status == 1)
                operateViewStatus = 4;
        }
        // A stored userId that isn't decimal text throws NumberFormatException here, which aborts
        // the save; the same holds for companycode and companyId below.
        mSellBean.setUser_id(Integer.parseInt(ConfigManager.getStringValue(getApplicationContext(), "userId")));
        mSellBean.setCheck_save(check_status);
        mSellBean.setOperate_person_3(participant);
        mSellBean.setDestination(destination);
        mSellBean.setForecast_etd_time(gotime);
        mSellBean.setForecast_eta_time(backtime);
        // Distance and cost are passed on as the trimmed text, without any numeric check here.
        mSellBean.setForecast_mileage(distance);
        mSellBean.setForecast_cost(free);
        mSellBean.setLicense_plate(licensePlate);
        mSellBean.setUse_car_type(car_type);
        mSellBean.setRemark(et_note.getText().toString().trim());
        mSellBean.setCompany_code(Integer.valueOf(ConfigManager.getStringValue(getApplicationContext(), "companycode")));
        mSellBean.setCompany_id(Integer.valueOf(ConfigManager.getStringValue(getApplicationContext(), "companyId")));
        // Joiners are replaced only if the participant drawer was loaded; otherwise the joiners
        // already on the bean stay as they were.
        if (mPCAdapter != null) {
            mSellBean.getJoiners().clear();
            mSellBean.getJoiners().addAll(
                    mPCAdapter.getmSelectList());
        }
        return true;
    }

    @Override
    public void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        // The server's result text is toasted for every reply before the branch on REQUEST_CODE.
        PromptManager.showToast(getApplicationContext(),
                baseBean.getResult_info());
        PromptManager.closeProgressDialog();
        switch (REQUEST_CODE) {
            // A fetch that isn't 200, or that returns no data, closes the screen instead of
            // leaving an empty form.
            case 1:
                if (baseBean.getResponse_status() == 200) {
                    if (!TextUtils.isEmpty(baseBean.getData())) {
                        mSellBean = JSON.parseObject(baseBean
                                .getData(), SellBean.class);
                        showData();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case SAVE_SALE:
                // The bean and operateViewStatus go back to the caller under TCLASSKEY, and the
                // screen closes without checking the response status.
                Intent intent_data = new Intent();
                intent_data.putExtra("TCLASSKEY", mSellBean);
                setResult(operateViewStatus, intent_data);
                finish();
                break;
            case GET_PART:
                if (baseBean.getResponse_status() == 200) {
                    if (!TextUtils.isEmpty(baseBean.getData())) {
                        try {
                            if (mPartBeanList == null)
                                mPartBeanList = new ArrayList<>();
                            // The list is refilled in place, so an existing adapter is refreshed
                            // with the same list object.
                            mPartBeanList.clear();
                            mPartBeanList.addAll(JSON.parseArray(baseBean.getData(), PartBean.class));
                            if (mPCAdapter == null) {
                                mPCAdapter = new ParticipantChooseAdapter(this, mPartBeanList);
                                // On the first load, joiners already on the record are
                                // preselected, so reopening an application keeps its participants
                                // ticked.
                                if (mSellBean != null) {
                                    mPCAdapter.getmSelectList().addAll(
                                            mSellBean.getJoiners());
                                }
                                elv_participant.setAdapter(mPCAdapter);
                            } else {
                                mPCAdapter.refresh(mPartBeanList);
                            }
                            openRightLayout();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // Only a failed record fetch shows the error view over the form, with a retry that repeats
        // the fetch.
        switch (REQUEST_CODE) {
            case 1:
                showEmptyView(sv_base, getString(R.string.data_err), getString(R.string.onceAgin), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mJpushBean != null)
                            getSaleInfoById();
                    }
                });
                break;

        }
    }

    private void getParticipants() {
        if (mPartBeanList != null && mPartBeanList.size() != 0)
            openRightLayout();
        else {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", ConfigManager.getIntValue(getApplicationContext(), "userId"));
            PromptManager.showProgressDialog(this, "正在获取参与人信息，请稍后...");
            REQUEST_CODE = GET_PART;
            HttpUtils.getInstance(this).getParticipants(JSON.toJSONString(map), this, this);
        }
    }

    /**
     * 打开右侧界面
     */
    public void openRightLayout() {
        // Toggles the drawer: it unlocks when opening and re-locks closed when closing, matching
        // the lock set in initView.
        if (dl_drawerlayout.isDrawerOpen(ll_right)) {
            dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            dl_drawerlayout.closeDrawer(ll_right);
        } else {
            dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            dl_drawerlayout.openDrawer(ll_right);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the cached participant list as the screen is destroyed.
        if (mPartBeanList != null) {
            mPartBeanList.clear();
            mPartBeanList = null;
        }
        super.onDestroy();
    }
}
