package com.welrenor.app;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * Before each test sets its app up, drops what the previous test's late server answers queued on
 * the main looper after that test ended: run then, they would lay out views of an app that is gone.
 */
public class StaleMessagesPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ShadowPausedLooper.resetLoopers();
    }
}
