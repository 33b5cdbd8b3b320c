package com.welrenor.app;

import com.welrenor.base.util.Utils;

/**
 * The application Robolectric runs in every test (it takes Test + the manifest's name): the app
 * itself, its host settings pointed at the stub server before it starts, as a tester would set
 * them on the debug screens.
 */
public class TestWelrenorApplication extends WelrenorApplication {
    @Override
    public void onCreate() {
        Utils.init(this);
        TestHosts.pointAtStubServer();
        super.onCreate();
    }
}
