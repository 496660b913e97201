/*
 * Collects a meeting application (theme, host, category, planned times, place, customer counts,
 * four budget figures, vehicles and attendees) and posts it as JSON, either as a save or as a
 * submit. onCreate either asks the server for an existing meeting, whose reply fills the form
 * through showData, or prepares a blank form. Every request first stores its code in the shared
 * REQUEST_CODE, and onResponse switches on that field, so the code set most recently decides how a
 * reply is read. Save and submit both run checkUserInputData, which validates the fields and
 * rebuilds meetingBean before anything is sent. Vehicles come back from child screens through
 * onActivityResult, and hosts and participants are picked in two right-side drawers.
 */
package com.melrotra.erp.ui.meeting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melrotra.erp.adapter.ParticipantChooseAdapter;
import com.melrotra.erp.adapter.meeting.MettingExecuteAdapter;
import com.melrotra.erp.adapter.meeting.RoadShowTruckAdapter;
import com.melrotra.erp.adapter.meeting.UseTruckAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.PartBean;
import com.melrotra.erp.bean.ParticipantBean;
import com.melrotra.erp.bean.UserBean;
import com.melrotra.erp.bean.meeting.MeetingBean;
import com.melrotra.erp.bean.roadshow.RoadShowTruckBean;
import com.melrotra.erp.bean.roadshow.UseCarBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.MySpnninerDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.dialog.DeleteDialog;
import com.melrotra.erp.ui.dialog.HostChooseDialog;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.ToolUtils;
import com.melrotra.erp.view.MyListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 会议申请
 */
