/*
 * Lets the user enter a new customer or pick an existing one for a sale, showing AddClientFragment
 * and OldClientFragment as two tabs switched by the radio group through FragmentTabAdapter. The
 * adapter reports each tab change back through OnRgsExtraCheckedChanged, which keeps index
 * current, and the bottom save click calls save() on the fragment at that index. When a
 * CustomerBean arrives in the launch bundle, its tab is selected up front and both radio buttons
 * are disabled, so the tab can no longer change.
 */
package com.melrotra.erp.ui.sell;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melrotra.erp.adapter.FragmentTabAdapter;
import com.melrotra.erp.bean.CustomerBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ClientInfoActivity extends BaseActivity implements FragmentTabAdapter.OnRgsExtraCheckedChangedListener {
	private RadioGroup rb_main;
	private RadioButton rb_new_client, rb_old_client;
	private List<Fragment> list_fragment;
	private FragmentTabAdapter adapter;
	private AddClientFragment addClientFragment;
	private OldClientFragment oldClientFragment;
	private BroadcastReceiver receiver;

	/**
	 * Tab position: 0 means AddClientFragment and 1 means OldClientFragment, matching the order of
	 * list_fragment.
	 */
	private int index;
	private CustomerBean mCustomerBean;
	private int sellType;

	private int mReTryLocationNo = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_client_info);

		// The launch intent must carry a "bundle" extra, since it is read here without a null
		// check.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		mCustomerBean = (CustomerBean) bundle.getSerializable("CustomerBean");
		sellType = bundle.getInt("type", 0);
		LogUtil.info(Constants.LOG_TAG, "ClientInfoActivity_type=" + sellType);

		setTitle(R.string.customer_info);
		initReciver();
		initView();
		loadingBottonView();
		setBottonContext(0, R.string.save);
		setBottonIcon(0, R.drawable.icon_save);

		// Only the third flag passed to hideBottomBtn depends on whether the sell type is 0.
		if (sellType == 0) {
			hideBottomBtn(false, true, false);
		} else {
			hideBottomBtn(false, true, true);
		}

		if (mCustomerBean != null) {
			// A customer whose sell type is 2 opens on tab 1 (the existing-customer tab); any
			// other sell type opens on tab 0.
			index = mCustomerBean.getSell_type() == 2 ? 1 : 0;
			((RadioButton) rb_main.getChildAt(index)).setChecked(true);
			rb_new_client.setEnabled(false);
			rb_old_client.setEnabled(false);
		}
	}

	@Override
	public void initView() {
		rb_main = (RadioGroup) findViewById(R.id.rb_main);
		rb_new_client = (RadioButton) findViewById(R.id.rb_new_client);
		rb_old_client = (RadioButton) findViewById(R.id.rb_old_client);

		// Must run before the adapter is built, because the adapter takes list_fragment.
		initFragment();
		adapter = new FragmentTabAdapter(this, list_fragment, R.id.rl_client_main, rb_main);
		adapter.setOnRgsExtraCheckedChangedListener(this);
	}

	private void initFragment() {
		list_fragment = new ArrayList<Fragment>();
		// Both fragments get the same launch bundle as arguments, and their insertion order below
		// fixes which tab each one is.
		addClientFragment = new AddClientFragment(0);
		Bundle bundle = getIntent().getBundleExtra("bundle");
		addClientFragment.setArguments(bundle);

		oldClientFragment = new OldClientFragment();
		oldClientFragment.setArguments(bundle);
		list_fragment.add(addClientFragment);
		list_fragment.add(oldClientFragment);
	}

	private void initReciver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.melrotra.erp.ui.GPS_LOCATION");
		intentFilter.setPriority(1000);
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context paramContext, Intent paramIntent) {
			}
		};
		// Registered in onCreate and released in onDestroy, so the receiver lives exactly as long
		// as the activity.
		registerReceiver(receiver, intentFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	/**
	 * The body is empty and does not call super, so nothing is written to outState here.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {

	}

	@Override
	public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
		// Keeps the shared index in step with the tab the user picked, so onClick saves through
		// the visible fragment.
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		switch (id) {
		case R.id.layout_disagree:
			// Index 0 saves through the new-customer form; any other value saves through the
			// existing-customer fragment.
			if (index == 0)
				addClientFragment.save();
			else
				oldClientFragment.save();
			break;

		default:
			break;
		}
	}

}
