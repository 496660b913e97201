/*
 * Drives actual-sales approval end to end. Tile 0 of the factory menu opens a list whose first row
 * names the applicant, and that row opens the detail screen. One car photo must open
 * ImageActivity, and approving must leave actual_sale 10501 with order_status 3.
 */
package com.melrotra.erp.ui.car.factorydirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.melrotra.erp.ui.ImageActivity;
import com.melrotra.erp.ui.ScreenJobTest;
import com.melrotra.erp.ui.R;

import org.junit.Test;

/** 厂家实销: actual-sales approval (123). */
public class FactorySalesTest extends ScreenJobTest {

    @Test
    public void listsActualSalesAndApprovesOne() throws Exception {
        Activity list = menu(FactoryMenuActivity.class, 0);
        assertTrue(rowText(list, 0).contains("罗十三"));
        Activity detail = row(list, 0);
        assertShows(detail, "四川中邮物流");
        ListView cars = detail.findViewById(R.id.myre_lvData);
        // The adapter position is offset by getHeaderViewsCount so the first car row is built
        // rather than a header; cell 0 of its photo grid is tapped.
        tap(cars.getAdapter().getView(cars.getHeaderViewsCount(), null, cars).findViewById(R.id.gv_factory_photo), 0);
        assertTrue(follow(detail) instanceof ImageActivity);
        approve(detail);
        assertEquals(3, record("actual_sale", 10501).get("order_status"));
    }
}
