/*
 * Date-and-time picker dialog with five wheels preset to the current moment in onCreate. The day
 * wheel is rebuilt whenever year or month changes so it offers that month's real length. Pressing
 * OK joins the wheels' item texts through getDate, hands the text to the ImpGetDate callback when
 * one is set, and dismisses. The context must be an Activity, because onCreate casts it to read
 * the display width.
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
import android.widget.Button;

import com.melrotra.erp.view.wheel.NumericWheelAdapter;
import com.melrotra.erp.view.wheel.OnWheelChangedListener;
import com.melrotra.erp.view.wheel.WheelView;

import java.util.Calendar;

/**
 * @ClassName: WheelDialog
 */
public class WheelDialog extends Dialog {

	private NumericWheelAdapter dayAdapter;   
	private NumericWheelAdapter monthAdapter;   
	private NumericWheelAdapter yearAdapter;  
	private NumericWheelAdapter hourNumericWheelAdapter;
	private NumericWheelAdapter minNumericWheelAdapter;
	private WheelView wvDay;
	private WheelView wvYear;
	private WheelView wvMonth;
	private WheelView wvHour;
	private WheelView wvMin;
	private Context context;
	/**
	 * Optional; when it is null, OK only closes the dialog.
	 */
	private ImpGetDate impGetDate;


	public interface ImpGetDate{
		public void getDate(String date);
	}

	public void setImpGetDate(ImpGetDate impGetDate) {
		this.impGetDate = impGetDate;
	}

	/**
	 * The context feeds the adapters and is cast to Activity in onCreate, so a non-Activity
	 * context fails there with ClassCastException.
	 */
	public WheelDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_wheel);

		Calendar calendar = Calendar.getInstance();
		int curYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based and so matches the month wheel index directly: January is
		// 0, shown as item 1 of the 1..12 adapter.
		int mCurMonth = calendar.get(Calendar.MONTH);
		int mCurDay = calendar.get(Calendar.DATE);
		int mCurHour = calendar.get(Calendar.HOUR_OF_DAY);
		int mcurMin = calendar.get(Calendar.MINUTE);

		wvYear = (WheelView) findViewById(R.id.year);
		// 41 items from curYear-20 to curYear+20; item 0 is curYear-20, so index 20 is the current
		// year.
		yearAdapter = new NumericWheelAdapter(context, curYear-20, curYear+20);
		wvYear.setViewAdapter(yearAdapter);
		wvYear.setCyclic(true);
		wvYear.setCurrentItem(20);

		wvMonth = (WheelView) findViewById(R.id.month);
		monthAdapter = new NumericWheelAdapter(context, 1, 12); 
		wvMonth.setViewAdapter(monthAdapter);
		wvMonth.setCyclic(true);
		wvMonth.setCurrentItem(mCurMonth);

		wvDay = (WheelView) findViewById(R.id.day);
		// Must run after year and month are set because it reads their current items; day 1 is
		// item 0, hence the day of month minus 1.
		updateDays();
		wvDay.setCurrentItem(mCurDay-1);
		// Changing the year or month rebuilds the day list for that month's length. The selected
		// day index is kept, or moved to the last day when the new month is shorter.
		OnWheelChangedListener listener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateDays();
			}
		};
		wvYear.addChangingListener(listener);
		wvMonth.addChangingListener(listener);
		
		wvHour = (WheelView) findViewById(R.id.hour);
		// Hours and minutes use the "%02d" format, under which 7 becomes "07".
		hourNumericWheelAdapter = new NumericWheelAdapter(context, 0, 23, "%02d");
		wvHour.setViewAdapter(hourNumericWheelAdapter);
		wvHour.setCyclic(true);
		wvHour.setCurrentItem(mCurHour);

		wvMin = (WheelView) findViewById(R.id.mins);
		wvMin.setCyclic(true);
		minNumericWheelAdapter = new NumericWheelAdapter(context, 0, 59, "%02d");
		wvMin.setViewAdapter(minNumericWheelAdapter);
		wvMin.setCurrentItem(mcurMin);
		
		Button btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (impGetDate!=null) {
					impGetDate.getDate(getDate());
				}
				dismiss();
			}
		});
		// The dialog is stretched to the full width of the Activity's default display.
		WindowManager windowManager = ((Activity)context).getWindowManager();
		this.getWindow().setWindowAnimations(R.style.mystyledialoganim); 
		Display display = windowManager.getDefaultDisplay();
	    WindowManager.LayoutParams lp =getWindow().getAttributes();
	    // 模糊Dialog后面的内容
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
	    lp.width = display.getWidth(); //设置宽度
	    getWindow().setAttributes(lp);
	}
	
	private void updateDays() {   
		String year = (String)yearAdapter.getItemText(wvYear.getCurrentItem());
		String month = (String)monthAdapter.getItemText(wvMonth.getCurrentItem());
		// 取得每个月份可以有最多几天
		Calendar calendar = Calendar.getInstance();
		// Day is set to 1 first so that a current day such as 31 cannot roll the calendar into the
		// next month when the target month is shorter, which would make getActualMaximum measure
		// the wrong month.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.YEAR, Integer.parseInt(year));
		// Wheel text runs 1..12, so 1 is subtracted to get Calendar's zero-based month.
		calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
		int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

		// A fresh adapter is built on each change; e.g. month 2 in a leap year yields days 1..29.
		dayAdapter = new NumericWheelAdapter(context, 1, maxDays);
		wvDay.setViewAdapter(dayAdapter);
		wvDay.setCyclic(true);
		if (wvDay.getCurrentItem() >= maxDays) {
			wvDay.setCurrentItem(maxDays - 1);
		}
	}   

	public String getDate(){
		String year = (String)yearAdapter.getItemText(wvYear.getCurrentItem());
		String month = (String)monthAdapter.getItemText(wvMonth.getCurrentItem());
		String day = (String)dayAdapter.getItemText(wvDay.getCurrentItem());
		String hours = (String)hourNumericWheelAdapter.getItemText(wvHour.getCurrentItem());
		String mins = (String)minNumericWheelAdapter.getItemText(wvMin.getCurrentItem());
		if (TextUtils.isEmpty(day)) {
			day = (String)dayAdapter.getItemText(0);
		}
		// Parts are joined as year-month-day hour:min from the adapters' item texts, so any
		// padding of year, month and day comes from how those adapters format them.
		String date = year + "-" + month
				+ "-" + day+ " " + hours + ":" + mins;
		return date;
	}
}
