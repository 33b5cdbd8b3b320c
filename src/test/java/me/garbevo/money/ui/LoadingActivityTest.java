package me.garbevo.money.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.welrenor.app.TestHosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import me.garbevo.money.App;
import me.garbevo.money.AppData;
import me.garbevo.money.R;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    @Test
    public void knownUserGoesOnToTheMainPage() {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        TestHosts.waitFor(activity::isFinishing);

        Intent next = TestHosts.nextStarted(activity.getApplication());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20001", AppData.userinfo.getId());
    }

    @Test
    public void unknownDeviceShowsTheErrorAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0000000000000000");
        App.getInstance().init(app);

        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        TestHosts.waitFor(activity::isFinishing);

        assertEquals(app.getString(R.string.error_userinfo_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(null, TestHosts.nextStarted(app));
    }
}
