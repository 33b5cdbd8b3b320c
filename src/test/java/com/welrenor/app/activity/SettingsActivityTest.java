package com.welrenor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welrenor.app.R;
import com.welrenor.app.TestHosts;
import com.welrenor.app.TestLogins;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.manager.UserManager;
import com.welrenor.app.net.ApiFactory;
import com.welrenor.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private JsonObject user;

    @Before
    public void setUp() {
        server = TestLogins.fresh();
        user = TestLogins.login(server, "13800138000");
    }

    private SettingsActivity settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void changesTheMobileAfterVerifyingTheOldOne() {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.id_verify_mobile).performClick();
        Intent verifyIntent = shadowOf(settings).getNextStartedActivityForResult().intent;
        VerifyMobileActivity verify = Robolectric.buildActivity(VerifyMobileActivity.class, verifyIntent).setup().get();
        assertEquals("更换手机号", ((TextView) verify.findViewById(R.id.title)).getText().toString());
        verify.findViewById(R.id.send_code_button).performClick();
        TestHosts.waitFor(() -> server.inbox.containsKey("13800138000"));
        ((EditText) verify.findViewById(R.id.verify_code_input)).setText(server.inbox.get("13800138000"));
        verify.findViewById(R.id.next_button).performClick();
        TestHosts.waitFor(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());

        shadowOf(settings).receiveResult(verifyIntent, Activity.RESULT_OK, null);
        ChangeMobileActivity change = Robolectric.buildActivity(ChangeMobileActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        ((EditText) change.findViewById(R.id.et_mobile)).setText("13600136000");
        change.findViewById(R.id.btn_get_vcode).performClick();
        TestHosts.waitFor(() -> server.inbox.containsKey("13600136000"));
        ((EditText) change.findViewById(R.id.et_vcode)).setText(server.inbox.get("13600136000"));
        change.findViewById(R.id.tv_change_mobile_confirm).performClick();
        TestHosts.waitFor(change::isFinishing);
        assertEquals("13600136000", StubServer.text(user, "mobile"));
        assertEquals("13600136000", UserManager.getInstance(app).getMobile());
    }

    @Test
    public void aWrongVerifyCodeShowsTheServersMessage() {
        VerifyMobileActivity verify = Robolectric.buildActivity(VerifyMobileActivity.class).setup().get();
        verify.findViewById(R.id.send_code_button).performClick();
        TestHosts.waitFor(() -> server.inbox.containsKey("13800138000"));
        ((EditText) verify.findViewById(R.id.verify_code_input)).setText("x" + server.inbox.get("13800138000"));
        verify.findViewById(R.id.next_button).performClick();
        TestHosts.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());
    }

    @Test
    public void theNotifySwitchRoundTrips() {
        CompoundButton notify = settings().findViewById(R.id.notify_switch);
        assertTrue(notify.isChecked());
        notify.setChecked(false);
        TestHosts.waitFor(() -> user.get("notification_enabled").getAsInt() == 0);
        assertEquals(0, ApiFactory.getAPI(app).getConfig().toBlocking().first().getPayload().getNotification_enabled());
    }

    @Test
    public void logoutClearsTheLoginAndTheMyTabReloads() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("index", 3)).setup().get();
        TextView header = main.findViewById(R.id.tv_user_id);
        TestHosts.waitFor(() -> "ID：10001".equals(header.getText().toString()));
        SettingsActivity settings = settings();
        settings.findViewById(R.id.id_logout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestHosts.waitFor(() -> !KGManager.isLogin());
        assertTrue(server.sessions.isEmpty());
        TestHosts.waitFor(() -> "登录 / 注册".equals(header.getText().toString()));
    }

    @Test
    public void tenQuickTapsOnTheVersionOpenDebug() {
        SettingsActivity settings = settings();
        for (int i = 0; i < 9; i++) settings.findViewById(R.id.id_version).performClick();
        assertNull(TestHosts.nextStarted(app));
        settings.findViewById(R.id.id_version).performClick();
        assertEquals(DebugActivity.class.getName(), TestHosts.nextStarted(app).getComponent().getClassName());
    }
}
