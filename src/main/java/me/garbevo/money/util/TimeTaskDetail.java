/*
 * Fetches the detail for the controller's current task id and type in the background. It then
 * stores the detail on the controller along with the required time, package name and saved used
 * time, and replays the requested action through handleAction2. The action, token and callback
 * arrive as strings in that order and are kept in fields for onPostExecute.
 */
package me.garbevo.money.util;

import me.garbevo.money.task.BaseAsyncTask;
import me.garbevo.money.entity.TimeTaskBean;

class TimeTaskDetail extends BaseAsyncTask<String, Void, TimeTaskBean> {
    final TimeTaskCtrl ctrl;
    private int action;
    private String token;
    private String jsCallback;
    TimeTaskDetail(TimeTaskCtrl ctrl) {
        this.ctrl = ctrl;
    }

    @Override
    protected TimeTaskBean doInBackground(String... args) {
        action = Integer.parseInt(args[0]);
        token = args[1];
        jsCallback = args[2];
        return ctrl.activity.app.getApi().getTimeTaskDetail(ctrl.activity, ctrl.taskId, ctrl.taskType);
    }

    @Override
    protected void onPostExecute(TimeTaskBean result) {
        super.onPostExecute(result);
        ctrl.activity.dismissLoading();
        ctrl.taskBean = result;
        ctrl.requiredTime = result.getTaskFinishTime();
        ctrl.packageName = result.getPackage_name();
        // The used time saved under taskKey is restored, defaulting to 0.
        ctrl.usedTime = PrefUtils.getAppSharedPreferences(ctrl.activity).getInt(ctrl.taskKey, 0);
        ctrl.handleAction2(action, token, jsCallback);
    }
}
