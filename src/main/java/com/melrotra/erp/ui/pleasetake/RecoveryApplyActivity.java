/*
 * Screen for creating, viewing and approving an outbound collection trip request that lists chosen
 * overdue customers, planned times, mileage, cost, destination, cars and participants. onCreate
 * reads the mode (tag 1 to apply, tag 2 for details or approval) and any passed record, and
 * initView wires the views; when a record with an id is passed, getDetail loads it and showData
 * fills the form. Customers, cars and participants come back from other screens or a drawer
 * through onActivityResult and onResponse, which update mList, mList_usecar and the participant
 * adapters. getSave and approval post JSON through HttpUtils. The shared REQUEST_CODE field is set
 * right before each request so onResponse and onErrorResponse can pick the branch for the reply.
 */
package com.melrotra.erp.ui.pleasetake;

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
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.melrotra.erp.adapter.ParticipantChooseAdapter;
import com.melrotra.erp.adapter.ParticipantShowAdapter;
import com.melrotra.erp.adapter.RecoveryApplyCustomerAdapter;
import com.melrotra.erp.adapter.RoadShowApplyListAdapter;
import com.melrotra.erp.adapter.pleasetake.RecoveryCustomerAdapter;
import com.melrotra.erp.adapter.roadshow.UseTruckAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.PartBean;
import com.melrotra.erp.bean.ParticipantBean;
import com.melrotra.erp.bean.liquidate.LiquidateSave;
import com.melrotra.erp.bean.pleasetake.PleasetakeBean;
import com.melrotra.erp.bean.recovery.CustomerBaseDataBean;
import com.melrotra.erp.bean.recovery.PleasetakeSurveyCustomerBean;
import com.melrotra.erp.bean.roadshow.UseCarBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.roadshow.UseTruckActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.ToolUtils;
import com.melrotra.erp.view.MyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 催收申请
 *
 */
public class RecoveryApplyActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {

    /**
     * Set only by checkInput: 2 for a new record or one without an id saved as draft, 3 for saving
     * an existing draft with an id, 4 for submitting.
     */
    private int operateViewStatus = 0;

    //弹出抽屉参与人的Layout
    private LinearLayout ll_right;
    private DrawerLayout dl_drawerlayout;
    private ExpandableListView elv_participant;

    private LinearLayout llyMain;//最外层的LinearLayout;
    private ScrollView sv_base;//主要的ScrollView;

    private Button btn_add_customer;//选择催收客户按钮；

    private EditText et_recovery_destination;//外清地点

    private EditText et_recovery_except_distance;//外清--预计路程

    private View line_recovery; //外清申请的的分隔线 ，界面隐藏和显示时用
    private EditText et_except_note; //申请原因---备注  各申请共用

    private LinearLayout layout_recovery_usecar;//外清申请--使用车辆
    private LinearLayout layout_return_add;//车辆模块底部的添加
    private TextView tv_add_recovery; //标题右侧添加图标

    private EditText et_recovery_except_fee;//外清--预计费用

    private RecoveryCustomerAdapter adapter;
    private RecoveryApplyCustomerAdapter recoveryApplyCustomerAdapter;

    /**
     * Request codes stored in REQUEST_CODE before each call so onResponse can tell which reply
     * arrived.
     */
    private final int DETAIL = 1;
    private final int SAVE = 2;  //保存/提交出车申请
    private final int APPROVAL = 3; //出车申请的审批


    private LinearLayout layout_agree;// 出车申请审批---同意/放弃
    private LinearLayout layout_disagree; // 出车申请审批---驳回/变更
    private LinearLayout line_search;//搜索框和批量导入的默认

    private MyListView lv_target_customer; //目标客户列表

    private MyListView mlv_usecar;//车辆列表

    /**
     * Shared by both car adapters paths and by showUseTrunk, which edits it in place by position
     * or appends to it.
     */
    private List<UseCarBean> mList_usecar = new ArrayList<>();//外清申请车辆列表
    private UseTruckAdapter usecarAdapter;

    /**
     * Read from the launching bundle; in tag 2, a value of 3 shows read-only application details,
     * any other value shows the approval buttons.
     */
    private int status = 0;//外清申请状态：（草稿，待审批））
    private int tag; // ：（1=申请 2=详情/审批）
    /**
     * Replaced in showData by the customer list of the loaded record.
     */
    private List<CustomerBaseDataBean> customerBaseDataList = new ArrayList<>();

    /**
     * Backing list of recoveryApplyCustomerAdapter; rebuilt in initData from chooseCustomer and
     * appended to in showData.
     */
    private List<PleasetakeSurveyCustomerBean> mList = new ArrayList<>();

    /**
     * Customers handed over by the launching screen or by ChooseTargetCustomerActivity; initData
     * turns them into rows of mList.
     */
    private List<PleasetakeBean> chooseCustomer; //选择的客户；
    /**
     * Customers of a loaded record, added back to every new choice in onActivityResult so they
     * stay listed after choosing more.
     */
    private List<PleasetakeBean> existing = new ArrayList<>();  //已选择的客户;



