package com.welrenor.app.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.R;
import com.welrenor.app.TestHosts;
import com.welrenor.app.manager.UserManager;
import com.welrenor.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() {
        server = TestHosts.pointAtStubServer();
    }

    private void logInAs(int index) {
        JsonObject user = server.list("users").get(index).getAsJsonObject();
        server.sessions.put("order-token", user);
        UserManager.getInstance(app).saveUserInfo(user.get("mobile").getAsString(), "order-token",
                user.get("user_id").getAsInt(), null, null);
    }

    private OrderListActivity open() {
        return Robolectric.buildActivity(OrderListActivity.class).setup().get();
    }

    private static String text(OrderListActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheUsersOrdersAndTheNextPageOnPullUp() {
        logInAs(0);
        OrderListActivity orders = open();
        PullToRefreshListView list = orders.findViewById(R.id.list_view);
        ListView rows = list.getRefreshableView();
        TestHosts.waitFor(() -> rows.getEmptyView() != null);
        assertEquals(10 + 2, rows.getCount());
        assertEquals("共12单", text(orders, R.id.tv_count));
        assertEquals("我的订单", text(orders, R.id.tv_title));

        SearchActivityTest.pullUp(list);
        TestHosts.waitFor(() -> rows.getCount() == 12 + 2);
        assertEquals(View.GONE, orders.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void aUserWithNoOrdersSeesTheEmptyView() {
        logInAs(1);
        OrderListActivity orders = open();
        TestHosts.waitFor(() -> ((PullToRefreshListView) orders.findViewById(R.id.list_view)).getRefreshableView().getEmptyView() != null);
        assertEquals(View.VISIBLE, orders.findViewById(R.id.empty_view).getVisibility());
        assertEquals("共0单", text(orders, R.id.tv_count));
    }

    @Test
    public void loggedOutTheOrdersAskForLogin() {
        open();
        Intent login = TestHosts.nextStarted(app);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
