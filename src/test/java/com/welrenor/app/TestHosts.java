package com.welrenor.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welrenor.app.common.storage.KGManager;
import com.welrenor.server.StubServer;

import java.util.function.BooleanSupplier;

/** Points the app's host settings at the stub server, and waits for the app's requests. */
public final class TestHosts {
    private TestHosts() {
    }

    /** The stub server of this JVM, with the host settings pointing at it. */
    public static StubServer pointAtStubServer() {
        StubServer server = StubServer.get();
        KGManager.setHostOnline(false);
        KGManager.setApiHost(server.url());
        return server;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while, for answers that should change nothing. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