    private TextView tv_recovery_delete;//选择催收客户弹出删除按钮

    //选择出发时间和预计返回时间
    private TextView tv_recovery_except_start;//预计出发时间
    private TextView tv_recovery_except_return;//预计返回时间

    private View tv_join_back;//返回选择参与人界面;
    private View tv_join_back2;//返回选择参与人界面;
    private TextView tv_join_confirm;//选择参与人确认;
    private List<PleasetakeSurveyCustomerBean> mRecoveryApplyCustomerBeanList = new ArrayList<>();

    private TextView et_recovery_affiliated_member;//所属成员



    private int check_status; //判断是保存还是提交申请   0是 保存 1是 提交申请

    //所需数据类
    private LiquidateSave saveInfo;//信息

    private PleasetakeBean mPleasetakeBean;


    private String id;

    //参与人列表
    private LinearLayout ll_right2;
    private ListView lv_participant;
    private ParticipantShowAdapter mPSAdapter;
    private ParticipantChooseAdapter mPCAdapter;
    private ArrayList<PartBean> mPartBeanList;
    /**
     * Public so other code can reuse it; its value does not collide with the request codes 1 to 3.
     */
    public static final int GET_PART = 512;   // 获取参与人

    /**
     * Reads the mode and record from the "bundle" extra before initView runs, because initView
     * branches on tag and status and starts the detail request when mPleasetakeBean is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_measurescheck);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            chooseCustomer = (List<PleasetakeBean>) bundle.getSerializable("C_FLAG");
            status = bundle.getInt("status");
            tag = bundle.getInt("C_FLAG2");
            mPleasetakeBean = (PleasetakeBean) bundle.getSerializable("pleasetakeItemBean");
        }

        initView();
    }

    /**
     * Binds views and listeners, then adjusts the form by tag: tag 1 shows save/submit buttons,
     * tag 2 strips the date pickers, add buttons and focus so the fields are read-only. It then
     * loads the record when one was passed, prepares both participant drawers and finishes with
     * initData.
     */
    @Override
    public void initView() {

        //view加载
        loadingBottonView();

        line_recovery = findViewById(R.id.line_recovery);
        et_recovery_affiliated_member = (TextView) findViewById(R.id.et_recovery_affiliated_member);
        tv_recovery_except_start = (TextView) findViewById(R.id.tv_recovery_except_start);
        tv_recovery_except_return = (TextView) findViewById(R.id.tv_recovery_except_return);

        et_recovery_except_distance = (EditText) findViewById(R.id.et_recovery_except_distance);
        et_recovery_except_fee = (EditText) findViewById(R.id.et_recovery_except_fee);
        et_recovery_destination = (EditText) findViewById(R.id.et_recovery_destination);
        et_except_note = (EditText) findViewById(R.id.et_except_note);

        layout_agree = (LinearLayout) findViewById(R.id.layout_agree);
        layout_disagree = (LinearLayout) findViewById(R.id.layout_disagree);

        //作废按钮不需要使用
        tv_recovery_delete = (TextView) findViewById(R.id.tv_recovery_delete);
        btn_add_customer = (Button) findViewById(R.id.btn_add_customer);
        tv_add_recovery = (TextView) findViewById(R.id.tv_add_recovery);


        //出货申请的使用车辆
        layout_recovery_usecar = (LinearLayout) findViewById(R.id.layout_recovery_usecar);
        layout_return_add = (LinearLayout) findViewById(R.id.layout_return_add);

        line_search = (LinearLayout) findViewById(R.id.line_search);
        lv_target_customer = (MyListView) findViewById(R.id.lv_target_customer);
        mlv_usecar = (MyListView) findViewById(R.id.mlv_usecar);
        llyMain = (LinearLayout) getView(R.id.llyMain);
        sv_base = (ScrollView) getView(R.id.sv_base);
        //作废按钮不需要******************
        tv_recovery_delete.setText("");

        tv_add_recovery.setOnClickListener(this);
        // 添加目标客户
        btn_add_customer.setOnClickListener(this);

        //添加返回车辆
        layout_return_add.setOnClickListener(this);

        layout_agree.setOnClickListener(this);
        layout_disagree.setOnClickListener(this);


        //弹窗选择预计出发时间和返回时间
        tv_recovery_except_start.setOnClickListener(this);
        tv_recovery_except_return.setOnClickListener(this);


        //使用车辆列表
        usecarAdapter = new UseTruckAdapter(this, mList_usecar);

        //初始化目标客户适配器
        adapter = new RecoveryCustomerAdapter(this, customerBaseDataList);


        lv_target_customer.setOnItemClickListener(this);

        // Without a network the no-data layout is shown, but setup continues so the form still
        // works.
        if (!HyUtil.isNetConect(RecoveryApplyActivity.this)) {
            showNoDataLly(llyMain);
        }


        if (tag == 1) {
            setTitle(getString(R.string.outClear_apply));

            setBottonIcon(R.drawable.icon_save, R.drawable.icon_submit);
            setBottonContext(R.string.save,R.string.submit);
            line_search.setVisibility(View.GONE);
        } else if (tag == 2) {

            // Status 3 gets the details title and hides bottom buttons; other statuses keep the
            // buttons as agree and disagree for an approver.
            if(status == 3){
                //申请详情
                setTitle(getString(R.string.outClear_applyInfo));
                hideBottomBtn(false, true, true);
            }else {
                //审批详情
                setBottonIcon(R.drawable.icon_agree, R.drawable.icon_disagree);
                setTitle(getString(R.string.outClear_approval_apply));
            }

            line_search.setVisibility(View.GONE);

            tv_recovery_delete.setVisibility(View.GONE);
            line_recovery.setVisibility(View.GONE);
            //加减按钮
            layout_return_add.setVisibility(View.GONE);
            btn_add_customer.setVisibility(View.GONE);
            layout_recovery_usecar.setVisibility(View.GONE);
            //弹窗
            tv_recovery_except_start.setOnClickListener(null);
            tv_recovery_except_return.setOnClickListener(null);


            et_recovery_affiliated_member.clearFocus();
            et_recovery_affiliated_member.setFocusable(false);

            tv_recovery_except_start.clearFocus();
            tv_recovery_except_start.setClickable(false);
            tv_recovery_except_start.setFocusable(false);

            tv_recovery_except_return.clearFocus();
            tv_recovery_except_return.setClickable(false);
            tv_recovery_except_return.setFocusable(false);

            et_recovery_except_distance.clearFocus();
            et_recovery_except_distance.setFocusable(false);

            et_recovery_except_fee.clearFocus();
            et_recovery_except_fee.setFocusable(false);

            et_recovery_destination.clearFocus();
            et_recovery_destination.setFocusable(false);

            et_except_note.clearFocus();
            et_except_note.setFocusable(false);
        }

        //查看和编辑车辆
        mlv_usecar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UseCarBean bean = mList_usecar.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("usecarBean", bean);
                bundle.putInt("C_FLAG", 1);
                if(tag == 2){
                    // Lets UseTruckActivity know the car is opened from a read-only screen.
                    bundle.putSerializable("notEdit",300);
                }
                changeViewForResult(UseTruckActivity.class, bundle, 100);

            }
        });

        //删除车辆
        usecarAdapter.setOnClickItemLister(new RoadShowApplyListAdapter.OnClickItemLister<UseCarBean>() {
            // Removing by position keeps mList_usecar and the shown rows in the same order, so
            // later clicks map to the right car.
            @Override
            public void onItemClick(int viewId, int position, UseCarBean item) {
                mList_usecar.remove(position);
                //这个是删除车辆列表
                usecarAdapter.notifyDataSetChanged();
            }
        });

        usecarAdapter.setDete(true);
        mlv_usecar.setAdapter(usecarAdapter);

        // A passed record triggers a detail load; getDetail itself skips ids below 1.
        if (mPleasetakeBean != null) {
            //网络请求数据
            getDetail(mPleasetakeBean.getId());
        }

        //添加参与人
        et_recovery_affiliated_member.setOnClickListener(this);
        dl_drawerlayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        // Locked closed so the drawers cannot be swiped open; openRightLayout and openRightLayout2
        // unlock only while a drawer is shown.
        dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        ll_right = (LinearLayout) findViewById(R.id.right);
        elv_participant = (ExpandableListView) ll_right.findViewById(R.id.elv_participant);
        tv_join_confirm = (TextView) ll_right.findViewById(R.id.join_confirm);
        tv_join_confirm.setOnClickListener(this);
        tv_join_back = ll_right.findViewById(R.id.join_back);
        tv_join_back.setOnClickListener(this);

        //参与人列表
        ll_right2 = (LinearLayout) findViewById(R.id.right2);
        lv_participant = (ListView) ll_right2.findViewById(R.id.lv_participant);

        tv_join_back2 = ll_right2.findViewById(R.id.join_back2);
        tv_join_back2.setOnClickListener(this);

        // The read-only participant list starts from the passed record's joiners and is refreshed
        // in showData once details arrive.
        if (mPleasetakeBean != null) {
            mPSAdapter = new ParticipantShowAdapter(
                    this, mPleasetakeBean.getJoiners());
        } else {
            mPSAdapter = new ParticipantShowAdapter(this, new ArrayList<ParticipantBean>());
        }

        lv_participant.setAdapter(mPSAdapter);

        //初始化data
        initData();
    }

    /**
     * Rebuilds mList from chooseCustomer when it has entries, converting each PleasetakeBean into
     * a row bean with the numbers turned into strings, for example an overdue money of 1200.5
     * becomes "1200.5". mList is cleared first, so after onActivityResult the rows are exactly the
     * merged choice. The adapter is created on the first call and only refreshed afterwards. When
     * chooseCustomer is null or empty nothing changes.
     */
    @Override
    public void initData() {
        super.initData();

        //首先判断是否是从ChooseTargetCustomerActivity返回的
        //数据初始化；
        if (HyUtil.isNoEmpty(chooseCustomer)) {
            mList.clear();
            for (int i = 0; i < chooseCustomer.size(); i++) {

                PleasetakeSurveyCustomerBean item = new PleasetakeSurveyCustomerBean();
                PleasetakeBean chooseItem = chooseCustomer.get(i);

                item.setId(chooseItem.getId());
                item.setCustomer_id(chooseItem.getCustomer_id());
                item.setOverdue_number(chooseItem.getOverdue_number() + "");
                item.setOverdue_money(chooseItem.getOverdue_money() + "");
                item.setPenalty(chooseItem.getPenalty() + "");
                item.setClear_status(chooseItem.getClear_status());
                item.setName(chooseItem.getCustomer_name());
                item.setOrder_id(chooseItem.getOrder_id());
                item.setClear_order_id(chooseItem.getClear_order_id());
                item.setWait_id(item.getWait_id());
                LogUtil.info(Constants.LOG_TAG, "Order_id=" + chooseItem.getOrder_id() + "name=" + chooseItem.getCustomer_name());
                item.setOrder_source(chooseItem.getOrder_source());
                mList.add(item);
            }
            if (recoveryApplyCustomerAdapter == null) {
                recoveryApplyCustomerAdapter = new RecoveryApplyCustomerAdapter(this, mList,tag);
                lv_target_customer.setAdapter(recoveryApplyCustomerAdapter);
            } else {
                recoveryApplyCustomerAdapter.Refresh(mList);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Passes the customers already in the list under C_FLAG only when the adapter has
            // rows, so the chooser can mark them; request code 200 routes the answer to
            // onActivityResult.
            case R.id.btn_add_customer:
                Bundle bundle = new Bundle();
                if (recoveryApplyCustomerAdapter != null) {
                    List<PleasetakeSurveyCustomerBean> surplusDatas = recoveryApplyCustomerAdapter.getAdpterDatas();

                    if (HyUtil.isNoEmpty(surplusDatas)) {
                        bundle.putSerializable("C_FLAG", (Serializable) getChooseDatas());
                    }
                }
                bundle.putInt("status", 1);
                changeViewForResult(ChooseTargetCustomerActivity.class, bundle, 200);
                break;

            case R.id.et_recovery_affiliated_member:

                // In apply mode the participants are fetched or the chooser drawer opened; in
                // details mode only the read-only list drawer opens.
                if(tag == 1){
                    getParticipants();
                }else if(tag == 2){
                    //打开抽屉;
                    openRightLayout2();
                }

                break;

            case R.id.tv_recovery_except_start:
                ToolUtils.createDialogDate(RecoveryApplyActivity.this, tv_recovery_except_start);
                break;
            case R.id.tv_recovery_except_return:
                ToolUtils.createDialogDate(RecoveryApplyActivity.this, tv_recovery_except_return);

                break;
            //出车申请选择车辆
            case R.id.layout_return_add:
                // Passes no bundle, unlike the title add icon, which passes C_FLAG 1; both answers
                // come back as request 100 and are added by showUseTrunk.
                changeViewForResult(UseTruckActivity.class, null, 100);
                break;


            case R.id.tv_add_recovery:
                //添加车辆
                Bundle mBundle = new Bundle();
                mBundle.putInt("C_FLAG",1);
                changeViewForResult(UseTruckActivity.class, mBundle, 100);
                break;

            //同意/草稿
            case R.id.layout_agree:
                // The same left button means save draft in apply mode and agree in approval mode.
                switch (tag) {
                    //申请
                    case 1:
                        //保存草稿
                        getSave(0);
                        break;
                    //审批
                    case 2:
                        //同意
                        approval(1, "");
                        break;
                    default:
                        break;
                }

                break;
            // 不同意/提交申请/驳回：
            case R.id.layout_disagree:
                // The right button submits in apply mode; in approval mode it opens a dialog whose
                // reason is sent with status 0.
                switch (tag) {
                    //申请
                    case 1:
                        //状态变为待审批
                        getSave(1);
                        break;
                    //审批
                    case 2:
                        //变更/驳回
                        BigRejectDialog bigRejectDialog = new BigRejectDialog(RecoveryApplyActivity.this);
                        bigRejectDialog.show();
                        bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
                            @Override
                            public void getString(String reason) {
                                //0表示审批不同意,然后给服务端返回拒绝原因
                                approval(0, reason);
                            }
                        });
                        break;
                    default:
                        break;
                }


                break;
            case R.id.join_back:
                dl_drawerlayout.closeDrawer(ll_right);
                break;
            case R.id.join_confirm:
                // Joins the selected names with commas, for example Li and Wang give "Li,Wang".
                // With nothing selected the field keeps its text and the drawer just closes.
                if (mPCAdapter != null && mPCAdapter.getmSelectList().size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < mPCAdapter.getmSelectList().size(); i++) {
                        ParticipantBean pb = mPCAdapter.getmSelectList().get(i);
                        if (i > 0) {
                            sb.append(",");
                        }
                        sb.append(pb.getName());
                    }
                    et_recovery_affiliated_member.setText(sb.toString());
                }
                dl_drawerlayout.closeDrawer(ll_right);
                break;
            case R.id.join_back2:
                dl_drawerlayout.closeDrawer(ll_right2);
                break;
        }

    }

    //申请保存/提交申请
    private void getSave(int check_status) {
        // check_status 0 saves a draft and 1 submits. checkInput always passes and also creates
        // mPleasetakeBean when missing, which the joiner fallback further down relies on. An empty
        // id string marks a new record; an existing id above 0 is sent so the server updates it.
        if (checkInput(check_status)) {

            if (mPleasetakeBean != null && mPleasetakeBean.getId() > 0) {
                id = mPleasetakeBean.getId() + "";
            } else {
                id = "";
            }

            //判断非空
            if (!isEmpty(tv_recovery_except_start, "请选择出发时间")

                    && !isEmpty(tv_recovery_except_return, "请选择返回时间")

                    && !isEmpty(et_recovery_except_distance, "请输入预计里程")

                    && !isEmpty(et_recovery_except_fee, "请输入预计费用")

                    && !isEmpty(et_recovery_destination, "请输入目的地")
                    ) {
                REQUEST_CODE = SAVE;
                HttpUtils httpUtils = HttpUtils.getInstance(RecoveryApplyActivity.this);

                saveInfo = new LiquidateSave();

                saveInfo.setId(id);
                // Integer.valueOf throws NumberFormatException if the stored user id is not a
                // number.
                saveInfo.setUser_id(Integer.valueOf(ConfigManager.getStringValue(this, "userId")));
                saveInfo.setType(check_status);

                // getChooseDatas needs the adapter, so without it the raw choice from the
                // launching screen is sent.
                if (recoveryApplyCustomerAdapter != null) {
                    saveInfo.setCustomer_ids(getChooseDatas());
                } else {
                    saveInfo.setCustomer_ids(chooseCustomer);
                }

                saveInfo.setParticipant(et_recovery_affiliated_member.getText().toString());

                saveInfo.setPlan_outset_time(tv_recovery_except_start.getText().toString());
                saveInfo.setPlan_return_time(tv_recovery_except_return.getText().toString());
                saveInfo.setPlan_mileage(et_recovery_except_distance.getText().toString());
                saveInfo.setPlan_cost(et_recovery_except_fee.getText().toString());
                saveInfo.setDestination(et_recovery_destination.getText().toString());
                saveInfo.setRemark(et_except_note.getText().toString());

                saveInfo.setCar_info(mList_usecar);

                // Selections from the chooser drawer win once it has been loaded; otherwise the
                // joiners of the loaded or new record are sent.
                if (mPCAdapter != null) {
                    saveInfo.getJoiners().clear();
                    saveInfo.getJoiners().addAll(mPCAdapter.getmSelectList());
                } else if (mPleasetakeBean.getJoiners() != null) {
                    saveInfo.getJoiners().addAll(mPleasetakeBean.getJoiners());
                }


                PromptManager.showProgressDialog(this, "数据提交中......");
                // The reply is handled by the SAVE branch of onResponse.
                httpUtils.applyclear(JSON.toJSONString(saveInfo), this, this);
            }
        }
    }

    //审批
    private void approval(int status, String reject_reason) {

        // status 1 approves with an empty reason and 0 rejects with the dialog's reason. Uses the
        // id of mPleasetakeBean, so a record must have been passed or loaded first.
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", ConfigManager.getStringValue(this, "userId"));
        params.put("id", mPleasetakeBean.getId());
        params.put("status", status);
        params.put("order_status", "QSSP");
        params.put("reject_reason", reject_reason);

        PromptManager.showProgressDialog(this, "审批中......");
        REQUEST_CODE = APPROVAL;
        HttpUtils.getInstance(RecoveryApplyActivity.this).getRecoverySubmitDetail(JSON.toJSONString(params), this, RecoveryApplyActivity.this);

    }

    //各类状态数据校验
    private boolean checkInput(int check_status) {

        // Never rejects input: it only makes sure mPleasetakeBean exists and records
        // operateViewStatus, then always returns true.
        if (mPleasetakeBean == null) {
            mPleasetakeBean = new PleasetakeBean();
            operateViewStatus = 2;
        } else {
            if (check_status == 0) {
                if (mPleasetakeBean.getId() > 0) {
                    operateViewStatus = 3;
                } else {
                    operateViewStatus = 2;
                }
            } else if (check_status == 1) {
                operateViewStatus = 4;
            }
        }

        return true;
    }

    /**
     * 获得选择的目标客户
     *
     * @return
     */
    private List<PleasetakeBean> getChooseDatas() {

        // Converts the adapter rows back into PleasetakeBean items for sending or for the chooser;
        // both callers check that the adapter exists first. The string fields are parsed back, so
        // "3" becomes 3 overdue payments, and a row with a non-numeric money, count or penalty
        // string throws NumberFormatException. An empty adapter gives an empty list.
        List<PleasetakeSurveyCustomerBean> surplusDatas = recoveryApplyCustomerAdapter.getAdpterDatas();

        List<PleasetakeBean> chooseDatas = new ArrayList<>();
        if (HyUtil.isNoEmpty(surplusDatas)) {
            for (PleasetakeSurveyCustomerBean item : surplusDatas) {
                PleasetakeBean pleasetakeBean = new PleasetakeBean();
                pleasetakeBean.setCustomer_id(item.getCustomer_id());
                pleasetakeBean.setId(item.getId());
                pleasetakeBean.setChoose(true);
                pleasetakeBean.setOrder_id(item.getOrder_id());
                pleasetakeBean.setOrder_source(item.getOrder_source());
                pleasetakeBean.setClear_status(item.getClear_status());
                pleasetakeBean.setCustomer_name(item.getName());
                // The wait id is filled with the row id.
                pleasetakeBean.setWait_id(item.getId());

                pleasetakeBean.setOverdue_money(Double.valueOf(item.getOverdue_money()));
                pleasetakeBean.setOverdue_number(Integer.valueOf(item.getOverdue_number()));
                pleasetakeBean.setPenalty(Double.valueOf(item.getPenalty()));
                pleasetakeBean.setClear_order_id(item.getClear_order_id());
                chooseDatas.add(pleasetakeBean);
            }
        }
        return chooseDatas;
    }

    /**
     * Opens the customer's base data screen with a bean that carries only the customer, order,
     * order source and clear order ids.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PleasetakeSurveyCustomerBean item = (PleasetakeSurveyCustomerBean) parent.getItemAtPosition(position);
        LogUtil.info(Constants.LOG_TAG, "order_source=" + item.getOrder_source());
        PleasetakeBean bean = new PleasetakeBean();
        bean.setCustomer_id(item.getCustomer_id());
        bean.setOrder_source(item.getOrder_source());
        bean.setOrder_id(item.getOrder_id());
        bean.setClear_order_id(item.getClear_order_id());
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("pleasetakeItemBean", bean);
        changeView(ClearCustomerBaseDataActivity.class, mBundle);
    }


    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    /**
     * Ids below 1 send nothing, so new records never trigger a load. The order source of the
     * passed record is sent along; the reply is handled by the DETAIL branch of onResponse.
     */
    private void getDetail(int detailId) {
        if (detailId >= 1) {
            REQUEST_CODE = DETAIL;

            Map<String, Object> map = new HashMap<>();
            map.put("user_id", ConfigManager.getStringValue(this, "userId"));
            map.put("id", detailId);
            map.put("order_source", mPleasetakeBean.getOrder_source());

            showLoading(sv_base, getString(R.string.dataLoading));
            HttpUtils.getInstance(RecoveryApplyActivity.this).getRecoveryApplyDetail(JSON.toJSONString(map), this, this);
        }
    }

    //显示详情数据
    private void showData() {

        // Copies the loaded record into the form. Each customer becomes a row in mList and also a
        // PleasetakeBean in existing, so customers picked later are merged with these. Cars refill
        // mList_usecar and show the car section only when present. The car click listener set here
        // passes the position, which makes showUseTrunk replace that car instead of appending.
        if (mPleasetakeBean != null) {
            //显示所属成员
            et_recovery_affiliated_member.setText(mPleasetakeBean.getParticipant());
            //显示预计出车，返回时间及所属成员
            tv_recovery_except_start.setText(mPleasetakeBean.getPlan_outset_time());
            tv_recovery_except_return.setText(mPleasetakeBean.getPlan_return_time());
            et_recovery_except_distance.setText(mPleasetakeBean.getPlan_mileage() + "");
            et_recovery_except_fee.setText(mPleasetakeBean.getPlan_cost() + "");
            et_recovery_destination.setText(mPleasetakeBean.getDestination());
            et_except_note.setText(mPleasetakeBean.getRemark());

            //显示外清客户
            customerBaseDataList = mPleasetakeBean.getCustomer_infos();

            if (HyUtil.isNoEmpty(customerBaseDataList)) {
                if (chooseCustomer == null) {
                    chooseCustomer = new ArrayList<PleasetakeBean>();
                }
                for (CustomerBaseDataBean item : customerBaseDataList) {
                    PleasetakeSurveyCustomerBean please = new PleasetakeSurveyCustomerBean();
                    please.setCustomer_id(item.getCustomer_id());
                    please.setName(item.getCustomer_name());

                    please.setOverdue_number(item.getOverdue_number());
                    please.setOverdue_money(item.getOverdue_money() + "");
                    please.setChoose(true);
                    please.setPenalty(item.getPenalty() + "");
                    please.setOrder_source(item.getOrder_source());
                    please.setOrder_id(item.getOrder_id());
                    please.setClear_order_id(item.getClear_order_id());
                    mList.add(please);

                    //用来进行排除使用的Bean
                    PleasetakeBean chooseBean = new PleasetakeBean();
                    chooseBean.setCustomer_id(item.getCustomer_id());
                    chooseBean.setOrder_id(item.getOrder_id());
                    chooseBean.setCustomer_id(item.getCustomer_id());
                    chooseBean.setClear_order_id(item.getClear_order_id());
                    chooseBean.setOverdue_money(item.getOverdue_money());
                    chooseBean.setOverdue_number(Integer.valueOf(item.getOverdue_number()));
                    chooseBean.setPenalty(item.getPenalty());
                    chooseBean.setName(item.getCustomer_name());
                    existing.add(chooseBean);

                }
                if (recoveryApplyCustomerAdapter == null) {
                    recoveryApplyCustomerAdapter = new RecoveryApplyCustomerAdapter(this, mList,tag);
                    lv_target_customer.setAdapter(recoveryApplyCustomerAdapter);
                } else {
                    recoveryApplyCustomerAdapter.Refresh(mList);
                }
            }

            // 显示使用车辆
            List<UseCarBean> carDatas = mPleasetakeBean.getCar_info();
            if (HyUtil.isNoEmpty(carDatas)) {
                layout_recovery_usecar.setVisibility(View.VISIBLE);
                mList_usecar.clear();
                for (UseCarBean item : carDatas) {
                    mList_usecar.add(item);
                }

                if (usecarAdapter == null) {
                    usecarAdapter = new UseTruckAdapter(this, mList_usecar);
                    mlv_usecar.setAdapter(usecarAdapter);

                } else {
                    usecarAdapter.upDataList(mList_usecar);
                }

            } else {
                layout_recovery_usecar.setVisibility(View.GONE);
            }
            mlv_usecar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    UseCarBean bean = mList_usecar.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("usecarBean", bean);
                    bundle.putSerializable("position", position);
                    bundle.putSerializable("isItem", "isItem");
                    if(tag == 2){
                        bundle.putSerializable("notEdit",300);
                    }
                    changeViewForResult(UseTruckActivity.class, bundle, 100);

                }
            });

            // Called after detail load, so mPSAdapter from initView is already set.
            mPSAdapter.refresh(mPleasetakeBean.getJoiners());
        }

    }

    /**
     * The result code is not checked; any non-null data is handled. mPleasetakeBean is created if
     * missing because showUseTrunk stores the car list on it.
     */
    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);

        if (data != null) {
            if (mPleasetakeBean == null) {
                mPleasetakeBean = new PleasetakeBean();
            }

            switch (requestCode) {
                //出车申请
                case 100:
                    showUseTrunk(data);
                    break;

                //获取选择的目标客户
                case 200:
                    //这样容易空指针异常
                    chooseCustomer = (List<PleasetakeBean>) data.getExtras().getSerializable("C_FLAG");
                    //除去目标客户也就是去除使用过的客户
                    chooseCustomer.addAll(existing);

                    List<PleasetakeBean> newChoose = new ArrayList<>();
                    // Drops repeats while keeping first-seen order, for example A, B, A becomes A,
                    // B; what counts as a repeat follows PleasetakeBean's equals.
                    for (Iterator<PleasetakeBean> it = chooseCustomer.listIterator(); it.hasNext(); ) {
                        PleasetakeBean item = it.next();
                        if (!newChoose.contains(item)) {
                            newChoose.add(item);
                        }
                    }
                    chooseCustomer = newChoose;

                    LogUtil.info(Constants.LOG_TAG, chooseCustomer.size() + "条数");
                    initData();
                    break;
            }
        }
    }

    /**
     * Branches on REQUEST_CODE, the code set by the request that was last sent.
     */
    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case DETAIL:

                // The parsed record replaces the passed one, so later saves and approvals use the
                // server's id and joiners.
                mPleasetakeBean = JSON.parseObject(baseBean.getData(), PleasetakeBean.class);
                restoreView(sv_base);
                showData();
                break;

            case SAVE:
                //保存
                Intent intent_data = new Intent();
                // The launching screen receives result code 2 with the record under TCLASSKEY and
                // the sent data, plus the current user's name, under C_FLAG.
                intent_data.putExtra("TCLASSKEY", mPleasetakeBean);
                Bundle mbundle = new Bundle();

                saveInfo.setUserName(ConfigManager.getStringValue(RecoveryApplyActivity.this, "name"));
                mbundle.putSerializable("C_FLAG", saveInfo);
                intent_data.putExtras(mbundle);
                setResult(2, intent_data);
                finish();
                break;

            case APPROVAL:

                //审批
                setResult(4);
                finish();
                break;

            case GET_PART:

                // Only a 200 status with data fills the chooser; a parse failure is caught and
                // printed, and the drawer then stays closed.
                if (baseBean.getResponse_status() == 200 && !TextUtils.isEmpty(baseBean.getData())) {
                    try {
                        if (mPartBeanList == null) {
                            mPartBeanList = new ArrayList<PartBean>();
                        }

                        mPartBeanList.clear();
                        mPartBeanList.addAll(JSON.parseArray(baseBean.getData(), PartBean.class));
                        // On first load the chooser preselects the record's current joiners; later
                        // loads only refresh the list.
                        if (mPCAdapter == null) {
                            mPCAdapter = new ParticipantChooseAdapter(RecoveryApplyActivity.this, mPartBeanList);
                            if (mPleasetakeBean != null)
                                mPCAdapter.getmSelectList().addAll(mPleasetakeBean.getJoiners());
                            elv_participant.setAdapter(mPCAdapter);
                        } else {
                            mPCAdapter.refresh(mPartBeanList);
                        }

                        openRightLayout();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    //选择车辆返回***************************************************************
    private void showUseTrunk(Intent data) {
        // A returned position means an existing car was edited and is replaced in place, for
        // example position 1 in a two-car list swaps the second car. Without a position the car is
        // appended and the car section made visible. The list is also stored on mPleasetakeBean.
        UseCarBean bean = (UseCarBean) data.getSerializableExtra("usecarBean");
        if (data.getSerializableExtra("position") != null) {
            int position = (int) data.getSerializableExtra("position");
            mList_usecar.set(position, bean);
            mPleasetakeBean.setCar_info(mList_usecar);
            usecarAdapter.notifyDataSetChanged();
        } else {
            layout_recovery_usecar.setVisibility(View.VISIBLE);
            mList_usecar.add(bean);
            mPleasetakeBean.setCar_info(mList_usecar);
            usecarAdapter.notifyDataSetChanged();
        }
        // This listener reads cars from mPleasetakeBean, which now holds mList_usecar, and, unlike
        // the other two, never adds notEdit.
        mlv_usecar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UseCarBean bean = mPleasetakeBean.getCar_info().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("usecarBean", bean);
                bundle.putSerializable("position", position);
                bundle.putSerializable("isItem", "isItem");
                changeViewForResult(UseTruckActivity.class, bundle, 100);

           }
        });

    }

    /**
     * Trims before testing, so a field holding only spaces counts as empty and shows the warning
     * toast.
     */
    private boolean isEmpty(TextView view, String warning) {
        boolean isEmpty;
        String content = view.getText().toString().trim();
        if (HyUtil.isEmpty(content)) {
            PromptManager.showErrorToast(RecoveryApplyActivity.this, warning);
            isEmpty = true;
        } else {
            isEmpty = false;
        }

        return isEmpty;
    }

    /**
     * Only a failed detail load gets a retry view; its button repeats getDetail with the same id.
     */
    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        switch (REQUEST_CODE) {
            case DETAIL:

                showEmptyView(sv_base, getString(R.string.data_err), getString(R.string.onceAgin), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        getDetail(mPleasetakeBean.getId());
                    }
                });
                break;
        }

    }

    //获取参与人
    private void getParticipants() {
        // The participant list is fetched once; after a non-empty load the drawer opens straight
        // from the cached list.
        if (mPartBeanList == null || mPartBeanList.size() == 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", ConfigManager.getIntValue(getApplicationContext(), "userId"));
            PromptManager.showProgressDialog(RecoveryApplyActivity.this, "正在获取参与人信息，请稍后...");
            REQUEST_CODE = GET_PART;
            HttpUtils.getInstance(RecoveryApplyActivity.this).getParticipants(JSON.toJSONString(map), this, RecoveryApplyActivity.this);
        } else {
            openRightLayout();
        }
    }

    /**
     * 打开右边的布局
     */
    public void openRightLayout() {
        // Toggles the chooser drawer, unlocking it while open and locking it closed again on close
        // so it cannot be swiped open on its own.
        if (dl_drawerlayout.isDrawerOpen(ll_right)) {
            dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            dl_drawerlayout.closeDrawer(ll_right);
        } else {
            dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

            dl_drawerlayout.openDrawer(ll_right);
        }
    }


    /**
     * Same toggle for the read-only participant list drawer used in details mode.
     */
    public void openRightLayout2() {
        if (dl_drawerlayout.isDrawerOpen(ll_right2)) {
            dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            dl_drawerlayout.closeDrawer(ll_right2);
        } else {
            dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

            dl_drawerlayout.openDrawer(ll_right2);
        }
    }
}
