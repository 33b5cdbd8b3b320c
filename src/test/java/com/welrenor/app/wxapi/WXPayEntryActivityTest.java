package com.welrenor.app.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.greenrobot.event.EventBus;
import me.garbevo.money.App;
import me.garbevo.money.event.WeixinPaySuccessEvent;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    private WeixinPaySuccessEvent posted;

    public void onEvent(WeixinPaySuccessEvent event) {
        posted = event;
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** WeChat hands the pay answer (type 5) to the activity. */
    private WXPayEntryActivity payAnswer(int errCode) {
        Intent intent = new Intent().putExtra("_wxapi_command_type", 5).putExtra("_wxapi_baseresp_errcode", errCode);
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).create().get();
    }

    @Test
    public void paidPostsSuccessWithTheCallbackPage() {
        App.callbackUrl = "https://1.app.example/my/recharge/done";
        assertTrue(payAnswer(0).isFinishing());
        assertTrue(posted.isSuccess);
        assertEquals("https://1.app.example/my/recharge/done", posted.callbackUrl);
    }

    @Test
    public void failedOrCancelledPostsFailure() {
        for (int errCode : new int[]{-1, -2}) {
            posted = null;
            assertTrue(payAnswer(errCode).isFinishing());
            assertFalse(posted.isSuccess);
            assertEquals("", posted.callbackUrl);
        }
    }
}
