/*
 * Shows the outing-completion approval screen with a fixed title and the bottom bar, scrolled to
 * the top. Tapping the application-data block opens GeneralFieldApplyActivity with no bundle, so
 * that screen loads no record and keeps its apply-mode layout.
 */
package com.melrotra.erp.ui.generalfield;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;

/**
 * 外出完结审批
 */
public class GeneralFieldEndCheckActivity extends BaseActivity {

    private LinearLayout linear_general_apply_data;
    private ScrollView sc_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generalfield_endcheck);
        initView();
    }

    @Override
    public void initView() {
        setTitle("外出完结审批");
        loadingBottonView();
        linear_general_apply_data = (LinearLayout) findViewById(R.id.linear_general_apply_data);
        sc_content = (ScrollView) findViewById(R.id.sc_content);
        // Resets the scroll so the screen opens at the top of its content.
        sc_content.smoothScrollTo(0, 0);

        linear_general_apply_data.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.linear_general_apply_data:
                changeView(GeneralFieldApplyActivity.class, null);
                break;
        }
    }
}
