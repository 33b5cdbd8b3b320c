package com.welrenor.app.presenter;

import android.os.CountDownTimer;

import com.welrenor.app.view.GroupDetailView;

import java.util.Locale;

/**
 * Counts a group's time left down each second into its view as HH:MM:SS.
 */
class SalesCountDownTimer extends CountDownTimer {
    private final GroupDetailView view;

    SalesCountDownTimer(long seconds, GroupDetailView view) {
        super(seconds * 1000, 1000);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long sec = millisUntilFinished / 1000;
        view.onCountDownTimeChange(String.format(Locale.getDefault(), "%02d:%02d:%02d", sec / 3600, sec % 3600 / 60, sec % 60));
    }

    @Override
    public void onFinish() {
        view.onCountDownTimeChange("00:00:00");
    }
}
