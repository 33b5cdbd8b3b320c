package me.garbevo.money.ui;

import android.widget.CompoundButton;

import me.garbevo.money.util.AppLog;

/** The backdoor's log switch. */
class DebugCheckListener implements CompoundButton.OnCheckedChangeListener {
    DebugCheckListener(BackdoorActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppLog.isDebug = isChecked;
    }
}
