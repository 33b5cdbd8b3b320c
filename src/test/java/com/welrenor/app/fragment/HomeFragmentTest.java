package com.welrenor.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.welrenor.app.R;
import com.welrenor.app.TestHosts;
import com.welrenor.app.activity.MainActivity;
import com.welrenor.app.manager.ConfigManager;
import com.welrenor.app.net.body.KGGetConfigBody;
import com.welrenor.app.net.body.bean.TimesBean;
import com.welrenor.app.viewgroup.KGHeaderBanner;
import com.welrenor.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private HomeFragment home;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = TestHosts.pointAtStubServer();
        ConfigManager.getInstance(app).setConfig(new Gson().fromJson(server.data.get("config"), KGGetConfigBody.class)).save();
    }

    @After
    public void tearDown() {
        server.reset();
    }

    /** The main screen on its first tab, once the home feed's first answer is shown. */
    private void openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra("index", 0)).setup().get();
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        list = home.getListView();
        TestHosts.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 4
                || home.getEmptyView().getVisibility() == View.VISIBLE);
    }

    /** The titles of the slot's products that the server has, in its order. */
    private List<String> slotTitles(String slot) {
        List<String> titles = new ArrayList<>();
        for (JsonElement product : server.list("products")) {
            if (slot.equals(StubServer.text(product.getAsJsonObject(), "slot"))) {
                titles.add(product.getAsJsonObject().get("title").getAsString());
            }
        }
        return titles;
    }

    /** The titles of the product rows shown now (three headers first, the footer last). */
    private List<String> shownTitles() {
        List<String> titles = new ArrayList<>();
        for (int i = 3; i < list.getAdapter().getItemCount() - 1; i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.title_view)).getText().toString());
        }
        return titles;
    }

    private TimesBean checkedTime() {
        ViewGroup tabs = home.getHeaderTimes().findViewById(R.id.timesContainer);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).getTag() instanceof TimesBean && ((android.widget.Checkable) tabs.getChildAt(i)).isChecked()) {
                return (TimesBean) tabs.getChildAt(i).getTag();
            }
        }
        throw new AssertionError("no time checked");
    }

    /** The view of the list's item at the position, scrolled into sight. */
    private View item(int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String footerText() {
        View footer = item(list.getAdapter().getItemCount() - 1);
        return ((TextView) footer.findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void homeShowsTheFirstPageThenLoadsMoreUntilTheEnd() {
        openHome();
        List<String> slot = slotTitles(checkedTime().getTime_str());
        assertEquals(slot.subList(0, 5), shownTitles());
        assertEquals("正在加载...", footerText());

        home.onLoadMore();
        TestHosts.waitFor(() -> shownTitles().size() == slot.size());
        assertEquals(slot, shownTitles());

        home.onLoadMore();
        TestHosts.waitFor(() -> "已经到底了".equals(footerText()));
        assertEquals(slot, shownTitles());

        home.onRefresh();
        TestHosts.waitFor(() -> shownTitles().size() == 5);
        assertEquals("正在加载...", footerText());
    }

    @Test
    public void anotherTimeTabReloadsThatSlot() {
        openHome();
        ViewGroup tabs = home.getHeaderTimes().findViewById(R.id.timesContainer);
        View other = tabs.getChildAt(checkedTime().getTime_str().equals("08:00") ? 2 : 1);
        String time = ((TimesBean) other.getTag()).getTime_str();
        other.performClick();
        TestHosts.waitFor(() -> checkedTime().getTime_str().equals(time) && shownTitles().get(0).equals(slotTitles(time).get(0)));
        assertEquals(slotTitles(time).subList(0, 5), shownTitles());
    }

    @Test
    public void bannerClicksOpenTheirLinks() {
        openHome();
        KGHeaderBanner banner = (KGHeaderBanner) item(0);
        banner.onItemClick(0);
        Intent tab = TestHosts.nextStarted(app);
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals(2, tab.getIntExtra("index", 0));

        banner.onItemClick(1);
        Intent web = TestHosts.nextStarted(app);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.welrenor.com/help", web.getDataString());
    }

    @Test
    public void emptyViewShowsWhenTheServerHasNoProducts() {
        server.data.put("products", new JsonArray());
        openHome();
        assertEquals(View.VISIBLE, home.getEmptyView().getVisibility());
        assertTrue(shownTitles().isEmpty());
        assertEquals("已经到底了", footerText());
    }
}
