/*
 * Statistics payload for a buy click. getData builds a new JSON object holding only plan_id, for
 * example {"plan_id":12}. The public plan_type field is not put into the payload.
 */
package com.welrenor.app.statistics.bean;

import com.google.gson.JsonObject;
import com.welrenor.app.statistics.StatisticsData;

public class ClickBuyBean implements StatisticsData {
    public int plan_id;
    public String plan_type;

    public ClickBuyBean(int plan_id) {
        this.plan_id = plan_id;
    }

    @Override
    public JsonObject getData() {
        JsonObject data = new JsonObject();
        data.addProperty("plan_id", plan_id);
        return data;
    }
}
