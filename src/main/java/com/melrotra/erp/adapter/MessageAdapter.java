/*
 * Renders MyMessage rows by overriding getView directly, using MyBaseAdapter's inflate, viewCache
 * and getItem helpers instead of a makeView hook. Each row shows the message title and time, with
 * an icon and text colour chosen by the message type.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotra.erp.bean.MyMessage;
import com.melrotra.erp.ui.R;

import java.util.List;

public class MessageAdapter extends MyBaseAdapter<MyMessage> {

	public MessageAdapter(Context context, List<MyMessage> datas) {
		super(context, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyMessage item = getItem(position);
		if (convertView == null) {
			convertView = inflate(R.layout.item_message);
		}
		ImageView ivIcon = viewCache(convertView, R.id.item_ivIcon);
		TextView tvTime = viewCache(convertView, R.id.item_tvTime);
		TextView tvtitle = viewCache(convertView, R.id.item_tvtitle);

		// Type 1 gets the unread icon and txt_yellow text; any other value, including 0, gets the
		// read icon and txt_gray. Both branches set the icon and both colours, so a recycled row
		// never keeps the previous row's look.
		if (item.getType() == 1) {
			ivIcon.setImageResource(R.drawable.ico_message_nuread);
			tvtitle.setTextColor(getContext().getResources().getColor(R.color.txt_yellow));
			tvTime.setTextColor(getContext().getResources().getColor(
					R.color.txt_yellow));
		} else {
			ivIcon.setImageResource(R.drawable.ico_message_read);
			tvtitle.setTextColor(getContext().getResources().getColor(R.color.txt_gray));
			tvTime.setTextColor(getContext().getResources().getColor(
					R.color.txt_gray));
		}

		tvTime.setText(item.getTime());
		tvtitle.setText(item.getTitle());
		return convertView;
	}
}
