/*
 * Backs a two-level expandable list in which each company is a group and its storehouse rooms are
 * the children. Group and child rows inflate the same layout and differ only in text size, text
 * colour and background. Ids are plain positions, and hasStableIds reports false.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.melrotra.erp.bean.StoreHouseBean;
import com.melrotra.erp.bean.entity.CompanyEntity;
import com.melrotra.erp.ui.R;

import java.util.List;

public class StoreHouseAdapter extends BaseExpandableListAdapter {

	private Context mContext;
	/**
	 * Held by reference. Every company's getRoom() must return a list, because the child count and
	 * the child lookups call methods on it.
	 */
	private List<CompanyEntity> companyEntitys;

	public StoreHouseAdapter(Context context, List<CompanyEntity> CompanyEntitys) {
		this.mContext = context;
		this.companyEntitys = CompanyEntitys;
	}

	@Override
	public int getGroupCount() {
		return companyEntitys.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return companyEntitys.get(groupPosition).getRoom().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return companyEntitys.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return companyEntitys.get(groupPosition).getRoom().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// The group id is its index, so ids change whenever the list order changes.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids start again at 0 in every group, so a child is identified only together with
		// its group position.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.storehouse_item, null);
		}
		CompanyEntity houseBean = companyEntitys.get(groupPosition);
		TextView tv_name = BaseViewHolder.get(convertView, R.id.tv_storehouse);
		// The number is in scaled pixels, the unit that TextView.setTextSize(float) uses, so group
		// rows show 20sp text and child rows 18sp.
		tv_name.setTextSize(20);
		convertView.setBackgroundColor(Color.parseColor("#e7e7e7"));
		// The title comes from the nested company object, not from the entity itself.
		tv_name.setText(houseBean.getCompany().getCompanyName());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.storehouse_item, null);
		}
		CompanyEntity houseBean = companyEntitys.get(groupPosition);
		List<StoreHouseBean> chlicdhose = houseBean.getRoom();
		TextView tv_name = BaseViewHolder.get(convertView, R.id.tv_storehouse);
		tv_name.setText(chlicdhose.get(childPosition).getName());
		tv_name.setTextSize(18);
		// Only child rows set a text colour; group rows keep the layout's colour.
		tv_name.setTextColor(Color.parseColor("#666666"));
		convertView.setBackgroundColor(Color.parseColor("#f8f8f8"));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets the list deliver click events for room rows.
		return true;
	}
}
