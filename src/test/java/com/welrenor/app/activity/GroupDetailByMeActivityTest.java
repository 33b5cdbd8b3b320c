package com.welrenor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixlefen.framework.android.qlink.QLinkRouter;
import com.welrenor.app.R;
import com.welrenor.app.TestHosts;
import com.welrenor.app.manager.ConfigManager;
import com.welrenor.app.manager.UserManager;
import com.welrenor.app.net.body.KGGetConfigBody;
import com.welrenor.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GroupDetailByMeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private GroupDetailByMeActivity activity;

    @Before
    public void setUp() {
        server = TestHosts.pointAtStubServer();
        server.reset();
    }

    private void logIn(int index) {
        JsonObject user = server.list("users").get(index).getAsJsonObject();
        server.sessions.put("group-token", user);
        UserManager.getInstance(app).saveUserInfo(user.get("mobile").getAsString(), "group-token",
                user.get("user_id").getAsInt(), null, null);
    }

    private void open(int pintuanId) {
        QLinkRouter.getInstance().openUrl(app, "me.welrenor://KGPinGouDetailVC?pintuan_id=" + pintuanId);
        activity = Robolectric.buildActivity(GroupDetailByMeActivity.class, TestHosts.nextStarted(app)).setup().get();
        TestHosts.waitFor(() -> text(R.id.tv_status).length() > 0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int members() {
        return ((RecyclerView) activity.findViewById(R.id.rv_group_users)).getAdapter().getItemCount();
    }

    @Test
    public void showsTheGroupsStateFromItsMembersAndOrdersThePlan() {
        logIn(0);
        open(9001);
        assertEquals("拼团中", text(R.id.tv_status));
        assertEquals("3人团 / 还差 2人", text(R.id.tv_status_desc));
        assertEquals(1, members());
        assertEquals("去下单", text(R.id.btn_order));
        activity.findViewById(R.id.btn_order).performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(9001, order.getIntExtra("pintuan_id", 0));
        assertEquals(104, order.getIntExtra("plan_id", 0));
    }

    @Test
    public void joiningOnTheProductPageAddsTheUserAndTheGroupSucceeds() {
        logIn(0);
        ConfigManager.getInstance(app).setConfig(new Gson().fromJson(server.data.get("config"), KGGetConfigBody.class)).save();
        QLinkRouter.getInstance().openUrl(app, "me.welrenor://KGProductVC?plan_id=104&plan_type=pintuan&pintuan_id=9002");
        ProDetailActivity product = Robolectric.buildActivity(ProDetailActivity.class, TestHosts.nextStarted(app)).setup().get();
        TestHosts.waitFor(() -> ((TextView) product.findViewById(R.id.tvTitle)).getText().length() > 0);
        product.findViewById(R.id.tvBuyByGroupJoin).performClick();
        TestHosts.waitFor(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));

        open(9002);
        assertEquals("拼团成功", text(R.id.tv_status));
        assertEquals("3人已成团", text(R.id.tv_status_desc));
        assertEquals(3, members());
    }

    @Test
    public void anotherUsersGroupIsJoinedFromItsButtonAndSharedFromThePopup() {
        logIn(1);
        open(9001);
        assertEquals("去参团", text(R.id.btn_order));
        activity.findViewById(R.id.btn_share).performClick();
        assertEquals(true, shadowOf(app).getLatestPopupWindow().isShowing());
    }
}
