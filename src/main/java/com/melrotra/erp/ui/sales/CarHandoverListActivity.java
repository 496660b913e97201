/*
 * Shows a paged list of cars awaiting handover for the logged-in user. getListData posts a JSON
 * body with the user id, order status 5 and the current page and page size, and the reply is
 * handled in onResponse(BaseBean). Each successful page is added to list_data, which the adapter
 * also holds, and pageNo moves forward only when a non-empty page arrives. Tapping a row opens
 * CarHandoverActivity for a result, passing along the selected car.
 */
package com.melrotra.erp.ui.sales;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.CarHandOverListAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.CarEntityBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CarHandoverListActivity extends BaseListActivity<CarEntityBean> {

    @Override
    public void setView() {
        setTitle("车辆交接列表");
    }

    @Override
    public void getListData() {
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        Map<String, String> map = new HashMap<String, String>();
        // The user id is stored as an int, so appending "" turns it into the string that the map's
        // values require.
        map.put("userId", ConfigManager.getIntValue(getApplicationContext(), "userId") + "");
        map.put("orderStatus", "5");
        map.put("page", pageNo + "");
        map.put("pageSize", pageSize + "");
        // The map becomes the request body, for example
        // {"userId":"7","orderStatus":"5","page":"1","pageSize":"10"}.
        JSONObject object = new JSONObject(map);
        httpUtils.getAllCarHandOverListByUserId(object.toString(),this, this);
    }

    @Override
    public void onResponse(String response) {
        super.onResponse(response);
        // Called after the base handling so the refresh indicator stops whether or not the page
        // was parsed.
        refreshComplete();
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        if(baseBean.getResponse_status()==200){
            // Page 1 means a fresh load or pull-to-refresh, so old rows are dropped before the new
            // ones are added, while later pages are appended.
            if (pageNo == 1) {
                list_data.clear();
            }
            // An empty or "[]" result shows the server's message and leaves pageNo unchanged, so
            // the next load asks for the same page again.
            if(TextUtils.isEmpty(baseBean.getData())||baseBean.getData().equals("[]")){
                PromptManager.showToast(getApplicationContext(),baseBean.getResult_info());
            }else{
                list_data.addAll(JSONArray.parseArray(baseBean.getData(), CarEntityBean.class));
                // The overall count is read from the first row, which relies on every row carrying
                // the same total.
                totalNum = list_data.get(0).getTotalNum();
                pageNo++;
            }
        }else{
            // Any status other than 200 is reported to the user as the end of the data.
            PromptManager.showToast(getApplicationContext(),true,"没有更多的数据了!");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        refreshComplete();
    }

    @Override
    public BaseAdapter setAdapter() {
        adapter = new CarHandOverListAdapter(this, list_data);
        return adapter;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, CarEntityBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("CarHandOverBean", bean);
        // The row's bean travels as a Serializable extra, and REQUEST_CODE marks the result that
        // comes back from the handover screen.
        changeViewForResult(CarHandoverActivity.class, bundle, REQUEST_CODE);
    }
}
