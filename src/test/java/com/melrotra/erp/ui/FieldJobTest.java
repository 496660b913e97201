package com.melrotra.erp.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.melrotra.stub.server.MainLooper;
import com.melrotra.stub.server.StandIn;

import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Steps of the field-work modules (行销, 会议, 巡展, 外出清收, 调查): menus, lists, rows, dialogs and a location fix. */
@Config(shadows = FieldJobTest.StreetGeocoder.class)
public abstract class FieldJobTest extends ScreenJobTest {
    /** The street the device's geocoder names for every fix. */
    public static final String STREET = "成都市武侯区机场路18号";

    /** ...and the stand-in holds its seeds again, whatever the tests before changed. */
    @Rule public StandIn seeds = new StandIn();

    /** A device geocoder that knows the street of every fix. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        /** Whether the last lookup ran on the main thread (a network lookup there freezes the screen). */
        public static volatile boolean onMainThread;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            Address a = new Address(Locale.CHINA);
            a.setAddressLine(0, STREET);
            return Collections.singletonList(a);
        }
    }

    /** The device has its storage card in (photos are written there). */
    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The number of data rows the screen's list shows. */
    protected int rows(Activity a) {
        ListView lv = list(a);
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** Taps the index-th tab of a tab list screen (BaseGroupListActivity) and waits for its list. */
    protected void tab(Activity a, int index) throws InterruptedException {
        ((ViewGroup) a.findViewById(R.id.rg_group)).getChildAt(index).performClick();
        idle();
    }

    /** Hands the result a screen finished with back to the screen that opened it for a result. */
    protected void returnTo(Activity parent, Activity child) throws InterruptedException {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** The index of the first data row that shows the text. */
    protected int rowWith(Activity a, String text) {
        for (int i = 0; i < rows(a); i++) if (rowText(a, i).contains(text)) return i;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rows(a); i++) b.append("\n").append(rowText(a, i));
        throw new AssertionError("no row shows " + text + " in " + a.getClass().getSimpleName() + b);
    }

    /** Ticks the check box (by id) in the index-th data row of the screen's list. */
    protected void tick(Activity a, int index, int boxId) {
        ListView lv = list(a);
        lv.getAdapter().getView(index + lv.getHeaderViewsCount(), null, lv).findViewById(boxId).performClick();
    }

    /** Long-presses the index-th data row of the screen's list. */
    protected void longPress(Activity a, int index) throws InterruptedException {
        ListView lv = list(a);
        int pos = index + lv.getHeaderViewsCount();
        lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getAdapter().getView(pos, null, lv), pos, lv.getAdapter().getItemId(pos));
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

    /** Answers the camera the screen (or one of its fragments) opened last: a photo is written where the capture intent asks. */
    protected void snap(Activity a) throws Exception {
        ShadowActivity sa = shadowOf(a);
        Intent capture = null;
        for (ShadowActivity.IntentForResult n; (n = sa.getNextStartedActivityForResult()) != null; ) {
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(n.intent.getAction())) capture = n.intent;
        }
        if (capture == null) throw new AssertionError("the camera was not opened");
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream o = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        sa.receiveResult(capture, Activity.RESULT_OK, new Intent());
        idle();
    }

    /** Finishes the screen the activity (or one of its fragments) opened for a result last, with that result code. */
    protected void answer(Activity a, int resultCode) throws InterruptedException {
        ShadowActivity.IntentForResult n = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(n.intent, resultCode, new Intent());
        idle();
    }

    /** Taps the item with the given text in the list of the dialog that shows now (a pick list). */
    protected void choose(String item) throws InterruptedException {
        ListView lv = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (String.valueOf(lv.getAdapter().getItem(i)).equals(item)) {
                tap(lv, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no choice " + item);
    }

    /** Ticks a person (child of a department group) in a participant list drawer of the screen. */
    protected void pickPerson(Activity a, int listId, int group, int child) {
        ExpandableListView elv = a.findViewById(listId);
        elv.getExpandableListAdapter().getChildView(group, child, false, null, elv).performClick();
    }

    /** Lets the app work (uploads run on their own threads) until the stand-in's collection holds a record, at most ~10 s. */
    protected Map<String, ?> firstOf(String coll) throws Exception {
        MainLooper.idleUntil(() -> {
            try {
                return !StandIn.records(coll).isEmpty();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        if (StandIn.records(coll).isEmpty()) throw new AssertionError("nothing was saved in " + coll);
        return StandIn.records(coll).get(0);
    }

    /** Taps a view as a finger would: at its centre, through the screen's window; it must lie on the screen. */
    protected void touch(Activity a, int id) throws InterruptedException {
        View v = a.findViewById(id);
        View root = a.getWindow().getDecorView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        if (!(v.isShown() && v.getWidth() > 0 && x < root.getWidth() && y < root.getHeight())) throw new AssertionError("not on the screen");
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
