/*
 * Supplies item_mortgage_list rows for a list of ShortLendBean. A row is inflated only when no
 * recycled view is passed in, and three of its text views are then looked up by id.
 */
package com.melrotra.erp.adapter.shortlend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.adapter.BaseViewHolder;
import com.melrotra.erp.adapter.ErpBaseAdapter;
import com.melrotra.erp.bean.shortlend.ShortLendBean;
import com.melrotra.erp.ui.R;

import java.util.List;

public class ShortLendAdapter extends ErpBaseAdapter<ShortLendBean> {

	private int menu_type;

	public ShortLendAdapter(Context mContext, List<ShortLendBean> mList) {
		super(mContext, mList);
	}

	/**
	 * Only this constructor sets menu_type; the two-argument one leaves it at 0.
	 */
	public ShortLendAdapter(Context mContext, List<ShortLendBean> mList,
			int menu_type) {
		super(mContext, mList);
		this.menu_type = menu_type;
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {

		// The bean is read before the view is touched, so a position outside mList throws before
		// any row is inflated.
		ShortLendBean bean = mList.get(position);

		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.item_mortgage_list, null);

		}

		TextView tv_name = BaseViewHolder.get(convertView,
				R.id.tv_mortgage_apply_name);
		TextView tv_apply_date = BaseViewHolder.get(convertView,
				R.id.tv_mortgage_apply_date);
		TextView tv_from = BaseViewHolder.get(convertView,
				R.id.tv_mortgage_from);

		return convertView;
	}

}
