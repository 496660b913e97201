/*
 * Shows the screen for handling mortgage formalities. onCreate sets the layout, and init sets the
 * title and bottom bar and binds the views. The sign list view is then filled from a two-entry
 * string list through MortgageAdapter. The only click handled here is the agree control, which
 * shows a toast.
 */
package com.melrotra.erp.ui.shortlend;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melrotra.erp.adapter.MortgageAdapter;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class MortgageActivity extends BaseActivity {

	/**
	 * Bound in init by findViewById, unlike the other views, which go through finId.
	 */
	public MyListView lv_shortlend_sign;
	public TextView tv_vip_name;
	public TextView tv_vip_phone;
	public TextView tv_nation;
	public TextView tv_saleman;
	public TextView tv_lendover;
	public TextView tv_moneyresult;
	public TextView tv_lendlist;
	public TextView tv_address;
	public TextView tv_searchman;
	public TextView tv_searchdate;
	public TextView tv_searchreport;
	public TextView tv_total;
	public TextView tv_pawn;
	public TextView tv_pawn_explain;
	public TextView tv_allowman;
	public TextView tv_allowdate;
	public EditText ed_oppose_reason;
	public TextView tv_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mortgage);
		init();
		List<String> list_m = new ArrayList<String>();

		// Entries are added after the adapter is created but before setAdapter. init must already
		// have assigned lv_shortlend_sign, or setAdapter throws a NullPointerException.
		MortgageAdapter morAdapter = new MortgageAdapter(this, list_m);
		list_m.add("a");
		list_m.add("b");
		lv_shortlend_sign.setAdapter(morAdapter);
	}

	public void init() {
		this.loadingBottonView();
		this.setTitle("办理抵押手续");
		lv_shortlend_sign = (MyListView) this
				.findViewById(R.id.lv_shortlend_sign);
		tv_vip_name = (TextView) this.finId(R.id.tv_vip_name);
		tv_vip_phone = (TextView) this.finId(R.id.tv_vip_phone);
		tv_nation = (TextView) this.finId(R.id.tv_nation);
		tv_saleman = (TextView) this.finId(R.id.tv_saleman);
		tv_lendover = (TextView) this.finId(R.id.tv_lendover);
		tv_moneyresult = (TextView) this.finId(R.id.tv_moneyresult);
		tv_lendlist = (TextView) this.finId(R.id.tv_lendlist);
		tv_address = (TextView) this.finId(R.id.tv_address);
		tv_searchman = (TextView) this.finId(R.id.tv_searchman);
		tv_searchdate = (TextView) this.finId(R.id.tv_searchdate);
		tv_searchreport = (TextView) this.finId(R.id.tv_searchreport);
		tv_total = (TextView) this.finId(R.id.tv_total);
		tv_pawn = (TextView) this.finId(R.id.tv_pawn);
		tv_pawn_explain = (TextView) this.finId(R.id.tv_pawn_explain);
		tv_allowman = (TextView) this.finId(R.id.tv_allowman);
		tv_allowdate = (TextView) this.finId(R.id.tv_allowdate);
		ed_oppose_reason = (EditText) this.finId(R.id.ed_oppose_reason);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		// super.onClick has already handled the click for every id; this case adds only a toast,
		// with no approval recorded.
		case R.id.layout_agree:
			PromptManager.showToast(this, "批准");
			break;
		}
	}

}
