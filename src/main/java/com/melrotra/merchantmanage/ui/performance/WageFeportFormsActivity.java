/*
 * Shows a wage report as a table of WageEntity rows that can be narrowed to one department, with
 * the header scrolling sideways along with the rows. onCreate fills the list mWages with twelve
 * fixed rows, and initView then hands that list to the adapter. Each later change is made in place
 * on mWages (clear, then add) and is followed by notifyDataSetChanged. Tapping the department
 * label opens a popup built from mlist. onItemClick serves both that popup and the wage list,
 * telling them apart by the parent's id, and refills mWages for the chosen entry.
 * getWageFeportForms sends a request tagged WAGEFEPORTFORM, which is the tag onSuccess switches
 * on.
 */
package com.melrotra.merchantmanage.ui.performance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.TimeDialog;
import com.melrotra.merchantmanage.adapter.SearchAdapter;
import com.melrotra.merchantmanage.adapter.WageFeportFormsAdapter;
import com.melrotra.merchantmanage.base.BaseBean;
import com.melrotra.merchantmanage.base.BaseMcActivity;
import com.melrotra.merchantmanage.bean.ResponseBaseDataBean;
import com.melrotra.merchantmanage.entitys.WageEntity;
import com.melrotra.merchantmanage.http.HttpUtils;
import com.melrotra.merchantmanage.http.JSONHttpResponseHandler;
import com.melrotra.merchantmanage.ui.SearchPopWindow;
import com.melrotra.merchantmanage.utils.PromptManager;
import com.melrotra.merchantmanage.widgets.MyHScrollView;
import com.melrotra.merchantmanage.widgets.WageBottomLineLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity is its own item-click listener for two different lists, and it also handles view
 * clicks through the onClick it overrides from BaseMcActivity.
 */
public class WageFeportFormsActivity extends BaseMcActivity implements AdapterView.OnItemClickListener {
	
	/**
	 * Shows the selected date. Its first text comes from the layout and seeds the bottom bar in
	 * initView; after that it only changes through the bar's date callback.
	 */
	private TextView tv_date;
    /**
     * Bottom bar with a date picker. A date picked there is copied into tv_date through the
     * callback set in initView.
     */
    private WageBottomLineLayout line_wagebottom;
    
    /**
     * Label for the selected department. Tapping it opens the popup, and a popup selection
     * rewrites its text with the chosen mlist entry.
     */
    private TextView tv_department;
    private RelativeLayout rl_head;

    /**
     * Created lazily on the first showPop call and reused after that, so its adapter, width,
     * background and listener are set only once.
     */
    private SearchPopWindow popupWindow;
    /**
     * Department choices in popup order. Index 0 stands for all rows and indexes 1 to 3 match the
     * branches in onItemClick, so a reorder here needs the same reorder there.
     */
    private List<String> mlist;
    
    
    /**
     * Passed to the adapter in initView. After that it is only changed in place, by clearing and
     * appending, followed by notifyDataSetChanged.
     */
    private List<WageEntity> mWages;
    /**
     * Horizontal scroll view found inside the header row. Both the adapter and the list's touch
     * listener receive it.
     */
    private MyHScrollView mHyScrollview;
    private ListView lv_wage;
    /**
     * Built in initView over mWages and notified after each department change.
     */
    private WageFeportFormsAdapter mAdapter;
    
