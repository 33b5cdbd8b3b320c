package com.welrenor.app.gui;

/**
 * What the home list and its buttons report: the end of the list reached, the items in view, the
 * menu and back-to-top buttons.
 */
public interface HomeEventListener {
    void onLoadMore();

    void onVisibleItemChange(int firstVisibleItem, int lastVisibleItem, int totalItemCount);

    void onMenu();

    void onTop();
}
