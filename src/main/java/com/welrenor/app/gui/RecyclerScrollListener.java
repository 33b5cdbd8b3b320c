package com.welrenor.app.gui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Tells a KGRecyclerView's listener which items are in view, and asks it for more when a scroll
 * down shows the last item.
 */
class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    private final KGRecyclerView view;

    RecyclerScrollListener(KGRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (view.loadMoreListener == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int last = manager.findLastVisibleItemPosition();
        int total = manager.getItemCount();
        view.loadMoreListener.onVisibleItemChange(manager.findFirstVisibleItemPosition(), last, total);
        if (dy > 0 && last == total - 1) {
            view.loadMoreListener.onLoadMore();
        }
    }
}
