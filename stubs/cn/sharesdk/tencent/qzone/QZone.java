// Stand-in for ShareSDK (Mob; not served here, and sharing and sign-in services can't be had):
// the name of the platform.
package cn.sharesdk.tencent.qzone;

public final class QZone {
    public static final String NAME = "QZone";

    private QZone() {
    }
}
