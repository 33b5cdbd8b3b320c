package com.welrenor.app.login.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.welrenor.app.TestHosts;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.login.R;
import com.welrenor.app.login.module.bindphone.BindPhoneActivity;
import com.welrenor.app.login.module.changephone.ChangePhoneActivity;
import com.welrenor.app.login.module.login.LoginActivity;
import com.welrenor.app.manager.UserManager;
import com.welrenor.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginModuleTest {
    private Application app;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestHosts.pointAtStubServer().reset();
        Robolectric.buildActivity(Activity.class).setup(); // in the foreground the app fetches its config
        TestHosts.waitFor(() -> KGManager.getConfigInfo() != null);
    }

    /** The screens end, as finished ones do, so that none of them still listens to the next test's events. */
    @After
    public void tearDown() {
        screens.forEach(ActivityController::close);
    }

    /** The screen of a link, as the router starts it. */
    private <T extends Activity> ActivityController<T> open(String link, Class<T> type) {
        Router.build(link).go(app);
        Intent intent = TestHosts.nextStarted(app);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return track(Robolectric.buildActivity(type, intent).setup());
    }

    private <T extends Activity> ActivityController<T> track(ActivityController<T> screen) {
        screens.add(screen);
        return screen;
    }

    private static EditText field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Asks for a code (the server fills it in for the test account) and waits for it. */
    private static void getCode(Activity activity, int button) {
        activity.findViewById(button).performClick();
        TestHosts.waitFor(() -> field(activity, R.id.et_validate_code).length() == 6);
    }

    @Test
    public void smsLoginReturnsOkAndStoresTheUserForBothGenerations() {
        Activity login = open("welrenor://KGLoginVC", LoginActivity.class).get();
        field(login, R.id.et_mobile).setText("13800138000");
        getCode(login, R.id.tv_get_validate_code);
        login.findViewById(R.id.btn_login).performClick();
        TestHosts.waitFor(login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("10001", KGManager.getUserID());
        assertEquals(KGManager.getToken(), UserManager.getInstance(app).getToken());
    }

    @Test
    public void codeSentToAnAccountWithoutAutoFillIsToldSentAndTypedByHand() {
        Activity login = open("welrenor://KGLoginVC", LoginActivity.class).get();
        field(login, R.id.et_mobile).setText("13900139000");
        login.findViewById(R.id.tv_get_validate_code).performClick();
        TestHosts.waitFor(() -> "验证码发送成功.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, field(login, R.id.et_validate_code).length());

        field(login, R.id.et_validate_code).setText(StubServer.get().inbox.get("13900139000"));
        login.findViewById(R.id.btn_login).performClick();
        TestHosts.waitFor(login::isFinishing);
        assertEquals("10002", KGManager.getUserID());
    }

    @Test
    public void wrongCodeKeepsTheScreenWithTheServersMessage() {
        Activity login = open("welrenor://KGLoginVC", LoginActivity.class).get();
        field(login, R.id.et_mobile).setText("13900139000");
        field(login, R.id.et_validate_code).setText("000000");
        login.findViewById(R.id.btn_login).performClick();
        TestHosts.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码错误"));
        assertFalse(login.isFinishing());
        assertFalse(KGManager.isLogin());
    }

    @Test
    public void unboundThirdPartyAccountBindsAPhoneAndEndsLoggedIn() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);
        ActivityController<LoginActivity> loginScreen = open("welrenor://KGLoginVC", LoginActivity.class);
        TextView qqButton = loginScreen.get().findViewById(R.id.tv_login_with_qq);
        assertTrue(qqButton.isShown()); // the config lists it
        qqButton.performClick();
        Intent[] started = new Intent[1];
        TestHosts.waitFor(() -> (started[0] = TestHosts.nextStarted(app)) != null);

        Intent bind = started[0];
        assertEquals("qq", bind.getStringExtra("third_platform"));
        loginScreen.pause().stop();
        Activity bindScreen = track(Robolectric.buildActivity(BindPhoneActivity.class, bind).setup()).get();
        field(bindScreen, R.id.et_mobile).setText("13800138000");
        getCode(bindScreen, R.id.tv_get_validate_code);
        bindScreen.findViewById(R.id.btn_bind_phone).performClick();
        TestHosts.waitFor(bindScreen::isFinishing);

        loginScreen.restart().start().resume(); // back on the login screen
        assertTrue(loginScreen.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(loginScreen.get()).getResultCode());
        assertEquals("10001", KGManager.getUserID());
    }

    @Test
    public void changePhoneStoresTheNewMobile() {
        Activity login = open("welrenor://KGLoginVC", LoginActivity.class).get();
        field(login, R.id.et_mobile).setText("13800138000");
        getCode(login, R.id.tv_get_validate_code);
        login.findViewById(R.id.btn_login).performClick();
        TestHosts.waitFor(login::isFinishing);

        Activity change = open("welrenor://KGEditMobileVC", ChangePhoneActivity.class).get();
        field(change, R.id.et_mobile).setText("13700137000");
        getCode(change, R.id.tv_validate_code);
        change.findViewById(R.id.btn_change_phone).performClick();
        TestHosts.waitFor(change::isFinishing);
        assertEquals("13700137000", KGManager.getMobile());
    }
}
