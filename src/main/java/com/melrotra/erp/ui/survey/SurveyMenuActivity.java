/*
 * Builds the survey-management menu from the user's permission codes 400 to 403, one grid entry
 * per granted code, and opens the matching list screen on tap. With none of the four codes, or
 * with no permissions at all, it shows an error toast and closes before any adapter is set.
 */
package com.melrotra.erp.ui.survey;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.melrotra.erp.adapter.TwoMenuAdapter;
import com.melrotra.erp.bean.MenuBean;
import com.melrotra.erp.bean.entity.ModuleEntity;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.PromptManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 调查管理
 */
public class SurveyMenuActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private GridView gv_sell_menu;

    private TextView tv_menuname;
    private TwoMenuAdapter mAdapter;
    private ModuleEntity moduleEntity;
    private List<MenuBean> list = new ArrayList<MenuBean>();
    private Bundle bundle = null;
    private Map<String, Class> mCacheCls = new HashMap<String, Class>();

    String[] methods = new String[]{ "showOutWorkApplyList",
                        "showOutWorkApplyApproveList",
                        "showOutWorkExecuteList",
            "showoverlist"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_prospect);

        gv_sell_menu = (GridView) findViewById(R.id.gv_menu);
        tv_menuname = (TextView) findViewById(R.id.tv_menuname);
        tv_menuname.setText(getString(R.string.survey_management));
        if (permissions == null
                || (!permissions.contains(400) && !permissions.contains(401) && !permissions.contains(402) && !permissions.contains(403))) {
            PromptManager.showErrorToast(this, getString(R.string.permission_have_no_two));
            finish();
        } else {
            // Each entry carries a tag from 0 to 3 fixed by its permission code, so the grid order
            // follows the code order and skips any code that is not granted.
            if (permissions.contains(400)) {
                list.add(new MenuBean(R.mipmap.icon_xingxiaoshenqing, getString(R.string.survey_apply), 0));//0
            }
            if (permissions.contains(401)) {
                list.add(new MenuBean(R.mipmap.icon_xingxiaoshenpi, getString(R.string.survey_apply_apprvoal), 1));//1
            }
            if (permissions.contains(402)) {
                list.add(new MenuBean(R.mipmap.icon_xingxiaozhixing, getString(R.string.survey_exe), 2));//2
            }
            if(permissions.contains(403)){
                list.add(new MenuBean(R.mipmap.icon_wanjieshenpi, getString(R.string.survey_over_apprvoal), 3));//3
            }

            mAdapter = new TwoMenuAdapter(this, list);
            gv_sell_menu.setAdapter(mAdapter);
            gv_sell_menu.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        MenuBean menuBean = (MenuBean) adapterView.getItemAtPosition(position);
        Bundle bundle = new Bundle();
        // Dispatches on the entry's tag rather than its position; for example with only 401 and
        // 403 granted, position 1 holds tag 3 and opens the result list.
        switch (menuBean.getTag()) {
            case 0:
                changeView(SurveyApllyListActivity.class, null);
                break;
            case 1:
                // Only the approval list receives extras, the "befrom" value WQDCSP; the other
                // three targets are opened with a null bundle.
                bundle.putString("befrom", "WQDCSP");
                changeView(InvestigationCheckListActivity.class, bundle);
                break;
            case 2:
                changeView(SurveyExecuteListActivity.class,null);
                break;
            case 3:
                changeView(InvestigationResultListActivity.class, null);
                break;
            default:
                break;
        }
    }
}
