/*
 * Lets a drawable state selector style a progress bar by a numeric phase and a group flag.
 * setState and setGroup store a value and call refreshDrawableState, and the framework then calls
 * onCreateDrawableState. That method maps codes 1, 2 and 3 to the waiting, start and end
 * attributes and adds the group attribute when the flag is set. onDraw draws the normal bar first,
 * then fills a thin triangle along the right edge with a fully transparent paint.
 */
package com.welrenor.app.gui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.welrenor.app.R;
import com.welrenor.app.utils.SystemUtil;

public class KGSalesQtyProgressBar extends ProgressBar {

    /**
     * Each state is a one-element array because mergeDrawableStates takes an array of attributes
     * to append.
     */
    private final static int[] STATE_WAITING = {R.attr.state_waiting};

    private final static int[] STATE_START = {R.attr.state_start};

    private final static int[] STATE_END = {R.attr.state_end};

    private final static int[] STATE_GROUP = {R.attr.state_group};

    /**
     * Any value other than 1, 2 or 3, including the default 0, adds no phase state.
     */
    private int state;

    private boolean isGroup;

    public void setState(int state) {
        this.state = state;
        refreshDrawableState();
    }

    public void setGroup(boolean group) {
        isGroup = group;
        refreshDrawableState();
    }

    public KGSalesQtyProgressBar(Context context) {
        super(context);
    }

    public KGSalesQtyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KGSalesQtyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initViews() {

    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Two extra slots are reserved because at most two states are merged: one phase state plus
        // the group state. Without them mergeDrawableStates would write past the end of the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);

        System.out.println("KGSalesQtyProgressBar::onCreateDrawableState,state:" + state + ",isGroup:" + isGroup);

        // 1 = waiting, 2 = started, 3 = ended
        switch (state) {
            case 1:
                mergeDrawableStates(drawableState, STATE_WAITING);
                break;

            case 2:
                mergeDrawableStates(drawableState, STATE_START);
                break;

            case 3:
                mergeDrawableStates(drawableState, STATE_END);
                break;
        }

        if (isGroup) {
            mergeDrawableStates(drawableState, STATE_GROUP);
        }

        return drawableState;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint;
        Path path;

        paint = new Paint();
        paint.setAntiAlias(true);// 抗锯齿
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);// 填充

        path = new Path();
        path.moveTo(canvas.getWidth(), 0);// 此点为多边形的起点
        // The second vertex is at the bottom, 10dp left of the right edge, so the triangle tapers
        // to a point at the top-right corner.
        path.lineTo(canvas.getWidth() - SystemUtil.dpToPx(getContext(), 10.0F), canvas.getHeight());
        path.lineTo(canvas.getWidth(), canvas.getHeight());
        path.close(); // 使这些点构成封闭的多边形
        canvas.drawPath(path, paint);
    }
}
