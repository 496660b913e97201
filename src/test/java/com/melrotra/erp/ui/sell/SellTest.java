/*
 * Drives the sales trip screens through CarSellActivity's four lists and checks the sell,
 * sell_customer and gps records StandIn holds after each action. Index 0 holds own applications
 * and drafts, 1 pending approvals, 2 trips to execute and 3 trips awaiting end approval. Location
 * comes either from locate() or from gpsFix(), which pushes a full GPS fix through Robolectric's
 * LocationManager shadow. later() advances the main looper's clock so a fix can age before the
 * next step. Starting a trip sets the current task in GpsUtils and ending it clears the key to 0;
 * endsARunningTrip seeds that state, with a stored start point, before it begins.
 */
package com.melrotra.erp.ui.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.melrotra.erp.bean.CarLoanExpectTruckBean;
import com.melrotra.erp.database.newdatas.GpsInfo;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.ui.CropImageActivity;
import com.melrotra.erp.ui.FieldJobTest;
import com.melrotra.erp.ui.R;
import com.melrotra.stub.server.StandIn;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** 行销: apply, approve, execute and end-approve sales trips. */
public class SellTest extends FieldJobTest {

    @Test
    public void listsMyApplicationsAndSavesChangesToADraft() throws Exception {
        Activity list = menu(CarSellActivity.class, 0);
        // Rows are found by their destination text, not by position, so the order of the seeded
        // list does not matter.
        Activity apply = row(list, rowWith(list, "绵阳"));
        assertEquals("绵阳", text(apply, R.id.et_destination));
        type(apply, R.id.et_destination, "绵阳江油");
        // Both times lie years ahead of now, so they pass the rule that the start must be later
        // than the current time.
        type(apply, R.id.tv_gotime, "2031-06-01 08:00");
        type(apply, R.id.tv_backtime, "2031-06-02 18:00");
        // layout_agree on this screen saves without submitting, so the record keeps check status
        // CG; submitsANewApplication uses layout_disagree and gets DSP.
        click(apply, R.id.layout_agree);
        Map<String, Object> r = record("sell", 2201);
        assertEquals("绵阳江油", r.get("destination"));
        assertEquals("CG", r.get("check_status"));
    }

    @Test
    public void submitsANewApplication() throws Exception {
        Activity list = menu(CarSellActivity.class, 0);
        click(list, R.id.layout_applysale);
        Activity apply = follow(list);
        type(apply, R.id.et_destination, "宜宾");
        type(apply, R.id.tv_gotime, "2031-06-01 08:00");
        type(apply, R.id.tv_backtime, "2031-06-02 18:00");
        type(apply, R.id.tv_cartype, "无");
        type(apply, R.id.et_distance, "260");
        type(apply, R.id.et_fee, "500");
        click(apply, R.id.layout_disagree);
        // The submitted application is taken as the last sell record, which relies on it being
        // added after the seeded ones.
        Map<String, ?> r = StandIn.records("sell").get(StandIn.records("sell").size() - 1);
        assertEquals("宜宾", r.get("destination"));
        assertEquals("XXSP", r.get("order_status"));
        assertEquals("DSP", r.get("check_status"));
        assertTrue(apply.isFinishing());
        // Approves row 0 of the pending list. The 宜宾 row can be found in the execution list
        // afterwards only if that row was this new application.
        click(row(menu(CarSellActivity.class, 1), 0), R.id.layout_agree);
        Activity trips = menu(CarSellActivity.class, 2);
        Activity comply = row(trips, rowWith(trips, "宜宾"));
        // The system number is read from r, the map fetched before approval. It must start with XX
        // and equal what the execution screen shows.
        assertTrue(String.valueOf(r.get("system_number")).startsWith("XX"));
        assertEquals(r.get("system_number"), text(comply, R.id.tv_sellid));
    }

    @Test
    public void deletesADraft() throws Exception {
        Activity list = menu(CarSellActivity.class, 0);
        longPress(list, rowWith(list, "绵阳"));
        confirm(R.id.delete_btnDo);
        assertTrue(StandIn.records("sell").stream().noneMatch(r -> r.get("id").equals(2201)));
    }

