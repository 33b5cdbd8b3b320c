// Stand-in for the JD Kepler SDK (not served here; JD's affiliate service can't be had): how its start ended.
package com.kepler.jd.Listener;

public interface AsyncInitListener {
    void onSuccess();

    void onFailure();
}
