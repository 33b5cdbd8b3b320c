/*
 * Statistics payload for a tab. The tab name is fixed at construction, and getData returns it as
 * {"tab": name} in a new object.
 */
package com.welrenor.app.statistics.bean;

import com.google.gson.JsonObject;
import com.welrenor.app.statistics.StatisticsData;

public class TabBean implements StatisticsData {
    private String tab;

    public String getTab() {
        return tab;
    }

    public TabBean(String tab) {
        this.tab = tab;
    }

    @Override
    public JsonObject getData() {
        JsonObject data = new JsonObject();
        data.addProperty("tab", tab);
        return data;
    }
}
