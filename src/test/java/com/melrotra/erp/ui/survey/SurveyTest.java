/*
 * Drives survey tasks through SurveyMenuActivity's four lists and checks the survey,
 * survey_customer, survey_photo, survey_goods, survey_score and survey_report records StandIn
 * holds afterwards. The lists are 0 for applications, with drafts on tab 1, 1 for approval, 2 for
 * execution and 3 for end approval. On list 2, tab 1 holds surveys not yet started, tab 2 the
 * running one and tab 3 ended ones. Most execution tests reach survey 30604 through running(), and
 * the photo tests go through scenePhotos(), which gives a location fix only once the photo screen
 * is open. A task already set as current in GpsUtils blocks a new start.
 */
package com.melrotra.erp.ui.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.ui.FieldJobTest;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.roadshow.RoadShowGaoDeMapActivity;
import com.melrotra.stub.server.StandIn;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** 调查: apply, approve, execute (start, customers, photos, collateral, score, report, stop, track, end, submit) and end-approve. */
public class SurveyTest extends FieldJobTest {

    @Test
    public void listsMyApplicationsAndSavesChangesToADraft() throws Exception {
        Activity list = menu(SurveyMenuActivity.class, 0);
        // Tab 1 holds the drafts, and its row 0 is draft 30601.
        tab(list, 1);
        Activity apply = row(list, 0);
        assertEquals("遂宁", text(apply, R.id.apply_edtAddress));
        type(apply, R.id.apply_edtAddress, "遂宁射洪");
        click(apply, R.id.layout_agree);
        assertEquals("遂宁射洪", record("survey", 30601).get("destination"));
        assertEquals("CG", record("survey", 30601).get("check_status"));
    }

    @Test
    public void submitsANewSurveyOfAChosenCustomer() throws Exception {
        Activity list = menu(SurveyMenuActivity.class, 0);
        click(list, R.id.layout_applysale);
        Activity choose = follow(list);
        // A customer must be ticked before layout_agree leads on to the application form.
        tick(choose, rowWith(choose, "南充顺达物流有限公司"), R.id.cb_choose_customer);
        click(choose, R.id.layout_agree);
        Activity apply = follow(choose);
        type(apply, R.id.apply_edtAddress, "南充");
        type(apply, R.id.tv_invest_except_start, "2031-10-01 08:00");
        type(apply, R.id.tv_invest_except_return, "2031-10-01 19:00");
        type(apply, R.id.et_invest_distance, "240");
        type(apply, R.id.et_invest_except_fee, "600");
        type(apply, R.id.tv_usecar, "无");
        click(apply, R.id.layout_disagree);
        List<? extends Map<String, Object>> all = StandIn.records("survey");
        Map<String, Object> r = all.get(all.size() - 1);
        assertEquals("南充", r.get("destination"));
        assertEquals("WQDCSP", r.get("order_status"));
        // The survey customer must point at the new survey's id, so choosing the customer creates
        // a link record alongside the survey.
        assertTrue(StandIn.records("survey_customer").stream().anyMatch(c -> r.get("id").equals(c.get("survey_id")) && "南充顺达物流有限公司".equals(c.get("customer_name"))));
    }

    @Test
    public void deletesADraft() throws Exception {
        Activity list = menu(SurveyMenuActivity.class, 0);
        tab(list, 1);
        longPress(list, 0);
        confirm(R.id.delete_btnDo);
        assertTrue(StandIn.records("survey").stream().noneMatch(r -> r.get("id").equals(30601)));
    }

    @Test
    public void approvesASurvey() throws Exception {
        Activity list = menu(SurveyMenuActivity.class, 1);
        // The pending survey is found by its planned start time as shown in the row.
        Activity detail = row(list, rowWith(list, "2031-09-02 08:00"));
        assertEquals("遂宁", text(detail, R.id.apply_edtAddress));
        click(detail, R.id.layout_agree);
        assertEquals("WQDCZX", record("survey", 30602).get("order_status"));
        assertEquals("DZX", record("survey", 30602).get("check_status"));
    }

    @Test
    public void startsASurvey() throws Exception {
        Activity list = menu(SurveyMenuActivity.class, 2);
        tab(list, 1);
        Activity exec = row(list, 0);
        locate(30.57, 104.06);
        click(exec, R.id.tv_start_survey);
        confirm(R.id.btn_define);
        assertEquals("调查开启成功....", toast());
        assertEquals("ZXZ", record("survey", 30603).get("check_status"));
        // Starting records 30603 as the current task, the same key a started sales trip sets.
        assertEquals(30603, GpsUtils.getInstance(ctx).getCurSell().getKeyId());
    }

