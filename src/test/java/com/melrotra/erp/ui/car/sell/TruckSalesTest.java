/*
 * Approves the first pending order from SellMenuActivity's tile 0. Before approval it checks the
 * customer and horsepower on the detail screen; afterwards it expects order_status 3 on car_sell
 * 10101.
 */
package com.melrotra.erp.ui.car.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrotra.erp.ui.ScreenJobTest;
import com.melrotra.erp.ui.R;

import org.junit.Test;

/** 整车销售: order approval. */
public class TruckSalesTest extends ScreenJobTest {

    @Test
    public void listsPendingSalesOrdersAndApprovesOne() throws Exception {
        Activity list = menu(SellMenuActivity.class, 0);
        assertTrue(rowText(list, 0).contains("赵六"));
        Activity detail = row(list, 0);
        assertEquals("成都顺达物流有限公司", text(detail, R.id.tv_name));
        assertEquals("460P", text(detail, R.id.tv_horsepower));
        approve(detail);
        assertEquals(3, record("car_sell", 10101).get("order_status"));
    }
}
