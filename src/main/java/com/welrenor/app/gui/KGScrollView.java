/*
 * Pull-to-refresh scroll view that installs its own loading drawable and reports vertical scroll
 * offsets to a single listener. Every constructor calls initLoadingDrawable once the superclass is
 * built. onScrollChanged lets the superclass handle the change first, then forwards the new top
 * offset.
 */
package com.welrenor.app.gui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase.AnimationStyle;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.welrenor.app.R;

public class KGScrollView extends PullToRefreshScrollView {
    private OnScrollListener scrollListener;

    public KGScrollView(Context context) {
        super(context);
        initLoadingDrawable();
    }

    public KGScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLoadingDrawable();
    }

    public KGScrollView(Context context, Mode mode) {
        super(context, mode);
        initLoadingDrawable();
    }

    public KGScrollView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
        initLoadingDrawable();
    }

    void initLoadingDrawable() {
        // Passing true twice applies the drawable to the start and end loading layouts alike.
        getLoadingLayoutProxy(true, true).setLoadingDrawable(ContextCompat.getDrawable(getContext(), R.drawable.refresh_loading_64));

    }

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // No listener is set by default, and each setOnScrollListener call replaces the previous
        // one.
        if (null != scrollListener) {
            scrollListener.onScroll(t);
        }
    }
}
