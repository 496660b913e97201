/*
 * Shows one roadshow application for approval and sends the approver's decision. onCreate takes an
 * id and an optional title from the launching intent, and initView binds the screen and calls
 * getData. The detail reply replaces the id-only bean, and showData then fills the text fields,
 * the car and show-truck lists and the participant drawer. Agree, or a reason typed into
 * BigRejectDialog, goes through approve. Requests and replies are matched through the inherited
 * REQUEST_CODE field: 1 for the detail load and CHECK for the decision, so onResponse and
 * onErrorResponse act on whichever request was set last.
 */
package com.melrotra.erp.ui.roadshow;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.ParticipantShowAdapter;
import com.melrotra.erp.adapter.roadshow.RoadShowTruckAdapter;
import com.melrotra.erp.adapter.roadshow.UseTruckAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.JpushBean;
import com.melrotra.erp.bean.roadshow.RoadShowApplyListBean;
import com.melrotra.erp.bean.roadshow.RoadShowTruckBean;
import com.melrotra.erp.bean.roadshow.UseCarBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RoadshowApproveActivity extends BaseActivity
{
	/**
	 * 用車詳情
	 */
	private List<UseCarBean> mList_usecar = new ArrayList<UseCarBean>();
	/**
	 * 秀車詳情
	 */
	private List<RoadShowTruckBean> mList_roadshowTrucks = new ArrayList<RoadShowTruckBean>();

	private TextView tv_name;
	private TextView tv_participant;// 一同參加人
	private TextView tv_gotime;
	private TextView tv_backtime;
	private TextView tv_waypoint;
	private TextView tv_farthest;
	private TextView tv_distance;
	private TextView tv_fee;
	private LinearLayout layout_usecar;
	private LinearLayout layout_showtruck;
	private LinearLayout layout_agree;
	private LinearLayout layout_disagree;
	private MyListView mlv_usecar;
	private MyListView mlv_showtrucks;
	private UseTruckAdapter usecarAdapter; // 用車adapter
	private UseTruckAdapter mUseTruckAdapter;
	private RoadShowTruckAdapter mRoadShowTruckAdapter; // 秀車adapter
	private ScrollView sv_base;
	private LinearLayout roadShow_llyMain;// 屏幕主体布局

	// 右边栏
	private LinearLayout ll_right;
	private DrawerLayout dl_drawerlayout;
	private ListView lv_participant;
	private View tv_join_back2;
	private ParticipantShowAdapter mPSAdapter;// 一同参加人adapter

	/**
	 * Starts as a bean holding only the id from the intent and is replaced by the parsed detail
	 * reply. approve reads its id, so it expects this bean to be set.
	 */
	private RoadShowApplyListBean applyListBean;
	private String title;
	private int sellType;
	public final static int DETAIL = 1;
	public final static int APPROVE = 2;
	/**
	 * Request code for the approval submission, while 1 marks the detail load; both onResponse and
	 * onErrorResponse switch on it.
	 */
	public final static int CHECK = 100;
	private JpushBean mJpushBean;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_roadshow_approve);
		// The extras are read from a Bundle stored under the key "bundle". Without it,
		// applyListBean stays null and no detail is requested.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null)
		{
			int id = bundle.getInt("id");
			applyListBean = new RoadShowApplyListBean();
			applyListBean.setId(id);
			title = (String) bundle.getSerializable("title");
		}
		initView();
	}

	@Override
	public void initView()
	{
		loadingBottonView();
		// A title in the bundle replaces the default approval title and changes the flags passed
		// to hideBottomBtn.
		if (null != title)
		{
			setTitle(title);
			hideBottomBtn(false, true, true);
		}
		else
		{
			setTitle(getString(R.string.roadShow_approval));
			hideBottomBtn(false, false, false);
		}
		setBottonContext(getString(R.string.agree),
				getString(R.string.disagree));
		tv_name = (TextView) findViewById(R.id.tv_name);
		roadShow_llyMain = getView(R.id.roadShow_llyMain);
		tv_participant = (TextView) findViewById(R.id.tv_participant);
		tv_gotime = (TextView) findViewById(R.id.tv_gotime);
		tv_backtime = (TextView) findViewById(R.id.tv_backtime);
		tv_waypoint = (TextView) findViewById(R.id.tv_waypoint);
		tv_farthest = (TextView) findViewById(R.id.tv_farthest);
		tv_distance = (TextView) findViewById(R.id.tv_distance);
		tv_fee = (TextView) findViewById(R.id.tv_fee);
		layout_usecar = (LinearLayout) findViewById(R.id.layout_usecar);
		layout_showtruck = (LinearLayout) findViewById(R.id.layout_showtrucks);
		layout_agree = (LinearLayout) findViewById(R.id.layout_agree);
		layout_disagree = (LinearLayout) findViewById(R.id.layout_disagree);
		mlv_usecar = (MyListView) findViewById(R.id.mlv_usecar);
		mlv_showtrucks = (MyListView) findViewById(R.id.mlv_showtrucks);
		sv_base = getView(R.id.sv_base);

		// The adapters are built over the field lists, so showData refills those lists and only
		// has to notify the adapters.
		usecarAdapter = new UseTruckAdapter(this, mList_usecar);
		mlv_usecar.setAdapter(usecarAdapter);
		mRoadShowTruckAdapter = new RoadShowTruckAdapter(this,
				mList_roadshowTrucks);
		mlv_showtrucks.setAdapter(mRoadShowTruckAdapter);
		// addEvents
		layout_agree.setOnClickListener(this);
		layout_disagree.setOnClickListener(this);
		if (null != applyListBean)
		{
			getData(applyListBean.getId());
		}
		// 无网络，显示点击重试
		if (!HyUtil.isNetConect(this))
		{
			showNoDataLly(roadShow_llyMain);
		}
		// 右边栏
		ll_right = (LinearLayout) findViewById(R.id.right);
		dl_drawerlayout = (DrawerLayout) findViewById(R.id.drawerlayout);
		// The drawer starts locked closed so it cannot be swiped open; openRightLayout unlocks it
		// only while it is shown.
		dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		lv_participant = (ListView) ll_right
				.findViewById(R.id.lv_participant);
		// The participant adapter starts with the joiners of the id-only bean, or none without a
		// bundle; showData refreshes
		// it once the details arrive.
		mPSAdapter = new ParticipantShowAdapter(this,
				null != applyListBean ? applyListBean.getJoiners() : new ArrayList<>());
		lv_participant.setAdapter(mPSAdapter);
		tv_participant.setOnClickListener(this);
		tv_join_back2 = ll_right.findViewById(R.id.join_back2);
		tv_join_back2.setOnClickListener(this);
	}

	/**
	 * 请求数据
	 * 
	 * @param id
	 */
	private void getData(int id)
	{
		// Set before the request so the reply is parsed as detail data in onResponse and a failure
		// gets the retry view in onErrorResponse.
		REQUEST_CODE = 1;
		Map<String, Object> map_param = new HashMap<String, Object>();
		map_param.put("id", id);
		// The loading state over sv_base is undone by restoreView on success or replaced by the
		// empty view on error.
		showLoading(sv_base, getString(R.string.dataLoading));
		map_param.put("user_id",
				ConfigManager.getStringValue(getApplicationContext(), "userId"));
		JSONObject object = new JSONObject(map_param);
		HttpUtils.getInstance(this).getRoadShowDetail(object.toString(), this,
				this);
	}

	private void showData()
	{
		if (null != applyListBean)
		{
			// Clearing before addAll keeps repeated showData calls from duplicating rows.
			mList_usecar.clear();
			mList_usecar.addAll(applyListBean.getMessage_car());
			usecarAdapter.notifyDataSetChanged();

			mList_roadshowTrucks.clear();
			mList_roadshowTrucks.addAll(applyListBean.getMessage_show());
			mRoadShowTruckAdapter.notifyDataSetChanged();

			tv_name.setText(applyListBean.getOperate_person_name_1());
			// 一同参加人
			tv_participant.setText(applyListBean.getParticipant());
			tv_gotime.setText(applyListBean.getPlan_set_off_time());
			tv_backtime.setText(applyListBean.getPlan_return_time());
			tv_waypoint.setText(applyListBean.getWay_to());
			tv_farthest.setText(applyListBean.getFarthest_destination());
			// Concatenating with "" turns the value into a String before it reaches setText, so it
			// is shown as text.
			tv_distance.setText(applyListBean.getPlan_mileage() + "");
			tv_fee.setText(applyListBean.getPlan_cost_fee() + "");
			// 参与人
			mPSAdapter.refresh(applyListBean.getJoiners());
			// 点击事件
			mlv_usecar.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					UseCarBean bean = mList_usecar.get(position);
					Bundle bundle = new Bundle();
					bundle.putSerializable("usecarBean", bean);
					bundle.putSerializable("notEdit", 300);
					// Opens the tapped car entry in UseTruckActivity with a notEdit value; the
					// show-truck list below does the same for ShowTruckActivity with its own
					// value.
					changeView(UseTruckActivity.class, bundle);
				}
			});
			mlv_showtrucks.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					RoadShowTruckBean mBean = mList_roadshowTrucks
							.get(position);
					Bundle bundle = new Bundle();
					bundle.putSerializable("roadshowTruckBean", mBean);
					bundle.putSerializable("notEdit", 400);
					changeView(ShowTruckActivity.class, bundle);
				}
			});
		}
	}

	@Override
	protected void onResponse(BaseBean baseBean)
	{
		super.onResponse(baseBean);
		switch (REQUEST_CODE)
		{
		case 1:
			// From here on the id and all shown fields come from the server's data rather than the
			// intent.
			applyListBean = JSON.parseObject(baseBean.getData(),
					RoadShowApplyListBean.class);
			restoreView(sv_base);
			showData();
			break;
		case CHECK:
			PromptManager.showToast(getApplicationContext(),
					baseBean.getResult_info());
			// After toasting the server's result_info, the screen leaves through
			// BaseListActivity.returnToActivity.
			BaseListActivity.returnToActivity(this, 4,
					null, true);
			break;
		default:
			break;
		}
		// Runs after every response, including CHECK, and redraws from the current bean; after a
		// detail load it has already run once in case 1.
		showData();
	}

	@Override
	public void onClick(View view)
	{
		super.onClick(view);
		switch (view.getId())
		{
		case R.id.tv_participant:// 一同参加人
			openRightLayout();
			break;
		case R.id.layout_agree:
			// Agree sends status 1 with an empty reason.
			approve(1, "");
			break;
		case R.id.layout_disagree:
			BigRejectDialog bigRejectDialog = new BigRejectDialog(this);
			bigRejectDialog.show();
			// approve(0, reason) runs only when the dialog hands back a reason through this
			// callback.
			bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {
				@Override
				public void getString(String str) {
					approve(0, str);
				}
			});
			break;
		case R.id.join_back2:
			dl_drawerlayout.closeDrawer(ll_right);
			break;
		default:
			break;
		}
	}

	/**
	 * 通过id，状态 请求行销申请详情页面
	 */
	private void getRoadShowInfoById() {
		HttpUtils httpUtils = HttpUtils.getInstance(RoadshowApproveActivity.this);
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", 	ConfigManager.getIntValue(getApplicationContext(), "userId")
				+ "");
		map.put("id", mJpushBean.getId() + "");
		map.put("status", mJpushBean.getOrderStatus() + "");
		JSONObject jsonObject = new JSONObject(map);
		PromptManager.showProgressDialog(RoadshowApproveActivity.this, "正在努力获取行销信息，请稍后...");
		REQUEST_CODE = 1;
		httpUtils.getSaleInfoById(jsonObject.toString(), this, RoadshowApproveActivity.this);
	}
	
	/**
	 * 提交审批结果
	 */
	private void approve(int i, String str) {
		// Set first so the reply goes to the CHECK branch of onResponse and a failure to the
		// default branch of onErrorResponse.
		REQUEST_CODE = CHECK;
		HttpUtils httpUtils = HttpUtils.getInstance(this);
		Map<String, Object> map_param = new HashMap<String, Object>();
		map_param.put("id", applyListBean.getId() + "");
		map_param.put("user_id",
				ConfigManager.getStringValue(getApplicationContext(), "userId"));
		map_param.put("status", i);// status 同意传1，驳回传0
		map_param.put("order_status", "XZSP");
		// approve is called only with 1 (agree) or 0 (reject from the dialog), and only a
		// rejection adds reject_reason.
		if (i == 0) {
			PromptManager.showProgressDialog(this, "正在驳回...");
			map_param.put("reject_reason", str);
		} else if (i == 1) {

			PromptManager.showProgressDialog(this, "正在审批...");
		}
		JSONObject object = new JSONObject(map_param);
		httpUtils.getRoadShowApprove(object.toString(), this, this);
	}

	@Override
	protected void onErrorResponse()
	{
		super.onErrorResponse();
		switch (REQUEST_CODE)
		{
		case 1:
			// The retry button repeats getData for the same id.
			showEmptyView(sv_base, getString(R.string.data_err),
					getString(R.string.onceAgin), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (null != applyListBean)
							{
								getData(applyListBean.getId());
							}
						}
					});
			break;
		default:
			// A failed approval, or any request code other than 1, swaps the main layout for the
			// no-data view.
			showNoDataLly(roadShow_llyMain);
			break;
		}
	}

	/**
	 * 开启右边
	 */
	public void openRightLayout()
	{
		// Toggles the drawer: opening unlocks it, and closing locks it closed again so it cannot
		// be swiped back.
		if (dl_drawerlayout.isDrawerOpen(ll_right))
		{
			dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
			dl_drawerlayout.closeDrawer(ll_right);
		}
		else
		{
			dl_drawerlayout
					.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
			dl_drawerlayout.openDrawer(ll_right);
		}

	}
}
