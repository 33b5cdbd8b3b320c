package me.garbevo.money.ui;

import android.view.View;

/** The button of the last introduction page: on to the main page. */
class IntroActionListener implements View.OnClickListener {
    private final AppIntroduceActivity activity;

    IntroActionListener(AppIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startPage(MainActivity.class);
        activity.finish();
    }
}
