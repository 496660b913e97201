/*
 * Lists field-work execution orders for one tab. Pages are fetched from the server, and when a
 * request fails it falls back to locally stored records. getListData sets REQUEST_CODE and sends a
 * page request; onResponse reads REQUEST_CODE to tell a list page from a delete reply, then
 * appends rows and advances pageNo. Tapping a row opens the execution screen for that order and
 * waits for a result.
 */
package com.melrotra.erp.ui.generalfield;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.generalfield.OutExecuteAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.generalfield.OutExecute;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListFragment;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.HyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class GeneralFieldExecuteFragment extends BaseListFragment<OutExecute> implements OutExecuteAdapter.OnMyItemClickListener<OutExecute> {
    public static final int GET_LIST = 200;
    public static final int DELETE_SELL = 201;

    private OutExecuteAdapter mAdapter;
    /**
     * Position of the last tapped row, stored by onItemClick.
     */
    private int postion;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built on mData_list, and every later change to that list is followed by
        // upDataList so the view matches it.
        mAdapter = new OutExecuteAdapter(getActivity(), mData_list, 2);
        mAdapter.setOnMyItemClickListener(this);
        setmAdapter(mAdapter);
    }

    @Override
    public void getListData() {
        REQUEST_CODE = GET_LIST;
        Map<String,Object> data = new HashMap<String,Object>();
        data.put("company_id", ConfigManager.getStringValue(getActivity(), "companyId"));
        data.put("company_code", ConfigManager.getStringValue(getActivity(), "companycode"));
        data.put("order_status","TYWCZX");
        // The tab tag, which is the title string given by the list activity, is mapped to a server
        // check-status value, so each tab asks for a different status within the same order
        // status.
        data.put("check_status",ErpUtils.getCheckStatusStr(tag));
        // pageNo selects the page; onResponse increments it after each successful page, giving 10
        // rows per request.
        data.put("page",pageNo);
        data.put("page_size",10);
        data.put("user_id", ConfigManager.getStringValue(getActivity(), "userId"));
        HttpUtils.getInstance(getActivity()).getLegworkList(JSON.toJSONString(data), GeneralFieldExecuteFragment.this, GeneralFieldExecuteFragment.this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE){
            case GET_LIST:
                if(pageNo==1){
                    //第一页先清除集合中数据
                    mData_list.clear();
                }
                mData_list.addAll(JSON.parseArray(baseBean.getData(),OutExecute.class));
                // Each row carries the overall total, so totalNum is read from the first row; an
                // empty result leaves totalNum as it was.
                if(HyUtil.isNoEmpty(mData_list)){
                    totalNum = mData_list.get(0).getTotal();
                }
                pageNo++;
                mAdapter.upDataList(mData_list);
                break;
            case DELETE_SELL:
                // Removes the row at the base class's currentSelectedIndex so the shown list
                // matches the server after a delete.
                mData_list.remove(currentSelectedIndex);
                mAdapter.upDataList(mData_list);
                break;
        }
        // Runs for both request codes, so the pull-to-refresh indicator stops either way.
        ptrlv.onRefreshComplete();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // Falls back to locally stored records when the tab is all, or when the tab is zxz and
        // nothing is shown yet. The fallback replaces the list, resets pageNo to 1 and sets
        // totalNum to the local count. An empty local store leaves the list unchanged.
        if((HyUtil.isEmpty(mAdapter.getmList())&& TextUtils.equals(tag,getString(R.string.zxz)))||TextUtils.equals(tag,getString(R.string.all))){
            List<OutExecute> beanList = GpsUtils.getInstance(getActivity()).getAllOutExecuteData();
            if(HyUtil.isNoEmpty(beanList)){
                totalNum = beanList.size();
                pageNo = 1;
                mData_list.clear();
                mData_list.addAll(beanList);
                mAdapter.upDataList(mData_list);
            }
        }
    }

    @Override
    public void onMyItemClick(int viewId, int postion, OutExecute bean) {

    }

    @Override
    public void onItemClick(int viewid, int postion, OutExecute outExecute) {
        super.onItemClick(viewid, postion, outExecute);
        this.postion = postion;
        OutExecute item = outExecute;
        Bundle mBundle = new Bundle();
        // The tapped order goes to the execution activity under C_FLAG, together with tag 2.
        mBundle.putSerializable("C_FLAG", item);
        mBundle.putInt("tag", 2);
        changeViewForResult(GeneralFieldExecuteActivity.class, mBundle, ACTIVITY_CODE);
    }

}
