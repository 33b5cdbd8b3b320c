package com.welrenor.app.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.welrenor.app.TestHosts;
import com.welrenor.app.WelrenorApplication;
import com.welrenor.app.common.extension.router.ActionActivity;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.base.util.LogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void startsEveryPartAndInTheForegroundFetchesTheConfigAndAsksForANotice() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.getInstance());
        assertTrue(app instanceof WelrenorApplication);
        assertFalse(LogUtils.isLogSwitch());
        assertEquals(32, KGManager.getUmengID().length());

        Robolectric.buildActivity(Activity.class).setup();
        Intent notice = shadowOf(app).getNextStartedActivity();
        assertEquals(ActionActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("welrenor://KGGetNotice", notice.getStringExtra("raw_uri"));
        TestHosts.waitFor(() -> KGManager.getConfigInfo() != null);
        assertEquals("h5.m.taobao.com", KGManager.getBaichuanURL().get(0));

        Robolectric.buildActivity(Activity.class).setup();
        assertEquals("no second notice while in the foreground", null, shadowOf(app).getNextStartedActivity());
    }
}
