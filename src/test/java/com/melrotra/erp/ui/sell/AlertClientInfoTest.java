/*
 * Opens the customer edit screen for trip 2203 directly from an intent. It checks that saving with
 * no customer name is refused and writes nothing. It then fills the form with a location fix and a
 * cropped photo, and checks the saved sell_customer record and that the screen closes.
 */
package com.melrotra.erp.ui.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melrotra.erp.newly.bean.SellBean;
import com.melrotra.erp.ui.CropImageActivity;
import com.melrotra.erp.ui.FieldJobTest;
import com.melrotra.erp.ui.R;
import com.melrotra.stub.server.StandIn;

import java.util.Map;

import org.junit.Test;

/** 客户信息修改 (sell.AlertClientInfoActivity): its customer form gets the extras the screen is opened with; 保存 saves it. */
public class AlertClientInfoTest extends FieldJobTest {

    @Test
    public void savesTheCustomerFormOfATripOnlyWithAName() throws Exception {
        SellBean sell = new SellBean();
        sell.setId(2203);
        // The screen's inputs travel in a Bundle under the intent extra "bundle": the trip bean
        // under "sellBean" and 0 under "type".
        Bundle b = new Bundle();
        b.putSerializable("sellBean", sell);
        b.putInt("type", 0);
        Activity a = open(AlertClientInfoActivity.class, new Intent().putExtra("bundle", b));
        assertShows(a, "客户信息修改");
        assertNotNull(a.findViewById(R.id.et_client_name));
        click(a, R.id.layout_agree);
        assertEquals("请输入客户名称", toast());
        // The refused save must leave sell_customer empty, so the record firstOf reads below can
        // only come from the second save.
        assertTrue(StandIn.records("sell_customer").isEmpty());
        locate(29.55, 103.76);
        type(a, R.id.et_client_name, "乐山顺通物流有限公司");
        type(a, R.id.et_contact, "李明");
        type(a, R.id.et_contact_number, "13900045678");
        click(a, R.id.iv_customerphoto);
        choose("拍照");
        snap(a);
        answer(a, CropImageActivity.RESULT_CROP_OK);
        click(a, R.id.layout_agree);
        Map<String, ?> r = firstOf("sell_customer");
        assertEquals("乐山顺通物流有限公司", r.get("customer_name"));
        assertEquals("13900045678", r.get("phone1"));
        // sell_id matches the id set on the bean passed in, which ties the customer record to that
        // trip and not to any row picked on screen.
        assertEquals(2203, r.get("sell_id"));
        assertTrue(String.valueOf(r.get("customer_pt_ids_url")).startsWith("http://127.0.0.1:18080/files/"));
        assertTrue(a.isFinishing());
    }
}
