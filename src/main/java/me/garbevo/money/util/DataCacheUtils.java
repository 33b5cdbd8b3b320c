/*
 * Caches strings, or objects as JSON, in files under the JSON cache directory, each file named by
 * an MD5 of a key; an object's key is the MD5 of its class's simple name. Each write wraps the
 * string in a CacheDataBean saved as JSON. Each read parses that bean back, deletes the file and
 * returns null when the bean reports expiry, and returns null on any read or parse error. Paths
 * come from getCacheFile, which fills the shared cache path on first use.
 */
package me.garbevo.money.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import me.garbevo.money.App;
import me.garbevo.money.AppData;

/**
 * JSON数据简单缓存工具
 */
public class DataCacheUtils {
    
    public static String TAG = DataCacheUtils.class.getSimpleName();
    /**
     * One week in seconds: 7 × 24 × 60 × 60 = 604800, kept as a long.
     */
    public static final long CACHE_EXPIRATATION_TIME = 1 * 7 * 24 * 60 * 60l;
    
    private DataCacheUtils() {}
    
    /**
     * 根据对象的类名进行MD5编码做为文件名进行缓存
     * @param obj  需要缓存的类对象
     * @return 缓存成功返回true，失败返回false
     */
    public static <T> boolean cacheObject(Context context, T obj) {
        if (obj == null) {
            return false;
        } else {
            return cacheFile(getCacheFile(context, obj.getClass()), JsonUtils.toJSONString(obj));
        }
    }
    
    /**
     * 根据Class类名读取缓存对象
     * @return 缓存对象
     */
    public static <T> T getCacheObject(Context context, Class<T> cls) {
        CacheDataBean cacheData = getCacheString(getCacheFile(context, cls));
        // When there is no valid cache, the parser gets an empty string rather than null.
        String cacheString = cacheData == null ? "" : cacheData.cacheString;
        return JsonUtils.parseObject(cacheString, cls);
    }

    /**
     * 将字符串进行缓存
     * @param cacheKey 文件的key值
     * @param cacheString 需要缓存的字符串
     * @return 缓存成功返回true，失败返回false
     */
    public static boolean cacheString(Context context, String cacheKey, String cacheString) {
        File file = getCacheFile(context, cacheKey);
        return cacheFile(file, cacheString);
        
    }
    
    public static CacheDataBean getCacheString(Context context, String cacheKey) {
        return getCacheString(getCacheFile(context, cacheKey));
    }
    
    public static CacheDataBean getCacheString(File file) {
        CacheDataBean cacheBean = null;
        if (file != null && file.exists()) {
            try {
                cacheBean = JsonUtils.parseObject(FileUtils.readFile(file), CacheDataBean.class);
                // A null parse result throws here and lands in the catch, so it also yields null.
                if (cacheBean.isExpiration()) {
                    file.delete();
                    cacheBean = null;
                }
            } catch (Exception e) {
                AppLog.d(TAG, e.getMessage());
                cacheBean = null;
            }
        }
        return cacheBean;
    }
    
    /**
     * 调用工具类将字符串写入文件
     * @return 如果写入文件成功返回true，否则返回false
     */
    public static boolean cacheFile(File file, String cacheString) {
        try {
            CacheDataBean cacheBean = new CacheDataBean();
            cacheBean.cacheString = cacheString;
            FileUtils.writeFile(file, JsonUtils.toJSONString(cacheBean));
            return true;
        } catch (Exception e) {
            AppLog.d(TAG, e.getMessage());
            return false;
        }
    }
    
    public static File getCacheFile(Context context, Class<?> cls) {
        // The key is already an MD5, and the String overload hashes it again, so the file name is
        // the MD5 of that MD5.
        return getCacheFile(context, Md5Utils.Md5(cls.getSimpleName()));
    }
    
    public static File getCacheFile(Context context, String cacheKey) {
        // On first use this fills the shared cache path, using the application context when the
        // caller passes null.
        if (TextUtils.isEmpty(AppData.DEFAULT_CACHE_PATH)) {
            if (context == null) {
                context = App.getInstance().getContext();
            }
            AppData.DEFAULT_CACHE_PATH = FileUtils.getCachePath(context);
        }
        return new File(AppData.DEFAULT_JSON_CACHE_PATH + File.separator + Md5Utils.Md5(cacheKey));
    }
}
