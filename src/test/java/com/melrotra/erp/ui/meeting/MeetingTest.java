/*
 * Follows a meeting through MettingModuleActivity's four tiles: 0 for own applications and new
 * meetings, 1 for approval, 2 for holding and 3 for end approval. Rows are picked with rowWith by
 * start time or theme, and each test reads back the stored meeting or meeting_photo record.
 * Holding a meeting uses a position from locate and the current task in GpsUtils, so a meeting
 * cannot start while another task is set. The last two tests check the refusals.
 */
package com.melrotra.erp.ui.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;

import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.ui.FieldJobTest;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.KeyValueView;
import com.melrotra.stub.server.StandIn;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** 会议: apply, approve, hold (start, photos, end, summary) and end-approve meetings. */
public class MeetingTest extends FieldJobTest {

    @Test
    public void listsMyApplicationsAndSavesChangesToADraft() throws Exception {
        Activity list = menu(MettingModuleActivity.class, 0);
        // rowWith matches the row's text, here its start time, so list order does not matter.
        Activity apply = row(list, rowWith(list, "2031-03-01 09:00"));
        assertEquals("春季客户答谢会", text(apply, R.id.tv_metting_theme));
        type(apply, R.id.tv_metting_theme, "春季老客户答谢会");
        // On a draft, agree saves the edit and keeps check_status CG.
        click(apply, R.id.layout_agree);
        assertEquals("春季老客户答谢会", record("meeting", 30201).get("meet_theme"));
        assertEquals("CG", record("meeting", 30201).get("check_status"));
    }

    @Test
    public void submitsANewMeeting() throws Exception {
        Activity list = menu(MettingModuleActivity.class, 0);
        click(list, R.id.layout_applysale);
        Activity apply = follow(list);
        type(apply, R.id.tv_metting_theme, "重卡新品发布会");
        // The compere field opens a person picker. pickPerson selects group 0, child 0 of
        // elv_participant_host, and join_confirm_host accepts the choice.
        click(apply, R.id.tv_compere);
        pickPerson(apply, R.id.elv_participant_host, 0, 0);
        click(apply, R.id.join_confirm_host);
        click(apply, R.id.tv_metting_catory);
        // The meeting type is picked by its label; the submitted record stores it as meet_type
        // "2".
        choose("产品推介会");
        type(apply, R.id.tv_start_time, "2031-04-01 09:00");
        type(apply, R.id.tv_end_time, "2031-04-01 17:00");
        type(apply, R.id.et_address, "成都世纪城会展中心");
        // disagree submits the meeting. The new meeting is the last record and starts at
        // order_status HYSP.
        click(apply, R.id.layout_disagree);
        List<? extends Map<String, Object>> all = StandIn.records("meeting");
        Map<String, Object> r = all.get(all.size() - 1);
        assertEquals("重卡新品发布会", r.get("meet_theme"));
        assertEquals("2", r.get("meet_type"));
        assertEquals("HYSP", r.get("order_status"));
        assertTrue(apply.isFinishing());
    }

    @Test
    public void theTotalCostCountsAClearedOrUnfinishedFeeAsZero() throws Exception {
        Activity list = menu(MettingModuleActivity.class, 0);
        click(list, R.id.layout_applysale);
        Activity apply = follow(list);
        // Both fees first get numbers, 100 and 50, then are set to an empty string and a lone dot.
        // Neither of those parses, so each counts as 0 and the total reads 0 rather than 150.
        type(apply, R.id.et_meals_expected, "100");
        type(apply, R.id.et_expected_venue_fee, "50");
        type(apply, R.id.et_meals_expected, "");
        type(apply, R.id.et_expected_venue_fee, ".");
        assertEquals("0", text(apply, R.id.tv_totail));
    }

    @Test
    public void deletesADraft() throws Exception {
        Activity list = menu(MettingModuleActivity.class, 0);
        longPress(list, rowWith(list, "2031-03-01 09:00"));
        // confirm presses delete_btnDo in the dialog that the long press opened; record 30201 must
        // then be gone.
        confirm(R.id.delete_btnDo);
        assertTrue(StandIn.records("meeting").stream().noneMatch(r -> r.get("id").equals(30201)));
    }

    @Test
    public void approvesAMeeting() throws Exception {
        Activity list = menu(MettingModuleActivity.class, 1);
        Activity check = row(list, rowWith(list, "2031-03-02 09:00"));
        assertEquals("新车型推介会", text(check, R.id.tv_metting_theme));
        click(check, R.id.layout_agree);
        assertEquals("ZXHYZX", record("meeting", 30202).get("order_status"));
        assertEquals("DZX", record("meeting", 30202).get("check_status"));
    }

    @Test
    public void startsAMeetingWhereTheDeviceIs() throws Exception {
        Activity list = menu(MettingModuleActivity.class, 2);
        Activity exec = row(list, rowWith(list, "秀车会"));
        // The position is fed before the start button; start_place must then equal the inherited
        // STREET value.
        locate(31.13, 104.39);
        click(exec, R.id.meeting_execute_btnOperate);
        assertEquals("ZXZ", record("meeting", 30203).get("check_status"));
        assertEquals(STREET, record("meeting", 30203).get("start_place"));
        // Starting makes meeting 30203 the current task in GpsUtils, as a field-trip start does.
        assertEquals(30203, GpsUtils.getInstance(ctx).getCurSell().getKeyId());
    }

