package com.welrenor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.welrenor.app.R;
import com.welrenor.app.TestHosts;
import com.welrenor.app.fragment.WanGouFragment;
import com.welrenor.app.net.body.bean.SalesBean;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlefen.framework.android.qlink.QLinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WanGouActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsTheServersItemsAndOpensThem() {
        TestHosts.loadConfig();
        QLinkRouter.getInstance().openUrl(app, "me.welrenor://WanGou");
        WanGouActivity page = Robolectric.buildActivity(WanGouActivity.class, TestHosts.nextStarted(app)).setup().get();
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.list_view)).getRefreshableView();
        TestHosts.waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());

        assertEquals(View.GONE, page.findViewById(R.id.progress_view).getVisibility());
        int first = list.getHeaderViewsCount();
        assertEquals("无线蓝牙耳机", ((SalesBean) list.getItemAtPosition(first)).getTitle());
        assertEquals(6, list.getAdapter().getCount() - first - list.getFooterViewsCount());

        list.performItemClick(null, first, 0);
        Intent detail = TestHosts.nextStarted(app);
        assertEquals(ProDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1003, detail.getIntExtra("plan_id", 0));
    }

    @Test
    public void theTabOfTheSamePageIsFoundByItsLink() {
        assertTrue(QLinkRouter.getInstance().getFragment("me.welrenor://KGWangouVC") instanceof WanGouFragment);
    }
}
