/*
 * Tabbed list screen. setTitles() supplies the tab labels, which become equal-width radio buttons,
 * and setFragment() supplies one BaseListFragment per tab. FragmentTabAdapter shows those
 * fragments in R.id.fl_main. The adapter reports tab changes back here, and this activity then
 * makes the selected fragment current and starts its refresh. Screens opened with
 * changeViewForResult are started from that current fragment, so their results reach the fragment
 * rather than this activity.
 */
package com.melrotra.erp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melrotra.erp.adapter.FragmentTabAdapter;

import java.util.List;

public abstract class BaseGroupListActivity<T> extends BaseActivity implements FragmentTabAdapter.OnRgsExtraCheckedChangedListener {
	public static final String TCLASSKEY = "TCLASSKEY";
	public static final int RESULTCODE_CANCEL = 1;
	public static final int RESULTCODE_REFRESH = 2;
	public static final int RESULTCODE_SET = 3;
	public static final int RESULTCODE_REMOVE = 4;
	private RadioGroup rg_group;
	private static final int textSize = 16; // sp
	protected PullToRefreshListView ptrlv;
	// 当前Fragment
	private BaseListFragment<T> mCurrentFragment; 
	// 底部报保险按钮
	protected LinearLayout layout_applysale;
	private TextView tv_lable;
	private List<Fragment> mlist_fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_list);
		tv_lable = (TextView) findViewById(R.id.tv_lable);
		layout_applysale = (LinearLayout) findViewById(R.id.layout_applysale);
		// rg_group must be found before addTitleLayout runs, because addTitleLayout adds the tab
		// buttons to it.
		rg_group = (RadioGroup) findViewById(R.id.rg_group);
		addTitleLayout();
		layout_applysale.setOnClickListener(this);
		loadingBottonView();
		hideBottomBtn(false, true, true);
	}

	// 根据不同页面添加不同的布局
	private void addTitleLayout() {
		String [] titles=setTitles();
		// If setTitles returns null, no tabs or fragments are created, and mlist_fragment and
		// mCurrentFragment stay null.
		if (titles!=null) {
			for (int i = 0; i < titles.length; i++) {
				RadioButton radioButton = createRadioButton(i, titles[i]);
				rg_group.addView(radioButton);
			}
			mlist_fragment=setFragment();
			// The first fragment is current from the start, matching the first button, which is
			// created checked. setFragment must return at least one fragment, in the same order as
			// the titles.
			mCurrentFragment=(BaseListFragment<T>)mlist_fragment.get(0);
			FragmentTabAdapter mAdapter=new

			FragmentTabAdapter(BaseGroupListActivity.this,
					mlist_fragment, R.id.fl_main, rg_group);
			mAdapter.setOnRgsExtraCheckedChangedListener(this);
		}
		
	}

	/**
	 * 更换选项卡，刷新列表数据
	 */
	@Override
	public void OnRgsExtraCheckedChanged(RadioGroup radioGroup,
			 int checkedId,int index) {
		if (mlist_fragment.size()>0) {
			// index comes from the adapter. Every fragment in the list must be a BaseListFragment
			// for this cast to succeed.
			mCurrentFragment=(BaseListFragment<T>)mlist_fragment.get(index);
			
			if (mCurrentFragment!=null) {
				// The newly shown tab reloads each time it is selected.
				mCurrentFragment.setRefreshing();
			}
		}
	}
	/*****
	 * 页面跳转
	 * 
	 * @param targetClass
	 * @param bundle
	 */
	@Override
	protected void changeViewForResult(Class targetClass, Bundle bundle,
			int requestCode) {
		Intent i = new Intent(this, targetClass);
		if (bundle != null)
			i.putExtra("bundle", bundle);
		// Starting from the fragment routes the result to that fragment's onActivityResult.
		mCurrentFragment.startActivityForResult(i, requestCode);
		changeAnimation();
	}

	// 底部带图标按钮
	protected void showBottomButton(String label) {
		// An empty label keeps the previous text, but the button is still shown.
		if (!TextUtils.isEmpty(label)) {
			tv_lable.setText(label);
		}
		layout_applysale.setVisibility(View.VISIBLE);
	}
	
	
	/**
	 * 创建单选按钮
	 * 
	 * @param key
	 * @return
	 */
	private RadioButton createRadioButton(int i, String key) {
		RadioButton rb = new RadioButton(this);
		rb.setPadding(0, 0, 0, 0);
		rb.setId(i);// 保存位置索引
		rb.setText(key);
		rb.setSingleLine(true);
		rb.setButtonDrawable(getResources().getDrawable(
				android.R.color.transparent));
		rb.setGravity(Gravity.CENTER);
		rb.setTextSize(textSize);
		rb.setTextColor(getResources().getColorStateList(
				R.color.font_white_check_selector));
		rb.setChecked(i == 0);
		// The left, center and right backgrounds form one segmented bar. With three titles the
		// buttons get left, center and right; with a single title only the left background is
		// used.
		if (i==0) {
			rb.setBackgroundResource(R.drawable.icon_insure_left_selector);
		}else if (i==setTitles().length-1) {
			rb.setBackgroundResource(R.drawable.icon_insure_right_selector);
		}else {
			rb.setBackgroundResource(R.drawable.icon_insure_center_selector);
		}

		// A width of zero with weight 1 splits the group's width equally among the buttons.
		RadioGroup.LayoutParams rblp = new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT);
		rblp.weight = 1;
		rblp.gravity = Gravity.CENTER;
		rb.setLayoutParams(rblp);

		return rb;
	}
	/**
	 * 数据源

	 * @return
	 */
	public abstract List<Fragment> setFragment();
	/**
	 * 更换标题数组
	 * @return
	 */
	public abstract String[] setTitles();
}
