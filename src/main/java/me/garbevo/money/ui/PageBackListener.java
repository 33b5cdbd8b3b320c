package me.garbevo.money.ui;

import android.view.View;

/** The title bar's back button: closes the page. */
class PageBackListener implements View.OnClickListener {
    private final BaseActivity activity;

    PageBackListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishPage();
    }
}
