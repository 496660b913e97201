/*
 * Logs in as zhangsan, who lacks second-level permissions, by overriding user and password. It
 * then checks that two menus react differently. Both show the same notice, but the truck-purchase
 * menu stays open with an empty grid, while the short-loan menu finishes itself.
 */
package com.melrotra.erp.ui.car.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;

import com.melrotra.erp.ui.ScreenJobTest;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.shortlend.BorrowShortMenuActivity;

import org.junit.Test;

/** A user without the second-level permissions (seeded zhangsan) is told so by the approval menus. */
public class NoSubMenuPermissionTest extends ScreenJobTest {
    /**
     * Overrides the account the base class logs in with, together with password() below.
     */
    @Override
    protected String user() {
        return "zhangsan";
    }

    @Override
    protected String password() {
        return "654321";
    }

    @Test
    public void truckPurchaseShowsAnEmptyMenuAndShortLoanCloses() throws Exception {
        Activity purchase = open(PurchaseApproveMenuActivity.class, null);
        assertEquals("亲,你没有子菜单权限,请联系管理员", toast());
        assertEquals(0, ((GridView) purchase.findViewById(R.id.gv_menu)).getAdapter().getCount());
        assertFalse(purchase.isFinishing());

        Activity shortLoan = open(BorrowShortMenuActivity.class, null);
        assertEquals("亲,你没有子菜单权限,请联系管理员", toast());
        // Unlike the purchase menu above, the short-loan menu closes itself after the notice.
        assertTrue(shortLoan.isFinishing());
    }
}
