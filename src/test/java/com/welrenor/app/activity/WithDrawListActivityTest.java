package com.welrenor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welrenor.app.R;
import com.welrenor.app.TestHosts;
import com.welrenor.app.TestLogins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithDrawListActivityTest {

    /** The older withdraw list, started as its caller starts it. */
    private static WithDrawListActivity openList() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WithDrawListActivity.start(caller, 7);
        TestHosts.waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(caller).peekNextStartedActivityForResult();
            if (next == null) return false;
            if (WithDrawListActivity.class.getName().equals(next.intent.getComponent().getClassName())) return true;
            shadowOf(caller).getNextStartedActivityForResult(); // the notice asked for on coming to the foreground
            return false;
        });
        Intent listIntent = shadowOf(caller).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(WithDrawListActivity.class, listIntent).setup().get();
    }

    @Test
    public void theOlderWithdrawScreensWithdrawWithinTheWholeBalance() {
        JsonObject user = TestLogins.login(TestLogins.fresh(), "13800138000");
        WithDrawListActivity list = openList();

        list.findViewById(R.id.tvAlipay).performClick();
        Intent alipayIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        WithDrawAlipayActivity alipay = Robolectric.buildActivity(WithDrawAlipayActivity.class, alipayIntent).setup().get();
        assertEquals("zhang***@163.com", ((TextView) alipay.findViewById(R.id.tvAccount)).getText().toString());
        EditText money = alipay.findViewById(R.id.txtMoney);
        money.setText("129");
        alipay.findViewById(R.id.btnWithdraw).performClick();
        assertEquals("您本次最多可提现 128元", ShadowToast.getTextOfLatestToast());
        money.setText("5");
        alipay.findViewById(R.id.btnWithdraw).performClick();
        TestHosts.waitFor(() -> "提现金额为10 - 500元之间".equals(ShadowToast.getTextOfLatestToast()));
        money.setText("28");
        alipay.findViewById(R.id.btnWithdraw).performClick();
        TestHosts.waitFor(alipay::isFinishing);
        assertEquals("100.5", user.get("balance").getAsString());

        shadowOf(list).receiveResult(alipayIntent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
    }

    @Test
    public void theOlderWechatScreenRefusesADecimalAmountAndWithdrawsOnceForADoubleTap() {
        JsonObject user = TestLogins.login(TestLogins.fresh(), "13800138000");
        WithDrawListActivity list = openList();
        list.findViewById(R.id.tvWeChat).performClick();
        Intent wechatIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        WithDrawWechatActivity wechat = Robolectric.buildActivity(WithDrawWechatActivity.class, wechatIntent).setup().get();
        ((EditText) wechat.findViewById(R.id.txtSafeCode)).setText("860321");
        ((EditText) wechat.findViewById(R.id.txtRealName)).setText("张三");
        EditText money = wechat.findViewById(R.id.txtMoney);
        money.setText("10.5");
        wechat.findViewById(R.id.btnWithdraw).performClick();
        assertEquals("请输入整数金额", ShadowToast.getTextOfLatestToast());
        money.setText("20");
        wechat.findViewById(R.id.btnWithdraw).performClick();
        wechat.findViewById(R.id.btnWithdraw).performClick();
        TestHosts.waitFor(wechat::isFinishing);
        TestHosts.settle();
        assertEquals("108.5", user.get("balance").getAsString());
    }

    @Test
    public void theOlderHistoryPagesTheRecords() {
        TestLogins.login(TestLogins.fresh(), "13800138000");
        WithDrawHistroryActivity history = Robolectric.buildActivity(WithDrawHistroryActivity.class).setup().get();
        TestHosts.waitFor(() -> history.adapter.getCount() == 2);
        assertEquals("成功", ((TextView) history.adapter.getView(0, null, history.lvHistory).findViewById(R.id.tvStatus))
                .getText().toString());
    }
}
