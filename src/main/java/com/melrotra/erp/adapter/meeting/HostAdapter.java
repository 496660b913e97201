/*
 * Shows users as single text rows and colors a row when its user id is in a chosen-id set supplied
 * by the caller. The set is stored as given, so changes the caller makes to it show on the next
 * redraw. Each updata method replaces the list together with the selection and then calls refresh.
 */
package com.melrotra.erp.adapter.meeting;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.adapter.MyBaseAdapter;
import com.melrotra.erp.bean.UserBean;
import com.melrotra.erp.ui.R;

import java.util.List;
import java.util.Set;

public class HostAdapter extends MyBaseAdapter<UserBean> {
	/**
	 * Ids of users to highlight; null after the String constructor, and then no row is
	 * highlighted.
	 */
	private Set<Integer> chooseDatas;
	private String ids;

	public HostAdapter(Context context, List<UserBean> datas, String ids) {
		super(context, datas);
		this.datas = datas;
		this.ids = ids;
	}

	public HostAdapter(Context context, List<UserBean> datas,
			Set<Integer> chooseDatas) {
		super(context, datas);
		this.datas = datas;
		this.chooseDatas = chooseDatas;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.textview_item,
					null);
		}
		TextView tvName = viewCache(convertView, R.id.tv_text);
		UserBean item = getItem(position);
		tvName.setText(item.getName());
		// Both branches set a color, so a recycled view never keeps the highlight from the row it
		// showed before.
		if (chooseDatas != null && chooseDatas.contains(item.getId())) {
			tvName.setTextColor(Color.parseColor("#EE4000"));
		} else {
			tvName.setTextColor(Color.parseColor("#333333"));
		}
		return convertView;
	}

	public void updata(List<UserBean> datas, String ids) {
		this.datas = datas;
		this.ids = ids;
		refresh(datas);
	}

	/**
	 * The selection is replaced before refresh so the redraw uses the new set.
	 */
	public void updata(List<UserBean> datas, Set<Integer> chooseDatas) {
		this.datas = datas;
		this.chooseDatas = chooseDatas;
		refresh(datas);
	}
}
