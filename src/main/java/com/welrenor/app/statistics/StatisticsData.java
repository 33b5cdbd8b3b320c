package com.welrenor.app.statistics;

import com.google.gson.JsonObject;

/**
 * An event's data, as a JSON object.
 */
public interface StatisticsData {
    JsonObject getData();
}
