/*
 * Walks a site survey through the four lists of ProspectActivity: 0 for applications, 1 for
 * approval, 2 for execution and 3 for end approval. survey opens a row of a list by its applicant
 * text. choose ticks a customer in the chooser and feeds the chooser's result back to the asking
 * screen by hand. customer opens the execution row of the fixed first target customer. Tests check
 * the server's prospect, prospect_customer, prospect_photo and prospect_report records; starting
 * or ending a survey moves the GpsUtils current task.
 */
package com.melrotra.erp.ui.prospect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.ui.GridFieldJobTest;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.roadshow.RoadShowGaoDeMapActivity;
import com.melrotra.stub.server.StandIn;

import java.util.Map;

import org.junit.Test;

/** 外出勘察: apply for, approve, carry out (customers, photos, report, track) and end-approve site surveys. */
public class ProspectTest extends GridFieldJobTest {

    private Activity survey(int item, String applicant) throws Exception {
        Activity list = menu(ProspectActivity.class, item);
        return row(list, rowWith(list, applicant));
    }

    /** Ticks the customer in the chooser, confirms and hands the choice back to the screen that asked. */
    private void choose(Activity from, Activity chooser, String customer) throws Exception {
        ListView lv = list(chooser);
        // The check box lives in the adapter's row view, so a row view is built for that position
        // and its box is clicked.
        lv.getAdapter().getView(rowWith(chooser, customer), null, lv).findViewById(R.id.prospect_customer_choose_i_imgCheckBox).performClick();
        click(chooser, R.id.layout_agree);
        // Robolectric does not deliver the chooser's result on its own, so it is replayed into the
        // asking screen with the chooser's intent, code and data; idle then lets the screen act on
        // it.
        shadowOf(from).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        idle();
    }

    /** The execute screen of the survey's first target customer (宏达车队). */
    private Activity customer(String applicant) throws Exception {
        Activity exe = survey(2, applicant);
        return row(exe, rowWith(exe, "宏达车队"));
    }

    @Test
    public void listsMyApplicationsAndSavesChangesToADraft() throws Exception {
        Activity apply = survey(0, "吕方");
        assertEquals("绵阳", text(apply, R.id.prospect_apply_editDestination));
        assertTrue(screenText(apply).contains("宏达车队"));
        type(apply, R.id.prospect_apply_editDestination, "绵阳安州");
        click(apply, R.id.layout_agree);
        assertEquals("保存成功!", toast());
        assertEquals("绵阳安州", record("prospect", 20401).get("destination"));
        assertEquals("CG", record("prospect", 20401).get("check_status"));
    }

    @Test
    public void submitsANewApplicationForAChosenCustomer() throws Exception {
        Activity list = menu(ProspectActivity.class, 0);
        click(list, R.id.layout_applysale);
        Activity chooser = follow(list);
        // Opening the customer's row shows its case text before the customer is chosen.
        assertTrue(screenText(row(chooser, rowWith(chooser, "顺风冷链"))).contains("成雅高速追尾"));
        choose(list, chooser, "顺风冷链");
        Activity apply = follow(list);
        type(apply, R.id.prospect_apply_editDestination, "雅安");
        type(apply, R.id.prospect_apply_txtStartDate, "2031-07-01 08:00");
        type(apply, R.id.prospect_apply_txtEndDate, "2031-07-01 18:00");
        type(apply, R.id.prospect_apply_editDistance, "140");
        type(apply, R.id.prospect_apply_editCost, "260");
        type(apply, R.id.prospect_apply_txtCarType, "无");
        // layout_disagree submits here, so the new record is KCSP.
        click(apply, R.id.layout_disagree);
        assertEquals("提交成功!", toast());
        Map<String, ?> r = newest("prospect");
        assertEquals("KCSP", r.get("order_status"));
        assertEquals("顺风冷链", r.get("customer_names"));
        // The new prospect_customer row points at the new prospect by id.
        assertEquals(r.get("id"), newest("prospect_customer").get("prospect_id"));
        assertEquals("白经理", newest("prospect_customer").get("link_man"));
    }

    @Test
    public void deletesADraft() throws Exception {
        Activity list = menu(ProspectActivity.class, 0);
        // The draft row is found by its applicant.
        longPress(list, rowWith(list, "柳青"));
        // the next page is asked for (as a pull-up does on a longer list) and is still on its way when the delete goes
        ((ApplyFragment) ((FragmentActivity) list).getSupportFragmentManager().findFragmentById(R.id.fl_main)).getListData();
        confirm(R.id.delete_btnDo);
        assertTrue(StandIn.records("prospect").stream().noneMatch(r -> r.get("id").equals(20402)));
        assertEquals(8, rows(list)); // of the 9, only 柳青's row is gone
    }

    @Test
    public void approvesAnApplication() throws Exception {
        Activity apply = survey(1, "易峰");
        assertEquals("绵阳", text(apply, R.id.prospect_apply_editDestination));
        click(apply, R.id.layout_agree);
        assertEquals("批准成功!", toast());
        assertEquals("WQKCZX", record("prospect", 20403).get("order_status"));
        assertEquals("DZX", record("prospect", 20403).get("check_status"));
    }

    @Test
    public void startsASurveyWhereTheDeviceIs() throws Exception {
        Activity exe = survey(2, "苗壮");
        locate(30.57, 104.06);
        // The same button starts and ends a survey; a confirmation dialog sits in between.
        click(exe, R.id.prospect_execute_btnOver);
        confirm(R.id.btn_define);
        assertEquals("开始成功", toast());
        assertEquals("ZXZ", record("prospect", 20404).get("check_status"));
        // The start place is the street resolved from the given location.
        assertEquals(STREET, record("prospect", 20404).get("start_place"));
        assertEquals(20404, GpsUtils.getInstance(ctx).getCurSell().getKeyId());
    }

