package com.welrenor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.TestHosts;
import com.ixlefen.framework.android.qlink.QLinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

    private ShopActivity open(String link) {
        TestHosts.loadConfig();
        QLinkRouter.getInstance().openUrl(RuntimeEnvironment.getApplication(), link);
        Intent intent = TestHosts.nextStarted(RuntimeEnvironment.getApplication());
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
        TextView name = shop.findViewById(R.id.shop_name);
        TestHosts.waitFor(() -> name.length() > 0);
        return shop;
    }

    @Test
    public void showsTheServersShopAndItsProducts() {
        ShopActivity shop = open("me.welrenor://KGShopVC?shop_id=1&plan_id=1001");
        assertEquals("咖购家居旗舰店", ((TextView) shop.findViewById(R.id.shop_name)).getText().toString());
        GridView products = shop.findViewById(R.id.product_grid_view);
        LinearLayout herald = shop.findViewById(R.id.herald_layout);
        // the products of a slot still to come today are the herald rows, a line between two
        assertEquals(9, products.getCount() + (herald.getChildCount() + 1) / 2);
        assertEquals(2, ((GridView) shop.findViewById(R.id.coupon_list_view)).getCount());

        if (products.getCount() > 0) {
            products.performItemClick(null, 0, 0);
        } else {
            herald.getChildAt(0).performClick();
        }
        Intent detail = shadowOf(shop).getNextStartedActivity();
        assertEquals(ProDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getIntExtra("plan_id", 0) > 1000);
    }

    @Test
    public void aCouponAsksForLoginWhenLoggedOutAndOpensOnlyAfterIt() {
        ShopActivity shop = open("me.welrenor://KGShopVC?shop_id=1&plan_id=1001");
        ((GridView) shop.findViewById(R.id.coupon_list_view)).performItemClick(null, 0, 0);
        Intent login = shadowOf(shop).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        shadowOf(shop).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        ((GridView) shop.findViewById(R.id.coupon_list_view)).performItemClick(null, 0, 0);
        shadowOf(shop).receiveResult(shadowOf(shop).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
