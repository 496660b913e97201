/*
 * Walks road shows through their lifecycle across the RoadshowMenuActivity tabs: 0 lists the
 * user's applications, 1 approvals, 2 execution and 3 end approvals. Each step is checked by the
 * order_status and check_status codes the server record ends with. Execution shares state with
 * GpsUtils. Starting a show makes it the current task, ending resets the current key id to 0, and
 * a current task with another type and key blocks a start. Location fixes are fed with locate, and
 * ending or submitting is refused when no way-point photos exist.
 */
package com.melrotra.erp.ui.roadshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.ui.FieldJobTest;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.meeting.TakePhotoActivity;
import com.melrotra.stub.server.StandIn;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** 巡展: apply, approve, execute (start, way-point photos, track, end, submit) and end-approve road shows. */
public class RoadshowTest extends FieldJobTest {

    @Test
    public void listsMyApplicationsAndSavesChangesToADraft() throws Exception {
        Activity list = menu(RoadshowMenuActivity.class, 0);
        Activity apply = row(list, rowWith(list, "2031-05-01 08:00"));
        assertEquals("宜宾", text(apply, R.id.et_farthest));
        type(apply, R.id.et_farthest, "泸州");
        click(apply, R.id.layout_agree);
        assertEquals("泸州", record("roadshow", 30301).get("farthest_destination"));
        // Saving an edited application through layout_agree keeps it at check_status CG.
        assertEquals("CG", record("roadshow", 30301).get("check_status"));
    }

    @Test
    public void submitsANewRoadShowWithAShowTruck() throws Exception {
        Activity list = menu(RoadshowMenuActivity.class, 0);
        click(list, R.id.layout_applysale);
        Activity apply = follow(list);
        type(apply, R.id.tv_gotime, "2031-06-01 08:00");
        type(apply, R.id.tv_backtime, "2031-06-03 18:00");
        type(apply, R.id.et_waypoint, "内江,自贡");
        type(apply, R.id.et_farthest, "泸州");
        type(apply, R.id.et_distance, "560");
        type(apply, R.id.et_fee, "2800");
        click(apply, R.id.btn_add_showtruck);
        Activity truck = follow(apply);
        click(truck, R.id.et_vin);
        Activity vins = follow(truck);
        tapRow(vins, rowWith(vins, "LZZ5BLSJ2KN130392"));
        returnTo(truck, vins);
        type(truck, R.id.et_licenseplate, "川A8K392");
        type(truck, R.id.et_driver, "李四");
        click(truck, R.id.layout_agree);
        returnTo(apply, truck);
        // layout_disagree submits the new application, which then appears as the last roadshow
        // record.
        click(apply, R.id.layout_disagree);
        List<? extends Map<String, Object>> all = StandIn.records("roadshow");
        Map<String, Object> r = all.get(all.size() - 1);
        assertEquals("泸州", r.get("farthest_destination"));
        assertEquals("XZSP", r.get("order_status"));
        // The truck picked from the VIN list is stored inside message_show, found by searching its
        // JSON text.
        assertTrue(JSON.toJSONString(r.get("message_show")).contains("LZZ5BLSJ2KN130392"));
    }

    @Test
    public void deletesADraft() throws Exception {
        Activity list = menu(RoadshowMenuActivity.class, 0);
        longPress(list, rowWith(list, "2031-05-01 08:00"));
        confirm(R.id.delete_btnDo);
        assertTrue(StandIn.records("roadshow").stream().noneMatch(r -> r.get("id").equals(30301)));
    }

    @Test
    public void approvesARoadShow() throws Exception {
        Activity list = menu(RoadshowMenuActivity.class, 1);
        Activity detail = row(list, rowWith(list, "2031-05-02 08:00"));
        assertEquals("宜宾", text(detail, R.id.tv_farthest));
        click(detail, R.id.layout_agree);
        assertEquals("XZXZZX", record("roadshow", 30302).get("order_status"));
        assertEquals("DZX", record("roadshow", 30302).get("check_status"));
    }

