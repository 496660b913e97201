/*
 * Shows a fittings summary screen. initView binds six clickable rows and three filter spinners.
 * onClick then opens one of six detail report activities, and onItemSelected refills the seven
 * sale and purchase text views with a fixed set of figures chosen by which spinner fired and its
 * position. The name line comes from stored configuration and the date line from the current
 * clock. All three spinners share this activity as their listener, so the screen shows the set for
 * the most recent selection rather than a combination of filters.
 */
package com.melrotra.erp.ui.reportform;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.view.FittingCategorySpinner;
import com.melrotra.erp.view.SelectTimeSpinner;
import com.melrotra.erp.view.TruckBrandSpinner;

import java.util.Date;

/**
 * setOnClickListener(this) compiles only because BaseActivity supplies the click listener that
 * onClick overrides, so one instance handles every row and every spinner on the screen.
 */
public class FittingReportsActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
	/**
	 * Rows used as navigation buttons; each is wired to onClick in initView and matched there by
	 * its view id.
	 */
	private LinearLayout line_fittingsell, line_fittingtimeable, line_fitting_day, line_fitting_sale,
			line_fitting_purchase, line_fitting_stock;
	private TruckBrandSpinner select_fitting_brand;
	private SelectTimeSpinner select_time_fitting_all;
	private FittingCategorySpinner select_fitting_category;
	/**
	 * Only the seven sale and purchase views are written by onItemSelected; the two stock views
	 * keep whatever the layout gives them.
	 */
	private TextView tv_fitting_sale_amount, tv_fitting_sale_gross, tv_fitting_sale_number, tv_fitting_sale_list,
			tv_fitting_purchase_amount, tv_fitting_purchase_number, tv_fitting_purchase_list, tv_fitting_stock_amount,
			tv_fitting_stock_number, tv_name, tv_time;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fittingreports);
		initView();
	}

	@Override
	public void initView() {
		loadingBottonView();
		hideBottomBtn(false, true, true);
		setTitle("配件总报表");
		line_fittingsell = (LinearLayout) finId(R.id.line_fittingsell);
		line_fittingsell.setOnClickListener(this);

		line_fittingtimeable = (LinearLayout) finId(R.id.line_fittingtimeable);
		line_fittingtimeable.setOnClickListener(this);

		line_fitting_day = (LinearLayout) findViewById(R.id.line_fitting_day);
		line_fitting_day.setOnClickListener(this);

		tv_fitting_sale_amount = (TextView) findViewById(R.id.fitting_sale_amount);
		tv_fitting_sale_gross = (TextView) findViewById(R.id.fitting_sale_gross);
		tv_fitting_sale_number = (TextView) findViewById(R.id.fitting_sale_number);
		tv_fitting_sale_list = (TextView) findViewById(R.id.fitting_sale_list);
		tv_fitting_purchase_amount = (TextView) findViewById(R.id.fitting_purchase_amount);
		tv_fitting_purchase_number = (TextView) findViewById(R.id.fitting_purchase_number);
		tv_fitting_purchase_list = (TextView) findViewById(R.id.fitting_purchase_list);
		tv_fitting_stock_amount = (TextView) findViewById(R.id.fitting_stock_amount);
		tv_fitting_stock_number = (TextView) findViewById(R.id.fitting_stock_number);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_time = (TextView) findViewById(R.id.tv_time);
		// The name is the string ConfigManager holds under the key "name" for this context, and
		// today's date is formatted as a four-digit year, month and day joined by hyphens.
		tv_name.setText(ConfigManager.getStringValue(this, "name"));
		tv_time.setText(DateUtil.DateToString(new Date(), "yyyy-MM-dd"));

		select_time_fitting_all = (SelectTimeSpinner) findViewById(R.id.select_time_fitting_all);
		// All three spinners report to this same listener; onItemSelected tells them apart only by
		// parent id.
		select_time_fitting_all.setOnItemSelectedListener(this);

		select_fitting_brand = (TruckBrandSpinner) findViewById(R.id.select_fitting_brand);
		select_fitting_brand.setOnItemSelectedListener(this);

		select_fitting_category = (FittingCategorySpinner) findViewById(R.id.select_fitting_category);
		select_fitting_category.setOnItemSelectedListener(this);

		line_fitting_sale = (LinearLayout) findViewById(R.id.line_fitting_sale);
		line_fitting_sale.setOnClickListener(this);

		line_fitting_purchase = (LinearLayout) findViewById(R.id.line_fitting_purchase);
		line_fitting_purchase.setOnClickListener(this);

		line_fitting_stock = (LinearLayout) findViewById(R.id.line_fitting_stock);
		line_fitting_stock.setOnClickListener(this);

	}
	@Override
	public void onClick(View v) {
		// Base-class click handling runs first for every view; the switch then routes only the six
		// report rows, and any other id passes through without opening a screen.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.line_fittingsell:
			// Each row opens its own report activity through changeView, with null as the second
			// argument.
			changeView(FittingSellActivity.class, null);
			break;
		case R.id.line_fittingtimeable:
			changeView(FittingsTimetableActivity.class, null);
			break;

		case R.id.line_fitting_day:
			changeView(FittingSaleDayActivity.class, null);
			break;

		case R.id.line_fitting_sale:
			changeView(FittingSaleReportsActivity.class, null);
			break;

		case R.id.line_fitting_purchase:
			changeView(FittingPurchaseReportsActivity.class, null);
			break;

		case R.id.line_fitting_stock:
			changeView(FittingStockReportsActivity.class, null);
			break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Branches on which spinner fired. Within each branch, positions 0 to 2 pick a fixed set
		// of seven strings, and a higher position matches no case and leaves the previous figures
		// on screen. For example, position 1 of the time spinner shows a sale amount of 1206723.1元
		// and writes 6352 to the purchase list view.
		if (parent.getId() == R.id.select_time_fitting_all) {
			switch (position) {
			case 0:
				// Amounts carry the 元 suffix inside the string itself, while counts are bare
				// integers, so no formatting happens here.
				tv_fitting_sale_amount.setText("6805100.00元");
				tv_fitting_sale_gross.setText("2634000.00元");
				tv_fitting_sale_number.setText("321700");
				tv_fitting_sale_list.setText("23109");
				tv_fitting_purchase_amount.setText("4620400.00元");
				tv_fitting_purchase_number.setText("351700");
				tv_fitting_purchase_list.setText("24109");
				break;
			case 1:
				tv_fitting_sale_amount.setText("1206723.1元");
				tv_fitting_sale_gross.setText("720405.9元");
				tv_fitting_sale_number.setText("23020");
				tv_fitting_sale_list.setText("6230");
				tv_fitting_purchase_amount.setText("1308600.1元");
				tv_fitting_purchase_number.setText("53020");
				tv_fitting_purchase_list.setText("6352");
				break;
			case 2:
				tv_fitting_sale_amount.setText("139042.05元");
				tv_fitting_sale_gross.setText("103611.04元");
				tv_fitting_sale_number.setText("8963");
				tv_fitting_sale_list.setText("2500");
				tv_fitting_purchase_amount.setText("48900.07元");
				tv_fitting_purchase_number.setText("124");
				tv_fitting_purchase_list.setText("29");
				break;
			}
		} else if (parent.getId() == R.id.select_fitting_brand) {
			// A brand selection overwrites all seven values, replacing whatever the time or
			// category spinner last showed.
			switch (position) {
			case 0:
				tv_fitting_sale_amount.setText("137456.00元");
				tv_fitting_sale_gross.setText("48712.30元");
				tv_fitting_sale_number.setText("412");
				tv_fitting_sale_list.setText("215");
				tv_fitting_purchase_amount.setText("184909.90元");
				tv_fitting_purchase_number.setText("681");
				tv_fitting_purchase_list.setText("312");
				break;
			case 1:
				tv_fitting_sale_amount.setText("13657.00元");
				tv_fitting_sale_gross.setText("4383.88元");
				tv_fitting_sale_number.setText("54");
				tv_fitting_sale_list.setText("36");
				tv_fitting_purchase_amount.setText("70300.70元");
				tv_fitting_purchase_number.setText("76");
				tv_fitting_purchase_list.setText("21");
				break;
			case 2:
				tv_fitting_sale_amount.setText("4603.00元");
				tv_fitting_sale_gross.setText("1512.40元");
				tv_fitting_sale_number.setText("21");
				tv_fitting_sale_list.setText("13");
				tv_fitting_purchase_amount.setText("24320.50元");
				tv_fitting_purchase_number.setText("32");
				tv_fitting_purchase_list.setText("12");
				break;
			}
		} else if (parent.getId() == R.id.select_fitting_category) {
			// Position 0 of the category spinner writes exactly the same seven values as position
			// 0 of the time spinner.
			switch (position) {
			case 0:
				tv_fitting_sale_amount.setText("6805100.00元");
				tv_fitting_sale_gross.setText("2634000.00元");
				tv_fitting_sale_number.setText("321700");
				tv_fitting_sale_list.setText("23109");
				tv_fitting_purchase_amount.setText("4620400.00元");
				tv_fitting_purchase_number.setText("351700");
				tv_fitting_purchase_list.setText("24109");
				break;
			case 1:
				tv_fitting_sale_amount.setText("30366.00元");
				tv_fitting_sale_gross.setText("8022.00元");
				tv_fitting_sale_number.setText("251");
				tv_fitting_sale_list.setText("149");
				tv_fitting_purchase_amount.setText("68300.40元");
				tv_fitting_purchase_number.setText("265");
				tv_fitting_purchase_list.setText("54");
				break;
			case 2:
				tv_fitting_sale_amount.setText("12439.00元");
				tv_fitting_sale_gross.setText("3099.00元");
				tv_fitting_sale_number.setText("73");
				tv_fitting_sale_list.setText("47");
				tv_fitting_purchase_amount.setText("24580.20元");
				tv_fitting_purchase_number.setText("92");
				tv_fitting_purchase_list.setText("17");
				break;
			}
		}
	}

	/**
	 * When nothing is selected, the current figures stay as they are.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
