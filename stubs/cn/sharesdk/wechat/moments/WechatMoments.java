// Stand-in for ShareSDK (Mob; not served here, and sharing and sign-in services can't be had):
// the name of the platform.
package cn.sharesdk.wechat.moments;

public final class WechatMoments {
    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
