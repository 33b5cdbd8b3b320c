// Stand-in for ShareSDK (Mob; not served here, and sharing and sign-in services can't be had):
// the name of the platform.
package cn.sharesdk.tencent.qq;

public final class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
