/*
 * Drives timed app-trial tasks requested by the web page in MainActivity. One shared instance,
 * replaced when its activity is finishing, holds the current task's id, type, detail, package
 * name, and accumulated versus required seconds. startTask fetches detail through TimeTaskDetail,
 * which calls handleAction2 back, when the task changes or its detail is missing or not ok;
 * otherwise it calls handleAction2 directly. Actions launch or install the app (downloading
 * through ApkDownloadTask), report download progress, submit completion or clear state. Usage time
 * comes from foreground polling before Lollipop, from UsageStats when available, or from
 * wall-clock time since launch, and replies reach the page as JsCallbackEvents.
 */
package me.garbevo.money.util;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;

import me.garbevo.money.entity.JsCallbackBean;
import me.garbevo.money.entity.TimeTaskBean;
import me.garbevo.money.event.JsCallbackEvent;
import me.garbevo.money.ui.MainActivity;

public class TimeTaskCtrl {

    MainActivity activity;
    final String tag = TimeTaskCtrl.class.getSimpleName();
    
    SubmitTask submitTask;
    
    private TimeTaskDetail detailTask;
    private ApkDownloadTask apkDownloadTask;
    
    private static TimeTaskCtrl instance;
    private int runningTimeBase;
    
    File apkFile;
    TimeTaskBean taskBean;
    /*任务类型*/
    String taskType;
    /*任务ID*/
    String taskId;
    /**
     * Starts true so onAppResume2 does nothing before any task has begun; resetState sets it
     * false.
     */
    boolean isJobDone = true;
    
    /**
     * usedTime is counted in seconds and compared with requiredTime, which comes from the task's
     * finish time.
     */
    int usedTime;
    int requiredTime;
    /*安卓5.0以上版本才支持UsageStats api*/
    private boolean hasLollipop = false;
    private boolean hasUsageStats = false;
    private long startTime;
    
    private TimeTaskCtrl(MainActivity activity) {
        this.activity = activity;
        this.hasLollipop = AppUtils.hasLollipop();
        this.hasUsageStats = UsageStatsUtils.hasUsageStatsModel(activity);
    }
    
    /**
     * A new controller is built only when none exists or the old one's activity is finishing;
     * otherwise the given activity is ignored and the old instance is returned.
     */
    public static TimeTaskCtrl getInstance(MainActivity activity) {
        if (instance == null || instance.activity.isFinishing()) {
            instance = new TimeTaskCtrl(activity);
        }
        return instance;
    }
    
    String packageName;
    String taskKey;
    public void startTask(String taskId, String taskType, int action, String token, String callbackJs) {
        // The key joins id and type, so id "12" with type "3" gives "12_3"; it also names the
        // preferences entry that holds the used time.
        String thisTaskKey = taskId + "_" + taskType;
        if (!thisTaskKey.equals(taskKey)) {
            resetState();
            this.taskId = taskId;
            this.taskType = taskType;
            this.taskKey = this.taskId + "_" + this.taskType;
            // The UsageStats window and the wall-clock fallback both measure from this moment.
            startTime = System.currentTimeMillis();
            detailTask = new TimeTaskDetail(this);/*执行异步任务获取任务信息*/
            detailTask.execute(String.valueOf(action), token, callbackJs);
        } else if (taskBean == null || taskBean.isOk() == false ){
            detailTask = new TimeTaskDetail(this);/*执行异步任务获取任务信息*/
            detailTask.execute(String.valueOf(action), token, callbackJs);
        } else {
            handleAction2(action, token, callbackJs);
        }
    }
    
    private void resetState() {
        AppLog.d(tag, "-->backToInit()");
        packageName = "";
        apkFile = null;
        usedTime = 0;
        requiredTime = 0;
        isJobDone = false;
        taskBean = null;
        cancelTasks();
    }
    
    public void cancelTasks() {
        AppLog.d(tag, "-->cancle()");
        if (detailTask != null && detailTask.isRunning()) {
            detailTask.cancel(true);
        }
        detailTask = null;
        
        if (apkDownloadTask != null && apkDownloadTask.isRunning()) {
            apkDownloadTask.cancel(true);
        }
        apkDownloadTask = null;
        
        if (submitTask != null && submitTask.isRunning()) {
            submitTask.cancel(true);
        }
        submitTask = null;
        // Also drops pending check messages, so none fire for a reset task.
        handler.removeMessages(checkMessage);
    }
    
