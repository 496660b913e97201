/*
 * Shows a dialog of scrolling pickers for year, month, day, hour and minute. When complete is
 * tapped, it passes the selection as date text to ImpGetDate and closes. onCreate builds the
 * pickers through intiView, so setBaythdy, setDate and getDate need the dialog to be created
 * first. updateDays rebuilds the day list whenever a year or month selection ends, so the list
 * length follows the chosen month. In birthday mode the hour rows are hidden and the result
 * carries no time.
 */
package com.melrotra.erp.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.view.ScrollerNumberPicker;

import java.util.ArrayList;
import java.util.Calendar;

public class MyTimeDialog extends Dialog implements View.OnClickListener,
		ScrollerNumberPicker.OnSelectListener {
	private Context mContenxt;
	private ScrollerNumberPicker year;
	private ScrollerNumberPicker month;
	private ScrollerNumberPicker day;
	private ScrollerNumberPicker hours;
	private ScrollerNumberPicker mintues;
	
	/**
	 * Receiver of the formatted date; if it is null, complete just closes the dialog.
	 */
	private ImpGetDate impGetDate;
	
	private TextView tv_complete;
	private int mCurYear;
	private boolean isBaythdy ;
	
	private LinearLayout layout_hours,layout_hour_select;

	/**
	 * Only hides the hour rows; passing false leaves their visibility unchanged. layout_hours is
	 * set in intiView, so call this after onCreate.
	 */
	public void setBaythdy(boolean isBaythdy) {
		this.isBaythdy = isBaythdy;
		if(isBaythdy){
			layout_hours.setVisibility(View.GONE);
			layout_hour_select.setVisibility(View.GONE);
		}
	}

	public interface ImpGetDate {
		void getDate(String date);
	}

	public MyTimeDialog(Context context, int theme) {
		super(context, theme);
		this.mContenxt = context;
	}

	public MyTimeDialog(Context context) {
		super(context);
		this.mContenxt = context;
	}

	public void setImpGetDate(ImpGetDate impGetDate) {
		this.impGetDate = impGetDate;
	}

	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = View.inflate(mContenxt, R.layout.dialog_time, null);
		this.setContentView(view);
		intiView(view);
		// The context must be an Activity for this cast. The width is 90 percent of the display,
		// so 1080 px gives 972 px.
		WindowManager windowManager = ((Activity) mContenxt).getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = (int) (display.getWidth() * 0.9);
		getWindow().setAttributes(lp);
		// 获取完成按钮
		tv_complete = (TextView) findViewById(R.id.tv_complete);
		tv_complete.setOnClickListener(this);
	}

	/**
	 * 初始化控件
	 * 
	 * @param view
	 *            最外层布局
	 */
	public void intiView(View view) {

		ArrayList<String> yearData = new ArrayList<String>();
		ArrayList<String> monthData = new ArrayList<String>();
		ArrayList<String> hoursData = new ArrayList<String>();
		ArrayList<String> mintuesData = new ArrayList<String>();

		Calendar calendar = Calendar.getInstance();
		mCurYear = calendar.get(Calendar.YEAR);
		int mCurMonth = calendar.get(Calendar.MONTH) + 1;
		int mCurDay = calendar.get(Calendar.DATE);
		int mCurHour = calendar.get(Calendar.HOUR_OF_DAY);
		int mCurMin = calendar.get(Calendar.MINUTE);

		// Lists 110 years, from 100 before the current one to 9 after it, so the current year sits
		// at index 100 and mCurYear anchors that offset.
		for (int i = mCurYear - 100; i < mCurYear + 10; i++) {// 年
			yearData.add(i + "");
		}

		// Month, hour and minute labels are zero-padded to two digits; the month index is the
		// month minus 1, and the hour and minute indexes equal their values.
		for (int i = 1; i <= 12; i++) {// 月
			if (i < 10) {
				monthData.add("0" + i);
			} else {
				monthData.add(i + "");
			}
		}
		
		for (int i = 0; i <= 23; i++) {// 小时
			if (i < 10) {
				hoursData.add("0" + i);
			} else {
				hoursData.add(i + "");
			}
		}
		
		for (int i = 0; i <= 59; i++) {// 分钟
			if (i < 10) {
				mintuesData.add("0" + i);
			} else {
				mintuesData.add(i + "");
			}
		}

		layout_hours = (LinearLayout) view.findViewById(R.id.layout_hours);
		layout_hour_select = (LinearLayout) view.findViewById(R.id.layout_hour_select);
		year = (ScrollerNumberPicker) view.findViewById(R.id.year);
		month = (ScrollerNumberPicker) view.findViewById(R.id.month);
		day = (ScrollerNumberPicker) view.findViewById(R.id.day);
		hours = (ScrollerNumberPicker) view.findViewById(R.id.hours);
		mintues = (ScrollerNumberPicker) view.findViewById(R.id.mintues);

		year.setData(yearData);
  		month.setData(monthData);
		hours.setData(hoursData);
		mintues.setData(mintuesData);
		


		year.setDefault(100);// 默认当前年份
		month.setDefault(mCurMonth - 1);
		
		hours.setDefault(mCurHour);
		mintues.setDefault(mCurMin);
				
	 
		 
		year.setOnSelectListener(this); 
		month.setOnSelectListener(this);// 监听
		// The day list depends on the selected year and month, so it is filled last, with today's
		// day as the default.
		updateDays(mCurDay<10?"0"+mCurDay:""+mCurDay);
	}

	/**
	 * Month length for 1 to 12: 31 for 1, 3, 5, 7, 8, 10 and 12; for 2, 29 when the year is
	 * divisible by 4, else 28; 30 for any other value, including numbers outside 1 to 12.
	 */
	private int getDay(int year, int month) {
		int day = 30;
		boolean flag = false;

		switch (year % 4) {
		case 0:
			flag = true;
			break;
		default:
			flag = false;
			break;
		}

		switch (month) {

		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			day = 31;
			break;
		case 2:
			day = flag ? 29 : 28;
			break;
		default:
			day = 30;
			break;
		}
		return day;
	}

	/**
	 * Refills the day picker with 01 up to the selected month's length, then selects mCurDay if it
	 * fits. A day past the month, such as 31 after switching to month 04, falls back to the first
	 * day; an empty mCurDay leaves the selection alone.
	 */
	private  void updateDays(String mCurDay) {
		ArrayList<String> dayData = new ArrayList<String>();
		String myear = year.getSelectedText();
		String mmonth = month.getSelectedText();

		int maxDays = getDay(Integer.parseInt(myear),
				Integer.parseInt(mmonth));

		
		for (int i = 1; i <= maxDays; i++) {// 日
			if (i < 10) {
				dayData.add("0" + i);
			} else {
				dayData.add(i + "");
			}
		}
		
		day.setData(dayData);
		
		
		
		if (!TextUtils.isEmpty(mCurDay)) {
			if(maxDays<Integer.parseInt(mCurDay)){
				day.setDefault(0);
			}else{
				if (!TextUtils.isEmpty(mCurDay)) {
					day.setDefault(Integer.parseInt(mCurDay) - 1);
				} else {
					day.setDefault(0);
				}
			}
		}

		
		
	}

	/**
	 *  
	 * @return 返回指定格式日期
	 */
	public String getDate() {
		String myear = year.getSelectedText();
		String mmonth = month.getSelectedText();
		String mday = day.getSelectedText();
		String mhours = hours.getSelectedText();
		String mins = mintues.getSelectedText();
		
		if (HyUtil.isEmpty(myear)) {
			myear = "0000";
		}
		if (HyUtil.isEmpty(mmonth)) {
			mmonth = "01";
		}
		if (HyUtil.isEmpty(mday)) {
			mday = "01";
		}

		if(HyUtil.isEmpty(mhours)){
			mhours = "00";
		}
		
		if(HyUtil.isEmpty(mins)){
			mins = "00";
		}
		
		String date = "";
		// The result is year-month-day, plus a space and hour:minute outside birthday mode; empty
		// pickers fall back to 0000, 01, 01, 00 and 00.
		if(isBaythdy){
			date = myear + "-" + mmonth + "-" + mday;
		}else{
			date = myear + "-" + mmonth + "-" + mday + " "+mhours+":"+mins;
		}
		
		
		return date;
	} 

	/**
	 * 设置默认显示日期
	 * 
	 * @param date
	 */
	public void setDate(String date) {
		// Expects year-month-day, optionally followed by a space and hour:minute; empty text or
		// fewer than three dash-separated parts leaves the pickers unchanged.
		if(HyUtil.isEmpty(date)){
			return;
		}
		String[] dates = date.split("-");
		if(null == dates ||dates.length < 3){
			return;
		}
		String curYear = dates[0];
		String curMonth = dates[1];
		
		String remain = dates[2];
		String curDay ="";
		String curHours = "";
		String curMins ="";
		
		if(remain.contains(" ")){
			String[] strs  = remain.split(" ");
			curDay = strs[0];
			
			String time = strs[1];
			// The time part is read only outside birthday mode and only when it contains a colon;
			// otherwise hours and minutes stay empty and become 0.
			if(!isBaythdy && time.contains(":")){
				String [] timeStrs = time.split(":");
				curHours = timeStrs[0];
				curMins = timeStrs[1];
			}
		}else{
			curDay = remain;
		}
		
		

		// Converts the year into a picker index relative to mCurYear, so three years before the
		// current one gives index 97.
		int mDiff = strToInt(curYear) - mCurYear;
		int current = 100;
		if (mDiff == 0) {
			current = 100;
		} else {
			current = 100 + mDiff;
		}

		// This day list comes from the pickers' selection before the new year and month are
		// applied; updateDays at the end rebuilds it from the new selection.
		ArrayList<String> dayData = new ArrayList<String>();
		String myear = year.getSelectedText();
		String mmonth = month.getSelectedText();
		int maxDays = getDay(strToInt(myear),
				strToInt(mmonth) - 1);
		for (int i = 1; i <= maxDays; i++) {
			if (i < 10) {
				dayData.add("0" + i);
			} else {
				dayData.add(i + "");
			}
		}
		LogUtil.info("fanbo", dayData.toString());
		
		day.setData(dayData);
		
		
		year.setDefault(current);
		
		month.setDefault(strToInt(curMonth) - 1);
		
		try{
			day.setDefault(strToInt(curDay) - 1);
		}catch(Exception e){
			LogUtil.info("strToInt(curDay) =" + strToInt(curDay));
		}
		if(!isBaythdy){
			hours.setDefault(strToInt(curHours));
			mintues.setDefault(strToInt(curMins));
		}
		
		// Rebuilds the day list for the newly selected year and month and selects curDay, or the
		// first day when curDay is past the month's end.
		updateDays(curDay);
	}

	/**
	 * Returns 0 instead of throwing for null or non-numeric text.
	 */
	private int strToInt(String str) {
		int day = 0;
		try {
			day =  Integer.parseInt(str);
		} catch (Exception e) {
		}
		return day;
	}

	@Override
	public void onClick(View v) {
	    if(impGetDate!=null)
		impGetDate.getDate(getDate());
		dismiss();
	}

	@Override
	public void endSelect(int id, String text) {
		// Runs when a year or month scroll ends; passing the current day text keeps the chosen day
		// if the new month is long enough.
		updateDays(day.getSelectedText());
	}

	@Override
	public void selecting(int id, String text) {

	}
}
