/*
 * Covers both truck-purchase lists reached from PurchaseApproveMenuActivity: tile 0 lists orders
 * and tile 1 lists contracts. Each test checks the first row's applicant, opens its detail and
 * checks one field. It then approves or rejects and reads the stored record back.
 */
package com.melrotra.erp.ui.car.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrotra.erp.ui.ScreenJobTest;
import com.melrotra.erp.ui.R;

import org.junit.Test;

/** 整车采购: order approval (69) and contract approval (79). */
public class TruckPurchaseTest extends ScreenJobTest {

    @Test
    public void listsPendingOrdersAndApprovesOne() throws Exception {
        Activity list = menu(PurchaseApproveMenuActivity.class, 0);
        assertTrue(rowText(list, 0).contains("王建国"));
        Activity detail = row(list, 0);
        assertEquals("一汽解放青岛汽车有限公司", text(detail, R.id.tv_purchase_name));
        approve(detail);
        assertEquals(3, record("car_purchase", 101).get("order_status"));
        // Approving also finishes the detail screen, so nothing more can be decided from it.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void listsPendingContractsAndRejectsOne() throws Exception {
        Activity list = menu(PurchaseApproveMenuActivity.class, 1);
        assertTrue(rowText(list, 0).contains("张三"));
        Activity detail = row(list, 0);
        assertEquals("梁山华通专用车厂", text(detail, R.id.tv_contract_refitfactory));
        // The reason must be non-empty, as ApprovalRulesTest shows; it is stored unchanged in
        // reject_reason.
        reject(detail, "上装价格偏高");
        assertEquals(9, record("car_contract", 10001).get("order_status"));
        assertEquals("上装价格偏高", record("car_contract", 10001).get("reject_reason"));
    }
}
