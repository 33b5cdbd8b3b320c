package com.welrenor.app.common.extension.umengpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.welrenor.app.TestHosts;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomNotificationHandlerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestHosts.pointAtStubServer();
    }

    private void click(String extra) throws Exception {
        UMessage msg = new UMessage(new JSONObject("{\"body\":{\"after_open\":\"go_custom\"},\"extra\":" + extra + "}"));
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, msg);
    }

    @Test
    public void pushKeyOpensTheLinkTheServerGives() throws Exception {
        click("{\"push_key\":\"p1002\",\"scheme\":\"welrenor://KGOpenURL\"}");
        TestHosts.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("welrenor://KGToaste?message=欢迎回来", opened.getDataString());
    }

    @Test
    public void unknownPushKeyOpensNothing() throws Exception {
        click("{\"push_key\":\"nope\"}");
        TestHosts.settle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void schemeWithoutPushKeyOpensTheScheme() throws Exception {
        click("{\"scheme\":\"welrenor://KGBillVC\"}");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("welrenor://KGBillVC", opened.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
