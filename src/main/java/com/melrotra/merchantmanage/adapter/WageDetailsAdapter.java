/*
 * Binds each WageDetailsBean to a listview_wagedetails_item row with its name, percent and wage.
 */
package com.melrotra.merchantmanage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.base.MmsBaseAdapter;
import com.melrotra.merchantmanage.bean.WageDetailsBean;

import java.util.List;

/** 
* @Description: 绩效工资明细
*/
public class WageDetailsAdapter extends MmsBaseAdapter<WageDetailsBean> {

	public WageDetailsAdapter(Context context, List<WageDetailsBean> mList) {
		super(context, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView=mInflater.inflate(R.layout.listview_wagedetails_item, null);
		}
		// The item from getItem is cast to WageDetailsBean, so the list must hold only such beans.
		WageDetailsBean wageDetails=(WageDetailsBean) getItem(position);
		TextView tv_name=getViewById(convertView, R.id.tv_type);
		TextView tv_percent=getViewById(convertView, R.id.tv_percent);
		TextView tv_wage=getViewById(convertView, R.id.tv_wage);
		
		tv_name.setText(wageDetails.getName());
		// The percent gets a sign appended, e.g. 15 shows as "15%", and the wage below is turned
		// to text so setText does not read it as a resource id.
		tv_percent.setText(wageDetails.getPercent()+"%");
		tv_wage.setText(wageDetails.getWage()+"");
		return convertView;
	}

}
