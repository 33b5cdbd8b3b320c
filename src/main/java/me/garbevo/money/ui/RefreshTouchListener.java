package me.garbevo.money.ui;

import android.view.MotionEvent;
import android.view.View;

/** The refresh button dims while it is pressed; the click itself goes on to onClick. */
class RefreshTouchListener implements View.OnTouchListener {
    RefreshTouchListener(MainActivity activity) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        v.setAlpha(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE ? 0.5f : 1f);
        return false;
    }
}
