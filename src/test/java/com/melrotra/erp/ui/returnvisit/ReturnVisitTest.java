/*
 * Exercises the return-visit flow: searching the customer list, viewing one customer's plans and
 * records, adding a plan or a record, and the validation that blocks saving. customer() opens
 * ReturnVisitManageActivity and enters the seeded customer's row. After recordsTab switches tabs,
 * the same layout_applysale button opens the record form instead of the plan form. New rows are
 * read back with newest and compared field by field.
 */
package com.melrotra.erp.ui.returnvisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrotra.erp.ui.GridFieldJobTest;
import com.melrotra.erp.ui.R;

import java.util.Map;

import org.junit.Test;

/** 回访: customers to revisit, their visit plans and visit records. */
public class ReturnVisitTest extends GridFieldJobTest {

    /** The plans/records screen of the seeded truck customer, opened from the list as the home grid opens it. */
    private Activity customer() throws Exception {
        Activity list = open(ReturnVisitManageActivity.class, null);
        return row(list, rowWith(list, "赵氏运输有限公司"));
    }

    private void recordsTab(Activity plans) throws InterruptedException {
        // The tab is found by the view id 1, which is set in code rather than taken from R.id; the
        // idle lets the records list load before it is read.
        plans.findViewById(1).performClick();
        idle();
    }

    @Test
    public void searchesCustomersToRevisitByBusiness() throws Exception {
        Activity list = open(ReturnVisitManageActivity.class, null);
        // Two customers are seeded; an empty search is refused with a toast, while the keyword
        // narrows the list to one.
        assertEquals(2, rows(list));
        click(list, R.id.ib_search);
        assertEquals("请输入关键字", toast());
        type(list, R.id.et_search, "维修");
        click(list, R.id.ib_search);
        assertEquals(1, rows(list));
        assertTrue(rowText(list, 0).contains("钱塘物流"));
    }

    @Test
    public void showsACustomersVisitPlansAndRecords() throws Exception {
        Activity plans = customer();
        assertTrue(rowText(plans, 0).contains("刘回访"));
        assertEquals("了解新车使用情况", text(row(plans, 0), R.id.et_return_plan_note));
        recordsTab(plans);
        assertEquals("客户反馈车辆运行正常", text(row(plans, 0), R.id.et_record_note));
    }

    @Test
    public void addsAVisitPlan() throws Exception {
        Activity plans = customer();
        click(plans, R.id.layout_applysale);
        Activity plan = follow(plans);
        assertEquals("赵氏运输有限公司", text(plan, R.id.tv_return_plan_name));
        type(plan, R.id.tv_return_plan_way, "电话");
        type(plan, R.id.tv_return_plan_time, "2031-06-01");
        type(plan, R.id.et_return_plan_note, "回访保养情况");
        click(plan, R.id.layout_disagree);
        // The way typed as 电话 is stored as return_way 1, and linkman comes from the customer
        // rather than from anything typed.
        Map<String, ?> r = newest("return_plan");
        assertEquals(20301, r.get("customer_id"));
        assertEquals(1, r.get("return_way"));
        assertEquals("回访保养情况", r.get("return_matters"));
        assertEquals("赵总", r.get("linkman"));
        assertTrue(plan.isFinishing());
    }

    @Test
    public void addsAVisitRecord() throws Exception {
        Activity plans = customer();
        recordsTab(plans);
        click(plans, R.id.layout_applysale);
        Activity rec = follow(plans);
        type(rec, R.id.tv_return_record_way, "上门");
        type(rec, R.id.tv_return_record_time, "2030-05-10 15:00");
        type(rec, R.id.et_record_note, "客户计划增购两台");
        click(rec, R.id.layout_disagree);
        Map<String, ?> r = newest("return_record");
        assertEquals(20301, r.get("customer_id"));
        // 上门 is stored as return_way 2, and phone1 is taken from the customer, not from the form.
        assertEquals(2, r.get("return_way"));
        assertEquals("客户计划增购两台", r.get("return_content"));
        assertEquals("13900000061", r.get("phone1"));
        assertTrue(rec.isFinishing());
    }

    @Test
    public void refusesAPlanWithoutAWayOrInThePastAndARecordWithoutContent() throws Exception {
        Activity plans = customer();
        click(plans, R.id.layout_applysale);
        Activity plan = follow(plans);
        // The checks run in order, way first and then the date against the current time, so the
        // second save, with a way and a past date, reports the date.
        click(plan, R.id.layout_disagree);
        assertEquals("请选择回访方式！", toast());
        type(plan, R.id.tv_return_plan_way, "短信");
        type(plan, R.id.tv_return_plan_time, "2020-06-01");
        click(plan, R.id.layout_disagree);
        assertEquals("不能小于当前时间", toast());
        recordsTab(plans);
        click(plans, R.id.layout_applysale);
        Activity rec = follow(plans);
        type(rec, R.id.tv_return_record_way, "电话");
        type(rec, R.id.tv_return_record_time, "2030-05-10 15:00");
        click(rec, R.id.layout_disagree);
        assertEquals("请输入回访内容！", toast());
        // A failed check leaves each form open.
        assertFalse(plan.isFinishing() || rec.isFinishing());
    }
}
