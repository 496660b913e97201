/*
 * Shows one meeting application for approval and sends the approver's accept or reject decision.
 * onCreate reads a title and meet_id from the "bundle" extra, and initView binds the views and
 * gives every adapter an empty list. A positive id makes getDetail request the record. onResponse
 * parses the reply into meetingBean, and showData then fills the form, the two truck lists and the
 * two side drawers. The agree and disagree buttons call approve. The inherited REQUEST_CODE field
 * records which request was sent last, and onResponse uses it to decide how to handle the reply.
 */
package com.melrotra.erp.ui.meeting;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.ParticipantShowAdapter;
import com.melrotra.erp.adapter.roadshow.RoadShowTruckAdapter;
import com.melrotra.erp.adapter.roadshow.UseTruckAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.meeting.MeetingBean;
import com.melrotra.erp.bean.roadshow.RoadShowTruckBean;
import com.melrotra.erp.bean.roadshow.UseCarBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.roadshow.ShowTruckActivity;
import com.melrotra.erp.ui.roadshow.UseTruckActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MettingCheckActivity extends BaseActivity {

    public static final int DETAIL = 1;
    public static final int APPROVE = 2;
    /**
     * CHECK marks the approval request in REQUEST_CODE, and 1 marks the detail load, so the two
     * replies go to different branches of onResponse.
     */
    public static final int CHECK = 100;
    private View tv_join_back;
    //这个是判断 是什么动作 ，查看详情还是进行审批
    private int operateViewStatus = 0;
    /**
     * showData fills these views from meetingBean; tv_compere and tv_joiners also open the host
     * and participant drawers when tapped.
     */
    private TextView tv_apply, tv_metting_theme,
            tv_compere, tv_metting_catory, tv_start_time, tv_end_time, tv_address,
            tv_old_num, tv_new_num, tv_meals_expected, tv_expected_venue_fee,
            tv_accommodation_expected, tv_charges_expected, tv_totail
            , tv_joiners;

    private EditText et_other;
    private EditText et_note;
    private ScrollView sc_content;


    //******************* drawerLayout *********************//
    private DrawerLayout dl_drawerlayout;
    private LinearLayout ll_right;
    private ListView lv_participant;
    //******************* 使用车 *********************//
    private MyListView mlv_usecar;
    /**
     * The adapter keeps this same list instance, so showData clears and refills it in place
     * instead of replacing it.
     */
    private List<UseCarBean> mList_usecar;
    private UseTruckAdapter usecarAdapter;

    //******************* 秀场车 *********************//
    private MyListView mlv_showtrucks;
    private List<RoadShowTruckBean> mList_roadshowTrucks;
    //参会人员数据的显示适配器
    private ParticipantShowAdapter mPSAdapter;
    private RoadShowTruckAdapter mRoadShowTruckAdapter;

    /**
     * Stays null until a detail reply with non-empty data arrives; until then approve returns
     * early and showData does nothing.
     */
    private MeetingBean meetingBean;
    private BigRejectDialog bigRejectDialog;
    /**
     * Stays 0 when the bundle or its "meet_id" key is missing, and onCreate then skips the network
     * request.
     */
    private int id;
    private String title;

    //上方的layout
    private LinearLayout llyMain;
    private ListView lvHost;
    private LinearLayout llyHost;
    private ParticipantShowAdapter hostAdapter;
    private EditText edit_host;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metting_check);
        // A title in the bundle changes both the screen title and the bottom-button flags passed
        // to hideBottomBtn.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            title = (String) bundle.getSerializable("title");
            id = bundle.getInt("meet_id", 0);
        }
        initView();
        // With meet_id 0, showData runs while meetingBean is still null, so the form keeps its
        // layout defaults.
        if (id > 0) {
            getDetail(id);
        } else {
            showData();
        }
    }

    @Override
    public void initView() {
        loadingBottonView();
        if (title != null) {
            setTitle(title);
            hideBottomBtn(false, true, true);
        } else {
            setTitle("会议审批");
            hideBottomBtn(false, false, false);
        }
        llyMain = getView(R.id.check_llyMain);
        et_other = (EditText) findViewById(R.id.et_other);
        et_note = (EditText) findViewById(R.id.et_note);
        tv_apply = (TextView) findViewById(R.id.tv_apply);
        tv_metting_theme = (TextView) findViewById(R.id.tv_metting_theme);
        tv_compere = getViewAndClick(R.id.tv_compere);
        tv_metting_catory = (TextView) findViewById(R.id.tv_metting_catory);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_old_num = (TextView) findViewById(R.id.tv_old_num);
        tv_new_num = (TextView) findViewById(R.id.tv_new_num);
        tv_meals_expected = (TextView) findViewById(R.id.tv_meals_expected);
        tv_expected_venue_fee = (TextView) findViewById(R.id.tv_expected_venue_fee);
        tv_accommodation_expected = (TextView) findViewById(R.id.tv_accommodation_expected);
        tv_charges_expected = (TextView) findViewById(R.id.tv_charges_expected);
        tv_totail = (TextView) findViewById(R.id.tv_totail);
        sc_content = (ScrollView) findViewById(R.id.sc_meeting_execute_content);
        // Starts the form at the top even if a restored scroll position would place it lower.
        sc_content.smoothScrollTo(0, 0);

        mList_usecar = new ArrayList<UseCarBean>();
        mlv_usecar = (MyListView) findViewById(R.id.mlv_usecar);
        usecarAdapter = new UseTruckAdapter(MettingCheckActivity.this, mList_usecar);
        mlv_usecar.setAdapter(usecarAdapter);

        mList_roadshowTrucks = new ArrayList<RoadShowTruckBean>();
        mlv_showtrucks = (MyListView) findViewById(R.id.mlv_showtrucks);
        mRoadShowTruckAdapter = new RoadShowTruckAdapter(this, mList_roadshowTrucks);
        mlv_showtrucks.setAdapter(mRoadShowTruckAdapter);
        tv_joiners = (TextView) findViewById(R.id.tv_joiners);
        tv_joiners.setOnClickListener(this);
        //******************************right_drawer*************************************//
        dl_drawerlayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        // The drawer is locked closed so that a swipe cannot open it; only openRightLayout and
        // openRightLayoutHost unlock it.
        dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);// 设置手势不可以打开
        ll_right = (LinearLayout) findViewById(R.id.right_host);
        lv_participant = (ListView) ll_right.findViewById(R.id.lv_participant);
        tv_join_back = ll_right.findViewById(R.id.join_back2);
        tv_join_back.setOnClickListener(this);

        // The host drawer reuses the lv_participant id, so each list is looked up inside its own
        // drawer layout to get the correct one.
        llyHost = getView(R.id.right);
        lvHost = getView(llyHost, R.id.lv_participant);
        edit_host = getView(llyHost, R.id.edit_host);
        getViewAndClick(llyHost, R.id.join_back_check);

        getViewAndClick(ll_right,R.id.join_back2);

        // Turning focus off makes the host text box display-only; showData writes getHost_other
        // into it.
        edit_host.setFocusableInTouchMode(false);
        edit_host.setFocusable(false);

        // When called from onCreate, meetingBean is still null, so both drawer adapters start
        // empty and showData refreshes them later.
        if (meetingBean != null)
            hostAdapter = new ParticipantShowAdapter(this, meetingBean.getHost_id());
        else
            hostAdapter = new ParticipantShowAdapter(this, new ArrayList<>());
        lvHost.setAdapter(hostAdapter);


        if (meetingBean != null) {
            mPSAdapter = new ParticipantShowAdapter(this, meetingBean.getJoiners());
        } else {
            mPSAdapter = new ParticipantShowAdapter(this, new ArrayList<>());
        }
        lv_participant.setAdapter(mPSAdapter);
        //******************************right_drawer*************************************//
    }

    /**
     * Sets REQUEST_CODE to 1 before sending, so the reply is parsed as meeting detail; it sends
     * the meeting id and the stored userId as a JSON string.
     */
    private void getDetail(int id) {
        REQUEST_CODE = 1;
        PromptManager.showProgressDialog(this, "正在加载，请稍等...");
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        Map<String, Object> map_param = new HashMap<>();
        map_param.put("id", id);
        map_param.put("user_id", ConfigManager.getStringValue(getApplicationContext(), "userId"));
        JSONObject object = new JSONObject(map_param);
        httpUtils.getMeetingApplyDetail(object.toString(), this, this);
    }

    /**
     * Runs after the detail reply, or straight from onCreate when there is no id; it does nothing
     * until meetingBean is set.
     */
    private void showData() {
        if (meetingBean != null) {
            mList_usecar.clear();
            mList_usecar.addAll(meetingBean.getMessage_car());
            usecarAdapter.notifyDataSetChanged();
            mList_roadshowTrucks.clear();
            mList_roadshowTrucks.addAll(meetingBean.getMessage_show());
            mRoadShowTruckAdapter.notifyDataSetChanged();
            tv_apply.setText(meetingBean.getOperate_person_name_1());
            tv_metting_theme.setText(meetingBean.getMeet_theme());
            // A null host or remark leaves the text already in the view instead of clearing it.
            if (meetingBean.getHost_person() != null)
                tv_compere.setText(meetingBean.getHost_person());
            tv_metting_catory.setText(ErpUtils.getMeetingTypeFlag(context, meetingBean.getMeet_type()));
            tv_start_time.setText(meetingBean.getPlan_start_time());
            tv_end_time.setText(meetingBean.getPlan_end_time());
            tv_address.setText(meetingBean.getMeet_place());
            tv_old_num.setText(meetingBean.getO_customer_number() + "");
            tv_new_num.setText(meetingBean.getN_customer_number() + "");
            tv_meals_expected.setText(meetingBean.getPlan_meals_cost() + "");
            tv_expected_venue_fee.setText(meetingBean.getPlan_site_cost() + "");
            tv_accommodation_expected.setText(meetingBean.getPlan_room_cost() + "");
            tv_charges_expected.setText(meetingBean.getPlan_charges_cost() + "");
            tv_totail.setText(meetingBean.getPlan_all_cost() + "");
            et_other.setText(meetingBean.getOther_join_people());
            if (meetingBean.getRemark() != null)
                et_note.setText(meetingBean.getRemark());
            // Item listeners are attached only once data is present; a tap opens the truck screen
            // with notEdit set to 300.
            mlv_usecar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    UseCarBean bean = mList_usecar.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("usecarBean", bean);
                    bundle.putSerializable("notEdit", 300);
                    changeView(UseTruckActivity.class, bundle);
                }
            });

            // Opens the show-truck screen marked as coming from a meeting application
            // ("meetingapply" = "Meeting"), with notEdit set to 400.
            mlv_showtrucks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    RoadShowTruckBean mBean = mList_roadshowTrucks.get(position);
                    Bundle bundle = new Bundle();
                    String isMeeting = "Meeting";
                    bundle.putString("meetingapply",isMeeting);
                    bundle.putSerializable("notEdit", 400);
                    bundle.putSerializable("roadshowTruckBean", mBean);
                    changeView(ShowTruckActivity.class, bundle);
                }
            });
            tv_joiners.setText(meetingBean.getParticipant());
            // Pushes the participant and host lists into the drawer adapters built in initView.
            mPSAdapter.refresh(meetingBean.getJoiners());
            hostAdapter.refresh(meetingBean.getHost_id());
            edit_host.setText(meetingBean.getHost_other());
        }
    }


    /**
     * With no loaded meeting, it creates an empty bean. Otherwise it overwrites the applicant name
     * with "1" and sets APPROVE for check_status 0 or 1; any other value leaves operateViewStatus
     * unchanged. The type is set to 0 in every case.
     */
    private void removeOrNot(int check_status) {
        if (meetingBean == null) {
            meetingBean = new MeetingBean();
            operateViewStatus = APPROVE;
        } else {
            meetingBean.setOperate_person_name_1("1");
            if (check_status == 0) {
                operateViewStatus = APPROVE;
            } else if (check_status == 1) {
                operateViewStatus = APPROVE;
            }
        }
        meetingBean.setType(0);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_compere:
                openRightLayoutHost();
                break;
            case R.id.tv_joiners:
                openRightLayout();
                break;
            case R.id.layout_agree:
                // Agreeing sends status 1 with an empty reason and needs no dialog.
                approve(1, "");
                break;
            case R.id.layout_disagree:
                // A new dialog is created on each press and kept in the field so that the CHECK
                // reply can dismiss it; the reason it returns is sent as a status 0 rejection.
                bigRejectDialog = new BigRejectDialog(this);
                bigRejectDialog.show();
                bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
                    @Override
                    public void getString(String reason) {
                        approve(0, reason);
                    }
                });
                break;
            case R.id.join_back2:
                dl_drawerlayout.closeDrawer(ll_right);
                break;
            case R.id.join_back_check:
                dl_drawerlayout.closeDrawer(llyHost);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the decision for the loaded meeting and does nothing until one is loaded. status 1
     * approves. status 0 rejects and also sends the reason. "HYSP" matches the order_status the
     * list screen filters on.
     */
    private void approve(int status, String str) {
        if (meetingBean == null)
            return;
        REQUEST_CODE = CHECK;
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        Map<String, Object> map = new HashMap<>();
        // The id is sent here as a string, while getDetail sends it as a number.
        map.put("id", meetingBean.getId() + "");
        map.put("user_id", ConfigManager.getStringValue(getApplicationContext(), "userId"));
        map.put("status", status);
        map.put("order_status", "HYSP");
        if (status == 0) {
            PromptManager.showProgressDialog(this, "正在驳回...");
            map.put("reject_reason", str);
        } else if (status == 1) {
            PromptManager.showProgressDialog(this, "正在审批...");
        }
        JSONObject object = new JSONObject(map);
        httpUtils.getMeetingApproval(object.toString(), this, this);

    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        // The branch follows whichever request last set REQUEST_CODE, so a detail reply that
        // arrives after approve has run is handled as an approval reply.
        switch (REQUEST_CODE) {
            case 1:
                // Empty data keeps the previous meetingBean, so showData repaints the old values,
                // or nothing if none were loaded.
                if (!TextUtils.isEmpty(baseBean.getData()))
                    meetingBean = JSON.parseObject(baseBean.getData(), MeetingBean.class);
                showData();
                break;
            case CHECK:
                // The dialog is null when the request came from the agree button.
                if (bigRejectDialog != null)
                    bigRejectDialog.dismiss();
                PromptManager.showToast(getApplicationContext(), baseBean.getResult_info());
                BaseListActivity.returnToActivity(this, 4, null, true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // Covers the main layout with the no-data view when a request fails.
        showNoDataLly(llyMain);
    }


    /**
     * The lock is lifted while the drawer is open so it can be swiped shut, and it is locked again
     * when this method closes it.
     */
    public void openRightLayout() {
        if (dl_drawerlayout.isDrawerOpen(ll_right)) {
            dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);// 设置手势不可以打开
            dl_drawerlayout.closeDrawer(ll_right);
        } else {
            dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);// 打开手势滑动
            dl_drawerlayout.openDrawer(ll_right);
        }
    }


    /**
     * Works like openRightLayout, but toggles the host drawer instead of the participant drawer.
     */
    public void openRightLayoutHost() {
        if (dl_drawerlayout.isDrawerOpen(llyHost)) {
            dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);// 设置手势不可以打开
            dl_drawerlayout.closeDrawer(llyHost);
        } else {
            dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);// 打开手势滑动
            dl_drawerlayout.openDrawer(llyHost);
        }
    }

}
