/*
 * Reply with one url string for language data, which is null when absent.
 */
package com.welrenor.app.net.body;

/**
 * 语言配置信息
 */
public class KGLanguagesBody extends KGBody {
    private String url;

    public String getUrl() {
        return url;
    }

}
