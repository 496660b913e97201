/*
 * Bottom-anchored dialog with three LoopView wheels for year, month and day that hands the chosen
 * date back as a year-MM-dd string. onCreate binds the views and runs initData. initData fills the
 * year and month lists and wires listeners so any year or month change rebuilds the day list for
 * that month's length. It then applies the date given to the constructor. The three ArrayLists are
 * shared state: each wheel's current index is read back into its list in updateDays and getDate.
 */
package com.melrotra.merchantmanage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.melrotra.merchantmanage.widgets.picker.LoopListener;
import com.melrotra.merchantmanage.widgets.picker.LoopView;

import java.util.ArrayList;
import java.util.Calendar;

public class TimeDialog extends Dialog implements View.OnClickListener {
    /**
     * currentY is a full year and currentD a day of month from 1, while currentM is applied
     * directly as the zero-based month-wheel index; zero leaves a wheel on today's value.
     */
    private int currentY;
    private int currentM;
    private int currentD;
    private LoopView j_year;
    private LoopView j_month;
    private LoopView j_day;
    private RelativeLayout j_layout1;
    private RelativeLayout j_layout2;
    private RelativeLayout j_layout3;
    private Button btn_submit;
    private Button btn_cancel;
    private ImpGetDate impGetDate;
    /**
     * Backing lists for the three wheels; a wheel's current index is used directly as an index
     * into its list, so each list's order must match what its wheel shows.
     */
    ArrayList<String> yearData = new ArrayList<>();
    ArrayList<String> monthData = new ArrayList<>();
    ArrayList<String> dayData = new ArrayList<>();
    private Context context;

    public TimeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public TimeDialog(Context context, int y, int m, int d) {
        this(context, R.style.MyDialog);
        currentY = y;
        currentM = m;
        currentD = d;
    }

    /**
     * Needs the LoopViews that onCreate assigns, so call it only after the dialog has been shown;
     * before that the fields are null, as they are for setVisibility.
     */
    public void setEnable(boolean year, boolean monty, boolean day) {
        j_year.setEnable(year);
        j_month.setEnable(monty);
        j_day.setEnable(day);
    }