public class ApplyActivity extends BaseActivity implements
        HostChooseDialog.OnChooseResultLinster, MettingExecuteAdapter.OnClickItemLister<UseCarBean>,
        AdapterView.OnItemLongClickListener {
    /**
     * Use-car rows shown by usecarAdapter. Rows are added and removed here in place before the
     * adapter is notified, and the list is attached to the request as message_car only when it is
     * non-empty.
     */
    private List<UseCarBean> mList_usecar = new ArrayList<UseCarBean>();
    /**
     * Road-show trucks shown by mRoadShowTruckAdapter. After each truck result, their car ids are
     * copied into vinIds.
     */
    private List<RoadShowTruckBean> mList_roadshowTrucks = new ArrayList<>();

    private ImageView iv_agree, iv_disagree;
    private TextView tv_meeting_apply, tv_metting_theme, tv_compere,
            tv_metting_catory, tv_start_time, tv_end_time, tv_totail,
            tv_joiner;
    private EditText et_address, et_old_num, et_new_num, et_meals_expected,
            et_expected_venue_fee, et_accommodation_expected,
            et_meeting_charges_expected, et_other, et_note;
    private LinearLayout layout_agree, layout_disagree, ll_right, ll_right_host,
            layout_usecar, layout_showtrucks, linear_meeting_truck, llyEmployee;
    private Button btn_add_usecar, btn_add_showtruck;
    /**
     * The four float_ fields hold the parsed value of each cost field. Total is their sum, which
     * the text watcher recomputes on every edit and checkUserInputData recomputes from the raw
     * text.
     */
    private double Total = 0d, float_meal = 0d, float_meetingplace = 0d,
            float_room = 0d, float_Incidental = 0d;
    private DrawerLayout dl_drawerlayout;
    private ExpandableListView elv_participant, elv_participant_host;
    public static final int SUBMIT = 201;
    public static final int GET_DETAIL = 202;
    public static final int DELETE_USECAR = 201;
    public static final int DELETE_SHOWCAR = 204;
    public static final int SAVE = 256;
    /**
     * meetingBean is the record being edited: it is loaded from the server, or it is the bean
     * built by the last successful validation. meetingBean2 is replaced by a new bean every time
     * checkUserInputData runs.
     */
    private MeetingBean meetingBean, meetingBean2;
    /**
     * Set by the host and participant clicks so that setInfos knows which drawer's selection to
     * write back.
     */
    private boolean isHost;
    public static final int GET_PART = 512;
    private ArrayList<PartBean> mPartBeanList;
    private ArrayList<PartBean> hostBeanList;
    private ParticipantChooseAdapter mPCAdapter;
    private ParticipantChooseAdapter hostAdapter;
    public static final int GET_HOST = 513;
    private UseTruckAdapter usecarAdapter;
    private RoadShowTruckAdapter mRoadShowTruckAdapter;
    private LinearLayout llyMain;
    private DeleteDialog showCarDialog;
    private DeleteDialog deleteDialog;
    private MyListView mlv_usecar;
    private MyListView mlv_showtrucks;
    /**
     * Row index that the delete responses remove from a vehicle list. It is updated by the
     * UseCarBean item-click callback.
     */
    int currentSelectedIndex = 0;
    /**
     * Ids and names of the hosts picked in HostChooseDialog. chooseName is also seeded from the
     * loaded host_person text in showData.
     */
    private Set<Integer> chooseSet = new HashSet<Integer>();
    private Set<String> chooseName = new HashSet<String>();
    /**
     * Passed to ShowTruckActivity under the "meetingapply" key on every truck request.
     */
    private String isMeeting = "Meeting";
    /**
     * Car ids of the trucks already listed. They are passed as "C_FLAG" each time
     * ShowTruckActivity opens and are rebuilt after every truck result.
     */
    private ArrayList<Integer> vinIds = new ArrayList<Integer>();
    private ScrollView sc_content;
    private View line_truck;
    public static final int GETHOST = 205;
    private EditText edit_host;
    private List<UserBean> userDatas;
    private HostChooseDialog dialog;

    /**
     * Reads an optional MeetingBean from the "bundle" extra. With a bean, it fetches the full
     * detail by id and shows the bean's applicant name meanwhile. Without one, showData fills in
     * only the current user's name.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metting_apply);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            meetingBean = (MeetingBean) bundle.getSerializable("meetingdetailBean");
        }
        initView();
        if (meetingBean != null) {
            getDetail(meetingBean.getId());
            tv_meeting_apply.setText(meetingBean.getOperate_person_name_1());
        } else {
            showData();
        }

    }

    /**
     * Finds the views, wires the clicks and attaches the cost watchers and vehicle lists. It must
     * run before getDetail or showData, because both write into these views and adapters.
     */
    @Override
    public void initView() {
        setTitle(getString(R.string.meeting_apply));
        loadingBottonView();
        hideBottomBtn(false, false, false);
        setBottonContext(getString(R.string.save),
                getString(R.string.submit));
        iv_agree = (ImageView) findViewById(R.id.iv_agree);
        iv_disagree = (ImageView) findViewById(R.id.iv_disagree);
        et_note = (EditText) findViewById(R.id.et_note);
        et_other = (EditText) findViewById(R.id.et_other);
        tv_meeting_apply = (TextView) findViewById(R.id.tv_meeting_apply);
        tv_metting_theme = (TextView) findViewById(R.id.tv_metting_theme);
        tv_compere = (TextView) getViewAndClick(R.id.tv_compere);
        tv_metting_catory = (TextView) findViewById(R.id.tv_metting_catory);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        et_address = (EditText) findViewById(R.id.et_address);
        et_old_num = (EditText) findViewById(R.id.et_old_num);
        et_new_num = (EditText) findViewById(R.id.et_new_num);
        et_meals_expected = (EditText) findViewById(R.id.et_meals_expected);
        et_expected_venue_fee = (EditText) findViewById(R.id.et_expected_venue_fee);
        et_accommodation_expected = (EditText) findViewById(R.id.et_accommodation_expected);
        et_meeting_charges_expected = (EditText) findViewById(R.id.et_meeting_charges_expected);
        tv_totail = (TextView) findViewById(R.id.tv_totail);
        layout_agree = (LinearLayout) findViewById(R.id.layout_agree);
        layout_disagree = (LinearLayout) findViewById(R.id.layout_disagree);
        layout_usecar = (LinearLayout) findViewById(R.id.layout_usecar);
        layout_showtrucks = (LinearLayout) findViewById(R.id.layout_showtrucks);
        line_truck = findViewById(R.id.line_truck);
        sc_content = (ScrollView) findViewById(R.id.sc_content);
        linear_meeting_truck = (LinearLayout) findViewById(R.id.linear_meeting_truck);
        llyMain = (LinearLayout) getView(R.id.meetingApply_llyMain);
        ll_right = (LinearLayout) getView(R.id.right);
        dl_drawerlayout = (DrawerLayout) getView(R.id.drawerlayout);
        // The drawers start locked closed so they cannot be swiped open. openRightLayout and
        // openRightLayout2 unlock a drawer only while it is open.
        dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        getViewAndClick(ll_right, R.id.join_confirm);
        elv_participant = (ExpandableListView) getView(ll_right, R.id.elv_participant);
        getViewAndClick(ll_right, R.id.join_back);
        tv_joiner = (TextView) getViewAndClick(R.id.tv_joiner);
        ll_right_host = (LinearLayout) getView(R.id.right_host);
        edit_host = (EditText) getView(ll_right_host, R.id.edit_host);
        elv_participant_host = (ExpandableListView) getView(ll_right_host, R.id.elv_participant_host);
        getViewAndClick(ll_right_host, R.id.join_back_host);
        getViewAndClick(ll_right_host, R.id.join_confirm_host);

        sc_content.smoothScrollTo(0, 0);

        btn_add_usecar = (Button) findViewById(R.id.btn_add_usecar);
        btn_add_showtruck = (Button) findViewById(R.id.btn_add_showtruck);
        iv_agree.setImageResource(R.drawable.icon_save);
        iv_disagree.setImageResource(R.drawable.icon_submit);
        tv_compere.setOnClickListener(this);
        btn_add_usecar.setOnClickListener(this);
        btn_add_showtruck.setOnClickListener(this);
        layout_agree.setOnClickListener(this);
        layout_disagree.setOnClickListener(this);
        tv_metting_catory.setOnClickListener(this);
        line_truck.setVisibility(View.GONE);
        // Seeds each summand from any text already in its field before its watcher is attached, so
        // that the first edit adds to matching values.
        if (!TextUtils.isEmpty(et_meals_expected.getText().toString())) {
            float_meal = Double.valueOf(et_meals_expected.getText().toString());
        }
        et_meals_expected.addTextChangedListener(new OnTextChangeListener(et_meals_expected));
        if (!TextUtils.isEmpty(et_expected_venue_fee.getText().toString())) {
            float_meetingplace = Double.valueOf(et_expected_venue_fee.getText()
                    .toString());
        }
        et_expected_venue_fee.addTextChangedListener(new OnTextChangeListener(et_expected_venue_fee));
        if (!TextUtils.isEmpty(et_accommodation_expected.getText().toString())) {
            float_room = Double.valueOf(et_accommodation_expected.getText()
                    .toString());
        }
        et_accommodation_expected.addTextChangedListener(new OnTextChangeListener(et_accommodation_expected));
        if (!TextUtils.isEmpty(et_meeting_charges_expected.getText()
                .toString())) {
            float_Incidental = Double.valueOf(et_meeting_charges_expected
                    .getText().toString());
        }
        et_meeting_charges_expected.addTextChangedListener(new OnTextChangeListener(et_meeting_charges_expected));
        mlv_usecar = (MyListView) findViewById(R.id.mlv_usecar);
        usecarAdapter = new UseTruckAdapter(this, mList_usecar);
        mlv_usecar.setAdapter(usecarAdapter);
        mlv_showtrucks = (MyListView) findViewById(R.id.mlv_showtrucks);
        tv_metting_theme.setOnClickListener(this);
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        usecarAdapter = new UseTruckAdapter(this, mList_usecar);
        // Item-action callback: it removes the row and then installs a new adapter over the same
        // list.
        usecarAdapter.setOnClickItemLister(new MettingExecuteAdapter.OnClickItemLister<UseCarBean>() {

            @Override
            public void onItemClick(int viewid, int postion, UseCarBean t) {
                mList_usecar.remove(postion);
                usecarAdapter = new UseTruckAdapter(ApplyActivity.this, mList_usecar);
                mlv_usecar.setAdapter(usecarAdapter);
            }

        });
        usecarAdapter.setDete(false);
        mlv_usecar.setAdapter(usecarAdapter);
        // A long press on a use-car row asks for confirmation and then removes that position
        // locally. No server request is made here.
        mlv_usecar.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           final int position, long id) {
                deleteDialog = new DeleteDialog(ApplyActivity.this, new DeleteDialog.OnDeleteLintener() {
                    @Override
                    public void delete(DeleteDialog deleteDialog) {
                        mList_usecar.remove(position);
                        usecarAdapter.upDataList(mList_usecar);
                        deleteDialog.dismiss();
                    }

                    @Override
                    public void cancle(DeleteDialog deleteDialog) {
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog.show();
                return true;
            }
        });
        // The road-show trucks follow the same pattern as the use-car list. Their long press is
        // handled by this activity's own onItemLongClick.
        mRoadShowTruckAdapter = new RoadShowTruckAdapter(this,
                mList_roadshowTrucks);
        mRoadShowTruckAdapter.setOnClickItemLister(new MettingExecuteAdapter.OnClickItemLister<RoadShowTruckBean>() {
            @Override
            public void onItemClick(int viewid, int postion, RoadShowTruckBean t) {
                mList_roadshowTrucks.remove(postion);
                mRoadShowTruckAdapter = new RoadShowTruckAdapter(ApplyActivity.this, mList_roadshowTrucks);
                mlv_showtrucks.setAdapter(mRoadShowTruckAdapter);
            }
        });
        mRoadShowTruckAdapter.setDete(false);
        mlv_showtrucks.setAdapter(mRoadShowTruckAdapter);
        mlv_showtrucks.setOnItemLongClickListener(this);
    }

    /**
     * Sends the meeting id with check_status "CG" to the delete endpoint. On reply, onResponse
     * removes currentSelectedIndex from the use-car list.
     */
    private void deteleUseCar(int sellId) {
        REQUEST_CODE = DELETE_USECAR;
        PromptManager.showProgressDialog(this, "正在删除...");
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", String.valueOf(sellId));
        map.put("check_status", "CG");
        JSONObject object = new JSONObject(map);
        httpUtils.getMeetingDelete(object.toString(), this, this);
    }

    /**
     * Sends the same payload as deteleUseCar. Only the DELETE_SHOWCAR code differs, so the reply
     * removes currentSelectedIndex from the truck list instead.
     */
    private void deteleCarShow(int sellId) {
        REQUEST_CODE = DELETE_SHOWCAR;
        PromptManager.showProgressDialog(this, "正在删除...");
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", String.valueOf(sellId));
        map.put("check_status", "CG");
        JSONObject object = new JSONObject(map);
        httpUtils.getMeetingDelete(object.toString(), this, this);
    }

    private int operateViewStatus = 0;

    /**
     * Requests one meeting's detail for the logged-in user. The GET_DETAIL reply replaces
     * meetingBean and calls showData.
     */
    private void getDetail(int id) {
        REQUEST_CODE = GET_DETAIL;
        PromptManager.showProgressDialog(this, "加载中...");
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        Map<String, Object> map_param = new HashMap<String, Object>();
        map_param.put("user_id", ConfigManager.getStringValue(getApplicationContext(), "userId"));
        map_param.put("id", id);
        JSONObject object = new JSONObject(map_param);
        httpUtils.getMeetingApplyDetail(object.toString(), this, this);
    }

    /**
     * Save path, called with 0. If validation fails, the applicant label is reset to the stored
     * user name and nothing is sent.
     */
    private void getSave(int check_status) {
        boolean checkValue = checkUserInputData(check_status);
        if (!checkValue) {
            tv_meeting_apply.setText(ConfigManager.getStringValue(
                    getApplicationContext(), "name"));
        } else {
            REQUEST_CODE = SAVE;
            PromptManager.showProgressDialog(this, "正在努力保存中,请稍等...");
            HttpUtils httpUtils = HttpUtils.getInstance(this);
            LogUtil.info(Constants.LOG_TAG, "Host_id(): "
                    + meetingBean2.getHost_id());
            // After a successful check, meetingBean and meetingBean2 are the same object, because
            // checkUserInputData ends with meetingBean = meetingBean2. The id was therefore
            // already copied there.
            meetingBean2.setId(meetingBean.getId());

            // Type 0 marks a save, while submitInfo sends type 1. The company code and id are
            // parsed from stored strings.
            meetingBean2.setType(0);
            meetingBean2.setCompany_code(Integer.valueOf(ConfigManager.getStringValue(this, "companycode")));
            meetingBean2.setCompany_id(Integer.valueOf(ConfigManager.getStringValue(this, "companyId")));
            httpUtils.addMeetingApply(JSON.toJSONString(meetingBean2), this, this);
        }

    }

    /**
     * Submit path. An existing meeting (non-zero id) is validated with status 1, which gives
     * operateViewStatus 4. A new meeting is validated with 0, which gives 2 and sends id 0.
     */
    private void submitInfo(int check_status) {
        // REQUEST_CODE is set to SAVE before validation, so it stays SAVE even when validation
        // returns false and nothing is sent.
        REQUEST_CODE = SAVE;
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        if (meetingBean != null && meetingBean.getId() != 0) {

            boolean checkValue = checkUserInputData(1);
            if (!checkValue)
                return;
            meetingBean.setId(meetingBean.getId());
        } else {
            boolean checkValue = checkUserInputData(0);
            if (!checkValue)
                return;
            meetingBean.setId(0);
        }
        // The progress dialog appears only after validation has passed, so a failed check shows
        // just its toast.
        PromptManager.showProgressDialog(ApplyActivity.this, "正在努力提交中,请稍等...");

        meetingBean.setCompany_code(Integer.parseInt(ConfigManager.getStringValue(getApplicationContext(), "companycode")));
        meetingBean.setCompany_id(Integer.parseInt(ConfigManager.getStringValue(getApplicationContext(), "companyId")));
        meetingBean.setType(1);

        httpUtils.addMeetingApply(JSON.toJSONString(meetingBean), ApplyActivity.this, ApplyActivity.this);
    }

    /**
     * Asks for host users by company code. The GETHOST reply opens or refreshes HostChooseDialog
     * with chooseSet, so earlier picks appear marked.
     */
    private void getHost() {
        REQUEST_CODE = GETHOST;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("company_code", ConfigManager.getStringValue(this, "companycode"));
        PromptManager.showProgressDialog(this, "数据加载中.....");
        HttpUtils.getInstance(this).getMeetHost(JSON.toJSONString(map), this, this);

    }

    /**
     * super.onClick runs first so that the base activity can handle its shared views. The switch
     * then covers this form's own ids.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.tv_start_time:
                ToolUtils.createDialogDate(this, tv_start_time);
                break;
            case R.id.tv_end_time:
                ToolUtils.createDialogDate(this, tv_end_time);
                break;
            // The host field opens the host drawer through getHosts, not the HostChooseDialog path
            // of getHost.
            case R.id.tv_compere:
                isHost = true;
                getHosts();
                break;
            case R.id.tv_joiner:
                isHost = false;
                getParticipants();
                break;
            // The list shows the labels from metting_theme. The value stored in the tag comes from
            // metting_theme_value at the same index, so the two arrays must stay aligned.
            case R.id.tv_metting_catory:
                ToolUtils.createStrDialog(this, tv_metting_catory,
                        getResources().getStringArray(R.array.metting_theme),
                        new MySpnninerDialog.ImpData() {
                            @Override
                            public void getString(int position) {
                                tv_metting_catory
                                        .setTag(getResources().getStringArray(
                                                R.array.metting_theme_value)[position]);
                            }
                        });
                break;
            // The use-car list is capped at 30. With 30 rows a toast appears and UseTruckActivity
            // does not open. Its result arrives with response code 100.
            case R.id.btn_add_usecar:
                if (HyUtil.isNoEmpty(mList_usecar)) {
                    if (mList_usecar.size() >= 30) {
                        PromptManager.showToast(context, "最多添加30辆车");
                        return;
                    }
                }
                Bundle mBundle = new Bundle();
                mBundle.putInt("C_FLAG", 1);
                changeViewForResult(
                        com.melrotra.erp.ui.roadshow.UseTruckActivity.class, mBundle,
                        100);
                break;
            case R.id.btn_add_showtruck:
                // Passes the current vinIds so that the truck screen receives the ids already
                // listed. Its result arrives with response code 200.
                Bundle bundle_meeting = new Bundle();
                bundle_meeting.putString("meetingapply", isMeeting);
                bundle_meeting.putIntegerArrayList("C_FLAG", vinIds);
                changeViewForResult(
                        com.melrotra.erp.ui.roadshow.ShowTruckActivity.class,
                        bundle_meeting, 200);
                break;
            // layout_agree carries the save icon and layout_disagree carries the submit icon.
            case R.id.layout_agree:
                getSave(0);
                break;
            case R.id.layout_disagree:
                submitInfo(1);
                break;
            case R.id.join_back_host:
                dl_drawerlayout.closeDrawer(ll_right_host);
                break;
            // Both confirm buttons copy the drawer selection through setInfos before closing. The
            // back buttons close without copying.
            case R.id.join_confirm_host:
                setInfos();
                dl_drawerlayout.closeDrawer(ll_right_host);
                break;
            case R.id.join_back:
                dl_drawerlayout.closeDrawer(ll_right);
                break;
            case R.id.join_confirm:
                setInfos();
                dl_drawerlayout.closeDrawer(ll_right);
                break;
            // Both delete ids send the meeting's id, not a vehicle's. The row that is removed is
            // chosen by currentSelectedIndex.
            case R.id.btn_showcar_delete:
                deteleCarShow(meetingBean.getId());

                break;
            case R.id.btn_usecar_delete:
                deteleUseCar(meetingBean.getId());
                break;

            default:
                break;
        }

    }

    /**
     * 检查填写的数据的合法性
     */
    private boolean checkUserInputData(int check_status) {
        // The checks run in order: theme, host, category, start time, end time, then address. The
        // first empty or failing field shows a toast and returns false. At that point meetingBean2
        // is already a new empty bean, while meetingBean is not changed.
        meetingBean2 = new MeetingBean();

        String metting_theme = tv_metting_theme.getText().toString().trim();

        String metting_catory = tv_metting_catory.getText().toString().trim();
        String host = tv_compere.getText().toString().trim();
        String start_time = tv_start_time.getText().toString().trim();

        String end_time = tv_end_time.getText().toString().trim();

        String address = et_address.getText().toString().trim();
        String old_num = et_old_num.getText().toString().trim();
        String new_num = et_new_num.getText().toString().trim();
        String meals_expected = et_meals_expected.getText().toString().trim();
        String expected_venue_fee = et_expected_venue_fee.getText().toString()
                .trim();
        String accommodation_expected = et_accommodation_expected.getText()
                .toString().trim();
        String charges_expected = et_meeting_charges_expected.getText()
                .toString().trim();

        tv_totail.getText().toString().trim();
        String other = et_other.getText().toString().trim();
        String note = et_note.getText().toString().trim();

        if (TextUtils.isEmpty(metting_theme)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入会议主题!");
            return false;
        }

        if (TextUtils.isEmpty(host)) {

            PromptManager.showToast(getApplicationContext(), "亲,请选择主持人!");
            return false;
        }
        if (TextUtils.isEmpty(metting_catory)) {
            PromptManager.showToast(getApplicationContext(), "亲,请选择会议类别!");
            return false;
        }

        // A time passes only when DateUtil.compareDate(current millis, text) returns true. The
        // toast tells the user the time must be later than now. The same rule applies to the end
        // time.
        if (TextUtils.isEmpty(start_time)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入预计开始时间!");
            return false;
        } else if (!DateUtil.compareDate(System.currentTimeMillis(), start_time)) {
            PromptManager.showToast(getApplicationContext(),
                    "亲,开始时间必须要大于当前时间!");
            return false;
        }
        if (TextUtils.isEmpty(end_time)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入预计结束时间!");
            return false;
        } else if (!DateUtil
                .compareDate(System.currentTimeMillis(), end_time)) {
            PromptManager.showToast(getApplicationContext(),
                    "亲,结束时间必须要大于当前时间!");
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入会议地点!");
            return false;
        }

        // 一下数据，不做空判断
        if (meetingBean2 == null) {
            // meetingBean2 was assigned just above, so the else branch decides the status. Status
            // 0 gives 3 when the loaded meeting has an id above 0, and 2 otherwise. Status 1 gives
            // 4.
            meetingBean2 = new MeetingBean();
            operateViewStatus = 2;
        } else {

            if (check_status == 0) {
                if (meetingBean != null && meetingBean.getId() > 0) {
                    operateViewStatus = 3;
                } else {
                    operateViewStatus = 2;
                }

            } else if (check_status == 1) {
                operateViewStatus = 4;
            }

        }

        if (!TextUtils.isEmpty(meals_expected)
                || !TextUtils.isEmpty(expected_venue_fee)
                || !TextUtils.isEmpty(accommodation_expected)
                || !TextUtils.isEmpty(charges_expected)) {

            // Total is recomputed only when at least one cost field has text. If all four are
            // empty, it keeps the value the watcher left. For example, "120", "80", an empty field
            // and "15.5" give 215.5, which is later stored as plan_all_cost.
            Total = HyUtil.stringtoDouble(meals_expected)
                    + HyUtil.stringtoDouble(expected_venue_fee)
                    + HyUtil.stringtoDouble(accommodation_expected)
                    + HyUtil.stringtoDouble(charges_expected);
        }
        if (!TextUtils.isEmpty(host)) {
            meetingBean2.setHost_person(host);
        }
        if (!TextUtils.isEmpty(note)) {
            meetingBean2.setRemark(note);
        }
        meetingBean2.setHost_person(host);

        // Hosts come from the drawer selection when one exists. Otherwise the host ids already on
        // meetingBean are carried over. The selected items themselves are added to host_id.
        if (hostAdapter != null
                && HyUtil.isNoEmpty(hostAdapter.getmSelectList())) {
            ArrayList<ParticipantBean> host_id = new ArrayList<ParticipantBean>();

            for (ParticipantBean item : hostAdapter.getmSelectList()) {
                ParticipantBean bean = new ParticipantBean();
                bean.setDepart_id(item.getDepart_id());
                bean.setDepart_name(item.getDepart_name());
                bean.setId(item.getId());
                bean.setName(item.getName());
                host_id.add(item);
            }

            meetingBean2.setHost_id(host_id);
        } else if (HyUtil.isNoEmpty(meetingBean.getHost_id())) {
            meetingBean2.setHost_id(meetingBean.getHost_id());

        }

        // Joiners follow the same rule as hosts: the drawer selection wins, and otherwise the
        // loaded meeting's joiners are kept.
        if (mPCAdapter != null
                && HyUtil.isNoEmpty(mPCAdapter.getmSelectList())) {

            meetingBean2.setJoiners(mPCAdapter.getmSelectList());
        } else if (HyUtil.isNoEmpty(meetingBean.getJoiners())) {
            meetingBean2.setJoiners(meetingBean.getJoiners());
        }


        // The free-text host entry and the participant label text are stored as they appear.
        meetingBean2.setHost_other(edit_host.getText().toString().trim());

        meetingBean2.setParticipant(tv_joiner.getText().toString().trim());
        meetingBean2.setUser_id(Integer.parseInt(ConfigManager
                .getStringValue(getApplicationContext(), "userId")));
        // The category value is the string tag set by the category dialog or by showData. If no
        // tag was set, meet_type is null.
        Object m = tv_metting_catory.getTag();
        String mType = (String) m;

        meetingBean2.setMeet_type(mType);
        meetingBean2.setPlan_start_time(start_time);
        meetingBean2.setPlan_end_time(end_time);

        meetingBean2.setMeet_place(address);

        meetingBean2.setMeet_theme(metting_theme);
        // The counts and costs are parsed only when non-empty. Text that is not a valid integer or
        // float makes Integer.valueOf or Float.parseFloat throw.
        if (HyUtil.isNoEmpty(old_num)) {
            meetingBean2.setO_customer_number(Integer.valueOf(old_num));
        }
        if (HyUtil.isNoEmpty(new_num)) {
            meetingBean2.setN_customer_number(Integer.valueOf(new_num));
        }
        if (HyUtil.isNoEmpty(meals_expected)) {
            meetingBean2.setPlan_meals_cost(Float.parseFloat(meals_expected));
        }
        if (HyUtil.isNoEmpty(expected_venue_fee)) {
            meetingBean2
                    .setPlan_site_cost(Float.parseFloat(expected_venue_fee));
        }

        if (HyUtil.isNoEmpty(accommodation_expected)) {

            meetingBean2.setPlan_room_cost(Float.parseFloat(accommodation_expected));
        }
        if (HyUtil.isNoEmpty(charges_expected)) {
            meetingBean2
                    .setPlan_charges_cost(Float.parseFloat(charges_expected));
        }
        // The float cast keeps the total in the same precision as the four individual costs.
        meetingBean2.setPlan_all_cost((float) Total);
        meetingBean2.setOther_join_people(other);
        // Empty vehicle lists are not attached, so message_car and message_show stay unset on the
        // new bean.
        if (mList_usecar.size() != 0) {
            meetingBean2.setMessage_car(mList_usecar);
        }
        if (mList_roadshowTrucks.size() != 0) {
            meetingBean2.setMessage_show(mList_roadshowTrucks);
        }

        // Keeps the server id of a loaded meeting, or 0 for a new one. Save and submit both rely
        // on this id.
        if (meetingBean != null) {
            meetingBean2.setId(meetingBean.getId());
        } else {
            meetingBean2.setId(0);
        }
        // From here on, the validated bean is meetingBean. The SAVE reply returns it to the
        // caller.
        meetingBean = meetingBean2;

        return true;

    }

    /**
     * Copies meetingBean into the form. With no bean, only the applicant name is set.
     */
    private void showData() {
        if (meetingBean == null) {
            tv_meeting_apply.setText(ConfigManager.getStringValue(
                    getApplicationContext(), "name"));
        } else {
            // Host names are split on commas and trimmed into chooseName. "A,B" and "A, B" both
            // give {A, B}, which matches the joins used in setInfos and chooseResult.
            String person = meetingBean.getHost_person();
            if (HyUtil.isNoEmpty(person)) {
                String[] personArray = person.split(",");
                for (int i = 0; i < personArray.length; i++) {
                    chooseName.add(personArray[i].trim());
                }
            }
            // Iterates message_show before the HyUtil.isNoEmpty check below. Each car_id is parsed
            // with Integer.valueOf into vinIds.
            for (RoadShowTruckBean item : meetingBean.getMessage_show()) {

                vinIds.add(Integer.valueOf(item.getCar_id()));
            }
            // Each vehicle section is shown only when its list has rows. The outer truck block is
            // hidden when both lists are empty.
            if (meetingBean.getMessage_car().size() > 0) {
                layout_usecar.setVisibility(View.VISIBLE);
                linear_meeting_truck.setVisibility(View.VISIBLE);
                mList_usecar.clear();
                mList_usecar.addAll(meetingBean.getMessage_car());
                usecarAdapter.notifyDataSetChanged();
            } else {
                layout_usecar.setVisibility(View.GONE);
            }
            if (HyUtil.isNoEmpty(meetingBean.getMessage_show())) {
                layout_showtrucks.setVisibility(View.VISIBLE);
                linear_meeting_truck.setVisibility(View.VISIBLE);
                mList_roadshowTrucks.clear();
                mList_roadshowTrucks.addAll(meetingBean.getMessage_show());
                mRoadShowTruckAdapter.notifyDataSetChanged();
            } else {
                layout_showtrucks.setVisibility(View.GONE);
            }
            if (mList_usecar.size() == 0 && mList_roadshowTrucks.size() == 0) {
                linear_meeting_truck.setVisibility(View.GONE);
            }
            tv_metting_theme.setText(meetingBean.getMeet_theme());
            if (meetingBean.getHost_person() != null) {
                tv_compere.setText(meetingBean.getHost_person());
            }
            tv_joiner.setText(meetingBean.getParticipant());
            tv_metting_catory.setTag(meetingBean.getMeet_type());
            tv_metting_catory.setText(ErpUtils.getMeetingTypeFlag(context, meetingBean.getMeet_type()));
            tv_start_time.setText(meetingBean.getPlan_start_time());
            tv_end_time.setText(meetingBean.getPlan_end_time());
            et_address.setText(meetingBean.getMeet_place());
            // Numbers are shown through string concatenation, so a float cost of zero appears as
            // "0.0" rather than an empty field.
            et_old_num.setText(meetingBean.getO_customer_number() + "");
            et_new_num.setText(meetingBean.getN_customer_number() + "");
            // Setting the cost texts fires OnTextChangeListener, which recomputes Total and
            // rewrites tv_totail. The explicit tv_totail.setText below runs afterwards, so the
            // server's plan_all_cost is what remains on screen.
            et_meals_expected.setText(meetingBean.getPlan_meals_cost() + "");
            et_expected_venue_fee
                    .setText(meetingBean.getPlan_site_cost() + "");
            et_accommodation_expected.setText(meetingBean.getPlan_room_cost()
                    + "");
            et_meeting_charges_expected.setText(meetingBean
                    .getPlan_charges_cost() + "");
            tv_totail.setText(meetingBean.getPlan_all_cost() + "");
            et_other.setText(meetingBean.getOther_join_people());
            et_note.setText(meetingBean.getRemark());
            edit_host.setText(meetingBean.getHost_other());

            // A tap on a use-car row opens UseTruckActivity with the row and its position. The
            // result then replaces that position instead of appending.
            mlv_usecar.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1,
                                        int position, long arg3) {
                    UseCarBean bean = mList_usecar.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("usecarBean", bean);
                    bundle.putSerializable("position", position);
                    bundle.putSerializable("isItem", "isItem");
                    bundle.putInt("C_FLAG", 1);
                    changeViewForResult(
                            com.melrotra.erp.ui.roadshow.UseTruckActivity.class, bundle,
                            100);
                }
            });

            // A truck row tap sends the row, its position and the current vinIds to
            // ShowTruckActivity.
            mlv_showtrucks.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1,
                                        int position, long arg3) {
                    RoadShowTruckBean mBean = mList_roadshowTrucks.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("meetingapply", isMeeting);
                    bundle.putSerializable("roadshowTruckBean", mBean);
                    bundle.putSerializable("position", position);
                    bundle.putSerializable("isItem", "isItem");
                    bundle.putIntegerArrayList("C_FLAG", vinIds);
                    changeViewForResult(
                            com.melrotra.erp.ui.roadshow.ShowTruckActivity.class,
                            bundle, 200);
                }
            });
        }
    }

    /**
     * Branches on the result code (100 for a use car, 200 for a truck), not on the request code. A
     * null Intent is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        if (data != null) {
            // Creates a bean when none exists yet, so that the setMessage calls below have a
            // target on a new form.
            if (meetingBean == null) {
                meetingBean = new MeetingBean();
            }
            if (responseCode == 100) {
                UseCarBean bean = (UseCarBean) data
                        .getSerializableExtra("usecarBean");
                // A "position" extra means an edited row, which replaces that index. Without it,
                // the bean is appended and its section is made visible.
                if (data.getSerializableExtra("position") != null) {
                    int position = (Integer) data.getSerializableExtra("position");
                    mList_usecar.set(position, bean);
                    meetingBean.setMessage_car(mList_usecar);
                    usecarAdapter.notifyDataSetChanged();
                } else {

                    linear_meeting_truck.setVisibility(View.VISIBLE);
                    layout_usecar.setVisibility(View.VISIBLE);
                    mList_usecar.add(bean);
                    meetingBean.setMessage_car(mList_usecar);
                    usecarAdapter.notifyDataSetChanged();
                }


            } else if (responseCode == 200) {
                RoadShowTruckBean mBean = (RoadShowTruckBean) data
                        .getSerializableExtra("roadshowTruckBean");
                if (data.getSerializableExtra("position") != null) {
                    int position = (Integer) data.getSerializableExtra("position");
                    mList_roadshowTrucks.set(position, mBean);
                    meetingBean.setMessage_show(mList_roadshowTrucks);
                    mRoadShowTruckAdapter.notifyDataSetChanged();
                } else {
                    linear_meeting_truck.setVisibility(View.VISIBLE);
                    layout_showtrucks.setVisibility(View.VISIBLE);
                    mList_roadshowTrucks.add(mBean);
                    meetingBean.setMessage_show(mList_roadshowTrucks);
                    mRoadShowTruckAdapter.notifyDataSetChanged();
                }
                // Rebuilds vinIds from every listed truck so that the next ShowTruckActivity call
                // receives the current set of ids.
                if (HyUtil.isNoEmpty(vinIds)) {
                    vinIds.clear();
                }

                for (RoadShowTruckBean items : mList_roadshowTrucks) {
                    vinIds.add(Integer.valueOf(items.getCar_id()));
                }

            }
            // Installs the row listeners again, this time reading rows through
            // meetingBean.getMessage_car and getMessage_show.
            mlv_usecar.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1,
                                        int position, long arg3) {
                    UseCarBean bean = meetingBean.getMessage_car().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("usecarBean", bean);
                    bundle.putSerializable("position", position);
                    bundle.putSerializable("isItem", "isItem");
                    changeViewForResult(
                            com.melrotra.erp.ui.roadshow.UseTruckActivity.class, bundle,
                            100);
                }
            });

            mlv_showtrucks.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1,
                                        int position, long arg3) {
                    RoadShowTruckBean mBean = meetingBean.getMessage_show()
                            .get(position);
                    // Rebuilds vinIds from meetingBean's trucks before launching, so the child
                    // screen receives the ids at the moment of the tap.
                    vinIds.clear();
                    for (RoadShowTruckBean items : meetingBean.getMessage_show()) {
                        vinIds.add(Integer.valueOf(items.getCar_id()));
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("meetingapply", isMeeting);
                    bundle.putSerializable("roadshowTruckBean", mBean);
                    bundle.putSerializable("position", position);
                    bundle.putSerializable("isItem", "isItem");
                    bundle.putIntegerArrayList("C_FLAG", vinIds);
                    changeViewForResult(
                            com.melrotra.erp.ui.roadshow.ShowTruckActivity.class,
                            bundle, 200);
                }
            });

        }
    }

    /**
     * 浮点型文本改变监听
     */
    class OnTextChangeListener implements TextWatcher {
        /**
         * The field this watcher belongs to. Its id picks which of the four summands an edit
         * replaces.
         */
        private EditText mEditText;

        private OnTextChangeListener(EditText editText) {
            mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        /**
         * Replaces one summand and re-sums all four, so the total always reflects the latest text
         * of every field.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

            // An emptied field, or text that is not a number, counts as zero in the sum.
            if (s != null) {

                // The text goes through HyUtil.stringtoDouble, String.valueOf and Double.valueOf,
                // so Double.valueOf always gets a string produced from a double.
                String str = String.valueOf(HyUtil.stringtoDouble(String.valueOf(s)));
                // "#.##" rounds to at most two decimals and drops trailing zeros, so 10.456 shows
                // as "10.46" and 200.0 shows as "200".
                DecimalFormat df = new DecimalFormat("#.##");

                switch (mEditText.getId()) {

                    case R.id.et_meals_expected:// 餐费

                        float_meal = Double.valueOf(str);
                        Total = float_meal + float_meetingplace + float_room
                                + float_Incidental;
                        tv_totail.setText("" + df.format(Total));

                        break;

                    case R.id.et_expected_venue_fee:// 会场费

                        float_meetingplace = Double.valueOf(str);
                        Total = float_meal + float_meetingplace + float_room
                                + float_Incidental;
                        tv_totail.setText("" + df.format(Total));

                        break;
                    case R.id.et_accommodation_expected:// 房费

                        float_room = Double.valueOf(str);
                        Total = float_meal + float_meetingplace + float_room
                                + float_Incidental;
                        tv_totail.setText("" + df.format(Total));

                        break;
                    case R.id.et_meeting_charges_expected:// 杂费
                        float_Incidental = Double.valueOf(str);

                        Total = float_meal + float_meetingplace + float_room
                                + float_Incidental;
                        tv_totail.setText("" + df.format(Total));

                        break;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * super.onResponse runs first. The branch is then chosen by REQUEST_CODE, which is the last
     * code set before the reply arrived.
     */
    @Override
    public void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);

        switch (REQUEST_CODE) {
            // Returns the validated bean under "TCLASSKEY", uses operateViewStatus (2, 3 or 4) as
            // the result code, and closes the screen.
            case SAVE:
                Intent intent_data = new Intent();
                intent_data.putExtra("TCLASSKEY", meetingBean);
                setResult(operateViewStatus, intent_data);
                finish();
                break;
            // The detail reply replaces meetingBean entirely before showData reads it.
            case GET_DETAIL:
                MeetingBean data = JSON.parseObject(baseBean.getData(), MeetingBean.class);
                meetingBean = data;
                showData();
                break;
            // Both delete replies remove currentSelectedIndex locally and refresh their adapter.
            case DELETE_USECAR:
                mList_usecar.remove(currentSelectedIndex);
                usecarAdapter.upDataList(mList_usecar);
                break;
            case DELETE_SHOWCAR:
                mList_roadshowTrucks.remove(currentSelectedIndex);
                mRoadShowTruckAdapter.upDataList(mList_roadshowTrucks);
                break;
            case GET_PART:
                // The list is used only on status 200 with non-empty data. Otherwise the drawer
                // stays closed.
                if (baseBean.getResponse_status() == 200
                        && !TextUtils.isEmpty(baseBean.getData())) {
                    try {
                        if (mPartBeanList == null) {
                            mPartBeanList = new ArrayList<PartBean>();
                        }
                        mPartBeanList.clear();
                        mPartBeanList.addAll(JSON.parseArray(baseBean.getData(),
                                PartBean.class));
                        if (mPCAdapter == null) {
                            mPCAdapter = new ParticipantChooseAdapter(
                                    ApplyActivity.this, mPartBeanList);
                            // Only the first build of the adapter preselects the loaded meeting's
                            // joiners. Later replies call refresh, which keeps the adapter's
                            // current selection list.
                            if (meetingBean != null) {
                                mPCAdapter.getmSelectList().addAll(meetingBean.getJoiners());
                            }


                            elv_participant.setAdapter(mPCAdapter);

                        } else {
                            mPCAdapter.refresh(mPartBeanList);
                        }

                        // Toggles the drawer: it opens when closed and closes when already open.
                        openRightLayout();


                    } catch (Exception e) {
                        // A parse or adapter failure is logged and the drawer is not opened.
                        e.printStackTrace();
                        LogUtil.info(Constants.LOG_TAG, "参与人。。。。");
                    }
                }
                break;
            // The host drawer mirrors the participant drawer, preselecting meetingBean's host ids
            // on first build.
            case GET_HOST:
                if (baseBean.getResponse_status() == 200
                        && !TextUtils.isEmpty(baseBean.getData())) {
                    try {
                        if (hostBeanList == null) {
                            hostBeanList = new ArrayList<PartBean>();
                        }
                        hostBeanList.clear();
                        hostBeanList.addAll(JSON.parseArray(baseBean.getData(),
                                PartBean.class));
                        if (hostAdapter == null) {
                            hostAdapter = new ParticipantChooseAdapter(
                                    ApplyActivity.this, hostBeanList);

                            if (meetingBean != null) {
                                hostAdapter.getmSelectList().addAll(meetingBean.getHost_id());
                            }

                            elv_participant_host.setAdapter(hostAdapter);

                        } else {
                            hostAdapter.refresh(hostBeanList);
                        }

                        openRightLayout2();


                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.info(Constants.LOG_TAG, "组词人崩溃");

                    }
                }
                break;
            case GETHOST:
                userDatas = JSON.parseArray(baseBean.getData(), UserBean.class);
                if (HyUtil.isNoEmpty(userDatas)) {

                    // The dialog is created once and updated afterwards. It receives chooseSet so
                    // that earlier picks stay marked. An empty user list opens nothing.
                    if (dialog == null) {
                        dialog = new HostChooseDialog(this, userDatas, this, chooseSet);
                    } else {
                        dialog.updata(userDatas, chooseSet);
                    }
                    dialog.show();
                }
                break;

            // With status 200 and data, the bean is parsed and shown. Any other outcome closes the
            // screen.
            case 1:
                if (baseBean.getResponse_status() == 200) {
                    if (!TextUtils.isEmpty(baseBean.getData())) {
                        meetingBean = JSON.parseObject(baseBean.getData(),
                                MeetingBean.class);
                        showData();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Long-press handler for the road-show truck list. Confirming removes the pressed position
     * locally, and cancelling only closes the dialog.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   final int position, long id) {
        showCarDialog = new DeleteDialog(this,
                new DeleteDialog.OnDeleteLintener() {

                    @Override
                    public void delete(DeleteDialog deleteDialog) {
                        mList_roadshowTrucks.remove(position);
                        mRoadShowTruckAdapter
                                .upDataList(mList_roadshowTrucks);
                        showCarDialog.dismiss();
                    }

                    @Override
                    public void cancle(DeleteDialog deleteDialog) {
                        showCarDialog.dismiss();
                    }
                });
        showCarDialog.show();
        return true;

    }

    /**
     * Toggles one user in or out of the host picks by id and name, then writes the names to the
     * host field. Two users with the same name share one chooseName entry, so removing either one
     * removes the name.
     */
    @Override
    public void chooseResult(UserBean user) {
        if (chooseSet.contains(user.getId())) {
            chooseSet.remove(user.getId());
            chooseName.remove(user.getName());
            if (chooseName.size() > 0) {
                // The text is the HashSet's "[A, B]" form without its brackets, giving "A, B".
                // Names appear in set iteration order, not in the order they were picked.
                tv_compere.setText(chooseName.toString().substring(1, chooseName.toString().length() - 1));

            } else {
                tv_compere.setText("");

            }
        } else {
            chooseName.add(user.getName());
            chooseSet.add(user.getId());
            tv_compere.setText(chooseName.toString().substring(1, chooseName.toString().length() - 1));
        }


    }

    /**
     * Records the tapped use-car position for the delete replies, which remove that index.
     */
    @Override
    public void onItemClick(int viewid, int postion, UseCarBean t) {
        currentSelectedIndex = postion;
    }

    /**
     * On a failed request, the base handling runs and then the main layout shows its no-data
     * state.
     */
    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        showNoDataLly(llyMain);
    }

    /**
     * Opening unlocks the drawer so it can be swiped shut. Closing locks it closed again, which
     * restores the state set in initView.
     */
    public void openRightLayout() {
        if (dl_drawerlayout.isDrawerOpen(ll_right)) {
            dl_drawerlayout
                    .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            dl_drawerlayout.closeDrawer(ll_right);
        } else {
            dl_drawerlayout
                    .setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            dl_drawerlayout.openDrawer(ll_right);
        }
    }

    /**
     * Same toggle as openRightLayout, applied to the host drawer.
     */
    public void openRightLayout2() {
        if (dl_drawerlayout.isDrawerOpen(ll_right_host)) {
            dl_drawerlayout
                    .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            dl_drawerlayout.closeDrawer(ll_right_host);
        } else {
            dl_drawerlayout
                    .setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            dl_drawerlayout.openDrawer(ll_right_host);
        }
    }

    /**
     * The department list is fetched only while it is null or empty. After that, the cached list
     * just toggles the drawer.
     */
    private void getParticipants() {

        if (mPartBeanList == null || mPartBeanList.size() == 0) {
            // 获取参与人信息
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("userId", ConfigManager.getIntValue(this, "userId"));
            PromptManager.showProgressDialog(this, "正在获取参与人信息，请稍后...");
            REQUEST_CODE = GET_PART;
            HttpUtils.getInstance(this).getParticipants(JSON.toJSONString(map), this, this);
        } else {
            openRightLayout();

        }
    }

    /**
     * Uses the same participants endpoint as getParticipants, but under GET_HOST. Hosts therefore
     * get their own cached list, adapter and selection.
     */
    private void getHosts() {
        if (hostBeanList == null || hostBeanList.size() == 0) {
            // 获取主持人信息
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("userId", ConfigManager.getIntValue(this, "userId"));
            PromptManager.showProgressDialog(this, "正在获取主持人信息，请稍后...");
            REQUEST_CODE = GET_HOST;
            HttpUtils.getInstance(this).getParticipants(JSON.toJSONString(map),
                    this, this);
        } else {
            openRightLayout2();
        }

    }

    /**
     * Writes the drawer selection back to meetingBean and to the matching label. A new bean is
     * created when none exists.
     */
    private void setInfos() {
        if (meetingBean == null) {
            meetingBean = new MeetingBean();
        }
        // isHost was set by the last host or participant click, so only that drawer's selection is
        // copied.
        if (isHost) {
            if (hostAdapter != null) {
                if (hostAdapter.getmSelectList().size() > 0) {
                    StringBuilder sb = new StringBuilder();


                    // The host ids take the adapter's selection list. The label joins the names
                    // with commas and appends any free-text host, so picks A and B plus typed C
                    // give "A,B,C".
                    meetingBean.setHost_id(hostAdapter.getmSelectList());

                    for (int i = 0; i < hostAdapter.getmSelectList().size(); i++) {
                        ParticipantBean pb = hostAdapter.getmSelectList().get(i);
                        if (i > 0) {
                            sb.append(",");
                        }
                        sb.append(pb.getName());
                    }
                    if (HyUtil.isNoEmpty(edit_host.getText().toString().trim())) {

                        sb.append("," + edit_host.getText().toString().trim());
                    }

                    tv_compere.setText(sb.toString());
                } else {


                    // With no hosts picked, the label shows only the free-text entry. If
                    // hostAdapter was never built, nothing changes.
                    tv_compere.setText(edit_host.getText().toString().trim());

                }
            }
        } else {
            // Participants are written only when at least one is selected. An empty selection
            // leaves the joiners and tv_joiner as they were.
            if (mPCAdapter != null && mPCAdapter.getmSelectList().size() > 0) {

                meetingBean.setJoiners(mPCAdapter.getmSelectList());
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mPCAdapter.getmSelectList().size(); i++) {
                    ParticipantBean pb = mPCAdapter.getmSelectList().get(i);
                    if (i > 0) {
                        sb.append(",");
                    }
                    sb.append(pb.getName());
                }
                tv_joiner.setText(sb.toString());
            }
        }
    }
}
