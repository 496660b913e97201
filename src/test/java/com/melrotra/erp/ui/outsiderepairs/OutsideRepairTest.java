/*
 * Walks an outside repair job through its execution screen. A job is found by its dispatcher in
 * the first list of OutSideRepairMenuActivity, then started or ended at a given location, given
 * photos, shown on a track map and submitted. Starting a job makes it the current task in GpsUtils
 * and ending it resets that key id to 0, so the test that needs another task running calls
 * setCurSell first. repair opens a job by its dispatcher, and photograph builds on it to reach a
 * photo screen that already holds a shot.
 */
package com.melrotra.erp.ui.outsiderepairs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.ui.GridFieldJobTest;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.roadshow.RoadShowGaoDeMapActivity;
import com.melrotra.erp.view.KeyValueView;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** 外出维修: the repair jobs a dispatcher hands out, carried out on site. */
public class OutsideRepairTest extends GridFieldJobTest {

    private Activity repair(String dispatcher) throws Exception {
        Activity list = menu(OutSideRepairMenuActivity.class, 0);
        // The row is matched by the dispatcher's text, not by position, so the order of rows in
        // the list does not matter.
        return row(list, rowWith(list, dispatcher));
    }

    /** Opens the first photo group of the dispatcher's repair and takes a photo there, at a located place. */
    private Activity photograph(String dispatcher) throws Exception {
        Activity exe = repair(dispatcher);
        // Cell 0 is the first photo group; tapping it opens that group's photo screen, which
        // follow then picks up.
        tapCell(exe, R.id.gv_outside_execution_photo, 0);
        Activity photo = follow(exe);
        tapCell(photo, R.id.meeting_takephoto_gdvData, 0);
        // The take button has to be confirmed before snap can deliver the picture to the screen.
        confirm(R.id.picture_btnTake);
        snap(photo);
        // The location is given after the shot; the saved record's create_place is later expected
        // to equal STREET.
        locate(30.57, 104.06);
        return photo;
    }

    @Test
    public void listsRepairJobsAndStartsOneWhereTheDeviceIs() throws Exception {
        Activity exe = repair("陈调度");
        assertTrue(screenText(exe).contains("成都市郫都区红光镇物流园"));
        // The location is set before the start button, and the started job then becomes the
        // current task with key id 20101.
        locate(30.57, 104.06);
        click(exe, R.id.tv_outside_marketing);
        confirm(R.id.btn_define);
        assertEquals("外修执行成功....", toast());
        // Starting sets check_status to ZXZ.
        assertEquals("ZXZ", record("repair", 20101).get("check_status"));
        assertEquals(20101, GpsUtils.getInstance(ctx).getCurSell().getKeyId());
    }

    @Test
    public void photographsTheFaultyPart() throws Exception {
        Activity photo = photograph("郑调度");
        assertEquals("故障部位照片", text(photo, R.id.tv_title));
        type(photo, R.id.meeting_takephoto_editDesc, "起动机烧毁");
        click(photo, R.id.layout_agree);
        // newest yields the latest repair_photo record, the one this save just wrote.
        Map<String, ?> saved = newest("repair_photo");
        assertEquals(20105, saved.get("repair_id"));
        assertEquals("起动机烧毁", saved.get("description"));
        assertEquals(STREET, saved.get("create_place"));
        assertEquals(1, ((List<?>) saved.get("img")).size());
        // The single image must be stored as an uploaded file address on the server, not as a
        // local path.
        assertTrue(String.valueOf(((List<?>) saved.get("img")).get(0)).startsWith("http://127.0.0.1:18080/files/"));
        assertTrue(photo.isFinishing());
    }

    @Test
    public void keepsThePhotoOfAGroupWithoutSavedPhotos() throws Exception {
        // This job has no saved photos yet, and saving without a description still keeps the one
        // new photo.
        Activity photo = photograph("吴调度");
        click(photo, R.id.layout_agree);
        Map<String, ?> saved = newest("repair_photo");
        assertEquals(20104, saved.get("repair_id"));
        assertEquals(1, ((List<?>) saved.get("img")).size());
    }

    @Test
    public void showsTheCustomerAndTheRepairRequest() throws Exception {
        Activity exe = repair("陈调度");
        click(exe, R.id.layout_outside_customer);
        assertTrue(screenText(follow(exe)).contains("成都顺达物流有限公司"));
        click(exe, R.id.layout_outside_repair);
        assertEquals("发动机无法启动", text(follow(exe), R.id.repair_edtDiscription));
    }

    @Test
    public void endsARunningRepair() throws Exception {
        Activity exe = repair("林调度");
        click(exe, R.id.tv_outside_marketing);
        confirm(R.id.btn_define);
        // Unlike the start, the location comes after the confirmation: the success toast is only
        // checked once a position has been given.
        locate(30.60, 104.10);
        assertEquals("外修执行结束成功!", toast());
        assertEquals("YZX", record("repair", 20102).get("check_status"));
        // The end time shown on screen must match the stored end_time, compared as text.
        assertEquals(record("repair", 20102).get("end_time"), ((KeyValueView) exe.findViewById(R.id.outstide_kvEndTime)).getValue().toString());
        // Ending clears the current task, leaving key id 0.
        assertEquals(0, GpsUtils.getInstance(ctx).getCurSell().getKeyId());
    }

    @Test
    public void showsTheTrackOfAnEndedRepair() throws Exception {
        Activity exe = repair("孙调度");
        click(exe, R.id.tv_outside_gps);
        Activity map = follow(exe);
        assertTrue(map instanceof RoadShowGaoDeMapActivity);
        // The ended job's track has three stored points under kind 5, the same kind used with
        // setCurSell for repairs below.
        assertEquals(3, GpsUtils.getInstance(ctx).getReverse(20107, 5).size());
        assertFalse(map.isFinishing());
    }

    @Test
    public void submitsAnEndedRepair() throws Exception {
        Activity exe = repair("周调度");
        click(exe, R.id.layout_agree);
        assertEquals("提交成功", toast());
        // Submitting moves order_status to WCWXWCSP and closes the screen.
        assertEquals("WCWXWCSP", record("repair", 20103).get("order_status"));
        assertTrue(exe.isFinishing());
    }

    @Test
    public void refusesToEndWithoutPhotosOrToStartBesideAnotherTask() throws Exception {
        Activity exe = repair("吴调度");
        click(exe, R.id.tv_outside_marketing);
        confirm(R.id.btn_define);
        // Ending a job that has no fault-part photos is refused with a toast.
        assertEquals("请拍故障部位照片", toast());
        click(exe, R.id.repiar_tvPlayVoice);
        // Playing the voice note of a job without a recording is refused with a toast.
        assertEquals("没有录音信息", toast());
        // Another repair is made the current task, so starting a second job must be blocked.
        GpsUtils.getInstance(ctx).setCurSell(20102, 5);
        exe = repair("冯调度");
        locate(30.57, 104.06);
        click(exe, R.id.tv_outside_marketing);
        // The refusal names the running task; the blocked job keeps check_status DZX.
        assertTrue(toast().matches("亲，有正在执行的.*，请先结束！"));
        assertEquals("DZX", record("repair", 20106).get("check_status"));
    }
}
