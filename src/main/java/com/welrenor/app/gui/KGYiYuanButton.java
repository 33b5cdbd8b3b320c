/*
 * Adds one of three custom drawable states to a TextView according to a stage string, so a
 * state-list background can show a different look for each stage. setProType stores the string and
 * asks for the drawable state to be rebuilt, which runs onCreateDrawableState again.
 */
package com.welrenor.app.gui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 按抢购阶段（pre/current/next）切换背景状态
 *
 */
public class KGYiYuanButton extends TextView {
    private static final int[] TYPE_PRE = {2130772363};
    private static final int[] TYPE_CURRENT = {2130772364};
    private static final int[] TYPE_NEXT = {2130772365};

    private String proType;

    public KGYiYuanButton(Context context) {
        super(context);
    }

    public KGYiYuanButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KGYiYuanButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setProType(String type) {
        proType = type;
        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved because at most one custom state is merged; any other string,
        // null or empty, merges none and leaves only the default states.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (!TextUtils.isEmpty(proType)) {
            if (proType.equals("pre")) {
                mergeDrawableStates(drawableState, TYPE_PRE);
            } else if (proType.equals("current")) {
                mergeDrawableStates(drawableState, TYPE_CURRENT);
            } else if (proType.equals("next")) {
                mergeDrawableStates(drawableState, TYPE_NEXT);
            }
        }
        return drawableState;
    }
}
