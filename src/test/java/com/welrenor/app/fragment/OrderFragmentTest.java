package com.welrenor.app.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.R;
import com.welrenor.app.TestHosts;
import com.welrenor.app.activity.SearchActivityTest;
import com.welrenor.app.manager.UserManager;
import com.welrenor.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private FragmentActivity host;

    @Before
    public void setUp() {
        server = TestHosts.pointAtStubServer();
        server.reset();
        JsonObject user = server.list("users").get(0).getAsJsonObject();
        server.sessions.put("order-token", user);
        UserManager.getInstance(app).saveUserInfo("13800138000", "order-token", 10001, null, null);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OrderFragment()).commitNow();
    }

    /** The rows of the shown order list, once it has its first answer. */
    private ListView rows(int count) {
        TestHosts.waitFor(() -> host.findViewById(R.id.lvOrder) != null
                && ((PullToRefreshListView) host.findViewById(R.id.lvOrder)).getRefreshableView().getCount() == count + 2);
        return ((PullToRefreshListView) host.findViewById(R.id.lvOrder)).getRefreshableView();
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void waitTabListsTheWaitingOrdersAndPage2OnPullUp() {
        ListView list = rows(5);
        assertNotNull(withText(list, "纯棉四件套 1.8m床"));
        SearchActivityTest.pullUp((PullToRefreshListView) host.findViewById(R.id.lvOrder));
        rows(7);
    }

    @Test
    public void deletingAnExpiredOrderRemovesItOnTheServerAndFromTheList() {
        ListView list = rows(5);
        withText(list, "无效订单").performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btnDel).performClick();
        assertFalse(popup.isShowing());
        rows(5);
        TestHosts.waitFor(() -> withText(rows(5), "无效订单") == null);
        for (JsonElement order : server.list("wait_orders")) {
            assertFalse(order.getAsJsonObject().get("order_id").getAsInt() == 802);
        }
    }

    @Test
    public void historyTabListsThePastOrders() {
        rows(5);
        host.findViewById(R.id.rbOrderConfirm).performClick();
        ListView list = rows(3);
        TestHosts.waitFor(() -> withText(list, "已返现金 8.50元") != null);
    }
}
