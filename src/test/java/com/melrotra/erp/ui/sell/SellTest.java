package com.melrotra.erp.ui.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.ui.FieldJobTest;
import com.melrotra.erp.ui.R;
import com.melrotra.stub.server.StandIn;

import java.util.Map;

import org.junit.Test;

/** Module 22 行销: apply, approve, execute and end-approve sales trips. */
public class SellTest extends FieldJobTest {

    @Test
    public void listsMyApplicationsAndSavesChangesToADraft() throws Exception {
        Activity list = menu(CarSellActivity.class, 0);
        Activity apply = row(list, rowWith(list, "绵阳"));
        assertEquals("绵阳", text(apply, R.id.et_destination));
        type(apply, R.id.et_destination, "绵阳江油");
        type(apply, R.id.tv_gotime, "2031-06-01 08:00");
        type(apply, R.id.tv_backtime, "2031-06-02 18:00");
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
        Map<String, ?> r = StandIn.records("sell").get(StandIn.records("sell").size() - 1);
        assertEquals("宜宾", r.get("destination"));
        assertEquals("XXSP", r.get("order_status"));
        assertEquals("DSP", r.get("check_status"));
        assertTrue(apply.isFinishing());
        click(row(menu(CarSellActivity.class, 1), 0), R.id.layout_agree);
        Activity trips = menu(CarSellActivity.class, 2);
        Activity comply = row(trips, rowWith(trips, "宜宾"));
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
        assertEquals("XXZX", record("sell", 2202).get("order_status"));
        assertEquals("DZX", record("sell", 2202).get("check_status"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void startsATripFromWhereTheDeviceIs() throws Exception {
        Activity list = menu(CarSellActivity.class, 2);
        Activity comply = row(list, rowWith(list, "乐山"));
        locate(30.57, 104.06);
        assertEquals(STREET, text(comply, R.id.et_start_place));
        click(comply, R.id.tv_selloperate);
        confirm(R.id.btn_define);
        assertEquals("行销执行成功!", toast());
        assertEquals("ZXZ", record("sell", 2203).get("check_status"));
        assertEquals(STREET, record("sell", 2203).get("start_place"));
        assertEquals(2203, GpsUtils.getInstance(ctx).getCurSell().getKeyId());
    }

    @Test
    public void endsARunningTrip() throws Exception {
        GpsUtils.getInstance(ctx).setCurSell(30001, 1);
        Activity list = menu(CarSellActivity.class, 2);
        Activity comply = row(list, rowWith(list, "眉山"));
        click(comply, R.id.tv_selloperate);
        confirm(R.id.btn_define);
        locate(30.60, 104.10);
        assertEquals("结束执行成功!", toast());
        assertEquals("YZX", record("sell", 30001).get("check_status"));
        assertEquals(0, GpsUtils.getInstance(ctx).getCurSell().getKeyId());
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
        answer(client, 300);
        click(client, R.id.layout_disagree);
        Map<String, ?> r = firstOf("sell_customer");
        assertEquals("眉山鑫达运输有限公司", r.get("customer_name"));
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
        Activity client = follow(comply);
        click(client, R.id.rb_old_client);
        locate(30.05, 103.83);
        click(client, R.id.tv_client_name);
        Activity customers = follow(client);
        android.widget.ListView lv = list(customers);
        int i = rowWith(customers, "遂宁宏运车队") + lv.getHeaderViewsCount();
        lv.getAdapter().getView(i, null, lv).findViewById(R.id.linelayout).performClick();
        returnTo(client, customers);
        click(client, R.id.iv_old_customerphoto);
        choose("拍照");
        snap(client);
        answer(client, 300);
        click(client, R.id.layout_disagree);
        Map<String, ?> r = firstOf("sell_customer");
        assertEquals("遂宁宏运车队", r.get("customer_name"));
        assertEquals(30502, r.get("own_old_customer_id"));
        assertEquals(30001, r.get("sell_id"));
    }

    @Test
    public void showsTheTrackOfATrip() throws Exception {
        Activity list = menu(CarSellActivity.class, 2);
        Activity comply = row(list, rowWith(list, "雅安"));
        click(comply, R.id.tv_gpsdetail);
        Activity map = follow(comply);
        assertTrue(map instanceof GaoDeMapActivity);
        assertEquals(3, GpsUtils.getInstance(ctx).getGpsAll(30002, 1).size());
        assertTrue(!map.isFinishing());
    }

    @Test
    public void submitsAnEndedTripForEndApproval() throws Exception {
        Activity list = menu(CarSellActivity.class, 2);
        Activity comply = row(list, rowWith(list, "雅安"));
        click(comply, R.id.layout_agree);
        assertEquals("XXWJSP", record("sell", 30002).get("order_status"));
        assertEquals("DSP", record("sell", 30002).get("check_status"));
        assertTrue(comply.isFinishing());
    }

    @Test
    public void approvesATripEnd() throws Exception {
        Activity list = menu(CarSellActivity.class, 3);
        Activity comply = row(list, rowWith(list, "自贡"));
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
        rejectWith("");
        assertEquals("亲,请填写驳回原因", toast());
        assertEquals("XXSP", record("sell", 2202).get("order_status"));
        rejectWith("行程与上周重复");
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
        type(apply, R.id.tv_gotime, "2020-06-01 08:00");
        type(apply, R.id.tv_backtime, "2031-06-02 18:00");
        click(apply, R.id.layout_disagree);
        assertEquals("亲,出发时间必须要大于当前时间!", toast());
        assertEquals(6, StandIn.records("sell").size());
    }

    @Test
    public void aRejectedTripEndGoesBackToExecution() throws Exception {
        Activity list = menu(CarSellActivity.class, 3);
        Activity comply = row(list, rowWith(list, "自贡"));
        click(comply, R.id.layout_disagree);
        rejectWith("缺少客户拜访照片");
        assertEquals("XXZX", record("sell", 30003).get("order_status"));
        assertEquals("YBH", record("sell", 30003).get("check_status"));
        assertEquals("缺少客户拜访照片", record("sell", 30003).get("reject_reason_4"));
    }
}
