/*
 * Walks a recovery trip through the four lists of ReceivablesMenuActivity: item 0 holds the user's
 * applications, 1 approves them, 2 executes trips on tabbed lists and 3 approves trip ends. Tests
 * act on the screens, then read the server's recovery, recovery_result or recovery_photo records.
 * From these they check each step's status codes and the saved fields. running opens the trip
 * under way, record 30404, and the result and photo tests write against its first customer
 * schedule, 30534. Starting and ending a trip move the GpsUtils current task just as in the other
 * field jobs.
 */
package com.melrotra.erp.ui.pleasetake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.ui.FieldJobTest;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.roadshow.RoadShowGaoDeMapActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.stub.server.StandIn;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** 外出清收: apply, approve, execute (start, customers, results, photos, track, end, submit) and end-approve. */
public class RecoveryTest extends FieldJobTest {

    @Test
    public void listsMyApplicationsAndSavesChangesToADraft() throws Exception {
        Activity list = menu(ReceivablesMenuActivity.class, 0);
        // The draft row is found by the text it shows, not by position.
        Activity apply = row(list, rowWith(list, "2031-07-01 08:00"));
        assertEquals("南充", text(apply, R.id.et_recovery_destination));
        type(apply, R.id.et_recovery_destination, "南充顺庆");
        // layout_agree saves on this screen: the record keeps the new destination and check_status
        // CG.
        click(apply, R.id.layout_agree);
        assertEquals("南充顺庆", record("recovery", 30401).get("destination"));
        assertEquals("CG", record("recovery", 30401).get("check_status"));
    }

    @Test
    public void submitsANewApplicationForAChosenCustomer() throws Exception {
        Activity list = menu(ReceivablesMenuActivity.class, 0);
        click(list, R.id.layout_applysale);
        Activity choose = follow(list);
        type(choose, R.id.et_search, "遂宁");
        // Searching narrows the chooser before the customer is ticked in its row.
        click(choose, R.id.ib_search);
        tick(choose, rowWith(choose, "遂宁宏运车队"), R.id.cb_choose_customer);
        click(choose, R.id.layout_agree);
        Activity apply = follow(choose);
        type(apply, R.id.tv_recovery_except_start, "2031-08-01 08:00");
        type(apply, R.id.tv_recovery_except_return, "2031-08-01 20:00");
        type(apply, R.id.et_recovery_except_distance, "320");
        type(apply, R.id.et_recovery_except_fee, "800");
        type(apply, R.id.et_recovery_destination, "遂宁");
        // layout_disagree is the submit action on this screen, so the new record comes out as
        // QSSP.
        click(apply, R.id.layout_disagree);
        List<? extends Map<String, Object>> all = StandIn.records("recovery");
        // The newly created record is the last one the server lists.
        Map<String, Object> r = all.get(all.size() - 1);
        assertEquals("遂宁", r.get("destination"));
        assertEquals("QSSP", r.get("order_status"));
        // customer_ids is serialised to text so that the check only needs the customer name
        // somewhere inside it.
        assertTrue(JSON.toJSONString(r.get("customer_ids")).contains("遂宁宏运车队"));
    }

    @Test
    public void deletesADraft() throws Exception {
        Activity list = menu(ReceivablesMenuActivity.class, 0);
        // A long press opens the delete confirmation; afterwards no record with the draft's id is
        // left.
        longPress(list, rowWith(list, "2031-07-01 08:00"));
        confirm(R.id.delete_btnDo);
        assertTrue(StandIn.records("recovery").stream().noneMatch(r -> r.get("id").equals(30401)));
    }

    @Test
    public void approvesAnApplication() throws Exception {
        Activity list = menu(ReceivablesMenuActivity.class, 1);
        Activity detail = row(list, rowWith(list, "2031-07-02 08:00"));
        assertEquals("南充", text(detail, R.id.et_recovery_destination));
        click(detail, R.id.layout_agree);
        // Approval sets order_status WQQSZX and leaves the trip waiting for execution with DZX.
        assertEquals("WQQSZX", record("recovery", 30402).get("order_status"));
        assertEquals("DZX", record("recovery", 30402).get("check_status"));
    }

    @Test
    public void startsARecoveryTrip() throws Exception {
        Activity list = menu(ReceivablesMenuActivity.class, 2);
        // Tab 1 of the execution list holds trips not yet started; its first row is record 30403.
        tab(list, 1);
        Activity start = row(list, 0);
        // The location is set before starting, and the started trip becomes the current task.
        locate(30.57, 104.06);
        click(start, R.id.tv_star_marketing);
        confirm(R.id.btn_define);
        assertEquals("ZXZ", record("recovery", 30403).get("check_status"));
        assertEquals(30403, GpsUtils.getInstance(ctx).getCurSell().getKeyId());
    }