    /**
     * Request tag given to the response handler in getWageFeportForms and matched as what in
     * onSuccess.
     */
    public static final int WAGEFEPORTFORM = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wage_feportforms);
		setTitle("工资报表");
		
		// Index 0 selects every row. Indexes 1 to 3 are the three department names that testData
		// uses as depart_name values, in the order onItemClick expects.
		String strings[] = { "全部", "维修事业部", "卡车事业部" ,"车贷事业部"};
		// Arrays.asList gives a fixed-size list backed by the array. Here it is only read, by
		// index and by the popup adapter.
		mlist = Arrays.asList(strings);
		
		// Must be created before testData, which appends to it and does not create it.
		mWages = new ArrayList<>();
		// Rows are filled before initView, so the adapter already has all twelve at first layout
		// without needing a notify.
		testData();
		initView();
		
	}

	/**
	 * Appends twelve fixed WageEntity rows to mWages and does not clear the list first; calling it
	 * on a non-empty list would duplicate every row. The rows cover three departments: five for
	 * mlist index 1, four for index 2 and three for index 3. Every field is set directly and none
	 * is computed from another. For example, the first row has should_wage 10037 and real_wages
	 * 9822.
	 */
	private void testData() {
		new WageEntity();
		// Every row sets the same nineteen fields in the same order. A new field has to be added
		// to each row here and to the copies in onItemClick.
		WageEntity entity = new WageEntity();
		entity.setName("孙一");
		entity.setDepart_name("维修事业部");
		entity.setShould_wage(10037);// 应发工资
		entity.setReal_wages(9822);// 实发工资
		
		entity.setBase_wage(7000);// 基本工资
		entity.setSeniority_price(400);// 工龄工资
		entity.setStar_wage(400);// 明星工资
		entity.setFloor_wage(200);// 楼层工资
		entity.setPerfor_ratio_wage(500);// 绩效工资
		
		entity.setInsure_base(100);// 保险基数
		entity.setFund_base(400);// 公积金基数
		entity.setTax(200);// 个税
		entity.setPost_wage(0);// 岗位工资
		entity.setPost_commission_wage(500);// 岗位提成工资
		
		entity.setSubsidies_wage(200);//补贴工资
		entity.setBonus_wage(2500);//奖金工资
		
		entity.setDebit_total(1200);//扣款合计
		entity.setDebit_wage(500);//扣款工资
		entity.setDebit_other(214);//扣款其他

		
		
		// Insertion order is the display order when all departments are shown.
		mWages.add(entity);
		
		
		
		
		WageEntity entity2 = new WageEntity();
		entity2.setName("周二");
		entity2.setDepart_name("维修事业部");
		entity2.setShould_wage(3000);// 应发工资
		entity2.setReal_wages(2990);// 实发工资
		
		entity2.setBase_wage(2800);// 基本工资
		entity2.setSeniority_price(200);// 工龄工资
		entity2.setStar_wage(0);// 明星工资
		entity2.setFloor_wage(0);// 楼层工资
		entity2.setPerfor_ratio_wage(0);// 绩效工资
		
		entity2.setInsure_base(0);// 保险基数
		entity2.setFund_base(0);// 公积金基数
		entity2.setTax(0);// 个税
		entity2.setPost_wage(0);// 岗位工资
		entity2.setPost_commission_wage(0);// 岗位提成工资
		
		entity2.setSubsidies_wage(0);//补贴工资
		entity2.setBonus_wage(0);//奖金工资
		
		entity2.setDebit_total(0);//扣款合计
		entity2.setDebit_wage(10);//扣款工资
		entity2.setDebit_other(10);//扣款其他
		
		mWages.add(entity2);
		
		WageEntity entity3 = new WageEntity();
		entity3.setName("吴三");
		entity3.setDepart_name("维修事业部");
		entity3.setShould_wage(1610);// 应发工资
		entity3.setReal_wages(1610);// 实发工资
		
		entity3.setBase_wage(3000);// 基本工资
		entity3.setSeniority_price(0);// 工龄工资
		entity3.setStar_wage(0);// 明星工资
		entity3.setFloor_wage(0);// 楼层工资
		entity3.setPerfor_ratio_wage(0);// 绩效工资
		
		entity3.setInsure_base(0);// 保险基数
		entity3.setFund_base(0);// 公积金基数
		entity3.setTax(0);// 个税
		entity3.setPost_wage(0);// 岗位工资
		entity3.setPost_commission_wage(0);// 岗位提成工资
		
		entity3.setSubsidies_wage(10);//补贴工资
		entity3.setBonus_wage(0);//奖金工资
		
		entity3.setDebit_total(0);//扣款合计
		entity3.setDebit_wage(1400);//扣款工资
		entity3.setDebit_other(0);//扣款其他
		
		mWages.add(entity3);
		
		WageEntity entity4 = new WageEntity();
		entity4.setName("郑四");
		entity4.setDepart_name("卡车事业部");
		entity4.setShould_wage(5700);// 应发工资
		entity4.setReal_wages(5671);// 实发工资
		
		entity4.setBase_wage(5300);// 基本工资
		entity4.setSeniority_price(300);// 工龄工资
		entity4.setStar_wage(0);// 明星工资
		entity4.setFloor_wage(200);// 楼层工资
		entity4.setPerfor_ratio_wage(100);// 绩效工资
		
		entity4.setInsure_base(130);// 保险基数
		entity4.setFund_base(180);// 公积金基数
		entity4.setTax(15);// 个税
		entity4.setPost_wage(0);// 岗位工资
		entity4.setPost_commission_wage(0);// 岗位提成工资
		
		entity4.setSubsidies_wage(0);//补贴工资
		entity4.setBonus_wage(0);//奖金工资
		
		entity4.setDebit_total(29);//扣款合计
		entity4.setDebit_wage(15);//扣款工资
		entity4.setDebit_other(0);//扣款其他
		
		mWages.add(entity4);
		
		
		
		
		WageEntity entity5 = new WageEntity();
		entity5.setName("冯五");
		entity5.setDepart_name("车贷事业部");
		entity5.setShould_wage(1600);// 应发工资
		entity5.setReal_wages(1590);// 实发工资
		
		entity5.setBase_wage(3000);// 基本工资
		entity5.setSeniority_price(0);// 工龄工资
		entity5.setStar_wage(0);// 明星工资
		entity5.setFloor_wage(0);// 楼层工资
		entity5.setPerfor_ratio_wage(100);// 绩效工资
		
		entity5.setInsure_base(0);// 保险基数
		entity5.setFund_base(0);// 公积金基数
		entity5.setTax(0);// 个税
		entity5.setPost_wage(0);// 岗位工资
		entity5.setPost_commission_wage(0);// 岗位提成工资
		
		entity5.setSubsidies_wage(0);//补贴工资
		entity5.setBonus_wage(0);//奖金工资
		
		entity5.setDebit_total(10);//扣款合计
		entity5.setDebit_wage(10);//扣款工资
		entity5.setDebit_other(0);//扣款其他
		mWages.add(entity5);
		
		
		// Rows are not grouped by department; the sixth row returns to the first department, so
		// the all view interleaves departments.
		WageEntity entity6 = new WageEntity();
		entity6.setName("钱六");
		entity6.setDepart_name("维修事业部");
		entity6.setShould_wage(4100);// 应发工资
		entity6.setReal_wages(1500);// 实发工资
		
		entity6.setBase_wage(4200);// 基本工资
		entity6.setSeniority_price(500);// 工龄工资
		entity6.setStar_wage(0);// 明星工资
		entity6.setFloor_wage(2000);// 楼层工资
		entity6.setPerfor_ratio_wage(3490);// 绩效工资
		
		entity6.setInsure_base(0);// 保险基数
		entity6.setFund_base(0);// 公积金基数
		entity6.setTax(0);// 个税
		entity6.setPost_wage(0);// 岗位工资
		entity6.setPost_commission_wage(0);// 岗位提成工资
		
		entity6.setSubsidies_wage(0);//补贴工资
		entity6.setBonus_wage(0);//奖金工资
		
		entity6.setDebit_total(2600);//扣款合计
		entity6.setDebit_wage(2600);//扣款工资
		entity6.setDebit_other(0);//扣款其他
		
		mWages.add(entity6);
		
		WageEntity entity7 = new WageEntity();
		entity7.setName("何七");
		entity7.setDepart_name("卡车事业部");
		entity7.setShould_wage(2510);// 应发工资
		entity7.setReal_wages(2510);// 实发工资
		
		entity7.setBase_wage(2400);// 基本工资
		entity7.setSeniority_price(100);// 工龄工资
		entity7.setStar_wage(0);// 明星工资
		entity7.setFloor_wage(0);// 楼层工资
		entity7.setPerfor_ratio_wage(0);// 绩效工资
		
		entity7.setInsure_base(0);// 保险基数
		entity7.setFund_base(0);// 公积金基数
		entity7.setTax(0);// 个税
		entity7.setPost_wage(0);// 岗位工资
		entity7.setPost_commission_wage(0);// 岗位提成工资
		
		entity7.setSubsidies_wage(10);//补贴工资
		entity7.setBonus_wage(0);//奖金工资
		
		entity7.setDebit_total(0);//扣款合计
		entity7.setDebit_wage(0);//扣款工资
		entity7.setDebit_other(0);//扣款其他
		mWages.add(entity7);
		
		
		WageEntity entity8 = new WageEntity();
		entity8.setName("吕八");
		entity8.setDepart_name("车贷事业部");
		entity8.setShould_wage(200);// 应发工资
		entity8.setReal_wages(2000);// 实发工资
		
		entity8.setBase_wage(3000);// 基本工资
		entity8.setSeniority_price(0);// 工龄工资
		entity8.setStar_wage(0);// 明星工资
		entity8.setFloor_wage(0);// 楼层工资
		entity8.setPerfor_ratio_wage(0);// 绩效工资
		
		entity8.setInsure_base(0);// 保险基数
		entity8.setFund_base(0);// 公积金基数
		entity8.setTax(0);// 个税
		entity8.setPost_wage(0);// 岗位工资
		entity8.setPost_commission_wage(0);// 岗位提成工资
		
		entity8.setSubsidies_wage(0);//补贴工资
		entity8.setBonus_wage(0);//奖金工资
		
		entity8.setDebit_total(1000);//扣款合计
		entity8.setDebit_wage(1000);//扣款工资
		entity8.setDebit_other(0);//扣款其他
		mWages.add(entity8);
		
		
		WageEntity entity9 = new WageEntity();
		entity9.setName("施九");
		entity9.setDepart_name("卡车事业部");
		entity9.setShould_wage(2704);// 应发工资
		entity9.setReal_wages(2694);// 实发工资
		
		entity9.setBase_wage(2800);// 基本工资
		entity9.setSeniority_price(0);// 工龄工资
		entity9.setStar_wage(0);// 明星工资
		entity9.setFloor_wage(0);// 楼层工资
		entity9.setPerfor_ratio_wage(0);// 绩效工资
		
		entity9.setInsure_base(0);// 保险基数
		entity9.setFund_base(0);// 公积金基数
		entity9.setTax(0);// 个税
		entity9.setPost_wage(0);// 岗位工资
		entity9.setPost_commission_wage(0);// 岗位提成工资
		
		entity9.setSubsidies_wage(0);//补贴工资
		entity9.setBonus_wage(0);//奖金工资
		
		entity9.setDebit_total(76);//扣款合计
		entity9.setDebit_wage(10);//扣款工资
		entity9.setDebit_other(0);//扣款其他
		mWages.add(entity9);
		
		WageEntity entity10 = new WageEntity();
		entity10.setName("孔十");
		entity10.setDepart_name("车贷事业部");
		entity10.setShould_wage(5401);// 应发工资
		entity10.setReal_wages(4861);// 实发工资
		
		entity10.setBase_wage(5500);// 基本工资
		entity10.setSeniority_price(300);// 工龄工资
		entity10.setStar_wage(0);// 明星工资
		entity10.setFloor_wage(0);// 楼层工资
		entity10.setPerfor_ratio_wage(0);// 绩效工资
		
		entity10.setInsure_base(214);// 保险基数
		entity10.setFund_base(0);// 公积金基数
		entity10.setTax(0);// 个税
		entity10.setPost_wage(100);// 岗位工资
		entity10.setPost_commission_wage(100);// 岗位提成工资
		
		entity10.setSubsidies_wage(0);//补贴工资
		entity10.setBonus_wage(0);//奖金工资
		
		entity10.setDebit_total(550);//扣款合计
		entity10.setDebit_wage(540);//扣款工资
		entity10.setDebit_other(0);//扣款其他
		mWages.add(entity10);
		
		WageEntity entity11 = new WageEntity();
		entity11.setName("曹十一");
		entity11.setDepart_name("卡车事业部");
		entity11.setShould_wage(12468);// 应发工资
		entity11.setReal_wages(12468);// 实发工资
		
		entity11.setBase_wage(10000);// 基本工资
		entity11.setSeniority_price(400);// 工龄工资
		entity11.setStar_wage(0);// 明星工资
		entity11.setFloor_wage(0);// 楼层工资
		entity11.setPerfor_ratio_wage(0);// 绩效工资
		
		entity11.setInsure_base(214);// 保险基数
		entity11.setFund_base(0);// 公积金基数
		entity11.setTax(0);// 个税
		entity11.setPost_wage(1100);// 岗位工资
		entity11.setPost_commission_wage(2200);// 岗位提成工资
		
		entity11.setSubsidies_wage(300);//补贴工资
		entity11.setBonus_wage(0);//奖金工资
		
		entity11.setDebit_total(550);//扣款合计
		entity11.setDebit_wage(540);//扣款工资
		entity11.setDebit_other(0);//扣款其他
		mWages.add(entity11);
		
		
		// The department filter in onItemClick does not read depart_name; it rebuilds its rows by
		// hand. A row added here therefore shows only in the all view unless it is also added to
		// the matching branch there.
		WageEntity entity12 = new WageEntity();
		entity12.setName("严十二");
		entity12.setDepart_name("维修事业部");
		entity12.setShould_wage(4825);// 应发工资
		entity12.setReal_wages(4808);// 实发工资
		
		entity12.setBase_wage(4000);// 基本工资
		entity12.setSeniority_price(400);// 工龄工资
		entity12.setStar_wage(0);// 明星工资
		entity12.setFloor_wage(0);// 楼层工资
		entity12.setPerfor_ratio_wage(0);// 绩效工资
		
		entity12.setInsure_base(214);// 保险基数
		entity12.setFund_base(0);// 公积金基数
		entity12.setTax(0);// 个税
		entity12.setPost_wage(0);// 岗位工资
		entity12.setPost_commission_wage(425);// 岗位提成工资
		
		entity12.setSubsidies_wage(300);//补贴工资
		entity12.setBonus_wage(0);//奖金工资
		
		entity12.setDebit_total(17);//扣款合计
		entity12.setDebit_wage(17);//扣款工资
		entity12.setDebit_other(0);//扣款其他
		mWages.add(entity12);
	}

	/**
	 * Shows a progress dialog, then sends the serialized string json through the HttpUtils
	 * instance obtained for this activity. The handler is built for ResponseBaseDataBean and
	 * tagged WAGEFEPORTFORM.
	 */
	private void getWageFeportForms(){
		PromptManager.showProgressDialog(WageFeportFormsActivity.this, "正在加载数据，请稍等");
		String json = "";
		// The handler receives this activity, the bean class to parse into and the tag that
		// onSuccess later sees as what.
		HttpUtils.getInstance(this).getWageFeportForms(JSON.toJSONString(json), new JSONHttpResponseHandler<ResponseBaseDataBean>(this, ResponseBaseDataBean.class, WAGEFEPORTFORM));
	}

	/**
	 * Runs the base class handling first, then dispatches on what. Any tag other than
	 * WAGEFEPORTFORM falls to default and gets no handling here.
	 */
	@Override
	public void onSuccess(int what, int statusCode, BaseBean baseBean) {
		super.onSuccess(what, statusCode, baseBean);
		switch (what) {
		case  WAGEFEPORTFORM:
			
			break;

		default:
			break;
		}
	}
	
	
    /**
     * Looks up the views, wires the wage list to its adapter and listeners, and links the bottom
     * bar's date to tv_date. It must run after setContentView and after mWages exists, since
     * findViewById and the adapter depend on both.
     */
    public void initView() {
        tv_date = (TextView) findViewById(R.id.tv_date);
 
        line_wagebottom = (WageBottomLineLayout) findViewById(R.id.line_wagebottom);
        rl_head = (RelativeLayout) findViewById(R.id.rl_head);
        // Searched within rl_head rather than the whole layout, so the id resolves to the scroll
        // view inside the header.
        mHyScrollview =  (MyHScrollView) rl_head.findViewById( R.id.horizontalScrollView);
        lv_wage = (ListView) findViewById(R.id.lv_wage);
        // Forwarding the list's touches lets the header scroll sideways together with the rows.
        lv_wage.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());
        mAdapter = new WageFeportFormsAdapter(this, mWages, mHyScrollview);
        lv_wage.setAdapter(mAdapter);
        // The activity is this list's click listener as well as the popup's, so onItemClick has to
        // tell the two apart by parent id.
        lv_wage.setOnItemClickListener(this);

        tv_department = (TextView) findViewById(R.id.tv_department);
        line_wagebottom.setType(1);//设置工资条类型
        // Seeds the bar with whatever text tv_date holds from the layout at this point, before any
        // date has been picked.
        line_wagebottom.setCurrentDate(tv_date.getText().toString());
        tv_department.setOnClickListener(this);
        // Picked dates flow one way, from the bar into tv_date; nothing here writes tv_date's text
        // back to the bar.
        line_wagebottom.setImpGetDate(new TimeDialog.ImpGetDate() {
            @Override
            public void getDate(String date) {
                tv_date.setText(date);
            }
        });
    }
    
    /**
     * Base handling runs before the id checks, so clicks that BaseMcActivity handles still reach
     * it. The two ids below are matched by equality, and any other id is left to the base.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_department) {
            showPop();
        } else if (view.getId() == R.id.merchant_btn_close_search) {
            changeView(PerformanceChoosePersonActivity.class,null);
        } 
    }
    
    /**
     * Builds the department popup on first use, then shows it anchored to tv_department on every
     * call.
     */
    private void showPop(){
        if (popupWindow == null){
            popupWindow = new SearchPopWindow(this);
            popupWindow.setAdapter(new SearchAdapter(this, mlist));
            // The width is read from tv_department when the popup is first built and is not
            // updated afterwards, so the popup keeps the label's width from that moment.
            popupWindow.setWidth(tv_department.getWidth());
            popupWindow.setBackgroundDrawable(getResources().getDrawable( R.drawable.icon_popwindow_bg));
            // Sends popup selections to onItemClick, where they take the else branch because their
            // parent is not the wage list.
            popupWindow.setOnItemClickListener(this);
            
        }
        popupWindow.showPopupWindow(tv_department);
    }

	/**
	 * Handles taps from both the wage list and the department popup. A wage row opens
	 * MyWageActivity with no extras, so the tapped position is not passed on. A popup tap at
	 * position p sets tv_department to mlist.get(p), empties mWages and refills it: 0 reruns
	 * testData for all twelve rows, while 1, 2 and 3 add five, four and three rows, copied from
	 * testData in the same relative order. For example, choosing index 2 leaves four rows, then
	 * the adapter is notified and the popup closes.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent.getId() == R.id.lv_wage) {
			
			Intent intent = new Intent(this,MyWageActivity.class);
			startActivity(intent); 
		} else {
			String string = mlist.get(position);
			tv_department.setText(string);
			
			// Clearing first keeps rows from piling up on repeated selections, since testData and
			// the branches below only append.
			mWages.clear();
			// Positions follow mlist. A position past 3 would leave the list empty, which cannot
			// arise while mlist has four entries.
			if (position == 0) {
				testData();
			} else if(1 == position){
				
				// The same five rows and values as the index-1 department's rows in testData, in
				// the same relative order. Changing a value in one copy leaves the other
				// unchanged.
				new WageEntity();
				WageEntity entity = new WageEntity();
				entity.setName("孙一");
				entity.setDepart_name("维修事业部");
				entity.setShould_wage(10037);// 应发工资
				entity.setReal_wages(9822);// 实发工资
				
				entity.setBase_wage(7000);// 基本工资
				entity.setSeniority_price(400);// 工龄工资
				entity.setStar_wage(400);// 明星工资
				entity.setFloor_wage(200);// 楼层工资
				entity.setPerfor_ratio_wage(500);// 绩效工资
				
				entity.setInsure_base(100);// 保险基数
				entity.setFund_base(400);// 公积金基数
				entity.setTax(200);// 个税
				entity.setPost_wage(0);// 岗位工资
				entity.setPost_commission_wage(500);// 岗位提成工资
				
				entity.setSubsidies_wage(200);//补贴工资
				entity.setBonus_wage(2500);//奖金工资
				
				entity.setDebit_total(1200);//扣款合计
				entity.setDebit_wage(500);//扣款工资
				entity.setDebit_other(214);//扣款其他

				mWages.add(entity);
				
				
				
				
				WageEntity entity2 = new WageEntity();
				entity2.setName("周二");
				entity2.setDepart_name("维修事业部");
				entity2.setShould_wage(3000);// 应发工资
				entity2.setReal_wages(2990);// 实发工资
				
				entity2.setBase_wage(2800);// 基本工资
				entity2.setSeniority_price(200);// 工龄工资
				entity2.setStar_wage(0);// 明星工资
				entity2.setFloor_wage(0);// 楼层工资
				entity2.setPerfor_ratio_wage(0);// 绩效工资
				
				entity2.setInsure_base(0);// 保险基数
				entity2.setFund_base(0);// 公积金基数
				entity2.setTax(0);// 个税
				entity2.setPost_wage(0);// 岗位工资
				entity2.setPost_commission_wage(0);// 岗位提成工资
				
				entity2.setSubsidies_wage(0);//补贴工资
				entity2.setBonus_wage(0);//奖金工资
				
				entity2.setDebit_total(0);//扣款合计
				entity2.setDebit_wage(10);//扣款工资
				entity2.setDebit_other(10);//扣款其他
				
				mWages.add(entity2);
				
				WageEntity entity3 = new WageEntity();
				entity3.setName("吴三");
				entity3.setDepart_name("维修事业部");
				entity3.setShould_wage(1610);// 应发工资
				entity3.setReal_wages(1610);// 实发工资
				
				entity3.setBase_wage(3000);// 基本工资
				entity3.setSeniority_price(0);// 工龄工资
				entity3.setStar_wage(0);// 明星工资
				entity3.setFloor_wage(0);// 楼层工资
				entity3.setPerfor_ratio_wage(0);// 绩效工资
				
				entity3.setInsure_base(0);// 保险基数
				entity3.setFund_base(0);// 公积金基数
				entity3.setTax(0);// 个税
				entity3.setPost_wage(0);// 岗位工资
				entity3.setPost_commission_wage(0);// 岗位提成工资
				
				entity3.setSubsidies_wage(10);//补贴工资
				entity3.setBonus_wage(0);//奖金工资
				
				entity3.setDebit_total(0);//扣款合计
				entity3.setDebit_wage(1400);//扣款工资
				entity3.setDebit_other(0);//扣款其他
				
				mWages.add(entity3);
				
				
				WageEntity entity6 = new WageEntity();
				entity6.setName("钱六");
				entity6.setDepart_name("维修事业部");
				entity6.setShould_wage(4100);// 应发工资
				entity6.setReal_wages(1500);// 实发工资
				
				entity6.setBase_wage(4200);// 基本工资
				entity6.setSeniority_price(500);// 工龄工资
				entity6.setStar_wage(0);// 明星工资
				entity6.setFloor_wage(2000);// 楼层工资
				entity6.setPerfor_ratio_wage(3490);// 绩效工资
				
				entity6.setInsure_base(0);// 保险基数
				entity6.setFund_base(0);// 公积金基数
				entity6.setTax(0);// 个税
				entity6.setPost_wage(0);// 岗位工资
				entity6.setPost_commission_wage(0);// 岗位提成工资
				
				entity6.setSubsidies_wage(0);//补贴工资
				entity6.setBonus_wage(0);//奖金工资
				
				entity6.setDebit_total(2600);//扣款合计
				entity6.setDebit_wage(2600);//扣款工资
				entity6.setDebit_other(0);//扣款其他
				
				mWages.add(entity6);
				
				
				WageEntity entity12 = new WageEntity();
				entity12.setName("严十二");
				entity12.setDepart_name("维修事业部");
				entity12.setShould_wage(4825);// 应发工资
				entity12.setReal_wages(4808);// 实发工资
				
				entity12.setBase_wage(4000);// 基本工资
				entity12.setSeniority_price(400);// 工龄工资
				entity12.setStar_wage(0);// 明星工资
				entity12.setFloor_wage(0);// 楼层工资
				entity12.setPerfor_ratio_wage(0);// 绩效工资
				
				entity12.setInsure_base(214);// 保险基数
				entity12.setFund_base(0);// 公积金基数
				entity12.setTax(0);// 个税
				entity12.setPost_wage(0);// 岗位工资
				entity12.setPost_commission_wage(425);// 岗位提成工资
				
				entity12.setSubsidies_wage(300);//补贴工资
				entity12.setBonus_wage(0);//奖金工资
				
				entity12.setDebit_total(17);//扣款合计
				entity12.setDebit_wage(17);//扣款工资
				entity12.setDebit_other(0);//扣款其他
				mWages.add(entity12);
				
			} else if(2 == position){
				
				// The same four rows and values as the index-2 department's rows in testData, in
				// the same relative order.
				new WageEntity();
				WageEntity entity4 = new WageEntity();
				entity4.setName("郑四");
				entity4.setDepart_name("卡车事业部");
				entity4.setShould_wage(5700);// 应发工资
				entity4.setReal_wages(5671);// 实发工资
				
				entity4.setBase_wage(5300);// 基本工资
				entity4.setSeniority_price(300);// 工龄工资
				entity4.setStar_wage(0);// 明星工资
				entity4.setFloor_wage(200);// 楼层工资
				entity4.setPerfor_ratio_wage(100);// 绩效工资
				
				entity4.setInsure_base(130);// 保险基数
				entity4.setFund_base(180);// 公积金基数
				entity4.setTax(15);// 个税
				entity4.setPost_wage(0);// 岗位工资
				entity4.setPost_commission_wage(0);// 岗位提成工资
				
				entity4.setSubsidies_wage(0);//补贴工资
				entity4.setBonus_wage(0);//奖金工资
				
				entity4.setDebit_total(29);//扣款合计
				entity4.setDebit_wage(15);//扣款工资
				entity4.setDebit_other(0);//扣款其他
				
				mWages.add(entity4);
				
				
				WageEntity entity7 = new WageEntity();
				entity7.setName("何七");
				entity7.setDepart_name("卡车事业部");
				entity7.setShould_wage(2510);// 应发工资
				entity7.setReal_wages(2510);// 实发工资
				
				entity7.setBase_wage(2400);// 基本工资
				entity7.setSeniority_price(100);// 工龄工资
				entity7.setStar_wage(0);// 明星工资
				entity7.setFloor_wage(0);// 楼层工资
				entity7.setPerfor_ratio_wage(0);// 绩效工资
				
				entity7.setInsure_base(0);// 保险基数
				entity7.setFund_base(0);// 公积金基数
				entity7.setTax(0);// 个税
				entity7.setPost_wage(0);// 岗位工资
				entity7.setPost_commission_wage(0);// 岗位提成工资
				
				entity7.setSubsidies_wage(10);//补贴工资
				entity7.setBonus_wage(0);//奖金工资
				
				entity7.setDebit_total(0);//扣款合计
				entity7.setDebit_wage(0);//扣款工资
				entity7.setDebit_other(0);//扣款其他
				mWages.add(entity7);
				
				WageEntity entity9 = new WageEntity();
				entity9.setName("施九");
				entity9.setDepart_name("卡车事业部");
				entity9.setShould_wage(2704);// 应发工资
				entity9.setReal_wages(2694);// 实发工资
				
				entity9.setBase_wage(2800);// 基本工资
				entity9.setSeniority_price(0);// 工龄工资
				entity9.setStar_wage(0);// 明星工资
				entity9.setFloor_wage(0);// 楼层工资
				entity9.setPerfor_ratio_wage(0);// 绩效工资
				
				entity9.setInsure_base(0);// 保险基数
				entity9.setFund_base(0);// 公积金基数
				entity9.setTax(0);// 个税
				entity9.setPost_wage(0);// 岗位工资
				entity9.setPost_commission_wage(0);// 岗位提成工资
				
				entity9.setSubsidies_wage(0);//补贴工资
				entity9.setBonus_wage(0);//奖金工资
				
				entity9.setDebit_total(76);//扣款合计
				entity9.setDebit_wage(10);//扣款工资
				entity9.setDebit_other(0);//扣款其他
				mWages.add(entity9);
				
				
				
				WageEntity entity11 = new WageEntity();
				entity11.setName("曹十一");
				entity11.setDepart_name("卡车事业部");
				entity11.setShould_wage(12468);// 应发工资
				entity11.setReal_wages(12468);// 实发工资
				
				entity11.setBase_wage(10000);// 基本工资
				entity11.setSeniority_price(400);// 工龄工资
				entity11.setStar_wage(0);// 明星工资
				entity11.setFloor_wage(0);// 楼层工资
				entity11.setPerfor_ratio_wage(0);// 绩效工资
				
				entity11.setInsure_base(214);// 保险基数
				entity11.setFund_base(0);// 公积金基数
				entity11.setTax(0);// 个税
				entity11.setPost_wage(1100);// 岗位工资
				entity11.setPost_commission_wage(2200);// 岗位提成工资
				
				entity11.setSubsidies_wage(300);//补贴工资
				entity11.setBonus_wage(0);//奖金工资
				
				entity11.setDebit_total(550);//扣款合计
				entity11.setDebit_wage(540);//扣款工资
				entity11.setDebit_other(0);//扣款其他
				mWages.add(entity11);
				
				
			} else if(3 == position){
				// The same three rows and values as the index-3 department's rows in testData, in
				// the same relative order.
				new WageEntity();
				WageEntity entity5 = new WageEntity();
				entity5.setName("冯五");
				entity5.setDepart_name("车贷事业部");
				entity5.setShould_wage(1600);// 应发工资
				entity5.setReal_wages(1590);// 实发工资
				
				entity5.setBase_wage(3000);// 基本工资
				entity5.setSeniority_price(0);// 工龄工资
				entity5.setStar_wage(0);// 明星工资
				entity5.setFloor_wage(0);// 楼层工资
				entity5.setPerfor_ratio_wage(100);// 绩效工资
				
				entity5.setInsure_base(0);// 保险基数
				entity5.setFund_base(0);// 公积金基数
				entity5.setTax(0);// 个税
				entity5.setPost_wage(0);// 岗位工资
				entity5.setPost_commission_wage(0);// 岗位提成工资
				
				entity5.setSubsidies_wage(0);//补贴工资
				entity5.setBonus_wage(0);//奖金工资
				
				entity5.setDebit_total(10);//扣款合计
				entity5.setDebit_wage(10);//扣款工资
				entity5.setDebit_other(0);//扣款其他
				mWages.add(entity5);
				
				
				
				WageEntity entity8 = new WageEntity();
				entity8.setName("吕八");
				entity8.setDepart_name("车贷事业部");
				entity8.setShould_wage(200);// 应发工资
				entity8.setReal_wages(2000);// 实发工资
				
				entity8.setBase_wage(3000);// 基本工资
				entity8.setSeniority_price(0);// 工龄工资
				entity8.setStar_wage(0);// 明星工资
				entity8.setFloor_wage(0);// 楼层工资
				entity8.setPerfor_ratio_wage(0);// 绩效工资
				
				entity8.setInsure_base(0);// 保险基数
				entity8.setFund_base(0);// 公积金基数
				entity8.setTax(0);// 个税
				entity8.setPost_wage(0);// 岗位工资
				entity8.setPost_commission_wage(0);// 岗位提成工资
				
				entity8.setSubsidies_wage(0);//补贴工资
				entity8.setBonus_wage(0);//奖金工资
				
				entity8.setDebit_total(1000);//扣款合计
				entity8.setDebit_wage(1000);//扣款工资
				entity8.setDebit_other(0);//扣款其他
				mWages.add(entity8);
				
				
				WageEntity entity10 = new WageEntity();
				entity10.setName("孔十");
				entity10.setDepart_name("车贷事业部");
				entity10.setShould_wage(5401);// 应发工资
				entity10.setReal_wages(4861);// 实发工资
				
				entity10.setBase_wage(5500);// 基本工资
				entity10.setSeniority_price(300);// 工龄工资
				entity10.setStar_wage(0);// 明星工资
				entity10.setFloor_wage(0);// 楼层工资
				entity10.setPerfor_ratio_wage(0);// 绩效工资
				
				entity10.setInsure_base(214);// 保险基数
				entity10.setFund_base(0);// 公积金基数
				entity10.setTax(0);// 个税
				entity10.setPost_wage(100);// 岗位工资
				entity10.setPost_commission_wage(100);// 岗位提成工资
				
				entity10.setSubsidies_wage(0);//补贴工资
				entity10.setBonus_wage(0);//奖金工资
				
				entity10.setDebit_total(550);//扣款合计
				entity10.setDebit_wage(540);//扣款工资
				entity10.setDebit_other(0);//扣款其他
				mWages.add(entity10);
				
			}
			// Tells the adapter that mWages changed in place, so the table redraws with the new
			// rows.
			mAdapter.notifyDataSetChanged();
			// popupWindow is non-null here, because only the popup, which showPop builds before
			// showing it, reaches this branch.
			popupWindow.dismiss();
		}
	}
	
	/**
	 * An inner class, so it can reach mHyScrollview of the enclosing activity.
	 */
	@SuppressLint("NewApi")
	private class ListViewAndHeadViewTouchLinstener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {
			// 把列表的触摸事件同步给表头的横向滚动视图
			mHyScrollview.onTouchEvent(arg1);
			// Returning false leaves the event unconsumed, so the ListView still handles it as
			// well, keeping vertical scrolling and item taps working.
			return false;
		}

	}
	

}
