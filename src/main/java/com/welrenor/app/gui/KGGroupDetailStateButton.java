/*
 * Button whose background follows an integer state. setState stores the value and refreshes the
 * drawable state, and onCreateDrawableState adds the matching detail_state attribute so a
 * state-list drawable can pick an image. Values 0 through 8 each map to one attribute; any other
 * value adds none and leaves only the platform states. The state field starts at 0, so a new
 * button already carries detail_state0 before setState is called.
 */
package com.welrenor.app.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.welrenor.app.R;

//状态按钮，按状态切换背景
public class KGGroupDetailStateButton extends Button {

	public void setState(int state){
		this.state = state;
		// Setting the same value again still rebuilds the drawable state.
		refreshDrawableState();
	}
	
	public KGGroupDetailStateButton(Context context) {
		super(context);
	}
	
	public KGGroupDetailStateButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KGGroupDetailStateButton(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	private static final int[] GroupDetailState0 = { R.attr.detail_state0 };
	
	private static final int[] GroupDetailState1 = { R.attr.detail_state1 };
	
	private static final int[] GroupDetailState2 = { R.attr.detail_state2 };
	
	private static final int[] GroupDetailState3 = { R.attr.detail_state3 };
	
	private static final int[] GroupDetailState4 = { R.attr.detail_state4 };
	
	private static final int[] GroupDetailState5 = { R.attr.detail_state5 };
	
	private static final int[] GroupDetailState6 = { R.attr.detail_state6 };
	
	private static final int[] GroupDetailState7 = { R.attr.detail_state7 };
	
	private static final int[] GroupDetailState8 = { R.attr.detail_state8 };
	
	private int state;
	
	
	private void resetState(){
		
	}
	
	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		// The one extra slot reserved here matches the single attribute that any case below
		// merges.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		switch(state){
			case 0:	
				mergeDrawableStates(drawableState, GroupDetailState0);
				break;
			case 1:
				mergeDrawableStates(drawableState, GroupDetailState1);
				break;
			case 2:
				mergeDrawableStates(drawableState, GroupDetailState2);
				break;
			case 3:
				mergeDrawableStates(drawableState, GroupDetailState3);
				break;
			case 4:
				mergeDrawableStates(drawableState, GroupDetailState4);
				break;
			case 5:
				mergeDrawableStates(drawableState, GroupDetailState5);
				break;
			case 6:
				mergeDrawableStates(drawableState, GroupDetailState6);
				break;
			case 7:
				mergeDrawableStates(drawableState, GroupDetailState7);
				break;
			case 8:
				mergeDrawableStates(drawableState, GroupDetailState8);
				break;
		}
		return drawableState;
	}
}
