package com.welrenor.app.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.R;
import com.welrenor.app.TestHosts;
import com.welrenor.app.TestLogins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RedPkgActivityTest {

    @Before
    public void setUp() {
        TestLogins.login(TestLogins.fresh(), "13900139000");
    }

    @Test
    public void aPullUpLoadsTheNextPage() {
        RedPkgActivity packets = Robolectric.buildActivity(RedPkgActivity.class).setup().get();
        PullToRefreshListView list = packets.findViewById(R.id.list_view);
        TestHosts.waitFor(() -> packets.binding.getPresenter().getDataList().size() == 20);
        ListView rows = list.getRefreshableView();
        View first = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        assertEquals("待开启", ((TextView) first.findViewById(R.id.tvRedStatus)).getText().toString());

        SearchActivityTest.pullUp(list);
        TestHosts.waitFor(() -> packets.binding.getPresenter().getDataList().size() == 25);
    }
}
