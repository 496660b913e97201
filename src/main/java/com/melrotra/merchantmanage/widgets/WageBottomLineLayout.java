/*
 * A bottom bar with three tappable areas that change a date held as a string: the middle area
 * opens a TimeDialog and the side areas move one month back or forward. getCalendar parses
 * currentDate with a pattern chosen by type (1 is day precision, others are month precision using
 * year and month characters) and falls back to the current time when the string is empty. Each
 * change is written back into currentDate in that pattern and passed to impGetDate. type should
 * match the pattern of the string given to setCurrentDate.
 */
package com.melrotra.merchantmanage.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.TimeDialog;
import com.melrotra.merchantmanage.utils.DateUtil;

import java.util.Calendar;

public class WageBottomLineLayout extends LinearLayout implements
		View.OnClickListener {

	private LinearLayout layout_selected_date;
	private LinearLayout layout_last_month;
	private LinearLayout layout_next_month;
	private String currentDate;
	private String format;
	private TimeDialog.ImpGetDate impGetDate;
	private int type;

	public WageBottomLineLayout(Context context) {
		super(context);
		initView();
	}

	public WageBottomLineLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setImpGetDate(TimeDialog.ImpGetDate impGetDate) {
		this.impGetDate = impGetDate;
	}

	public void setCurrentDate(String currentDate) {
		this.currentDate = currentDate;
	}

	public void initView() {
		inflate(getContext(), R.layout.layout_wage_bottom, this);
		layout_selected_date = (LinearLayout) findViewById(R.id.layout_selected_date);
		layout_last_month = (LinearLayout) findViewById(R.id.layout_last_month);
		layout_next_month = (LinearLayout) findViewById(R.id.layout_next_month);
		layout_selected_date.setOnClickListener(this);
		layout_last_month.setOnClickListener(this);
		layout_next_month.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.layout_selected_date) {
			showDateDialog();
		} else if (v.getId() == R.id.layout_last_month) {
			lastNext(true);
		} else if (v.getId() == R.id.layout_next_month) {
			lastNext(false);
		}
	}

	/**
	 * Also stores the chosen pattern in format, which lastNext and the dialog callback reuse for
	 * their output.
	 */
	private Calendar getCalendar() {
		Calendar curr = Calendar.getInstance();
		if (!TextUtils.isEmpty(currentDate)) {
			if (type == 1) {
				format = "yyyy-MM-dd";
			} else {
				format = "yyyy年MM月";
			}
			long date = DateUtil.StringTolong(currentDate, format);
			curr.setTimeInMillis(date);
		}
		return curr;
	}

	private void lastNext(boolean isFlag) {
		Calendar curr = getCalendar();
		if (isFlag) {
			// Calendar.add carries into the year, so January minus one month gives December of the
			// previous year.
			curr.add(Calendar.MONTH, -1);
		} else {
			curr.add(Calendar.MONTH, +1);
		}

		currentDate = DateUtil.DateToString(curr.getTime(), format);
		if (impGetDate != null) {
			impGetDate.getDate(currentDate);
		}
	}

	private void showDateDialog() {
		Calendar c = getCalendar();
		int year = c.get(Calendar.YEAR);
		// Calendar months are zero-based, and this value goes to TimeDialog unchanged.
		int monthOfYear = c.get(Calendar.MONTH);
		int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);

		TimeDialog timeDialog = new TimeDialog(getContext(), year, monthOfYear,
				dayOfMonth);
		timeDialog.setImpGetDate(new TimeDialog.ImpGetDate() {
			@Override
			public void getDate(String date) {
				String strFomat;
				if (type == 1) {
					strFomat = "yyyy-MM-dd";
				} else {
					strFomat = "yyyy-MM";
				}
				// The dialog's string is parsed with its own pattern (year and month only when
				// type is not 1), then reformatted into the display pattern held in format.
				long datelong = DateUtil.StringTolong(date, strFomat);
				currentDate = DateUtil.DateToString(datelong, format);
				if (impGetDate != null) {
					impGetDate.getDate(currentDate);
				}
			}
		});
		timeDialog.show();
		// type 1 passes true for all three flags of setVisibility and setEnable; other types hide
		// the third flag and enable only the middle one.
		if (type == 1) {
			timeDialog.setVisibility(true, true, true);
			timeDialog.setEnable(true, true, true);
		} else {
			timeDialog.setVisibility(true, true, false);
			timeDialog.setEnable(false, true, false);
		}
	}

}
