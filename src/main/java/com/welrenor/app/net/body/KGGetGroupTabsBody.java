package com.welrenor.app.net.body;

import com.welrenor.app.net.body.bean.GroupTabsItemBean;

import java.util.List;

/**
 * 拼团首页的分类
 */
public class KGGetGroupTabsBody extends KGBody {
    private List<GroupTabsItemBean> tabs;

    public List<GroupTabsItemBean> getTabs() {
        return tabs;
    }
}
