package com.welrenor.app.viewgroup;

public interface OnTabClickListener {
    /**
     * @return true when the tab's page was shown, so the tab becomes the checked one
     */
    boolean onTabClick(KGTabRadio view);
}
