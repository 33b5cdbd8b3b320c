// Stand-in for the Umeng push SDK (the served 4.2.0 lacks the calls the app makes and needs
// native libraries): the registration callback.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
