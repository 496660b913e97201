/*
 * Checks that MainActivity's reports tab shows report rows according to the logged-in user's
 * permissions. A visible row must open WebActivity on an H5 page that carries the session.
 * reportsTab selects the report radio button and idles so the tab is built before any visibility
 * is read, and both tests go through it.
 */
package com.melrotra.erp.ui.reportform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melrotra.erp.JobTest;
import com.melrotra.erp.bean.entity.ModuleEntity;
import com.melrotra.erp.ui.MainActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.WebActivity;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.stub.server.StandIn;

import java.net.URL;
import java.util.Scanner;

import org.junit.Test;

/** C: the reports tab (ReportFormActivity) opens the stand-in's H5 report pages. */
public class ReportTest extends JobTest {

    private Activity reportsTab() throws Exception {
        Activity main = open(MainActivity.class, null);
        ((RadioGroup) main.findViewById(R.id.rg_menu)).check(R.id.rb_report);
        idle();
        return main;
    }

    @Test
    public void aReportRowOpensItsH5PageWithTheSession() throws Exception {
        Activity main = reportsTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.line_vehicle_business).getVisibility());
        click(main, R.id.line_vehicle_business);
        Activity web = follow(main);
        assertTrue(web instanceof WebActivity);
        assertEquals("卡车总报表", text(web, R.id.tv_title));
        // The Robolectric WebView shadow only records the URL, so the page is fetched directly
        // below to check its content.
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // startsWith checks the whole prefix, so the user id, company code and access token must
        // appear in this order.
        assertTrue(url, url.startsWith("http://127.0.0.1:18080/h5/carsales?login_user_id=1&company_code=1001&access_token="));
        String page;
        try (Scanner s = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole stream as one token.
            page = s.useDelimiter("\\A").next();
        }
        assertTrue(page.contains("<h3>卡车总报表</h3>"));
        // The page must show the first car_sell record's id in a table cell.
        assertTrue(page.contains("<td>" + StandIn.records("car_sell").get(0).get("id") + "</td>"));
    }

    @Test
    public void aUserWithoutReportPermissionsSeesNoReports() throws Exception {
        // Logs in as a different user through the server's login endpoint and stores that user's
        // info, so the tab is built for this user rather than the default one.
        JSONObject reply = StandIn.post("user/login", JSON.parse("{code:'MT001',username:'zhangsan',password:'654321'}"));
        ComUtil.login(ctx, JSON.parseObject(reply.getString("data"), ModuleEntity.class).getUser_info());
        Activity main = reportsTab();
        // All seven report rows must be hidden for this user.
        for (int id : new int[] {R.id.line_vehicle_business, R.id.line_service, R.id.line_accessories, R.id.line_certificate_business,
                R.id.line_truck_loan_business, R.id.line_insurance_business, R.id.line_anchored_business}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
    }
}
