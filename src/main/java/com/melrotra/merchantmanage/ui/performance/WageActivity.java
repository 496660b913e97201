/*
 * Shows the user's wage screen. initView binds the profile, month and wage views and attaches an
 * empty WageAdapter to the list. Tapping the selected-date layout opens a TimeDialog seeded with
 * today's date.
 */
package com.melrotra.merchantmanage.ui.performance;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.TimeDialog;
import com.melrotra.merchantmanage.adapter.WageAdapter;
import com.melrotra.merchantmanage.base.BaseMcActivity;
import com.melrotra.merchantmanage.widgets.MyListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

/**
 * 我的工资
 *
 */
public class WageActivity extends BaseMcActivity{
	
	
	/**
	 * 头像
	 */
	private ImageView tv_photo;
	
	/**
	 * 姓名
	 */
	private TextView tv_name;
	
	/**
	 * 选中月份
	 */
	private TextView tv_month;
	
	/**
	 * 选中月份工资
	 */
	private TextView tv_wage;
	
	/**
	 * 前一个月切换布局
	 */
	private LinearLayout layout_last_month;
	
	/**
	 * 选中日期布局
	 */
	private LinearLayout layout_selected_date;
	
	/**
	 * 后一个月切换布局
	 */
	private LinearLayout layout_next_month;
	
	private MyListView lv_wage;
	
	private WageAdapter mAdapter;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_wage);
		// Created before initView so that lv_wage can be given an adapter while the views are
		// bound.
		mAdapter=new WageAdapter(WageActivity.this, new ArrayList<String>());
		initView();
	}
	
	public void initView(){
		tv_photo=(ImageView) findViewById(R.id.tv_photo);
		tv_name=(TextView) findViewById(R.id.tv_name);
		tv_month=(TextView) findViewById(R.id.tv_month);
		tv_wage=(TextView) findViewById(R.id.tv_wage);
		lv_wage=(MyListView) findViewById(R.id.lv_wage);
		layout_selected_date=(LinearLayout) findViewById(R.id.layout_selected_date);
		layout_last_month=(LinearLayout) findViewById(R.id.layout_last_month);
		layout_next_month=(LinearLayout) findViewById(R.id.layout_next_month);
		lv_wage.setAdapter(mAdapter);
		// Only the date layout gets a click listener; the month-switch layouts are bound but have
		// none.
		layout_selected_date.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Other ids are ignored, and super.onClick is not called.
		if(v.getId()==R.id.layout_selected_date){
			showDateDialog();
		}
	}
	
	private void showDateDialog(){
		Calendar c = Calendar.getInstance();
		int syear = c.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based (January is 0) and is passed to TimeDialog unchanged.
		int smonth = c.get(Calendar.MONTH);
		int sday = c.get(Calendar.DAY_OF_MONTH);
		TimeDialog timeDialog = new TimeDialog(WageActivity.this, syear, smonth, sday);
		timeDialog.setImpGetDate(new TimeDialog.ImpGetDate() {
			
			@Override
			public void getDate(String date) {
			}
		});
		timeDialog.show();
		timeDialog.setVisibility(true, true, false);
		// WagePieceActivity passes true as the first setEnable flag; this screen passes false.
		timeDialog.setEnable(false, true, false);
	}

}