    @Test
    public void addsACustomerDuringTheTrip() throws Exception {
        Activity start = running();
        click(start, R.id.layout_recovery_add);
        Activity choose = follow(start);
        type(choose, R.id.et_search, "遂宁");
        click(choose, R.id.ib_search);
        tick(choose, rowWith(choose, "遂宁宏运车队"), R.id.cb_choose_customer);
        click(choose, R.id.layout_agree);
        // Adding a customer during the trip changes the running record's customer_ids.
        assertTrue(JSON.toJSONString(record("recovery", 30404).get("customer_ids")).contains("遂宁宏运车队"));
    }

    @Test
    public void recordsACustomersRecoveryResult() throws Exception {
        Activity customer = row(running(), 0);
        click(customer, R.id.layout_reluset);
        Activity result = follow(customer);
        type(result, R.id.et_principal, "30000");
        type(result, R.id.et_interest, "800");
        type(result, R.id.et_late_money, "420.5");
        type(result, R.id.et_execution_fee, "0");
        // The typed total equals the parts: 30000 + 800 + 420.5 + 0 = 31220.5.
        type(result, R.id.et_account, "31220.5");
        type(result, R.id.et_note, "本月底前结清余款");
        // The photo grid is looked up by its type in the window's view tree, and its first cell
        // opens the camera prompt.
        tap(find(result.getWindow().getDecorView(), GridView.class), 0);
        confirm(R.id.picture_btnTake);
        snap(result);
        click(result, R.id.layout_agree);
        Map<String, ?> r = StandIn.records("recovery_result").get(0);
        // schedule_id is compared as text, so the check holds whether it comes back as a number or
        // a string.
        assertEquals("30534", String.valueOf(r.get("schedule_id")));
        assertTrue(JSON.toJSONString(r.get("type_info")).contains("本月底前结清余款"));
        // The promise photo must be saved as an uploaded file address on the server.
        assertTrue(JSON.toJSONString(r.get("promise_img_names")).contains("\"url\":\"http://127.0.0.1:18080/files/"));
        assertTrue(result.isFinishing());
    }

    @Test
    public void addsUpAmountsTypedFromTheirDecimalPointOrWithCents() throws Exception {
        Activity customer = row(running(), 0);
        click(customer, R.id.layout_reluset);
        Activity result = follow(customer);
        // A lone decimal point must not break the sum; typing .5 afterwards gives a total of 0.5.
        type(result, R.id.et_principal, ".");
        type(result, R.id.et_principal, ".5");
        assertEquals("0.5", text(result, R.id.et_account));
        type(result, R.id.et_execution_fee, "67.18");
        type(result, R.id.et_late_money, "423.72");
        type(result, R.id.et_interest, "3818.87");
        type(result, R.id.et_principal, "51758.74");
        // The cents must add up exactly: 67.18 + 423.72 + 3818.87 + 51758.74 = 56068.51.
        assertEquals("56068.51", text(result, R.id.et_account));
    }

    @Test
    public void savesASavedResultWithoutCashAgainWithoutCash() throws Exception {
        // A saved result with no cash and an IOU is put on the server first, using the app's own
        // token, so the screen opens with it filled in.
        StandIn.post("recovery_result/save", JSON.parse("{id:30534,execute_result:1,types:{cash:0,iou:1},"
                + "type_info:{principal:500,total_money:500,appointments:'下月结清'},photos:[{key:'photo_1.jpg'}],"
                + "access_token:'" + ConfigManager.getStringValue(ctx, "access_token") + "'}"));
        Activity customer = row(running(), 0);
        click(customer, R.id.layout_reluset);
        Activity result = follow(customer);
        click(result, R.id.layout_agree);
        assertTrue(result.isFinishing());
        Map<String, ?> r = StandIn.records("recovery_result").get(0);
        // Saving the screen unchanged keeps cash at 0.
        assertEquals(0, JSON.parseObject(JSON.toJSONString(r.get("types"))).getIntValue("cash"));
    }

