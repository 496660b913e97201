/*
 * Lists every waypoint photo record of one roadshow, both server records and locally kept ones,
 * and opens TakePhotoActivity for a tapped record. With a network connection, getDatas asks the
 * server for the roadshow's detail and onResponse parses it into bean. Offline, bean is parsed
 * from a JSON string in the intent bundle. showData rebuilds loadDownlist from bean's server and
 * local lists. onActivityResult for request 999 either reloads from the server or replaces one
 * local record, saves bean through GpsUtils and redraws the list.
 */
package com.melrotra.erp.ui.roadshow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.WaypointPhotoAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.meeting.PicBigType;
import com.melrotra.erp.bean.prospect.PictureMenu;
import com.melrotra.erp.bean.roadshow.RoadShowApplyListBean;
import com.melrotra.erp.bean.roadshow.RoadShowLoadDownBean;
import com.melrotra.erp.bean.roadshow.RoadShowPic;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.meeting.TakePhotoActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 路演申请-所有图片
 */

public class WaypointListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private List<RoadShowPic> loadDownlist = new ArrayList<RoadShowPic>();
	private RoadShowLoadDownBean roadShowLoadDownBean;
	private ListView lv_all_photo;
	private WaypointPhotoAdapter waypointPhotoAdapter;
	/**
	 * Read from the key "checke_state" and passed on unchanged as C_FLAG when a record is opened.
	 */
	private String check_status;
	private LinearLayout layout_tip;
	private int overCheck;
	private int roadshowId;
	private int orderId;
	private RoadShowApplyListBean bean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.waypointphoto_item);
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			overCheck = bundle.getInt("overCheck");
			check_status = bundle.getString("checke_state");
			orderId = bundle.getInt("id");
			roadshowId = bundle.getInt("roadshowId");
		}
		initView();
	}

	@Override
	public void initView() {
		setTitle(getString(R.string.showPic));
		loadingBottonView();
		hideBottomBtn(false, true, true);

		lv_all_photo = (ListView) findViewById(R.id.lv_all_photo);
		lv_all_photo.setOnItemClickListener(this);
		layout_tip = (LinearLayout) getView(R.id.layout_tip);
		// The offline branch reads the bundle again without a null check, so it needs the "bundle"
		// extra to be present.
		if (HyUtil.isNetConect(this)) {
			getDatas();
		} else {
			Bundle bundleExtra = getIntent().getBundleExtra("bundle");
			String str = bundleExtra.getString("roadShowApplyListBean");
			if (HyUtil.isNoEmpty(str)) {
				bean = JSON.parseObject(str, RoadShowApplyListBean.class);
				showData();
			}
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped RoadShowPic is sent to TakePhotoActivity in several forms: a PictureMenu
		// title, check_status, a PicBigType built from its fields, its own JSON, and the whole
		// bean as JSON.
		RoadShowPic mChannelTake = (RoadShowPic) parent.getItemAtPosition(position);
		// 点击进入录入数据

		Bundle bundle = new Bundle();
		PictureMenu pm = new PictureMenu();
		pm.setTitle(getString(R.string.roadShow_channel_pic_nosgin));
		bundle.putSerializable("C_FLAG2", pm);
		bundle.putString("C_FLAG", check_status);

		PicBigType pi = new PicBigType();
		pi.setFormType(51);
		pi.setPic_save_list(mChannelTake.getPic_save_list());

		// A pic_list_id above 1 is used as is; otherwise the record's own id is used, so a
		// pic_list_id of 0 or 1 falls back to getId().
		if (mChannelTake.getPic_list_id() > 1) {
			pi.setPic_list_id(mChannelTake.getPic_list_id());
		} else {
			pi.setPic_list_id(mChannelTake.getId());
		}
		pi.setId(mChannelTake.getOrder_id());
		pi.setPic_time(mChannelTake.getPic_time());
		pi.setPic_address(mChannelTake.getPic_address());
		pi.setDescription(mChannelTake.getDescription());
		bundle.putSerializable("C_FLAG3", pi);
		bundle.putString(RoadShowPic.KEY, JSON.toJSONString(mChannelTake));
		bundle.putString("roadShowApplyListBean", JSON.toJSONString(bean));
		// Request code 999 matches the case handled in onActivityResult.
		startAct(TakePhotoActivity.class, bundle, 999);
	}

	private void getDatas() {
		Map<String, String> map = new HashMap<String, String>();
		// The request body is a JSON object of roadshowId and the stored userId, both as strings;
		// the reply arrives in onResponse or onErrorResponse.
		map.put("id", roadshowId + "");
		PromptManager.showProgressDialog(this, "数据加载中....");
		map.put("user_id", ConfigManager.getStringValue(this, "userId"));
		HttpUtils.getInstance(this).getRoadShowPicDetail(JSON.toJSONString(map), this, this);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		// Empty data only shows a toast, and the current list is left as it was.
		if (HyUtil.isEmpty(baseBean.getData())) {
			PromptManager.showToast(context, "暂无图片信息");
		} else {
			RoadShowApplyListBean newBean = JSON.parseObject(baseBean.getData(), RoadShowApplyListBean.class);
			// When a bean already exists and there is no network, the old local records are copied
			// onto the fresh server bean, which is then saved. Otherwise bean is replaced
			// outright, along with its local list.
			if (bean != null && !HyUtil.isNetConect(this)) {
				newBean.setLocalPicList(bean.getLocalPicList());
				bean = newBean;
				bean.setCurJson(JSON.toJSONString(bean));
				GpsUtils.getInstance(this).saveOnlyOne(bean, null);
			} else {
				bean = newBean;
			}
			showData();
		}
	}

	/**
	 * The list is cleared and then refilled with server records first and local records after, so
	 * both getPic_list and getLocalPicList must be non-null. When bean is null the adapter is
	 * still rebuilt over the current list.
	 */
	private void showData() {
		if (bean != null) {
			loadDownlist.clear();
			loadDownlist.addAll(bean.getPic_list());
			loadDownlist.addAll(bean.getLocalPicList());
		}
		waypointPhotoAdapter = new WaypointPhotoAdapter(this, loadDownlist);
		lv_all_photo.setAdapter(waypointPhotoAdapter);
	}

	@Override
	protected void onErrorResponse() {
		super.onErrorResponse();
		showNoDataLly(layout_tip);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled; a cancelled TakePhotoActivity leaves the list unchanged.
		if (resultCode == RESULT_OK)
			switch (requestCode) {
			case 999:
				// No data means the list is fetched from the server again.
				if (data == null) {
					getDatas();
				} else {
					String str = data.getStringExtra(RoadShowPic.KEY);
					if (HyUtil.isEmpty(str)) {
						break;
					}
					RoadShowPic rd = JSON.parseObject(str, RoadShowPic.class);
					// Removes the first local record with the same locale ID. Breaking right after
					// remove stops the for-each loop before its iterator can throw on the changed
					// list.
					for (RoadShowPic roadShowPic : bean.getLocalPicList()) {
						if (rd.getLocaleID() == roadShowPic.getLocaleID()) {
							bean.getLocalPicList().remove(roadShowPic);
							break;
						}
					}
					// The returned record is appended, so an edited record moves to the end of the
					// local list before bean is saved and redrawn.
					bean.getLocalPicList().add(rd);
					bean.setCurJson(JSON.toJSONString(bean));
					GpsUtils.getInstance(this).saveOnlyOne(bean, null);
					showData();
				}
				break;
			}
	}
}