    @Test
    public void addsATargetCustomerWhileSurveying() throws Exception {
        Activity exe = survey(2, "邹平");
        click(exe, R.id.prospect_execute_llyAdd);
        // The chooser opened by the add button hands its choice back to the execution screen.
        choose(exe, follow(exe), "顺风冷链");
        assertEquals("新增成功", toast());
        assertTrue(rowText(exe, rowWith(exe, "顺风冷链")).contains("顺风冷链"));
        // The added customer is linked to this survey, 20405.
        assertEquals(20405, newest("prospect_customer").get("prospect_id"));
    }

    @Test
    public void photographsTheSiteOfACustomer() throws Exception {
        Activity cust = customer("邹平");
        click(cust, R.id.prospect_customer_execute_txtSitePicture);
        Activity menu = follow(cust);
        // Cell 0 of the picture menu opens the first photo group, and cell 0 there starts a photo.
        tapCell(menu, R.id.prospect_execute_picture_gdvData, 0);
        Activity photo = follow(menu);
        tapCell(photo, R.id.prospect_takephoto_gdvData, 0);
        confirm(R.id.picture_btnTake);
        snap(photo);
        locate(30.57, 104.06);
        click(photo, R.id.layout_agree);
        assertEquals("保存成功", toast());
        Map<String, ?> p = newest("prospect_photo");
        // The photo and the report below are both filed under front_id 20474, since both start
        // from the same customer row.
        assertEquals(20474, p.get("front_id"));
        // The photo group type is stored as the string "1", not as a number.
        assertEquals("1", p.get("type"));
        assertEquals(1, ((java.util.List<?>) p.get("img")).size());
    }

    @Test
    public void writesTheSiteReportOfACustomer() throws Exception {
        Activity cust = customer("邹平");
        click(cust, R.id.prospect_customer_execute_txtSiteReport);
        Activity report = follow(cust);
        click(report, R.id.layout_agree);
        // Saving an empty report is refused, naming the first missing field, the car damage.
        assertEquals("请输入车损情况", toast());
        type(report, R.id.prospect_execute_report_editCar, "前保险杠受损");
        type(report, R.id.prospect_execute_report_editThree, "无");
        type(report, R.id.prospect_execute_report_editPeople, "无人受伤");
        type(report, R.id.prospect_execute_report_editGoods, "无");
        type(report, R.id.prospect_execute_report_editSynthesize, "轻微追尾");
        click(report, R.id.layout_agree);
        assertEquals("保存成功", toast());
        assertEquals("前保险杠受损", newest("prospect_report").get("car_loss_situation"));
        // front_id is compared as text because its stored type may vary.
        assertEquals("20474", String.valueOf(newest("prospect_report").get("front_id")));
    }

    @Test
    public void showsTheTrackOfAnEndedSurvey() throws Exception {
        Activity exe = survey(2, "常乐");
        click(exe, R.id.prospect_execute_btnTrackWatch);
        Activity map = follow(exe);
        assertTrue(map instanceof RoadShowGaoDeMapActivity);
        // The ended survey's track has two stored points under kind 4.
        assertEquals(2, GpsUtils.getInstance(ctx).getReverse(20409, 4).size());
        assertFalse(map.isFinishing());
    }

    @Test
    public void endsARunningSurvey() throws Exception {
        Activity exe = survey(2, "龚磊");
        click(exe, R.id.prospect_execute_btnOver);
        confirm(R.id.btn_define);
        // The location comes after the confirmation; ending reports success and then clears the
        // current task.
        locate(30.60, 104.10);
        assertEquals("结束成功", toast());
        assertEquals("YZX", record("prospect", 20406).get("check_status"));
        assertEquals(0, GpsUtils.getInstance(ctx).getCurSell().getKeyId());
    }

    @Test
    public void submitsAnEndedSurvey() throws Exception {
        Activity exe = survey(2, "钟毅");
        click(exe, R.id.layout_agree);
        assertEquals("提交成功", toast());
        assertEquals("KCWJSP", record("prospect", 20407).get("order_status"));
        // Submitting sets order_status KCWJSP and check_status DSP.
        assertEquals("DSP", record("prospect", 20407).get("check_status"));
    }

    @Test
    public void approvesASurveyEnd() throws Exception {
        Activity exe = survey(3, "雷鸣");
        click(exe, R.id.layout_agree);
        // End approval sets check_status WJ and closes the screen.
        assertEquals("WJ", record("prospect", 20408).get("check_status"));
        assertTrue(exe.isFinishing());
    }

    @Test
    public void refusesAnApplicationWithoutCustomerOrDestinationAndAStartBesideAnotherTask() throws Exception {
        Activity list = menu(ProspectActivity.class, 0);
        click(list, R.id.layout_applysale);
        Activity chooser = follow(list);
        click(chooser, R.id.layout_agree);
        // Confirming the chooser with nothing ticked is refused.
        assertEquals("请选择目标客户", toast());
        Activity apply = survey(0, "吕方");
        type(apply, R.id.prospect_apply_editDestination, "");
        click(apply, R.id.layout_disagree);
        // An application whose destination has been cleared cannot be submitted.
        assertEquals("请输入目的地", toast());
        // Another survey is made the current task, so starting this one must be blocked.
        GpsUtils.getInstance(ctx).setCurSell(20405, 4);
        Activity exe = survey(2, "苗壮");
        locate(30.57, 104.06);
        click(exe, R.id.prospect_execute_btnOver);
        assertTrue(toast().matches("亲，有正在执行的.*，请先结束！"));
    }
}
