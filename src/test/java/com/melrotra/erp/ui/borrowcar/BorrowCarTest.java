/*
 * Checks the borrow approval reached from BorrowCarActivity: list row, detail and approval set
 * borrow record 10301 to status 3. The second test puts an extra entry with only a method name and
 * a title at the head of the user's BorrowCarCenter purview list before the menu opens, and
 * expects menu item 0 to still show the same borrowings.
 */
package com.melrotra.erp.ui.borrowcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrotra.erp.bean.AuthBean;
import com.melrotra.erp.ui.MelrotraApplication;
import com.melrotra.erp.ui.ScreenJobTest;

import org.junit.Test;

/** 整车借车 (borrowcar.BorrowCarActivity, from the user's BorrowCarCenter purview): borrow approval. */
public class BorrowCarTest extends ScreenJobTest {

    @Test
    public void listsBorrowingsAndApprovesOne() throws Exception {
        Activity list = menu(BorrowCarActivity.class, 0);
        assertTrue(rowText(list, 0).contains("陈九"));
        Activity detail = row(list, 0);
        assertShows(detail, "LFWSRXRJ0A1F00031", "客户试驾");
        approve(detail);
        assertEquals(3, record("borrow", 10301).get("order_status"));
    }

    @Test
    public void aPurviewEntryWithoutAMenuItemLeavesTheTilesOnTheirLists() throws Exception {
        // Only the mobile method name and title are set; the entry is inserted at index 0 of the
        // shared purview list before menu() builds the screen.
        AuthBean webOnly = new AuthBean();
        webOnly.setMobileMethodName("showBorrowCarApplyList");
        webOnly.setMobileTitle("借车申请");
        ((MelrotraApplication) ctx).getModuleEntity().getPurview().getBorrowCarCenter().add(0, webOnly);
        Activity list = menu(BorrowCarActivity.class, 0);
        // The first row is unchanged, so the inserted entry did not take over the first tile.
        assertTrue(rowText(list, 0).contains("陈九"));
    }
}
