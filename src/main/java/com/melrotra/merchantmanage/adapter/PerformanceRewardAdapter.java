/*
 * Fills one item_performance_reward row per PerformanceRewardBean with its project name, unit
 * price, unit, quantity and subtotal; unlike most adapters here it extends EsBaseAdapter and looks
 * its views up with findViewById.
 */
package com.melrotra.merchantmanage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.ebs.bean.perfromance.PerformanceRewardBean;
import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.base.EsBaseAdapter;

import java.util.List;

/** 
* @Description: 绩效奖励
* @type: PerformanceRewardAdapter 
*/
public class PerformanceRewardAdapter extends EsBaseAdapter<PerformanceRewardBean> {

	public PerformanceRewardAdapter(Context context,
			List<PerformanceRewardBean> mList) {
		super(context, mList);
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {
		PerformanceRewardBean performanceRewardBean=new PerformanceRewardBean();
		performanceRewardBean=mList.get(position);
		
		if(convertView==null){
			convertView=mInflater.inflate(R.layout.item_performance_reward, null);
		}
		// These five lookups run on every bind, whether the row is new or recycled.
		TextView tv_performance_project=(TextView) convertView.findViewById(R.id.tv_performance_project);//绩效项目名称
		TextView tv_performance_price=(TextView) convertView.findViewById(R.id.tv_performance_price);//单价
		TextView tv_performance_unit=(TextView) convertView.findViewById(R.id.tv_performance_unit);//单位
		TextView tv_performance_num=(TextView) convertView.findViewById(R.id.tv_performance_num);//数量
		TextView tv_performance_count=(TextView) convertView.findViewById(R.id.tv_performance_count);//小计
		
		tv_performance_project.setText(performanceRewardBean.getProject());
		// Numbers are appended to an empty string so setText gets text; passing the int itself
		// would make TextView treat it as a resource id.
		tv_performance_price.setText(performanceRewardBean.getPrice()+"");
		tv_performance_unit.setText(performanceRewardBean.getUnit());
		tv_performance_num.setText(performanceRewardBean.getNumber()+"");
		// The subtotal is shown as stored in the bean, not computed from price and quantity here.
		tv_performance_count.setText(performanceRewardBean.getCount()+"");
		return convertView;
	}

}