    @Test
    public void approvesAPendingApplication() throws Exception {
        Activity list = menu(CarSellActivity.class, 1);
        Activity detail = row(list, rowWith(list, "德阳"));
        assertEquals("德阳", text(detail, R.id.tv_destination));
        click(detail, R.id.layout_agree);
        // Approval moves the order status from XXSP, set on submit, to XXZX, and the check status
        // from DSP to DZX.
        assertEquals("XXZX", record("sell", 2202).get("order_status"));
        assertEquals("DZX", record("sell", 2202).get("check_status"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void startsATripFromWhereTheDeviceIs() throws Exception {
        Activity list = menu(CarSellActivity.class, 2);
        Activity comply = row(list, rowWith(list, "乐山"));
        // The fix is given only after the execution screen is open, so the start place has to be
        // filled in from a fix that arrives late, through the street lookup.
        locate(30.57, 104.06);
        assertEquals(STREET, text(comply, R.id.et_start_place));
        assertFalse(StreetGeocoder.onMainThread); // the street is looked up off the main thread
        click(comply, R.id.tv_selloperate);
        confirm(R.id.btn_define);
        assertEquals("行销执行成功!", toast());
        assertEquals("ZXZ", record("sell", 2203).get("check_status"));
        assertEquals(STREET, record("sell", 2203).get("start_place"));
        // Starting makes 2203 the current task in GpsUtils; endsARunningTrip expects this key to
        // drop back to 0 once a trip ends.
        assertEquals(2203, GpsUtils.getInstance(ctx).getCurSell().getKeyId());
    }

    @Test
    public void aLocationWhereGpsGetsNoFixEndsWithAMapsAnswer() throws Exception {
        // Permission is granted and the GPS provider is switched on, but no location is ever
        // simulated, so GPS has no fix for the whole minute.
        shadowOf((Application) ctx).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity list = menu(CarSellActivity.class, 2);
        row(list, rowWith(list, "乐山")); // locates indoors: GPS is on but gets no fix, AMap fails or has only an old fix
        for (int i = 0; i < 6; i++) { idle(); later(10); } // a minute passes
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty()); // the screen got AMap's answer, and GPS is no longer asked
    }

    @Test
    public void endsARunningTrip() throws Exception {
        // Seeds the state a running trip leaves behind. 30001 is the current task, and a start
        // point of the same kind (1) has been saved an hour earlier; the expected distance below
        // is measured from that point.
        GpsUtils.getInstance(ctx).setCurSell(30001, 1);
        GpsInfo start = new GpsInfo(); // the point stored when the trip started
        start.setSell_id(30001);
        start.setType(1);
        start.setLatitude(30.5702);
        start.setLongitude(104.0665);
        start.setCollect_time(System.currentTimeMillis() - 3600000);
        start.setNeedUpload(true);
        GpsUtils.getInstance(ctx).save(start);
        Activity list = menu(CarSellActivity.class, 2);
        Activity comply = row(list, rowWith(list, "眉山"));
        click(comply, R.id.layout_customer);
        follow(comply);
        gpsFix(30.50, 104.03); // located a while ago at a customer's
        // Three seconds on the clock make the customer fix older than the end fix that is given
        // after the confirm.
        later(3);
        click(comply, R.id.tv_selloperate);
        confirm(R.id.btn_define);
        // The end fix comes only after the confirm. The last gps record asserted below carries its
        // coordinates, not those of the older customer fix.
        locate(30.43, 103.94);
        assertEquals("结束执行成功!", toast());
        assertEquals("YZX", record("sell", 30001).get("check_status"));
        assertEquals(0, GpsUtils.getInstance(ctx).getCurSell().getKeyId());
        // 19.75 km matches the straight great-circle distance from the stored start (30.5702,
        // 104.0665) to the end fix (30.43, 103.94). Latitude gives 0.1402° × 111.19 ≈ 15.59 km and
        // longitude 0.1265° × 95.8 ≈ 12.12 km. The 0.05 tolerance rules out the route through the
        // customer fix at (30.50, 104.03), which comes to about 8.55 + 11.62 = 20.17 km.
        assertEquals(19.75, ((Number) record("sell", 30001).get("true_total_distance")).doubleValue(), 0.05);
        List<? extends Map<String, Object>> gps = StandIn.records("gps");
        // String.valueOf keeps the check independent of whether the stored coordinate is a number
        // or a string.
        assertEquals("30.43", String.valueOf(gps.get(gps.size() - 1).get("latitude")));
        assertEquals("103.94", String.valueOf(gps.get(gps.size() - 1).get("longitude")));
    }

    @Test
    public void recordsANewCustomerVisitedOnTheTrip() throws Exception {
        Activity list = menu(CarSellActivity.class, 2);
        Activity comply = row(list, rowWith(list, "眉山"));
        click(comply, R.id.layout_customer);
        Activity client = follow(comply);
        locate(30.05, 103.83);
        type(client, R.id.et_client_name, "眉山鑫达运输有限公司");
        type(client, R.id.et_contact, "赵海");
        type(client, R.id.et_contact_number, "13900031234");
        click(client, R.id.iv_customerphoto);
        choose("拍照");
        snap(client);
        answer(client, CropImageActivity.RESULT_CROP_OK);
        click(client, R.id.tv_address);
        Activity zone = follow(client);
        // Each tap picks one level of the address, from province down to street; the saved
        // common_address is the four names joined without separators.
        for (String place : new String[] {"浙江省", "杭州市", "西湖区", "北山街道"}) tapRow(zone, rowWith(zone, place));
        returnTo(client, zone);
        click(client, R.id.layout_disagree);
        Map<String, ?> r = firstOf("sell_customer");
        assertEquals("眉山鑫达运输有限公司", r.get("customer_name"));
        assertEquals("浙江省杭州市西湖区北山街道", r.get("common_address"));
        // 30001 is the trip behind the 眉山 row, so the visit is tied to the trip whose screen
        // opened the form.
        assertEquals(30001, r.get("sell_id"));
        assertTrue(String.valueOf(r.get("customer_pt_ids")).length() > 0);
        assertTrue(String.valueOf(r.get("customer_pt_ids_url")).startsWith("http://127.0.0.1:18080/files/"));
        assertTrue(client.isFinishing());
    }

    @Test
    public void recordsAVisitToAnExistingCustomer() throws Exception {
        Activity list = menu(CarSellActivity.class, 2);
        Activity comply = row(list, rowWith(list, "眉山"));
        click(comply, R.id.layout_customer);
        follow(comply);
        gpsFix(30.50, 104.03); // the visit screen was open a while ago at another place
        later(3);
        // The customer screen is opened a second time, after the older fix, so the visit saved
        // below has to use the fix given after this opening.
        click(comply, R.id.layout_customer);
        Activity client = follow(comply);
        touch(client, R.id.rb_old_client);
        locate(30.05, 103.83);
        click(client, R.id.tv_client_name);
        Activity customers = follow(client);
        android.widget.ListView lv = list(customers);
        // The header count is added because lv.getAdapter() counts header views as positions,
        // while rowWith gives the data row.
        int i = rowWith(customers, "遂宁宏运车队") + lv.getHeaderViewsCount();
        // The click goes to the row's linelayout view itself rather than through the list's item
        // click.
        lv.getAdapter().getView(i, null, lv).findViewById(R.id.linelayout).performClick();
        returnTo(client, customers);
        click(client, R.id.iv_old_customerphoto);
        choose("拍照");
        snap(client);
        answer(client, CropImageActivity.RESULT_CROP_OK);
        click(client, R.id.layout_disagree);
        Map<String, ?> r = firstOf("sell_customer");
        assertEquals("遂宁宏运车队", r.get("customer_name"));
        assertEquals(30502, r.get("own_old_customer_id"));
        assertEquals(30001, r.get("sell_id"));
        // The 1e-9 tolerance means the coordinates must be exactly the locate() fix, not the
        // 30.50/104.03 fix given three seconds earlier.
        assertEquals(30.05, ((Number) r.get("latitude")).doubleValue(), 1e-9);
        assertEquals(103.83, ((Number) r.get("longitude")).doubleValue(), 1e-9);
    }

    @Test
    public void showsTheTrackOfATrip() throws Exception {
        Activity list = menu(CarSellActivity.class, 2);
        Activity comply = row(list, rowWith(list, "雅安"));
        click(comply, R.id.tv_gpsdetail);
        Activity map = follow(comply);
        assertTrue(map instanceof GaoDeMapActivity);
        // Three points of kind 1 are stored for trip 30002, and the map screen must stay open
        // while showing them.
        assertEquals(3, GpsUtils.getInstance(ctx).getGpsAll(30002, 1).size());
        assertTrue(!map.isFinishing());
    }

    @Test
    public void anEndedTripShowsWhenItReallyStarted() throws Exception {
        Activity list = menu(CarSellActivity.class, 2);
        // The 雅安 trip has ended, and its row must carry its actual start time as text.
        assertTrue(rowText(list, rowWith(list, "雅安")).contains("2030-05-06 08:10"));
    }

    @Test
    public void submitsAnEndedTripForEndApproval() throws Exception {
        Activity list = menu(CarSellActivity.class, 2);
        Activity comply = row(list, rowWith(list, "雅安"));
        click(comply, R.id.layout_agree);
        // Submitting an executed trip sets order status XXWJSP and puts the check status back to
        // DSP.
        assertEquals("XXWJSP", record("sell", 30002).get("order_status"));
        assertEquals("DSP", record("sell", 30002).get("check_status"));
        assertTrue(comply.isFinishing());
    }

    @Test
    public void approvesATripEnd() throws Exception {
        Activity list = menu(CarSellActivity.class, 3);
        Activity comply = row(list, rowWith(list, "自贡"));
        // The execution screen shows the system number, an XX prefix followed by digits, in
        // tv_sellid.
        assertEquals("XX2030050203", text(comply, R.id.tv_sellid));
        click(comply, R.id.layout_agree);
        assertEquals("WJ", record("sell", 30003).get("check_status"));
        assertTrue(comply.isFinishing());
    }

    @Test
    public void anApplicationIsRejectedOnlyWithAReason() throws Exception {
        Activity list = menu(CarSellActivity.class, 1);
        Activity detail = row(list, rowWith(list, "德阳"));
        click(detail, R.id.layout_disagree);
        // An empty reason is refused with a toast and the order stays at XXSP; the same dialog
        // then gets a real reason.
        rejectWith("");
        assertEquals("亲,请填写驳回原因", toast());
        assertEquals("XXSP", record("sell", 2202).get("order_status"));
        rejectWith("行程与上周重复");
        // A rejected application goes back to XXSQ with its reason in reject_reason_2; a rejected
        // trip end uses reject_reason_4 instead.
        assertEquals("XXSQ", record("sell", 2202).get("order_status"));
        assertEquals("YBH", record("sell", 2202).get("check_status"));
        assertEquals("行程与上周重复", record("sell", 2202).get("reject_reason_2"));
    }

    @Test
    public void anApplicationNeedsADestinationAndTimesAheadOfNow() throws Exception {
        Activity list = menu(CarSellActivity.class, 0);
        click(list, R.id.layout_applysale);
        Activity apply = follow(list);
        click(apply, R.id.layout_disagree);
        assertEquals("亲,请输入目的地!", toast());
        type(apply, R.id.et_destination, "宜宾");
        // The start time lies in the past while the return time is in the future, so only the
        // start-time rule fails.
        type(apply, R.id.tv_gotime, "2020-06-01 08:00");
        type(apply, R.id.tv_backtime, "2031-06-02 18:00");
        click(apply, R.id.layout_disagree);
        assertEquals("亲,出发时间必须要大于当前时间!", toast());
        // The table must still hold six sell records after both refused submits; a saved
        // application would raise the count.
        assertEquals(6, StandIn.records("sell").size());
    }

    @Test
    public void aRejectedTripEndGoesBackToExecution() throws Exception {
        Activity list = menu(CarSellActivity.class, 3);
        Activity comply = row(list, rowWith(list, "自贡"));
        click(comply, R.id.layout_disagree);
        rejectWith("缺少客户拜访照片");
        // A rejected end returns the order to XXZX, the status of an approved trip, with check
        // status YBH.
        assertEquals("XXZX", record("sell", 30003).get("order_status"));
        assertEquals("YBH", record("sell", 30003).get("check_status"));
        assertEquals("缺少客户拜访照片", record("sell", 30003).get("reject_reason_4"));
    }

    @Test
    public void anExpectedLoanTruckWithAnUnreadableYearIsNotSaved() throws Exception {
        Bundle b = new Bundle();
        b.putSerializable("expectTruckBean", new CarLoanExpectTruckBean());
        Activity form = open(CarLoanExpectActivity.class, new android.content.Intent().putExtra("bundle", b));
        // A fractional year is refused with a number toast, and the form stays open.
        type(form, R.id.et_loan_year, "1.5");
        click(form, R.id.layout_agree);
        assertEquals("请输入正确的数字", toast());
        assertTrue(!form.isFinishing());
    }

    /** The device's GPS gives a full fix (satellites, height, speed); unlike locate()'s bare fix, AMap's client takes it too. */
    private void gpsFix(double lat, double lng) throws InterruptedException {
        // Permissions and the GPS provider are set on every call, so the fix is delivered even
        // when nothing has located before.
        shadowOf((Application) ctx).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAltitude(500);
        l.setSpeed(8);
        Bundle extras = new Bundle();
        // The satellite count travels in the location's extras under "satellites".
        extras.putInt("satellites", 9);
        l.setExtras(extras);
        // The fix is stamped with the current time, so it counts as fresh when delivered.
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
        // idle lets the main looper handle the delivered fix before the test goes on.
        idle();
    }

    /** Seconds pass on the device's clock. */
    private void later(int seconds) {
        // Robolectric's idleFor moves the main looper's clock forward and runs each task that
        // falls due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
