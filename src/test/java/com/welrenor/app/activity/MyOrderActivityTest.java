package com.welrenor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonElement;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
    private StubServer server;
    private MyOrderActivity orders;

    @Before
    public void setUp() {
        server = TestHosts.pointAtStubServer();
        server.reset();
        JsonObject user = server.list("users").get(0).getAsJsonObject();
        server.sessions.put("order-token", user);
        UserManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo("13800138000", "order-token", 10001, null, null);
    }

    private void open(String tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra(MyOrderActivity.CURRTAB, tab);
        orders = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
    }

    /** The rows of the shown tab, once it holds count orders. */
    private ListView rows(int count) {
        TestHosts.waitFor(() -> orders.findViewById(R.id.lvOrder) != null
                && ((PullToRefreshListView) orders.findViewById(R.id.lvOrder)).getRefreshableView().getCount() == count + 2);
        return ((PullToRefreshListView) orders.findViewById(R.id.lvOrder)).getRefreshableView();
    }

    @Test
    public void tabsListTheUsersOrdersOfTheirType() {
        open("0");
        rows(10);
        orders.findViewById(R.id.mTvReceive).performClick();
        rows(2);
    }

    @Test
    public void anInvalidOrderIsCancelledThroughTheTip() {
        open("3");
        ListView list = rows(2);
        list.getChildAt(list.getHeaderViewsCount()).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.mTvDelete).performClick();
        assertFalse(tip.isShowing());
        rows(1);
        for (JsonElement order : server.list("orders")) {
            assertFalse(order.getAsJsonObject().get("index_id").getAsInt() == 704);
        }
        assertEquals(11, server.list("orders").size());
    }
}
