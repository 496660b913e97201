/*
 * Binds SurveyBean rows into swipeable list items whose layout depends on a step fixed at
 * construction. Each call to makeView first hides every key-value row, the return button and the
 * status image. A switch on step then re-shows only the rows that step uses through showText, so a
 * recycled view never keeps fields from an earlier bean. After the switch, the rejection reasons
 * are merged into one string for the return button's dialog. Delete taps are forwarded, with the
 * row position and bean, to a listener set through setOnMyItemClickListener.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.melrotra.erp.bean.survey.SurveyBean;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.RejectDialog;
import com.melrotra.erp.utils.ErpUtils;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.view.KeyValueView;

import java.util.List;

/**
 * 调查 适配器
 *
 */
public class SurveyAdapter extends BaseSwipeAdapter<SurveyBean> {

    /**
     * Selects the switch branch in makeView: 0, 1 and 2 each have a layout, and any other value
     * leaves every key-value row hidden. It is set only by the constructor, so all rows of one
     * adapter share it.
     */
    private int step;
    private int type;
    /**
     * Optional; while it is null, tapping delete does nothing.
     */
    private OnMyItemClickListener<SurveyBean> onItemClickListener;
    public SurveyAdapter(Context mContext, List<SurveyBean> mList,int step) {
        super(mContext, mList);
        this.step=step;
    }

    public void setType(int type){
        this.type=type;
    }

    public void setOnMyItemClickListener(OnMyItemClickListener<SurveyBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected View makeView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated and initialized for swiping, and a recycled one is updated
        // instead; in both cases closeAllItem then runs on every bind.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.pleasetake_execute_item, null);
            mItemManger.initialize(convertView, position,isDete);
        } else {
            mItemManger.updateConvertView(convertView, position,isDete);
        }
        mItemManger.closeAllItem();

        final SurveyBean bean = mList.get(position);

        KeyValueView kvApplyPeople = BaseViewHolder.get(convertView, R.id.item_kvApplyPeople);
        KeyValueView kvStartTiem = BaseViewHolder.get(convertView, R.id.item_kvStartTiem);
        KeyValueView kvBackTiem = BaseViewHolder.get(convertView, R.id.item_kvBackTiem);
        KeyValueView kvApprovalPeople = BaseViewHolder.get(convertView, R.id.item_kvApprovalPeople);
        KeyValueView item_kvApprovalTime = BaseViewHolder.get(convertView, R.id.item_kvApprovalTime);

        // Hiding everything first means each step branch below only has to turn on what it shows.
        kvApplyPeople.setVisibility(View.GONE);
        kvStartTiem.setVisibility(View.GONE);
        kvBackTiem.setVisibility(View.GONE);
        kvApprovalPeople.setVisibility(View.GONE);
        item_kvApprovalTime.setVisibility(View.GONE);

        final Button btn_return = BaseViewHolder.get(convertView, R.id.btn_return);
        ImageView iv_complay = BaseViewHolder.get(convertView, R.id.iv_complay);
        final Button delete = BaseViewHolder.get(convertView, R.id.delete);

        btn_return.setVisibility(View.GONE);
        iv_complay.setVisibility(View.GONE);

