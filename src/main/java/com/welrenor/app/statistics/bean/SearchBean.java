/*
 * Statistics payload for a search. getData builds a new JSON object from the two public fields,
 * for example keyword "shoes" with count 3 gives {"keyword":"shoes","count":3}.
 */
package com.welrenor.app.statistics.bean;

import com.google.gson.JsonObject;
import com.welrenor.app.statistics.StatisticsData;

public class SearchBean implements StatisticsData {
    public String keyword;
    public int count;

    public SearchBean(String keyword, int count) {
        this.keyword = keyword;
        this.count = count;
    }

    @Override
    public JsonObject getData() {
        JsonObject data = new JsonObject();
        data.addProperty("keyword", keyword);
        data.addProperty("count", count);
        return data;
    }
}
