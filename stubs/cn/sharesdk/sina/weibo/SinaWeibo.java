// Stand-in for ShareSDK (Mob; not served here, and sharing and sign-in services can't be had):
// the name of the platform.
package cn.sharesdk.sina.weibo;

public final class SinaWeibo {
    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }
}
