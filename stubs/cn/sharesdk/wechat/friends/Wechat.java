// Stand-in for ShareSDK (Mob; not served here, and sharing and sign-in services can't be had):
// the name of the platform.
package cn.sharesdk.wechat.friends;

public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
