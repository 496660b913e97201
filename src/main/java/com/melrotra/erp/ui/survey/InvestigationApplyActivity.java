/*
 * Shows one investigation request as a form, in one of several modes: creating or editing it,
 * approving it, or viewing it. The mode comes from the status and where extras read in onCreate.
 * onCreate may start a detail load, and initView then wires the views and locks the inputs when
 * status is 2 or above. Clicks in onClick build JSON bodies through setParams or setParamsSP,
 * store a code in the shared REQUEST_CODE field and send them through HttpUtils with this activity
 * as listener. onResponse acts first by page, then by REQUEST_CODE: it fills the form through
 * showData, opens the participant drawer, or finishes with a result for the caller. The
 * target-customer list is shared by the adapter, the picker result in onActivityResult and the
 * delete callback.
 */
package com.melrotra.erp.ui.survey;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.ParticipantChooseAdapter;
import com.melrotra.erp.adapter.ParticipantShowAdapter;
import com.melrotra.erp.adapter.SurveyCustomerAdapter;
import com.melrotra.erp.adapter.roadshow.UseTruckAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.PartBean;
import com.melrotra.erp.bean.ParticipantBean;
import com.melrotra.erp.bean.recovery.Customer;
import com.melrotra.erp.bean.recovery.PleasetakeSurveyCustomerBean;
import com.melrotra.erp.bean.recovery.TargetCustomer;
import com.melrotra.erp.bean.roadshow.UseCarBean;
import com.melrotra.erp.bean.survey.SurveyApplyDetailBean;
import com.melrotra.erp.bean.survey.SurveyBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.MySpnninerDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.InputLowerToUpper;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.StringUtil;
import com.melrotra.erp.utils.ToolUtils;
import com.melrotra.erp.view.MyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * -------------调查申请---------------
 */
public class InvestigationApplyActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, SurveyCustomerAdapter.OnDeletleitemClick {

    /**
     * Each request stores one of these codes in REQUEST_CODE before it is sent, so onResponse can
     * tell which reply arrived. OPERATINGSURVEY and SUREVEYSUBMIT are overwritten before their
     * request leaves, as traced in onClick.
     */
    public static final int OPERATINGSURVEY = 74599;// 调查审批同意
    public static final int GETDETAIL = 74609;// 获取调查详情
    public static final int BACK = 74610;// 调查流程业务提交
    public static final int TIJIAO = 74613;// 提交
    public static final int CAOGAO = 74614;// 保存
    public static final int SUREVEYSUBMIT = 74617;// 调查申请提交
    public static final int GETINFO = 74616;// 获取详情

    private TextView et_invest_affiliated_member;// 参与人
    private EditText edtAddress, et_invest_distance, et_invest_except_fee,
            et_invest_carnumber, et_invest_note;// 目的地，预计公里，预计费用，车牌号，备注
    private TextView tv_invest_except_start, tv_invest_except_return,
            tv_usecar, tv_recovery_overdue, tv_recovery_overdue_money,
            tv_recovery_late;// 出发，返回时间显示

    private ScrollView sv_base;
    private RelativeLayout rly_LoadFail;

    private TextView tv_recovery_delete;// 当前状态描述textview
    private LinearLayout lly_carpai, llyAdd;
    private Button btn_investigation_add;// 添加
    private View line_recovery;// 虚线
    private MyListView lv_investigation_customer;
    private String id;
    /**
     * Modes 0 and 1 keep the form editable and make the bottom buttons save and submit. Mode 2
     * locks the form and shows agree and disagree. Mode 3 locks it, hides the bottom actions and
     * reloads the request by id.
     */
    private int status;// 0是创建，1是修改，2是审批，3是详情
    private SurveyBean mSurveyBean;
    private SurveyApplyDetailBean mSurveyApplyDetailBean;
    private PleasetakeSurveyCustomerBean PleasetakeSurveyCustomerBean;
    /**
     * Starts as the list object handed to mSurveyCustomerAdapter. onActivityResult replaces it
     * with a new list object and passes that one to the adapter through upDataList.
     */
    private List<TargetCustomer> customerList = new ArrayList<TargetCustomer>();// 目标客户
    /**
     * Filled from the loaded detail on page 1 and shrunk by delete. onActivityResult appends it
     * after the picked customers, so customers already on the saved request stay listed.
     */
    private List<TargetCustomer> caoGaoCustomerList = new ArrayList<TargetCustomer>();// 草稿箱目标客户
    private SurveyCustomerAdapter mSurveyCustomerAdapter;
    private UseTruckAdapter usecarAdapter;
    private List<UseCarBean> mList_usecar = new ArrayList<UseCarBean>();
    /**
     * Set once in onCreate from the where extra. Pages 1 and 3 load the detail, and page 2 arrives
     * with picked customers. If no where value matches, it stays 0 and onResponse skips the page
     * switch.
     */
    private int page = 0;
    private DrawerLayout dl_drawerlayout;// 参与人布局
    private LinearLayout ll_right, ll_right2;
    private ExpandableListView elv_participant;
    private ListView lv_participant;
    private TextView tv_join_confirm;
    private View tv_join_back, tv_join_back2;
    private ArrayList<PartBean> mPartBeanList;
    private ParticipantChooseAdapter mPCAdapter;
    private ParticipantShowAdapter mPSAdapter;
    private int tag;

