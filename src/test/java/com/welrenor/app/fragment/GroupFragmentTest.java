package com.welrenor.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.R;
import com.welrenor.app.TestHosts;
import com.welrenor.app.activity.KGGroupActivity;
import com.welrenor.app.activity.ProDetailActivity;

import com.welrenor.app.net.body.bean.GroupItemBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GroupFragmentTest {
    private KGGroupActivity activity;

    @Before
    public void setUp() {
        TestHosts.pointAtStubServer().reset();
    }

    private void open(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KGGroupActivity.class)
                .putExtra(KGGroupActivity.PARAMS_INDEX, index);
        activity = Robolectric.buildActivity(KGGroupActivity.class, intent).setup().get();
    }

    private ListAdapter list() {
        PullToRefreshListView list = activity.findViewById(R.id.lvGroup);
        return list == null ? null : list.getRefreshableView().getAdapter();
    }

    /** The rows of the list shown, past its loading header and footer. */
    private int rows() {
        return list() == null ? -1 : list().getCount() - 2;
    }

    private GroupItemBean row(int i) {
        return (GroupItemBean) list().getItem(i + 1);
    }

    @Test
    public void showsTheServersCategoriesAndTheirGroups() {
        open(0);
        TestHosts.waitFor(() -> rows() == 4);
        ViewGroup tabs = activity.findViewById(R.id.top_layout);
        assertEquals(3, tabs.getChildCount());
        assertEquals("吃货", ((TextView) tabs.getChildAt(1).findViewById(R.id.title_text)).getText().toString());
        assertEquals("坚果礼盒 1.5kg", row(0).getPlan_title());
        assertEquals(0, row(0).getPintuan_id());
        assertEquals(9001, row(1).getPintuan_id());

        View first = list().getView(1, null, activity.findViewById(R.id.lvGroup));
        assertEquals("拼团价 ¥59", ((TextView) first.findViewById(R.id.tvGroupPrice)).getText().toString());
        assertEquals("3人团", ((TextView) first.findViewById(R.id.tvGroupSize)).getText().toString());
        assertEquals("我要开团", ((TextView) first.findViewById(R.id.btnGroupCreate)).getText().toString());

        tabs.getChildAt(2).findViewById(R.id.check_box).performClick();
        TestHosts.waitFor(() -> rows() == 1 && row(0).getPlan_id() == 106);
    }

    @Test
    public void joiningAnOpenGroupOpensItsPlanAsAGroupBuy() {
        open(1);
        TestHosts.waitFor(() -> rows() == 3);
        View join = list().getView(2, null, activity.findViewById(R.id.lvGroup));
        assertEquals("去参团", ((TextView) join.findViewById(R.id.btnGroupCreate)).getText().toString());
        join.findViewById(R.id.btnGroupCreate).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9001, next.getIntExtra("pintuan_id", 0));
        assertEquals(104, next.getIntExtra("plan_id", 0));
        assertEquals("pintuan", next.getStringExtra("plan_type"));
    }
}
