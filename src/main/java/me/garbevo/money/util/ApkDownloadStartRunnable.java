package me.garbevo.money.util;

/**
 * Tells the user on the page that the task's app is being downloaded.
 */
class ApkDownloadStartRunnable implements Runnable {
    private final ApkDownloadTask task;

    ApkDownloadStartRunnable(ApkDownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.ctrl.activity.showToast("正在下载：" + task.ctrl.taskBean.getTaskTitle());
    }
}
