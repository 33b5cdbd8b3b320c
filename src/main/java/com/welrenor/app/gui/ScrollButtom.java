/*
 * A LinearLayout that, when created from attributes, registers a ScrollLayoutListener on its view
 * tree. startAutoScroll posts a ScrollPostRunnable and runs a ScrollTimerTask repeatedly on a
 * Timer. scrollDirection starts at SCROLLTOTOP, and isScrollToBottom reports whether it equals
 * SCROLLTOBUTTOM. Measuring fills whatever width and height the parent offers.
 */
package com.welrenor.app.gui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 滑动到底部检测
 *
 */
public class ScrollButtom extends LinearLayout {
    View indicatorView;
    KGAutoClickLinearLayout autoClickLayout;
    int scrollOffset = 0;
    int scrollStep = 0;
    int scrollTarget = 0;
    int scrollCount = 0;

    ScrollDirection scrollDirection = ScrollDirection.SCROLLTOTOP;

    Timer scrollTimer = null;
    TimerTask scrollTask = null;

    /**
     * Both constructors take attributes and call init, so the layout listener is registered once
     * per instance.
     */
    public ScrollButtom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollButtom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures first, then the size is replaced: each axis takes the spec size under
        // AT_MOST or EXACTLY and 0 under UNSPECIFIED, so a wrap_content layout with 500 px
        // available measures 500, not its content size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int resultWidth = resolveWidth(widthMeasureSpec);
        int resultHeight = resolveHeight(heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(resultWidth, resultHeight);
    }

    public void init() {
        scrollDirection = ScrollDirection.SCROLLTOTOP;
        getViewTreeObserver().addOnGlobalLayoutListener(new ScrollLayoutListener(this));
    }

    void onScrollStart() {

    }

    public void startAutoScroll(final ScrollListener listener) {
        //滚动
        Handler mHandler = new Handler();
        // new Handler() binds to the calling thread's Looper, so the runnable runs on that thread,
        // while the timer task runs on the Timer's own background thread.
        mHandler.post(new ScrollPostRunnable(this));
        // Any earlier timer is cancelled first, so repeated calls keep a single running timer; the
        // task starts after 5 ms and repeats every 15 ms.
        if (scrollTimer != null) {
            scrollTimer.cancel();
        }
        scrollTimer = new Timer();
        scrollTask = new ScrollTimerTask(this, listener);
        scrollTimer.schedule(scrollTask, 5L, 15L);
    }

    void onScrollEnd() {

    }

    public boolean isScrollToBottom() {
        return scrollDirection == ScrollDirection.SCROLLTOBUTTOM;
    }

    private int resolveWidth(int measureSpec) {
        int result = 0;
        int widthMode = MeasureSpec.getMode(measureSpec);
        int widthSize = MeasureSpec.getSize(measureSpec);
        switch (widthMode) {
            case MeasureSpec.UNSPECIFIED:
                result = 0;
                break;
            case MeasureSpec.AT_MOST:
                result = widthSize;
                break;
            case MeasureSpec.EXACTLY:
                result = widthSize;
                break;
        }
        return result;
    }

    private int resolveHeight(int measureSpec) {
        int result = 0;
        int heightMode = MeasureSpec.getMode(measureSpec);
        int heightSize = MeasureSpec.getSize(measureSpec);
        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED:
                result = 0;
                break;
            case MeasureSpec.AT_MOST:
                result = heightSize;
                break;
            case MeasureSpec.EXACTLY:
                result = heightSize;
                break;
        }
        return result;
    }
}
