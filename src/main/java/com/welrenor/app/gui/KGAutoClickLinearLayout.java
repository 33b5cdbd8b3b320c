/*
 * Lets one listener take over taps on the whole layout. When a listener is set, each ACTION_DOWN
 * reaching the interceptor fires it and is intercepted, so children miss that press. With no
 * listener, touches pass through as in a plain LinearLayout.
 */
package com.welrenor.app.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class KGAutoClickLinearLayout extends LinearLayout {
	
	View.OnClickListener clickListener;
	
	public KGAutoClickLinearLayout(Context context) {
		super(context);
	}

	public KGAutoClickLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KGAutoClickLinearLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setAutoClickListener(View.OnClickListener clickListener){
		this.clickListener = clickListener;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = false;
		if(ev.getAction() == MotionEvent.ACTION_DOWN && clickListener != null){
			// The click fires on press, not on release, with this layout passed as the view.
			clickListener.onClick(this);
			result = true;
		}else
			result = super.onInterceptTouchEvent(ev);
		
		return result;
	}
}
