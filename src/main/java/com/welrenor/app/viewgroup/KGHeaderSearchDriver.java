/*
 * Loads the search-driver header layout into this RelativeLayout when it is built, and copies any
 * visibility change onto the layout's errorLayout view.
 */
package com.welrenor.app.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.welrenor.app.R;

public class KGHeaderSearchDriver extends RelativeLayout {

    public KGHeaderSearchDriver(Context context) {
        super(context);
        init();
    }

    public KGHeaderSearchDriver(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KGHeaderSearchDriver(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {
        inflate(getContext(), R.layout.kg_home_header_search_driver, this);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Setting the inner errorLayout to the same value keeps the inflated content in step with
        // this view's visibility.
        this.findViewById(R.id.errorLayout).setVisibility(visibility);
    }
}
