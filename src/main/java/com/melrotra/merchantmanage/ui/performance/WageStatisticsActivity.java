/*
 * Menu screen for wage statistics. initView registers the three rows on this activity, and onClick
 * opens YearTrendActivity or WagePieceActivity. WagePieceActivity is opened with a "wagePieseType"
 * int in a Bundle that chooses its mode.
 */
package com.melrotra.merchantmanage.ui.performance;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.base.BaseMcActivity;

/**
 * 工资统计
 *
 */
public class WageStatisticsActivity extends BaseMcActivity {

	private RelativeLayout rl_yearWage;
	private RelativeLayout rl_deparWage;
	private RelativeLayout rl_shallWage;


	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_wagestatistics);
		initView();

	}

	public void initView(){
		setTitle("工资统计");
		rl_yearWage = (RelativeLayout) findViewById(R.id.rl_yearwage);
		rl_deparWage = (RelativeLayout) findViewById(R.id.rl_departwage);
		rl_shallWage = (RelativeLayout) findViewById(R.id.rl_shallwage);
		rl_yearWage.setOnClickListener(this);
		rl_deparWage.setOnClickListener(this);
		rl_shallWage.setOnClickListener(this);

	}


	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.rl_yearwage){
			changeView(YearTrendActivity.class, null);
		}else if(v.getId()==R.id.rl_departwage){
			Bundle bundle=new Bundle();
			// The departwage row sends WAGESHOULD, which WagePieceActivity shows as the department
			// breakdown. The shallwage row sends DEAPARTMETWAGE, which it shows as the item
			// breakdown.
			bundle.putInt("wagePieseType", WagePieceActivity.WAGESHOULD);
			changeView(WagePieceActivity.class, bundle);
		}else if(v.getId()==R.id.rl_shallwage){
			Bundle bundle=new Bundle();
			bundle.putInt("wagePieseType", WagePieceActivity.DEAPARTMETWAGE);
			changeView(WagePieceActivity.class, bundle);
		}
		// Runs after the ids are checked, so the base class also sees every row tap.
		super.onClick(v);
	}


}