    @Test
    public void recordsThatAVisitBroughtNoResult() throws Exception {
        Activity customer = row(running(), 0);
        click(customer, R.id.layout_reluset);
        Activity result = follow(customer);
        // Choosing the no-result option makes the saved record carry execute_result 0.
        touch(result, R.id.rb_no_result);
        tap(find(result.getWindow().getDecorView(), GridView.class), 0);
        confirm(R.id.picture_btnTake);
        snap(result);
        click(result, R.id.layout_agree);
        Map<String, ?> r = firstOf("recovery_result");
        assertEquals("30534", String.valueOf(r.get("schedule_id")));
        assertEquals(0, r.get("execute_result"));
        assertTrue(result.isFinishing());
    }

    @Test
    public void photographsTheScene() throws Exception {
        Activity customer = row(running(), 0);
        click(customer, R.id.layout_photo);
        Activity photos = follow(customer);
        // The scene location is set before the photo is taken.
        locate(30.84, 106.11);
        tap(find(photos.getWindow().getDecorView(), GridView.class), 0);
        confirm(R.id.picture_btnTake);
        snap(photos);
        type(photos, R.id.et_note, "客户仓库现场");
        click(photos, R.id.layout_agree);
        assertEquals("上传成功", toast());
        Map<String, ?> r = StandIn.records("recovery_photo").get(0);
        assertEquals("30534", String.valueOf(r.get("schedule_id")));
        assertEquals("客户仓库现场", r.get("scene_img_description"));
        assertTrue(JSON.toJSONString(r.get("scene_img_names")).contains("\"url\":\"http://127.0.0.1:18080/files/"));
    }

    @Test
    public void showsTheTrackOfATrip() throws Exception {
        Activity list = menu(ReceivablesMenuActivity.class, 2);
        // Tab 3 lists ended trips; its first row is record 30405, whose track has two stored
        // points under kind 3.
        tab(list, 3);
        Activity start = row(list, 0);
        click(start, R.id.tv_gpsdetail);
        Activity map = follow(start);
        assertTrue(map instanceof RoadShowGaoDeMapActivity);
        assertEquals(2, GpsUtils.getInstance(ctx).getGpsAll(30405, 3).size());
    }

    @Test
    public void endsTheTrip() throws Exception {
        // The trip is made the current task first, so ending it has one to clear.
        GpsUtils.getInstance(ctx).setCurSell(30404, 3);
        Activity start = running();
        click(start, R.id.tv_star_marketing);
        confirm(R.id.btn_define);
        // The location comes after the confirmation, and only then is the success toast checked.
        locate(30.84, 106.11);
        assertEquals("清收结束成功", toast());
        assertEquals("YZX", record("recovery", 30404).get("check_status"));
        assertEquals(0, GpsUtils.getInstance(ctx).getCurSell().getKeyId());
    }

    @Test
    public void submitsTheExecution() throws Exception {
        Activity list = menu(ReceivablesMenuActivity.class, 2);
        tab(list, 3);
        Activity start = row(list, 0);
        // layout_disagree submits the ended trip for end approval, giving QSWJSP.
        click(start, R.id.layout_disagree);
        assertEquals("提交成功.....", toast());
        assertEquals("QSWJSP", record("recovery", 30405).get("order_status"));
    }

    @Test
    public void approvesATripEnd() throws Exception {
        Activity list = menu(ReceivablesMenuActivity.class, 3);
        // The row is picked by its start-time text.
        Activity start = row(list, rowWith(list, "2031-07-06 08:01:00"));
        click(start, R.id.layout_agree);
        assertEquals("审批成功.....", toast());
        assertEquals("WJ", record("recovery", 30406).get("check_status"));
    }

    /** The execution screen of the trip that runs now (30404). */
    private Activity running() throws Exception {
        Activity list = menu(ReceivablesMenuActivity.class, 2);
        // Tab 2 holds trips under way, and its first row is 30404.
        tab(list, 2);
        return row(list, 0);
    }

    @Test
    public void aRejectedApplicationGoesBackToTheApplicant() throws Exception {
        Activity list = menu(ReceivablesMenuActivity.class, 1);
        Activity detail = row(list, rowWith(list, "2031-07-02 08:00"));
        click(detail, R.id.layout_disagree);
        // The rejection goes through the reason dialog, and the three checks after it read what it
        // stored.
        rejectWith("客户已还款，无需外出");
        // A rejection sends the order back to the application state QSSQ with check_status YBH and
        // the reason in reject_reason_2.
        assertEquals("QSSQ", record("recovery", 30402).get("order_status"));
        assertEquals("YBH", record("recovery", 30402).get("check_status"));
        assertEquals("客户已还款，无需外出", record("recovery", 30402).get("reject_reason_2"));
    }
}
