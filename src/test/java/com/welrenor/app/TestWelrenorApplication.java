package com.welrenor.app;

import android.provider.Settings;

import com.welrenor.base.util.Utils;
import com.welrenor.server.StubServer;

import me.garbevo.money.util.PrefUtils;

/**
 * The application Robolectric runs in every test (it takes Test + the manifest's name): the app
 * itself, its host settings pointed at the stub server before it starts, as a tester would set
 * them on the debug screens (the money module's on its backdoor page). The device gets the id a
 * real one has.
 */
public class TestWelrenorApplication extends WelrenorApplication {
    public static final String DEVICE_ID = "9774d56d682e549c";

    @Override
    public void onCreate() {
        Utils.init(this);
        StubServer server = TestHosts.pointAtStubServer();
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        PrefUtils.saveString(this, "url_model", "define");
        PrefUtils.saveString(this, "api_url", server.url() + "/zq_api/");
        PrefUtils.saveString(this, "h5_url", server.url() + "/static/h5/index.html");
        super.onCreate();
    }
}
