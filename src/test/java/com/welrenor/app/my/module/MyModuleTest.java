package com.welrenor.app.my.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welrenor.app.TestHosts;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.login.module.login.LoginActivity;
import com.welrenor.app.model.base.bean.LoginBean;
import com.welrenor.app.my.R;
import com.welrenor.app.my.module.bill.BillActivity;
import com.welrenor.app.my.module.debug.DebugActivity;
import com.welrenor.app.my.module.my.MyActivity;
import com.welrenor.app.my.module.redpackage.RedPackageActivity;
import com.welrenor.app.my.module.setting.SettingActivity;
import com.welrenor.app.my.module.validate.ValidatePhoneActivity;
import com.welrenor.app.my.module.withdraw.WithdrawActivity;
import com.welrenor.app.my.module.withdraw.ali.BindAlipayActivity;
import com.welrenor.app.my.module.withdraw.ali.WithdrawAlipayActivity;
import com.welrenor.app.my.module.withdraw.record.WithdrawRecordActivity;
import com.welrenor.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyModuleTest {
    private Application app;
    private StubServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = TestHosts.pointAtStubServer();
        server.reset();
    }

    /** The screens end, as finished ones do, so that none of them still listens to the next test's events. */
    @After
    public void tearDown() {
        screens.forEach(ActivityController::close);
    }

    /** The screen of a link, as the router starts it. */
    private <T extends Activity> T open(String link, Class<T> type) {
        Router.build(link).go(app);
        Intent intent = TestHosts.nextStarted(app);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Asks for a code (the server fills it in for the test account) and waits for it. */
    private static void getCode(Activity activity, int button) {
        activity.findViewById(button).performClick();
        TestHosts.waitFor(() -> text(activity, R.id.et_validate_code).length() == 6);
    }

    /** Logs the test account (10001, balance 128.5, an Alipay account) in on the login screen. */
    private void login() {
        Activity login = open("welrenor://KGLoginVC", LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800138000");
        getCode(login, R.id.tv_get_validate_code);
        login.findViewById(R.id.btn_login).performClick();
        TestHosts.waitFor(login::isFinishing);
    }

    private static int rows(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    private static void waitForToast(String text) {
        TestHosts.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(text));
    }

    private JsonObject user() {
        return server.list("users").get(0).getAsJsonObject();
    }

    @Test
    public void myPageOffersLoginThenShowsTheUserAndTheServersGrids() {
        MyActivity guest = open("KGMyVC", MyActivity.class);
        TestHosts.waitFor(() -> rows(guest, R.id.rv_other_service) == 4);
        assertEquals("点击登入", text(guest, R.id.tv_user_id));
        guest.findViewById(R.id.rl_user).performClick();
        assertEquals(LoginActivity.class.getName(), TestHosts.nextStarted(app).getComponent().getClassName());

        login();
        MyActivity my = open("KGMyVC", MyActivity.class);
        TestHosts.waitFor(() -> text(my, R.id.tv_user_id).equals("ID 10001"));
        assertEquals("128.5", text(my, R.id.tv_balance));
        assertEquals(3, rows(my, R.id.rv_property_order));
        assertEquals(4, rows(my, R.id.rv_other_service));
    }

    @Test
    public void myPageKeepsTheLocalLoginThatTheServerNoLongerKnows() {
        KGManager.saveLoginInfo(new Gson().fromJson("{\"user_id\":\"10001\",\"token\":\"t-gone\"}", LoginBean.class));
        MyActivity my = open("KGMyVC", MyActivity.class);
        TestHosts.waitFor(() -> text(my, R.id.tv_user_id).equals("ID 10001"));
    }

    @Test
    public void billsFilterByTypeAndPeriod() {
        login();
        BillActivity bills = open("welrenor://KGBillVC", BillActivity.class);
        TestHosts.waitFor(() -> rows(bills, R.id.recyclerView) == 11); // page 1: ten bills and the footer

        bills.findViewById(R.id.tv_right).performClick();
        GridView types = bills.findViewById(R.id.gvBillType);
        GridView periods = bills.findViewById(R.id.gvBillStretch);
        types.getAdapter().getView(0, null, types).findViewById(R.id.chkBillType).performClick(); // 购物返利
        periods.getAdapter().getView(1, null, periods).findViewById(R.id.chkBillType).performClick(); // 近30天
        bills.findViewById(R.id.btn_confirm).performClick();
        TestHosts.waitFor(() -> rows(bills, R.id.recyclerView) == 3); // two rebates of the last 30 days
        assertEquals(View.GONE, bills.findViewById(R.id.llBillFilterLayout).getVisibility());
    }

    @Test
    public void redPackagesListTheUsersPackets() {
        login();
        RedPackageActivity packets = open("welrenor://KGRedPackageHomeVC", RedPackageActivity.class);
        TestHosts.waitFor(() -> rows(packets, R.id.recyclerView) == 4);
        RecyclerView list = packets.findViewById(R.id.recyclerView);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals("待开启", ((TextView) list.getChildAt(0).findViewById(R.id.tvOption)).getText().toString());
    }

    @Test
    public void withdrawWithinTheBalanceLowersItAndShowsInTheRecords() {
        login();
        WithdrawAlipayActivity form = open("welrenor://KGALICashVC", WithdrawAlipayActivity.class);
        TestHosts.waitFor(() -> text(form, R.id.tvAccount).equals("zhang***@163.com"));
        EditText money = form.findViewById(R.id.etMoney);

        money.setText(".");
        form.findViewById(R.id.btnWithdraw).performClick();
        waitForToast("请输入提现金额");
        money.setText("12.5");
        form.findViewById(R.id.btnWithdraw).performClick();
        waitForToast("提现金额须为整数元");
        money.setText("200"); // within the limits, over the balance
        form.findViewById(R.id.btnWithdraw).performClick();
        waitForToast("可提现余额不足");
        assertFalse(form.isFinishing());

        money.setText("100");
        form.findViewById(R.id.btnWithdraw).performClick();
        TestHosts.waitFor(form::isFinishing);
        assertEquals("28.5", user().get("balance").getAsString());

        WithdrawActivity home = open("welrenor://KGCashHometVC", WithdrawActivity.class);
        TestHosts.waitFor(() -> text(home, R.id.tv_total).equals("100"));
        WithdrawRecordActivity records = open("welrenor://KGCashRecordListVC", WithdrawRecordActivity.class);
        TestHosts.waitFor(() -> rows(records, R.id.recyclerView) == 4);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals("100.00元", ((TextView) list.getChildAt(0).findViewById(R.id.tvPrice)).getText().toString());
    }

    @Test
    public void bindingAlipayNeedsTheValidatedPhone() {
        login();
        BindAlipayActivity bind = open("welrenor://KGALIBindVC", BindAlipayActivity.class);
        ((EditText) bind.findViewById(R.id.etAccount)).setText("li@163.com");
        ((EditText) bind.findViewById(R.id.etRealName)).setText("李四");
        bind.findViewById(R.id.btnBindAlipay).performClick();
        waitForToast("请先验证手机号");

        ValidatePhoneActivity validate = open("welrenor://KGValidatePhoneVC", ValidatePhoneActivity.class);
        assertEquals("您当前绑定的手机号是：138****8000", text(validate, R.id.tv_cur_phone));
        getCode(validate, R.id.tv_validate_code);
        validate.findViewById(R.id.btn_change_alipay).performClick();
        TestHosts.waitFor(validate::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(validate).getResultCode());

        bind.findViewById(R.id.btnBindAlipay).performClick();
        TestHosts.waitFor(bind::isFinishing);
        assertEquals("li@163.com", user().getAsJsonObject("alipay").get("account").getAsString());
    }

    @Test
    public void settingsSwitchNotificationsAndLogOut() {
        login();
        SettingActivity settings = open("welrenor://KGSettingVC", SettingActivity.class);
        user().addProperty("notification_enabled", 0);
        settings.findViewById(R.id.st_toggle).performClick(); // on
        TestHosts.waitFor(() -> user().get("notification_enabled").getAsInt() == 1);
        settings.findViewById(R.id.st_toggle).performClick(); // off
        TestHosts.waitFor(() -> user().get("notification_enabled").getAsInt() == 0);

        settings.findViewById(R.id.tv_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestHosts.waitFor(() -> !KGManager.isLogin());
        assertTrue(server.sessions.isEmpty());
        assertEquals(View.GONE, settings.findViewById(R.id.tv_logout).getVisibility());
    }

    @Test
    public void tenQuickTapsOpenTheDebugScreenWhoseSwitchChangesTheApiHost() {
        SettingActivity settings = open("welrenor://KGSettingVC", SettingActivity.class);
        for (int i = 0; i < 10; i++) settings.findViewById(R.id.flDebug).performClick();
        Intent debug = shadowOf(settings).getNextStartedActivity();
        assertEquals(DebugActivity.class.getName(), debug.getComponent().getClassName());

        ActivityController<DebugActivity> screen = Robolectric.buildActivity(DebugActivity.class, debug).setup();
        screens.add(screen);
        assertFalse(KGManager.isHostOnline()); // the tests run on the test host, the stub server
        screen.get().findViewById(R.id.st_toggle_api).performClick();
        assertTrue(KGManager.isHostOnline());
    }
}
