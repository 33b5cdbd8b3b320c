package me.garbevo.money.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    /** The page at this address, as the server serves it to the web view. */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The address of each link of a page, in its order. */
    private static List<String> links(String page) {
        List<String> links = new ArrayList<>();
        Matcher href = Pattern.compile("href=\"([^\"]*)\"").matcher(page);
        while (href.find()) links.add(href.group(1).replace("&amp;", "&"));
        return links;
    }

    @Test
    @Config(shadows = ShadowPageWebView.class)
    public void trialStartedOnTheTaskPageIsCountedAndSubmittedOnReturn() throws Exception {
        PackageInfo weather = new PackageInfo();
        weather.packageName = "com.example.weather";
        shadowOf(activity.getPackageManager()).installPackage(weather);
        JsonObject task = server.list("money_tasks").get(0).getAsJsonObject();
        task.addProperty("finish_time", 1); // a trial of a second, not of three minutes

        // the start page links to the task page, which the web view opens itself
        URI start = URI.create(page().getLastLoadedUrl());
        String taskPage = start.resolve(links(fetch(start.toString())).get(0)).toString();
        assertTrue(taskPage.endsWith("/android/taskin"));
        assertFalse(page().getWebViewClient().shouldOverrideUrlLoading(browser, taskPage));
        browser.loadUrl(taskPage);

        String trial = links(fetch(taskPage)).get(0);
        assertTrue(trial, trial.startsWith("moneyapp://task?taskid=301&tasktype=1&action=102&"));
        pageCalls(trial);
        TestHosts.waitFor(() -> page().getLastLoadedUrl().startsWith("javascript:onTask('t301',"));
        assertTrue(page().getLastLoadedUrl().contains("code%22%3A0"));

        // the user uses the app a while, then comes back to the task page
        controller.pause().stop();
        Thread.sleep(1_100);
        controller.restart().start().resume();
        TestHosts.waitFor(() -> page().getLastLoadedUrl().startsWith("javascript:android_call('jobDone',"));
        JsonObject user = server.list("money_users").get(0).getAsJsonObject();
        assertEquals(1.5, user.get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void taskLinkWithoutAnActionIsTakenAndIgnored() {
        pageCalls("moneyapp://task?taskid=301&tasktype=1&token=t4&callback=onTask");
        assertTrue(page().getLastLoadedUrl().startsWith(ApiConfig.H5_URL));
    }

    @Test
    public void taskNotUsedLongEnoughIsNotSubmitted() {
        pageCalls("moneyapp://task?taskid=302&tasktype=2&action=105&token=t3&callback=onTask");
        TestHosts.waitFor(() -> page().getLastLoadedUrl().startsWith("javascript:onTask('t3',"));
        assertTrue(page().getLastLoadedUrl().contains("code%22%3A-1"));
        assertEquals(0, server.list("money_users").get(0).getAsJsonObject().getAsJsonArray("done").size());
    }
}
