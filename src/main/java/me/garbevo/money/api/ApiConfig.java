package me.garbevo.money.api;

import android.content.Context;

import me.garbevo.money.util.PrefUtils;

/**
 * The hosts of the module's API and of its H5 pages: the online ones unless the backdoor page
 * chose others (url_model debug or define), which App.init reads at start.
 */
public class ApiConfig {
    public static String API_URL = "http://api.example/zq_api/";
    public static String H5_URL = "http://h5.example/";

    public static void load(Context context) {
        String model = PrefUtils.getString(context, "url_model", "online");
        if ("debug".equals(model)) {
            API_URL = "http://172.16.3.224/";
            H5_URL = "http://172.16.3.224:5006/id/1";
        } else if ("define".equals(model)) {
            API_URL = PrefUtils.getString(context, "api_url", API_URL);
            H5_URL = PrefUtils.getString(context, "h5_url", H5_URL);
        }
    }
}
