/*
 * Shows a paged list of outing-completion records (OutExecute), filtered by a check status taken
 * from the inherited tag. getListData stores GET_LIST in REQUEST_CODE before posting, and
 * onResponse switches on that value to add a page or to drop a deleted row. Tapping a row opens
 * GeneralFieldExecuteActivity with the record.
 */
package com.melrotra.erp.ui.generalfield;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.RoadShowApplyListAdapter;
import com.melrotra.erp.adapter.generalfield.OutExecuteAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.generalfield.OutExecute;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListFragment;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.HyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class GeneralFieldEndCheckFragment extends BaseListFragment<OutExecute> implements RoadShowApplyListAdapter.OnClickItemLister<OutExecute>{
    /**
     * Request kinds that onResponse tells apart through the inherited REQUEST_CODE.
     */
    public  final static int GET_LIST = 200;
    public final  static int DELETE_SELL=201;
    private OutExecuteAdapter mAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built once the view exists, in mode 3 and with the inherited isDete flag,
        // and shares mData_list with this fragment.
        mAdapter = new OutExecuteAdapter(getActivity(), mData_list, 3);
        mAdapter.setDete(isDete);
        setmAdapter(mAdapter);
    }

    @Override
    public void onItemClick(int viewid, int postion, OutExecute t) {
        super.onItemClick(viewid, postion, t);
        Bundle mBundle = new Bundle();
        // The whole record is serialized under "C_FLAG", and "tag" is set to 1 for the execute
        // screen.
        mBundle.putSerializable("C_FLAG", t);
        mBundle.putInt("tag", 1);
        changeViewForResult(GeneralFieldExecuteActivity.class, mBundle, ACTIVITY_CODE);
    }

    @Override
    public void getListData() {
        REQUEST_CODE=GET_LIST;
        HttpUtils httpUtils=HttpUtils.getInstance(getActivity());
        Map<String,String> map=new HashMap<>();
        map.put("company_id", ConfigManager.getStringValue(getActivity(), "companyId"));
        map.put("user_id", ConfigManager.getStringValue(getActivity(), "userId"));
        // The check_status filter comes from the inherited tag through ErpUtils, so every fragment
        // instance lists one status.
        map.put("check_status", ErpUtils.getCheckStatusStr(tag));
        map.put("order_status", "TYWCWJ");
        map.put("page",""+pageNo);
        map.put("rows",String.valueOf(pageSize));
        JSONObject jsonObject=new JSONObject(map);
        httpUtils.getLegworkList(jsonObject.toString(),this,this);
    }

    @Override
    protected void onResponse(BaseBean bean) {
        super.onResponse(bean);
        switch (REQUEST_CODE){
            case GET_LIST:
                // Page 1 replaces the list and later pages append to it. totalNum comes from the
                // first record's total, and pageNo advances after every list reply.
                if (pageNo == 1) mData_list.clear();
                mData_list.addAll(JSON.parseArray(bean.getData(), OutExecute.class));
                if (HyUtil.isNoEmpty(mData_list)) totalNum = mData_list.get(0).getTotal();
                pageNo++;
                mAdapter.upDataList(mData_list);
                break;
            case DELETE_SELL:
                // Removes the row at currentSelectedIndex, which must still point at the deleted
                // record in mData_list.
                mData_list.remove(currentSelectedIndex);
                mAdapter.upDataList(mData_list);
                break;
        }
        // Runs for both request kinds, so the pull-to-refresh indicator stops after a list load
        // and after a delete.
        ptrlv.onRefreshComplete();
    }
}
