package com.welrenor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.welrenor.app.R;
import com.welrenor.app.TestHosts;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.manager.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;

    @Before
    public void setUp() {
        TestHosts.pointAtStubServer();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
    }

    /** Closes the page, whose destroy stops the code's countdown timer: its ticks would reach later tests. */
    @After
    public void tearDown() {
        controller.destroy();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void smsLoginLogsBothGenerationsIn() {
        field(R.id.mobile_input).setText("13800138000");
        activity.findViewById(R.id.vcode_button).performClick();
        // the server fills the code in for this test account
        TestHosts.waitFor(() -> field(R.id.code_input).length() == 6);
        activity.findViewById(R.id.login_button).performClick();
        TestHosts.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(KGManager.isLogin());
        assertEquals("10001", KGManager.getUserID());
        assertEquals(KGManager.getToken(), UserManager.getInstance(activity).getToken());
    }

    @Test
    public void thirdPartyLoginThatNeedsAMobileAnswersOkOnceTheMobileIsBound() {
        activity.thirdAuth("qq-openid-20001", "qq");
        TestHosts.waitFor(() -> "授权成功，请绑定手机号".equals(ShadowToast.getTextOfLatestToast()));
        Intent bind = TestHosts.nextStarted(activity.getApplication());
        assertEquals(BindMobileActivity.class.getName(), bind.getComponent().getClassName());
        assertFalse(activity.isFinishing());

        ActivityController<BindMobileActivity> bindController = Robolectric.buildActivity(BindMobileActivity.class, bind).setup();
        BindMobileActivity bindMobile = bindController.get();
        ((EditText) bindMobile.findViewById(R.id.mobile_input)).setText("13800138000");
        bindMobile.findViewById(R.id.get_vcode_button).performClick();
        TestHosts.waitFor(() -> ((EditText) bindMobile.findViewById(R.id.vcode_input)).length() == 6);
        bindMobile.findViewById(R.id.confirm_button).performClick();
        TestHosts.waitFor(bindMobile::isFinishing);
        bindController.destroy();
        shadowOf(activity).receiveResult(bind, shadowOf(bindMobile).getResultCode(), shadowOf(bindMobile).getResultIntent());

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongCodeStaysWithTheServersMessage() {
        field(R.id.mobile_input).setText("13900139000");
        field(R.id.code_input).setText("000000");
        activity.findViewById(R.id.login_button).performClick();
        TestHosts.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(KGManager.isLogin());
    }

    @Test
    public void malformedMobileSendsNoCode() {
        field(R.id.mobile_input).setText("1380013");
        activity.findViewById(R.id.vcode_button).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.vcode_button).isEnabled());
    }
}
