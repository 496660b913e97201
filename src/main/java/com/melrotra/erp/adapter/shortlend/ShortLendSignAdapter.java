/*
 * Binds each ContractInfo to an item_shortlend_loancheck_signed row that shows its contract type
 * and the first contract image. A row is inflated only when no recycled view is given.
 */
package com.melrotra.erp.adapter.shortlend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotra.erp.adapter.MyBaseAdapter;
import com.melrotra.erp.bean.shortlend.ContractInfo;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.HyUtil;

import java.util.List;

/**
 * 短借-入库
 *
 *
 */
public class ShortLendSignAdapter extends MyBaseAdapter<ContractInfo> {
    public ShortLendSignAdapter(Context context, List<ContractInfo> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = View.inflate(getContext(), R.layout.item_shortlend_loancheck_signed, null);
        }
        TextView tv_contract_type = (TextView) viewCache(convertView, R.id.tv_contract_type);
        ImageView img_contract = (ImageView) viewCache(convertView, R.id.img_contract);

        ContractInfo item = getItem(position);
        tv_contract_type.setText(item.getContract_type());
        // Only the first URL is loaded, and only when HyUtil.isNoEmpty accepts the list.
        if (HyUtil.isNoEmpty(item.getContract_img_urls())) {
            ComUtil.displayImage(img_contract, item.getContract_img_urls().get(0));
        } else {
            // Cancelling the load and clearing the drawable keeps a reused row from showing the
            // image of the item it held before.
            ComUtil.cancelImage(img_contract);
            img_contract.setImageDrawable(null);
        }
        // The image view, item and position go to the inherited setOnClickListener.
        setOnClickListener(img_contract, item, position);
        return convertView;
    }
}
