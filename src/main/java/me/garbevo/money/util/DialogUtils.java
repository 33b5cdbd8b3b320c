package me.garbevo.money.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import java.util.ArrayList;

import me.garbevo.money.ui.BaseActivity;

/**
 * The module's dialogs: a choice among conditions, a warning, the request for usage access.
 */
public class DialogUtils {

    /** One choice of a condition dialog. */
    public static class ConditionBean {
        final String title;

        public ConditionBean(String title) {
            this.title = title;
        }
    }

    /** Told which condition was chosen, by its index. */
    public interface ConditionSelectCallback {
        void onSelect(int index);
    }

    public static void showConditionSelectDialog(BaseActivity activity, ArrayList<ConditionBean> conditions,
                                                 final ConditionSelectCallback callback) {
        String[] titles = new String[conditions.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = conditions.get(i).title;
        }
        new AlertDialog.Builder(activity).setItems(titles, (dialog, which) -> callback.onSelect(which)).show();
    }

    public static void showWarningDialog(Activity activity, String title, String message, String okText,
                                         DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(okText, listener).show();
    }

    /** Asks the user to let the module read app usage, which the trial tasks time. */
    public static void showUsageGrantDialog(final Activity activity) {
        new AlertDialog.Builder(activity).setTitle("需要授权")
                .setMessage("体验任务需要读取应用使用情况，请在设置中允许")
                .setPositiveButton("去设置", (dialog, which) ->
                        activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)))
                .setNegativeButton("取消", null)
                .show();
    }
}
