package com.melrotra.erp.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melrotra.erp.JobTest;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.stub.server.StandIn;

import java.util.Map;

import org.robolectric.shadows.ShadowDialog;

/** Steps of the screen tests: menu item → list → row → detail → approve / reject, and what a screen shows. */
public abstract class ScreenJobTest extends JobTest {

    /** Opens a menu screen as the home grid does, taps its item and opens the screen that starts. */
    protected <T extends Activity> T menu(Class<? extends Activity> menuCls, int position) throws Exception {
        Activity m = open(menuCls, null);
        tap(find(m.getWindow().getDecorView(), AbsListView.class), position);
        idle();
        return follow(m);
    }

    /** The shown list of a screen that has rows (the current tab's list on tab screens), else its first shown list. */
    protected ListView list(Activity a) {
        ListView first = find(a.getWindow().getDecorView(), ListView.class);
        ListView withRows = filled(a.getWindow().getDecorView());
        return withRows != null ? withRows : first;
    }

    private static ListView filled(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof ListView) {
            ListView lv = (ListView) v;
            if (lv.getAdapter() != null && lv.getAdapter().getCount() > lv.getHeaderViewsCount() + lv.getFooterViewsCount()) return lv;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView f = filled(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the index-th data row of the screen's list and opens the screen that starts. */
    protected <T extends Activity> T row(Activity a, int index) throws Exception {
        tapRow(a, index);
        return follow(a);
    }

    /** Taps the index-th data row of the screen's list. */
    protected void tapRow(Activity a, int index) throws InterruptedException {
        ListView lv = list(a);
        tap(lv, index + lv.getHeaderViewsCount());
        idle();
    }

    /** Opens a detail screen as its list does (the row under "C_FLAG" of the "bundle" extra), for a row id. */
    protected <T extends Activity> T detail(Class<T> cls, int id) throws InterruptedException {
        CarDoorPay row = new CarDoorPay();
        row.setId(id);
        Bundle b = new Bundle();
        b.putSerializable("C_FLAG", row);
        return open(cls, new Intent().putExtra("bundle", b));
    }

    /** The texts of the index-th data row of the screen's list, as its adapter shows them. */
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

    /** Fails unless the screen shows every one of the texts. */
    protected void assertShows(Activity a, String... texts) {
        String all = screenText(a);
        for (String t : texts) {
            if (!all.contains(t)) throw new AssertionError(a.getClass().getSimpleName() + " does not show " + t + ": " + all);
        }
    }

    protected void approve(Activity detail) throws InterruptedException {
        click(detail, R.id.layout_agree);
    }

    /** Rejects through the reject dialog (BigRejectDialog) with the given reason. */
    protected void reject(Activity detail, String reason) throws InterruptedException {
        click(detail, R.id.layout_disagree);
        rejectWith(reason);
    }

    /** Types a reason into the reject dialog (BigRejectDialog) that is showing and confirms it. */
    protected void rejectWith(String reason) throws InterruptedException {
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_return_plan_note)).setText(reason);
        d.findViewById(R.id.btn_confrim).performClick();
        idle();
    }

    /** The stand-in's record of a collection with the given id. */
    protected Map<String, Object> record(String coll, long id) throws Exception {
        for (Map<String, Object> r : StandIn.records(coll)) {
            if (String.valueOf(id).equals(String.valueOf(r.get("id")))) return r;
        }
        throw new AssertionError("no " + coll + " record " + id);
    }

    /** Taps the item at pos of a list or grid (as a finger would). */
    protected static void tap(AdapterView<?> v, int pos) {
        View item = v.getAdapter().getView(pos, null, v);
        v.performItemClick(item, pos, v.getAdapter().getItemId(pos));
    }

    private static void texts(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) { // all rows, laid out or not
            AdapterView<?> av = (AdapterView<?>) v;
            for (int i = 0; i < av.getAdapter().getCount(); i++) texts(av.getAdapter().getView(i, null, av), b);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
        }
    }

    /** The first shown view of the class under v. */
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
