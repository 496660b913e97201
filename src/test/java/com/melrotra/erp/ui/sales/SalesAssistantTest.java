/*
 * Covers the sales assistant screens. SellActivity tab 0 uploads a sale's contract photo and
 * delivery time, then submits it; tab 1 hands a car over with a points rule and a photo.
 * SellApplyListActivity lists trip applications, and CustomerInfoActivity saves a visited
 * customer. Every photo goes through the same choose, snap and crop-answer steps, and the upload's
 * imgType shows which slot it filled. customerWithPhoto builds the customer screen for sale 30001,
 * with or without a CustomerBean, fills it in and gives a fix, leaving the save to each test.
 */
package com.melrotra.erp.ui.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.melrotra.erp.bean.CustomerBean;
import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.bean.SellBean;
import com.melrotra.erp.ui.CropImageActivity;
import com.melrotra.erp.ui.FieldJobTest;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.stub.server.StandIn;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** 销售助理 (SellActivity, opened with no extras) → 合同上传 / 车交接; the sales-trip application list; a visited customer (CustomerInfoActivity). */
public class SalesAssistantTest extends FieldJobTest {

    @Test
    public void uploadsTheContractOfASaleAndSubmitsIt() throws Exception {
        Activity list = menu(SellActivity.class, 0);
        Activity detail = row(list, rowWith(list, "刘长河"));
        assertShows(detail, "LFWSRXRJ5M1A00117", "385000.0元");
        ImageView add = ((AdapterView<?>) detail.findViewById(R.id.mgv_pics)).getChildAt(0).findViewById(R.id.iv_image);
        // Before any photo, the first grid cell shows the add-photo icon, compared pixel by pixel.
        assertTrue(((BitmapDrawable) add.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeResource(detail.getResources(), R.drawable.icon_addphoto)));
        tap((AdapterView<?>) detail.findViewById(R.id.mgv_pics), 0);
        choose("拍照");
        snap(detail);
        answer(detail, CropImageActivity.RESULT_CROP_OK);
        click(detail, R.id.tv_jointime); // 交车时间: the year wheel one row on, 2030 → 2031
        View year = ShadowDialog.getLatestDialog().findViewById(R.id.year);
        // The finger starts at y 100 and rises one row height in pixels; with density 1.0, up is
        // 60, a 40 px drag that moves the wheel one step.
        float up = 100 - 40 * year.getResources().getDisplayMetrics().density; // a row is 40dp
        // Down, move and up at times 0, 10 and 20 form one drag gesture on the year wheel.
        year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, up, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, up, 0));
        confirm(R.id.tv_complete);
        assertEquals("2031-06-20 00:00", text(detail, R.id.tv_jointime));
        approve(detail); // 保存
        // imgType 4 marks the contract photo; the handover photo uploads as 1.
        assertEquals("4", firstOf("uploads").get("imgType"));
        idle();
        // operatePerson_3 is set by the save, not by anything typed.
        assertEquals("1", record("sell_upload", 72011).get("operatePerson_3"));
        Activity fresh = menu(SellActivity.class, 0);
        Activity again = row(fresh, rowWith(fresh, "刘长河"));
        AdapterView<?> pics = again.findViewById(R.id.mgv_pics);
        assertEquals(firstOf("uploads").get("url"), ((ImageBean) pics.getAdapter().getItem(0)).getImgUrl());
        assertEquals("2031-06-20 00:00", text(again, R.id.tv_jointime));
        // Submitting from the reopened detail sets order_status to the integer 4, unlike the
        // string fields.
        click(again, R.id.layout_disagree); // 提交
        assertEquals(4, record("sell_upload", 72011).get("order_status"));
    }

    @Test
    public void handsOverACarWithAPointsRuleAndAPhoto() throws Exception {
        Activity list = menu(SellActivity.class, 1);
        Activity detail = row(list, rowWith(list, "陈海峰"));
        assertShows(detail, "13900002202", "LGJG2Y370F2276490", "356000.0元");
        click(detail, R.id.tv_jifenrule);
        Activity rules = follow(detail);
        tapRow(rules, rowWith(rules, "新车交付奖励积分"));
        returnTo(detail, rules);
        assertEquals("新车交付奖励积分", text(detail, R.id.tv_jifenrule));
        // Picking the rule fills in its 100 points, of which 60 are used below.
        assertEquals("100", text(detail, R.id.tv_jifen));
        click(detail, R.id.frame_article);
        choose("拍照");
        snap(detail);
        answer(detail, CropImageActivity.RESULT_CROP_OK);
        type(detail, R.id.et_userjifen, "60");
        click(detail, R.id.layout_disagree); // 提交
        assertEquals("1", firstOf("uploads").get("imgType"));
        // The submit stores order_status 6 and the rule id and used points as strings.
        assertEquals(6, record("car_handover", 72021).get("order_status"));
        assertEquals("72031", record("car_handover", 72021).get("scoreRuleId"));
        assertEquals("60", record("car_handover", 72021).get("useScore"));
    }

    @Test
    public void listsEachTripApplicationOnce() throws Exception {
        Activity list = open(SellApplyListActivity.class, null);
        // Six rows are expected, each trip application listed once.
        assertEquals(6, rows(list));
        assertTrue(rowText(list, 0).contains(String.valueOf(record("sell", 30003).get("destination"))));
    }

    @Test
    public void savesAVisitedCustomerWithHisPhoto() throws Exception {
        Activity info = customerWithPhoto(new CustomerBean());
        approve(info); // 保存
        // The uploaded file name begins with the typed phone number.
        assertTrue(String.valueOf(firstOf("uploads").get("fileName")).startsWith("13900031234"));
        List<? extends Map<String, Object>> customers = StandIn.records("customer");
        assertEquals("眉山鑫达运输有限公司", customers.get(customers.size() - 1).get("customerName"));
        // collectAddress comes from the fix given in customerWithPhoto.
        assertEquals(STREET, customers.get(customers.size() - 1).get("collectAddress"));
        assertTrue(info.isFinishing());
    }

    @Test
    public void keepsANewCustomerOnTheDeviceWhenTheServerRefusesIt() throws Exception {
        Activity info = customerWithPhoto(null); // a new customer: no CustomerBean
        ConfigManager.setStringValue(ctx, "access_token", "expired"); // the server answers 2000
        approve(info); // 保存
        // Although the save is refused, the screen finishes and hands the typed customer back in
        // its result intent under CustomerBean.
        CustomerBean kept = (CustomerBean) shadowOf(info).getResultIntent().getSerializableExtra("CustomerBean");
        assertEquals("眉山鑫达运输有限公司", kept.getCustomer_name());
        assertEquals("13900031234", kept.getPhone1());
        assertTrue(info.isFinishing());
    }

    /** The customer screen of sale 30001 for the given customer, filled in, with a photo taken and a fix. */
    private Activity customerWithPhoto(CustomerBean customer) throws Exception {
        SellBean sell = new SellBean();
        sell.setId(30001);
        Bundle b = new Bundle();
        // Only a non-null customer goes into the bundle, while the sale with id 30001 is always
        // put in under SellBean.
        if (customer != null) b.putSerializable("CustomerBean", customer);
        b.putSerializable("SellBean", sell);
        // Both beans travel inside a single extra named bundle.
        Activity info = open(CustomerInfoActivity.class, new Intent().putExtra("bundle", b));
        type(info, R.id.et_customer_name, "眉山鑫达运输有限公司");
        type(info, R.id.et_phone, "13900031234");
        click(info, R.id.fl_customerphoto);
        choose("拍照");
        snap(info);
        answer(info, CropImageActivity.RESULT_CROP_OK);
        // The fix comes last, after the photo, so each test's save has a location.
        locate(30.05, 103.83);
        return info;
    }
}
