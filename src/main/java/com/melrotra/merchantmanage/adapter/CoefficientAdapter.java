/*
 * Binds each CoefficientBean in the list to a coefficient_item row, showing its name, check value,
 * unit and coefficient in four text views; a row is inflated only when the list hands in no
 * recycled view.
 */
package com.melrotra.merchantmanage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.base.MmsBaseAdapter;
import com.melrotra.merchantmanage.bean.CoefficientBean;

import java.util.List;

/** 
* @Description: 系数得分项
* @type: CoefficientAdapter 
*/
public class CoefficientAdapter extends MmsBaseAdapter<CoefficientBean> {
	
	public CoefficientAdapter(Context context, List<CoefficientBean> mList) {
		super(context, mList);
	}


	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView = mInflater.inflate(R.layout.coefficient_item, null);
		}
		TextView tv_coefficientname=getViewById(convertView, R.id.tv_coefficientname);
		TextView tv_checkvalue=getViewById(convertView, R.id.tv_checkvalue);
		TextView tv_unit=getViewById(convertView, R.id.tv_unit);
		TextView tv_coefficient=getViewById(convertView, R.id.tv_coefficient);
		
		CoefficientBean bean = mList.get(position);
		tv_coefficientname.setText(bean.getCoefficientName());
		// The numbers are turned into strings by appending an empty string, so setText gets text
		// and not an int that TextView would treat as a resource id.
		tv_checkvalue.setText(bean.getCheckValue()+"");
		tv_unit.setText(bean.getUnit());
		tv_coefficient.setText(bean.getCoefficient()+"");
		return convertView;
	}

}
