/*
 * RecyclerView that registers one RecyclerScrollListener, built around this view, in every
 * constructor, and holds a HomeEventListener given through setOnLoadMoreListener.
 */
package com.welrenor.app.gui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class KGRecyclerView extends RecyclerView {

    private static final String TAG = "KGRecyclerView";

    /**
     * Package-visible and null until setOnLoadMoreListener is called; a later call replaces it.
     */
    HomeEventListener loadMoreListener;

    public KGRecyclerView(Context context) {
        super(context);

        initScrollListener();
    }

    public KGRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initScrollListener();

    }

    public KGRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initScrollListener();

    }

    public void setOnLoadMoreListener(HomeEventListener l) {

        loadMoreListener = l;

    }

    private void initScrollListener() {

        addOnScrollListener(new RecyclerScrollListener(this));

    }
}