    @Test
    public void addsACustomerDuringTheSurvey() throws Exception {
        Activity exec = running();
        click(exec, R.id.layout_investigation_add);
        Activity choose = follow(exec);
        tick(choose, rowWith(choose, "南充顺达物流有限公司"), R.id.cb_choose_customer);
        click(choose, R.id.layout_agree);
        // String.valueOf lets survey_id match whether it is stored as a number or a string.
        assertTrue(StandIn.records("survey_customer").stream().anyMatch(c -> "30604".equals(String.valueOf(c.get("survey_id"))) && "南充顺达物流有限公司".equals(c.get("customer_name"))));
    }

    @Test
    public void photographsTheApplicantsDocuments() throws Exception {
        Activity photos = scenePhotos();
        // Tapping an empty grid cell opens a picture menu, and picture_btnTake takes the photo.
        tap(find(photos.getWindow().getDecorView(), GridView.class), 0);
        confirm(R.id.picture_btnTake);
        snap(photos);
        type(photos, R.id.et_note, "住所外景");
        click(photos, R.id.layout_agree);
        Map<String, ?> r = StandIn.records("survey_photo").get(0);
        // 30614 is the survey_customer id of the running survey's first customer;
        // stopsSurveyingACustomer reads the same record.
        assertEquals("30614", String.valueOf(r.get("survey_customer_detail_id")));
        assertEquals("1", String.valueOf(r.get("info_type")));
        assertEquals("住所外景", r.get("img_description"));
        // The stored img_names is serialized to JSON, and its url must point at the uploaded
        // file's address rather than the local file.
        assertTrue(JSON.toJSONString(r.get("img_names")).contains("\"url\":\"http://127.0.0.1:18080/files/"));
    }

    @Test
    public void keepsATypedNoteWhenAPhotoIsDeleted() throws Exception {
        Activity photos = scenePhotos();
        // Two photos fill grid cells 0 and 1, so a photo still remains after one is deleted.
        for (int i = 0; i < 2; i++) {
            tap(find(photos.getWindow().getDecorView(), GridView.class), i);
            confirm(R.id.picture_btnTake);
            snap(photos);
        }
        type(photos, R.id.et_note, "住所外景");
        // The note is typed before the delete, so the delete must not rebuild the form and lose
        // it.
        tap(find(photos.getWindow().getDecorView(), GridView.class), 0);
        confirm(R.id.picture_menu_btnDelete);
        click(photos, R.id.layout_agree);
        assertEquals("住所外景", StandIn.records("survey_photo").get(0).get("img_description"));
    }

    @Test
    public void photographsTheCollateral() throws Exception {
        Activity customer = row(running(), 0);
        click(customer, R.id.layout_goods_survey_info);
        Activity goods = follow(customer);
        // The fix is given only after the goods screen is open, as in scenePhotos().
        locate(30.53, 105.59);
        tap(find(goods.getWindow().getDecorView(), GridView.class), 0);
        confirm(R.id.picture_btnTake);
        snap(goods);
        click(goods, R.id.layout_agree);
        assertEquals("提交成功", toast());
        assertEquals("30614", String.valueOf(StandIn.records("survey_goods").get(0).get("info_id")));
        assertTrue(JSON.toJSONString(StandIn.records("survey_goods").get(0).get("collateral_img_names")).contains("\"url\":\"http://127.0.0.1:18080/files/"));
    }

    @Test
    public void aPhotoThatFailsToUploadIsNotSavedAsSuccess() throws Exception {
        Activity photos = scenePhotos();
        GridView grid = find(photos.getWindow().getDecorView(), GridView.class);
        tap(grid, 0);
        confirm(R.id.picture_btnTake);
        snap(photos);
        new File(((PictureInfo) grid.getAdapter().getItem(0)).getUrl().substring("file://".length())).delete(); // its upload fails
        click(photos, R.id.layout_agree);
        assertEquals("部分图片上传失败，请重试", toast());
        // A failed upload must leave no survey_photo record, so a partial save is never reported
        // as success.
        assertTrue(StandIn.records("survey_photo").isEmpty());
    }

    @Test
    public void scoresTheCustomer() throws Exception {
        Activity customer = row(running(), 0);
        click(customer, R.id.layout_comment);
        Activity score = follow(customer);
        // Six scores are typed, but only the assets score is checked in the stored record.
        type(score, R.id.et_assets_score, "8");
        type(score, R.id.et_ability_score, "30");
        type(score, R.id.et_management_score, "28");
        type(score, R.id.et_guarantee_score, "5");
        type(score, R.id.et_deduction_score, "6");
        type(score, R.id.et_points_score, "0");
        click(score, R.id.layout_agree);
        assertEquals("保存成功....", toast());
        assertEquals("8", String.valueOf(StandIn.records("survey_score").get(0).get("get_assets_score")));
    }

