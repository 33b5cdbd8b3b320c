package com.welrenor.app.common.extension.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.welrenor.app.TestHosts;
import com.welrenor.app.main.R;
import com.welrenor.app.main.module.ad.NoticeActivity;
import com.welrenor.base.util.ClipboardUtils;
import com.welrenor.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActionActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestHosts.pointAtStubServer().reset();
    }

    private Activity open(String url) {
        Router.build(url).go(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ActionActivity.class, intent).setup().get();
    }

    /** Asks for a notice; the NoticeActivity it opens, or null when none opens. */
    private NoticeActivity notice(boolean expected) {
        open("welrenor://KGGetNotice");
        if (!expected) {
            TestHosts.settle();
            assertNull(TestHosts.nextStarted(app));
            return null;
        }
        Intent[] intent = new Intent[1];
        TestHosts.waitFor(() -> (intent[0] = TestHosts.nextStarted(app)) != null);
        assertEquals(NoticeActivity.class.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(NoticeActivity.class, intent[0]).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void toastShowsItsMessage() {
        Activity action = open("welrenor://KGToaste?message=欢迎回来");
        assertEquals("欢迎回来", ShadowToast.getTextOfLatestToast());
        assertTrue(action.isFinishing());
    }

    @Test
    public void getNoticeOpensTheNoticeOfItsKindOnceEach() {
        ClipboardUtils.copyText("分享 纯棉四件套 给你");
        NoticeActivity product = notice(true);
        assertEquals("包邮 纯棉四件套 1.8m床", text(product, R.id.tv_name));
        assertEquals("还剩12件", text(product, R.id.tv_stock));
        assertEquals("", ClipboardUtils.getText().toString());

        // a text notice with a url routes its button as the others do
        StubServer.get().list("notices").get(0).getAsJsonObject().addProperty("url", "/static/help.html");
        NoticeActivity title = notice(true);
        assertEquals("双十二活动公告", text(title, R.id.tv_title));
        assertEquals(View.VISIBLE, title.findViewById(R.id.iv_close).getVisibility());
        title.findViewById(R.id.tv_button).performClick();
        assertEquals("welrenor://KGListVC?exparams={\"type\":\"1\",\"theme\":\"home\"}",
                shadowOf(title).getNextStartedActivity().getStringExtra("raw_uri"));
        assertTrue(title.isFinishing());

        NoticeActivity image = notice(true);
        assertEquals(View.GONE, image.findViewById(R.id.iv_close).getVisibility());
        image.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("an is_close 0 notice keeps the back key", false, image.isFinishing());
        assertEquals("领取红包", text(image, R.id.tv_button));

        notice(false);
    }
}
