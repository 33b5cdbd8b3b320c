package me.garbevo.money.util;

import android.text.TextUtils;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import me.garbevo.money.entity.ShareItemBean;

/**
 * The platforms a page is shared to.
 */
public class ShareUtil {
    /** The platforms the item names, all of them when it names none. */
    public static String[] getSharePlats(ShareItemBean item) {
        if (item == null || TextUtils.isEmpty(item.plats)) {
            return new String[]{Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME};
        }
        return item.plats.split(",");
    }
}
