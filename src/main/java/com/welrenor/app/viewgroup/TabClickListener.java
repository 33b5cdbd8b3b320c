package com.welrenor.app.viewgroup;

import android.view.View;
import android.view.ViewGroup;

/**
 * A click on a KGTabRadio: its listener shows the tab's page; when it did, this tab is checked
 * and its siblings unchecked.
 */
class TabClickListener implements View.OnClickListener {
    private final KGTabRadio tab;

    TabClickListener(KGTabRadio tab) {
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        if (tab.tabClickListener != null && tab.tabClickListener.onTabClick(tab)) {
            ViewGroup bar = (ViewGroup) tab.getParent();
            for (int i = 0; i < bar.getChildCount(); i++) {
                if (bar.getChildAt(i) instanceof KGTabRadio) {
                    ((KGTabRadio) bar.getChildAt(i)).setChecked(bar.getChildAt(i) == tab);
                }
            }
        }
    }
}
