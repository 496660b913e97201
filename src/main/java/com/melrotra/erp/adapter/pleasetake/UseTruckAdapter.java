/*
 * Shows swipeable rows of vehicles in use, each with a car type, an upper-cased license plate and
 * a delete button. A click on the delete button goes to the listener set through
 * setOnClickItemLister. Swipe state is handled by the base class's mItemManger: new rows are
 * initialized, recycled rows are updated for their new position, and all open items are closed on
 * every bind.
 */
package com.melrotra.erp.adapter.pleasetake;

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

public class UseTruckAdapter extends BaseSwipeAdapter<UseCarBean> {
	private RoadShowApplyListAdapter.OnClickItemLister<UseCarBean> onItemClickListener;
	private int type;

	public UseTruckAdapter(Context mContext, List<UseCarBean> mList) {
		super(mContext, mList);
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setOnClickItemLister(RoadShowApplyListAdapter.OnClickItemLister<UseCarBean> onClickItemLister) {
		this.onItemClickListener = onClickItemLister;
	}

	@Override
	protected View makeView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.usetruck_item, null);
			// isDete comes from BaseSwipeAdapter and is passed to the swipe manager unchanged, for
			// new and recycled rows alike.
			mItemManger.initialize(convertView, position, isDete);
		} else {
			mItemManger.updateConvertView(convertView, position, isDete);
		}
		mItemManger.closeAllItem();
		final Button btn_dele = BaseViewHolder.get(convertView, R.id.btn_usecar_delete);
		TextView tv_usecar = BaseViewHolder.get(convertView, R.id.tv_usecar);
		TextView tv_licenseplate = BaseViewHolder.get(convertView, R.id.tv_licenseplate);
		final UseCarBean bean = mList.get(position);
		tv_usecar.setText(bean.getCarType());
		// A plate is shown only when the car type differs from "无". Otherwise the plate is
		// cleared, so a recycled row drops its old text. equals is called on getCarType, which
		// must therefore be non-null, and the plate must be non-null whenever it is shown.
		if (!bean.getCarType().equals("无")) {
			tv_licenseplate.setText(bean.getLicense_plate().toUpperCase());
		} else {
			tv_licenseplate.setText("");
		}

		// A new listener is attached on each bind and captures this bind's position and bean. Its
		// null check lets rows render before any listener is registered.
		btn_dele.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(btn_dele.getId(), position, bean);
				}
			}
		});
		return convertView;

	}

}
