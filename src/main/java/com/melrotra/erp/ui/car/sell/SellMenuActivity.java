/*
 * Shows the car-sales submenu as a grid with a single entry and sends taps on that entry to the
 * sale order approval list.
 */
package com.melrotra.erp.ui.car.sell;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.melrotra.erp.adapter.TwoMenuAdapter;
import com.melrotra.erp.bean.MenuBean;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;
import java.util.List;

public class SellMenuActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	private GridView gv_sell_menu;
	private TextView tv_menuname;
	private TwoMenuAdapter mAdapter;
	private List<MenuBean> list = new ArrayList<MenuBean>();
	/**
	 * Stays null, so the list screen is opened with no extras.
	 */
	private Bundle bundle = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			setContentView(R.layout.act_prospect);
			tv_menuname = (TextView) findViewById(R.id.tv_menuname);
			tv_menuname.setText(R.string.carsell);
			gv_sell_menu = (GridView) findViewById(R.id.gv_menu);
			// The list must be filled before the adapter is built, because TwoMenuAdapter receives
			// this same list.
			initdata();
			mAdapter = new TwoMenuAdapter(SellMenuActivity.this, list);
			gv_sell_menu.setAdapter(mAdapter);
			gv_sell_menu.setOnItemClickListener(this);
	}
	private void initdata() {
		list.add(new MenuBean(R.mipmap.icon_ordercar, getString(R.string.carsell_order_approval)));
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions follow the order in which initdata adds entries; position 0 opens
		// CarSellListActivity and any other position does nothing.
		switch (position) {
		case 0:
			changeView(CarSellListActivity.class, bundle);
			break;
		default:
			break;
		}
	}
}
