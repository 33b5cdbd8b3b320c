package com.welrenor.app.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.TestHosts;
import com.welrenor.app.TestLogins;
import com.welrenor.app.activity.LoginActivity;
import com.welrenor.app.activity.MainActivity;
import com.welrenor.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void guestIsOfferedLoginAndTheTabShowsHisDataOnceLoggedIn() {
        StubServer server = TestLogins.fresh();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("index", 3)).setup().get();
        TextView user = main.findViewById(R.id.tv_user_id);
        TestHosts.waitFor(() -> "登录 / 注册".equals(user.getText().toString()));
        user.performClick();
        assertEquals(LoginActivity.class.getName(), TestHosts.nextStarted(app).getComponent().getClassName());

        TestLogins.login(server, "13800138000");
        app.sendBroadcast(new Intent("com.welrenor.app.USER_LOGIN"));
        TestHosts.waitFor(() -> "ID：10001".equals(user.getText().toString()));
        assertEquals("128.50\n可提现余额", ((TextView) main.findViewById(R.id.tv_balance)).getText().toString());
    }
}
