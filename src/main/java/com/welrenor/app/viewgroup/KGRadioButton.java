/*
 * A RelativeLayout subclass that adds no behaviour: each of its three constructors passes its
 * arguments straight to the matching superclass constructor.
 */
package com.welrenor.app.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class KGRadioButton extends RelativeLayout {

    public KGRadioButton(Context context) {
        super(context);
    }

    public KGRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KGRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
