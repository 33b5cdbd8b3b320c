package com.welrenor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.R;
import com.welrenor.app.TestHosts;
import com.welrenor.app.common.extension.router.ActionActivity;
import com.welrenor.app.manager.ConfigManager;
import com.welrenor.app.net.body.KGGetConfigBody;
import com.welrenor.app.viewgroup.KGTabRadio;
import com.welrenor.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KGRouterActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens a link from outside as the system does, through the activity its filters name. */
    private Intent open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        assertEquals(KGRouterActivity.class.getName(),
                app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        KGRouterActivity router = Robolectric.buildActivity(KGRouterActivity.class, view).setup().get();
        assertTrue(router.isFinishing());
        return TestHosts.nextStarted(app);
    }

    @Test
    public void qlinkOpensItsActivityWithTypedExtrasOnTheTabItNames() {
        ConfigManager.getInstance(app).setConfig(new Gson().fromJson(
                StubServer.get().data.get("config"), KGGetConfigBody.class)).save();
        Intent main = open("me.welrenor://KGHome?index=2");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("index", 0));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        LinearLayout tabs = activity.findViewById(R.id.tab_layout);
        assertTrue(((KGTabRadio) tabs.getChildAt(2)).isChecked());
        // the tab's group home has its list before the test ends
        TestHosts.waitFor(() -> activity.findViewById(R.id.lvGroup) != null
                && ((PullToRefreshListView) activity.findViewById(R.id.lvGroup)).getRefreshableView().getCount() > 2);
    }

    @Test
    public void aQLinkValueThatIsNoNumberIsLeftOut() {
        Intent shop = open("me.welrenor://KGShopVC?shop_id=9a&plan_id=1");
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertFalse(shop.hasExtra("shop_id"));
        assertEquals(1, shop.getIntExtra("plan_id", 0));
    }

    @Test
    public void routerLinksReachTheRouteWithTheirQuery() {
        Intent action = open("welrenor://KGToaste?message=hi");
        assertEquals(ActionActivity.class.getName(), action.getComponent().getClassName());
        assertEquals("hi", action.getStringExtra("message"));
        assertEquals("welrenor://KGToaste?message=hi", action.getStringExtra("raw_uri"));

        Intent web = open("http://welrenor.com/KGGetNotice");
        assertEquals(ActionActivity.class.getName(), web.getComponent().getClassName());
    }

    @Test
    public void kgForwardsTheLinkItCarries() {
        Intent kg = open("me.welrenor://KG?url=" + Uri.encode("welrenor://KGToaste?message=hi"));
        KGActivity activity = Robolectric.buildActivity(KGActivity.class, kg).setup().get();
        Intent forwarded = TestHosts.nextStarted(app);
        assertEquals(Intent.ACTION_VIEW, forwarded.getAction());
        assertEquals("welrenor://KGToaste?message=hi", forwarded.getDataString());
    }

    @Test
    public void unknownRoutesOpenNothing() {
        assertNull(open("me.welrenor://KGNoSuchVC"));
        assertNull(open("welrenor://KGNoSuchVC"));
    }
}
