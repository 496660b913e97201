/*
 * Shows each UseCarBean as a usetruck_item row with its use-type label, a licence plate and a
 * delete button. Rows pass through the inherited mItemManger on every bind, and a delete click is
 * forwarded to the listener set by setOnClickItemLister.
 */
package com.melrotra.erp.adapter.roadshow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melrotra.erp.adapter.BaseSwipeAdapter;
import com.melrotra.erp.adapter.BaseViewHolder;
import com.melrotra.erp.adapter.RoadShowApplyListAdapter;
import com.melrotra.erp.bean.roadshow.UseCarBean;
import com.melrotra.erp.ui.R;

import java.util.List;

/**
 * 申请车适配器
 *
 * 
 */
public class UseTruckAdapter extends BaseSwipeAdapter<UseCarBean> {
	private int type;
	private RoadShowApplyListAdapter.OnClickItemLister<UseCarBean> onItemClickListener;

	public UseTruckAdapter(Context mContext, List<UseCarBean> mList) {
		super(mContext, mList);
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setOnClickItemLister(
			RoadShowApplyListAdapter.OnClickItemLister<UseCarBean> onClickItemLister) {
		this.onItemClickListener = onClickItemLister;
	}

	@Override
	protected View makeView(final int position, View convertView,
			ViewGroup parent) {
		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.usetruck_item, null);

			mItemManger.initialize(convertView, position, isDete);

		} else {

			mItemManger.updateConvertView(convertView, position, isDete);

		}
		mItemManger.closeAllItem();

		final Button btn_dele = BaseViewHolder.get(convertView,
				R.id.btn_usecar_delete);
		TextView tv_usecar = BaseViewHolder.get(convertView, R.id.tv_usecar);
		TextView tv_licenseplate = BaseViewHolder.get(convertView,
				R.id.tv_licenseplate);
		final UseCarBean bean = mList.get(position);
		tv_usecar.setText(bean.getTypes(bean.getType()));
		// The plate is shown only when the label from getTypes is not "无". For example, a plate
		// stored as "ab123" appears as "AB123".
		if (!bean.getTypes(bean.getType()).equals("无")) {
			tv_licenseplate.setText(bean.getLicense_plate().toUpperCase());
		} else {
			// The plate text is emptied rather than left alone, because a reused row could still
			// hold the previous item's plate.
			tv_licenseplate.setText("");
		}
		// Setting the listener on every bind keeps a recycled button tied to the row it now shows.
		// The listener receives the button id, position and bean, and clicks are dropped while no
		// listener is set.
		btn_dele.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (null != onItemClickListener) {
					onItemClickListener.onItemClick(btn_dele.getId(), position,
							bean);
				}
			}
		});
		return convertView;
	}

}
