/*
 * Shows return-plan rows in a ListView through ReturnPlanAdapter, which is backed by list_data,
 * and shows an image in place of the list when the adapter has no rows. onCreate adds two entries
 * to list_data before init, so the adapter already has rows when it is attached. pageNo, pageSize
 * and totalNum hold paging state, and onResume sets pageNo back to 1 every time the screen returns
 * to the foreground.
 */
package com.melrotra.erp.ui.shortlend;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.melrotra.erp.adapter.ReturnPlanAdapter;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 还款计划
 */

public class ReturnPlanActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    protected ListView lv_returnplan;

    private ImageView emptyView;

    protected BaseAdapter adapter;

    protected List<String> list_data = new ArrayList<String>();

    /**
     * Paging counters: pageNo is 1-based and pageSize asks for 10 rows per page.
     */
    protected int pageNo = 1;
    protected int pageSize = 10;
    protected int totalNum = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_returnplan);


        list_data.add("aaa");
        list_data.add("aaa");

        // init looks up lv_returnplan, so it has to run after setContentView.
        init();
    }

    public void init() {
        setTitle("还款计划");
        loadingBottonView();

        hideBottomBtn(false, true, true);

        lv_returnplan = (ListView)findViewById(R.id.lv_returnplan);

        adapter = new ReturnPlanAdapter(this, list_data);
        lv_returnplan.setAdapter(adapter);

        lv_returnplan.setOnItemClickListener(this);

        // The empty view is set up last because it needs lv_returnplan to already be attached to
        // its parent.
        setEmpTyView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground restarts paging from the first page.
        pageNo = 1;
    }

    private void getReturnPlanInfo() {
    }


    private void setEmpTyView() {
        emptyView = new ImageView(this);
        emptyView.setScaleType(ImageView.ScaleType.CENTER);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        emptyView.setImageResource(R.drawable.icon_nodataloading);
        // The view starts hidden, and the ListView toggles its visibility based on whether the
        // adapter is empty.
        emptyView.setVisibility(View.GONE);
        ((ViewGroup) lv_returnplan.getParent()).addView(emptyView);
        // The empty view is first added to the list's parent because setEmptyView only switches
        // visibility, and a view that is not in the hierarchy would never appear.
        lv_returnplan.setEmptyView(emptyView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
