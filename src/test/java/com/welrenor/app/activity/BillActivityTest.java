package com.welrenor.app.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.TestHosts;
import com.welrenor.app.TestLogins;
import com.welrenor.app.net.resp.KGUerBillResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillActivityTest {

    @Before
    public void setUp() {
        TestLogins.login(TestLogins.fresh(), "13800138000");
    }

    private static List<String> types(BillActivity bill) {
        ListAdapter adapter = bill.getListView().getAdapter();
        List<String> types = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            types.add(((KGUerBillResponse.PayloadBean.DataBean) adapter.getItem(i)).getType_id());
        }
        return types;
    }

    @Test
    public void theFilterShowsOnlyTheChosenTypes() {
        BillActivity bill = Robolectric.buildActivity(BillActivity.class).setup().get();
        TestHosts.waitFor(() -> types(bill).size() == 10);
        TextView filterButton = bill.findViewById(R.id.filter_button);
        filterButton.performClick();
        assertEquals("取消", filterButton.getText().toString());
        GridView typeView = bill.findViewById(R.id.bill_type_view);
        TestHosts.waitFor(() -> typeView.getAdapter() != null);
        for (int position : new int[]{0, 4}) { // 购物返利, 支付宝提现
            View row = typeView.getAdapter().getView(position, null, typeView);
            ((CheckBox) row.findViewById(R.id.chkBillType)).setChecked(true);
        }
        bill.findViewById(R.id.confirm_button).performClick();
        assertEquals(View.GONE, bill.findViewById(R.id.filter_view).getVisibility());
        assertEquals("筛选", filterButton.getText().toString());
        TestHosts.waitFor(() -> types(bill).equals(List.of("1", "5", "1", "1")));
        View first = bill.getListView().getAdapter().getView(0, null, bill.getListView());
        assertEquals("淘宝订单返利", ((TextView) first.findViewById(R.id.tvBillDescription)).getText().toString());
    }

    @Test
    public void aFilterConfirmedAgainBeforeTheFirstAnswerShowsTheLastChoice() throws InterruptedException {
        BillActivity bill = Robolectric.buildActivity(BillActivity.class).setup().get();
        TestHosts.waitFor(() -> types(bill).size() == 10);
        GridView typeView = bill.findViewById(R.id.bill_type_view);
        TestHosts.waitFor(() -> typeView.getAdapter() != null);
        for (int position : new int[]{0, 4}) { // 购物返利, then 支付宝提现 too
            bill.findViewById(R.id.filter_button).performClick();
            ((CheckBox) typeView.getAdapter().getView(position, null, typeView).findViewById(R.id.chkBillType)).setChecked(true);
            bill.findViewById(R.id.confirm_button).performClick();
            Thread.sleep(500); // the answer comes while the screen is busy
        }
        TestHosts.waitFor(() -> types(bill).equals(List.of("1", "5", "1", "1")));
    }

    @Test
    public void theLinksTypeAndPeriodFilterTheList() {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), BillActivity.class)
                .putExtra(BillActivity.PARAMS_TYPE, "1").putExtra(BillActivity.PARAMS_TYPE_TIME, "30");
        BillActivity bill = Robolectric.buildActivity(BillActivity.class, link).setup().get();
        TestHosts.waitFor(() -> types(bill).equals(List.of("1", "1")));
    }
}
