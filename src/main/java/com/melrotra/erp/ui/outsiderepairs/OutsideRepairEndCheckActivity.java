/*
 * Shows the screen for approving a finished outside repair. initView sets a literal title, binds
 * the text views and the photo grid, and registers this activity as the grid's click handler. Any
 * tap on the grid opens SurveyPhotoDetailActivity with no bundle. getDateMap builds the labelled
 * photo slots for a given flag.
 */
package com.melrotra.erp.ui.outsiderepairs;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melrotra.erp.adapter.GvTextImageAdapter;
import com.melrotra.erp.bean.meeting.MeetingPicItem;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.prospect.SurveyPhotoDetailActivity;
import com.melrotra.erp.view.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 维修
 */
public class OutsideRepairEndCheckActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private TextView tv_outside_endrepairid, tv_outside_endstartdate,
			tv_outside_enddate, tv_outside_enddistance,
			tv_outside_endserviceplace, tv_outside_endrepairname,tv_outside_endrepairphone;
	private MyGridView gv_outside_repair_photo;
	private Map<String, String> mapSurvey;
	private GvTextImageAdapter mSurveyAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_outside_endcheck);
		initView();
	}

	@Override
	public void initView() {
		// The title is given as literal text, not as a string resource like the other screens.
		setTitle("外修完结待审批");
		loadingBottonView();
		tv_outside_endrepairid = (TextView) findViewById(R.id.tv_outside_endrepairid);
		tv_outside_endstartdate = (TextView) findViewById(R.id.tv_outside_endstartdate);
		tv_outside_enddate = (TextView) findViewById(R.id.tv_outside_enddate);
		tv_outside_enddistance = (TextView) findViewById(R.id.tv_outside_enddistance);
		tv_outside_endserviceplace = (TextView) findViewById(R.id.tv_outside_endserviceplace);
		tv_outside_endrepairname = (TextView) findViewById(R.id.tv_outside_endrepairname);
		gv_outside_repair_photo = (MyGridView) findViewById(R.id.gv_outside_repair_photo);
		tv_outside_endrepairphone = (TextView) findViewById(R.id.tv_outside_endrepairphone);
		// The grid is bound to whatever mSurveyAdapter holds at this moment.
		gv_outside_repair_photo.setAdapter(mSurveyAdapter);
		gv_outside_repair_photo.setOnItemClickListener(this);

	}


	/**
	 * Flag 1 gives four MeetingPicItem slots, each with an empty second value; any other flag
	 * gives an empty list.
	 */
	private List<MeetingPicItem> getDateMap(int flag) {
		List<MeetingPicItem> mapSurVey = new ArrayList<MeetingPicItem>();
		switch (flag) {
		case 1:// 维修项目
			mapSurVey.add(new MeetingPicItem("故障部位照片", ""));
			mapSurVey.add(new MeetingPicItem("维修现场照片", ""));
			mapSurVey.add(new MeetingPicItem("客户与车合影（车牌必备）", ""));
			mapSurVey.add(new MeetingPicItem("新旧件对比", ""));
			
			break;

		default:
			break;
		}
		return mapSurVey;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped position is not used, so every cell opens the same detail screen with no
		// extras.
		changeView(SurveyPhotoDetailActivity.class, null);
	}
}
