/*
 * Abstract RelativeLayout base whose three constructors all call init after the superclass
 * constructor. Because this happens before subclass field initializers run, fields that a subclass
 * assigns in init can later be overwritten by those initializers.
 */
package com.welrenor.app.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class KGViewGroup  extends RelativeLayout{
	public KGViewGroup(Context context) {
        super(context);
        init();
    }

    public KGViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KGViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

	/**
	 * 初始化
	 */
	public abstract void init() ;
}
