/*
 * Grid view that consumes each ACTION_MOVE without dispatching it, so drags neither scroll the
 * grid nor reach its items; other actions pass normally.
 */
package com.welrenor.app.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class KGGridview extends GridView {

	public KGGridview(Context context) {
		super(context);
	}

	public KGGridview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KGGridview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if(ev.getAction() == MotionEvent.ACTION_MOVE)
			return true;
		else 
			return super.dispatchTouchEvent(ev);
	}
}
