// Stand-in for ShareSDK (Mob; not served here, and sharing and sign-in services can't be had):
// the signed-in account of a platform.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    final Map<String, String> values = new HashMap<>();

    public String getUserId() {
        return values.get("userID");
    }

    public String get(String key) {
        return values.get(key);
    }
}
