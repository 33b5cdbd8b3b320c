package me.garbevo.money.entity;

import java.io.File;

import me.garbevo.money.AppData;

/**
 * An app-trial task: the app to try (its package and APK), how long it must be used, and the
 * texts shown; the download progress is kept here on the device.
 */
public class TimeTaskBean extends DefaultBaseEntity {
    public Task payload;
    private transient int progress;

    public static class Task {
        public String title;
        public String subtitle;
        public String ljts;
        public String apk_url;
        public String package_name;
        public int finish_time;
        public boolean continuous;
    }

    public int getCode() {
        return isOk() ? 0 : -1;
    }

    public String getMsg() {
        return message;
    }

    public String getApkUrl() {
        return payload.apk_url;
    }

    /** Where the APK is downloaded to, without its ending. */
    public String getDownloadFilePath() {
        return AppData.DEFAULT_CACHE_PATH + File.separator + payload.package_name;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getTaskTitle() {
        return payload.title;
    }

    public String getSubtitle() {
        return payload.subtitle;
    }

    /** 立即提示: the tip shown when the app is opened for the task. */
    public String getLjts() {
        return payload.ljts;
    }

    /** Whether the use time must be continuous: an unfinished try starts again from 0. */
    public boolean isTaskTimeInContinuousUseModel() {
        return payload.continuous;
    }

    /** The seconds the app must be used. */
    public int getTaskFinishTime() {
        return payload == null ? 0 : payload.finish_time;
    }

    public String getPackage_name() {
        return payload == null ? "" : payload.package_name;
    }
}
