package com.welrenor.app.viewgroup;

import com.welrenor.app.net.body.KGGetProductListByClassifyBody;
import com.welrenor.app.net.body.bean.SalePlansBean;

/**
 * A sale plan or a category picked in KGTagGroup or KGSortPage.
 */
public interface OnProductClickListener {
    void onPlanSelected(SalePlansBean plan);

    void onClassifySelected(KGGetProductListByClassifyBody.ClassifiesBean classify);
}
