package com.welrenor.app.view;

/**
 * The screen that verifies the logged-in user's mobile with the code sent to it.
 */
public interface VerifyMobileView extends ActivityHost {
    String getVerifyCode();
}
