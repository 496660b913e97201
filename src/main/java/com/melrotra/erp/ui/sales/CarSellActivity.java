/*
 * Builds the sales marketing menu as a grid of four fixed entries, and each tap opens the matching
 * list screen chosen by its position. On creation, and again when the execution entry is tapped,
 * it checks whether the "sellbasedata" string is cached in ConfigManager. If that string is empty,
 * it requests the data from the server while showing a progress dialog. onResponse stores the
 * reply under that key, so later taps on the execution entry open SellExecuteListActivity
 * directly. The list and mCacheCls are filled in the same order as the methods array.
 */
package com.melrotra.erp.ui.sales;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.TwoMenuAdapter;
import com.melrotra.erp.bean.AuthBean;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.MenuBean;
import com.melrotra.erp.bean.entity.ModuleEntity;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.sell.SellApplyListActivity;
import com.melrotra.erp.ui.sell.SellExecuteListActivity;
import com.melrotra.erp.ui.sell.SellOverApprovalListActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.PromptManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class CarSellActivity extends BaseActivity implements OnItemClickListener {

    private GridView gv_sell_menu;
    private TextView tv_menuname;

    /**
     * The order of entries here sets the grid positions that onItemClick switches on.
     */
    private List<MenuBean> list = new ArrayList<MenuBean>();
    private TwoMenuAdapter mAdapter;

    private Bundle bundle = null;

    /**
     * Maps each method name in methods to the screen class for that menu entry.
     */
    private Map<String, Class> mCacheCls = new HashMap<String, Class>();
    private ModuleEntity moduleEntity;

    /**
     * The method names are indexed 0 to 3 in the same order as the menu entries.
     */
    String[] methods = {"showOutWorkApplyList", "showOutWorkApplyApproveList",
            "showOutWorkExecuteList","showoverlist"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_prospect);

        gv_sell_menu = (GridView) findViewById(R.id.gv_menu);
        tv_menuname = (TextView) findViewById(R.id.tv_menuname);
        tv_menuname.setText("行销中心");
        // Each entry is added together with its class mapping, so list index, methods index and
        // grid position stay aligned.
        list.add(new MenuBean(R.drawable.icon_menu_applysale, "行销申请列表"));
        mCacheCls.put(methods[0], SellApplyListActivity.class);
        list.add(new MenuBean(R.drawable.icon_menu_salecheck, "行销审批列表"));
        mCacheCls.put(methods[1], SellListActivity.class);
        list.add(new MenuBean(R.drawable.icon_menu_salerunning, "行销执行列表"));
        mCacheCls.put(methods[2], SellExecuteListActivity.class);
        list.add(new MenuBean(R.drawable.icon_menu_sale_over_check, "行销完结审批"));
        mCacheCls.put(methods[3], SellOverApprovalListActivity.class);
        mAdapter = new TwoMenuAdapter(this, list);
        gv_sell_menu.setAdapter(mAdapter);
        gv_sell_menu.setOnItemClickListener(this);
        //如果行销的基础数据没有获取到，则进行获取
        if(TextUtils.isEmpty(ConfigManager.getStringValue(getApplicationContext(),"sellbasedata")))
            getSellBaseDataInfo();
    }

    /**
     * Appends a menu entry using the server-supplied title when the auth's method name matches one
     * of the first three names, and ignores any other name. The auth must carry a non-null method
     * name, because equals is called on it.
     */
    public void addMethod(AuthBean auth) {
        String methodName = auth.getMobileMethodName();
        String title = auth.getMobileTitle();
        if (methodName.equals(methods[0])) {
            list.add(new MenuBean(R.drawable.icon_menu_applysale, title));
            mCacheCls.put(methods[0], SellApplyListActivity.class);
        } else if (methodName.equals(methods[1])) {
            list.add(new MenuBean(R.drawable.icon_menu_salecheck, title));
            mCacheCls.put(methods[1], SellListActivity.class);
        } else if (methodName.equals(methods[2])) {
            list.add(new MenuBean(R.drawable.icon_menu_salerunning, title));
            mCacheCls.put(methods[2],SellListActivity.class);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Dispatch goes by position and not through mCacheCls, so the case numbers must follow the
        // order in which the entries were added.
        switch (position) {
            case 0: //行销申请列表
                changeView(SellApplyListActivity.class, null);
                break;
            case 1: //行销审批列表
                changeView(SellListActivity.class, null);
                break;
            case 2: //行销执行列表
                //如果行销的基础数据没有获取到，则进行获取
                if(!TextUtils.isEmpty(ConfigManager.getStringValue(this,"sellbasedata")))
                    changeView(SellExecuteListActivity.class,null);
                else
                    getSellBaseDataInfo();
                break;
            case 3://行销完结审批
                changeView(SellOverApprovalListActivity.class, null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        String data=baseBean.getData();
        // The data must parse as a JSON object; otherwise the parse or the cast to Map throws
        // before anything is cached.
        Map map=(Map) JSON.parse(data);
        // The raw data string is cached as-is, so any non-empty reply counts as base data being
        // present from then on.
        ConfigManager.setStringValue(getApplicationContext(), "sellbasedata",baseBean.getData());
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }

    private void getSellBaseDataInfo() {
        // The dialog is shown before the request is sent, so it covers the whole network wait.
        PromptManager.showProgressDialog(this, "正在获取数据信息...");
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        httpUtils.getSellBaseDataInfo(JSON.toJSONString(""),this,this);
    }
}
