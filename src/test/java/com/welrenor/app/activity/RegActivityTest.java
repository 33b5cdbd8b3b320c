package com.welrenor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.welrenor.app.R;
import com.welrenor.app.TestHosts;
import com.welrenor.app.TestLogins;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegActivityTest {
    private StubServer server;
    private RegActivity activity;

    @Before
    public void setUp() {
        server = TestLogins.fresh();
        activity = Robolectric.buildActivity(RegActivity.class).setup().get();
    }

    /** Stops the code's countdown timer, which runs on past the page: its ticks would reach later tests. */
    @After
    public void tearDown() {
        if (activity.mTimer != null) activity.mTimer.cancel();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void registeringWithTheIssuedCodeLogsIn() {
        type(R.id.txtMobile, "13700137000");
        activity.findViewById(R.id.btnGetVCode).performClick();
        TestHosts.waitFor(() -> server.inbox.containsKey("13700137000"));
        type(R.id.txtVCode, server.inbox.get("13700137000"));
        activity.findViewById(R.id.btnReg).performClick();
        TestHosts.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(KGManager.isLogin());
        assertEquals("13700137000", KGManager.getMobile());
        assertEquals(3, server.list("users").size());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        type(R.id.txtMobile, "13700137000");
        type(R.id.txtVCode, "000000");
        activity.findViewById(R.id.btnReg).performClick();
        TestHosts.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(KGManager.isLogin());
    }
}
