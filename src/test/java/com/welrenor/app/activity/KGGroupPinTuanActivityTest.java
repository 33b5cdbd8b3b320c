package com.welrenor.app.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlefen.framework.android.qlink.QLinkRouter;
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
public class KGGroupPinTuanActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private KGGroupPinTuanActivity activity;

    @Before
    public void setUp() {
        server = TestHosts.pointAtStubServer();
        server.reset();
    }

    private void logIn(JsonObject user) {
        server.sessions.put("my-groups-token", user);
        UserManager.getInstance(app).saveUserInfo("13700137000", "my-groups-token", user.get("user_id").getAsInt(), null, null);
    }

    private void open() {
        QLinkRouter.getInstance().openUrl(app, "me.welrenor://KGPinGouMyListVC");
        activity = Robolectric.buildActivity(KGGroupPinTuanActivity.class, TestHosts.nextStarted(app)).setup().get();
    }

    private ListAdapter list() {
        PullToRefreshListView list = activity.findViewById(R.id.list_view);
        return list == null ? null : list.getRefreshableView().getAdapter();
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsOnlyTheUsersGroupsAndOpensOne() {
        logIn(server.list("users").get(0).getAsJsonObject());
        open();
        TestHosts.waitFor(() -> list() != null && list().getCount() == 3);
        View row = list().getView(1, null, activity.findViewById(R.id.list_view));
        assertEquals("我是团长 团ID: 9001", text(row, R.id.tvGroupId));
        assertEquals("3人团 / 还差 2人", text(row, R.id.tvGroupProgress));
        assertEquals("去下单", text(row, R.id.btnGroupStatus));
        row.findViewById(R.id.btnGroupStatus).performClick();
        Intent detail = TestHosts.nextStarted(app);
        assertEquals(GroupDetailByMeActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(9001, detail.getIntExtra("pintuan_id", 0));
    }

    @Test
    public void aUserWithNoGroupsSeesTheEmptyView() {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", 10003);
        logIn(user);
        open();
        TestHosts.waitFor(() -> activity.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aLoggedOutUserIsAskedToLogIn() {
        UserManager.getInstance(app).clearUser();
        open();
        assertEquals(LoginActivity.class.getName(), TestHosts.nextStarted(app).getComponent().getClassName());
    }
}
