package com.welrenor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welrenor.app.R;
import com.welrenor.app.TestHosts;
import com.welrenor.app.TestLogins;
import com.welrenor.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestLogins.fresh();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static WithdrawActivity home() {
        WithdrawActivity home = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        TestHosts.waitFor(() -> !text(home, R.id.withdraw_money).isEmpty());
        return home;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void withdrawingWithinTheBalanceLowersItAndShowsTheRecordInHistory() {
        JsonObject user = TestLogins.login(server, "13800138000");
        WithdrawActivity home = home();
        assertEquals("128.5", text(home, R.id.withdraw_money));
        assertEquals("zhang***@163.com", text(home, R.id.alipay_account));
        home.findViewById(R.id.alipay_button).performClick();
        WithdrawByAlipayActivity alipay = next(home, WithdrawByAlipayActivity.class);
        assertEquals("可提现128.5元", ((EditText) alipay.findViewById(R.id.money_input)).getHint().toString());
        ((EditText) alipay.findViewById(R.id.money_input)).setText("50");
        alipay.findViewById(R.id.submit_button).performClick();
        TestHosts.waitFor(alipay::isFinishing);
        assertEquals("78.5", user.get("balance").getAsString());
        TestHosts.waitFor(() -> "78.5".equals(text(home, R.id.withdraw_money)));
        assertEquals("提现中50元", text(home, R.id.withdraw_ing));

        home.findViewById(R.id.history_button).performClick();
        WithdrawByHistoryActivity history = next(home, WithdrawByHistoryActivity.class);
        ListView list = history.findViewById(R.id.list_view);
        TestHosts.waitFor(() -> list.getAdapter().getCount() == 3);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("处理中", ((TextView) first.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals("zhang***@163.com", ((TextView) first.findViewById(R.id.tvId)).getText().toString());
        View failed = list.getAdapter().getView(2, null, list);
        assertEquals("驳回原因:实名信息不符", ((TextView) failed.findViewById(R.id.tvReason)).getText().toString());
    }

    @Test
    public void aWithdrawalOverTheBalanceOrUnderTheMinimumShowsTheServersMessage() {
        JsonObject user = TestLogins.login(server, "13800138000");
        WithdrawByAlipayActivity alipay = Robolectric.buildActivity(WithdrawByAlipayActivity.class).setup().get();
        EditText money = alipay.findViewById(R.id.money_input);
        money.setText("200");
        alipay.findViewById(R.id.submit_button).performClick();
        TestHosts.waitFor(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        money.setText("5");
        alipay.findViewById(R.id.submit_button).performClick();
        TestHosts.waitFor(() -> "提现金额为10 - 500元之间".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(alipay.isFinishing());
        assertEquals("128.5", user.get("balance").getAsString());
    }

    @Test
    public void aFirstWechatWithdrawalNeedsTheSafetyCode() {
        JsonObject user = TestLogins.login(server, "13800138000");
        WithdrawActivity home = home();
        home.findViewById(R.id.wechat_button).performClick();
        WithdrawByWechatActivity wechat = next(home, WithdrawByWechatActivity.class);
        assertEquals(View.VISIBLE, wechat.findViewById(R.id.llSafeCode).getVisibility());
        ((EditText) wechat.findViewById(R.id.txtRealName)).setText("张三");
        ((EditText) wechat.findViewById(R.id.txtMoney)).setText("20");
        ((EditText) wechat.findViewById(R.id.txtSafeCode)).setText("000000");
        wechat.findViewById(R.id.btnWithdraw).performClick();
        TestHosts.waitFor(() -> "安全码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) wechat.findViewById(R.id.txtSafeCode)).setText("860321");
        wechat.findViewById(R.id.btnWithdraw).performClick();
        TestHosts.waitFor(wechat::isFinishing);
        assertEquals(1, user.getAsJsonObject("wechat").get("is_bind").getAsInt());
        assertEquals("108.5", user.get("balance").getAsString());
    }

    @Test
    public void bindingAnAlipayAccountShowsItOnTheWithdrawPage() {
        TestLogins.login(server, "13900139000");
        WithdrawActivity home = home();
        assertEquals("", text(home, R.id.alipay_account));
        home.findViewById(R.id.alipay_button).performClick();
        Intent verifyIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        VerifyMobileActivity verify = Robolectric.buildActivity(VerifyMobileActivity.class, verifyIntent).setup().get();
        verify.findViewById(R.id.send_code_button).performClick();
        TestHosts.waitFor(() -> server.inbox.containsKey("13900139000"));
        ((EditText) verify.findViewById(R.id.verify_code_input)).setText(server.inbox.get("13900139000"));
        verify.findViewById(R.id.next_button).performClick();
        TestHosts.waitFor(verify::isFinishing);
        shadowOf(home).receiveResult(verifyIntent, Activity.RESULT_OK, null);

        Intent bindIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        BindAlipayActivity bind = Robolectric.buildActivity(BindAlipayActivity.class, bindIntent).setup().get();
        ((EditText) bind.findViewById(R.id.account_input)).setText("li@example.com");
        ((EditText) bind.findViewById(R.id.real_name_input)).setText("李四");
        bind.findViewById(R.id.change_account_button).performClick();
        TestHosts.waitFor(bind::isFinishing);
        TestHosts.waitFor(() -> "li@example.com".equals(text(home, R.id.alipay_account)));

        shadowOf(home).receiveResult(bindIntent, Activity.RESULT_OK, shadowOf(bind).getResultIntent());
        WithdrawByAlipayActivity alipay = next(home, WithdrawByAlipayActivity.class);
        assertEquals("li@example.com", text(alipay, R.id.account_view));
    }
}