    @Test
    public void takesPhotosOfTheMeetingPlace() throws Exception {
        Activity list = menu(MettingModuleActivity.class, 2);
        Activity exec = row(list, rowWith(list, "2031-03-04 09:05"));
        // Cell 1 of the execution grid opens the photo screen; photos saved from it carry pic_type
        // 2.
        tap((AdapterView<?>) exec.findViewById(R.id.meeting_execute_gdvData), 1);
        Activity photos = follow(exec);
        // The position is fed after the photo screen opens and before its first cell is tapped.
        locate(30.05, 103.83);
        tap((AdapterView<?>) photos.findViewById(R.id.meeting_takephoto_gdvData), 0);
        confirm(R.id.picture_btnTake);
        snap(photos);
        type(photos, R.id.meeting_takephoto_editDesc, "会场布置");
        click(photos, R.id.layout_agree);
        assertEquals("保存成功", toast());
        Map<String, ?> r = StandIn.records("meeting_photo").get(StandIn.records("meeting_photo").size() - 1);
        assertEquals("30204", String.valueOf(r.get("meeting_id")));
        assertEquals(2, r.get("pic_type"));
        assertEquals("会场布置", r.get("description"));
        // pic_save_list is serialised with fastjson so the test can check that an entry carries a
        // url under the local /files/ path.
        assertTrue(JSON.toJSONString(r.get("pic_save_list")).contains("\"url\":\"http://127.0.0.1:18080/files/"));
    }

    @Test
    public void endsAMeeting() throws Exception {
        Activity list = menu(MettingModuleActivity.class, 2);
        Activity exec = row(list, rowWith(list, "2031-03-04 09:05"));
        // Meeting 30204 is ended after the btn_define confirmation and moves to YZX, unlike 30207
        // below, which lacks sign-in photos.
        click(exec, R.id.meeting_execute_btnOperate);
        confirm(R.id.btn_define);
        assertEquals("YZX", record("meeting", 30204).get("check_status"));
        // The end time shown in meeting_execute_kvEndTime must be the exact string stored in
        // end_time.
        assertEquals(record("meeting", 30204).get("end_time"), ((KeyValueView) exec.findViewById(R.id.meeting_execute_kvEndTime)).getValue().toString());
    }

    @Test
    public void submitsTheMeetingSummary() throws Exception {
        Activity list = menu(MettingModuleActivity.class, 2);
        Activity exec = row(list, rowWith(list, "2031-03-05 09:02"));
        // Submitting the summary sets HYWJSP, stores the text verbatim and closes the screen.
        type(exec, R.id.meeting_execute_editSummary, "到会客户28人，现场订车3台");
        click(exec, R.id.layout_disagree);
        assertEquals("到会客户28人，现场订车3台", record("meeting", 30205).get("meet_summary"));
        assertEquals("HYWJSP", record("meeting", 30205).get("order_status"));
        assertTrue(exec.isFinishing());
    }

    @Test
    public void approvesAMeetingEnd() throws Exception {
        Activity list = menu(MettingModuleActivity.class, 3);
        Activity exec = row(list, rowWith(list, "2031-03-06 09:01"));
        assertEquals("到会客户32人，意向订车5台", text(exec, R.id.meeting_execute_editSummary));
        // Agreeing to the end sets check_status WJ and finishes the screen.
        click(exec, R.id.layout_agree);
        assertEquals("WJ", record("meeting", 30206).get("check_status"));
        assertTrue(exec.isFinishing());
    }

    @Test
    public void aMeetingCannotStartWhileAnotherTaskRuns() throws Exception {
        // Marks record 30001 as the running task before the list opens, so the start below is
        // refused.
        GpsUtils.getInstance(ctx).setCurSell(30001, 1);
        Activity list = menu(MettingModuleActivity.class, 2);
        Activity exec = row(list, rowWith(list, "秀车会"));
        locate(31.13, 104.39);
        click(exec, R.id.meeting_execute_btnOperate);
        assertEquals("亲，有正在执行的行销，请先结束！", toast());
        // check_status stays DZX, so the refusal came before any update.
        assertEquals("DZX", record("meeting", 30203).get("check_status"));
    }

    @Test
    public void aMeetingEndsOnlyWithSignInPhotosAndIsSubmittedOnlyWithASummary() throws Exception {
        Activity list = menu(MettingModuleActivity.class, 2);
        Activity exec = row(list, rowWith(list, "2031-03-07 09:04"));
        // Meeting 30207 has no sign-in photos, so ending is refused even after the confirmation,
        // and it stays ZXZ.
        click(exec, R.id.meeting_execute_btnOperate);
        confirm(R.id.btn_define);
        assertEquals("亲,添加签到照片", toast());
        assertEquals("ZXZ", record("meeting", 30207).get("check_status"));
        // The list is reused for a second row; its saved summary is cleared so that the
        // empty-summary check fires.
        Activity done = row(list, rowWith(list, "2031-03-05 09:02"));
        type(done, R.id.meeting_execute_editSummary, "");
        click(done, R.id.layout_disagree);
        assertEquals("亲,请填写会议总结", toast());
        // order_status remains ZXHYZX, not the HYWJSP that a successful submission sets.
        assertEquals("ZXHYZX", record("meeting", 30205).get("order_status"));
    }
}
