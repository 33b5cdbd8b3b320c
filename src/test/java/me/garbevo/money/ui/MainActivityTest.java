package me.garbevo.money.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.welrenor.app.TestHosts;
import com.welrenor.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import me.garbevo.money.R;
import me.garbevo.money.api.ApiConfig;
import me.garbevo.money.util.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StubServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private WebView browser;

    @Before
    public void setUp() {
        server = TestHosts.pointAtStubServer();
        server.reset();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        browser = activity.findViewById(R.id.main_browser);
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private ShadowWebView page() {
        return shadowOf(browser);
    }

    /** The page opens a link of the bridge. */
    private void pageCalls(String url) {
        assertTrue(page().getWebViewClient().shouldOverrideUrlLoading(browser, url));
    }

    @Test
    public void loadsTheH5PageWithTheAppInItsUserAgent() {
        assertTrue(page().getLastLoadedUrl().startsWith(ApiConfig.H5_URL + "?referer_code="));
        String agent = browser.getSettings().getUserAgentString();
        assertTrue(agent, agent.contains(" MoneyApp/1.0.0 ") && agent.contains(" AppBuild/1.0.0.1"));
    }

    @Test
    public void usedTaskIsSubmittedOnceAndAnswersThePage() {
        PrefUtils.getAppSharedPreferences(activity).edit().putInt("301_1", 180).commit();
        pageCalls("moneyapp://task?taskid=301&tasktype=1&action=105&token=t1&callback=onTask");
        TestHosts.waitFor(() -> page().getLastLoadedUrl().startsWith("javascript:android_call('jobDone'"));
        JsonObject user = server.list("money_users").get(0).getAsJsonObject();
        assertEquals(1.5, user.get("balance").getAsDouble(), 0.001);

        // asked again, the page is answered done without a second submission
        pageCalls("moneyapp://task?taskid=301&tasktype=1&action=105&token=t2&callback=onTask");
        TestHosts.waitFor(() -> "您已完成任务：体验天气通3分钟".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, user.getAsJsonArray("done").size());
    }

    @Test
    public void taskNotUsedLongEnoughIsNotSubmitted() {
        pageCalls("moneyapp://task?taskid=302&tasktype=2&action=105&token=t3&callback=onTask");
        TestHosts.waitFor(() -> page().getLastLoadedUrl().startsWith("javascript:onTask('t3',"));
        assertTrue(page().getLastLoadedUrl().contains("code%22%3A-1"));
        assertEquals(0, server.list("money_users").get(0).getAsJsonObject().getAsJsonArray("done").size());
    }
}