    @Test
    public void startsARoadShowWhereTheDeviceIs() throws Exception {
        Activity list = menu(RoadshowMenuActivity.class, 2);
        // The first row of the second sub-tab is show 30303, which is later read back by id.
        tab(list, 1);
        Activity exec = row(list, 0);
        // The fix is given before the operate tap so the start position can be taken from it.
        locate(30.57, 104.06);
        click(exec, R.id.tv_roadshow_operate);
        assertEquals("巡展执行成功!", toast());
        assertEquals("ZXZ", record("roadshow", 30303).get("check_status"));
        // start_position must equal STREET from the base class.
        assertEquals(STREET, record("roadshow", 30303).get("start_position"));
        // Starting makes 30303 the current task in GpsUtils.
        assertEquals(30303, GpsUtils.getInstance(ctx).getCurSell().getKeyId());
    }

    @Test
    public void addsAWayPointPhoto() throws Exception {
        Activity list = menu(RoadshowMenuActivity.class, 2);
        Activity exec = row(list, rowWith(list, "2031-05-04 08:05:00"));
        click(exec, R.id.layout_add_waypoint);
        Activity photos = follow(exec);
        assertTrue(photos instanceof TakePhotoActivity);
        locate(29.58, 105.06);
        // The photo grid is found by type in the decor view; its first cell opens a dialog whose
        // take button is confirmed next.
        tap(find(photos.getWindow().getDecorView(), android.widget.GridView.class), 0);
        confirm(R.id.picture_btnTake);
        snap(photos);
        type(photos, R.id.meeting_takephoto_editDesc, "内江服务站展车");
        click(photos, R.id.layout_agree);
        assertEquals("保存成功", toast());
        Map<String, ?> r = StandIn.records("roadshow_photo").get(StandIn.records("roadshow_photo").size() - 1);
        assertEquals("30304", String.valueOf(r.get("roadshow_id")));
        assertEquals("内江服务站展车", r.get("description"));
        // The saved picture list must point at a file uploaded under the local server's files
        // path.
        assertTrue(JSON.toJSONString(r.get("pic_save_list")).contains("\"url\":\"http://127.0.0.1:18080/files/"));
    }

    @Test
    public void showsTheTrackOfARoadShow() throws Exception {
        Activity list = menu(RoadshowMenuActivity.class, 2);
        Activity exec = row(list, rowWith(list, "2031-05-05 08:03:00"));
        click(exec, R.id.tv_gpsdetail);
        Activity map = follow(exec);
        assertTrue(map instanceof RoadShowGaoDeMapActivity);
        // The map screen must stay open, and two track points must be stored for 30305 under 2,
        // the same second argument setCurSell gets for road shows here.
        assertEquals(2, GpsUtils.getInstance(ctx).getGpsAll(30305, 2).size());
        assertTrue(!map.isFinishing());
    }

    @Test
    public void endsARunningRoadShow() throws Exception {
        // Marks 30304 as the running task before the list opens, as the start step does.
        GpsUtils.getInstance(ctx).setCurSell(30304, 2);
        Activity list = menu(RoadshowMenuActivity.class, 2);
        Activity exec = row(list, rowWith(list, "2031-05-04 08:05:00"));
        click(exec, R.id.tv_roadshow_operate);
        // The fix after the tap completes the end step, after which the current key id is back to
        // 0.
        locate(28.75, 104.64);
        assertEquals("YZX", record("roadshow", 30304).get("check_status"));
        assertEquals(0, GpsUtils.getInstance(ctx).getCurSell().getKeyId());
    }

    @Test
    public void submitsAnEndedRoadShow() throws Exception {
        Activity list = menu(RoadshowMenuActivity.class, 2);
        Activity exec = row(list, rowWith(list, "2031-05-05 08:03:00"));
        click(exec, R.id.layout_agree);
        assertEquals("XZWJSP", record("roadshow", 30305).get("order_status"));
        assertEquals("DSP", record("roadshow", 30305).get("check_status"));
        assertTrue(exec.isFinishing());
    }