    @Test
    public void writesTheSurveyReport() throws Exception {
        Activity customer = row(running(), 0);
        click(customer, R.id.layout_report);
        Activity report = follow(customer);
        type(report, R.id.et_income, "月运费收入约8万元");
        type(report, R.id.et_engage, "车队6台车，运营稳定");
        type(report, R.id.et_property, "自有厂房一处");
        type(report, R.id.et_family, "已婚，子女在读");
        type(report, R.id.et_guarantor, "配偶担保");
        type(report, R.id.et_collateral, "厂房抵押");
        type(report, R.id.et_complex, "资信良好，建议放款");
        click(report, R.id.layout_agree);
        assertEquals("保存成功!", toast());
        assertEquals("资信良好，建议放款", StandIn.records("survey_report").get(0).get("complex_evaluation"));
    }

    @Test
    public void stopsSurveyingACustomer() throws Exception {
        Activity customer = row(running(), 0);
        click(customer, R.id.btn_end);
        Activity end = follow(customer);
        type(end, R.id.et_except_note, "客户已失联");
        click(end, R.id.layout_agree);
        assertEquals("终止成功", toast());
        // Stopping marks the customer record with is_stop 1 and leaves the survey itself running.
        assertEquals(1, record("survey_customer", 30614).get("is_stop"));
    }

    @Test
    public void showsTheTrackOfASurvey() throws Exception {
        Activity list = menu(SurveyMenuActivity.class, 2);
        tab(list, 3);
        Activity exec = row(list, 0);
        click(exec, R.id.tv_gpsdetail);
        Activity map = follow(exec);
        assertTrue(map instanceof RoadShowGaoDeMapActivity);
        // Two points of kind 6 are stored for ended survey 30605; the survey tests use 6 where the
        // sales trips use 1.
        assertEquals(2, GpsUtils.getInstance(ctx).getGpsAll(30605, 6).size());
    }

    @Test
    public void endsTheSurvey() throws Exception {
        // Marking 30604 as the current task makes the same start button end the survey.
        GpsUtils.getInstance(ctx).setCurSell(30604, 6);
        Activity exec = running();
        click(exec, R.id.tv_start_survey);
        confirm(R.id.btn_define);
        // The end fix is given only after the confirm, so ending waits for a location.
        locate(30.53, 105.59);
        assertEquals("结束调查成功", toast());
        assertEquals("YZX", record("survey", 30604).get("check_status"));
        assertEquals(0, GpsUtils.getInstance(ctx).getCurSell().getKeyId());
    }

    @Test
    public void submitsAnEndedSurvey() throws Exception {
        Activity list = menu(SurveyMenuActivity.class, 2);
        tab(list, 3);
        Activity exec = row(list, 0);
        click(exec, R.id.layout_agree);
        assertEquals("提交成功.....", toast());
        // Submitting the ended survey sets order status DCWJSP for end approval.
        assertEquals("DCWJSP", record("survey", 30605).get("order_status"));
    }

    @Test
    public void approvesASurveyEnd() throws Exception {
        Activity list = menu(SurveyMenuActivity.class, 3);
        // The row is found by its time text with seconds, which sets it apart from the other
        // surveys in the list.
        Activity exec = row(list, rowWith(list, "2031-09-06 08:02:00"));
        click(exec, R.id.layout_agree);
        assertEquals("WJ", record("survey", 30606).get("check_status"));
        assertTrue(exec.isFinishing());
    }

    /** The execution screen of the survey that runs now (30604). */
    private Activity running() throws Exception {
        // Tab 2 of the execution list holds only the running survey, so row 0 is 30604.
        Activity list = menu(SurveyMenuActivity.class, 2);
        tab(list, 2);
        return row(list, 0);
    }

    @Test
    public void aSurveyCannotStartWhileAnotherTaskRunsNorBeSubmittedBeforeItEnds() throws Exception {
        // Another task (30304, kind 2) is set as current, so the start below must be refused.
        GpsUtils.getInstance(ctx).setCurSell(30304, 2);
        Activity list = menu(SurveyMenuActivity.class, 2);
        tab(list, 1);
        Activity exec = row(list, 0);
        locate(30.57, 104.06);
        click(exec, R.id.tv_start_survey);
        confirm(R.id.btn_define);
        assertEquals("亲，有正在执行的巡展，请先结束！", toast());
        // The refused start leaves survey 30603 at DZX, not yet started.
        assertEquals("DZX", record("survey", 30603).get("check_status"));
        Activity running = running();
        click(running, R.id.layout_agree);
        // A running survey cannot be submitted; the order status stays WQDCZX.
        assertEquals("请先结束调查...", toast());
        assertEquals("WQDCZX", record("survey", 30604).get("order_status"));
    }

    /** The running survey's first customer → its info → the scene photo screen, with a fix. */
    private Activity scenePhotos() throws Exception {
        Activity customer = row(running(), 0);
        click(customer, R.id.layout_survey_info);
        Activity info = follow(customer);
        // Tapping the first cell of the scene photo grid opens the photo screen that is returned.
        tap((AdapterView<?>) info.findViewById(R.id.gv_scene_photo), 0);
        Activity photos = follow(info);
        locate(30.53, 105.59);
        return photos;
    }
}
