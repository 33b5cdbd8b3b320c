package com.welrenor.app.main.module.baichuan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.trade.biz.alipay.AliPayResult;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.chenenyu.router.Router;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welrenor.app.TestHosts;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.main.R;
import com.welrenor.base.util.ClipboardUtils;
import com.welrenor.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ALBBOperationActivityTest {
    private static final String SHARE = "{\"title\":\"保温杯\",\"url\":\"https://m.welrenor.com/item/520002\",\"types\":[\"session\",\"copy\"]}";
    private final AlibcTrade.Cashier unpaid = AlibcTrade.cashier;
    private Application app;
    private StubServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = TestHosts.pointAtStubServer();
        server.reset();
    }

    @After
    public void tearDown() {
        AlibcTrade.cashier = unpaid;
    }

    private ALBBOperationActivity open(String url) {
        Router.build(url).go(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ALBBOperationActivity.class, intent).setup().get();
    }

    private JsonObject waitForReport(String name, int count) {
        TestHosts.waitFor(() -> server.data.containsKey(name) && server.list(name).size() == count);
        return server.list(name).get(count - 1).getAsJsonObject();
    }

    /** Clicks the cell of the latest popup that shows this text. */
    private void clickCell(String text) {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ArrayList<View> views = new ArrayList<>();
        popup.getContentView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        View cell = views.get(0);
        (cell.hasOnClickListeners() ? cell : (View) cell.getParent()).performClick();
    }

    @Test
    public void tradeResultsAreUploadedAsOrderLists() {
        AlibcTrade.cashier = (page, exParams, callback) -> {
            AlibcTradeResult result = new AlibcTradeResult();
            result.resultType = AlibcResultType.TYPEPAY;
            result.payResult = new AliPayResult();
            result.payResult.paySuccessOrders = Arrays.asList("T1001", "T1002");
            result.payResult.payFailedOrders = Arrays.asList("T1003");
            callback.onTradeSuccess(result);
        };
        ALBBOperationActivity item = open("welrenor://ALBBItem?itemid=520001&isv_code=k7");
        assertEquals("https://item.taobao.com/item.htm?id=520001", shadowOf((WebView) item.findViewById(R.id.webView)).getLastLoadedUrl());
        JsonObject paid = waitForReport("pay_reports", 1);
        assertEquals("k7", paid.get("isv_code").getAsString());
        assertEquals(0, paid.get("pay_status").getAsInt());
        assertEquals(Arrays.asList("T1001", "T1002"), strings(paid.getAsJsonArray("pay_success")));
        assertEquals(Arrays.asList("T1003"), strings(paid.getAsJsonArray("pay_fail")));

        AlibcTrade.cashier = unpaid;
        open("welrenor://ALBBUrl?url=https://s.taobao.com/search?q=1");
        JsonObject failed = waitForReport("pay_reports", 2);
        assertEquals(AlibcTrade.UNPAID, failed.get("pay_status").getAsInt());
        assertEquals(0, failed.getAsJsonArray("pay_success").size());
        assertEquals("交易失败!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorReportNamesThePage() {
        ALBBOperationActivity item = open("welrenor://ALBBItem?itemid=520002&share=" + SHARE);
        item.findViewById(R.id.tv_error).performClick();
        clickCell("商品已下架");
        JsonObject report = waitForReport("error_reports", 1);
        assertEquals("商品已下架", report.get("msg").getAsString());
        assertEquals("https://item.taobao.com/item.htm?id=520002", report.get("url").getAsString());
    }

    @Test
    public void shareSheetOffersTheTypesOfTheShare() {
        ALBBOperationActivity item = open("welrenor://ALBBItem?itemid=520002&share=" + SHARE);
        assertEquals(View.VISIBLE, item.findViewById(R.id.tv_share).getVisibility());
        item.findViewById(R.id.tv_share).performClick();
        clickCell("复制链接");
        assertEquals("https://m.welrenor.com/item/520002", ClipboardUtils.getText().toString());

        item.findViewById(R.id.tv_share).performClick();
        clickCell("微信好友");
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void taobaoPagesGetTheIsvCodeInTheirExParams() throws Exception {
        ALBBOperationActivity item = open("welrenor://ALBBItem?itemid=520001&isv_code=k7");
        TestHosts.waitFor(() -> KGManager.getBaichuanURL() != null);
        WebView web = item.findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "https://h5.m.taobao.com/cart.htm?exParams=" + URLEncoder.encode("{\"item_id\":\"520001\"}", "UTF-8") + "&from=app");
        assertEquals("https://h5.m.taobao.com/cart.htm?exParams={\"item_id\":\"520001\",\"isv_code\":\"k7\"}&from=app",
                URLDecoder.decode(shadowOf(web).getLastLoadedUrl(), "UTF-8"));
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsString()));
        return list;
    }
}
