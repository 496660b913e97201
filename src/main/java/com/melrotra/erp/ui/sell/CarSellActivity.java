/*
 * Builds a grid menu for the car-sales area from the user's permissions and opens the list screen
 * for the tapped item. Each of permission ids 39 to 42 adds one menu entry, tagged 0 to 3. Having
 * none of them shows an error and closes the screen. Sales base data is cached as a string under
 * "sellbasedata": it is fetched on start when missing, stored in onResponse, and required before
 * the execute list opens.
 */
package com.melrotra.erp.ui.sell;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.TwoMenuAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.MenuBean;
import com.melrotra.erp.bean.entity.ModuleEntity;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.sales.SellListActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.PromptManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class CarSellActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private GridView gv_sell_menu;
    private TextView tv_menuname;
    private ModuleEntity moduleEntity;
    /**
     * Entries are added in permission order, so a grid position does not always match a tag.
     */
    private List<MenuBean> list = new ArrayList<MenuBean>();
    private TwoMenuAdapter mAdapter;
    private Bundle bundle = null;
    private Map<String, Class> mCacheCls = new HashMap<>();
    /**
     * Keys for mCacheCls; each index matches the menu tag of the same entry.
     */
    String[] methods = {"showOutWorkApplyList",
            "showOutWorkApplyApproveList",
            "showOutWorkExecuteList",
            "showoverlist"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_prospect);
        gv_sell_menu = (GridView) findViewById(R.id.gv_menu);
        tv_menuname = (TextView) findViewById(R.id.tv_menuname);
        tv_menuname.setText(getString(R.string.carSell_center));

        // permissions comes from BaseActivity. At least one of ids 39 to 42 is needed, else an
        // error toast is shown and the activity finishes.
        if (permissions != null && (permissions.contains(39)
                || permissions.contains(40) || permissions.contains(41) || permissions.contains(42))) {
            // For example, a user holding only 40 and 42 gets two entries with tags 1 and 3 at
            // positions 0 and 1.
            if (permissions.contains(39)) {
                list.add(new MenuBean(R.mipmap.icon_xingxiaoshenqing, getString(R.string.carSell_apply_list), 0));
                mCacheCls.put(methods[0], SellApplyListActivity.class);
            }
            if (permissions.contains(40)) {
                list.add(new MenuBean(R.mipmap.icon_xingxiaoshenpi, getString(R.string.carSell_approval_list), 1));
                mCacheCls.put(methods[1], SellListActivity.class);
            }
            if (permissions.contains(41)) {
                list.add(new MenuBean(R.mipmap.icon_xingxiaozhixing, getString(R.string.carSell_exe_list), 2));
                mCacheCls.put(methods[2], SellExecuteListActivity.class);
            }
            if (permissions.contains(42)) {
                list.add(new MenuBean(R.mipmap.icon_wanjieshenpi, getString(R.string.carSell_over_list), 3));
                mCacheCls.put(methods[3], SellOverApprovalListActivity.class);
            }
            mAdapter = new TwoMenuAdapter(this, list);
            gv_sell_menu.setAdapter(mAdapter);
            gv_sell_menu.setOnItemClickListener(this);
            // Fetched only when the cache is empty, so a stored copy is reused on later visits.
            if (TextUtils.isEmpty(ConfigManager.getStringValue(getApplicationContext(), "sellbasedata"))) {
                getSellBaseDataInfo();
            }
        } else {
            PromptManager.showErrorToast(this, getStrings(R.string.permission_have_no_two));
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dispatches on the entry's tag rather than its position, because missing permissions
        // shift positions.
        int tag = ((MenuBean) parent.getItemAtPosition(position)).getTag();
        switch (tag) {
            case 0:
                changeView(SellApplyListActivity.class, null);

                break;
            case 1:
                changeView(SellListActivity.class, null);
                break;
            case 2:
                // The execute list opens only once base data is cached. Otherwise this tap starts
                // the fetch and opens nothing, and the user must tap again after the data arrives.
                if (!TextUtils.isEmpty(ConfigManager.getStringValue(this, "sellbasedata"))) {
                    changeView(SellExecuteListActivity.class, null);
                } else {
                    getSellBaseDataInfo();
                }
                break;
            case 3:
                changeView(SellOverApprovalListActivity.class, null);
                break;

            default:
                break;
        }
    }


    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        // The only request this screen issues is getSellBaseDataInfo, so its data string is what
        // gets cached under "sellbasedata".
        ConfigManager.setStringValue(getApplicationContext(), "sellbasedata", baseBean.getData());
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }

    /**
     * 获取销售基础数据
     */
    private void getSellBaseDataInfo() {
        // This activity is passed for both callback arguments, so the reply reaches onResponse or
        // onErrorResponse.
        PromptManager.showProgressDialog(this, "正在获取数据信息...");
        HttpUtils.getInstance(this).getSellBaseDataInfo(null, this, this);
    }

}
