/*
 * Checks the certificate change flows of CertificateChangeMenuActivity: item 0 lists changes and
 * one is rejected with a reason; item 1 lists completed changes, one nameplate photo is opened and
 * the change is approved. Each test reads the certificate record for its id in StandIn.
 */
package com.melrotra.erp.ui.car.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.melrotra.erp.ui.ImageActivity;
import com.melrotra.erp.ui.ScreenJobTest;
import com.melrotra.erp.ui.R;

import org.junit.Test;

/** 合格证变更: change approval (105) and completion approval (107). */
public class CertificateChangeTest extends ScreenJobTest {

    @Test
    public void listsChangesAndRejectsOne() throws Exception {
        Activity list = menu(CertificateChangeMenuActivity.class, 0);
        assertTrue(rowText(list, 0).contains("何十一"));
        Activity detail = row(list, 0);
        assertShows(detail, "车身颜色变更");
        reject(detail, "费用不合理");
        // A rejected change goes to status 1, and its reason is stored under reject_reason.
        assertEquals(1, record("certificate", 10401).get("order_status"));
        assertEquals("费用不合理", record("certificate", 10401).get("reject_reason"));
    }

    @Test
    public void listsCompletedChangesAndApprovesOne() throws Exception {
        Activity list = menu(CertificateChangeMenuActivity.class, 1);
        assertTrue(rowText(list, 0).contains("高十二"));
        Activity detail = row(list, 0);
        assertShows(detail, "WAC0999888");
        // Taps the second nameplate photo, position 1, rather than the first.
        tap(detail.findViewById(R.id.gv_certificate_nameplate), 1);
        Activity photos = follow(detail);
        assertTrue(photos instanceof ImageActivity);
        // The viewer's pager starts on item 1, so the tapped position is carried into
        // ImageActivity.
        assertEquals(1, ((ViewPager) photos.findViewById(R.id.hackyviewpager)).getCurrentItem());
        approve(detail);
        assertEquals(5, record("certificate", 10402).get("order_status"));
    }
}