        switch (step) {
            case 0:
                //申请人
                showText(kvApplyPeople,getSelfStr(R.string.outClear_apply_person),bean.getOperate_person_name_1());
                //计划外出时间
                showText(kvStartTiem, getSelfStr(R.string.want_out_time_nosign),bean.getPlan_outset_time());
                //状态
                iv_complay.setVisibility(View.VISIBLE);
                iv_complay.setImageResource(ErpUtils.getBitmapByStatus(bean.getCheck_status()));
                // TextUtils.equals accepts a null status, so this test is simply false when no
                // status is set.
                if (TextUtils.equals(bean.getCheck_status(),"YBH")){
                    //退回
                    btn_return.setVisibility(View.VISIBLE);
                    //审批人
                    showText(kvApprovalPeople,getSelfStr(R.string.approval_person),bean.getOperate_person_name_2());
                    //审批时间
                    showText(item_kvApprovalTime,getSelfStr(R.string.approval_time),bean.getOperate_time_2());
                }
                break;
            case 1:
                //申请人
                showText(kvApplyPeople,getSelfStr(R.string.outClear_apply_person),bean.getOperate_person_name_1());
                //计划外出时间
                showText(kvStartTiem,getSelfStr(R.string.want_out_time_nosign),bean.getPlan_outset_time());
                //状态
                iv_complay.setVisibility(View.VISIBLE);
                iv_complay.setImageResource(ErpUtils.getBitmapByStatus(bean.getCheck_status()));
                break;
            // Step 2 first fills all four time and approver rows with the placeholder "--", then
            // overwrites some of them with real values depending on the status.
            case 2:
                //申请人
                showText(kvApplyPeople,getSelfStr(R.string.outClear_apply_person),bean.getOperate_person_name_1());
                //外出时间
                showText(kvStartTiem, getSelfStr(R.string.out_time),"--");
                //返回时间
                showText(kvBackTiem, getSelfStr(R.string.back_time_nosign),"--");
                //审批人
                showText(kvApprovalPeople, getSelfStr(R.string.approval_person),"--");
                //审批时间
                showText(item_kvApprovalTime, getSelfStr(R.string.approval_time),"--");
                iv_complay.setVisibility(View.VISIBLE);
                iv_complay.setImageResource(ErpUtils.getBitmapByStatus(bean.getCheck_status()));

                // These equals calls are made on the status itself, so in step 2 it must be
                // non-null. For "DZX" the placeholders stay; "ZXZ" fills only the out time; "YZX"
                // adds the back time; "YBH" also fills the fourth approver and time and shows the
                // return button.
                if(!bean.getCheck_status().equals("DZX")){
                    if (bean.getCheck_status().equals("ZXZ")){
                        showText(kvStartTiem, getSelfStr(R.string.out_time),bean.getStart_time());
                    }else if(bean.getCheck_status().equals("YZX")){
                        showText(kvStartTiem, getSelfStr(R.string.out_time),bean.getStart_time());
                        showText(kvBackTiem, getSelfStr(R.string.back_time_nosign),bean.getBack_time());
                    }else if (bean.getCheck_status().equals("YBH")){
                        showText(kvStartTiem, getSelfStr(R.string.out_time),bean.getStart_time());
                        showText(kvBackTiem, getSelfStr(R.string.back_time_nosign),bean.getBack_time());
                        showText(kvApprovalPeople, getSelfStr(R.string.approval_person),bean.getOperate_person_name_4());
                        showText(item_kvApprovalTime, getSelfStr(R.string.approval_time),bean.getOperate_time_4());
                        //退回
                        btn_return.setVisibility(View.VISIBLE);

                    }
                }

                break;
            default:
                break;
        }

        if (bean !=null) {
            // The same status drawable is also set as the background; in the default step the
            // image stays hidden.
            iv_complay.setBackgroundResource(ErpUtils.getBitmapByStatus(bean.getCheck_status()));
            // Reasons from the first, second and fourth fields are appended in that order with no
            // separator, skipping any that HyUtil.isNoEmpty rejects; for example "A", an empty
            // value and "B" give "AB".
            String reString = "";
            if (HyUtil.isNoEmpty(bean.getReject_reason())) {
                reString += bean.getReject_reason();
            }
            if (HyUtil.isNoEmpty(bean.getReject_reason_2())) {
                reString += bean.getReject_reason_2();
            }
            if (HyUtil.isNoEmpty(bean.getReject_reason_4())) {
                reString += bean.getReject_reason_4();
            }
            // Copied into a final local so the anonymous listener below can capture it.
            final String reson = reString;
            //delete
            delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (onItemClickListener != null) {
                        // Reports the delete button's id so one listener can tell which control
                        // fired, along with the position and bean captured at bind time.
                        onItemClickListener.onMyItemClick(delete.getId(), position, bean);
                    }
                }
            });

            btn_return.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Shows the merged reasons. The button is visible only in step 0 and in the
                    // step 2 "YBH" case, though this listener is attached on every bind.
                    RejectDialog rejectDialog = new RejectDialog(mContext, reson);
                    rejectDialog.show();
                }
            });

        }

        return convertView;
    }

    /**
     * Makes the row visible and appends a full-width colon to the key, so key "X" shows as "X：".
     */
    private void showText(KeyValueView kv, String key, String value) {
        kv.setVisibility(View.VISIBLE);
        kv.setKey(key + "：");
        kv.setValue(value);
    }

    /**
     * Callback for row actions; the viewId lets one implementation handle several controls.
     */
    public interface OnMyItemClickListener<T> {
        public void onMyItemClick(int viewId, int position, T item);
    }
}
