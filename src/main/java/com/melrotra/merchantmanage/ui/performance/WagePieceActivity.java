/*
 * Shows how a wage total splits into parts, as a pie chart plus a detail list, in one of two modes
 * picked by the "wagePieseType" int in the intent's "bundle" extra. initView fills mListWagePiese
 * from a hardcoded builder, turns each entry into a PieItemBean for the chart, sets the popup
 * options for the mode and sends one server request. Picking a popup option rebuilds the list, the
 * adapter and the pie items together, so chart and list stay in step. The date view opens a month
 * picker, and mlist, mListWagePiese and mListPieItem are shared between initView and onItemClick.
 */
package com.melrotra.merchantmanage.ui.performance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.TimeDialog;
import com.melrotra.merchantmanage.adapter.SearchAdapter;
import com.melrotra.merchantmanage.adapter.WageDetailsAdapter;
import com.melrotra.merchantmanage.base.BaseMcActivity;
import com.melrotra.merchantmanage.bean.PieItemBean;
import com.melrotra.merchantmanage.bean.ResponseBaseDataBean;
import com.melrotra.merchantmanage.bean.WageDetailsBean;
import com.melrotra.merchantmanage.http.HttpUtils;
import com.melrotra.merchantmanage.http.JSONHttpResponseHandler;
import com.melrotra.merchantmanage.ui.SearchPopWindow;
import com.melrotra.merchantmanage.utils.DateUtil;
import com.melrotra.merchantmanage.widgets.MyListView;
import com.melrotra.merchantmanage.widgets.PieChart;
import com.melrotra.merchantmanage.widgets.StatisticsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 工资组成分配
 *
 */
public class WagePieceActivity extends BaseMcActivity implements AdapterView.OnItemClickListener{
	
	/**
	 * 部门工资组成
	 */
	public static final int DEAPARTMETWAGE=1;
	/**
	 * 应发总工资
	 */
	public static final int WAGESHOULD=2;
	
	private PieChart pc_wageChart;
	
	private LinearLayout line_content;
	
	private TextView tv_date;
	
	private MyListView mlv_wagedetails;
	/**
	 * 应发工资/实发工资(布局)
	 */
	private TextView et_type;
	/**
	 * 工资种类(布局)
	 */
	private TextView tv_wage_category;
	
	private WageDetailsAdapter mWageDetailsAdapter;
	
	private SearchPopWindow popupWindow;
	
	private List<String> mlist;
	
	private List<WageDetailsBean> mListWagePiese;
	
	private List<PieItemBean> mListPieItem;
	
