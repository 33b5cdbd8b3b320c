/*
 * Loads the driver header layout into this RelativeLayout when it is built, and keeps the layout's
 * errorLayout view in step with the header's own visibility.
 */
package com.welrenor.app.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.welrenor.app.R;

public class KGHeaderDriver extends RelativeLayout {

    public KGHeaderDriver(Context context) {
        super(context);
        init();
    }

    public KGHeaderDriver(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KGHeaderDriver(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {
        inflate(getContext(), R.layout.kg_home_header_driver, this);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The errorLayout view is a child of this header, so it is set to the same value to keep
        // the inner layout's own visibility in step.
        this.findViewById(R.id.errorLayout).setVisibility(visibility);
    }
}
