package me.garbevo.money.helper;

import android.content.Context;

/**
 * The introduction page's animator, kept with its context and speed until the page releases it.
 */
public class ViewAnimator {
    private Context context;
    private final float speed;

    public ViewAnimator(Context context, float speed) {
        this.context = context;
        this.speed = speed;
    }

    public void release() {
        context = null;
    }
}
