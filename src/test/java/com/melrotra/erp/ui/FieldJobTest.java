package com.melrotra.erp.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melrotra.erp.JobTest;
import com.melrotra.stub.server.StandIn;

import java.util.Map;

import org.robolectric.shadows.ShadowDialog;

/** Steps of the field-work modules (行销, 会议, 巡展, 外出清收, 调查): menus, lists, rows, dialogs and a location fix. */
public abstract class FieldJobTest extends JobTest {

    /** Opens a menu screen as the home grid does (no extras), taps the item at position and opens the screen it starts. */
    protected <T extends Activity> T menu(Class<? extends Activity> menuCls, int position) throws Exception {
        Activity m = open(menuCls, null);
        tap(find(m.getWindow().getDecorView(), AbsListView.class), position);
        idle();
        return follow(m);
    }

    /** The shown list of a screen (the current tab's list on tab screens). */
    protected ListView list(Activity a) {
        return find(a.getWindow().getDecorView(), ListView.class);
    }

    /** Taps the index-th data row of the screen's list and opens the screen that starts. */
    protected <T extends Activity> T row(Activity a, int index) throws Exception {
        ListView lv = list(a);
        tap(lv, index + lv.getHeaderViewsCount());
        idle();
        return follow(a);
    }

    /** The number of data rows the screen's list shows. */
    protected int rows(Activity a) {
        ListView lv = list(a);
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** The texts of the index-th data row of the screen's list. */
    protected String rowText(Activity a, int index) {
        ListView lv = list(a);
        StringBuilder b = new StringBuilder();
        texts(lv.getAdapter().getView(index + lv.getHeaderViewsCount(), null, lv), b);
        return b.toString();
    }

    /** All text the screen shows now. */
    protected String screenText(Activity a) {
        StringBuilder b = new StringBuilder();
        texts(a.getWindow().getDecorView(), b);
        return b.toString();
    }

    /** Types a reason into the reject dialog (BigRejectDialog) that is showing and confirms it. */
    protected void rejectWith(String reason) throws InterruptedException {
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_return_plan_note)).setText(reason);
        d.findViewById(R.id.btn_confrim).performClick();
        idle();
    }

    /** Taps the confirm button of the latest dialog with the given button (e.g. DialogMenu's btn_define). */
    protected void confirm(int buttonId) throws InterruptedException {
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        idle();
    }

    /** Lets the app use GPS and hands the system location service a fix (AMap never answers here). */
    protected void locate(double lat, double lng) throws InterruptedException {
        shadowOf((Application) ctx).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
        idle();
    }

    /** The stand-in's record of a collection with the given id. */
    protected Map<String, Object> record(String coll, long id) throws Exception {
        for (Map<String, Object> r : StandIn.records(coll)) {
            if (String.valueOf(id).equals(String.valueOf(r.get("id")))) return r;
        }
        throw new AssertionError("no " + coll + " record " + id);
    }

    protected static void tap(AdapterView<?> v, int pos) {
        View item = v.getAdapter().getView(pos, null, v);
        v.performItemClick(item, pos, v.getAdapter().getItemId(pos));
    }

    private static void texts(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
        }
    }

    @SuppressWarnings("unchecked")
    protected static <V extends View> V find(View v, Class<V> cls) {
        if (cls.isInstance(v) && v.getVisibility() == View.VISIBLE) return (V) v;
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V f = find(((ViewGroup) v).getChildAt(i), cls);
                if (f != null) return f;
            }
        }
        return null;
    }
}
