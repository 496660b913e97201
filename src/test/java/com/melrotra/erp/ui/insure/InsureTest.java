/*
 * Checks both insurance lists of InsureMenuActivity. Tile 0 approves an insurance order and
 * expects order_status 3. Tile 1 rejects an insurance result after checking that its gvPhoto_JQX
 * grid opens ImageActivity; it expects status 4 and the reason saved in reject_reason.
 */
package com.melrotra.erp.ui.insure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrotra.erp.ui.ImageActivity;
import com.melrotra.erp.ui.ScreenJobTest;
import com.melrotra.erp.ui.R;

import org.junit.Test;

/** 保险: insurance approval (194) and insurance end approval (197). */
public class InsureTest extends ScreenJobTest {

    @Test
    public void approvesAnInsuranceOrder() throws Exception {
        Activity list = menu(InsureMenuActivity.class, 0);
        assertTrue(rowText(list, 0).contains("何丽"));
        Activity detail = row(list, 0);
        assertTrue(screenText(detail).contains("高建军"));
        approve(detail);
        assertEquals(3, record("insurance", 20021).get("order_status"));
    }

    @Test
    public void rejectsAnInsuranceResult() throws Exception {
        Activity list = menu(InsureMenuActivity.class, 1);
        assertTrue(rowText(list, 0).contains("何丽"));
        Activity detail = row(list, 0);
        assertTrue(screenText(detail).contains("罗志刚"));
        // Cell 0 of the photo grid must open ImageActivity before the rejection is made.
        tap(detail.findViewById(R.id.gvPhoto_JQX), 0);
        assertTrue(follow(detail) instanceof ImageActivity);
        reject(detail, "保单照片缺失");
        assertEquals(4, record("insurance", 20022).get("order_status"));
        assertEquals("保单照片缺失", record("insurance", 20022).get("reject_reason"));
    }
}
