/*
 * Turns each WageEntity into a wage_detail_item row showing name, department, paid and payable
 * wages, the earning items, the deductions and a total. Each row has its own horizontal scroller,
 * and the MyHScrollView passed to the constructor acts as the lead. When a row is first inflated,
 * a listener is attached to the lead view that moves that row's scroller to the lead's offsets. So
 * scrolling the lead view slides every attached row with it. Row count and row data both come from
 * the list given to the constructor.
 */
package com.melrotra.merchantmanage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.base.MmsBaseAdapter;
import com.melrotra.merchantmanage.entitys.WageEntity;
import com.melrotra.merchantmanage.widgets.MyHScrollView;

import java.util.List;

/**
 * 薪资表表单
 */
public class WageFeportFormsAdapter extends MmsBaseAdapter<WageEntity> {
    /**
     * Same list object handed to the base class; getCount and makeView both read it, so changes to
     * that list show after the adapter is refreshed.
     */
    private List<WageEntity> mWageLists;
    /**
     * Shared lead scroller; every inflated row attaches a listener to it.
     */
    private MyHScrollView mMyHscrollllView;

    public WageFeportFormsAdapter(Context context, List<WageEntity> lists, MyHScrollView mHScrollView) {
        super(context, lists);
        this.mMyHscrollllView = mHScrollView;
        this.mWageLists = lists;
    }

    @Override
    public int getCount() {
        return mWageLists.size();
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated row attaches a listener. A recycled convertView already has one,
        // so attaching again would add another listener driving the same row scroller.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.wage_detail_item, null);
            MyHScrollView scrollView = getViewById(convertView, R.id.horizontalScrollView);
            mMyHscrollllView.AddOnScrollChangedListener(new OnScrollChangedListenerImp(scrollView));
        }

        // position is expected to be within 0..getCount()-1, because it indexes mWageLists
        // directly.
        WageEntity wage = mWageLists.get(position);
        TextView tv_name = getViewById(convertView, R.id.tv_name);
        TextView tv_department = getViewById(convertView, R.id.tv_department);
        TextView tv_salary_paid = getViewById(convertView, R.id.tv_salary_paid);
        TextView tv_ssalary = getViewById(convertView, R.id.tv_ssalary);

        TextView tv_base_salary = getViewById(convertView, R.id.tv_base_salary);
        TextView tv_base_wage_diff = getViewById(convertView, R.id.tv_base_wage_diff);
        TextView tv_seniority_wage = getViewById(convertView, R.id.tv_seniority_wage);
        TextView tv_pay_scale_wages = getViewById(convertView, R.id.tv_pay_scale_wages);
        TextView tv_wage_jobs = getViewById(convertView, R.id.tv_wage_jobs);
        TextView tv_post_commission = getViewById(convertView, R.id.tv_post_commission);
        TextView tv_performance_pay = getViewById(convertView, R.id.tv_performance_pay);
        TextView tv_subsidy = getViewById(convertView, R.id.tv_subsidy);
        TextView tv_bonus = getViewById(convertView, R.id.tv_bonus);


        TextView tv_debit = getViewById(convertView, R.id.tv_debit);
        TextView tv_social_security = getViewById(convertView, R.id.tv_social_security);
        TextView tv_fund = getViewById(convertView, R.id.tv_fund);
        TextView tv_a_tax = getViewById(convertView, R.id.tv_a_tax);
        TextView tv_other_deductions = getViewById(convertView, R.id.tv_other_deductions);

        TextView total = getViewById(convertView, R.id.total);

        tv_name.setText(wage.getName());
        tv_department.setText(wage.getDepart_name());

        // Appending "" turns each value into a String, so a number is never passed to the setText
        // overload that takes a resource id.
        tv_salary_paid.setText(wage.getReal_wages() + "");
        tv_ssalary.setText(wage.getShould_wage() + "");

        tv_base_salary.setText(wage.getBase_wage() + "");//基本工资
        tv_base_wage_diff.setText(wage.getFloor_wage() + "");//底薪
        tv_seniority_wage.setText(wage.getSeniority_price() + "");// 工龄工资
        tv_pay_scale_wages.setText(wage.getStar_wage() + "");// 薪级/工资档
        tv_wage_jobs.setText(wage.getPost_wage() + "");//工资岗位
        tv_post_commission.setText(wage.getPost_commission_wage() + "");// 岗位津贴
        tv_performance_pay.setText(wage.getPerfor_ratio_wage() + ""); //绩效工资
        tv_subsidy.setText(wage.getSubsidies_wage() + "");//补贴
        tv_bonus.setText(wage.getBonus_wage() + "");//奖金

        tv_debit.setText(wage.getDebit_wage() + "");//借支
        tv_social_security.setText(wage.getInsure_base() + "");// 社保
        tv_fund.setText(wage.getFund_base() + "");//公积金
        tv_a_tax.setText(wage.getTax() + "");//A 税/个人所得税
        tv_other_deductions.setText(wage.getDebit_other() + "");//其它扣项/其它扣除

        // The cell named total shows getDebit_total as supplied by the entity; nothing is summed
        // here.
        total.setText(wage.getDebit_total() + "");
        return convertView;
    }


    /**
     * Ties one row's scroller to the lead view: each scroll change the lead reports is replayed on
     * the row.
     */
    private class OnScrollChangedListenerImp implements MyHScrollView.OnScrollChangedListener {
        MyHScrollView mScrollViewArg;

        public OnScrollChangedListenerImp(MyHScrollView scrollViewar) {
            mScrollViewArg = scrollViewar;
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // Copies the lead's new offsets onto the row, e.g. lead moved to l=240, t=0 gives
            // smoothScrollTo(240, 0) on this row, keeping its columns under the lead's.
            mScrollViewArg.smoothScrollTo(l, t);
        }
    }

}
