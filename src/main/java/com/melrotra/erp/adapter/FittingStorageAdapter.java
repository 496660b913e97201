/*
 * Supplies rows for the fitting storage screen, one per FittingBean from the shared bean package.
 * makeView inflates fittingstorage_item with View.inflate when no recycled row is passed in. It
 * then resolves the mapnum, fittingname, unitprice, positions, ordernum, purchasenum and
 * storagenum text views by id and returns the row.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.bean.FittingBean;
import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * 配件入库 配件信息 Adapter
 * 
 * 
 */
public class FittingStorageAdapter extends ErpBaseAdapter<FittingBean> {

	public FittingStorageAdapter(Context mContext, List<FittingBean> mList) {
		super(mContext, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.fittingstorage_item, null);
		}

		TextView tv_mapnum = BaseViewHolder.get(convertView, R.id.tv_mapnum);
		TextView tv_fittingname = BaseViewHolder.get(convertView, R.id.tv_fittingname);
		TextView tv_unitprice = BaseViewHolder.get(convertView, R.id.tv_unitprice);
		TextView tv_positions = BaseViewHolder.get(convertView, R.id.tv_positions);
		TextView tv_ordernum = BaseViewHolder.get(convertView, R.id.tv_ordernum);
		TextView tv_purchasenum = BaseViewHolder.get(convertView, R.id.tv_purchasenum);
		TextView tv_storagenum = BaseViewHolder.get(convertView, R.id.tv_storagenum);
		return convertView;
	}
}
