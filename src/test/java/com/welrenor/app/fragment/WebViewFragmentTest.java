package com.welrenor.app.fragment;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.TestHosts;
import com.welrenor.app.activity.KGWebViewActivity;
import com.welrenor.app.activity.LoginActivity;
import com.welrenor.app.activity.ShowImgActivity;
import com.welrenor.app.main.module.webview.jsbridge.KGMessageDispatcher;
import com.welrenor.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private KGWebViewActivity activity;

    private ShadowWebView open(String url) {
        activity = Robolectric.buildActivity(KGWebViewActivity.class,
                new Intent(app, KGWebViewActivity.class).putExtra("url", url).putExtra("title", "活动")).setup().get();
        ViewGroup container = activity.findViewById(R.id.layout_web_container);
        return shadowOf((WebView) container.getChildAt(0));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void bridgeMessagesSetTheNavBar() {
        ShadowWebView web = open("https://h5.welrenor.com/act?id=7");
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().startsWith("https://h5.welrenor.com/act?id=7&device_id="));
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().contains("&platform=Android"));
        assertEquals("活动", text(R.id.tv_title));

        KGMessageDispatcher bridge = (KGMessageDispatcher) web.getJavascriptInterface("MessageDispatcher");
        bridge.onReceiveMessage("[{\"handlerName\":\"setWebNavigationBar\",\"data\":{\"title\":\"我的账单\","
                + "\"navItemLeftTitle\":\"首页\",\"navItemRightTitle\":\"规则\",\"navItemRightUrl\":\"https://h5.welrenor.com/rule\"}}]");
        ShadowLooper.idleMainLooper();
        assertEquals("我的账单", text(R.id.tv_title));
        assertEquals("首页", text(R.id.tv_left));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_left).getVisibility());
        assertEquals("规则", text(R.id.tv_right));
        assertEquals(View.GONE, activity.findViewById(R.id.iv_right).getVisibility());

        activity.findViewById(R.id.tv_right).performClick();
        Intent rule = shadowOf(activity).getNextStartedActivity();
        assertEquals(KGWebViewActivity.class.getName(), rule.getComponent().getClassName());
        assertEquals("https://h5.welrenor.com/rule", rule.getStringExtra("url"));

        bridge.onReceiveMessage("{\"handlerName\":\"setWebNavBar\",\"data\":{\"navHidden\":1}}");
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.layout_nav_bar).getVisibility());
    }

    @Test
    public void navImagesWithoutColoursShow() {
        String image = StubServer.get().url() + "/static/home/hot.png";
        ShadowWebView web = open("https://h5.welrenor.com/act");
        ImageView left = activity.findViewById(R.id.iv_back);
        ImageView right = activity.findViewById(R.id.iv_right);
        Drawable leftBefore = left.getDrawable();
        Drawable rightBefore = right.getDrawable();
        ((KGMessageDispatcher) web.getJavascriptInterface("MessageDispatcher")).onReceiveMessage("{\"handlerName\":\"setWebNavigationBar\","
                + "\"data\":{\"navItemLeftImageUrl\":\"" + image + "\",\"navItemRightImageUrl\":\"" + image + "\"}}");
        TestHosts.waitFor(() -> left.getDrawable() != leftBefore && right.getDrawable() != rightBefore);
    }

    @Test
    public void otherSitesGetNoAppParams() {
        assertEquals("https://example.org/a?id=1", open("https://example.org/a?id=1").getLastLoadedUrl());
    }

    @Test
    public void otherSitesGetNoBridgeAnswers() {
        ShadowWebView web = open("https://example.org/a?id=1");
        ((KGMessageDispatcher) web.getJavascriptInterface("MessageDispatcher"))
                .onReceiveMessage("[{\"handlerName\":\"getDeviceInfo\",\"callbackId\":\"cb1\"},{\"handlerName\":\"close\"}]");
        ShadowLooper.idleMainLooper();
        assertEquals("https://example.org/a?id=1", web.getLastLoadedUrl());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void appLinksInThePageOpenTheirScreens() {
        ShadowWebView web = open("https://h5.welrenor.com/act");
        WebView view = (WebView) ((ViewGroup) activity.findViewById(R.id.layout_web_container)).getChildAt(0);
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "me.welrenor://KGImg?img_title=客服&img_url=x.png"));
        Intent img = TestHosts.nextStarted(app);
        assertEquals(ShowImgActivity.class.getName(), img.getComponent().getClassName());
        assertEquals("客服", img.getStringExtra("img_title"));

        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "tel:4000000000"));
        assertEquals(Intent.ACTION_DIAL, TestHosts.nextStarted(app).getAction());

        // the app's own pages get its params when followed
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "https://m.welrenor.com/next"));
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().startsWith("https://m.welrenor.com/next?device_id="));
    }

    @Test
    public void ownHostRequestsAreFetchedByTheApp() throws IOException {
        ShadowWebView web = open("https://h5.welrenor.com/act");
        WebView view = (WebView) ((ViewGroup) activity.findViewById(R.id.layout_web_container)).getChildAt(0);
        WebViewFragment.JSBridgeWebViewClient pages = (WebViewFragment.JSBridgeWebViewClient) web.getWebViewClient();
        List<Request> sent = new ArrayList<>();
        boolean[] closed = {false};
        pages.client = new OkHttpClient.Builder().addInterceptor(chain -> {
            sent.add(chain.request());
            boolean page = chain.request().url().encodedPath().equals("/help");
            MediaType type = MediaType.parse(page ? "text/html; charset=GBK" : "application/json");
            Buffer content = new Buffer().writeString(page ? "<html><head></head><body>帮助</body></html>" : "{}", type.charset(UTF_8));
            BufferedSource source = Okio.buffer(new ForwardingSource(content) {
                @Override
                public void close() throws IOException {
                    closed[0] = true;
                    super.close();
                }
            });
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .header("Content-Type", type.toString()).body(ResponseBody.create(type, content.size(), source)).build();
        }).build();

        // what is no page goes back to the web view, its answer closed
        assertNull(pages.shouldInterceptRequest(view, "https://h5.welrenor.com/count"));
        assertTrue(closed[0]);

        // a page is fetched in the web view's session, and handed on with the bridge in its charset
        CookieManager.getInstance().setCookie("https://h5.welrenor.com/", "session=s1");
        WebResourceResponse help = pages.shouldInterceptRequest(view, "https://h5.welrenor.com/help");
        assertEquals("session=s1", sent.get(1).header("Cookie"));
        assertEquals("GBK", help.getEncoding());
        String html = new String(help.getData().readAllBytes(), help.getEncoding());
        assertTrue(html, html.contains("WebViewJavascriptBridge") && html.contains("帮助"));
    }

    @Test
    public void loginMessageOpensLoginWhenLoggedOut() {
        KGMessageDispatcher bridge = (KGMessageDispatcher) open("https://h5.welrenor.com/act")
                .getJavascriptInterface("MessageDispatcher");
        bridge.onReceiveMessage("[{\"handlerName\":\"login\",\"callbackId\":\"cb1\"}]");
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void navBarButtonsRefreshAndClose() {
        ShadowWebView web = open("https://h5.welrenor.com/act");
        activity.findViewById(R.id.layout_right).performClick();
        assertEquals(1, web.getReloadInvocations());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.layout_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
