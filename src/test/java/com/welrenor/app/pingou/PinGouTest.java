package com.welrenor.app.pingou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welrenor.app.TestHosts;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.model.base.bean.LoginBean;
import com.welrenor.app.pingou.module.detail.PingouDetailActivity;
import com.welrenor.app.pingou.module.detail.PingouDetailUsersActivity;
import com.welrenor.app.pingou.module.pingou.PingouActivity;
import com.welrenor.app.pingou.module.pintuan.MyPintuanActivity;
import com.welrenor.app.pingou.module.single.KGSingleCategoryActivity;
import com.welrenor.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PinGouTest {
    private Application app;
    private StubServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = TestHosts.pointAtStubServer();
        server.reset();
    }

    private <T extends Activity> T open(Class<T> type, String name, String value) {
        return Robolectric.buildActivity(type, new Intent(app, type).putExtra(name, value)).setup().get();
    }

    /** The text view showing this text, once it shows. */
    public static TextView find(View root, String text) {
        TextView[] found = new TextView[1];
        TestHosts.waitFor(() -> (found[0] = search(root, text)) != null);
        return found[0];
    }

    private static TextView search(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = search(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void homeShowsTheCategoriesAndTheirItemsAndACategoryLinkOpensItsScreen() {
        PingouActivity home = open(PingouActivity.class, "exparams", "{\"theme\":\"pingou\"}");
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        TestHosts.waitFor(() -> tabs.getTabCount() == 6);
        assertEquals("精选", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_title)).getText().toString());
        find(home.getWindow().getDecorView(), "三人团 真丝眼罩");

        View column = find(home.getWindow().getDecorView(), "数码"); // a column of the feed
        while (!column.isClickable()) column = (View) column.getParent();
        column.performClick();
        Intent link = TestHosts.nextStarted(app);
        assertEquals(KGSingleCategoryActivity.class.getName(), link.getComponent().getClassName());
        KGSingleCategoryActivity category = Robolectric.buildActivity(KGSingleCategoryActivity.class, link).setup().get();
        View screen = category.getWindow().getDecorView();
        find(screen, "三人团 真丝眼罩");
        assertEquals("女装", ((TextView) category.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void joiningAPlanAddsTheUserToItsMembersAndToMyPintuan() {
        server.sessions.put("t-pg", server.list("users").get(1).getAsJsonObject());
        KGManager.saveLoginInfo(new Gson().fromJson("{\"user_id\":\"10002\",\"token\":\"t-pg\"}", LoginBean.class));

        PingouDetailActivity detail = open(PingouDetailActivity.class, "plan_id", "8001");
        View screen = detail.getWindow().getDecorView();
        find(screen, "立即参团").performClick();
        find(screen, "正在计算中");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the count-down, then the status
        find(screen, "拼团中，还差1人");

        PingouDetailUsersActivity members = open(PingouDetailUsersActivity.class, "plan_id", "8001");
        find(members.getWindow().getDecorView(), "139****9000");
        MyPintuanActivity mine = open(MyPintuanActivity.class, "exparams", null);
        find(mine.getWindow().getDecorView(), "三人团 真丝眼罩");
    }

    @Test
    public void membersListPages() {
        PingouDetailUsersActivity members = open(PingouDetailUsersActivity.class, "plan_id", "8002");
        RecyclerView list = members.findViewById(R.id.recyclerView);
        TestHosts.waitFor(() -> list.getAdapter().getItemCount() == 9); // 8 members and the footer
        list.scrollToPosition(8);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        TestHosts.waitFor(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void membersLinkWithoutAPlanJustClosesThePage() {
        assertTrue(open(PingouDetailUsersActivity.class, "plan_id", null).isFinishing());
    }

    @Test
    public void myPintuanAsksForLoginWhenLoggedOut() {
        PingouActivity home = open(PingouActivity.class, "exparams", "{\"theme\":\"pingou\"}");
        home.findViewById(R.id.tv_right_title).performClick();
        Intent intent = TestHosts.nextStarted(app);
        assertEquals(MyPintuanActivity.class.getName(), intent.getComponent().getClassName());
        MyPintuanActivity mine = Robolectric.buildActivity(MyPintuanActivity.class, intent).setup().get();
        Intent login = shadowOf(mine).getNextStartedActivityForResult().intent;
        assertEquals("welrenor://KGLoginVC", login.getStringExtra("raw_uri"));
        assertTrue(!mine.isFinishing());
    }
}
