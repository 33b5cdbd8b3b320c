package me.garbevo.money.ui;

import android.view.View;

import me.garbevo.money.util.DialogUtils;

/** The backdoor's grant button: asks for the usage access the trial tasks need. */
class BackdoorGrantListener implements View.OnClickListener {
    private final BackdoorActivity activity;

    BackdoorGrantListener(BackdoorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showUsageGrantDialog(activity);
    }
}
