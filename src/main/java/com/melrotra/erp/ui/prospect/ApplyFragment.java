/*
 * Shows one page-by-page list of prospect applications, filtered by the flag and tab given to
 * setParameter, and lets the user open an entry, delete it or read its rejection reason.
 * setParameter must run before onViewCreated, because the step it derives is handed to
 * ApplyAdapter there. Replies are handled in onResponse, which branches on REQUEST_CODE. A delete
 * removes the row at currentSelectedIndex, which is set either by the row's delete button or by
 * the long-press dialog.
 */
package com.melrotra.erp.ui.prospect;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.IAdapterListener;
import com.melrotra.erp.adapter.prospect.ApplyAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.prospect.ProspectInfo;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseListFragment;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.RejectDialog;
import com.melrotra.erp.ui.dialog.DeleteDialog;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.Map;

public class ApplyFragment extends BaseListFragment<ProspectInfo> implements DeleteDialog.OnDeleteLintener,
        IAdapterListener, AdapterView.OnItemLongClickListener {

    private ApplyAdapter mAdapter;

    public final static int GET_LIST = 200;
    public final static int DELETE_SELL = 201;
    private String flag;// 查询传递的参数
    /**
     * Stays 0 unless flag matches one of the three codes in setParameter; it picks the adapter
     * mode, the rejection reason shown and the screen opened on click.
     */
    private int step;
    private DeleteDialog deleteDialog;
    /**
     * Row picked by the last long press; delete reads it when the dialog is confirmed.
     */
    private ProspectInfo item;

    /**
     * Maps flag to step: KCSP gives 1, WQKCZX gives 2 and KCWJSP gives 3; anything else, such as
     * KCSQ from ApplyListActivity, keeps 0. type becomes the tab tag that getListData turns into
     * check_status, and dete goes to the adapter through setDete.
     */
    public void setParameter(String type, boolean dete, String flag) {
        tag = type;
        isDete = dete;
        this.flag = flag;
        step = 0;
        if (TextUtils.equals(flag, "KCSP")) {
            step = 1;
        } else if (TextUtils.equals(flag, "WQKCZX")) {
            step = 2;
        } else if (TextUtils.equals(flag, "KCWJSP")) {
            step = 3;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new ApplyAdapter(getActivity(), mData_list, step);
        mAdapter.setListener(this);
        mAdapter.setDete(isDete);
        setmAdapter(mAdapter);
        // Long presses open the shared DeleteDialog instead of deleting at once.
        ptrlv.setOnItemLongClickListener(this);

    }

    @Override
    public void onViewClick(int resId, Object obj, int position) {
        ProspectInfo item = (ProspectInfo) obj;
        switch (resId) {
            case R.id.general_i_txtDelete:
                currentSelectedIndex = position;
                deleteItem(item);
                break;
            case R.id.general_i_txtReject:
                // Step 2 lists WQKCZX entries, whose rejection text is read from reject_reason_4;
                // every other step reads reject_reason_2.
                if (step == 2) {
                    new RejectDialog(getActivity(), item.getReject_reason_4()).show();
                } else {
                    new RejectDialog(getActivity(), item.getReject_reason_2()).show();
                }
                break;
        }
    }

    @Override
    public void onItemClick(int resId, int postion, ProspectInfo t) {
        // Steps 0 and 1 open ApplyActivity, steps 2 and 3 open ExecuteActivity; both get step as
        // C_FLAG and the record id as C_FLAG_ID.
        if (step < 2) {
            Bundle bundle = new Bundle();
            bundle.putInt("C_FLAG", step);
            bundle.putInt("C_FLAG_ID", t.getId());
            changeViewForResult(ApplyActivity.class, bundle, REQUEST_CODE);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("C_FLAG", step);
            bundle.putInt("C_FLAG_ID", t.getId());
            changeViewForResult(ExecuteActivity.class, bundle, REQUEST_CODE);
        }
    }

    private void deleteItem(ProspectInfo item) {
        // The progress dialog stays up until onResponse closes it.
        PromptManager.showProgressDialog(getActivity(), "加载中……");
        HttpUtils httpUtils = HttpUtils.getInstance(getActivity());
        httpUtils.delProspectApply(item.getId(), replyAs(DELETE_SELL, GET_LIST), this);
    }

    @Override
    public void getListData() {
        // Page 1 means a fresh load, so old rows are dropped before the request; onResponse clears
        // again for the same case.
        if (mData_list != null && pageNo == 1)
            mData_list.clear();
        // Marks the pending request so that onResponse parses the reply as list rows.
        REQUEST_CODE = GET_LIST;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("order_status", flag);
        map.put("check_status", ErpUtils.getCheckStatusStr(tag));
        map.put("company_code", ConfigManager.getStringValue(getActivity(), "companycode"));
        map.put("company_id", ConfigManager.getStringValue(getActivity(), "companyId"));
        map.put("page", pageNo);
        // Ten rows per page; pageNo advances by one after each list reply.
        map.put("page_size", 10);
        map.put("user_id", ConfigManager.getStringValue(getActivity(), "userId"));
        HttpUtils httpUtils = HttpUtils.getInstance(getActivity());
        httpUtils.getProspectApplyList(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        PromptManager.closeProgressDialog();

        switch (REQUEST_CODE) {
            case GET_LIST:
                if (pageNo == 1) {
                    mData_list.clear();
                }
                mData_list.addAll(JSON.parseArray(baseBean.getData(), ProspectInfo.class));
                // Every row carries the overall total, so the first row's value is used; for
                // example, after a first page of 10 rows with total 23, totalNum is 23 and pageNo
                // becomes 2.
                if (HyUtil.isNoEmpty(mData_list)) {
                    totalNum = mData_list.get(0).getTotal();
                }
                pageNo++;
                mAdapter.upDataList(mData_list);
                break;
            case DELETE_SELL:
                // currentSelectedIndex must still point at the deleted row; onViewClick or delete
                // sets it before the request is sent.
                mData_list.remove(currentSelectedIndex);
                mAdapter.upDataList(mData_list);
                if (deleteDialog != null && deleteDialog.isShowing()) {
                    deleteDialog.dismiss();
                }
                break;
            default:
                break;
        }
        // Ends the pull-to-refresh animation for every reply, including deletes and unknown codes.
        ptrlv.onRefreshComplete();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        item = (ProspectInfo) parent.getItemAtPosition(position);
        // The dialog is built once and reused for later long presses.
        if (deleteDialog == null) {
            deleteDialog = new DeleteDialog(getActivity(), this);
        }
        deleteDialog.show();
        // Returning true consumes the long press, so no normal item click follows it.
        return true;
    }

    @Override
    public void delete(DeleteDialog deleteDialog) {
        if (deleteDialog != null) {
            if (item != null) {
                // 长按删除时记录被删除项的位置
                int index = mData_list.indexOf(item);
                // indexOf gives -1 when the row is no longer in the list, for example after a
                // reload; the previous index is then kept.
                if (index >= 0) {
                    currentSelectedIndex = index;
                }
                deleteItem(item);
            } else {
                // item is null only when no long press has happened yet.
                PromptManager.showToast(getActivity(), "删除失败,请重试.....");
            }
        }
    }

    @Override
    public void cancle(DeleteDialog deleteDialog) {
        deleteDialog.dismiss();
    }
}
