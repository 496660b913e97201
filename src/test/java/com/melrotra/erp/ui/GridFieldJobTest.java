package com.melrotra.erp.ui;

import android.app.Activity;
import android.widget.AdapterView;

import com.melrotra.stub.server.StandIn;

import java.util.List;
import java.util.Map;

/** Field-work steps beyond FieldJobTest: the cells of a grid and the newest record of a collection. */
public abstract class GridFieldJobTest extends FieldJobTest {

    /** Taps the position-th cell of a grid (or list) by id. */
    protected void tapCell(Activity a, int gridId, int position) throws InterruptedException {
        tap((AdapterView<?>) a.findViewById(gridId), position);
        idle();
    }

    /** The record the stand-in's collection got last. */
    protected Map<String, ?> newest(String coll) throws Exception {
        List<? extends Map<String, ?>> all = StandIn.records(coll);
        return all.get(all.size() - 1);
    }
}
