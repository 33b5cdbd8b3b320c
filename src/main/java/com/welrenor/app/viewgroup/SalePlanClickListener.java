package com.welrenor.app.viewgroup;

import android.view.View;
import android.widget.RadioButton;

import com.welrenor.app.net.body.bean.SalePlansBean;

/**
 * A tap on a sale plan of KGSortPage: checks it alone and hands its plan to the page's listener.
 */
class SalePlanClickListener implements View.OnClickListener {
    private final KGSortPage page;

    SalePlanClickListener(KGSortPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.clearCheckedRadio();
        page.checkedRadio = (RadioButton) v;
        page.checkedRadio.setChecked(true);
        if (page.productClickListener != null) {
            page.productClickListener.onPlanSelected((SalePlansBean) v.getTag());
        }
    }
}
