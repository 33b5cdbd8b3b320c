package com.welrenor.app.common.constant;

import com.welrenor.app.common.storage.KGManager;

public class KGConstant {
    /**
     * 正式环境
     */
    public static final String HOST_ONLINE = "https://api.welrenor.com";
    /**
     * 测试环境 (the API host setting replaces it when set)
     */
    public static final String HOST_TEST = "https://test.api.welrenor.com";

    /**
     * API 地址, chosen by KGManager's host switch when first read: a switch takes effect after the
     * app restarts.
     */
    public static final String BaseUrl = KGManager.isHostOnline() ? HOST_ONLINE
            : KGManager.getApiHost().isEmpty() ? HOST_TEST : KGManager.getApiHost();
}
