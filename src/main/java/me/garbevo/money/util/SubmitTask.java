/*
 * Submits a finished time task to the server in the background while a loading dialog tied to this
 * task is shown. On success it sends jobDone to the page, marks the controller done, removes the
 * task's saved used time from preferences and shows a toast with the title. Otherwise it posts
 * jobDone with code -1 and either the server error or a default message.
 */
package me.garbevo.money.util;

import me.garbevo.money.task.BaseAsyncTask;
import me.garbevo.money.entity.DefaultBaseEntity;

class SubmitTask extends BaseAsyncTask<Void, Void, DefaultBaseEntity> {
    final TimeTaskCtrl ctrl;

    SubmitTask(TimeTaskCtrl ctrl) {
        this.ctrl = ctrl;
    }

    @Override
    protected DefaultBaseEntity doInBackground(Void... arg0) {
        return ctrl.activity.app.getApi()
                .submitTimeTask(ctrl.activity, ctrl.taskId, ctrl.taskType, ctrl.taskBean.getTaskTitle());
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        ctrl.activity.showLoading("任务提交中，请稍候...", this);
    }

    @Override
    protected void onPostExecute(DefaultBaseEntity result) {
        super.onPostExecute(result);
        ctrl.activity.dismissLoading();
        if (result.isOk()) {
            ctrl.callbackJobDone("jobDone");
            ctrl.isJobDone = true;
            PrefUtils.getAppSharedPreferences(ctrl.activity).edit()
                    .remove(ctrl.taskKey).commit();

            String template = "您已完成任务：%s";
            ctrl.activity.showToast(String.format(template, ctrl.taskBean.getTaskTitle()));
        } else {
            String msg = result.getError("提交失败，请稍候再试");
            AppLog.d(TAG, msg);
            ctrl.postAndroidCall("jobDone", -1, msg);
        }
    }
}
