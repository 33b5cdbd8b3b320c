package com.welrenor.app.view;

import com.welrenor.app.gui.KGListView;

/**
 * A screen whose content is one list.
 */
public interface HasListView extends ActivityHost {
    KGListView getListView();
}
