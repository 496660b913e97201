package com.melrotra.erp.ui.sell;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melrotra.erp.newly.bean.SellBean;
import com.melrotra.erp.ui.P5JobTest;
import com.melrotra.erp.ui.R;

import org.junit.Test;

/** 客户信息修改 (sell.AlertClientInfoActivity): its customer form gets the extras the screen is opened with. */
public class AlertClientInfoTest extends P5JobTest {

    @Test
    public void opensTheCustomerFormOfATrip() throws Exception {
        SellBean sell = new SellBean();
        sell.setId(2203);
        Bundle b = new Bundle();
        b.putSerializable("sellBean", sell);
        b.putInt("type", 0);
        Activity a = open(AlertClientInfoActivity.class, new Intent().putExtra("bundle", b));
        assertShows(a, "客户信息修改");
        assertNotNull(a.findViewById(R.id.et_client_name));
    }
}
