/*
 * Shows a form for creating or editing a meeting application, keeps a running total of four
 * expected fees, and sends the form to the server as a save or a submit. When the caller passes a
 * bean, onCreate fetches its details and showData fills the fields from the reply; otherwise the
 * form starts empty with the current user's name. Two lists of vehicle rows are filled by results
 * from UseTruckActivity and ShowTruckActivity, handled in onActivityResult. Every request first
 * sets the inherited REQUEST_CODE, and onResponse switches on it to decide how to read the reply.
 * Saving validates through checkUserInputData, which rebuilds meetingBean from the fields, then
 * returns that bean to the caller and finishes.
 */
package com.melrotra.erp.ui.meeting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melrotra.erp.adapter.meeting.MettingExecuteAdapter;
import com.melrotra.erp.adapter.meeting.RoadShowTruckAdapter;
import com.melrotra.erp.adapter.meeting.UseTruckAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.meeting.MeetingBean;
import com.melrotra.erp.bean.roadshow.RoadShowTruckBean;
import com.melrotra.erp.bean.roadshow.UseCarBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.MySpnninerDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.roadshow.ShowTruckActivity;
import com.melrotra.erp.ui.roadshow.UseTruckActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.ToolUtils;
import com.melrotra.erp.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own click listener for every tappable view and also the row-click callback
 * for the use-car adapter type, which records the selected row.
 */
public class MettingApplyActivity extends BaseActivity implements MettingExecuteAdapter.OnClickItemLister<UseCarBean> {
    private Button btn_add_showtruck, btn_add_usecar;
    /**
     * Each constant is written into REQUEST_CODE just before its request, so onResponse can tell
     * which reply has arrived.
     */
    public static final int SUBMIT = 201;//提交
    public static final int DELETE_USECAR = 201;//删除用车
    public static final int GET_DETAIL = 202;//获取详情
    public static final int DELETE_SHOWCAR = 204;//删除秀车
    public static final int SAVE = 256;//保存