    @Test
    public void approvesTheEndOfARoadShowItRan() throws Exception {
        Activity list = menu(RoadshowMenuActivity.class, 2);
        tab(list, 1);
        Activity exec = row(list, 0);
        locate(30.57, 104.06);
        // One show, 30303, goes the whole way here: start, a way-point photo, end, submit, then
        // the end approval from tab 3.
        click(exec, R.id.tv_roadshow_operate);
        click(exec, R.id.layout_add_waypoint);
        Activity photos = follow(exec);
        tap(find(photos.getWindow().getDecorView(), android.widget.GridView.class), 0);
        confirm(R.id.picture_btnTake);
        snap(photos);
        click(photos, R.id.layout_agree);
        returnTo(exec, photos);
        click(exec, R.id.tv_roadshow_operate);
        locate(29.58, 105.06);
        Map<String, Object> r = record("roadshow", 30303);
        assertEquals("YZX", r.get("check_status"));
        // The execution screen must show the start and end times the record now holds, and tab 3
        // finds the row by that start time.
        assertEquals(r.get("set_off_time"), text(exec, R.id.tv_roadshow_exe_start));
        assertEquals(r.get("set_end_time"), text(exec, R.id.tv_endtime));
        click(exec, R.id.layout_agree);
        Activity ends = menu(RoadshowMenuActivity.class, 3);
        Activity over = row(ends, rowWith(ends, (String) r.get("set_off_time")));
        assertEquals("XZ2031042003", text(over, R.id.tv_roadshow_over_id));
        assertEquals(r.get("set_off_time"), text(over, R.id.tv_roadshow_over_start));
        assertEquals(r.get("set_end_time"), text(over, R.id.tv_over_endtime));
        click(over, R.id.layout_agree);
        // Approving the end sets check_status WJ and closes the screen.
        assertEquals("WJ", record("roadshow", 30303).get("check_status"));
        assertTrue(over.isFinishing());
    }

    @Test
    public void aRoadShowCannotStartWhileAnotherTaskRuns() throws Exception {
        // Holding key 30604 with type 6 as the current task makes the start of 30303 fail, so its
        // check_status stays DZX.
        GpsUtils.getInstance(ctx).setCurSell(30604, 6);
        Activity list = menu(RoadshowMenuActivity.class, 2);
        tab(list, 1);
        Activity exec = row(list, 0);
        locate(30.57, 104.06);
        click(exec, R.id.tv_roadshow_operate);
        assertEquals("亲，有正在执行的调查，请先结束！", toast());
        assertEquals("DZX", record("roadshow", 30303).get("check_status"));
    }

    @Test
    public void aRoadShowEndsAndIsSubmittedOnlyWithWayPointPhotos() throws Exception {
        Activity list = menu(RoadshowMenuActivity.class, 2);
        Activity running = row(list, rowWith(list, "2031-05-07 08:04:00"));
        // 30307 is running without way-point photos, so ending it is refused and check_status
        // stays ZXZ.
        click(running, R.id.tv_roadshow_operate);
        assertEquals("亲,巡展途径地照片没有添加,不能结束", toast());
        assertEquals("ZXZ", record("roadshow", 30307).get("check_status"));
        Activity ended = row(list, rowWith(list, "2031-05-08 08:02:00"));
        // 30308 has ended without photos, so submitting it is refused and order_status stays
        // XZXZZX.
        click(ended, R.id.layout_agree);
        assertEquals("亲,巡展途径地图片没有添加", toast());
        assertEquals("XZXZZX", record("roadshow", 30308).get("order_status"));
    }

    @Test
    public void aNewRoadShowNeedsAShowTruck() throws Exception {
        Activity list = menu(RoadshowMenuActivity.class, 0);
        click(list, R.id.layout_applysale);
        Activity apply = follow(list);
        type(apply, R.id.tv_gotime, "2031-06-01 08:00");
        type(apply, R.id.tv_backtime, "2031-06-03 18:00");
        type(apply, R.id.et_waypoint, "内江,自贡");
        type(apply, R.id.et_farthest, "泸州");
        type(apply, R.id.et_distance, "560");
        type(apply, R.id.et_fee, "2800");
        // Every other field is filled as in the submit test, so the missing show truck is the only
        // reason for the refusal.
        click(apply, R.id.layout_disagree);
        assertEquals("亲,请添加新增展车信息!", toast());
        assertTrue(!apply.isFinishing());
    }
}
