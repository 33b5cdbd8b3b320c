package com.welrenor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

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
public class GroupDetailByJoinActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestHosts.pointAtStubServer();
        server.reset();
        UserManager.getInstance(RuntimeEnvironment.getApplication()).clearUser();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheGroupsSizeAndSeatsLeftFromItsMembersAndJoinsOnTheItemPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailByJoinActivity.class)
                .putExtra(GroupDetailActivity.PARAMS_GROUP_ID, "8101");
        GroupDetailByJoinActivity activity = Robolectric.buildActivity(GroupDetailByJoinActivity.class, intent).setup().get();
        TestHosts.waitFor(() -> text(activity, R.id.tvGroupProgress).length() > 0);
        assertEquals("3人团 / 还差 2人", text(activity, R.id.tvGroupProgress));
        assertEquals("组团进行中...", text(activity, R.id.tvGroupState));
        // 19.90 less the rebate (19.90 × 0.2 × 0.5) and the group award 2
        assertEquals("15.91", text(activity, R.id.tvGroupPrice));
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.llGroupUsers)).getChildCount());
        assertEquals("立即参团", text(activity, R.id.btnGroupStatus));

        activity.findViewById(R.id.btnGroupStatus).performClick();
        Intent item = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), item.getComponent().getClassName());
        assertEquals(item.toUri(0), ProductDetailActivity.getIntent(activity, 6001, 7001, 8101).toUri(0));
    }

    @Test
    public void tapsBeforeTheGroupHasLoadedDoNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailByJoinActivity.class)
                .putExtra(GroupDetailActivity.PARAMS_GROUP_ID, "8101");
        GroupDetailByJoinActivity activity = Robolectric.buildActivity(GroupDetailByJoinActivity.class, intent).create().get();
        activity.findViewById(R.id.btnShare).performClick();
        activity.findViewById(R.id.btnGroupStatus).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        TestHosts.waitFor(() -> text(activity, R.id.tvGroupProgress).length() > 0);
    }

    @Test
    public void aGroupProductOffersTheGroupBuyOfItsItem() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailByCreateActivity.class)
                .putExtra(GroupDetailByCreateActivity.PARAMS_GROUP_PRODUCT_ID, "7001");
        GroupDetailByCreateActivity activity = Robolectric.buildActivity(GroupDetailByCreateActivity.class, intent).setup().get();
        TestHosts.waitFor(() -> text(activity, R.id.tvGroupName).length() > 0);
        assertEquals("17.90", text(activity, R.id.tvGroupPrice));
        assertEquals("3人团", text(activity, R.id.tvGroupSize));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llSingleBuy).getVisibility());
        activity.findViewById(R.id.llGroupBuy).performClick();
        Intent item = shadowOf(activity).getNextStartedActivity();
        assertEquals(item.toUri(0), ProductDetailActivity.getIntent(activity, 6001, 7001).toUri(0));
    }

    @Test
    public void buyingBeforeTheGroupProductHasLoadedDoesNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailByCreateActivity.class)
                .putExtra(GroupDetailByCreateActivity.PARAMS_GROUP_PRODUCT_ID, "7001");
        GroupDetailByCreateActivity activity = Robolectric.buildActivity(GroupDetailByCreateActivity.class, intent).create().get();
        activity.findViewById(R.id.llGroupBuy).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        TestHosts.waitFor(() -> text(activity, R.id.tvGroupName).length() > 0);
    }

    @Test
    public void anOrderOnTheItemPageJoinsTheGroupAndItsSeatsFollow() {
        server.sessions.put("join-token", server.list("users").get(0).getAsJsonObject());
        UserManager.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo("13800138000", "join-token", 10001, null, null);
        ProductDetailActivity item = Robolectric.buildActivity(ProductDetailActivity.class,
                ProductDetailActivity.getIntent(RuntimeEnvironment.getApplication(), 6001, 7001, 8101)).setup().get();
        TestHosts.waitFor(() -> item.findViewById(R.id.main).getVisibility() == View.VISIBLE);
        item.findViewById(R.id.tvPanicBuying).performClick();
        View sku = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((RadioButton) sku.findViewById(28341)).setChecked(true);
        ((RadioButton) sku.findViewById(28314)).setChecked(true);
        sku.findViewById(R.id.btnConfirm).performClick();
        TestHosts.waitFor(() -> server.list("group_products").get(0).getAsJsonObject().getAsJsonArray("groups")
                .get(0).getAsJsonObject().getAsJsonArray("members").size() == 2);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailByJoinActivity.class)
                .putExtra(GroupDetailActivity.PARAMS_GROUP_ID, "8101");
        GroupDetailByJoinActivity activity = Robolectric.buildActivity(GroupDetailByJoinActivity.class, intent).setup().get();
        TestHosts.waitFor(() -> text(activity, R.id.tvGroupProgress).length() > 0);
        assertEquals("3人团 / 还差 1人", text(activity, R.id.tvGroupProgress));
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.llGroupUsers)).getChildCount());
        assertEquals(false, activity.findViewById(R.id.btnGroupStatus).isEnabled());
    }
}
