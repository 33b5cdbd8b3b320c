/*
 * Button that maps an integer group state to one custom drawable-state attribute, from create (1)
 * through failed (5), so a state-list background can switch per state. The state field starts at
 * 0, which matches no case, so until setState receives 1 to 5 the button shows only its platform
 * states.
 */
package com.welrenor.app.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.welrenor.app.R;

//状态按钮，包含创建，拼团中，拼团成功失败等背景
public class KGGroupStateButton extends Button {

	public void setState(int state){
		this.state = state;
		refreshDrawableState();
	}
	
	public KGGroupStateButton(Context context) {
		super(context);
	}
	
	public KGGroupStateButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KGGroupStateButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private static final int[] STATE_GROUP_CREATE = { R.attr.state_group_create };
	private static final int[] STATE_GROUP_WAIT_PAY = { R.attr.state_group_wait_pay };
	private static final int[] STATE_GROUP_ING = { R.attr.state_group_ing };
	private static final int[] STATE_GROUP_SUCCEED = { R.attr.state_group_succeed };
	private static final int[] STATE_GROUP_FAILED = { R.attr.state_group_failed };
	
	private int state;
	
	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		// Example: setState(4) refreshes the drawable state, and this switch merges
		// state_group_succeed into the one reserved extra slot.
		switch(state){
			case 1:
				mergeDrawableStates(drawableState, STATE_GROUP_CREATE);
				break;
			case 2:
				mergeDrawableStates(drawableState, STATE_GROUP_WAIT_PAY);
				break;
			case 3:
				mergeDrawableStates(drawableState, STATE_GROUP_ING);
				break;
			case 4:
				mergeDrawableStates(drawableState, STATE_GROUP_SUCCEED);
				break;
			case 5:
				mergeDrawableStates(drawableState, STATE_GROUP_FAILED);
				break;
		}
		return drawableState;
	}
}