    public void handleAction2(int action, String token, String jsCallback) {
        AppLog.d(tag, String.format(Locale.getDefault(), 
                "--> handleAction( %d, %s, %s, %s )", action, token, jsCallback, packageName));
        switch (action) {
        case 102:/*启动应用/安装应用*/
            handleLaunch(token, jsCallback);
            break;
        // callbackOk runs only after opening or installing; prepareApk sends its own callback,
        // hence the early break.
        case 103:/*安装应用*/
            if (AppUtils.isAppInstalled(activity, packageName)) {
                openApp();
            } else if (apkFile!= null && apkFile.exists()) {
                AppUtils.installApp(activity, apkFile);
            } else {
                prepareApk(token, jsCallback);
                break;
            }
            callbackOk(token, jsCallback);
            break;
        case 104:
            /* 获取安装包下载进度 */
            int taskProgress = taskBean.getProgress();
            String msg = "ok";
            // Reply data looks like {"progress":40}.
            String data = "{\"progress\":" + taskProgress + "}";
            callbackWithData(token, jsCallback, 0, msg, data);
            break;
        // Three outcomes: too little time gives code -1; an unsubmitted job sends a check message
        // unless a submit is already running; a done job repeats jobDone with a toast of the
        // subtitle.
        case 105:
            /* 提交任务进度 */
            if (usedTime < requiredTime) {
                String str = "任务尚未完成，请继续体验!";
                JsCallbackBean jscbb = new JsCallbackBean(-1, str, "");
                postCallback(token, jsCallback, jscbb);
            } else if (!isJobDone){
                if (submitTask == null || !submitTask.isRunning()) {
                    handler.sendEmptyMessage(checkMessage);
                }
            } else {
                callbackJobDone("jobDone");
                String template = "您已完成任务：%s";
                activity.showToast(String.format(template, taskBean.getSubtitle()));
            }
            break;
        case 106:
            /* 清除任务状态及本地记录 */
            callbackOk(token, jsCallback);
            // taskKey survives resetState, so the removal below still clears this task's saved
            // time.
            resetState();
            PrefUtils.getAppSharedPreferences(activity).edit().remove(taskKey).commit();
            break;
        default:
            break;
        }
    }

    private static final int checkMessage = 2;
    private Handler handler = new TimeTaskHandler(this);
    
    /**
     * Opening the app also schedules the first check message 5000 ms later.
     */
    private void openApp() {
        /*开启定时查询运行时间*/
        handler.sendEmptyMessageDelayed(checkMessage, 5 * 1000);
        // In continuous-use mode, reopening before the goal clears the partial time and saves the
        // zero.
        if (taskBean.isTaskTimeInContinuousUseModel() && usedTime < requiredTime) {
            usedTime = 0;
            /* 根据状态进行清除的动作 */
            PrefUtils.getAppSharedPreferences(activity).edit().putInt(taskKey, usedTime).commit();
        }
        
        /* 检查安卓版本的权限, UsageStats API 相关装置只支持5.0以上的安卓系统 */
        if (hasLollipop && hasUsageStats && !UsageStatsUtils.isGranted(activity)) {
            // When UsageStats is supported but not granted, only the grant dialog is shown and the
            // app is not opened.
            DialogUtils.showUsageGrantDialog(activity);
        } else {
            if (!TextUtils.isEmpty(taskBean.getLjts())) {
                Toast.makeText(activity, taskBean.getLjts(), Toast.LENGTH_LONG).show();
            }
            /*不支持UsageStats时，从打开应用开始计时*/
            if (hasLollipop && !hasUsageStats) {
                // Without UsageStats the timer restarts at launch, because onAppResume2 measures
                // elapsed wall time from startTime.
                startTime = System.currentTimeMillis();
            }
            AppUtils.openApp(activity, packageName, true);
        }
    }

    private void handleLaunch(String token, String jsCallback) {
        if (hasLollipop && hasUsageStats) {
            // Records the runtime already logged since startTime, so updateProgress counts only
            // what follows: a base of 30 s and a later reading of 95 s give 65.
            runningTimeBase = UsageStatsUtils.getAppRunningTime(activity, startTime, packageName);
        }
        if (AppUtils.isAppInstalled(activity, packageName)) {
            callbackOk(token, jsCallback);
            openApp();
        } else {
            prepareApk(token, jsCallback);
        }
    }

    private void prepareApk(String token, String jsCallback) {
        int code = -1;
        String msg = "ok";
        String jsCallbackMsg = taskBean.getMsg();
        if (taskBean.isOk()) {
            if (TextUtils.isEmpty(packageName)) {
                code = -1;
                msg = "packageName为空";
            } else {
                code = 0;
            }
            // The URL check runs after the package check and overrides its message, so an empty
            // package with a bad URL reports the URL.
            if (!taskBean.getApkUrl().startsWith("http://")
                    && !taskBean.getApkUrl().startsWith("https://")) {
                code = -1;
                msg = "下载地址错误：" + taskBean.getApkUrl();
            }
            
            if (code == 0) {
                callbackOk(token, jsCallback);
                apkFile = new File(taskBean.getDownloadFilePath() + ".apk");
                AppLog.d(tag, "Apk file : " + apkFile.getAbsolutePath());
                // A file over 1048576 bytes (1 MiB) counts as fully downloaded; a smaller one is
                // downloaded again.
                if (apkFile.exists() && apkFile.length() > 1048576L) {
                    //已完成下载
                    taskBean.setProgress(100);
                    AppUtils.installApp(activity, apkFile);
                } else {
                    //需要异步下载
                    apkDownloadTask  = new ApkDownloadTask(this);
                    apkDownloadTask.execute();
                    taskBean.setProgress(0);
                }
            } else {
                callbackResult(token, jsCallback, code, msg);
            }
        } else {
            // A failed detail passes its own code and message back to the page.
            callbackResult(token, jsCallback, taskBean.getCode(), jsCallbackMsg);
        }
    }
    
