/*
 * Shows a paged list of sell orders and lets the user delete them. getListData posts the user id,
 * order_status "XXSQ", the fragment's tag as check_status, and the page and page size. The reply
 * comes back to onResponse, which branches on the shared REQUEST_CODE field. Tapping the delete
 * view on a row, or confirming the dialog that a long press opens, calls deteleSell. That method
 * records the id and sends the delete request. Its reply removes that row locally, closes the
 * dialog and reloads the list.
 */
package com.melrotra.erp.ui.sell;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.SellExecuteAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.newly.bean.SellBean;
import com.melrotra.erp.ui.BaseListFragment;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.dialog.DeleteDialog;
import com.melrotra.erp.ui.sales.ApplyActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class SellFragment extends BaseListFragment<SellBean>
        implements AdapterView.OnItemLongClickListener {

    /**
     * Created in onViewCreated, and onResponse calls upDataList on it, so it must exist before any
     * reply arrives.
     */
    private SellExecuteAdapter mAdapter;
    /**
     * REQUEST_CODE is set just before the list call and when the delete reply arrives, and
     * onResponse branches on it.
     */
    public static final int GET_LIST = 200;
    public static final int DELETE_SELL = 201;
    /**
     * 删除销售执行订单dialog
     */
    private DeleteDialog deleteDialog;
    /**
     * 正在删除的销售申请单的Id
     */
    private int deletingSellId;

    public SellFragment() {
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built over mData_list itself, so onResponse edits that list and then
        // calls upDataList to redraw.
        mAdapter = new SellExecuteAdapter(getActivity(), mData_list, 1);
        mAdapter.setOnClickItemLister(this);
        mAdapter.setDete(isDete);
        setmAdapter(mAdapter);
        // Routes long presses to onItemLongClick below, which opens the delete confirmation
        // dialog.
        ptrlv.setOnItemLongClickListener(this);
    }

    @Override
    public void onItemClick(int viewid, int postion, SellBean t) {
        super.onItemClick(viewid, postion, t);
        // Only the delete view starts a deletion. A tap on any other view opens ApplyActivity for
        // a result, passing the row's bean under "sellBean".
        switch (viewid) {
            case R.id.delete:
                deteleSell(t.getId());
                break;
            default:
                Bundle bundle = new Bundle();
                bundle.putSerializable("sellBean", t);
                changeViewForResult(ApplyActivity.class, bundle, ACTIVITY_CODE);
                break;
        }

    }

    @Override
    public void getListData() {
        // Set before the request so that onResponse handles the reply as list data and not as a
        // delete reply.
        REQUEST_CODE = GET_LIST;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", ConfigManager.getStringValue(getActivity(),
                "userId"));
        map.put("order_status", "XXSQ");
        map.put("check_status", tag);
        // The page number goes in as an int, while page_size is sent as a string.
        map.put("page", pageNo);
        map.put("page_size", String.valueOf(pageSize));
        HttpUtils.getInstance(getActivity()).getSellList(
                JSON.toJSONString(map), this, this);

    }

    /**
     * @param sellId 销售申请单的Id
     */
    private void deteleSell(int sellId) {
        // Kept in a field because the delete reply itself does not identify the row; the
        // DELETE_SELL branch matches on this id.
        deletingSellId = sellId;
        PromptManager.showProgressDialog(getActivity(), "正在删除...");
        HttpUtils httpUtils = HttpUtils.getInstance(getActivity());
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", sellId + "");
        JSONObject jsonParams = new JSONObject(map);
        httpUtils.deleteSell(jsonParams.toString(), replyAs(DELETE_SELL, GET_LIST), this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case GET_LIST:// 获取订单列表
                // Page 1 replaces the list and later pages append to it. For example, with pageNo
                // 1 the list is cleared, the reply is added and pageNo becomes 2, so the next call
                // asks for page 2.
                if (pageNo == 1) {
                    mData_list.clear();
                }
                List<SellBean> page = JSON.parseArray(baseBean.getData(),
                        SellBean.class);
                // A null parse result leaves the list unchanged, though pageNo still advances.
                if (page != null)
                    mData_list.addAll(page);
                if (HyUtil.isNoEmpty(mData_list)) {
                    // The total count is read from the first row of the accumulated list.
                    totalNum = mData_list.get(0).getTotal();
                }
                pageNo++;
                mAdapter.upDataList(mData_list);
                break;
            case DELETE_SELL:
                // Removes only the first row whose id matches and then stops.
                for (int i = 0; i < mData_list.size(); i++) {
                    if (mData_list.get(i).getId() == deletingSellId) {
                        mData_list.remove(i);
                        break;
                    }
                }
                mAdapter.upDataList(mData_list);
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                }
                // getListData resets REQUEST_CODE to GET_LIST before requesting again.
                getListData();
                break;
        }
        // Runs after either branch, so the pull-to-refresh indicator stops for list and delete
        // replies alike.
        ptrlv.onRefreshComplete();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, final long rowId) {
        SellBean bean = (SellBean) parent.getItemAtPosition(position);
        // When getItemAtPosition returns null, no dialog is shown, but the press is still
        // consumed.
        if (bean != null) {
            // The id is copied into a final local so the anonymous listener deletes the row that
            // was pressed.
            final int id = bean.getId();
            // 每次重建，使删除回调对应当前长按的订单
            deleteDialog = new DeleteDialog(mContext, new DeleteDialog.OnDeleteLintener() {
                @Override
                public void delete(DeleteDialog dialog) {
                    deteleSell(id);
                }


                @Override
                public void cancle(DeleteDialog dialog) {
                    dialog.dismiss();
                }
            });
            deleteDialog.show();
        }
        // Returning true consumes the long press, so no normal item click follows it.
        return true;
    }
}
