package com.welrenor.app.view;

import com.welrenor.app.gui.FlowLayout;

public interface SearchHistoryView extends ActivityHost {
    FlowLayout getTagGroup();

    void showHistory(boolean hasHistory);
}