    private void callbackOk(String token, String jsCallback) {
        callbackResult(token, jsCallback, 0, "ok");
    }
    
    private void callbackResult(String token, String jsCallback, int code, String msg) {
        callbackWithData(token, jsCallback, code, msg, "");
    }
    
    private void callbackWithData(String token, String jsCallback, int code, String msg,
            String data) {
        JsCallbackBean jscbb = new JsCallbackBean(code, msg, data);
        postCallback(token, jsCallback, jscbb);
    }

    private void postCallback(String token, String jsCallback, JsCallbackBean jscbb) {
        // Callbacks are dropped when the activity is null or finishing.
        if (activity != null && !activity.isFinishing()) {
            activity.onEventMainThread(new JsCallbackEvent(token, jsCallback, jscbb));
        }
    }

    final void callbackJobDone(String token) {
        postAndroidCall(token, 0, "ok");
    }
    
    void postAndroidCall(String token, int code, String msg) {
        if (activity != null && !activity.isFinishing()) {
            // Id and type are inserted unquoted, so id 12 and type 3 give {"id":12,"type":3}.
            String data = "{\"id\":" + taskId + ",\"type\":" + taskType + "}";
            JsCallbackBean jscbb = new JsCallbackBean(code, msg, data);
            activity.onEventMainThread(
                    new JsCallbackEvent(token, "android_call", jscbb));
        }
    }

    final void updateProgress() {
        // Before Lollipop each call adds 5 seconds, and only when the package is the foreground
        // process.
        if (!hasLollipop) {
            /*低于5.0时，仅在应用处于前台时累加时间*/
            if (AppUtils.isAppForegroundProcess(activity, packageName)) {
                usedTime += 5;
                PrefUtils.getAppSharedPreferences(activity).edit().putInt(taskKey, usedTime).commit();
            } else {
                AppLog.d(tag, packageName + "不是前台进程");
            }
        } else if (hasUsageStats) {
            int usedTimeDB = UsageStatsUtils.getAppRunningTime(activity, startTime, packageName);
            // A zero reading leaves usedTime as it was, yet the value is still saved.
            if (usedTimeDB != 0) {
                usedTime = usedTimeDB - runningTimeBase;
            }
            PrefUtils.getAppSharedPreferences(activity).edit().putInt(taskKey, usedTime).commit();
        } else {
            // On Lollipop or later without UsageStats, onAppResume2 computes the time instead, so
            // nothing is logged here.
            return;
        }
        activity.appendDebugLog(usedTime + "/" + requiredTime);
    }

    public void onApkInstalled(String packageName) {
        AppLog.d(tag, "--> receiveApkInstalled() : " + packageName);
        // Installs of other packages are ignored; the current task's app is opened once it is
        // installed.
        if (TextUtils.isEmpty(this.packageName) || !this.packageName.equals(packageName)) {
            return;
        }
        openApp();
    }

    /**
     * 应用回到前台时，在任务页面上更新任务进度
     */
    public void onAppResume2() {
        AppLog.d(tag, "-->onAppResume()");
        /*在任务刚完成时或者是还没有开始的时候，任务状态为完成*/
        if (!isJobDone) {
            String url = activity.getCurrentUrl();
            // Leaving the task pages ends tracking by resetting all state.
            if (!url.endsWith("/android/taskin") 
                    && !url.endsWith("/android/taskzs")) {
                /*页面已不在任务页，重置所有状态*/
                resetState();
            } else {    
                /*根据安卓版本，更新时间记录*/
                if (hasLollipop) {
                    updateProgress();
                    if (!hasUsageStats) {
                        /*无UsageStats时按打开应用起的秒数计算*/
                        if (AppUtils.isAppInstalled(activity, packageName)) {
                            // Elapsed seconds since startTime replace the updated value, so 120000
                            // ms elapsed gives 120.
                            usedTime = (int) ((System.currentTimeMillis() - startTime) / 1000);
                        }
                    }
                    // Queues a check message at once instead of waiting for the delayed one.
                    handler.sendEmptyMessage(checkMessage);
                }
                if (usedTime < requiredTime) {
                    String msg = "任务尚未完成，请继续体验!";
                    Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
