/*
 * Drives the purchase screens end to end. Each test opens PurchaseActivity on a menu tab and opens
 * a seeded row. It attaches a cropped camera photo, saves, and checks both the upload's imgType
 * and the stored record. It then reopens the same row from a fresh list to prove the saved photo
 * comes back into the grid adapter. On tab 1 (refit) the grid items are ImageBean; on tab 2
 * (storage acceptance) they are MyPhotos, each holding a list of images.
 */
package com.melrotra.erp.ui.purchase;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;

import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.bean.MyPhotos;
import com.melrotra.erp.ui.CropImageActivity;
import com.melrotra.erp.ui.FieldJobTest;
import com.melrotra.erp.ui.R;

import org.junit.Test;

/** 整车采购 (PurchaseActivity, opened with no extras) → 改装上线 / 验收入库. */
public class PurchaseAssistantTest extends FieldJobTest {

    @Test
    public void submitsARefitWithItsContractPhoto() throws Exception {
        Activity list = menu(PurchaseActivity.class, 1);
        Activity detail = row(list, rowWith(list, "MP2030050401"));
        assertShows(detail, "HT2030050301", "梁山华通专用车厂", "LFWSRXRJ3M1A00412");
        // Tapping grid cell 0 opens the photo source chooser, and the crop result is then answered
        // back to the detail screen.
        tap((AdapterView<?>) detail.findViewById(R.id.mgv_pics), 0);
        choose("拍照");
        snap(detail);
        answer(detail, CropImageActivity.RESULT_CROP_OK);
        approve(detail); // 保存 (refit_online/save)
        // imgType 0 marks the refit contract photo; the acceptance test expects 1 from the same
        // photo steps.
        assertEquals("0", firstOf("uploads").get("imgType"));
        assertEquals("2030-05-08", record("refit_online", 71031).get("refitOnlineTime"));
        assertEquals("71034", record("refit_online", 71031).get("uprefitId"));
        // A new list is opened instead of reusing detail, so the photo must come from the saved
        // record and not from in-memory state.
        Activity fresh = menu(PurchaseActivity.class, 1);
        Activity again = row(fresh, rowWith(fresh, "MP2030050401"));
        GridView shown = again.findViewById(R.id.mgv_pics);
        assertEquals(firstOf("uploads").get("url"), ((ImageBean) shown.getAdapter().getItem(0)).getImgUrl());
    }

    @Test
    public void putsACarIntoAStoreroomWithItsPhoto() throws Exception {
        Activity list = menu(PurchaseActivity.class, 2);
        Activity detail = row(list, rowWith(list, "LFWSRXRJ7M1A00231"));
        assertShows(detail, "CA6DM3-46E5", "380000.0元");
        click(detail, R.id.tv_storehouse);
        Activity rooms = follow(detail);
        // Entry 2 of the storeroom list is the one that must end up as storeRoomId 71023 and as
        // the name shown on reopening.
        tap((ExpandableListView) rooms.findViewById(R.id.lv_storehouse), 2);
        returnTo(detail, rooms);
        type(detail, R.id.et_park, "B区3号位");
        GridView pics = detail.findViewById(R.id.mgv_pics);
        // This grid's first cell is clicked through its rl_layout child rather than by the
        // AdapterView item tap used on the refit grid.
        pics.getAdapter().getView(0, null, pics).findViewById(R.id.rl_layout).performClick();
        choose("拍照");
        snap(detail);
        answer(detail, CropImageActivity.RESULT_CROP_OK);
        approve(detail); // 保存
        assertEquals("1", firstOf("uploads").get("imgType"));
        // The record checks wait for idle() so that work started by the save has finished before
        // the validate record is read.
        idle();
        assertEquals("71023", record("validate", 71011).get("storeRoomId"));
        assertEquals("B区3号位", record("validate", 71011).get("parkAddress"));
        Activity fresh = menu(PurchaseActivity.class, 2);
        Activity again = row(fresh, rowWith(fresh, "LFWSRXRJ7M1A00231"));
        assertEquals("成都新都二号库", text(again, R.id.tv_storehouse));
        assertEquals("B区3号位", text(again, R.id.et_park));
        GridView shown = again.findViewById(R.id.mgv_pics);
        assertEquals(firstOf("uploads").get("url"), ((MyPhotos) shown.getAdapter().getItem(0)).getImgUrls().get(0).getImgUrl());
    }
}
