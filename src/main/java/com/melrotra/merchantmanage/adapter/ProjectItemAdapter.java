/*
 * Binds each ProjectItemBean to a wage_project_item row showing project name, unit price, unit,
 * quantity and total; a row is inflated only when no recycled one is given.
 */
package com.melrotra.merchantmanage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.base.MmsBaseAdapter;
import com.melrotra.merchantmanage.bean.ProjectItemBean;

import java.util.List;

/** 
* @Description: 项目得分项
* @type: ProjectItemAdapter 
*/
public class ProjectItemAdapter extends MmsBaseAdapter<ProjectItemBean> {

	
	public ProjectItemAdapter(Context context, List<ProjectItemBean> mList) {
		super(context, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView = mInflater.inflate(R.layout.wage_project_item, null);
		}
		TextView tv_projectname=getViewById(convertView, R.id.tv_projectname);
		// This view is the unit price field, tv_unit_price in the layout.
		TextView tv_unit_project=getViewById(convertView, R.id.tv_unit_price);
		TextView tv_unit=getViewById(convertView, R.id.tv_unit);
		TextView tv_num=getViewById(convertView, R.id.tv_num);
		TextView tv_total=getViewById(convertView, R.id.tv_total);
		
		ProjectItemBean bean = mList.get(position);
		tv_projectname.setText(bean.getName());
		tv_unit_project.setText(bean.getUnit_price()+"");
		tv_unit.setText(bean.getUnit());
		tv_num.setText(bean.getNum()+"");
		// The total comes from the bean as stored; nothing here checks it against unit price times
		// quantity.
		tv_total.setText(bean.getTotal()+"");
		
		return convertView;
	}

}
