/*
 * Statistics payload for a product. getData uses the plan id as the key and the plan type as the
 * value. For example, plan 12 with type "pintuan" gives {"12":"pintuan"}.
 */
package com.welrenor.app.statistics.bean;

import com.google.gson.JsonObject;
import com.welrenor.app.statistics.StatisticsData;

public class ProductBean implements StatisticsData {
    public int plan_id;
    public String plan_type;

    public ProductBean(int plan_id, String plan_type) {
        this.plan_id = plan_id;
        this.plan_type = plan_type;
    }

    @Override
    public JsonObject getData() {
        JsonObject data = new JsonObject();
        data.addProperty(String.valueOf(plan_id), plan_type);
        return data;
    }
}
