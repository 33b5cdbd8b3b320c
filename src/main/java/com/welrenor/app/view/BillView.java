package com.welrenor.app.view;

import android.widget.GridView;

/**
 * The bill list with its filter of types and periods.
 */
public interface BillView extends HasListView {
    void switchFilterViewVisible();

    void hideFilterView();

    GridView getBillTypeView();

    GridView getBillStretchView();
}
