package me.garbevo.money.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.welrenor.app.TestHosts;
import com.welrenor.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import me.garbevo.money.R;
import me.garbevo.money.api.ApiConfig;
import me.garbevo.money.util.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class BackdoorActivityTest {

    @Test
    public void customHostIsThePageTheMainActivityLoads() {
        StubServer server = TestHosts.pointAtStubServer();
        ActivityController<BackdoorActivity> controller = Robolectric.buildActivity(BackdoorActivity.class).setup();
        BackdoorActivity backdoor = controller.get();
        ((EditText) backdoor.findViewById(R.id.back_door_api_host_et)).setText(server.url() + "/zq_api/");
        ((EditText) backdoor.findViewById(R.id.back_door_h5_host_et)).setText(server.url() + "/static/h5/other.html");
        controller.pause();

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        String loaded = shadowOf((WebView) main.get().findViewById(R.id.main_browser)).getLastLoadedUrl();
        main.destroy();
        assertTrue(loaded, loaded.startsWith(server.url() + "/static/h5/other.html?referer_code="));
    }

    @Test
    public void onlineChoiceSwitchesToTheOnlineHosts() {
        BackdoorActivity backdoor = Robolectric.buildActivity(BackdoorActivity.class).setup().get();
        ((RadioGroup) backdoor.findViewById(R.id.back_door_api_group)).check(R.id.back_door_api_online);

        assertEquals("http://h5.example/", ApiConfig.H5_URL);
        assertEquals("online", PrefUtils.getString(backdoor, "url_model", null));
    }
}
