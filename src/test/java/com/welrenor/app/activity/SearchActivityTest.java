package com.welrenor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.R;
import com.welrenor.app.TestHosts;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.net.resp.KGGetProductListResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private SearchActivity search;

    @Before
    public void setUp() {
        TestHosts.pointAtStubServer();
        KGManager.cleanHistorySearch();
    }

    private void openSearch() {
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TestHosts.waitFor(() -> tagWith(search.findViewById(R.id.classify_container), "今日特卖") != null);
    }

    private void searchFor(String keyword) {
        EditText box = search.findViewById(R.id.edt_search);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The titles a product list shows, once its first answer has come. */
    private static List<String> titles(android.app.Activity root, int listId) {
        TestHosts.waitFor(() -> root.findViewById(listId) != null
                && ((PullToRefreshListView) root.findViewById(listId)).getRefreshableView().getEmptyView() != null);
        ListView list = ((PullToRefreshListView) root.findViewById(listId)).getRefreshableView();
        List<String> titles = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            titles.add(((KGGetProductListResponse.PayloadBean.DataBean) list.getItemAtPosition(i)).getProduct_title());
        }
        return titles;
    }

    /** The first view under root that shows the text. */
    private static View tagWith(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tagWith(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Scrolls the list to its end and pulls it up, as a user asks for more. */
    public static void pullUp(PullToRefreshListView list) {
        for (int i = 0; i < 20; i++) {
            list.getRefreshableView().scrollListBy(400);
            TestHosts.settle();
        }
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int y = 380; y >= 40; y -= 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 40, 0));
    }

    private <T extends android.app.Activity> T follow(Class<T> type) {
        Intent next = TestHosts.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void keywordSearchListsMatchesAndKeepsTheKeyword() {
        openSearch();
        searchFor("枕");
        assertEquals(List.of("真丝枕套 一对", "乳胶枕"), titles(search, R.id.list_view));
        assertEquals(List.of("枕"), KGManager.getHistorySearch());
        assertEquals(View.GONE, search.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void unknownKeywordShowsTheEmptyMessage() {
        openSearch();
        searchFor("火星车");
        assertTrue(titles(search, R.id.list_view).isEmpty());
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_view).getVisibility());
        assertEquals("没有找到相关商品", ((TextView) search.findViewById(R.id.empty_message)).getText().toString());
    }

    @Test
    public void historyTagSearchesAgainAndClears() {
        KGManager.saveHistorySearch("浴巾");
        openSearch();
        search.findViewById(R.id.edt_search).performClick();
        TestHosts.waitFor(() -> tagWith(search.findViewById(R.id.tag_group), "浴巾") != null);
        tagWith(search.findViewById(R.id.tag_group), "浴巾").performClick();
        assertEquals(List.of("全棉浴巾"), titles(search, R.id.list_view));
        assertEquals("浴巾", ((EditText) search.findViewById(R.id.edt_search)).getText().toString());

        search.findViewById(R.id.edt_search).performClick();
        TestHosts.waitFor(() -> search.findViewById(R.id.clear_history) != null);
        search.findViewById(R.id.clear_history).performClick();
        assertEquals(null, KGManager.getHistorySearch());
        assertEquals(View.VISIBLE, search.findViewById(R.id.no_history_layout).getVisibility());
    }

    @Test
    public void categoryOpensItsProductsAndItsTabsSwitch() {
        openSearch();
        ((View) tagWith(search.findViewById(R.id.classify_menu), "数码").getParent()).performClick();
        ProductClassifyActivity classify = follow(ProductClassifyActivity.class);
        assertEquals(List.of("无线蓝牙耳机", "智能体重秤", "车载手机支架", "led护眼台灯", "充电宝 20000mAh"),
                titles(classify, R.id.lv_product));

        TestHosts.waitFor(() -> tagWith(classify.findViewById(R.id.horizontal_view), "食品") != null);
        assertTrue(((CheckedTextView) tagWith(classify.findViewById(R.id.horizontal_view), "数码")).isChecked());
        tagWith(classify.findViewById(R.id.horizontal_view), "食品").performClick();
        TestHosts.waitFor(() -> tagWith(classify.findViewById(R.id.lv_product), "坚果礼盒 1.5kg") != null);
    }

    @Test
    public void saleListShowsThePlansProductsWithItsTitleAndTheNextPageOnPullUp() {
        openSearch();
        tagWith(search.findViewById(R.id.sale_menu), "今日特卖").performClick();
        ProductSaleActivity sale = follow(ProductSaleActivity.class);
        List<String> firstPage = titles(sale, R.id.lv_product);
        assertEquals(10, firstPage.size());
        assertEquals("纯棉四件套 1.8m床", firstPage.get(0));
        assertEquals("今日特卖", ((TextView) sale.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("每天10点上新，抢完即止", ((TextView) sale.findViewById(R.id.tv_message)).getText().toString());

        PullToRefreshListView list = sale.findViewById(R.id.lv_product);
        pullUp(list);
        TestHosts.waitFor(() -> list.getRefreshableView().getAdapter().getCount() == 13 + 2);
        assertEquals("羊毛围巾", titles(sale, R.id.lv_product).get(12));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void pricesKeepTheirPointWhereTheLocaleWritesAComma() {
        Intent today = new Intent(RuntimeEnvironment.getApplication(), ProductSaleActivity.class).putExtra("sale_id", "today");
        ProductSaleActivity sale = Robolectric.buildActivity(ProductSaleActivity.class, today).setup().get();
        titles(sale, R.id.lv_product);
        ListView list = ((PullToRefreshListView) sale.findViewById(R.id.lv_product)).getRefreshableView();
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("11", ((TextView) row.findViewById(R.id.tvProductPrice1)).getText().toString());
        assertEquals(".90", ((TextView) row.findViewById(R.id.tvProductPrice2)).getText().toString());
    }

    @Test
    public void emptyAndUnknownSalesSayWhy() {
        Intent empty = new Intent(RuntimeEnvironment.getApplication(), ProductSaleActivity.class).putExtra("sale_id", "empty");
        ProductSaleActivity sale = Robolectric.buildActivity(ProductSaleActivity.class, empty).setup().get();
        assertTrue(titles(sale, R.id.lv_product).isEmpty());
        assertEquals(View.VISIBLE, sale.findViewById(R.id.empty_view).getVisibility());

        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), ProductSaleActivity.class).putExtra("sale_id", "nope");
        Robolectric.buildActivity(ProductSaleActivity.class, unknown).setup();
        TestHosts.waitFor(() -> "没有这个活动".equals(ShadowToast.getTextOfLatestToast()));
    }
}
