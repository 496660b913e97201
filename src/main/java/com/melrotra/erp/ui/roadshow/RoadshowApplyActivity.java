/*
 * Drives a form for creating or editing a roadshow application: departure and return times, route,
 * mileage, cost, participants, an optional list of vehicles to use and a required list of show
 * trucks. onCreate either loads an existing application by id through getDetail or shows an empty
 * form. Child screens for vehicles and trucks hand their rows back through onActivityResult, and a
 * side drawer lists participants fetched once from the server. Before each request the inherited
 * REQUEST_CODE is set, and onResponse switches on it to route the reply, so only the latest
 * request type is remembered. Save and submit both run checkUserInputData, which rebuilds
 * roadshowallBean from the form before it is posted.
 */
package com.melrotra.erp.ui.roadshow;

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
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melrotra.erp.adapter.ParticipantChooseAdapter;
import com.melrotra.erp.adapter.RoadShowApplyListAdapter;
import com.melrotra.erp.adapter.roadshow.RoadShowTruckAdapter;
import com.melrotra.erp.adapter.roadshow.UseTruckAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.PartBean;
import com.melrotra.erp.bean.ParticipantBean;
import com.melrotra.erp.bean.roadshow.RoadShowApplyListBean;
import com.melrotra.erp.bean.roadshow.RoadShowTruckBean;
import com.melrotra.erp.bean.roadshow.UseCarBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.dialog.DeleteDialog;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.ToolUtils;
import com.melrotra.erp.view.MyListView;
import com.melrotra.erp.view.swipelayout.SwipeControlBarListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoadshowApplyActivity extends BaseActivity {

    /**
     * SAVE is 256 (1 << 8) and GET_PART is 512 (1 << 9). Along with GET_DETAIL they are stored in
     * REQUEST_CODE before a request so that onResponse can tell which reply arrived; save and
     * submit both use SAVE.
     */
    public static final int SAVE = 1 << 8;// 暂存
    public static final int SUBMIT = 203;// 提交
    public static final int GET_PART = 1 << 9;// 获取参与人

    public static final int GET_DETAIL = 202;

    protected SwipeControlBarListener controlBarListener;

    private LinearLayout layout_usecar;

    private LinearLayout layout_showtrucks;

    private MyListView mlv_usecar;

    private MyListView mlv_showtrucks;

    private EditText et_distance;
    private EditText et_fee;
    private Button btn_add_showtruck;
    private Button btn_add_usecar;

    private TextView tv_name;

    private EditText et_farthest;// 最远地点
    private TextView et_waypoint;// 经过地点

    private TextView tv_gotime;// 出发时间
    private TextView tv_backtime;// 返回时间

    // 侧滑参与人布局
    private TextView et_participant; // 参与人View
    /**
     * Drawer that holds the participant list in ll_right; it is opened and closed by
     * openRightLayout and by the drawer's own back and confirm controls.
     */
    private DrawerLayout dl_drawerlayout;

    private LinearLayout ll_right;
    private ExpandableListView elv_participant;// 参与人信息

    private TextView tv_join_confirm; // 参与人确定
    private View tv_join_back;

    private LinearLayout roadShow_llyMain;// 展车申请布局

    /**
     * Car ids of the show trucks currently in mList_roadshowTrucks. They are passed to
     * ShowTruckActivity under "C_FLAG" and are updated whenever a truck row is added, edited or
     * removed.
     */
    private ArrayList<Integer> vinIds = new ArrayList<>();

    private List<UseCarBean> mList_usecar = new ArrayList<UseCarBean>();

    private List<RoadShowTruckBean> mList_roadshowTrucks = new ArrayList<>();

    private RoadShowTruckAdapter mRoadShowTruckAdapter;

    /**
     * The application being edited. It is null for a new form until a child screen returns a row
     * or validation passes. Each parsed server reply replaces it, and so does checkUserInputData
     * on success. Its id decides between create (0) and update.
     */
    private RoadShowApplyListBean roadshowallBean;

    /**
     * Result code given to setResult after a save or submit reply. checkUserInputData sets it to
     * 2, 3 or 4; it stays 0 if validation has never passed.
     */
    private int operateViewStatus = 0;

    private UseTruckAdapter usecarAdapter;

    /**
     * A fresh bean that each checkUserInputData call assembles from the form fields and the two
     * lists.
     */
    private RoadShowApplyListBean showApplyListBean;

    private ParticipantChooseAdapter mPCAdapter;

    /**
     * Participants cached from the server. getParticipants requests them again only while this is
     * null or empty.
     */
    private ArrayList<PartBean> mPartBeanList;

    /**
     * Each delete dialog is created on the first long press and reused on every later one.
     */
    private DeleteDialog useCarDialog;

    private DeleteDialog showCarDialog;

    /**
     * Reads an optional "bundle" extra that holds a serialized application under
     * "roadshowalldetailBean". initView must run first because both branches write to views. With
     * a bean, the staff name is shown at once and the other fields fill in when the detail reply
     * arrives; without one, showData shows the current user's name.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roadshow_apply);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            roadshowallBean = (RoadShowApplyListBean) bundle.getSerializable("roadshowalldetailBean");
        }
        initView();

        if (roadshowallBean != null) {
            tv_name.setText(roadshowallBean.getOperate_person_name_1());// 设置车务人员
            getDetail(roadshowallBean.getId());
        } else {
            showData();
        }
    }

    /**
     * Binds the views and wires both list adapters with tap-to-remove item callbacks and
     * long-press delete dialogs. Clicks on the add buttons, time pickers, participant field and
     * drawer controls are routed to onClick. The drawer starts locked closed so it cannot be
     * swiped open until openRightLayout unlocks it.
     */
    @Override
    public void initView() {
        setTitle(getString(R.string.roadShow_apply));
        loadingBottonView();
        hideBottomBtn(false, false, false);
        setBottonContext(getString(R.string.save), getString(R.string.submit));
        setBottonIcon(R.drawable.icon_save, R.drawable.icon_agree);
        tv_name = (TextView) findViewById(R.id.tv_name);
        roadShow_llyMain = getView(R.id.roadShow_llyMain);// 添加自定义主布局
        et_participant = (TextView) findViewById(R.id.et_participant);
        tv_gotime = (TextView) findViewById(R.id.tv_gotime);
        tv_backtime = (TextView) findViewById(R.id.tv_backtime);
        et_waypoint = (TextView) findViewById(R.id.et_waypoint);
        et_farthest = (EditText) findViewById(R.id.et_farthest);
        et_distance = (EditText) findViewById(R.id.et_distance);
        et_fee = (EditText) findViewById(R.id.et_fee);

        layout_usecar = (LinearLayout) findViewById(R.id.layout_usecar);
        layout_showtrucks = (LinearLayout) findViewById(R.id.layout_showtrucks);
        mlv_usecar = (MyListView) findViewById(R.id.mlv_usecar);
        mlv_showtrucks = (MyListView) findViewById(R.id.mlv_showtrucks);
        btn_add_usecar = (Button) findViewById(R.id.btn_add_usecar);
        btn_add_showtruck = (Button) findViewById(R.id.btn_add_showtruck);

        // Without a network connection the no-data layout is shown for the main form, and setup
        // continues anyway.
        if (!HyUtil.isNetConect(this)) {
            showNoDataLly(roadShow_llyMain);
        }

        usecarAdapter = new UseTruckAdapter(this, mList_usecar);
        usecarAdapter.setOnClickItemLister(new RoadShowApplyListAdapter.OnClickItemLister<UseCarBean>() {
            @Override
            public void onItemClick(int viewid, int postion, UseCarBean t) {
                // The item callback removes the row at the given position right away, with no
                // confirmation.
                mList_usecar.remove(postion);
                usecarAdapter.notifyDataSetChanged();
            }
        });
        usecarAdapter.setDete(false);
        mlv_usecar.setAdapter(usecarAdapter);
        /**
         * 长按监听
         */
        mlv_usecar.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            // Field of the listener instance, rewritten on each long press so the single shared
            // dialog deletes the row pressed most recently.
            int postion;

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                postion = arg2;
                if (useCarDialog == null) {
                    useCarDialog = new DeleteDialog(RoadshowApplyActivity.this, new DeleteDialog.OnDeleteLintener() {

                        @Override
                        public void delete(DeleteDialog mDeleteDialog) {
                            if (mDeleteDialog != null) {
                                mList_usecar.remove(postion);
                                usecarAdapter.notifyDataSetChanged();
                            }
                            mDeleteDialog.dismiss();
                        }

                        @Override
                        public void cancle(DeleteDialog mDeleteDialog) {
                            mDeleteDialog.dismiss();
                        }
                    });
                }
                useCarDialog.show();
                return true;
            }
        });
        mRoadShowTruckAdapter = new RoadShowTruckAdapter(this, mList_roadshowTrucks);
        mRoadShowTruckAdapter.setOnClickItemLister(new RoadShowApplyListAdapter.OnClickItemLister<RoadShowTruckBean>() {
            @Override
            public void onItemClick(int viewid, int postion, RoadShowTruckBean t) {
                // Removing from mList_roadshowTrucks returns the removed bean. Boxing its car id
                // with Integer.valueOf makes vinIds.remove match by value rather than treat the id
                // as an index.
                vinIds.remove(Integer.valueOf(mList_roadshowTrucks.remove(postion).getCar_id()));
                mRoadShowTruckAdapter.notifyDataSetChanged();

            }
        });
        mRoadShowTruckAdapter.setDete(false);
        mlv_showtrucks.setAdapter(mRoadShowTruckAdapter);

        /**
         * 长按删除
         */
        mlv_showtrucks.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            // 对话框只创建一次,删除位置随每次长按更新
            int selectedPosition;

            @Override
            public boolean onItemLongClick(AdapterView<?> adpter, View arg1, int postion, long arg3) {
                selectedPosition = postion;
                if (showCarDialog == null) {
                    showCarDialog = new DeleteDialog(context, new DeleteDialog.OnDeleteLintener() {
                        @Override
                        public void delete(DeleteDialog mDeleteDialog) {
                            if (mDeleteDialog != null) {
                                // Uses the same by-value removal as the tap callback, so vinIds
                                // stays in step with the truck list.
                                vinIds.remove(Integer.valueOf(mList_roadshowTrucks.remove(selectedPosition).getCar_id()));
                                mRoadShowTruckAdapter.notifyDataSetChanged();
                            }
                            mDeleteDialog.dismiss();

                        }

                        @Override
                        public void cancle(DeleteDialog mDeleteDialog) {
                            mDeleteDialog.dismiss();
                        }
                    });
                }
                showCarDialog.show();
                return true;
            }
        });

        // 设置点击事件

        btn_add_usecar.setOnClickListener(this);
        btn_add_showtruck.setOnClickListener(this);
        tv_gotime.setOnClickListener(this);
        tv_backtime.setOnClickListener(this);
        et_participant.setOnClickListener(this);
        dl_drawerlayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        ll_right = (LinearLayout) findViewById(R.id.right);
        elv_participant = (ExpandableListView) ll_right.findViewById(R.id.elv_participant);

        tv_join_confirm = (TextView) ll_right.findViewById(R.id.join_confirm);
        tv_join_confirm.setOnClickListener(this);
        tv_join_back = ll_right.findViewById(R.id.join_back);
        tv_join_back.setOnClickListener(this);
    }

    /**
     * layout_agree calls saveSellInfo(0) and layout_disagree calls submitInfo(1). The add buttons
     * open child screens with request codes 100 and 200. The use-car screen receives "C_FLAG" as
     * 0, and the truck screen receives the current vinIds under that same key.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.et_participant:
                // 获取参与人信息
                getParticipants();
                break;
            case R.id.tv_gotime:
                ToolUtils.createDialogDate(this, tv_gotime);
                break;
            case R.id.tv_backtime:
                ToolUtils.createDialogDate(this, tv_backtime);
                break;
            case R.id.btn_add_usecar:
                Bundle mBundle = new Bundle();
                mBundle.putInt("C_FLAG", 0);
                changeViewForResult(UseTruckActivity.class, mBundle, 100);
                break;
            case R.id.btn_add_showtruck:
                Bundle bundle = new Bundle();
                bundle.putIntegerArrayList("C_FLAG", vinIds);
                changeViewForResult(ShowTruckActivity.class, bundle, 200);
                break;
            case R.id.layout_agree:
                saveSellInfo(0);
                break;
            case R.id.layout_disagree:
                submitInfo(1);
                break;
            case R.id.join_back:
                dl_drawerlayout.closeDrawer(ll_right);
                break;
            case R.id.join_confirm:
                // Confirm writes the chosen names joined by commas; for example, selecting A and B
                // gives "A,B". An empty selection leaves the field's text unchanged. The drawer
                // closes in every case.
                if (mPCAdapter != null) {
                    if (mPCAdapter.getmSelectList().size() > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < mPCAdapter.getmSelectList().size(); i++) {
                            ParticipantBean pb = mPCAdapter.getmSelectList().get(i);
                            if (i > 0)
                                sb.append(",");
                            sb.append(pb.getName());
                        }
                        et_participant.setText(sb.toString());
                    }
                }
                dl_drawerlayout.closeDrawer(ll_right);
                break;
            default:
                break;
        }
    }

    /**
     * 根据展车申请id,获取展车信息
     *
     * @param sellId
     */
    private void getDetail(int sellId) {
        // Records GET_DETAIL so the reply is parsed into roadshowallBean and shown by showData.
        // The request body is a JSON object holding the stored user_id and the application id.
        REQUEST_CODE = GET_DETAIL;
        PromptManager.showProgressDialog(this, "正在加载中，请稍等...");
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        Map<String, Object> map_param = new HashMap<String, Object>();
        map_param.put("user_id", ConfigManager.getStringValue(getApplicationContext(), "userId"));
        map_param.put("id", sellId);
        JSONObject object = new JSONObject(map_param);
        httpUtils.getRoadShowDetail(object.toString(), this, this);
    }

    /**
     * 暂存
     */
    private void saveSellInfo(int check_status) {
        // If validation fails, the staff name is reset to the stored user name and nothing is
        // sent; the toast comes from checkUserInputData. If it passes, the validated bean is
        // posted with type 0 and the stored company code and id. Integer.valueOf throws
        // NumberFormatException if either stored value is not a decimal integer.
        if (!checkUserInputData(check_status)) {
            tv_name.setText(ConfigManager.getStringValue(getApplicationContext(), "name"));
        } else {
            REQUEST_CODE = SAVE;
            PromptManager.showProgressDialog(this, "正在努力保存中,请稍等...");
            HttpUtils httpUtils = HttpUtils.getInstance(this);
            showApplyListBean.setType(0);
            String code = ConfigManager.getStringValue(this, "companycode");
            String id = ConfigManager.getStringValue(this, "companyId");
            LogUtil.info(Constants.LOG_TAG, "code=" + code + "     id=" + id);
            showApplyListBean.setCompany_code(Integer.valueOf(code));
            showApplyListBean.setCompany_id(Integer.valueOf(id));
            // roadshowallBean is non-null here because checkUserInputData assigns the freshly
            // built bean to it on success.
            showApplyListBean.setId(roadshowallBean.getId());
            httpUtils.addRoadShow(JSON.toJSONString(showApplyListBean), this, this);

        }

    }

    /**
     * 提交
     */
    private void submitInfo(int check_status) {
        // Shares the SAVE request code, so its reply finishes the screen the same way a save does.
        // Validation runs with status 0 when there is no saved id and with 1 otherwise. That makes
        // checkUserInputData set the result code to 2 for a new application and to 4 for an
        // existing one.
        REQUEST_CODE = SAVE;
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        if (roadshowallBean == null || roadshowallBean.getId() == 0) {
            if (!checkUserInputData(0)) {
                return;
            } else {
                roadshowallBean.setId(0);
            }
        } else {
            if (!checkUserInputData(1)) {
                return;
            }
            roadshowallBean.setId(roadshowallBean.getId());
        }
        // Once validation passes, roadshowallBean is the bean built from the form. Type 1 marks it
        // as submitted, where saving uses 0.
        PromptManager.showProgressDialog(this, "正在努力提交中,请稍等...");
        roadshowallBean.setType(1);
        String code = ConfigManager.getStringValue(this, "companycode");
        String id = ConfigManager.getStringValue(this, "companyId");
        LogUtil.info(Constants.LOG_TAG, "code=" + code + "     id=" + id);
        roadshowallBean.setCompany_code(Integer.valueOf(code));
        roadshowallBean.setCompany_id(Integer.valueOf(id));
        httpUtils.addRoadShow(JSON.toJSONString(roadshowallBean), this, this);

    }

    /**
     * Branches on the result code, not the request code. Code 100 carries a UseCarBean under
     * "usecarBean" and code 200 a RoadShowTruckBean under "roadshowTruckBean". A "position" extra
     * replaces the row at that index; without it the row is appended and its section made visible.
     * A null Intent leaves everything unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        if (data != null) {
            // A bean is created here so the lists can be attached to it before any validation has
            // run.
            if (roadshowallBean == null) {
                roadshowallBean = new RoadShowApplyListBean();
            }
            if (responseCode == 100) {
                UseCarBean bean = (UseCarBean) data.getSerializableExtra("usecarBean");
                if (data.getSerializableExtra("position") != null) { // 修改
                    int position = (Integer) data.getSerializableExtra("position");
                    mList_usecar.set(position, bean);
                    roadshowallBean.setMessage_car(mList_usecar);
                    usecarAdapter.notifyDataSetChanged();
                } else { // 新增
                    layout_usecar.setVisibility(View.VISIBLE);
                    mList_usecar.add(bean);
                    roadshowallBean.setMessage_car(mList_usecar);
                    usecarAdapter.notifyDataSetChanged();
                }
            } else if (responseCode == 200) {
                RoadShowTruckBean mBean = (RoadShowTruckBean) data.getSerializableExtra("roadshowTruckBean");
                if (data.getSerializableExtra("position") != null) {// 修改
                    int position = (Integer) data.getSerializableExtra("position");
                    mList_roadshowTrucks.set(position, mBean);
                    roadshowallBean.setMessage_show(mList_roadshowTrucks);
                    mRoadShowTruckAdapter.notifyDataSetChanged();
                } else {// 新增
                    layout_showtrucks.setVisibility(View.VISIBLE);
                    mList_roadshowTrucks.add(mBean);
                    roadshowallBean.setMessage_show(mList_roadshowTrucks);
                    mRoadShowTruckAdapter.notifyDataSetChanged();
                }
                // vinIds is rebuilt from the whole truck list after any add or edit, so an edited
                // truck's old car id does not linger.
                if (HyUtil.isNoEmpty(vinIds)) {
                    vinIds.clear();
                }
                for (RoadShowTruckBean items : mList_roadshowTrucks) {
                    vinIds.add(items.getCar_id());
                }

            }

            //修改上次已存在的车辆信息
            mlv_usecar.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    UseCarBean bean = roadshowallBean.getMessage_car().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("usecarBean", bean);
                    bundle.putSerializable("position", position);
                    bundle.putSerializable("isItem", "isItem");
                    bundle.putInt("C_FLAG", 0);
                    changeViewForResult(UseTruckActivity.class, bundle, 100);
                }
            });

            // 展车
            mlv_showtrucks.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    RoadShowTruckBean mBean = roadshowallBean.getMessage_show().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("roadshowTruckBean", mBean);
                    bundle.putSerializable("position", position);
                    bundle.putSerializable("isItem", "isItem");
                    bundle.putIntegerArrayList("C_FLAG", vinIds);
                    changeViewForResult(ShowTruckActivity.class, bundle, 200);
                }
            });
        }
    }

    /**
     * With no bean, only the current user's name is shown. Otherwise the lists and text fields are
     * copied from roadshowallBean. The use-car section is hidden when it has no rows, an empty
     * mileage shows "0", and tapping a row reopens the matching child screen at that position.
     */
    private void showData() {
        if (roadshowallBean == null) {
            tv_name.setText(ConfigManager.getStringValue(getApplicationContext(), "name"));
        } else {
            if (roadshowallBean.getMessage_car().size() > 0) {
                mList_usecar.clear();
                mList_usecar.addAll(roadshowallBean.getMessage_car());
                usecarAdapter.notifyDataSetChanged();
            } else {
                layout_usecar.setVisibility(View.GONE);
            }
            mList_roadshowTrucks.clear();
            mList_roadshowTrucks.addAll(roadshowallBean.getMessage_show());
            for (RoadShowTruckBean item : mList_roadshowTrucks) {
                vinIds.add(item.getCar_id());
            }
            mRoadShowTruckAdapter.notifyDataSetChanged();
            et_participant.setText(roadshowallBean.getParticipant());
            tv_gotime.setText(roadshowallBean.getPlan_set_off_time());
            tv_backtime.setText(roadshowallBean.getPlan_return_time());
            et_waypoint.setText(roadshowallBean.getWay_to());
            et_farthest.setText(roadshowallBean.getFarthest_destination());
            et_fee.setText(roadshowallBean.getPlan_cost_fee());

            if (HyUtil.isNoEmpty(roadshowallBean.getPlan_mileage())) {
                et_distance.setText(roadshowallBean.getPlan_mileage());
            } else {
                et_distance.setText("0");
            }
            // 修改上次已存在的车辆信息
            mlv_usecar.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    UseCarBean bean = mList_usecar.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("usecarBean", bean);
                    bundle.putSerializable("position", position);
                    bundle.putSerializable("isItem", "isItem");
                    changeViewForResult(UseTruckActivity.class, bundle, 100);
                }
            });

            // 展车
            mlv_showtrucks.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    RoadShowTruckBean mBean = mList_roadshowTrucks.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("roadshowTruckBean", mBean);
                    bundle.putSerializable("position", position);
                    bundle.putSerializable("isItem", "isItem");
                    bundle.putIntegerArrayList("C_FLAG", vinIds);
                    changeViewForResult(ShowTruckActivity.class, bundle, 200);
                }
            });
        }

    }

    /**
     * 检验用户输入信息是否完整
     *
     * @param check_status
     * @return 输入是否完整
     */
    private boolean checkUserInputData(int check_status) {
        // Checks run in order, and the first failure shows a toast and returns false. Both times
        // must be present and departure must not be after return. The way point and farthest place
        // must be non-empty and not numeric, and mileage and fee must be present. Both times must
        // pass DateUtil.compareDate against now, and there must be at least one show truck. The
        // use-car list is optional. Only on success does the new bean replace roadshowallBean.
        showApplyListBean = new RoadShowApplyListBean();
        String participant = et_participant.getText().toString().trim();
        String gotime = tv_gotime.getText().toString().trim();

        String backtime = tv_backtime.getText().toString().trim();
        // The way point is upper-cased before the check and is stored in that form.
        String waypoint = et_waypoint.getText().toString().toUpperCase().trim();
        String farthest = et_farthest.getText().toString().trim();
        String distance = et_distance.getText().toString().trim();
        String fee = et_fee.getText().toString().trim();
        // 预计出发时间
        if (TextUtils.isEmpty(gotime)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入预计出发时间!");
            return false;
        }
        // 预计返回时间
        if (TextUtils.isEmpty(backtime)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入预计返回时间!");
            return false;
        }

        // Both strings are converted to numbers by DateUtil.StringTolongMinte and compared. Only a
        // strictly later departure is rejected, so equal times pass.
        long startTime = DateUtil.StringTolongMinte(gotime);
        long endTime = DateUtil.StringTolongMinte(backtime);
        if (startTime > endTime) {
            PromptManager.showToast(getApplicationContext(), "亲,开始时间应该小于结束时间");
            return false;
        }
        // 途径数据验证
        if (TextUtils.isEmpty(waypoint) || HyUtil.isNumber(waypoint)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入正确的途径地点!");
            return false;
        }
        // 最远地点
        if (TextUtils.isEmpty(farthest) || HyUtil.isNumber(farthest)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入最远目的地!");
            return false;
        }

        // 预计路程
        if (TextUtils.isEmpty(distance)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入预计路程!");
            return false;
        }
        // 预计费用
        if (TextUtils.isEmpty(fee)) {
            PromptManager.showToast(getApplicationContext(), "亲,请输入预计费用!");
            return false;
        }

        // 出发时间必须大于当前时间
        if (!DateUtil.compareDate(System.currentTimeMillis(), gotime)) {
            PromptManager.showToast(getApplicationContext(), "亲,出发时间必须要大于当前时间!");
            return false;
        }
        // 返回时间必须大于当前时间
        if (!DateUtil.compareDate(System.currentTimeMillis(), backtime)) {
            PromptManager.showToast(getApplicationContext(), "亲,返回时间必须要大于当前时间!");
            return false;
        }

        // Chooses the result code for setResult. Status 0 gives 3 when the current bean has an id
        // greater than 0, and 2 otherwise; status 1 gives 4. Example: saving existing application
        // 17 gives 3, and submitting it gives 4.
        if (showApplyListBean == null) {
            showApplyListBean = new RoadShowApplyListBean();
            operateViewStatus = 2;
        } else {
            if (check_status == 0) {
                if (roadshowallBean != null && roadshowallBean.getId() > 0) {
                    operateViewStatus = 3;
                } else {
                    operateViewStatus = 2;
                }
            } else if (check_status == 1) {
                operateViewStatus = 4;// 提交
            }
        }

        if (mList_roadshowTrucks.size() == 0) {
            PromptManager.showToast(getApplicationContext(), "亲,请添加新增展车信息!");
            return false;
        }
        showApplyListBean.setMessage_show(mList_roadshowTrucks);

        // The stored userId string is parsed with Integer.parseInt, which throws
        // NumberFormatException if it is not a decimal integer.
        showApplyListBean.setUser_id(Integer.parseInt(ConfigManager.getStringValue(getApplicationContext(), "userId")));
        // 拼装数据
        showApplyListBean.setParticipant(participant);// 参与人信息
        showApplyListBean.setPlan_set_off_time(gotime);// 出发时间
        showApplyListBean.setPlan_return_time(backtime);// 返回时间
        showApplyListBean.setFarthest_destination(farthest); // 最远地点
        showApplyListBean.setWay_to(waypoint); // 途径地点
        showApplyListBean.setPlan_mileage(distance);
        showApplyListBean.setPlan_cost_fee(fee);// 费用

        if (mList_usecar.size() > 0) { // 用车信息是选填
            showApplyListBean.setMessage_car(mList_usecar);
        }

        // An id of 0 is sent for a new application; otherwise the current bean's id is kept so the
        // server updates that record.
        if (roadshowallBean != null) {
            showApplyListBean.setId(roadshowallBean.getId());// 更改
        } else {
            showApplyListBean.setId(0);// 新增
        }
        // Joiners are copied from the drawer selection only when the participant adapter exists;
        // otherwise they are not set here.
        if (mPCAdapter != null) {
            showApplyListBean.getJoiners().clear();
            showApplyListBean.getJoiners().addAll(mPCAdapter.getmSelectList());
        }
        roadshowallBean = showApplyListBean;
        return true;
    }

    /**
     * Dispatches on the REQUEST_CODE recorded before the last request. Detail replies fill the
     * form. Save replies return roadshowallBean under "TCLASSKEY", with operateViewStatus as the
     * result code, and close the screen. Participant replies fill the drawer. Code 1 reloads the
     * form from the data, or finishes when the status is not 200 or the data is empty.
     */
    @Override
    public void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case GET_DETAIL:
                PromptManager.closeProgressDialog();
                // The reply's data string is parsed into a new bean that replaces roadshowallBean
                // before showData fills the views.
                roadshowallBean = JSON.parseObject(baseBean.getData(), RoadShowApplyListBean.class);
                showData();
                break;
            case SAVE:// 保存成功
                Intent intent_data = new Intent();
                intent_data.putExtra("TCLASSKEY", roadshowallBean);
                setResult(operateViewStatus, intent_data);
                finish();
                break;

            case GET_PART://获取参与人
                if (baseBean.getResponse_status() == 200) {
                    if (!TextUtils.isEmpty(baseBean.getData())) {

                        try {
                            // The cached list is cleared and refilled on each reply. The adapter
                            // is built only once, with its selection seeded from the saved joiners
                            // so earlier choices start selected; later replies only refresh it.
                            // Any parse failure is printed and the drawer stays closed.
                            if (mPartBeanList == null) {
                                mPartBeanList = new ArrayList<PartBean>();
                            }
                            mPartBeanList.clear();
                            mPartBeanList.addAll(JSON.parseArray(baseBean.getData(), PartBean.class));

                            if (mPCAdapter == null) {
                                mPCAdapter = new ParticipantChooseAdapter(this, mPartBeanList);
                                if (roadshowallBean != null)
                                    mPCAdapter.getmSelectList().addAll(roadshowallBean.getJoiners());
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

            case 1:
                if (baseBean.getResponse_status() == 200) {
                    if (!TextUtils.isEmpty(baseBean.getData())) {
                        roadshowallBean = JSON.parseObject(baseBean.getData(), RoadShowApplyListBean.class);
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

    public void setControlBarListener(SwipeControlBarListener controlBarListener) {
        this.controlBarListener = controlBarListener;
    }

    /**
     * On a request error the no-data layout is shown for the main form, the same as when the
     * network is missing at start.
     */
    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        showNoDataLly(roadShow_llyMain);
    }

    // 获取参与人信息
    private void getParticipants() {
        // Fetches participants only when none are cached, setting GET_PART so that onResponse
        // fills the drawer; with a cache it just toggles the drawer. The body carries userId read
        // as an int, whereas getDetail reads it as a string.
        if (mPartBeanList == null || mPartBeanList.size() == 0) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("userId", ConfigManager.getIntValue(getApplicationContext(), "userId"));
            PromptManager.showProgressDialog(this, "正在获取参与人信息，请稍后...");
            REQUEST_CODE = GET_PART;
            HttpUtils.getInstance(this).getParticipants(JSON.toJSONString(map), this, this);
        } else {
            openRightLayout();
        }
    }

    /**
     * Toggles the participant drawer. Opening unlocks it so it can also be swiped; closing locks
     * it closed again.
     */
    public void openRightLayout() {
        if (dl_drawerlayout.isDrawerOpen(ll_right)) {
            dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            dl_drawerlayout.closeDrawer(ll_right);
        } else {
            dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            dl_drawerlayout.openDrawer(ll_right);
        }
    }
}
