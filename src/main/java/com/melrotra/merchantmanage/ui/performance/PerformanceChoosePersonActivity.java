/*
 * Screen for picking a person, with two tabs over one search box: lookup by name and lookup by
 * department. Each tab is a PerformanceChooseFragment built with type 0 or 1. FragmentTabAdapter
 * swaps the fragments into frame_performance_content as the MyRadioGroup selection changes. Each
 * text change is forwarded to whichever fragment is visible, which filters its own list. The
 * search button toggles the search box. onCreate also starts an employee request through HttpUtils
 * once the views are set up.
 */
package com.melrotra.merchantmanage.ui.performance;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.adapter.FragmentTabAdapter;
import com.melrotra.merchantmanage.adapter.SortAdapter;
import com.melrotra.merchantmanage.base.BaseMcActivity;
import com.melrotra.merchantmanage.base.SortBean;
import com.melrotra.merchantmanage.bean.ResponseBaseDataBean;
import com.melrotra.merchantmanage.http.HttpUtils;
import com.melrotra.merchantmanage.http.JSONHttpResponseHandler;
import com.melrotra.merchantmanage.utils.CharacterParser;
import com.melrotra.merchantmanage.utils.LogUtils;
import com.melrotra.merchantmanage.utils.PinyinComparator;
import com.melrotra.merchantmanage.widgets.MyRadioGroup;
import com.melrotra.merchantmanage.widgets.MySearchBarListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择人员
 */
public class PerformanceChoosePersonActivity extends BaseMcActivity {
    private EditText edit_search;//搜索编辑框
    private Button btn_close_search;//搜索清除按钮，无法输入时为搜索图片
    private TextView tv_title;//标题
    private RelativeLayout layout_rightinfo;//标题右侧信息布局

    private MyRadioGroup rg_performance_chooseperson;
    private List<Fragment> mTraffic = null;//tab对应的fragment
    private FragmentTabAdapter tagAdapter;
    private MySearchBarListView mySearchBarListView;
    private SortAdapter adapter;
    private List<SortBean> sortList;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;

    /**
     * Given to the JSONHttpResponseHandler in getEmplyoee along with the response class.
     */
    public static final int EMPLYOEE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance_chooseperson);

        initView();
        getEmplyoee();
    }

    public void initView() {
        setTitle("选择人员");
        tv_title = (TextView) findViewById(R.id.tv_title);
        edit_search = (EditText) findViewById(R.id.merchant_edit_search);
        btn_close_search = (Button) findViewById(R.id.merchant_btn_close_search);
        layout_rightinfo = (RelativeLayout) findViewById(R.id.merchant_rl_rightinfo);
        layout_rightinfo.setVisibility(View.VISIBLE);

        rg_performance_chooseperson = (MyRadioGroup) findViewById(R.id.rg_performance_chooseperson);

        // The group is created with two buttons. The titles array and the fragment list below must
        // keep the same length and order, so that button 0 shows the name fragment and button 1
        // shows the department fragment.
        rg_performance_chooseperson.createView(2);
        rg_performance_chooseperson.setRadioButtonTitle(new String[]{"姓名查找", "部门查找"});
        mTraffic = new ArrayList<Fragment>();
        // The activity keeps both fragment instances in final locals so the text watcher can reach
        // them directly and call searchData.
        final PerformanceChooseFragment performanceChooseFragment0 = new PerformanceChooseFragment(0);
        final PerformanceChooseFragment performanceChooseFragment1 = new PerformanceChooseFragment(1);
        mTraffic.add(performanceChooseFragment0);
        mTraffic.add(performanceChooseFragment1);
        tagAdapter = new FragmentTabAdapter(this, mTraffic, R.id.frame_performance_content, rg_performance_chooseperson.getRadioGroup());
        rg_performance_chooseperson.setAdapter(tagAdapter);

        // Both listeners are this activity. onClick passes each click to super.onClick first, then
        // handles these two ids.
        btn_close_search.setOnClickListener(this);
        layout_rightinfo.setOnClickListener(this);

        btn_close_search.setVisibility(View.VISIBLE);

        //根据输入框输入值的改变来过滤搜索
        edit_search.addTextChangedListener(new TextWatcher() {
            /**
             * 当输入框内容改变的时候会调用
             */
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int count) {
                // isVisible selects only the fragment now shown. If neither is visible, the text
                // change is not forwarded anywhere.
                if (performanceChooseFragment0.isVisible()) {
                    performanceChooseFragment0.searchData(arg0.toString());
                } else if (performanceChooseFragment1.isVisible()) {
                    performanceChooseFragment1.searchData(arg0.toString());
                }
            }

            /**
             * 当输入框内容改变之前调用
             */
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            /**
             * 当输入框内容改变之后调用
             */
            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The right-hand info area does nothing here beyond what super.onClick does.
            case R.id.merchant_rl_rightinfo:

                break;
            case R.id.merchant_btn_close_search:
                // The search box and icon toggle: a visible box is hidden and the button gets the
                // search icon. Otherwise the box is shown only if the title is visible. If neither
                // view is visible, the click changes nothing.
                if (edit_search.getVisibility() == View.VISIBLE) {
                    edit_search.setVisibility(View.GONE);
                    btn_close_search.setBackgroundResource(R.drawable.icon_sousuo);
                } else if (tv_title.getVisibility() == View.VISIBLE) {
                    btn_close_search.setBackgroundResource(R.drawable.icon_touxian);
                    edit_search.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }


    //获取员工
    public void getEmplyoee() {
        LogUtils.i("devtag", "11");
        String request = JSON.toJSONString("");
        HttpUtils.getInstance(this).getEmployee(request, new JSONHttpResponseHandler<ResponseBaseDataBean>
                (this, ResponseBaseDataBean.class, EMPLYOEE));
    }
}
