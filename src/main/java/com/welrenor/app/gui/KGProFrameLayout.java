/*
 * FrameLayout that exposes two custom drawable states, a status numbered 1 to 4 and a plan type
 * string, so state-list drawables and colors in XML can react to them. Each setter stores its
 * value and calls refreshDrawableState, which makes the framework call onCreateDrawableState again
 * and rebuild the state array from both fields. The two values are independent: at most one status
 * state and one plan state are present at a time.
 */
package com.welrenor.app.gui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.welrenor.app.R;

public class KGProFrameLayout extends FrameLayout {
    private static final int[] PRO_STATUS_WAITING = {R.attr.pro_status_waiting};
    private static final int[] PRO_STATUS_START = {R.attr.pro_status_start};
    private static final int[] PRO_STATUS_SOLD_OUT = {R.attr.pro_status_sold_out};
    private static final int[] PRO_STATUS_EXPIRE = {R.attr.pro_status_expire};

    private static final int[] PLAN_TYPE_NORMAL = {R.attr.plan_type_normal};
    private static final int[] PLAN_TYPE_DUJIA = {R.attr.plan_type_dujia};
    private static final int[] PLAN_TYPE_FANXIAN = {R.attr.plan_type_fanxian};
    private static final int[] PLAN_TYPE_LINGQUAN = {R.attr.plan_type_lingquan};
    private static final int[] PLAN_TYPE_PINTUAN = {R.attr.plan_type_pintuan};

    /**
     * Starts at 0, which matches no case, so no status state is added until setProStatus is called
     * with 1 to 4.
     */
    private int proStatus;
    private String planType;

    public void setPlanType(String planType) {
        this.planType = planType;
        refreshDrawableState();
    }

    public void setProStatus(int proStatus) {
        this.proStatus = proStatus;
        refreshDrawableState();
    }

    public KGProFrameLayout(Context context) {
        super(context);
    }

    public KGProFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KGProFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Two slots are reserved, one for the status and one for the plan type, because
        // mergeDrawableStates writes after the last nonzero entry and needs that free room.
        final int statusDrawableStateSize = 2;
        int[] drawableState = super.onCreateDrawableState(extraSpace + statusDrawableStateSize);

        // Any status outside 1 to 4 adds nothing, so the view then shows only its standard states.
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

        // Switching on a null String throws, so the empty check also covers a plan type never set.
        // Strings other than the five below add no plan state.
        if (!TextUtils.isEmpty(planType)) {
            switch (planType) {
                case "normal":
                    mergeDrawableStates(drawableState, PLAN_TYPE_NORMAL);
                    break;

                case "dujia":
                    mergeDrawableStates(drawableState, PLAN_TYPE_DUJIA);
                    break;

                case "fanxian":
                    mergeDrawableStates(drawableState, PLAN_TYPE_FANXIAN);
                    break;

                case "lingquan":
                    mergeDrawableStates(drawableState, PLAN_TYPE_LINGQUAN);
                    break;

                case "pintuan":
                    mergeDrawableStates(drawableState, PLAN_TYPE_PINTUAN);
                    break;
            }
        }

        return drawableState;
    }
}