	/**
	 * Stays DEAPARTMETWAGE (1) only when no "bundle" extra is sent. A bundle that lacks
	 * "wagePieseType" yields getInt's default of 0, which takes the else branch in initView just
	 * as WAGESHOULD does.
	 */
	private int wagePieseType=DEAPARTMETWAGE;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_wagepiece);
		initView();
	}
	
	public void initView(){
		Bundle bundle=getIntent().getBundleExtra("bundle");
		if(bundle!=null){
			wagePieseType=bundle.getInt("wagePieseType");
		}
		et_type=(TextView) findViewById(R.id.et_type);
		tv_wage_category=(TextView) findViewById(R.id.tv_wage_category);
		// In the DEAPARTMETWAGE mode the screen shows the item breakdown titled 应发工资组成 with a
		// department filter. Every other value shows the department breakdown with a wage-kind
		// filter.
		if(wagePieseType==DEAPARTMETWAGE){
			setTitle("应发工资组成");
			mListWagePiese=getWageDetails();
			// The builder is called a second time, so the adapter and mListWagePiese hold separate
			// lists with the same content.
			mWageDetailsAdapter=new WageDetailsAdapter(WagePieceActivity.this, getWageDetails());
			et_type.setText("全部");
			tv_wage_category.setText("部门");
			String[] strings={"全部","维修事业部","卡车事业部","车贷事业部"};
			mlist=Arrays.asList(strings);
			getWagesShould();
		}else{
			setTitle("部门工资组成");
			mListWagePiese=getDepartWageDetails();
			mWageDetailsAdapter=new WageDetailsAdapter(WagePieceActivity.this, getDepartWageDetails());
			et_type.setText("应发工资");
			tv_wage_category.setText("工资种类");
			String[] strings={"应发工资","实发工资","基本工资","工龄工资","星级工资","岗位奖金","岗位提成","考核绩效","奖金","补贴","扣款","社保","公积金","其他代扣"};
			mlist=Arrays.asList(strings);
			getDepartmentWage();
		}
		// Each entry becomes one slice, labelled with its name and sized by getWage().
		mListPieItem=new ArrayList<PieItemBean>();
		for (WageDetailsBean wageDetailsBean : mListWagePiese) {
			mListPieItem.add(new PieItemBean(wageDetailsBean.getName(),wageDetailsBean.getWage()));
		}
		line_content=(LinearLayout) findViewById(R.id.line_content);
		tv_date=(TextView) findViewById(R.id.tv_date);
		mlv_wagedetails=(MyListView) findViewById(R.id.mlv_wagedetails);
		pc_wageChart=(PieChart)findViewById(R.id.pc_wagechart);
		pc_wageChart.setPieItems(mListPieItem);
		tv_date.setOnClickListener(this);
		et_type.setOnClickListener(this);
		mlv_wagedetails.setAdapter(mWageDetailsAdapter);
		new StatisticsView(this, mListPieItem,4);
	}
	/**
	 * 获取应发工资组成信息
	 */
	private List<WageDetailsBean> getWageDetails(){
		// Each entry's second number is its third number as a percent of the list total. The six
		// amounts sum to 83500, and 58000/83500 ≈ 69.5; the rounded shares add up to 100.1.
		List<WageDetailsBean> wageDetailsBeanLists=new ArrayList<WageDetailsBean>();
		WageDetailsBean wageDetailsBean=new WageDetailsBean("基本工资",69.5f,58000f);
		wageDetailsBeanLists.add(wageDetailsBean);
		wageDetailsBean=new WageDetailsBean("项目奖金",7.2f,6000f);
		wageDetailsBeanLists.add(wageDetailsBean);
		wageDetailsBean=new WageDetailsBean("绩效奖金",6.0f,5000f);
		wageDetailsBeanLists.add(wageDetailsBean);
		wageDetailsBean=new WageDetailsBean("补贴",8.4f,7000f);
		wageDetailsBeanLists.add(wageDetailsBean);
		wageDetailsBean=new WageDetailsBean("餐补",2.4f,2000f);
		wageDetailsBeanLists.add(wageDetailsBean);
		wageDetailsBean=new WageDetailsBean("费用报销",6.6f,5500f);
		wageDetailsBeanLists.add(wageDetailsBean);
		return wageDetailsBeanLists;
	}
	
	/**
	 * 获取部门工资组成信息
	 */
	private List<WageDetailsBean> getDepartWageDetails(){
		// The total is the same 83500 as in getWageDetails, split three ways: 25000, 30500 and
		// 28000 give 29.9, 36.5 and 33.5 percent.
		List<WageDetailsBean> wageDetailsBeanLists=new ArrayList<WageDetailsBean>();
		WageDetailsBean wageDetailsBean=new WageDetailsBean("卡车事业部",29.9f,25000f);
		wageDetailsBeanLists.add(wageDetailsBean);
		wageDetailsBean=new WageDetailsBean("维修事业部",36.5f,30500f);
		wageDetailsBeanLists.add(wageDetailsBean);
		wageDetailsBean=new WageDetailsBean("车贷事业部",33.5f,28000f);
		wageDetailsBeanLists.add(wageDetailsBean);
		return wageDetailsBeanLists;
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.tv_date){
			showDateDialog();
		}else if(v.getId()==R.id.et_type){
			showPop();
		}
		// The id checks run first, and then the base class still receives every click.
		super.onClick(v);
	}
	
	
	
	private void showDateDialog(){
		Calendar c = Calendar.getInstance();
		// Starts the picker at the month already shown. The text is parsed with the same "yyyy-MM"
		// pattern that getDate writes, and an empty view falls back to the current date.
		if(!TextUtils.isEmpty(tv_date.getText().toString())){
			long date=DateUtil.StringTolong(tv_date.getText().toString(), "yyyy-MM");
			c.setTimeInMillis(date);
		}
		int syear = c.get(Calendar.YEAR);
		int smonth = c.get(Calendar.MONTH);
		int sday = c.get(Calendar.DAY_OF_MONTH);
		TimeDialog timeDialog = new TimeDialog(WagePieceActivity.this, syear, smonth, sday);
		timeDialog.setImpGetDate(new TimeDialog.ImpGetDate() {
			
			@Override
			public void getDate(String date) {
				// Round-trips the picked date through "yyyy-MM" so that tv_date holds year-month
				// text, which is the form the parse in showDateDialog expects.
				date=DateUtil.DateToString(DateUtil.StringTolong(date, "yyyy-MM"), "yyyy-MM");
				tv_date.setText(date);
			}
		});
		timeDialog.show();
		timeDialog.setVisibility(true, true, false);
		timeDialog.setEnable(true, true, false);
	}
	
	private void showPop(){
		if(popupWindow==null){
			popupWindow=new SearchPopWindow(WagePieceActivity.this);
			popupWindow.setAdapter(new SearchAdapter(WagePieceActivity.this, mlist));
			// The width is read from et_type when the popup is first built, and the popup is then
			// cached, so later width changes are not picked up.
			popupWindow.setWidth(et_type.getWidth());
			popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_popwindow_bg));
			popupWindow.setOnItemClickListener(this);
		}
		popupWindow.showPopupWindow(et_type);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// mlist is the mode's option list set in initView, so arg2 indexes the same strings the
		// popup shows.
		String str=mlist.get(arg2);
		et_type.setText(str);
		// In both modes, index 0 rebuilds the default breakdown. Every other index shows one fixed
		// alternative, whichever option was picked.
		if(wagePieseType!=DEAPARTMETWAGE){
			if(arg2==0){
				mWageDetailsAdapter=new WageDetailsAdapter(WagePieceActivity.this, getDepartWageDetails());
				mlv_wagedetails.setAdapter(mWageDetailsAdapter);
				mListPieItem=new ArrayList<PieItemBean>();
				mListWagePiese=getDepartWageDetails();
				for (WageDetailsBean wageDetailsBean : mListWagePiese) {
					mListPieItem.add(new PieItemBean(wageDetailsBean.getName(),wageDetailsBean.getWage()));
				}
				pc_wageChart.setPieItems(mListPieItem);
			}else{
				// The alternative department split totals 70500: 24000, 19500 and 27000 give 34.0,
				// 27.7 and 38.3 percent.
				List<WageDetailsBean> wageDetailsBeanLists=new ArrayList<WageDetailsBean>();
				WageDetailsBean wageDetailsBean=new WageDetailsBean("卡车事业部",34.0f,24000f);
				wageDetailsBeanLists.add(wageDetailsBean);
				wageDetailsBean=new WageDetailsBean("维修事业部",27.7f,19500f);
				wageDetailsBeanLists.add(wageDetailsBean);
				wageDetailsBean=new WageDetailsBean("车贷事业部",38.3f,27000f);
				wageDetailsBeanLists.add(wageDetailsBean);
				mListPieItem=new ArrayList<PieItemBean>();
				for (WageDetailsBean wageDetailsBean2 : wageDetailsBeanLists) {
					mListPieItem.add(new PieItemBean(wageDetailsBean2.getName(),wageDetailsBean2.getWage()));
				}
				mWageDetailsAdapter=new WageDetailsAdapter(WagePieceActivity.this, wageDetailsBeanLists);
				mlv_wagedetails.setAdapter(mWageDetailsAdapter);
				pc_wageChart.setPieItems(mListPieItem);
			}
		}else{
			if(arg2==0){
				mListWagePiese=getWageDetails();
				mWageDetailsAdapter=new WageDetailsAdapter(WagePieceActivity.this, getWageDetails());
				mlv_wagedetails.setAdapter(mWageDetailsAdapter);
				mListPieItem=new ArrayList<PieItemBean>();
				for (WageDetailsBean wageDetailsBean : mListWagePiese) {
					mListPieItem.add(new PieItemBean(wageDetailsBean.getName(),wageDetailsBean.getWage()));
				}
				pc_wageChart.setPieItems(mListPieItem);
			}else{
				// The alternative item split totals 25000, so 18000 is 72 percent, and each 2000
				// or 500 is 8 or 2 percent.
				List<WageDetailsBean> wageDetailsBeanLists=new ArrayList<WageDetailsBean>();
				WageDetailsBean wageDetailsBean=new WageDetailsBean("基本工资",72.0f,18000f);
				wageDetailsBeanLists.add(wageDetailsBean);
				wageDetailsBean=new WageDetailsBean("项目奖金",8f,2000f);
				wageDetailsBeanLists.add(wageDetailsBean);
				wageDetailsBean=new WageDetailsBean("绩效奖金",2f,500f);
				wageDetailsBeanLists.add(wageDetailsBean);
				wageDetailsBean=new WageDetailsBean("补贴",8f,2000f);
				wageDetailsBeanLists.add(wageDetailsBean);
				wageDetailsBean=new WageDetailsBean("餐补",2f,500f);
				wageDetailsBeanLists.add(wageDetailsBean);
				wageDetailsBean=new WageDetailsBean("费用报销",8f,2000f);
				wageDetailsBeanLists.add(wageDetailsBean);
				mListPieItem=new ArrayList<PieItemBean>();
				for (WageDetailsBean wageDetailsBean2 : wageDetailsBeanLists) {
					mListPieItem.add(new PieItemBean(wageDetailsBean2.getName(),wageDetailsBean2.getWage()));
				}
				mWageDetailsAdapter=new WageDetailsAdapter(WagePieceActivity.this, wageDetailsBeanLists);
				mlv_wagedetails.setAdapter(mWageDetailsAdapter);
				pc_wageChart.setPieItems(mListPieItem);
			}
		}
		// popupWindow is non-null here because this listener is registered only on the popup, in
		// showPop.
		popupWindow.dismiss();
	}
	
	private void getDepartmentWage(){
		// Each request passes its own constant to JSONHttpResponseHandler as a tag, with
		// ResponseBaseDataBean as the reply type.
		HttpUtils.getInstance(WagePieceActivity.this).getDepartmentWage(JSON.toJSONString(""), 
				new JSONHttpResponseHandler<ResponseBaseDataBean>(WagePieceActivity.this, ResponseBaseDataBean.class, DEAPARTMETWAGE));
	}
	
	private void getWagesShould(){
		// Called only from the DEAPARTMETWAGE branch of initView, but its handler is tagged
		// WAGESHOULD; getDepartmentWage, called from the other branch, is tagged DEAPARTMETWAGE.
		HttpUtils.getInstance(WagePieceActivity.this).getWagesShould(JSON.toJSONString(""), 
				new JSONHttpResponseHandler<ResponseBaseDataBean>(WagePieceActivity.this, ResponseBaseDataBean.class, WAGESHOULD));
	}

}
