/*
 * Loads one repair record and shows its project list, trouble photos, problem description and an
 * optional voice recording. initView reads the record id from the "bundle" intent extra, finishing
 * when "C_FLAG" is absent, then getDetail requests the record. onResponse parses a RepairDetail
 * and updateUI creates the two adapters on the first call and refreshes them afterward. A photo
 * tap opens ImageActivity with the whole photo list and the tapped index, and the voice label
 * builds a MediaPlayer on a worker thread. Both player and destroyed are guarded by the activity's
 * monitor, shared by the loader thread and onDestroy.
 */
package com.melrotra.erp.ui.outsiderepairs;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.GvListImageAdapter;
import com.melrotra.erp.adapter.OutsideRepairDataAdapter;
import com.melrotra.erp.adapter.outrepair.RepairPicAdapter;
import com.melrotra.erp.adapter.outrepair.RepairProjectAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.bean.OutsideRepairDataBean;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.bean.outrepair.RepairDetail;
import com.melrotra.erp.bean.outrepair.RepairProject;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.ImageActivity;
import com.melrotra.erp.ui.PhotoBaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyGridView;
import com.melrotra.erp.view.MyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 维修资料
 */
public class OutsideRepairDataActivity extends PhotoBaseActivity implements
		AdapterView.OnItemClickListener {

	private MyListView lv_outside_project;
	private TextView tvPlayVoice;
	private EditText edtDiscription;
	private MyGridView gv_outside_photo;
	private List<OutsideRepairDataBean> mList;
	private OutsideRepairDataAdapter outsidedataAdapter;
	private List<ImageBean> mlist_image;
	private GvListImageAdapter mAdapter;
	private Uri uri;
	private ScrollView svRepairInfo;

	/**
	 * Record id taken from "C_FLAG"; getDetail resends it on every retry.
	 */
	private int id;

	// 实体
	private RepairDetail repairDetail;
	private RepairProjectAdapter adapter;

	private RepairPicAdapter troubleAdapter;
	/**
	 * The same list object is returned by getTroublePic and passed in full to ImageActivity, so
	 * grid positions match the indexes it receives.
	 */
	private List<PictureInfo> troubleDatas;

	private MediaPlayer player;
	/**
	 * Set in onDestroy under the lock so a loader thread that finishes late releases its player
	 * instead of storing it.
	 */
	private boolean destroyed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_outside_data);
		initView();
	}

	@Override
	public void initView() {
		setTitle(getString(R.string.out_repair_execution));
		loadingBottonView();
		hideBottomBtn(false, true, true);

		Bundle mBundle = getIntent().getBundleExtra("bundle");
		// Without the id the activity closes before any view is bound or request made.
		if (!mBundle.containsKey("C_FLAG")) {
			finish();
		} else {
			edtDiscription = (EditText) getView(R.id.repair_edtDiscription);
			id = mBundle.getInt("C_FLAG");
			svRepairInfo = (ScrollView) getView(R.id.outstide_svRepairInfo);
			lv_outside_project = (MyListView) findViewById(R.id.lv_outside_project);
			gv_outside_photo = (MyGridView) findViewById(R.id.gv_outside_photo);
			tvPlayVoice = (TextView) getViewAndClick(R.id.repiar_tvPlayVoice);
			mlist_image = new ArrayList<>();

			getDetail();
		}
	}

	private void getDetail() {
		// Loading state on svRepairInfo is cleared by restoreView in onResponse.
		showLoading(svRepairInfo, getString(R.string.dataLoading));
		Map<String, Object> map = new HashMap<>();
		map.put("user_id", ConfigManager.getStringValue(this, "userId"));
		map.put("id", id);
		HttpUtils.getInstance(this).getRepairDetail(JSON.toJSONString(map),
				this, this);
	}

	@Override
	public void updateUI() {
		if (repairDetail == null)
			return;
		List<RepairProject> datas = repairDetail.getProject();
		// The first response creates and attaches the adapter; later ones only refresh it, keeping
		// the same list view binding.
		if (adapter == null) {
			adapter = new RepairProjectAdapter(this, datas);
			lv_outside_project.setAdapter(adapter);
		} else {
			adapter.refresh(datas);
		}
		// getTroublePic adds the record's URLs to the shared troubleDatas list and returns that
		// list.
		List<PictureInfo> troubleDatas = getTroublePic();
		if (troubleAdapter == null) {
			troubleAdapter = new RepairPicAdapter(this, troubleDatas);
			gv_outside_photo.setAdapter(troubleAdapter);
			gv_outside_photo.setOnItemClickListener(this);
		} else {
			troubleAdapter.refresh(troubleDatas);
		}
		edtDiscription.setText(repairDetail.getProblem_description());
	}

	@Override
	protected void setImage(Bitmap bitmap) {
		// imagePath comes from PhotoBaseActivity; the new image is appended and flagged for
		// upload.
		ImageBean imageBean = new ImageBean();
		imageBean.setImgUrl(imagePath);
		imageBean.setUpLoad(true);
		mlist_image.add(imageBean);
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * 故障图片
	 */
	private List<PictureInfo> getTroublePic() {
		// Created lazily so onItemClick and the adapter always see one non-null list.
		if (troubleDatas == null) {
			troubleDatas = new ArrayList<PictureInfo>();
		}
		if (repairDetail != null
				&& HyUtil.isNoEmpty(repairDetail.getTrouble_picurl())) {
			List<String> picStrs = repairDetail.getTrouble_picurl();
			PictureInfo info;
			// One PictureInfo per URL, in server order; e.g. two URLs add two entries at the end
			// of the list.
			for (int i = 0; i < picStrs.size(); i++) {
				info = new PictureInfo();
				info.setUrl(picStrs.get(i));
				troubleDatas.add(info);
			}
		}
		return troubleDatas;
	}

	/**
	 * 播放录音
	 */
	private void playVoice() {
		final String path = repairDetail.getTrouble_record();
		if (HyUtil.isEmpty(path)) {
			PromptManager.showToast(context, "没有录音信息");
		} else {
			// MediaPlayer.create prepares the source synchronously, so the first play runs off the
			// UI thread; later taps reuse the stored player directly.
			if (player == null) {
				new Thread() {
					@Override
					public void run() {
						super.run();
						Uri uri = Uri.parse(path);
						MediaPlayer created = MediaPlayer.create(
								OutsideRepairDataActivity.this, uri);
						// A source that cannot be prepared gives null; the method then returns
						// with no message and the label unchanged.
						if (created == null) {
							return;
						}
						synchronized (OutsideRepairDataActivity.this) {
						// Another loader may already have stored a player, or the activity may be
						// gone; either way this instance is released and dropped.
						if (player != null || destroyed) {
							created.release();
							return;
						}
						player = created;
						player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								tvPlayVoice.setText("播放故障录音");
							}
						});
						player.setVolume(1, 1);
						// A freshly created player is not playing, so the else branch is the
						// normal path.
						if (player.isPlaying()) {
							player.stop();
						} else {
							// changeText posts to the UI thread because this code runs on the
							// worker thread.
							changeText();
							player.start();
						}
						}

					}
				}.start();
			} else {
				changeText();
				player.start();
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// The click on this label is wired by getViewAndClick in initView.
		case R.id.repiar_tvPlayVoice:
			playVoice();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		restoreView(svRepairInfo);
		// Only non-empty data replaces repairDetail; otherwise the previous detail and views stay.
		if (HyUtil.isNoEmpty(baseBean.getData())) {
			repairDetail = JSON.parseObject(baseBean.getData(),
					RepairDetail.class);
			updateUI();
		} else {
			PromptManager.showToast(context, "没有相关数据");
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		// The photo list goes under "C_FLAG" and the tapped index under "C_FLAG2".
		bundle.putSerializable("C_FLAG", (Serializable) troubleDatas);
		bundle.putInt("C_FLAG2", position);
		startAct(bundle, ImageActivity.class);
	}

	private void changeText() {
		// Posted to the UI thread because the first play calls this from the loader thread.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				tvPlayVoice.setText("正在播放");
			}
		});
	}

	@Override
	protected void onErrorResponse() {
		super.onErrorResponse();
		showEmptyView(svRepairInfo, getString(R.string.data_err),
				getString(R.string.onceAgin), new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						getDetail();
					}
				});
	}

	@Override
	protected void onDestroy() {
		// Same lock as the loader so that releasing the player and setting the flag happen
		// together with respect to it.
		synchronized (this) {
			destroyed = true;
			if (player != null) {
				player.release();
				player = null;
			}
		}
		super.onDestroy();
	}

}
