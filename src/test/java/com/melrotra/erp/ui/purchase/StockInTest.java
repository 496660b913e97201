package com.melrotra.erp.ui.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ExpandableListView;
import android.widget.GridView;

import com.melrotra.erp.bean.MyPhotos;
import com.melrotra.erp.ui.FieldJobTest;
import com.melrotra.erp.ui.R;

import org.junit.Test;

/** 整车采购 (PurchaseActivity, opened with no extras) → 验收入库: a car is put into a storeroom with its photo. */
public class StockInTest extends FieldJobTest {

    @Test
    public void putsACarIntoAStoreroomWithItsPhoto() throws Exception {
        Activity list = menu(PurchaseActivity.class, 2);
        Activity detail = row(list, rowWith(list, "LFWSRXRJ7M1A00231"));
        assertShows(detail, "CA6DM3-46E5", "380000.0元");
        click(detail, R.id.tv_storehouse);
        Activity rooms = follow(detail);
        tap((ExpandableListView) rooms.findViewById(R.id.lv_storehouse), 2);
        returnTo(detail, rooms);
        type(detail, R.id.et_park, "B区3号位");
        GridView pics = detail.findViewById(R.id.mgv_pics);
        pics.getAdapter().getView(0, null, pics).findViewById(R.id.rl_layout).performClick();
        choose("拍照");
        snap(detail);
        answer(detail, 300);
        approve(detail); // 保存
        assertEquals("1", firstOf("uploads").get("imgType"));
        idle();
        assertEquals("71023", record("validate", 71011).get("storeRoomId"));
        assertEquals("B区3号位", record("validate", 71011).get("parkAddress"));
        returnTo(list, detail);
        Activity again = row(list, rowWith(list, "LFWSRXRJ7M1A00231"));
        GridView shown = again.findViewById(R.id.mgv_pics);
        assertTrue(((MyPhotos) shown.getAdapter().getItem(0)).getImgUrls().get(0).getImgUrl().startsWith("http://127.0.0.1"));
    }
}
