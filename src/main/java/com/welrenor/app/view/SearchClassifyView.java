package com.welrenor.app.view;

import android.view.View;

import com.welrenor.app.gui.KGScrollView;
import com.welrenor.app.gui.KGTagGroup;
import com.welrenor.app.viewgroup.KGSortPage;

public interface SearchClassifyView extends ActivityHost {
    KGTagGroup getMGVSaleMenu();

    KGSortPage getMGVClassifyMenu();

    KGScrollView getMScroll();

    View getMSlData();
}
