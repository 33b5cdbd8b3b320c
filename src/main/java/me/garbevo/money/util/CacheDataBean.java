package me.garbevo.money.util;

/**
 * A cached text and when it was cached; it expires after DataCacheUtils.CACHE_EXPIRATATION_TIME
 * seconds.
 */
public class CacheDataBean {
    public String cacheString;
    public long cacheTime = System.currentTimeMillis() / 1000;

    public boolean isExpiration() {
        return System.currentTimeMillis() / 1000 - cacheTime > DataCacheUtils.CACHE_EXPIRATATION_TIME;
    }
}
