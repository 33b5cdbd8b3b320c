package com.welrenor.app.main.module.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.google.gson.Gson;
import com.welrenor.app.TestHosts;
import com.welrenor.app.common.extension.product.ProductListRecyclerViewAdapter;
import com.welrenor.app.main.R;
import com.welrenor.app.main.module.baichuan.ALBBOperationActivity;
import com.welrenor.app.model.base.entity.IndexDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class KGProductListActivityTest {

    @Test
    public void linkShowsTheFeedAndLoadsPageTwoAtTheEnd() {
        Application app = RuntimeEnvironment.getApplication();
        TestHosts.pointAtStubServer();
        Router.build("welrenor://KGListVC?exparams={\"type\":\"1\",\"theme\":\"home\"}").go(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(KGProductListActivity.class.getName(), intent.getComponent().getClassName());
        KGProductListActivity activity = Robolectric.buildActivity(KGProductListActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestHosts.waitFor(() -> list.getAdapter().getItemCount() == 9); // page 1: 8 cards and the footer
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals(4, list.getAdapter().getItemViewType(0)); // the banner heads the feed
        RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(3);
        assertEquals("纯棉四件套 1.8m床", ((TextView) card.itemView.findViewById(R.id.tv_title)).getText().toString());

        list.scrollToPosition(8);
        list.layout(0, 0, 1080, 1920);
        TestHosts.waitFor(() -> list.getAdapter().getItemCount() == 17);
        assertEquals(3, list.getAdapter().getItemViewType(9));

        card.itemView.performClick(); // a card with a share opens its link with the share attached
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ALBBOperationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("520001", opened.getStringExtra("itemid"));
        assertEquals(true, opened.getStringExtra("share").contains("\"types\":[\"session\""));
    }

    @Test
    public void aCardWithoutDataLeavesItsRowUsableForTheNextCard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ProductListRecyclerViewAdapter adapter = new ProductListRecyclerViewAdapter(activity, null, false);
        list.setAdapter(adapter);
        Gson gson = new Gson();
        adapter.setNewData(Collections.singletonList(gson.fromJson("{\"type\":1}", IndexDataEntity.class)));
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);

        adapter.setNewData(Collections.singletonList(gson.fromJson(
                "{\"type\":1,\"data\":{\"title\":\"智能电饭煲 4L\",\"price\":\"259.00\",\"stock\":100,\"stock_residue\":8}}",
                IndexDataEntity.class)));
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, list.getChildAt(0).getVisibility());
        assertEquals("智能电饭煲 4L", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }
}
