package com.welrenor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.welrenor.app.common.extension.router.RouterMap;
import com.google.gson.Gson;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.manager.ConfigManager;
import com.welrenor.app.net.body.KGGetConfigBody;
import com.welrenor.server.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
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

    /** The server's config in the app's store, as the splash screen leaves it. */
    public static void loadConfig() {
        ConfigManager.getInstance(RuntimeEnvironment.getApplication()).setConfig(new Gson().fromJson(
                StubServer.get().data.get("config"), KGGetConfigBody.class)).save();
    }

    /** The next activity the app asked for, past its requests for a notice on coming to the foreground. */
    public static Intent nextStarted(Application app) {
        Intent next;
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && RouterMap.APP_GET_NOTICE_URL.equals(next.getStringExtra("raw_uri")));
        return next;
    }

    /** Runs the main looper, its clock going with real time, until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
