package com.welrenor.app.main.module.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.main.R;
import com.welrenor.app.main.module.webview.jsbridge.KGMessageDispatcher;
import com.welrenor.app.model.base.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class KGWebViewFragmentTest {

    @Test
    public void pageMessagesReachTheFragment() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment page = RouterUtils.getFragment(host, "welrenor://KGWebVC?url=https://h5.welrenor.com/act?id=7&title=活动");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        ShadowWebView web = shadowOf((WebView) host.findViewById(R.id.webView));
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().startsWith("https://h5.welrenor.com/act?id=7&device_id="));
        assertEquals("活动", ((TextView) host.findViewById(R.id.tv_title)).getText().toString());

        KGMessageDispatcher bridge = (KGMessageDispatcher) web.getJavascriptInterface("MessageDispatcher");
        bridge.onReceiveMessage("[{\"handlerName\":\"setWebNavBar\",\"data\":{\"title\":\"我的账单\",\"navColor\":\"#3366FF\"}},"
                + "{\"handlerName\":\"login\",\"callbackId\":\"cb7\"}]");
        ShadowLooper.idleMainLooper();
        assertEquals("我的账单", ((TextView) host.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(0xFF3366FF, ((ColorDrawable) host.findViewById(R.id.toolbar).getBackground()).getColor());

        bridge.onReceiveMessage("{\"handlerName\":\"close\",\"callbackId\":\"cb8\"}");
        ShadowLooper.idleMainLooper();
        assertTrue(host.isFinishing());

        KGManager.saveLoginInfo(new Gson().fromJson("{\"user_id\":\"1001\",\"token\":\"t1\"}", LoginBean.class));
        page.onActivityResult(1000, Activity.RESULT_OK, null); // the login screen answered
        ShadowLooper.idleMainLooper();
        String answer = web.getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:window.WebViewJavascriptBridge._responseBackFromJava('{\"responseId\":\"cb7\""));
        assertTrue(answer, answer.contains("\"user_id\":\"1001\""));
    }

    @Test
    public void followedOtherSitesGetNoBridgeAnswers() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment page = RouterUtils.getFragment(host, "welrenor://KGWebVC?url=https://h5.welrenor.com/act&title=活动");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        WebView view = host.findViewById(R.id.webView);
        ShadowWebView web = shadowOf(view);

        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "https://example.org/a"));
        assertEquals("https://example.org/a", web.getLastLoadedUrl());
        ((KGMessageDispatcher) web.getJavascriptInterface("MessageDispatcher"))
                .onReceiveMessage("{\"handlerName\":\"getDeviceInfo\",\"callbackId\":\"cb1\"}");
        ShadowLooper.idleMainLooper();
        assertEquals("https://example.org/a", web.getLastLoadedUrl());
    }
}
