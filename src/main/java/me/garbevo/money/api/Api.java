package me.garbevo.money.api;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import me.garbevo.money.AppData;
import me.garbevo.money.entity.DefaultBaseEntity;
import me.garbevo.money.entity.TimeTaskBean;
import me.garbevo.money.entity.UserInfoBean;
import me.garbevo.money.entity.UserInfoEntity;
import me.garbevo.money.util.AppLog;
import me.garbevo.money.util.JsonUtils;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The module's API on ApiConfig.API_URL, called from background tasks: each call answers the
 * server's entity, or one that is not ok with the error when the server can't be reached.
 */
public class Api {
    private static final String TAG = "Api";
    private final OkHttpClient client = new OkHttpClient();

    /** Told how much of a download has arrived. */
    public interface ProgressListener {
        void onProgress(long done, long total);
    }

    /** The user of this device. */
    public UserInfoEntity getUserInfo(Context context) {
        return call(url("user/info"), UserInfoEntity.class);
    }

    /** Uploads the avatar image; the answer holds its new URL. */
    public UserInfoBean uploadAvatar(Context context, File image, ProgressListener listener) {
        Request request = new Request.Builder().url(url("user/avatar"))
                .post(RequestBody.create(MediaType.parse("image/jpeg"), image)).build();
        return call(request, UserInfoBean.class);
    }

    public TimeTaskBean getTimeTaskDetail(Context context, String taskId, String taskType) {
        return call(url("task/detail") + "&task_id=" + taskId + "&task_type=" + taskType, TimeTaskBean.class);
    }

    public DefaultBaseEntity submitTimeTask(Context context, String taskId, String taskType, String title) {
        Request request = new Request.Builder().url(url("task/submit")).post(new FormBody.Builder()
                .add("task_id", taskId).add("task_type", taskType).add("title", String.valueOf(title)).build()).build();
        return call(request, DefaultBaseEntity.class);
    }

    /** Downloads url into file, telling the listener as it goes. */
    public void download(String url, File file, ProgressListener listener) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            long total = response.body().contentLength();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total >= 0) listener.onProgress(done, total);
                }
                if (total < 0 && done > 0) listener.onProgress(done, done);
            }
        } catch (IOException e) {
            AppLog.e(TAG, "download " + url + ": " + e.getMessage());
            file.delete();
        }
    }

    /** The address of an API path, with the device's identity. */
    private String url(String path) {
        return ApiConfig.API_URL + path + "?device_id=" + AppData.android_id + "&version_code=" + AppData.version_code;
    }

    private <T extends DefaultBaseEntity> T call(String url, Class<T> type) {
        return call(new Request.Builder().url(url).build(), type);
    }

    private <T extends DefaultBaseEntity> T call(Request request, Class<T> type) {
        try (Response response = client.newCall(request).execute()) {
            T entity = JsonUtils.parseObject(response.body().string(), type);
            if (entity != null) return entity;
        } catch (IOException | RuntimeException e) {
            AppLog.e(TAG, request.url() + ": " + e.getMessage());
        }
        try {
            T failed = type.getDeclaredConstructor().newInstance();
            failed.message = "网络异常，请稍后再试";
            return failed;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
