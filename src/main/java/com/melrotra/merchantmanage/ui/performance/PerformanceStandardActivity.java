/*
 * Shows the user's bonus standard as a list loaded from the server. initView starts with an empty
 * adapter and calls getStandardCommission. That puts the list into a loading state and sends a
 * request with type 1. onResponse parses the reply's data as a JSON array of strings into the
 * adapter and restores the list. onErrorResponse replaces it with an error view whose retry button
 * sends the request again. Tapping the right-hand text opens a pop-up of fixed options; picking
 * one shows it in that text.
 */
package com.melrotra.merchantmanage.ui.performance;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.adapter.SearchAdapter;
import com.melrotra.merchantmanage.adapter.StandardCommissionAdapter;
import com.melrotra.merchantmanage.base.BaseBean;
import com.melrotra.merchantmanage.base.BaseMcActivity;
import com.melrotra.merchantmanage.http.HttpUtils;
import com.melrotra.merchantmanage.ui.SearchPopWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 绩效标准
 */
public class PerformanceStandardActivity extends BaseMcActivity implements AdapterView.OnItemClickListener {
    public static final int PERFORMANCE_STANDARD = 1;
    private RelativeLayout layout_rightinfo;
    private TextView tv_right;
    private ListView lv_performance_commission;
    private StandardCommissionAdapter mAdapter;
    private List<String> mlist;
    private SearchPopWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance_standard);
        initView();
    }

    public void initView() {
        setTitle("我的奖金标准");
        String[] strings = getResources().getStringArray(R.array.popwind_str);
        // Arrays.asList gives a fixed-size list backed by the resource array. The pop-up adapter
        // and onItemClick both use this same list, so click positions map straight back to the
        // shown strings.
        mlist = Arrays.asList(strings);
        layout_rightinfo = (RelativeLayout) findViewById(R.id.merchant_rl_rightinfo);
        tv_right = (TextView) findViewById(R.id.merchant_tv_right);
        layout_rightinfo.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.VISIBLE);

        lv_performance_commission = (ListView) findViewById(R.id.lv_performance_standard);
        mAdapter = new StandardCommissionAdapter(this, new ArrayList<>());
        lv_performance_commission.setAdapter(mAdapter);

        tv_right.setOnClickListener(this);

        getStandardCommission();
    }

    /**
     * 显示poupupWindow
     */
    private void showPop() {
        // The pop-up is built and configured on the first tap only, then reused; later taps just
        // show it again, anchored to tv_right.
        if (popupWindow == null) {
            popupWindow = new SearchPopWindow(this);
            popupWindow.setAdapter(new SearchAdapter(this, mlist));
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_popwindow_bg));
            popupWindow.setWidth(300);
            popupWindow.setOnItemClickListener(this);

        }
        popupWindow.showPopupWindow(tv_right);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.merchant_tv_right:
                showPop();
                break;
            default:
                break;
        }


    }

    //加载奖金标准
    private void getStandardCommission() {
        // The loading state over the list lasts until onResponse calls restoreView or
        // onErrorResponse shows the error view.
        showLoading(lv_performance_commission, "正在加载数据，请稍等");
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        // The request body is the map serialized by fastjson, and this activity is passed for both
        // listener arguments.
        HttpUtils.getInstance(this).getStandardCommission(JSON.toJSONString(map), this, this);
    }


    /**
     * 设置popupWindow的子项目的点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mlist directly, which holds because the pop-up's SearchAdapter was
        // built from the same list.
        String str = mlist.get(position);
        tv_right.setText(str);
        popupWindow.dismiss();
    }


    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        // Any response restores the list view from the loading state, showing the reply's rows.
        mAdapter.upDataList(JSON.parseArray(baseBean.getData(), String.class));
        restoreView(lv_performance_commission);

    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        showErrorView(lv_performance_commission, "加载失败", "重试", new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Retrying goes through getStandardCommission, so the loading state is shown again
                // before the new request.
                getStandardCommission();
            }
        });
    }
}
