package com.welrenor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.sdk.android.AlibabaSDK;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welrenor.app.R;
import com.welrenor.app.TestHosts;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.model.base.bean.LoginBean;
import com.welrenor.app.popup.SKUPopupWindow;
import com.welrenor.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {
    private final AlibabaSDK.Cashier unpaid = AlibabaSDK.cashier;
    private StubServer server;
    private ProductDetailActivity activity;

    @Before
    public void setUp() {
        server = TestHosts.pointAtStubServer();
        server.reset();
    }

    @After
    public void tearDown() {
        AlibabaSDK.cashier = unpaid;
    }

    private void open(int productId) {
        Intent intent = ProductDetailActivity.getIntent(RuntimeEnvironment.getApplication(), productId);
        activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        TestHosts.waitFor(() -> activity.findViewById(R.id.main).getVisibility() == View.VISIBLE);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void logIn() {
        JsonObject user = server.list("users").get(0).getAsJsonObject();
        server.sessions.put("flash-token", user);
        KGManager.saveLoginInfo(new Gson().fromJson("{\"user_id\":\"" + user.get("user_id") + "\",\"token\":\"flash-token\"}", LoginBean.class));
    }

    private int stockResidue(int productId) {
        for (JsonElement product : server.list("products")) {
            JsonObject object = product.getAsJsonObject();
            if (object.has("product_id") && object.get("product_id").getAsInt() == productId) {
                return object.get("stock_residue").getAsInt();
            }
        }
        throw new AssertionError("no product " + productId);
    }

    private View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void showsTheServersItemOnSale() {
        open(6001);
        assertEquals("加厚纯棉毛巾 3条装 限时抢", text(activity.getWindow().getDecorView(), R.id.tvProductTitle));
        // 19.90 less a rebate of 19.90 × 0.2 × 0.5
        assertEquals("17.91", text(activity.getWindow().getDecorView(), R.id.tvActualPrice));
        assertEquals("返现 1.99元", text(activity.getWindow().getDecorView(), R.id.tvRebateAmount));
        assertEquals("还剩40件", text(activity.getWindow().getDecorView(), R.id.tvStock));
        assertEquals("已抢10件", text(activity.getWindow().getDecorView(), R.id.tvSalesQty));
        assertEquals("立即抢购", text(activity.getWindow().getDecorView(), R.id.tvPanicBuying));
        assertTrue(text(activity.getWindow().getDecorView(), R.id.tvWaitTime).startsWith("距结束 0"));
    }

    @Test
    public void aWaitingItemCountsDownToItsStartAndSellsNothing() {
        logIn();
        open(6002);
        TestHosts.waitFor(() -> text(activity.getWindow().getDecorView(), R.id.tvWaitTime).startsWith("距开始 01:59:"));
        assertTrue(text(activity.getWindow().getDecorView(), R.id.tvPanicBuying).endsWith("开抢"));
        assertEquals("限量30件", text(activity.getWindow().getDecorView(), R.id.tvStock));
        activity.findViewById(R.id.tvPanicBuying).performClick();
        assertEquals("抢购活动未开始", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void buyingAsksALoggedOutUserToLogIn() {
        KGManager.removeLoginInfo();
        open(6001);
        activity.findViewById(R.id.tvPanicBuying).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSkuAndQuantityChosenSetThePrice() {
        logIn();
        open(6001);
        activity.findViewById(R.id.tvPanicBuying).performClick();
        View sku = popup();
        assertFalse(sku.findViewById(R.id.btnConfirm).isEnabled());
        ((RadioButton) sku.findViewById(28320)).setChecked(true);
        assertFalse(sku.findViewById(R.id.btnConfirm).isEnabled());
        ((RadioButton) sku.findViewById(28315)).setChecked(true);
        // SKU 31002: its promotion price 23.90, less 23.90 × 0.1
        assertTrue(sku.findViewById(R.id.btnConfirm).isEnabled());
        assertEquals("21.51", text(sku, R.id.tvActualPrice));
        sku.findViewById(R.id.btnIncrease).performClick();
        assertEquals("43.02", text(sku, R.id.tvActualPrice));
        assertEquals("支付47.80", text(sku, R.id.tvPrice));
        sku.findViewById(R.id.btnIncrease).performClick();
        sku.findViewById(R.id.btnIncrease).performClick();
        assertEquals("该商品仅限购3件", ShadowToast.getTextOfLatestToast());
        assertEquals("3", text(sku, R.id.tvQty));
    }

    @Test
    public void buyingFreezesStockAndTheUnpaidTradeReleasesIt() {
        logIn();
        List<Object> orders = new ArrayList<>();
        List<Integer> heldAtTrade = new ArrayList<>();
        AlibabaSDK.cashier = (order, callback) -> {
            orders.add(order);
            heldAtTrade.add(stockResidue(6001));
            unpaid.settle(order, callback);
        };
        open(6001);
        activity.findViewById(R.id.tvPanicBuying).performClick();
        SKUPopupWindow sku = (SKUPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((RadioButton) sku.getContentView().findViewById(28341)).setChecked(true);
        ((RadioButton) sku.getContentView().findViewById(28314)).setChecked(true);
        sku.getContentView().findViewById(R.id.btnIncrease).performClick();
        sku.getContentView().findViewById(R.id.btnConfirm).performClick();

        TestHosts.waitFor(() -> orders.size() == 1 && stockResidue(6001) == 40);
        assertEquals(38, (int) heldAtTrade.get(0));
        com.alibaba.sdk.android.trade.model.OrderItem item = (com.alibaba.sdk.android.trade.model.OrderItem) orders.get(0);
        assertEquals("AAGq6001", item.itemId);
        assertEquals("31003", item.skuId);
        assertEquals(2, item.quantity);
    }

    @Test
    public void reviewsListTheServersReviewsWithText() {
        open(6001);
        activity.findViewById(R.id.tvComment).performClick();
        View rates = popup();
        assertEquals("精彩评论(2)", text(rates, R.id.tvTitle));
        ListView list = rates.findViewById(R.id.lvRate);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void anItemWithoutReviewsSaysSo() {
        open(6002);
        activity.findViewById(R.id.tvComment).performClick();
        assertEquals("暂无评价!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anItemTakenOffSaleOnRefreshKeepsTheShownItem() {
        open(6001);
        server.list("products").asList().removeIf(product -> product.getAsJsonObject().has("product_id")
                && product.getAsJsonObject().get("product_id").getAsInt() == 6001);
        activity.onPullDownToRefresh(null);
        TestHosts.waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.tvComment).performClick();
        assertEquals("精彩评论(2)", text(popup(), R.id.tvTitle));
    }

    @Test
    public void anUnknownItemShowsTheServersMessage() {
        Intent intent = ProductDetailActivity.getIntent(RuntimeEnvironment.getApplication(), 999);
        activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        TestHosts.waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.main).getVisibility());
    }
}