    private MyListView mlv_usecar, mlv_showtrucks;
    private TextView tv_meeting_apply, tv_metting_theme, tv_metting_catory, tv_start_time, tv_end_time, tv_totail;
    private EditText tv_compere, et_address, et_old_num, et_new_num, et_meals_expected, et_expected_venue_fee, et_accommodation_expected, et_meeting_charges_expected, et_other, et_note;
    private UseTruckAdapter usecarAdapter;
    private RoadShowTruckAdapter mRoadShowTruckAdapter;
    private LinearLayout layout_agree, layout_disagree, layout_usecar, layout_showtrucks;
    private ImageView iv_agree, iv_disagree;
    /**
     * Result code handed to setResult after a successful save or submit. checkUserInputData sets
     * it to 2 for a new application, 3 for a save of an existing one, and 4 for a submit of an
     * existing one.
     */
    private int operateViewStatus = 0;
    /**
     * Null until the text watcher or checkUserInputData first computes the sum of the four fees.
     */
    private Float Total = null;
    /**
     * Last parsed value of each fee field, which the text watcher adds into tv_totail. An emptied
     * field is stored as zero here.
     */
    private Float float_meal = 0f, float_meetingplace = 0f, float_room = 0f, float_Incidental = 0f;
    /**
     * These two lists back the adapters directly and are changed in place, so notifyDataSetChanged
     * is enough to redraw the rows.
     */
    private List<UseCarBean> mList_usecar = new ArrayList<>();
    private List<RoadShowTruckBean> mList_roadshowTrucks = new ArrayList<>();
    private ScrollView sc_content;
    /**
     * Holds the bean passed in by the caller, then the one parsed from the detail reply. After
     * validation passes it is replaced by the freshly built bean, which is what the save request
     * and the result intent carry.
     */
    private MeetingBean meetingBean;
    private LinearLayout linear_meeting_truck;
    private View line_truck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metting_apply);
        // The caller nests its extras in a bundle under the key "bundle". Without it the screen
        // opens as a new, empty application.
        Bundle extras = getIntent().getBundleExtra("bundle");
        if (extras != null) {
            meetingBean = (MeetingBean) extras.getSerializable("meetingdetailBean");
        }
        initView();
        // For an existing application the fields are filled later, from the detail reply, when
        // onResponse calls showData. Only the applicant name is set right away.
        if (meetingBean != null) {
            getDetail(meetingBean.getId());
            tv_meeting_apply.setText(meetingBean.getOperate_person_name_1());
        } else {
            showData();
        }

    }

    @Override
    public void initView() {
        setTitle("会议申请");
        loadingBottonView();
        // Configures the inherited bottom bar. The two buttons it shows map to layout_agree (save)
        // and layout_disagree (submit) in onClick.
        hideBottomBtn(false, false, false);
        setBottonContext("保存", "提交");
        iv_agree = (ImageView) findViewById(R.id.iv_agree);
        iv_disagree = (ImageView) findViewById(R.id.iv_disagree);
        et_note = (EditText) findViewById(R.id.et_note);
        et_other = (EditText) findViewById(R.id.et_other);
        tv_meeting_apply = (TextView) findViewById(R.id.tv_meeting_apply);
        tv_metting_theme = (TextView) findViewById(R.id.tv_metting_theme);
        tv_compere = (EditText) findViewById(R.id.tv_compere);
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
        sc_content.smoothScrollTo(0, 0);
        btn_add_usecar = (Button) findViewById(R.id.btn_add_usecar);//用车
        btn_add_showtruck = (Button) findViewById(R.id.btn_add_showtruck);//秀车

        iv_agree.setImageResource(R.drawable.icon_save);
        iv_disagree.setImageResource(R.drawable.icon_submit);
        tv_compere.setOnClickListener(this);
        btn_add_usecar.setOnClickListener(this);
        btn_add_showtruck.setOnClickListener(this);
        layout_agree.setOnClickListener(this);
        layout_disagree.setOnClickListener(this);
        tv_metting_catory.setOnClickListener(this);
        line_truck.setVisibility(View.GONE);
        // Seeds the cached fee values from whatever text the layout starts with. The watchers
        // added next keep them up to date from then on, so the running total includes any preset
        // amount.
        if (!TextUtils.isEmpty(et_meals_expected.getText().toString())) {//预计餐费

            float_meal = Float.valueOf(et_meals_expected.getText().toString());
        }
        et_meals_expected.addTextChangedListener(new OnTextChangeListener(et_meals_expected));

        if (!TextUtils.isEmpty(et_expected_venue_fee.getText().toString())) {//预计场地费用
            float_meetingplace = Float.valueOf(et_expected_venue_fee.getText().toString());
        }
        et_expected_venue_fee.addTextChangedListener(new OnTextChangeListener(et_expected_venue_fee));

        if (!TextUtils.isEmpty(et_accommodation_expected.getText().toString())) {//预计住宿费
            float_room = Float.valueOf(et_accommodation_expected.getText().toString());
        }
        et_accommodation_expected.addTextChangedListener(new OnTextChangeListener(et_accommodation_expected));

        if (!TextUtils.isEmpty(et_meeting_charges_expected.getText().toString())) {//预计会议杂费
            float_Incidental = Float.valueOf(et_meeting_charges_expected.getText().toString());
        }
        et_meeting_charges_expected.addTextChangedListener(new OnTextChangeListener(et_meeting_charges_expected));

        mlv_usecar = (MyListView) findViewById(R.id.mlv_usecar);
        usecarAdapter = new UseTruckAdapter(this, mList_usecar);
        mlv_usecar.setAdapter(usecarAdapter);

        mlv_showtrucks = (MyListView) findViewById(R.id.mlv_showtrucks);
        tv_metting_theme.setOnClickListener(this);
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);

        // This second adapter, with its delete listener and delete mode, is the one that stays
        // attached. showData, onResponse and the delete callback all refer to it through
        // usecarAdapter.
        usecarAdapter = new UseTruckAdapter(this, mList_usecar);
        // Deleting a row here only removes it from the local list and refreshes the adapter over
        // the same list. No server request is sent.
        usecarAdapter.setOnClickItemLister(new MettingExecuteAdapter.OnClickItemLister<UseCarBean>() {
            @Override
            public void onItemClick(int viewid, int postion, UseCarBean t) {
                mList_usecar.remove(postion);
                usecarAdapter.notifyDataSetChanged();
            }
        });
        usecarAdapter.setDete(true);
        mlv_usecar.setAdapter(usecarAdapter);

        //秀车

        mRoadShowTruckAdapter = new RoadShowTruckAdapter(this, mList_roadshowTrucks);
        // As with the use-car rows, deleting a show-truck row only edits the local list. The
        // change reaches the server only with the next save or submit, which sends the lists.
        mRoadShowTruckAdapter.setOnClickItemLister(new MettingExecuteAdapter.OnClickItemLister<RoadShowTruckBean>() {
            @Override
            public void onItemClick(int viewid, int postion, RoadShowTruckBean t) {
                mList_roadshowTrucks.remove(postion);
                mRoadShowTruckAdapter.notifyDataSetChanged();
            }
        });
        mRoadShowTruckAdapter.setDete(true);
        mlv_showtrucks.setAdapter(mRoadShowTruckAdapter);
    }


    /**
     * Sends the meeting id with check status "CG" to the meeting delete endpoint. The reply is
     * handled under DELETE_USECAR, which removes the row at currentSelectedIndex.
     */
    private void deteleUseCar(int sellId) {
        REQUEST_CODE = DELETE_USECAR;
        PromptManager.showProgressDialog(this, "正在删除...");
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        Map<String, Object> map = new HashMap<>();
        map.put("id", String.valueOf(sellId));
        map.put("check_status", "CG");
        JSONObject object = new JSONObject(map);
        httpUtils.getMeetingDelete(object.toString(), this, this);
    }


    /**
     * Builds the same request as deteleUseCar. Only the REQUEST_CODE differs, so in onResponse the
     * reply removes a show-truck row instead of a use-car row.
     */
    private void deteleCarShow(int sellId) {
        REQUEST_CODE = DELETE_SHOWCAR;
        PromptManager.showProgressDialog(this, "正在删除...");
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        Map<String, Object> map = new HashMap<>();
        map.put("id", String.valueOf(sellId));
        map.put("check_status", "CG");
        JSONObject object = new JSONObject(map);
        httpUtils.getMeetingDelete(object.toString(), this, this);
    }

    /*
       获取会议申请详情
       */
    private void getDetail(int id) {
        // Must be set before the call: onResponse reads REQUEST_CODE when the reply arrives, and a
        // later request would overwrite it.
        REQUEST_CODE = GET_DETAIL;
        PromptManager.showProgressDialog(this, "加载中...");
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        Map<String, Object> map_param = new HashMap<>();
        // The user id comes from ConfigManager under "userId", the same key checkUserInputData
        // parses into the bean.
        map_param.put("user_id", ConfigManager.getStringValue(getApplicationContext(), "userId"));
        map_param.put("id", id);
        JSONObject object = new JSONObject(map_param);
        httpUtils.getMeetingApplyDetail(object.toString(), this, this);
    }


    /**
     * Save path (layout_agree). check_status 0 makes checkUserInputData return result code 3 for
     * an existing application and 2 for a new one.
     */
    private void getSave(int check_status) {
        if (!checkUserInputData(check_status)) {
            // When validation fails, the applicant label is reset to the stored user name before
            // leaving.
            tv_meeting_apply.setText(ConfigManager.getStringValue(getApplicationContext(), "name"));
            return;
        }
        REQUEST_CODE = SAVE;
        PromptManager.showProgressDialog(this, "正在努力保存中,请稍等...");
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        // checkUserInputData has already set meetingBean to meetingBean2, so this copies the
        // bean's own id back. Type 0 marks the request as a save, unlike the 1 that submitInfo
        // sends.
        meetingBean2.setId(meetingBean.getId());
        meetingBean2.setType(0);
        httpUtils.addMeetingApply(JSON.toJSONString(meetingBean2), this, this);
    }

    /**
     * Submit path (layout_disagree). It uses SAVE as the request code, so its reply is handled
     * exactly like a save: the bean is returned and the screen finishes.
     */
    private void submitInfo(int check_status) {
        REQUEST_CODE = SAVE;
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        // A missing bean or an id of 0 counts as a new application and validates with status 0,
        // giving result code 2. An existing id validates with status 1, giving result code 4.
        if (meetingBean == null || meetingBean.getId() == 0) {
            if (!checkUserInputData(0)) {
                return;//提交时检查所有用户输入
            }
            // Safe to dereference here: a successful checkUserInputData has just assigned
            // meetingBean.
            meetingBean.setId(0);
        } else {
            if (!checkUserInputData(1)) {
                return;//提交时检查所有用户输入
            }
            meetingBean.setId(meetingBean.getId());
        }
        // The progress dialog opens only after validation passes, so a rejected form leaves no
        // dialog on screen.
        PromptManager.showProgressDialog(this, "正在努力提交中,请稍等...");
        meetingBean.setType(1);
        httpUtils.addMeetingApply(JSON.toJSONString(meetingBean), this, this);

    }

    //当前选中条目
    int currentSelectedIndex;
    /**
     * Built fresh by each call of checkUserInputData, then shared as meetingBean once validation
     * passes.
     */
    MeetingBean meetingBean2;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_start_time:
                ToolUtils.createDialogDate(this, tv_start_time);
                break;
            case R.id.tv_end_time:
                ToolUtils.createDialogDate(this, tv_end_time);
                break;
            case R.id.tv_metting_catory:
                // The labels shown come from metting_theme, and the code stored in the tag is
                // taken from metting_theme_value at the same position. The two arrays must stay
                // the same length and order.
                ToolUtils.createStrDialog(this, tv_metting_catory, getResources().getStringArray(R.array.metting_theme), new MySpnninerDialog.ImpData() {
                    @Override
                    public void getString(int position) {
                        tv_metting_catory.setTag(getResources().getStringArray(R.array.metting_theme_value)[position]);
                    }
                });
                break;
            case R.id.btn_add_usecar:
                // The cap is checked before the picker opens. For example, with 30 rows already
                // listed, a toast appears and no screen opens; with 29 rows, one more can be
                // added.
                if (HyUtil.isNoEmpty(mList_usecar)) {
                    if (mList_usecar.size() >= 30) {
                        PromptManager.showToast(context, "最多添加30辆车");
                        return;
                    }
                }
                Bundle carBundle = new Bundle();
                carBundle.putString("userType", "1");
                // Request code 100 opens the use-car editor with no position, so onActivityResult
                // appends the returned row.
                changeViewForResult(UseTruckActivity.class, carBundle, 100);
                break;
            case R.id.btn_add_showtruck://添加秀车界面
                Bundle bundle_meeting = new Bundle();
                // The "meetingapply" extra carries "Meeting", and request code 200 routes the
                // returned row to the show-truck list.
                bundle_meeting.putString("meetingapply", isMeeting);
                changeViewForResult(ShowTruckActivity.class, bundle_meeting, 200);
                break;
            case R.id.layout_agree:
                getSave(0);
                break;
            case R.id.layout_disagree:
                submitInfo(1);
                break;
            case R.id.btn_showcar_delete://秀车会议
                // Both delete buttons send the whole meeting's id, not a row id.
                deteleCarShow(meetingBean.getId());
                break;
            case R.id.btn_usecar_delete: //用车会议
                deteleUseCar(meetingBean.getId());
                break;
            default:
                break;
        }
    }

    /**
     * Value passed under "meetingapply" every time ShowTruckActivity is opened from this screen.
     */
    String isMeeting = "Meeting";

    /**
     * Validates the form and, on success, builds a new bean from it. It returns false with a toast
     * at the first missing or invalid field, checked top to bottom, so the user sees one message
     * at a time. On success it also sets operateViewStatus and Total and replaces meetingBean. The
     * host, note and fee total are not required.
     */
    private boolean checkUserInputData(int check_status) {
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
        String expected_venue_fee = et_expected_venue_fee.getText().toString().trim();
        String accommodation_expected = et_accommodation_expected.getText().toString().trim();
        String charges_expected = et_meeting_charges_expected.getText().toString().trim();
        tv_totail.getText().toString().trim();
        String other = et_other.getText().toString().trim();
        String note = et_note.getText().toString().trim();

        if (TextUtils.isEmpty(metting_theme)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入会议主题!");
            return false;
        } else if (TextUtils.isEmpty(metting_catory)) {
            PromptManager.showToast(getApplicationContext(), "亲,请选择会议类别!");
            return false;
        } else if (TextUtils.isEmpty(start_time)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入预计开始时间!");
            return false;
        } else if (!DateUtil.compareDate(System.currentTimeMillis(), start_time)) {
            PromptManager.showToast(getApplicationContext(), "亲,开始时间必须要大于当前时间!");
            return false;
        } else if (TextUtils.isEmpty(end_time)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入预计结束时间!");
            return false;
        } else if (!DateUtil.compareDate(System.currentTimeMillis(), end_time)) {
            PromptManager.showToast(getApplicationContext(), "亲,结束时间必须要大于当前时间!");
            return false;
        } else if (TextUtils.isEmpty(address)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入会议地点!");
            return false;

        } else if (TextUtils.isEmpty(old_num)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入邀请老客户数量！");
            return false;

        } else if (TextUtils.isEmpty(new_num)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入邀请新客户数据!");
            return false;

        } else if (TextUtils.isEmpty(meals_expected)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入预计餐费!");
            return false;

        } else if (TextUtils.isEmpty(expected_venue_fee)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入预计会场费!");
            return false;

        } else if (TextUtils.isEmpty(accommodation_expected)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入预计住宿费!");
            return false;

        } else if (TextUtils.isEmpty(charges_expected)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入预计杂费！");
            return false;

        } else if (TextUtils.isEmpty(other)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入其他参与人!");
            return false;

        } else {
            if (meetingBean2 == null) {
                meetingBean2 = new MeetingBean();
                operateViewStatus = 2;
            } else {
                // For example, a save (status 0) of a bean with id 15 gives 3, and a save of a new
                // bean gives 2. Any submit of an existing bean arrives with status 1 and gives 4.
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

            // All four fee fields have already passed the emptiness checks above, so the sum is
            // always taken. Text that Float.valueOf cannot parse would throw a
            // NumberFormatException here.
            if (!TextUtils.isEmpty(meals_expected) || !TextUtils.isEmpty(expected_venue_fee)
                    || !TextUtils.isEmpty(accommodation_expected) || !TextUtils.isEmpty(charges_expected)) {
                Total = Float.valueOf(meals_expected) + Float.valueOf(expected_venue_fee) + Float.valueOf(accommodation_expected) + Float.valueOf(charges_expected);
            }

            // Together with the check a few lines below, the remark ends up holding the note text
            // whether it is empty or not.
            if (TextUtils.isEmpty(note)) {
                meetingBean2.setRemark(note);
            }
            if (!TextUtils.isEmpty(host)) {
                meetingBean2.setHost_person(host);
            }
            if (!TextUtils.isEmpty(note)) {
                meetingBean2.setRemark(note);
            }
            String host_name = tv_compere.getText().toString();
            if (TextUtils.isEmpty(host_name)) {
                meetingBean2.setHost_person(host_name);
            }
            // Integer.parseInt throws if the stored "userId" is missing or not a whole number.
            meetingBean2.setUser_id(Integer.parseInt(ConfigManager.getStringValue(getApplicationContext(), "userId")));
            // The server gets the category code stored in the tag, not the label shown. A category
            // that was never picked or loaded leaves a null type.
            String mType = (String) tv_metting_catory.getTag();
            meetingBean2.setMeet_type(mType);
            meetingBean2.setPlan_start_time(start_time);
            meetingBean2.setPlan_end_time(end_time);
            meetingBean2.setMeet_place(address);
            meetingBean2.setMeet_theme(metting_theme);
            // The customer counts must be whole numbers: text such as 2.5 makes Integer.valueOf
            // throw.
            meetingBean2.setO_customer_number(Integer.valueOf(old_num));
            meetingBean2.setN_customer_number(Integer.valueOf(new_num));

            // Each fee is truncated toward zero, so 12.7 is sent as 12.
            meetingBean2.setPlan_meals_cost(Float.valueOf(meals_expected).intValue());//餐费
            meetingBean2.setPlan_site_cost(Float.valueOf(expected_venue_fee).intValue());
            meetingBean2.setPlan_room_cost(Float.valueOf(accommodation_expected).intValue());
            meetingBean2.setPlan_charges_cost(Float.valueOf(charges_expected).intValue());//杂费
            // The total is truncated from the sum of the unrounded fees. For example, 10.6 and
            // 10.6 with two zeros give 21.2, sent as 21, while the two truncated fees add up to
            // only 20.
            meetingBean2.setPlan_all_cost(Float.valueOf(Total).intValue());//总额

            meetingBean2.setOther_join_people(other);//其他参与人

            // Vehicle lists are attached only when they have rows, so an empty list leaves the
            // bean's value as the new MeetingBean sets it.
            if (mList_usecar.size() != 0) {
                meetingBean2.setMessage_car(mList_usecar);
            }

            if (mList_roadshowTrucks.size() != 0) {
                meetingBean2.setMessage_show(mList_roadshowTrucks);
            }
            // Keeps the existing application's id so the server updates it, and uses 0 for a new
            // one.
            if (meetingBean != null) {
                meetingBean2.setId(meetingBean.getId());
            } else {
                meetingBean2.setId(0);
            }
            meetingBean = meetingBean2;
            return true;
        }
    }

    /**
     * Copies meetingBean into the form. Each vehicle section is shown only when it has rows, and
     * the wrapper is hidden when both lists are empty.
     */
    private void showData() {
        if (meetingBean == null) {
            tv_meeting_apply.setText(ConfigManager.getStringValue(getApplicationContext(), "name"));
        } else {
            if (meetingBean.getMessage_car().size() > 0) {
                layout_usecar.setVisibility(View.VISIBLE);
                linear_meeting_truck.setVisibility(View.VISIBLE);
                // The loaded rows are copied into the adapter-backed lists instead of replacing
                // them, because each adapter keeps a reference to its own list.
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

            tv_metting_theme.setText(meetingBean.getMeet_theme());//主题
            if (meetingBean.getHost_person() != null) {
                tv_compere.setText(meetingBean.getHost_person());//主持人
            }
            // The tag must hold the raw type code, which checkUserInputData reads back. The label
            // is derived from that code through ErpUtils.
            tv_metting_catory.setTag(meetingBean.getMeet_type());
            tv_metting_catory.setText(ErpUtils.getMeetingTypeFlag(context, meetingBean.getMeet_type()));
            tv_start_time.setText(meetingBean.getPlan_start_time());
            tv_end_time.setText(meetingBean.getPlan_end_time());
            et_address.setText(meetingBean.getMeet_place());
            et_old_num.setText(meetingBean.getO_customer_number() + "");
            et_new_num.setText(meetingBean.getN_customer_number() + "");
            // Each fee setText fires that field's TextWatcher, which recomputes tv_totail from the
            // cached values. The line that sets tv_totail below then replaces it with the stored
            // total, so the total from the server is what appears.
            et_meals_expected.setText(meetingBean.getPlan_meals_cost() + "");
            et_expected_venue_fee.setText(meetingBean.getPlan_site_cost() + "");
            et_accommodation_expected.setText(meetingBean.getPlan_room_cost() + "");
            et_meeting_charges_expected.setText(meetingBean.getPlan_charges_cost() + "");

            tv_totail.setText(meetingBean.getPlan_all_cost() + "");
            et_other.setText(meetingBean.getOther_join_people());
            et_note.setText(meetingBean.getRemark());

            //用车点击事件
            mlv_usecar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    UseCarBean bean = mList_usecar.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("usecarBean", bean);
                    bundle.putSerializable("position", position);
                    bundle.putSerializable("isItem", "isItem");
                    changeViewForResult(UseTruckActivity.class, bundle, 100);
                }
            });

            //秀车点击事件

            mlv_showtrucks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    RoadShowTruckBean mBean = mList_roadshowTrucks.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("meetingapply", isMeeting);
                    bundle.putSerializable("roadshowTruckBean", mBean);
                    bundle.putSerializable("position", position);
                    bundle.putSerializable("isItem", "isItem");
                    changeViewForResult(ShowTruckActivity.class, bundle, 200);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        if (data != null) {
            // A bean is created if needed so the vehicle lists can be stored on it even for a
            // brand-new application.
            if (meetingBean == null) {
                meetingBean = new MeetingBean();
            }
            if (responseCode == 100) {
                UseCarBean bean = (UseCarBean) data.getSerializableExtra("usecarBean");

                // A position extra means an existing row was edited and is replaced at that index.
                // No position means a new row, which is appended and reveals the vehicle sections.
                if (data.getSerializableExtra("position") != null) { //当前条目编辑用车状态
                    int position = (Integer) data.getSerializableExtra("position");
                    mList_usecar.set(position, bean);
                    meetingBean.setMessage_car(mList_usecar);
                    usecarAdapter.notifyDataSetChanged();
                } else { //添加用车状态
                    linear_meeting_truck.setVisibility(View.VISIBLE);
                    layout_usecar.setVisibility(View.VISIBLE);
                    mList_usecar.add(bean);
                    meetingBean.setMessage_car(mList_usecar);
                    usecarAdapter.notifyDataSetChanged();
                }
            } else if (responseCode == 200) {
                RoadShowTruckBean mBean = (RoadShowTruckBean) data.getSerializableExtra("roadshowTruckBean");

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
            }
            //用车点击事件
            mlv_usecar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    UseCarBean bean = meetingBean.getMessage_car().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("usecarBean", bean);
                    bundle.putSerializable("position", position);
                    bundle.putSerializable("isItem", "isItem");
                    changeViewForResult(UseTruckActivity.class, bundle, 100);
                }
            });

            //秀车点击事件
            mlv_showtrucks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    RoadShowTruckBean mBean = meetingBean.getMessage_show().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("meetingapply", isMeeting);
                    bundle.putSerializable("roadshowTruckBean", mBean);
                    bundle.putSerializable("position", position);
                    bundle.putSerializable("isItem", "isItem");
                    changeViewForResult(ShowTruckActivity.class, bundle, 200);
                }
            });

        }
    }

    @Override
    public void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case GET_DETAIL:
                // The data string is parsed into a full MeetingBean and then drawn into the form.
                meetingBean = JSON.parseObject(baseBean.getData(), MeetingBean.class);
                showData();
                break;
            case DELETE_USECAR://删除用车
                // Removes the row recorded by onItemClick, then passes the updated list to the
                // adapter.
                mList_usecar.remove(currentSelectedIndex);

                usecarAdapter.upDataList(mList_usecar);
                break;
            case DELETE_SHOWCAR://删除秀车
                mList_roadshowTrucks.remove(currentSelectedIndex);
                mRoadShowTruckAdapter.notifyDataSetChanged();
                break;
            case SAVE:
                Intent intent_data = new Intent();
                // The caller receives the saved bean under "TCLASSKEY", with operateViewStatus as
                // the result code telling it whether the application was new (2), saved (3) or
                // submitted (4).
                intent_data.putExtra("TCLASSKEY", meetingBean);
                setResult(operateViewStatus, intent_data);
                finish();
                break;
            case 1:
                // The form is filled only when the status is 200 and data is present. Any other
                // reply closes the screen.
                if (baseBean.getResponse_status() == 200) {
                    if (!TextUtils.isEmpty(baseBean.getData())) {
                        meetingBean = JSON.parseObject(baseBean.getData(), MeetingBean.class);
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


    @Override
    public void onItemClick(int viewid, int postion, UseCarBean t) {
        // Records which use-car row was picked so a later delete reply knows which index to
        // remove.
        this.currentSelectedIndex = postion;
    }

    /**
     * Recomputes the total of the four fees on every change to one of them. An emptied field
     * counts as zero. For example, typing 50 and then clearing it counts 0. Text that is not a
     * number, such as a lone ".", counts as zero too.
     */
    class OnTextChangeListener implements TextWatcher {
        /**
         * Each watcher keeps its own field, so one class serves all four fee inputs by switching
         * on that field's id.
         */
        private EditText mEditText;

        private OnTextChangeListener(EditText mEditText) {
            this.mEditText = mEditText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String text;
            if (s != null) {
                // The typed text goes through HyUtil.stringtoDouble, then back to a string, which
                // Float.valueOf parses.
                text = String.valueOf(HyUtil.stringtoDouble(String.valueOf(s)));
                // Only the changed field's cached value is updated; the other three keep their
                // last values. For example, with meal 100 and venue 50 cached, typing 20 for
                // accommodation shows "170.0", the form String.valueOf gives a float.
                switch (mEditText.getId()) {
                    case R.id.et_meals_expected: //预计餐费
                        float_meal = Float.valueOf(text);
                        Total = float_meal + float_meetingplace + float_room + float_Incidental;
                        tv_totail.setText(String.valueOf(Total) + "");//总共
                        break;
                    case R.id.et_expected_venue_fee://预计会场费
                        float_meetingplace = Float.valueOf(text);
                        Total = float_meal + float_meetingplace + float_room + float_Incidental;
                        tv_totail.setText(String.valueOf(Total) + "");//总共
                        break;
                    case R.id.et_accommodation_expected://预计住宿费
                        float_room = Float.valueOf(text);
                        Total = float_meal + float_meetingplace + float_room + float_Incidental;
                        tv_totail.setText(String.valueOf(Total) + "");//总共
                        break;
                    case R.id.et_meeting_charges_expected://预计杂费
                        float_Incidental = Float.valueOf(text);
                        Total = float_meal + float_meetingplace + float_room + float_Incidental;
                        tv_totail.setText(String.valueOf(Total) + "");//总共
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
