/*
 * Lists contract parameters from a name-to-value map as rows of "name:" and value. The keys are
 * copied once at construction, which fixes the row order to the map's iteration order at that
 * moment. Values are read from the map by key on each bind.
 */
package com.melrotra.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.ui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 采购车辆的合同参数
 * 
 */
public class PurchaseMapAdapter extends android.widget.BaseAdapter {

	private LayoutInflater layoutInflater;
	/**
	 * Parameter name to value. getCount reads its size directly.
	 */
	private Map<String, String> map_top;
	/**
	 * Snapshot of the map's keys that gives each row position its key.
	 */
	private List<String> list_tip;

	/**
	 * Sets only the inflater. The map and key list stay null.
	 */
	public PurchaseMapAdapter(Context context) {
		layoutInflater = LayoutInflater.from(context);
	}

	public PurchaseMapAdapter(Context mContext, Map<String, String> map_top) {
		layoutInflater = LayoutInflater.from(mContext);
		this.map_top = map_top;
		// The key order follows the map's iteration order, for example insertion order for a
		// LinkedHashMap.
		list_tip = new ArrayList<String>(map_top.keySet());
	}

	@Override
	public int getCount() {
		return map_top.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than a map entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = layoutInflater.inflate(
					R.layout.layout_car_contract_param, null);
		}
		TextView tv_top_name = BaseViewHolder.get(convertView,
				R.id.tv_top_name);
		TextView tv_top_detail = BaseViewHolder.get(convertView,
				R.id.tv_top_detail);
		// The modulo keeps the index inside the key list. With 3 keys, position 5 reads index 2.
		// When sizes match, each position maps to itself.
		String key = list_tip.get(position % list_tip.size());
		tv_top_name.setText(key + ":");
		tv_top_detail.setText(map_top.get(key));
		return convertView;
	}

}
