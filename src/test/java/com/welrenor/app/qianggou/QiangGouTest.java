package com.welrenor.app.qianggou;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.welrenor.app.TestHosts;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.main.module.baichuan.ALBBOperationActivity;
import com.welrenor.app.pingou.module.pingou.PingouActivity;
import com.welrenor.app.qianggou.module.one.OneSecondActivity;
import com.welrenor.app.qianggou.module.qiang.QianggouActivity;
import com.welrenor.app.qianggou.module.search.SearchActivity;
import com.welrenor.app.qianggou.module.shop.ShopDetailActivity;
import com.welrenor.app.qianggou.view.KGQGTopTabView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
public class QiangGouTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestHosts.pointAtStubServer().reset();
    }

    private <T extends Activity> T open(Class<T> type, String exparams) {
        Intent intent = new Intent(app, type).putExtra("exparams", exparams);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text of the first card of a page's product list, once it has loaded. */
    private static String firstTitle(View page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        TestHosts.waitFor(() -> list.getAdapter().getItemCount() > 1 && list.getChildCount() > 0);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void homeShowsTheTimeSlotsTheirProductsTheHotListAndOpensTheCart() {
        QianggouActivity home = open(QianggouActivity.class, "{\"type\":2,\"theme\":\"qianggou\"}");
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        ViewPager pager = home.findViewById(R.id.viewPager);
        TestHosts.waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("10:00", ((KGQGTopTabView) tabs.getTabAt(2).getCustomView()).getBean().getTime_str());

        tabs.getTabAt(2).select();
        TestHosts.settle();
        assertEquals("纯牛奶 250ml×24盒", firstTitle(pagerPage(pager, 2)));
        tabs.getTabAt(0).select();
        TestHosts.settle();
        assertEquals("保温杯 500ml 不锈钢", firstTitle(pagerPage(pager, 0)));

        home.findViewById(R.id.iv_shop_cart).performClick();
        TestHosts.settle();
        Intent cart = TestHosts.nextStarted(app);
        assertEquals(ALBBOperationActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("welrenor://ALBBCart?isneedlogin=1&isneedauth=1", cart.getStringExtra("raw_uri"));
    }

    @Test
    public void eachSlotShowsItsProductsAfterThePinGouHomeGoesToAnotherTabAndBack() {
        PingouActivity pingou = open(PingouActivity.class, "{\"theme\":\"pingou\"}");
        TabLayout homeTabs = pingou.findViewById(R.id.tabLayout);
        ViewPager homePager = pingou.findViewById(R.id.viewPager);
        TestHosts.waitFor(() -> homeTabs.getTabCount() == 6);
        String[] firstTitles = {"保温杯 500ml 不锈钢", "保温杯 500ml 不锈钢", "纯牛奶 250ml×24盒", "蓝牙耳机 降噪款"};
        for (int away : new int[]{0, 5, 0}) {
            homeTabs.getTabAt(2).select(); // 抢购: 热卖榜 and the time slots
            TestHosts.settle();
            View home = pagerPage(homePager, 2);
            TabLayout tabs = home.findViewById(R.id.tabLayout);
            TestHosts.waitFor(() -> tabs.getTabCount() == 4);
            for (int i = 0; i < 4; i++) {
                tabs.getTabAt(i).select();
                TestHosts.settle();
                assertEquals(firstTitles[i], firstTitle(pagerPage(home.findViewById(R.id.viewPager), i)));
            }
            homeTabs.getTabAt(away).select();
            TestHosts.settle();
        }
    }

    private static View pagerPage(ViewPager pager, int position) {
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
        TestHosts.waitFor(() -> page.getView() != null);
        return page.getView();
    }

    @Test
    public void homeWithoutExparamsOffersAReload() {
        QianggouActivity home = open(QianggouActivity.class, null);
        View reload = home.findViewById(R.id.reload);
        TestHosts.waitFor(() -> reload.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.tabLayout).getVisibility());
    }

    @Test
    public void searchListsMatchingProductsAndKeepsTheKeyword() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewPager pager = search.findViewById(R.id.viewPager);
        TestHosts.waitFor(() -> pager.getAdapter() != null);
        EditText field = search.findViewById(R.id.et_search);
        field.setText("四件套");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("纯棉四件套 1.8m床", firstTitle(pagerPage(pager, 0)));
        assertEquals("四件套", KGManager.getHistorySearch().get(0));

        search.onBackPressed(); // back to the keywords, the new one among them
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_history_search).getVisibility());
    }

    @Test
    public void shopShowsItsHeaderAndPageTwoOnLoadMore() {
        ShopDetailActivity shop = open(ShopDetailActivity.class, "{\"shop_id\":\"7001\",\"plan_id\":\"1\"}");
        RecyclerView list = shop.findViewById(R.id.recyclerView);
        TestHosts.waitFor(() -> list.getAdapter().getItemCount() == 10); // the header, 8 products, the footer
        assertEquals("咖购旗舰店", ((TextView) list.getChildAt(0).findViewById(R.id.tv_shop_name)).getText().toString());

        list.scrollToPosition(9);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        TestHosts.waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shopShowsOneHeaderAfterPullsToRefresh() {
        ShadowView.setUseRealDrawTraversals(true); // frames are drawn, so the pulled spinner's animation ends in a refresh
        try {
            ShopDetailActivity shop = open(ShopDetailActivity.class, "{\"shop_id\":\"7001\"}");
            RecyclerView list = shop.findViewById(R.id.recyclerView);
            SwipeRefreshLayout refresh = shop.findViewById(R.id.swipeRefreshLayout);
            TestHosts.waitFor(() -> list.getAdapter().getItemCount() == 10); // the header, 8 products, the footer
            for (int i = 0; i < 2; i++) {
                pullDown(refresh);
                TestHosts.waitFor(() -> !refresh.isRefreshing());
                assertEquals(10, list.getAdapter().getItemCount());
            }
        } finally {
            ShadowView.setUseRealDrawTraversals(false);
        }
    }

    /** Pulls a list down from its top past the refresh threshold, as a user refreshes it. */
    private static void pullDown(SwipeRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 70; y <= 600; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    @Test
    public void oneSecondShowsItsRuleAndSessions() {
        OneSecondActivity one = Robolectric.buildActivity(OneSecondActivity.class).setup().get();
        RecyclerView list = one.findViewById(R.id.recyclerView);
        TestHosts.waitFor(() -> list.getAdapter().getItemCount() == 4); // 3 products of 2 sessions, the footer
        assertEquals("一元抢规则", ((TextView) one.findViewById(R.id.kg_one_rule).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("10:00 场", ((TextView) list.getChildAt(0).findViewById(R.id.tv_group_title)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ll_group_bar).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_sold_out).getVisibility());
    }
}
