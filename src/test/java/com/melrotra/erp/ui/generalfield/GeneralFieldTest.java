/*
 * Follows a field trip through the GeneralFieldMenuActivity tiles: 0 holds the user's own
 * applications, 1 approval, 2 execution and 3 end approval. trip opens a tile and picks the row by
 * applicant, fill types a new application, and each test checks toasts and the legwork record's
 * order_status and check_status strings. Execution tests feed a position with locate and check
 * which record GpsUtils holds as the current task. Starting a trip sets it to that record's id,
 * and ending one clears it to 0. The last three tests check the form's refusals.
 */
package com.melrotra.erp.ui.generalfield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.ui.GridFieldJobTest;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.roadshow.RoadShowGaoDeMapActivity;
import com.melrotra.stub.server.StandIn;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** 通用外勤: apply for, approve, carry out (with site photos and a track) and end-approve field trips. */
public class GeneralFieldTest extends GridFieldJobTest {

    /** Opens the menu item's list and the row that shows the applicant. */
    private Activity trip(int item, String applicant) throws Exception {
        Activity list = menu(GeneralFieldMenuActivity.class, item);
        // Matching the row by applicant keeps the test independent of list order.
        return row(list, rowWith(list, applicant));
    }

    /**
     * Fills every field of an application; reason and start time are parameters because the
     * refusal tests vary them.
     */
    private void fill(Activity apply, String reason, String start) {
        type(apply, R.id.et_generalfield_gooutreason, reason);
        type(apply, R.id.et_generalfield_destination, "德阳");
        type(apply, R.id.tv_generalfield_except_start, start);
        type(apply, R.id.tv_generalfield_except_return, "2031-07-01 18:00");
        type(apply, R.id.et_generalfield_except_distance, "90");
        type(apply, R.id.et_generalfield_except_fee, "150");
        // The submit test expects this 无 choice to be stored as use_car 3.
        type(apply, R.id.tv_generalfield_usecar, "无");
    }

    @Test
    public void listsMyApplicationsAndSavesChangesToADraft() throws Exception {
        Activity apply = trip(0, "马丽");
        assertEquals("拜访车队客户", text(apply, R.id.et_generalfield_gooutreason));
        type(apply, R.id.et_generalfield_destination, "绵阳江油");
        // On a draft, agree saves the edits and keeps check_status CG rather than submitting.
        click(apply, R.id.layout_agree);
        assertEquals("绵阳江油", record("legwork", 20201).get("destination"));
        assertEquals("CG", record("legwork", 20201).get("check_status"));
        assertTrue(apply.isFinishing());
    }

    @Test
    public void submitsANewApplication() throws Exception {
        Activity list = menu(GeneralFieldMenuActivity.class, 0);
        click(list, R.id.layout_applysale);
        Activity apply = follow(list);
        fill(apply, "看望大客户", "2031-07-01 08:00");
        // On a new application, disagree submits it; the newest legwork record then carries
        // order_status TYWCSP.
        click(apply, R.id.layout_disagree);
        assertEquals("操作成功", toast());
        Map<String, ?> r = newest("legwork");
        assertEquals("看望大客户", r.get("out_reason"));
        assertEquals("TYWCSP", r.get("order_status"));
        assertEquals(3, r.get("use_car"));
    }

    @Test
    public void deletesADraft() throws Exception {
        Activity list = menu(GeneralFieldMenuActivity.class, 0);
        // The long press opens a delete confirmation whose delete_btnDo button removes record
        // 20202.
        longPress(list, rowWith(list, "杜鹃"));
        confirm(R.id.delete_btnDo);
        assertTrue(StandIn.records("legwork").stream().noneMatch(r -> r.get("id").equals(20202)));
    }

    @Test
    public void approvesAnApplication() throws Exception {
        Activity apply = trip(1, "何平");
        assertEquals("送审合同资料", text(apply, R.id.et_generalfield_gooutreason));
        click(apply, R.id.layout_agree);
        assertEquals("TYWCZX", record("legwork", 20203).get("order_status"));
        assertEquals("DZX", record("legwork", 20203).get("check_status"));
        assertTrue(apply.isFinishing());
    }

    @Test
    public void startsATripOnceTheDeviceKnowsWhereItIs() throws Exception {
        Activity exe = trip(2, "邓超");
        assertEquals("上门回访客户", text(exe, R.id.et_generalfield_gooutreason));
        // The first tap comes before any position is known, so the screen only reports that it is
        // locating. After locate, the second tap asks for confirmation.
        click(exe, R.id.execute_tvDZXbegin);
        assertEquals("亲,正在定位.....", toast());
        locate(30.57, 104.06);
        click(exe, R.id.execute_tvDZXbegin);
        confirm(R.id.btn_define);
        assertEquals("外出执行开启成功", toast());
        assertEquals("ZXZ", record("legwork", 20204).get("check_status"));
        // Starting makes record 20204 the current task in GpsUtils.
        assertEquals(20204, GpsUtils.getInstance(ctx).getCurSell().getKeyId());
    }

