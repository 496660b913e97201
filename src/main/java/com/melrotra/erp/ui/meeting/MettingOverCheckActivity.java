/*
 * Meeting completion approval form: binds the number, start and end time views and a note field,
 * and opens the application details screen when the apply row is tapped. initView is called from
 * onCreate after the layout is set, since findViewById needs the content view.
 */
package com.melrotra.erp.ui.meeting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;

/**
 * 会议完结审批
 */
public class MettingOverCheckActivity extends BaseActivity {

    private LinearLayout line_metting_apply;

    private TextView tv_metting_number,tv_start_time,tv_end_time;
    private EditText et_note;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metting_overcheck);
        setTitle("会议完结审批");
        initView();
        loadingBottonView();
    }

    @Override
    public void initView() {
        line_metting_apply = (LinearLayout) findViewById(R.id.line_metting_apply);
        tv_metting_number = (TextView) findViewById(R.id.tv_metting_number);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        et_note = (EditText) findViewById(R.id.et_note);

        // The activity itself handles the tap through its onClick override.
        line_metting_apply.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first, then the apply row opens the details screen with
        // no bundle.
        super.onClick(view);
        switch (view.getId()){
            case R.id.line_metting_apply:
                //查看申请详情
                changeView(MettingCheckActivity.class, null);
                break;
        }
    }
}
