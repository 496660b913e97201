/*
 * Shows a grid of roadshow waypoint photos under a fixed title, with one bottom-button
 * configuration.
 */
package com.melrotra.erp.ui.roadshow;

import android.os.Bundle;
import android.widget.GridView;

import com.melrotra.erp.adapter.roadshow.RoadShowSeePicAdapter;
import com.melrotra.erp.bean.roadshow.RoadShowWayPointPicBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * 
 * 查看所有照片界面
 * 
 */
public class RoadShowSeePicActivity extends BaseActivity {

	private RoadShowSeePicAdapter mRoadShowSeePicAdapter;
	private GridView gv_see_pic;
	/**
	 * Handed to the grid adapter in initView; nothing in this class assigns it.
	 */
	private List<RoadShowWayPointPicBean> roadShowWayPointPicList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_roadshow_seepic);
		initView();
	}

	@Override
	public void initView() {
		setTitle("查看照片");
		loadingBottonView();
		hideBottomBtn(false, true, false);
		gv_see_pic = (GridView) findViewById(R.id.gv_see_pic);
		mRoadShowSeePicAdapter = new RoadShowSeePicAdapter(this,
				roadShowWayPointPicList);
		gv_see_pic.setAdapter(mRoadShowSeePicAdapter);
	}

}