    @Test
    public void addsAndDeletesASitePhoto() throws Exception {
        Activity exe = trip(2, "蔡明");
        locate(30.57, 104.06);
        // Cell 0 of the picture grid opens a menu whose picture_btnTake starts the camera; after
        // snap a photo screen follows.
        tapCell(exe, R.id.execute_gvPics, 0);
        confirm(R.id.picture_btnTake);
        snap(exe);
        Activity photo = follow(exe);
        // A second position is fed while the photo screen is open, before the note is typed and
        // saved.
        locate(30.57, 104.06);
        type(photo, R.id.et_note, "事故车左前侧");
        click(photo, R.id.layout_disagree);
        assertTrue(photo.isFinishing());
        Map<String, ?> p = newest("legwork_photo");
        assertEquals(20205, p.get("legwork_id"));
        assertEquals("事故车左前侧", p.get("description"));
        // img_url holds a list, here with the one snapped picture.
        assertEquals(1, ((List<?>) p.get("img_url")).size());
        exe = trip(2, "蔡明");
        // On the reopened trip, cell 0 holds the saved photo and its menu offers
        // picture_menu_btnDelete.
        tapCell(exe, R.id.execute_gvPics, 0);
        confirm(R.id.picture_menu_btnDelete);
        assertTrue(StandIn.records("legwork_photo").stream().noneMatch(r -> r.get("legwork_id").equals(20205)));
    }

    @Test
    public void endsATripWithItsSitePhotos() throws Exception {
        Activity exe = trip(2, "沈冰");
        // tv_general_operate ends the trip. The confirmation is given before any position is fed,
        // and the success toast is checked only after locate.
        click(exe, R.id.tv_general_operate);
        confirm(R.id.btn_define);
        locate(30.60, 104.10);
        assertEquals("外出执行结束成功", toast());
        assertEquals("YZX", record("legwork", 20206).get("check_status"));
        // Ending clears the current task, so its key reads 0.
        assertEquals(0, GpsUtils.getInstance(ctx).getCurSell().getKeyId());
    }

    @Test
    public void showsTheTrackOfAnEndedTrip() throws Exception {
        Activity exe = trip(2, "高远");
        click(exe, R.id.tv_gpsdetail);
        Activity map = follow(exe);
        assertTrue(map instanceof RoadShowGaoDeMapActivity);
        // The track kept for record 20209, the trip the map is showing, must hold two points.
        assertEquals(2, GpsUtils.getInstance(ctx).getReverse(20209, 8).size());
        assertFalse(map.isFinishing());
    }

    @Test
    public void submitsTheResultOfAnEndedTrip() throws Exception {
        Activity exe = trip(2, "许巍");
        type(exe, R.id.et_general_note, "手续已办完");
        // On an ended trip, disagree submits the result note, moving the record to TYWCWJ and DSP.
        click(exe, R.id.layout_disagree);
        Map<String, Object> r = record("legwork", 20207);
        assertEquals("TYWCWJ", r.get("order_status"));
        assertEquals("DSP", r.get("check_status"));
        assertEquals("手续已办完", r.get("work_result_description"));
    }

    @Test
    public void approvesATripEnd() throws Exception {
        Activity exe = trip(3, "韩梅");
        assertEquals("资料已收齐", text(exe, R.id.et_general_note));
        click(exe, R.id.layout_agree);
        assertEquals("WJ", record("legwork", 20208).get("check_status"));
        assertTrue(exe.isFinishing());
    }

    @Test
    public void refusesAnApplicationWithoutAChineseReasonOrStartingInThePast() throws Exception {
        Activity list = menu(GeneralFieldMenuActivity.class, 0);
        click(list, R.id.layout_applysale);
        Activity apply = follow(list);
        // A reason with no Chinese characters is refused first, before the start time is looked
        // at.
        fill(apply, "visit", "2031-07-01 08:00");
        click(apply, R.id.layout_disagree);
        assertEquals("亲，请输入正确的外出事由", toast());
        // With a valid reason, a start date in the past gets the second refusal, and the screen
        // stays open.
        fill(apply, "看望大客户", "2020-07-01 08:00");
        click(apply, R.id.layout_disagree);
        assertEquals("开始时间不能小于当前时间", toast());
        assertFalse(apply.isFinishing());
    }

    @Test
    public void refusesADistanceThatIsNotAWholeNumber() throws Exception {
        Activity list = menu(GeneralFieldMenuActivity.class, 0);
        click(list, R.id.layout_applysale);
        Activity apply = follow(list);
        fill(apply, "看望大客户", "2031-07-01 08:00");
        // Only the distance that fill set is overridden, with a decimal value.
        type(apply, R.id.et_generalfield_except_distance, "12.5");
        click(apply, R.id.layout_disagree);
        assertEquals("亲，请填写正确的公里数", toast());
        assertFalse(apply.isFinishing());
    }

    @Test
    public void refusesToEndWithoutSitePhotosOrToSubmitWithoutAResult() throws Exception {
        Activity exe = trip(2, "蔡明");
        // 蔡明's trip has no site photos here, so ending it is refused.
        click(exe, R.id.tv_general_operate);
        assertEquals("请添加现场照片", toast());
        // 高远's trip has ended but has no result text, so the submission is refused and
        // check_status is still YZX.
        exe = trip(2, "高远");
        click(exe, R.id.layout_disagree);
        assertEquals("请填写结果描述", toast());
        assertEquals("YZX", record("legwork", 20209).get("check_status"));
    }
}
