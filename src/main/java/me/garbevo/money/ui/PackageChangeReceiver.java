package me.garbevo.money.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import me.garbevo.money.util.TimeTaskCtrl;

/** An installed app may be the one of the running trial task, which then opens it. */
class PackageChangeReceiver extends BroadcastReceiver {
    private final MainActivity activity;

    PackageChangeReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && intent.getData() != null) {
            TimeTaskCtrl.getInstance(activity).onApkInstalled(intent.getData().getSchemeSpecificPart());
        }
    }
}
