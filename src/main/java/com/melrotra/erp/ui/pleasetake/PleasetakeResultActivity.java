/*
 * Shows the outcome of one collection task in two tabs, one with a result and one without, and
 * posts whichever the user fills in. getClearRunResult loads the stored outcome, and its reply
 * sets clearHasResult. updateUI then rebuilds both fragments and selects the tab that matches
 * execute_result. The fragments hand themselves back through ResultFragment and noResult, and the
 * save button calls savePic on the fragment for the checked radio button. The fragments report
 * back through ResultOk or success, which post the data, and onResponse closes the screen after
 * either save.
 */
package com.melrotra.erp.ui.pleasetake;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.FragmentTabAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.liquidate.ClearCustomer;
import com.melrotra.erp.bean.liquidate.ClearHasResult;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PleasetakeResultActivity extends BaseActivity implements
        RecoveryNoResultFragment.NoResultFragmentLintener,
        RecoveryResultFragment.OnResultListener,
        FragmentTabAdapter.OnRgsExtraCheckedChangedListener {

    private RadioGroup rg_reslut;
    private RadioButton rb_result, rb_no_result;
    private FragmentTabAdapter mAdapter;
    private List<PictureInfo> photos;
    private ClearHasResult clearHasResult;
    private RecoveryNoResultFragment recoveryNoResultFragment;
    private RecoveryResultFragment recoveryResultFragment;
    /**
     * A value of 1 makes the screen read-only: the radio buttons stop responding and the save
     * button is hidden.
     */
    private int status;
    private int id;
    private ClearCustomer item;
    private String check_status;

    /**
     * Request codes stored in REQUEST_CODE so that onResponse can tell the load reply from the two
     * save replies.
     */
    public final static int SAVECLEARRES = 18, RUNRESULT = 19,
            SAVECLEARRESNORESULT = 20;

    /**
     * Set to 1 for the result radio button and 0 for the no-result one, the reverse of the tab
     * positions; it starts at 1, matching the result side.
     */
    private int index = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pleasetake_result);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            status = bundle.getInt("status");
            // item must be present, since the load in initView reads item.getId().
            item = (ClearCustomer) bundle.getSerializable("C_FLAG");
            id = bundle.getInt("C_FLAG2");
            check_status = bundle.getString("C_FLAG3");
        }
        initView();
    }

    @Override
    public void initView() {
        setTitle("清收执行结果");
        loadingBottonView();
        rg_reslut = (RadioGroup) findViewById(R.id.rg_reslut);
        rb_result = (RadioButton) findViewById(R.id.rb_result);
        rb_no_result = (RadioButton) findViewById(R.id.rb_no_result);

        getClearRunResult();
        if (status == 1) {
            rb_result.setClickable(false);
            rb_no_result.setClickable(false);
            hideBottomBtn(false, true, true);
        } else {
            rb_result.setClickable(true);
            rb_no_result.setClickable(true);
            hideBottomBtn(false, false, true);
            setBottonContext("保存", "");
        }
    }

    @Override
    public void updateUI() {
        super.updateUI();
        // Both fragments are rebuilt with the latest clearHasResult on every call, while the tab
        // adapter is created only on the first call.
        List<Fragment> list_fragment = new ArrayList<Fragment>();
        recoveryResultFragment = new RecoveryResultFragment(status, item, id,
                check_status, this, clearHasResult);
        recoveryNoResultFragment = new RecoveryNoResultFragment(status, item,
                id, this, clearHasResult, check_status);
        list_fragment.add(recoveryResultFragment);
        list_fragment.add(recoveryNoResultFragment);

        if (mAdapter == null) {
            mAdapter = new FragmentTabAdapter(this, list_fragment,
                    R.id.fl_main, rg_reslut);
            mAdapter.setOnRgsExtraCheckedChangedListener(this);
        }

        if (clearHasResult != null) {
            // 执行无结果
            if (clearHasResult.getExecute_result() == 0) {
                LogUtil.info(Constants.LOG_TAG, "0");
                mAdapter.showTab(1);
                rb_no_result.setChecked(true);
                rb_result.setChecked(false);
            } else {
                // 执行有结果
                mAdapter.showTab(0);
                rb_no_result.setChecked(false);
                rb_result.setChecked(true);
                LogUtil.info(Constants.LOG_TAG, "1");
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_agree:
                // The fragment references are only set once the fragments have called back through
                // ResultFragment or noResult.
                switch (index) {
                    case 0:
                        noResultFragment.savePic();
                        break;
                    case 1:
                        has.savePic();
                        break;
                }
                break;

            default:
                break;
        }
    }

    private void saveClearres() {
        REQUEST_CODE = SAVECLEARRES;
        // Takes the data from the result fragment and stamps the current user and the task id
        // before posting.
        ClearHasResult upLoadInfo = has.getClearHasResult();
        upLoadInfo.setUser_id(ConfigManager.getStringValue(this, "userId"));
        upLoadInfo.setId("" + item.getId());
        PromptManager.showProgressDialog(this, "数据提交中.......");
        HttpUtils.getInstance(this).saveClearres(JSON.toJSONString(upLoadInfo),
                this, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    private RecoveryResultFragment has;
    private RecoveryNoResultFragment noResultFragment;

    @Override
    public void ResultFragment(RecoveryResultFragment has) {
        this.has = has;
    }

    @Override
    public void ResultOk(boolean isOk) {
        // Posts only when the result fragment reports that its data is ready.
        if (isOk) {
            saveClearres();
        }
    }

    @Override
    public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId,
                                         int index) {
        switch (checkedId) {
            case R.id.rb_result:
                this.index = 1;
                break;

            case R.id.rb_no_result:
                this.index = 0;
                break;
        }
    }

    @Override
    protected void onResponse(BaseBean bean) {
        super.onResponse(bean);
        // Closes the progress dialog for every reply before the branch on REQUEST_CODE.
        PromptManager.closeProgressDialog();
        switch (REQUEST_CODE) {
            case SAVECLEARRES:
                finish();
                break;
            case RUNRESULT:
                clearHasResult = JSON.parseObject(bean.getData(),
                        ClearHasResult.class);
                updateUI();
                break;
            case SAVECLEARRESNORESULT:
                finish();
                break;

        }
    }

    @Override
    protected void status500() {
        // Rebuilds the tabs after a server error; clearHasResult may still be null then, and
        // updateUI selects no tab.
        updateUI();
    }

    /**
     * 清收执行结果
     */
    private void getClearRunResult() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", ConfigManager.getStringValue(this, "userId"));
        params.put("id", item.getId());
        PromptManager.showProgressDialog(this, "获取清收结果中......");
        REQUEST_CODE = RUNRESULT;
        HttpUtils.getInstance(this).getClearRunResult(JSON.toJSONString(params),
                this, this);
    }

    @Override
    public void success(boolean doResult, ClearHasResult clearHasResult) {
        // Stamps the task id and user and posts the no-result outcome; the reply under
        // SAVECLEARRESNORESULT closes the screen.
        if (doResult && clearHasResult != null) {
            clearHasResult.setId("" + item.getId());
            REQUEST_CODE = SAVECLEARRESNORESULT;
            clearHasResult.setUser_id(ConfigManager.getStringValue(this,
                    "userId"));
            HttpUtils.getInstance(this).saveClearres(
                    JSON.toJSONString(clearHasResult), this, this);
        }
    }

    @Override
    public void noResult(RecoveryNoResultFragment noResultFragment) {
        this.noResultFragment = noResultFragment;
    }

}
