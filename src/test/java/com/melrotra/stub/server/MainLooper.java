package com.melrotra.stub.server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the paused main looper until a condition holds (e.g. Volley's reply arrived), at most ~10 s. */
public final class MainLooper {
    private MainLooper() {
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
