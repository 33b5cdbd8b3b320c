package com.welrenor.app.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The strip of the home's time tabs: a HorizontalScrollView, its scrolling reported to the
 * listener set with setOnScrollChangeListener.
 */
public class KGHorizontalScrollView extends HorizontalScrollView {
    public KGHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