    /**
     * Request code for the participant list, used by getParticipants and the GET_PART case of
     * onResponse.
     */
    public static final int GET_PART = 0x200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investigation_apply);

        // Every mode is driven by this bundle; without it status stays 0, so the screen opens as
        // an empty new request.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            status = bundle.getInt("status");
            id = bundle.getString("surverId");
            tag = bundle.getInt("C_FLAG", 0);
            String where = bundle.getString("where");// 判断从哪里跳过来
            // where is null-checked first because the equals calls below would throw on a missing
            // value.
            if (bundle.getString("where") != null) {
                if (where.equals("InvestigationApplyFragment")) {
                    mSurveyBean = (SurveyBean) bundle
                            .getSerializable("surveyBean");
                    page = 1;
                    // getData needs only mSurveyBean, which is read just above, so it can run
                    // before initView assigns the views.
                    getData();// 1,获取详细数据
                }
                if (where.equals("ChooseSurveyCustomerActivity")) {
                    // The cast requires the extra to hold a List<TargetCustomer>; these customers
                    // are listed with no detail load.
                    customerList.addAll((List<TargetCustomer>) bundle
                            .getSerializable("customer"));
                    page = 2;
                }
                if (where.equals("InvestigationCheckListActivity")) {
                    mSurveyBean = (SurveyBean) bundle
                            .getSerializable("surveyBean");
                    page = 3;
                    getData();// 1,获取详细数据
                }
            }
        }
        // initView has to run after the extras are read because it uses status to pick the mode,
        // and it builds the adapter around customerList.
        initView();
    }

    @Override
    public void initView() {
        loadingBottonView();
        sv_base = (ScrollView) getView(R.id.sv_base);
        rly_LoadFail = (RelativeLayout) getView(R.id.rly_LoadFail);
        edtAddress = (EditText) getView(R.id.apply_edtAddress);
        tv_recovery_overdue = (TextView) findViewById(R.id.tv_recovery_overdue);
        tv_recovery_overdue_money = (TextView) findViewById(R.id.tv_recovery_overdue_money);
        tv_recovery_late = (TextView) findViewById(R.id.tv_recovery_late);
        // The three reused label views get their survey texts from string resources.
        tv_recovery_overdue.setText(getString(R.string.linkname));
        tv_recovery_overdue_money.setText(getString(R.string.survey_loan_money));
        tv_recovery_late.setText(getString(R.string.survey_loan_times));
        lly_carpai = (LinearLayout) findViewById(R.id.lly_carpai);
        line_recovery = findViewById(R.id.line_recovery);
        llyAdd = (LinearLayout) findViewById(R.id.investigation_llyAdd);
        et_invest_affiliated_member = (TextView) findViewById(R.id.et_invest_affiliated_member);
        et_invest_distance = (EditText) findViewById(R.id.et_invest_distance);
        et_invest_except_fee = (EditText) findViewById(R.id.et_invest_except_fee);
        et_invest_carnumber = (EditText) findViewById(R.id.et_invest_carnumber);
        et_invest_note = (EditText) findViewById(R.id.et_invest_note);
        tv_recovery_delete = (TextView) findViewById(R.id.tv_recovery_delete);
        tv_usecar = (TextView) findViewById(R.id.tv_usecar);
        tv_invest_except_start = (TextView) findViewById(R.id.tv_invest_except_start);
        tv_invest_except_return = (TextView) findViewById(R.id.tv_invest_except_return);
        btn_investigation_add = (Button) findViewById(R.id.btn_investigation_add);
        lv_investigation_customer = (MyListView) findViewById(R.id.lv_investigation_customer);

        tv_recovery_delete.setText("");
        // A TransformationMethod only changes what is shown. getText() still returns the plate in
        // the case it was typed, so setParams uppercases it before it is validated and sent.
        et_invest_carnumber
                .setTransformationMethod(new InputLowerToUpper());// 车牌小写改成大写

        usecarAdapter = new UseTruckAdapter(this, mList_usecar);

        // The adapter receives status, so it is built only after status is known. Until
        // onActivityResult swaps the list, it shares the customerList object.
        mSurveyCustomerAdapter = new SurveyCustomerAdapter(this, customerList,
                status, this);

        // Only modes 0 and 1 attach the date and car-type pickers; modes 2 and 3 clear these
        // listeners below.
        if (status <= 1) {// 0是点击添加过来的，1是点击修改过来的
            // 保存，提交按钮
            setTitle(getString(R.string.survey_apply));
            setBottonIcon(R.drawable.icon_save, R.drawable.icon_submit);
            setBottonContext(R.string.save, R.string.submit);
            tv_recovery_delete.setVisibility(View.VISIBLE);

            tv_invest_except_start.setOnClickListener(this);
            tv_invest_except_return.setOnClickListener(this);
            tv_usecar.setOnClickListener(this);

        } else if (status >= 2) {

            // Detail mode hides the bottom actions and the add row. getApplyInfo replaces any code
            // getData set in onCreate with GETINFO and shows a loading view over sv_base until a
            // reply arrives.
            if (status == 3) {// 详情
                setTitle(getString(R.string.outClear_applyInfo));
                hideBottomBtn(false, true, true);

                // +添加
                llyAdd.setVisibility(View.GONE);

                if (HyUtil.isNoEmpty(id))
                    getApplyInfo(id);

            } else {
                // 同意/不同意
                setTitle(getString(R.string.survey_apply_apprvoal));

                // Mode 2 turns the two bottom buttons into agree and disagree; onClick sends these
                // through setParamsSP.
                setBottonIcon(R.drawable.icon_agree, R.drawable.icon_disagree);
                setBottonContext(R.string.agree, R.string.disagree);
            }

            btn_investigation_add.setVisibility(View.GONE);
            tv_recovery_delete.setVisibility(View.GONE);// 不显示状态title

            line_recovery.setVisibility(View.GONE);// 隐藏删除时的虚线

            // 禁止编辑所有输入项
            edtAddress.clearFocus();
            edtAddress.setFocusable(false);
            et_invest_affiliated_member.setEnabled(false);
            et_invest_distance.clearFocus();
            et_invest_distance.setFocusable(false);
            et_invest_except_fee.clearFocus();
            et_invest_except_fee.setFocusable(false);
            et_invest_carnumber.clearFocus();
            et_invest_carnumber.setFocusable(false);
            et_invest_note.clearFocus();
            et_invest_note.setFocusable(false);
            // The date and car fields are TextViews opened by dialogs, so clearing their listeners
            // is what makes them read-only.
            tv_invest_except_start.setOnClickListener(null);
            tv_invest_except_return.setOnClickListener(null);
            tv_usecar.setOnClickListener(null);
        }

        // Item clicks open a customer's base data; the add button and the participant field are
        // handled in onClick.
        lv_investigation_customer.setAdapter(mSurveyCustomerAdapter);
        lv_investigation_customer.setOnItemClickListener(this);
        btn_investigation_add.setOnClickListener(this);

        et_invest_affiliated_member.setOnClickListener(this);

        dl_drawerlayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        // The drawer starts locked closed so it cannot be swiped open. openRightLayout and
        // openRightLayout2 unlock it only while a panel is shown.
        dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED); //关闭抽屉
        ll_right = (LinearLayout) findViewById(R.id.right);
        elv_participant = (ExpandableListView) ll_right
                .findViewById(R.id.elv_participant);
        tv_join_confirm = (TextView) ll_right
                .findViewById(R.id.join_confirm);
        tv_join_confirm.setOnClickListener(this);
        tv_join_back = ll_right.findViewById(R.id.join_back);
        tv_join_back.setOnClickListener(this);

        ll_right2 = (LinearLayout) findViewById(R.id.right2);
        lv_participant = (ListView) ll_right2.findViewById(R.id.lv_participant);
        tv_join_back2 = ll_right2.findViewById(R.id.join_back2);
        tv_join_back2.setOnClickListener(this);
        // mSurveyApplyDetailBean is set only by onResponse, so this normally starts with an empty
        // list. showData refreshes it once a detail is stored.
        if (mSurveyApplyDetailBean != null)
            mPSAdapter = new ParticipantShowAdapter(this,mSurveyApplyDetailBean.getParticipant());
        else
            mPSAdapter = new ParticipantShowAdapter(this,new ArrayList<ParticipantBean>());
        lv_participant.setAdapter(mPSAdapter);
    }

    // 获取详细数据
    private void getData() {
        // Sends user_id and the request id from mSurveyBean as JSON. The reply is applied by the
        // page 1 or page 3 branch of onResponse.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id",
                ConfigManager.getStringValue(
                        getApplicationContext(), "userId"));
        map.put("id", mSurveyBean.getId());
        REQUEST_CODE = GETDETAIL;
        HttpUtils.getInstance(this).getInvestigateApplySurveyDetail(
                JSON.toJSONString(map), this, this);
    }

    /**
     * Copies each detail field into its view. It is called for detail replies through the page
     * branches and for GETINFO replies.
     */
    private void showData(SurveyApplyDetailBean data) {
        edtAddress.setText(data.getDestination());
        et_invest_affiliated_member.setText(data.getJoiners());
        tv_invest_except_start.setText(data
                .getPlan_outset_time());
        tv_invest_except_return.setText(data
                .getPlan_return_time());

        et_invest_except_fee.setText(data.getPlan_cost());
        et_invest_distance.setText(data.getPlan_mileage());

        // Server code 1 shows 公有 and code 2 shows 私有, the reverse of the dialog's indices 1 and 2.
        // Any other non-null code shows 无 and hides the plate row. A null code leaves the car text
        // and the plate row unchanged.
        if (data.getUse_car() != null)
            if (data.getUse_car().equals("1")) {
                tv_usecar.setText("公有");
            } else if (data.getUse_car().equals("2")) {
                tv_usecar.setText("私有");
            } else {
                tv_usecar.setText("无");
                lly_carpai.setVisibility(View.GONE);
            }

        et_invest_carnumber.setText(data.getLicense_plate());
        et_invest_note.setText(data.getRemark());
        // The read-only participant list comes from the stored bean, not from the data argument. A
        // GETINFO reply therefore refreshes it only when mSurveyApplyDetailBean has also been set.
        if(mPSAdapter!=null && mSurveyApplyDetailBean!=null)
            mPSAdapter.refresh(mSurveyApplyDetailBean.getParticipant());
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // httpUtils is effectively final, so the reject dialog's callback can still use it after
        // onClick returns.
        String params = "";
        HttpUtils httpUtils = HttpUtils.getInstance(getApplicationContext());
        switch (v.getId()) {
            case R.id.btn_investigation_add:// +添加
                // Opens the customer picker with request code 200, and the result comes back in
                // onActivityResult. When customers are already listed, their customer_id and
                // order_source are passed as the choose list.
                Bundle bundle = new Bundle();
                bundle.putInt("status", 0);

                bundle.putIntArray("positionId", getIntent().getIntArrayExtra("positionId"));

                if (HyUtil.isNoEmpty(customerList)) {
                    List<Customer> datas = new ArrayList<Customer>();
                    Customer item = null;
                    for (TargetCustomer bean : customerList) {
                        item = new Customer();
                        item.setCustomer_id(bean.getCustomer_id());
                        item.setOrder_source(bean.getOrder_source());
                        datas.add(item);
                    }
                    bundle.putSerializable("choose", (Serializable) datas);
                }
                changeViewForResult(ChooseSurveyCustomerActivity.class, bundle, 200);
                break;
            case R.id.et_invest_affiliated_member:
                // Modes 0 and 1 open the selectable participant drawer and load it on first use.
                // Mode 2 shows the read-only list, and mode 3 does nothing.
                if (status <= 1) {
                    getParticipants();
                } else if (status == 2)
                    openRightLayout2();
                break;
            case R.id.tv_invest_except_start:// 出发时间
                ToolUtils.createDialogDate(this, tv_invest_except_start);
                break;
            case R.id.tv_invest_except_return:// 返回时间
                ToolUtils.createDialogDate(this, tv_invest_except_return);
                break;
            case R.id.tv_usecar:
                // 用车
                // 0=无，1=私有，2=公有
                ToolUtils.createStrDialog(this, tv_usecar, new String[]{"无",
                                "私有", "公有"},
                        new MySpnninerDialog.ImpData() {
                            @Override
                            public void getString(int string) {
                                if (string == 0) {
                                    lly_carpai.setVisibility(View.GONE);
                                } else {
                                    lly_carpai.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                break;
            case R.id.layout_agree:
                // When validation fails, setParams shows a toast and returns an empty string, so
                // no request is sent. On success it sets REQUEST_CODE to SUREVEYSUBMIT, and the
                // next line replaces it with CAOGAO. The CAOGAO reply finishes the screen with
                // RESULT_OK.
                if (status <= 1) {// 申请保存
                    params = setParams("0");
                    if (!HyUtil.isEmpty(params)) {
                        REQUEST_CODE = CAOGAO;
                        PromptManager.showProgressDialog(this, "数据提交中.....");
                        httpUtils.getInvestigateApplySurvey(params, this, this);
                    }
                } else {
                    REQUEST_CODE = OPERATINGSURVEY;
                    // 审批同意
                    params = setParamsSP("1", "");
                    // setParamsSP has already set REQUEST_CODE to BACK, replacing OPERATINGSURVEY,
                    // so the reply is handled by the BACK case, which finishes with result 2.
                    httpUtils.getInvestigateOperatingSurvey(params, this,
                            this);
                }
                break;
            case R.id.layout_disagree:
                // 不同意/提交
                if (status <= 1) {// 申请提交
                    // This branch shows no progress dialog. When the form passes, REQUEST_CODE
                    // ends as TIJIAO. The reply finishes with RESULT_OK when editing (status 1)
                    // and with result 2 otherwise.
                    params = setParams("1");
                    if (!HyUtil.isEmpty(params)) {
                        REQUEST_CODE = TIJIAO;
                        httpUtils.getInvestigateApplySurvey(params, this,
                                this);
                    }
                } else {
                    // The reject request is sent only from the dialog callback, with the typed
                    // reason. setParamsSP sets REQUEST_CODE to BACK at that moment.
                    BigRejectDialog dialog = new BigRejectDialog(this);
                    dialog.show();
                    dialog.setReject(new BigRejectDialog.IGetReject() {
                        @Override
                        public void getString(String string) {
                            // 审批不同意
                            httpUtils.getInvestigateOperatingSurvey(setParamsSP("0", string), InvestigationApplyActivity.this, InvestigationApplyActivity.this);
                        }
                    });
                }
                break;
            case R.id.join_back:
                dl_drawerlayout.closeDrawer(ll_right);
                break;
            case R.id.join_confirm:
                // Writes the chosen names into the participant field, joined by commas; for
                // example, two picks give first,second. With nothing chosen, the field keeps its
                // text. setParams sends this text as joiners and the adapter's selection as the
                // participant array.
                if (mPCAdapter != null && mPCAdapter.getmSelectList().size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < mPCAdapter.getmSelectList().size(); i++) {
                        ParticipantBean pb = mPCAdapter.getmSelectList().get(i);
                        if (i > 0) sb.append(",");
                        sb.append(pb.getName());
                    }
                    et_invest_affiliated_member.setText(sb.toString());
                }
                dl_drawerlayout.closeDrawer(ll_right);
                break;
            case R.id.join_back2:
                dl_drawerlayout.closeDrawer(ll_right2);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The local parameter id shadows the field id. The cast requires the list's adapter to
        // return TargetCustomer items.
        TargetCustomer bean = (TargetCustomer) parent.getItemAtPosition(position);// 获取当前客户
		/*
		 * 第一种情况是调查申请进入到客户资料，第二种情况是在调查客户列表中进入到客户资料页面， 所以需要传入的参数
		 * (orderId/budget_orderId)，customerId，Order_source
		 */
        Bundle bundle = new Bundle();
        bundle.putInt("customerId", bean.getCustomer_id());
        bundle.putInt("C_FLAG", bean.getOrder_source());
        bundle.putInt("budget_order_id", bean.getBudget_order_id());
        bundle.putInt("order_id", bean.getOrder_id());

        LogUtil.info(Constants.LOG_TAG,"order_id=" + bean.getOrder_id() + " customerId="
                + bean.getCustomer_id() + "   Order_source="
                + bean.getOrder_source());

        changeView(InvestigationCustomerBaseDataActivity.class, bundle);
    }

    // 提交/查询数据
    private String setParams(String type) {// type=0,保存；type=1提交
        // Checks the form in this order: customers, destination, times, mileage, cost, then plate.
        // It returns the body as a JSON string, or an empty string once the first failing check
        // has shown its toast. One HashMap is reused: for each customer it is filled, copied into
        // a JSONObject and cleared, and then it collects the top-level fields.
        JSONArray jsonArray = new JSONArray();
        JSONArray joinerArray = new JSONArray();
        Map<String, String> map = new HashMap<String, String>();

        List<TargetCustomer> mList = mSurveyCustomerAdapter.getMList();
        if (HyUtil.isEmpty(mList)) {
            PromptManager.showErrorToast(context, "请选择目标客户！");
            return "";
        } else {
            for (TargetCustomer customer : mList) {
                map.put("customer_id", String.valueOf(customer.getCustomer_id()));
                map.put("order_source",
                        String.valueOf(customer.getOrder_source()));
                // A positive budget order id wins. For example, budget 15 with order 7 sends
                // order_id 15, while budget 0 with order 7 sends 7.
                if (customer.getBudget_order_id() > 0)
                    map.put("order_id",
                            String.valueOf(customer.getBudget_order_id()));
                else
                    map.put("order_id", String.valueOf(customer.getOrder_id()));

                jsonArray.put(new JSONObject(map));
                map.clear();
            }

            map.put("user_id", ConfigManager.getStringValue(getApplicationContext(), "userId"));
            map.put("type", type);// 0,保存；1提交
            // id is sent only when the screen was opened with a SurveyBean, so a brand-new request
            // carries no id.
            if (mSurveyBean != null) {
                LogUtil.info(Constants.LOG_TAG, "申请的id=" + mSurveyBean.getId());
                map.put("id", mSurveyBean.getId());
            }

            // 参与人
            String people = et_invest_affiliated_member.getText().toString();

            // 判断时间
            String starttime = tv_invest_except_start.getText().toString();
            String endtime = tv_invest_except_return.getText().toString();
            String endAdress = edtAddress.getText().toString();

            long starlongtime = DateUtil.StringTolongMinte(starttime);
            long endlongtime = DateUtil.StringTolongMinte(endtime);
            if (HyUtil.isEmpty(endAdress)) {
                PromptManager.showErrorToast(context, "请输入目的地！");
                return "";
            }

            // Rejects a return earlier than the start, and a start earlier than now. For example,
            // a start one minute in the past fails even with a later return. Equal start and
            // return times pass. The check runs for save as well as submit.
            if (endlongtime < starlongtime
                    || starlongtime < System.currentTimeMillis()) {// 判断时间是否合理
                PromptManager.showErrorToast(context, "请选择正确时间");
                return "";
            }

            String distance = et_invest_distance.getText().toString();
            String cost = et_invest_except_fee.getText().toString();
            if (HyUtil.isEmpty(distance)) {
                PromptManager.showErrorToast(context, "请输入正确的预计公里！");
                return "";
            }

            if (HyUtil.isEmpty(cost)) {
                PromptManager.showErrorToast(context, "请输入预计费用！");
                return "";
            }

            map.put("joiners", people);// 参与人
            map.put("plan_outset_time", starttime);// 出发时间
            map.put("plan_return_time", endtime);// 返回时间
            map.put("plan_mileage", distance);// 预计里程
            map.put("plan_cost", cost);// 预计费用
            map.put("destination", endAdress);//目的地

            map.put("remark", et_invest_note.getText().toString());
            // use_car comes from the shown text: 公有 gives 1, 私有 gives 2, and anything else,
            // including 无, gives 3.
            String carType = tv_usecar.getText().toString().trim();

            if (carType.equals("公有"))
                map.put("use_car", "1");
            else if (carType.equals("私有"))
                map.put("use_car", "2");
            else
                map.put("use_car", "3");

            String carNumber = et_invest_carnumber.getText().toString().toUpperCase(Locale.ROOT);
            // Whenever the car type is not 无, a plate is required, must pass
            // StringUtil.isCarNumber2, and is then the only case that adds license_plate.
            if (!carType.equals("无")
                    && (HyUtil.isEmpty(carNumber) || !StringUtil
                    .isCarNumber2(carNumber))) {
                PromptManager.showErrorToast(context, "请输入正确的车牌号!");
                return "";
            }
            if (!carType.equals("无"))
                map.put("license_plate", carNumber);// 车牌号

            map.put("company_id",
                    ConfigManager.getStringValue(getApplicationContext(),
                            "companyId"));
            map.put("company_code",
                    ConfigManager.getStringValue(getApplicationContext(),
                            "companycode"));

            // Each selected participant becomes an object with name, id, depart_id and
            // depart_name. With no selection the participant array is sent empty.
            if (mPCAdapter != null && mPCAdapter.getmSelectList().size() > 0) {
                for (ParticipantBean pb : mPCAdapter.getmSelectList()) {
                    Map<String, String> jmap = new HashMap<String, String>();
                    jmap.put("name", pb.getName());
                    jmap.put("id", String.valueOf(pb.getId()));
                    jmap.put("depart_id", String.valueOf(pb.getDepart_id()));
                    jmap.put("depart_name", pb.getDepart_name());
                    joinerArray.put(new JSONObject(jmap));
                }
            }
        }

        // The top-level map becomes the JSON object. The customer and participant arrays are then
        // added under customer_ids and participant, and a JSONException here is only logged.
        JSONObject json = new JSONObject(map);
        try {
            json.put("customer_ids", jsonArray);
            json.put("participant", joinerArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after every check has passed; both callers then overwrite this with CAOGAO
        // or TIJIAO.
        REQUEST_CODE = SUREVEYSUBMIT;
        return json.toString();
    }

    // 调查流程业务提交
    private String setParamsSP(String type, String msg) {
        // Sets REQUEST_CODE to BACK itself, whichever code the caller set before. status is 1 for
        // agree, and 0 for reject with the typed reject_reason; agree sends an empty reason. It
        // reads mSurveyBean, so it needs a screen opened with a surveyBean extra.
        REQUEST_CODE = BACK;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id",
                ConfigManager.getStringValue(this, "userId"));
        map.put("id", mSurveyBean.getId());
        map.put("status", type);
        map.put("order_status", "WQDCSP");
        map.put("reject_reason", msg);
        map.put("company_id", ConfigManager.getStringValue(getApplicationContext(), "companyId"));
        return JSON.toJSONString(map);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        System.out.println("baseBean= " + baseBean.getData());
        // page is fixed once in onCreate from the "where" extra, so this switch runs for every
        // response; page 1 acts only on the detail load. For example, page 2 shows result_info as
        // a toast for any request.
        switch (page) {
            case 1:
                // Only GETDETAIL replies with data fill the form. Detail customers go into both
                // customerList and caoGaoCustomerList, so later picker results keep them.
                if (REQUEST_CODE == GETDETAIL && HyUtil.isNoEmpty(baseBean.getData())) {
                    // 获取到数据进行赋值
                    try {
                        mSurveyApplyDetailBean = JSON.parseObject(baseBean.getData(), SurveyApplyDetailBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (mSurveyApplyDetailBean.getCustomer_info() != null) {
                        customerList.addAll(mSurveyApplyDetailBean.getCustomer_info());
                        caoGaoCustomerList.addAll(mSurveyApplyDetailBean.getCustomer_info());
                        mSurveyCustomerAdapter.upDataList(customerList);
                    }
                    showData(mSurveyApplyDetailBean);
                }
                break;
            case 2:
                PromptManager.showToast(this, baseBean.getResult_info());
                break;
            case 3:
                // Any non-empty data is parsed as the detail whatever REQUEST_CODE holds, and
                // empty data shows result_info instead. Unlike page 1, customers are not copied
                // into caoGaoCustomerList.
                if (baseBean.getData() != null && !baseBean.getData().equals("")) {
                    mSurveyApplyDetailBean = JSON.parseObject(baseBean.getData(),
                            SurveyApplyDetailBean.class);
                    if (mSurveyApplyDetailBean.getCustomer_info() != null) {
                        customerList.addAll(mSurveyApplyDetailBean
                                .getCustomer_info());
                        mSurveyCustomerAdapter.upDataList(customerList);
                    }
                    showData(mSurveyApplyDetailBean);
                } else {
                    PromptManager.showToast(this, baseBean.getResult_info());
                }
                break;
            default:
                break;
        }

        // Runs after the page switch for every reply. GETDETAIL keeps the screen open, and any
        // code not listed, such as 0, falls to default and closes the screen with result 2.
        switch (REQUEST_CODE) {
            case CAOGAO:
                // 保存后返回上一界面刷新
                setResult(RESULT_OK);
                finish();
                break;
            case TIJIAO:
                // 刷新上层数据
                if (status == 1) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    setResult(2);
                    finish();
                }
                break;
            case OPERATINGSURVEY:
                setResult(2);
                finish();
                break;
            case SUREVEYSUBMIT:// 调查申请提交
                setResult(2);
                finish();
                break;
            case BACK:// 调查流程业务提交
                setResult(2);
                finish();
                break;
            case GETINFO:// 获取详情
                // restoreView removes the loading view that getApplyInfo showed. The parsed item
                // is shown but not stored, so the drawer's participants stay as before.
                restoreView(sv_base);
                SurveyApplyDetailBean item = JSON.parseObject(baseBean.getData(),
                        SurveyApplyDetailBean.class);
                if (item != null)
                    showData(item);
                break;
            case GETDETAIL:
                break;
            case GET_PART:
                // 获取参与人信息
                if (baseBean.getResponse_status() == 200
                        && !TextUtils.isEmpty(baseBean.getData())) {
                    try {
                        if (mPartBeanList == null)
                            mPartBeanList = new ArrayList<>();
                        mPartBeanList.clear();
                        mPartBeanList.addAll(JSON.parseArray(baseBean.getData(), PartBean.class));
                        if (mPCAdapter == null) {
                            mPCAdapter = new ParticipantChooseAdapter(this, mPartBeanList);
                            if (mSurveyApplyDetailBean != null)
                                mPCAdapter.getmSelectList().addAll(mSurveyApplyDetailBean.getParticipant());
                            elv_participant.setAdapter(mPCAdapter);
                        } else
                            mPCAdapter.refresh(mPartBeanList);
                        openRightLayout();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                setResult(2);
                finish();
                break;
        }
    }

    /**
     * Shows a loading view over sv_base and requests the detail by the given id; the reply is
     * handled in the GETINFO case.
     */
    private void getApplyInfo(String id) {
        REQUEST_CODE = GETINFO;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", ConfigManager.getStringValue(this, "userId"));
        map.put("id", id);
        showLoading(sv_base, "数据加载中......");
        HttpUtils.getInstance(this).getInvestigateApplySurveyDetail(
                JSON.toJSONString(map), this, this);
    }

    // 选择目标客户返回的数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles any RESULT_OK that carries data, whatever the request code. The picker's list
        // under C_FLAG becomes customerList, and caoGaoCustomerList is appended to it; for
        // example, two picks plus one saved customer show three rows. A missing list is only
        // logged and leaves the adapter unchanged.
        if (resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (customerList != null) {
                for (int i = 0; i < customerList.size(); i++) {
                    customerList.remove(i);
                }
            }
            customerList = (List<TargetCustomer>) bundle
                    .getSerializable("C_FLAG");
            if (customerList != null) {
                LogUtil.info(Constants.LOG_TAG, customerList.size() + "");
                customerList.addAll(caoGaoCustomerList);
                mSurveyCustomerAdapter.upDataList(customerList);
            } else {
                LogUtil.info(Constants.LOG_TAG, "customerList==null");
            }
        }
    }

    @Override
    protected void onErrorResponse() {
        // Any failed request, not only GETINFO, replaces sv_base with a retry view whose button
        // calls getApplyInfo with the id from the extras.
        super.onErrorResponse();
        showEmptyView(sv_base, "数据加载失败.....", "再来一次", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getApplyInfo(id);
            }
        });
    }

    @Override
    public void delete(TargetCustomer recoveryApplyCustomerBean) {
        // 草稿箱删除
        if (caoGaoCustomerList.contains(recoveryApplyCustomerBean)) {
            caoGaoCustomerList.remove(recoveryApplyCustomerBean);
        }
    }

    //获取参与人
    private void getParticipants() {
        // With a cached list, this toggles the drawer straight away. Otherwise it requests the
        // list with userId read as an int, and the GET_PART reply opens the drawer.
        if (mPartBeanList != null && mPartBeanList.size() != 0) {
            openRightLayout();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", ConfigManager.getIntValue(getApplicationContext(), "userId"));
            PromptManager.showProgressDialog(this, "正在获取参与人信息，请稍后...");
            REQUEST_CODE = GET_PART;
            HttpUtils.getInstance(this).getParticipants(JSON.toJSONString(map), this, this);
        }
    }

    /**
     * Toggles the selectable panel. Opening unlocks the drawer so it can be dragged shut, and
     * closing locks it closed again.
     */
    public void openRightLayout() {
        if (dl_drawerlayout.isDrawerOpen(ll_right)) {
            dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED); //关闭抽屉
            dl_drawerlayout.closeDrawer(ll_right);
        } else {
            dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED); //解锁抽屉
            dl_drawerlayout.openDrawer(ll_right);
        }
    }
    /**
     * Same toggle for the read-only participant panel used in approval mode.
     */
    public void openRightLayout2() {
        if (dl_drawerlayout.isDrawerOpen(ll_right2)) {
            dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED); //关闭抽屉
            dl_drawerlayout.closeDrawer(ll_right2);
        } else {
            dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED); //解锁抽屉
            dl_drawerlayout.openDrawer(ll_right2);
        }
    }
}
