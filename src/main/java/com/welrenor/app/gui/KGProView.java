/*
 * Plain View that adds one custom drawable state chosen by a status number, for selector
 * backgrounds. setProStatus stores the number and calls refreshDrawableState, which rebuilds the
 * state array through onCreateDrawableState.
 */
package com.welrenor.app.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.welrenor.app.R;

public class KGProView extends View {
    private static final int[] PRO_STATUS_WAITING = {R.attr.pro_status_waiting};
    private static final int[] PRO_STATUS_START = {R.attr.pro_status_start};
    private static final int[] PRO_STATUS_SOLD_OUT = {R.attr.pro_status_sold_out};
    private static final int[] PRO_STATUS_EXPIRE = {R.attr.pro_status_expire};

    /**
     * Defaults to 0, which maps to no state.
     */
    private int proStatus;


    public void setProStatus(int proStatus) {
        this.proStatus = proStatus;
        refreshDrawableState();
    }

    public KGProView(Context context) {
        super(context);
    }

    public KGProView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KGProView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Only one slot is reserved because at most one status state is merged.
        final int statusDrawableStateSize = 1;
        int[] drawableState = super.onCreateDrawableState(extraSpace + statusDrawableStateSize);

        // Values other than 1 to 4 leave only the standard states.
        switch (proStatus) {
            case 1:
                mergeDrawableStates(drawableState, PRO_STATUS_WAITING);
                break;
            case 2:
                mergeDrawableStates(drawableState, PRO_STATUS_START);
                break;
            case 3:
                mergeDrawableStates(drawableState, PRO_STATUS_SOLD_OUT);
                break;
            case 4:
                mergeDrawableStates(drawableState, PRO_STATUS_EXPIRE);
                break;
        }

        return drawableState;
    }
}
