/*
 * Reaches licence screens the way the home grid does. licences puts a licence type in a bundle,
 * opens RoadTransportCertificateActivity, taps an item of its list-type view and follows the
 * activity that starts. One test approves a payment slip under type 2. Another uploads a photo and
 * a plate number under type 1 and reopens the record to see both shown back. The last checks that
 * two bank list screens each have four rows, including one for 南充顺风车队 with LFWSRXRJ0A1F00063.
 */
package com.melrotra.erp.ui.licensemanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.ui.CropImageActivity;
import com.melrotra.erp.ui.FieldJobTest;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.bank.CostPayCheckListActivity;
import com.melrotra.erp.ui.bank.CotracctResultListActivity;

import java.util.Map;

import org.junit.Test;

/** 牌证管理 (home grid's 行驶证 … 二级维护证): payment-slip approval and licence info upload. */
public class LicenceTest extends FieldJobTest {

    /** Opens the licence menu of a type as the home grid does (1 行驶证 … 4 二级维护证) and taps its item. */
    private Activity licences(int type, int item) throws Exception {
        // The type travels inside a Bundle stored under the extra key "bundle", not as a top-level
        // extra.
        Bundle b = new Bundle();
        b.putInt("type", type);
        Activity menu = open(RoadTransportCertificateActivity.class, new Intent().putExtra("bundle", b));
        // The menu's item list is located by type from the decor view rather than by id.
        tap(find(menu.getWindow().getDecorView(), AbsListView.class), item);
        idle();
        return follow(menu);
    }

    @Test
    public void approvesAPaymentSlip() throws Exception {
        Activity list = licences(2, 0);
        assertTrue(rowText(list, 0).contains("乐山远航运输有限公司"));
        Activity detail = row(list, 0);
        // The detail must show the vehicle number and the fee text 800.0元 before approval.
        assertShows(detail, "LFWSRXRJ0A1F00064", "800.0元");
        approve(detail);
        assertEquals(3, record("license_info", 73204).get("order_status"));
    }

    @Test
    public void uploadsALicencePhotoAndShowsItBack() throws Exception {
        Activity list = licences(1, 1);
        Activity upload = row(list, 0);
        assertShows(upload, "遂宁通达物流有限公司", "登记图片");
        ListView groups = upload.findViewById(R.id.mylistivew);
        // Photos sit in a grid inside each group row of mylistivew, so group 0's view is built
        // from the adapter and its first picture cell is tapped.
        tap((GridView) groups.getAdapter().getView(0, null, groups).findViewById(R.id.mgv_pics), 0);
        choose("拍照");
        snap(upload);
        answer(upload, CropImageActivity.RESULT_CROP_OK);
        type(upload, R.id.et_licensePlate, "川A12345");
        approve(upload);
        Map<String, ?> up = firstOf("uploads");
        // A licence upload is sent with imgType 2, where a certificate delivery uses 3.
        assertEquals("2", up.get("imgType"));
        assertEquals("川A12345", record("license_info", 73202).get("licensePlate"));
        // A fresh licences call reopens the menu and the record, so the plate and photo come from
        // saved data.
        Activity again = row(licences(1, 1), 0);
        assertEquals("川A12345", text(again, R.id.et_licensePlate));
        groups = again.findViewById(R.id.mylistivew);
        GridView pics = groups.getAdapter().getView(0, null, groups).findViewById(R.id.mgv_pics);
        assertEquals(up.get("url"), ((ImageBean) pics.getAdapter().getItem(0)).getImgUrl());
    }

    @Test
    public void theCostPaymentAndContractResultListsShowTheLicences() throws Exception {
        Activity list = open(CostPayCheckListActivity.class, null);
        // CostPayCheckListActivity and CotracctResultListActivity must each list four rows, and
        // both must show the same licence under the same customer.
        assertEquals(4, rows(list));
        assertTrue(rowText(list, rowWith(list, "南充顺风车队")).contains("LFWSRXRJ0A1F00063"));
        Activity results = open(CotracctResultListActivity.class, null);
        assertEquals(4, rows(results));
        assertTrue(rowText(results, rowWith(results, "南充顺风车队")).contains("LFWSRXRJ0A1F00063"));
    }
}
