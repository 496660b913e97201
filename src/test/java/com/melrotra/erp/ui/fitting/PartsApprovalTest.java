/*
 * Runs one approve or reject test for each of five parts-approval menus. Every test goes through
 * openFirst, then checks detail text, decides and reads back the stored status. For rejections it
 * also reads the reason, whose field name differs by record type.
 */
package com.melrotra.erp.ui.fitting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.melrotra.erp.ui.ScreenJobTest;
import com.melrotra.erp.ui.R;

import org.junit.Test;

/** 配件: purchase, outside purchase, loss, price change and inventory approval. */
public class PartsApprovalTest extends ScreenJobTest {

    @Test
    public void listsPurchaseOrdersAndApprovesOne() throws Exception {
        Activity detail = openFirst(FittingPurchase.class, "梁十四");
        assertShows(detail, "成都博世配件", "空气滤芯");
        approve(detail);
        assertEquals(3, record("pt_purchase", 10601).get("order_status"));
    }

    @Test
    public void listsOutsidePurchasesAndRejectsOne() throws Exception {
        Activity detail = openFirst(FittingWaiCai.class, "宋十五");
        assertShows(detail, "刹车片");
        ListView parts = list(detail);
        // Header rows are skipped, so position getHeaderViewsCount is the first part line; its
        // quantity cell must read 6.
        assertEquals("6", text(parts.getAdapter().getView(parts.getHeaderViewsCount(), null, parts), R.id.tv_fitting_num_1));
        reject(detail, "价格高于市场价");
        // Rejecting an outside purchase stores status 1 and puts the reason in reject_reason_2,
        // not reject_reason.
        assertEquals(1, record("pt_outpurchase", 10701).get("order_status"));
        assertEquals("价格高于市场价", record("pt_outpurchase", 10701).get("reject_reason_2"));
    }

    @Test
    public void listsLossOrdersAndApprovesOne() throws Exception {
        Activity detail = openFirst(FittingSuiYi.class, "唐十六");
        assertShows(detail, "雨刮片");
        approve(detail);
        assertEquals(3, record("pt_loss", 10801).get("order_status"));
    }

    @Test
    public void listsPriceChangesAndApprovesOne() throws Exception {
        Activity detail = openFirst(FittingDiaojia.class, "韩十七");
        assertShows(detail, "厂家调价", "轮胎12R22.5");
        approve(detail);
        assertEquals(3, record("pt_price", 10901).get("order_status"));
    }

    @Test
    public void listsInventoriesAndRejectsOne() throws Exception {
        Activity detail = openFirst(AccessoriesInventory.class, "冯十八");
        assertShows(detail, "黄油");
        reject(detail, "数量需复盘");
        // A rejected inventory stores status 2, with the reason in reject_reason_3.
        assertEquals(2, record("pt_inventory", 11001).get("order_status"));
        assertEquals("数量需复盘", record("pt_inventory", 11001).get("reject_reason_3"));
    }

    /** Menu → approval list (its first row shows the applicant) → that row's detail. */
    private Activity openFirst(Class<? extends Activity> menu, String applicant) throws Exception {
        // Only tile 0 is used; callers choose the screen through the menu class.
        Activity list = menu(menu, 0);
        assertTrue(rowText(list, 0).contains(applicant));
        return row(list, 0);
    }
}