    public void setVisibility(boolean year, boolean monty, boolean day) {
        if (year)
            j_layout1.setVisibility(View.VISIBLE);
        else
            j_layout1.setVisibility(View.GONE);
        if (monty)
            j_layout2.setVisibility(View.VISIBLE);
        else
            j_layout2.setVisibility(View.GONE);
        if (day)
            j_layout3.setVisibility(View.VISIBLE);
        else
            j_layout3.setVisibility(View.GONE);
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_picker);
        j_year = (LoopView) findViewById(R.id.j_year);
        j_month = (LoopView) findViewById(R.id.j_month);
        j_day = (LoopView) findViewById(R.id.j_day);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        j_layout1 = (RelativeLayout) findViewById(R.id.j_layout1);
        j_layout2 = (RelativeLayout) findViewById(R.id.j_layout2);
        j_layout3 = (RelativeLayout) findViewById(R.id.j_layout3);
        btn_submit.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        // Must run after the findViewById calls above because it configures the wheels directly.
        initData();
        // 窗口显示在屏幕底部
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        final int cMakeBottom = -1000;
        lp.y = cMakeBottom;
        lp.gravity = Gravity.BOTTOM;
        this.onWindowAttributesChanged(lp);
        this.getWindow().setWindowAnimations(R.style.mystyledialoganim);
    }

    private void initData() {
        Calendar calendar = Calendar.getInstance();
        // 系统日期
        int mCurYear = calendar.get(Calendar.YEAR);
        int mCurMonth = calendar.get(Calendar.MONTH) + 1;
        int mCurDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Years run from 1900 up to nine years past the current one, so a year's wheel index is
        // year - 1900, as used here and in setCurrent.
        for (int i = 1900; i < mCurYear + 10; i++) {
            yearData.add(i + "");
        }
        // Months are zero-padded text "01" to "12"; the wheel index is month - 1, and getDate
        // emits these strings unchanged.
        for (int i = 1; i <= 12; i++) {
            if (i < 10) {
                monthData.add("0" + i);
            } else {
                monthData.add(i + "");
            }
        }
        // A year or month change passes the current one-based day back to updateDays, so the same
        // day stays selected if the new month has it; e.g. the 31st (index 30) moved to a 30-day
        // month falls back to the 1st.
        j_year.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                updateDays("" + (j_day.getCurrentItem() + 1));
            }
        });
        j_year.setArrayList(yearData);
        j_year.setNotLoop();
        j_year.setCurrentItem(mCurYear - 1900);
        j_month.setArrayList(monthData);
        j_month.setCurrentItem((mCurMonth - 1));
        j_month.setNotLoop();
        j_month.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                updateDays("" + (j_day.getCurrentItem() + 1));
            }

        });
        // The day wheel is built only after the year and month wheels have their lists and current
        // items, because updateDays reads both to find the month length.
        updateDays(mCurDay < 10 ? "0" + mCurDay : "" + mCurDay);
        // The constructor's date is applied last so it overrides today's selection.
        setCurrent();
    }

    private void setCurrent() {
        // A zero year skips both the year and the month; a zero day skips only the day.
        if (currentY != 0) {
            j_year.setCurrentItem(currentY - 1900);
        }
        if (currentY != 0) {
            j_month.setCurrentItem(currentM);
        }
        if (currentD != 0) {
            j_day.setCurrentItem(currentD - 1);
        }
    }

    /**
     * Rebuilds dayData for the selected year and month and reselects the requested day. mCurDay is
     * a one-based day as text; a leading zero is fine because parseInt reads "07" as 7. A day past
     * the month's end selects index 0, the 1st.
     */
    private void updateDays(String mCurDay) {
        dayData.clear();
        String myear = yearData.get(j_year.getCurrentItem());
        String mmonth = monthData.get(j_month.getCurrentItem());
        int maxDays = getDay(Integer.parseInt(myear),
                Integer.parseInt(mmonth));
        for (int i = 1; i <= maxDays; i++) {
            if (i < 10) {
                dayData.add("0" + i);
            } else {
                dayData.add(i + "");
            }
        }
        j_day.setArrayList(dayData);
        j_day.setNotLoop();
        if (maxDays < Integer.parseInt(mCurDay)) {
            j_day.setCurrentItem((0));
        } else if (!TextUtils.isEmpty(mCurDay)) {
            j_day.setCurrentItem((Integer.parseInt(mCurDay) - 1));
        } else {
            j_day.setCurrentItem((0));
        }
    }

    /**
     * Reads the three current indexes back into their lists and joins them with dashes; e.g. month
     * index 2 and day index 6 give the suffix -03-07.
     */
    private String getDate() {
        String myear = yearData.get(j_year.getCurrentItem());
        String mmonth = monthData.get(j_month.getCurrentItem());
        String mday = dayData.get(j_day.getCurrentItem());
        String date = myear + "-" + mmonth + "-" + mday;
        return date;
    }

    /**
     * Returns the number of days in a month. February has 29 in leap years, otherwise 28.
     */
    private int getDay(int year, int month) {
        // Leap years follow the Gregorian rule: divisible by 4 and either not by 100 or by 400. So
        // 1900, divisible by 100 but not 400, gets a 28-day February, while 2000 gets 29.
        int day = 30;
        boolean flag = false;
        switch (year % 4) {
            case 0:
                flag = year % 100 != 0 || year % 400 == 0;
                break;
            default:
                flag = false;
                break;
        }
        // Any month outside 1 to 12 falls to the default and gets 30 days.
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

    public void setImpGetDate(ImpGetDate impGetDate) {
        this.impGetDate = impGetDate;
    }

    /**
     * Receives the year-MM-dd string from getDate when submit is pressed.
     */
    public interface ImpGetDate {
        void getDate(String date);
    }

    @Override
    public void onClick(View v) {
        // With no ImpGetDate set, submit neither reports nor dismisses; cancel dismisses without
        // calling back.
        if (v.getId() == R.id.btn_submit) {
            if (impGetDate != null) {
                impGetDate.getDate(getDate());
                this.dismiss();
            }
        } else if (v.getId() == R.id.btn_cancel) {
            this.dismiss();
        }
    }
}
