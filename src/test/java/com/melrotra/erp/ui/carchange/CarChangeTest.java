/*
 * Checks the certificate-delivery path. CarChangeActivity's grid tile 0 must start
 * CertificateListActivity, and the delivery screen must record a receiver and upload one receipt
 * photo. The second test types the receiver, takes a photo through the camera and crop steps, and
 * approves. It then reopens the list to confirm that the saved receiver and the uploaded image URL
 * are shown back.
 */
package com.melrotra.erp.ui.carchange;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;

import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.ui.CropImageActivity;
import com.melrotra.erp.ui.FieldJobTest;
import com.melrotra.erp.ui.R;

import java.util.Map;

import org.junit.Test;

/** 卡车变更: certificate delivery (CertificateListActivity, as CarChangeActivity's map opens it) with its receipt photo. */
public class CarChangeTest extends FieldJobTest {

    @Test
    public void itsMenuShowsTheCertificateDeliveryTileThatOpensTheList() throws Exception {
        Activity menu = open(CarChangeActivity.class, null);
        assertShows(menu, "合格证交付");
        tap((GridView) menu.findViewById(R.id.gv_menu), 0);
        // Only the started intent is checked here; the next test opens the list directly.
        assertEquals(CertificateListActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deliversACertificateWithItsReceiptPhoto() throws Exception {
        Activity list = open(CertificateListActivity.class, null);
        // rowWith finds the row by its certificate number, so the test does not depend on list
        // order.
        Activity deliver = row(list, rowWith(list, "WCA0012345678"));
        assertShows(deliver, "LFWSRXRJ0A1F00071", "成都总库A区");
        type(deliver, R.id.et_recipients, "钱领证");
        tap((GridView) deliver.findViewById(R.id.mgv_pics), 0);
        choose("拍照");
        snap(deliver);
        // The crop step is answered with RESULT_CROP_OK, as an accepted crop.
        answer(deliver, CropImageActivity.RESULT_CROP_OK);
        approve(deliver);
        // The first upload is kept so that its url can be compared with what the reopened screen
        // shows; a delivery receipt is sent with imgType 3.
        Map<String, ?> up = firstOf("uploads");
        assertEquals("3", up.get("imgType"));
        assertEquals("钱领证", record("car_change", 73301).get("receiver"));
        // Reopening from the list makes the checks read saved data rather than the state of the
        // screen just used.
        list = open(CertificateListActivity.class, null);
        Activity again = row(list, rowWith(list, "WCA0012345678"));
        assertEquals("钱领证", text(again, R.id.et_recipients));
        GridView pics = again.findViewById(R.id.mgv_pics);
        assertEquals(up.get("url"), ((ImageBean) pics.getAdapter().getItem(0)).getImgUrl());
    }
}
