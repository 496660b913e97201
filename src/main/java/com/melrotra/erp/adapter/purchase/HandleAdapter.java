/*
 * Binds each ContractDetail to an item_handle row that shows contract type, sign date, signer name
 * and the first contract image. A row is inflated only when Android passes in no recycled view,
 * and every field is rewritten on each call.
 */
package com.melrotra.erp.adapter.purchase;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotra.erp.adapter.MyBaseAdapter;
import com.melrotra.erp.bean.purchase.ContractDetail;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.HyUtil;

import java.util.List;

/**
 * 采购办理
 *
 */
public class HandleAdapter extends MyBaseAdapter<ContractDetail> {

    private Context mContext;

    public HandleAdapter(Context context, List mList) {
        super(context, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = View.inflate(getContext(), R.layout.item_handle, null);
        }
        ContractDetail item=getItem(position);
        TextView tvType=(TextView)viewCache(convertView,R.id.item_tvType);
        TextView tvTime=(TextView)viewCache(convertView,R.id.item_tvTime);
        TextView tvPeople=(TextView)viewCache(convertView,R.id.item_tvPeople);
        ImageView imgPic=(ImageView)viewCache(convertView,R.id.item_imgPic);

        tvType.setText(item.getContract_type());
        tvTime.setText(item.getSign_date());
        tvPeople.setText(item.getSign_person_name());
        // Only the first URL of the list is shown, and only when HyUtil.isNoEmpty accepts the
        // list.
        if (HyUtil.isNoEmpty(item.getContract_img_urls())) {
            ComUtil.displayImage(imgPic, item.getContract_img_urls().get(0));
        } else {
            // The load is cancelled and the drawable cleared, so a reused row does not keep the
            // image of the item it showed before.
            ComUtil.cancelImage(imgPic);
            imgPic.setImageDrawable(null);
        }
        // The image view, item and position go to the inherited setOnClickListener.
        setOnClickListener(imgPic,item,position);

        return convertView;
    }
}
