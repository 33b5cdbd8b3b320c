/*
 * Promotion reply with a title, a subtitle, a rule page URL and a ShareBean; the fields are
 * read-only and null when absent.
 */
package com.welrenor.app.net.body;

import com.welrenor.app.net.body.bean.ShareBean;

/**
 * 新人推广实体类
 */
public class KGNewSpreadBody extends KGBody {
    private String rule_url;
    private ShareBean share;
    private String sub_title;
    private String title;


    public String getRule_url() {
        return rule_url;
    }

    public ShareBean getShare() {
        return share;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTitle() {
        return title;
    }
}
