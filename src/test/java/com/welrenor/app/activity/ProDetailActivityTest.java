package com.welrenor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ixlefen.framework.android.qlink.QLinkRouter;
import com.welrenor.app.R;
import com.welrenor.app.TestHosts;
import com.welrenor.app.manager.ConfigManager;
import com.welrenor.app.manager.UserManager;
import com.welrenor.app.net.body.KGGetConfigBody;
import com.welrenor.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProDetailActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private ActivityController<ProDetailActivity> controller;
    private ProDetailActivity activity;

    @Before
    public void setUp() {
        server = TestHosts.pointAtStubServer();
        server.reset();
        // the config the splash screen fetches first
        ConfigManager.getInstance(app).setConfig(new Gson().fromJson(server.data.get("config"), KGGetConfigBody.class)).save();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Opens the product link as the app does and waits for the page to show the product. */
    private void open(String query) {
        QLinkRouter.getInstance().openUrl(app, "me.welrenor://KGProductVC?" + query);
        Intent intent = TestHosts.nextStarted(app);
        assertEquals(ProDetailActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(ProDetailActivity.class, intent).setup();
        activity = controller.get();
        TestHosts.waitFor(() -> text(R.id.tvTitle).length() > 0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private JsonObject user() {
        return server.list("users").get(0).getAsJsonObject();
    }

    private void logIn() {
        server.sessions.put("token-10001", user());
        UserManager.getInstance(app).saveUserInfo("13800138000", "token-10001", 10001, null, null);
    }

    @Test
    public void linkShowsTheServersTitlePriceAndStatus() {
        open("spm_Id=100&plan_id=101");
        assertEquals("加厚纯棉毛巾 3条装", text(R.id.tvTitle));
        assertEquals("普通", text(R.id.tvPlanType));
        assertEquals("¥19.9", text(R.id.tvPrice));
        assertEquals("原价 ¥39.9", text(R.id.tvPriceDesc));
        assertEquals("距结束", text(R.id.statusText));
        assertEquals("剩余40件", text(R.id.stockHint));
        assertEquals("立即购买", text(R.id.tvBuy));
        assertTrue(activity.findViewById(R.id.tvBuy).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.couponsView).getVisibility());
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.tagsView)).getChildCount());
    }

    @Test
    public void tagsThatDoNotFitInTheRowGoOnTheNextRow() {
        open("plan_id=101");
        ViewGroup tags = activity.findViewById(R.id.tagsView);
        View first = tags.getChildAt(0);
        View second = tags.getChildAt(1);
        // a row narrower than both tags with the gap between them
        int width = first.getMeasuredWidth() + second.getMeasuredWidth();
        tags.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(0, second.getLeft());
        assertTrue(second.getTop() >= first.getBottom());
    }

    @Test
    public void productNotStartedCountsDownToItsStartAndOffersTheReminder() {
        open("spm_Id=100&plan_id=102&plan_type=fanxian");
        assertEquals("即将开抢", text(R.id.statusText));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.countdownLayout).getVisibility());
        // starts two hours after the server's data: 0 days 01:59:5x
        TestHosts.waitFor(() -> text(R.id.digit3).equals("0") && text(R.id.digit4).equals("1") && text(R.id.digit5).equals("5"));
        assertTrue(text(R.id.tvBuy).endsWith(" 开抢提醒"));
        assertEquals("返现 ¥10", text(R.id.tvPriceDesc));
    }

    @Test
    public void soldOutAndEndedProductsSayWhyTheyCannotBeBought() {
        open("plan_id=103&plan_type=lingquan");
        assertEquals("已抢光", text(R.id.tvBuy));
        assertEquals("库存不足", text(R.id.statusText));
        assertFalse(activity.findViewById(R.id.tvBuy).isEnabled());
        controller.pause().stop().destroy();

        open("plan_id=105&plan_type=dujia");
        assertEquals("已结束", text(R.id.tvBuy));
        assertEquals(View.GONE, activity.findViewById(R.id.countdownLayout).getVisibility());
    }

    @Test
    public void tabsShowTheDescriptionParametersAndReviews() {
        open("plan_id=101");
        ViewGroup tabs = activity.findViewById(R.id.tabBar);
        View details = activity.findViewById(R.id.detailContainer);
        assertTrue(texts(details).contains("新疆长绒棉，柔软吸水，不掉毛。"));

        tabs.findViewById(R.id.tabParams).performClick();
        assertTrue(texts(details).containsAll(List.of("品牌", "棉语", "尺寸", "34x76cm")));

        tabs.findViewById(R.id.tabComment).performClick();
        // a review without a nick is left out
        assertEquals(List.of("t***1", "很厚实，吸水好", "a***9", "第二次买了"), texts(details));
        assertTrue(((TextView) tabs.findViewById(R.id.tabComment)).isSelected());
    }

    @Test
    public void reminderRoundTripsThroughTheServer() {
        logIn();
        open("plan_id=102&plan_type=fanxian");
        activity.findViewById(R.id.tvBuy).performClick();
        TestHosts.waitFor(() -> text(R.id.tvBuy).endsWith(" 取消开抢提醒"));
        assertTrue(user().getAsJsonArray("favorites").contains(new JsonPrimitive(102)));

        activity.findViewById(R.id.tvBuy).performClick();
        TestHosts.waitFor(() -> text(R.id.tvBuy).endsWith(" 开抢提醒") && !text(R.id.tvBuy).contains("取消"));
        assertEquals(0, user().getAsJsonArray("favorites").size());
    }

    @Test
    public void couponClickWhileLoggedOutAsksForLogin() {
        open("plan_id=101");
        RecyclerView coupons = activity.findViewById(R.id.list);
        coupons.measure(0, 0);
        coupons.layout(0, 0, 1000, 200);
        coupons.getChildAt(0).performClick();
        Intent login = TestHosts.nextStarted(app);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void buyingGoesToTaobaoWhichAnswersUnpaidAndTheCartCounts() {
        logIn();
        open("plan_id=101");
        activity.findViewById(R.id.tvBuy).performClick();
        TestHosts.waitFor(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, user().get("cart").getAsInt());
        TestHosts.waitFor(() -> UserManager.getInstance(app).getCartCount() == 1);
    }

    @Test
    public void groupPlanOffersItsOpenGroupsAndJoiningOneOpensThatGroup() {
        open("plan_id=104&plan_type=pintuan");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llBuyGroup).getVisibility());
        assertEquals("拼团价 ¥59", text(R.id.tvPrice));
        ViewGroup groups = activity.findViewById(R.id.itemsContainer);
        assertEquals(2, groups.getChildCount());
        groups.getChildAt(1).findViewById(R.id.joinButton).performClick();
        Intent join = TestHosts.nextStarted(app);
        assertEquals(9002, join.getIntExtra(ProDetailActivity.PARAMS_PINTUAN_ID, 0));
        assertEquals("pintuan", join.getStringExtra(ProDetailActivity.PARAMS_PLAN_TYPE));
    }

    @Test
    public void groupOpenedOnThePageIsOfferedWhenThePageOpensAgain() {
        logIn();
        open("plan_id=104&plan_type=pintuan");
        activity.findViewById(R.id.llBuyGroup).performClick();
        TestHosts.waitFor(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        controller.pause().stop().destroy();

        open("plan_id=104&plan_type=pintuan");
        ViewGroup groups = activity.findViewById(R.id.itemsContainer);
        assertEquals(3, groups.getChildCount());
        assertTrue(texts(groups.getChildAt(2)).contains("还差2人成团"));
    }

    @Test
    public void unknownPlanIsToldAndNothingIsShown() {
        QLinkRouter.getInstance().openUrl(app, "me.welrenor://KGProductVC?plan_id=999");
        controller = Robolectric.buildActivity(ProDetailActivity.class, TestHosts.nextStarted(app)).setup();
        activity = controller.get();
        TestHosts.waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(R.id.tvTitle));
    }
}
