/*
 * A button whose drawable state carries one extra custom attribute chosen by an integer state, so
 * a state-list drawable can style it per order stage. setState stores the value and calls
 * refreshDrawableState, which makes the framework call onCreateDrawableState again and merge the
 * matching attribute.
 */
package com.welrenor.app.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.welrenor.app.R;

public class KGOrderStateButton extends Button {

	public KGOrderStateButton(Context context) {
		super(context);
	}

	public KGOrderStateButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KGOrderStateButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}


	private static final int[] orderNowPayState = {R.attr.state_order_now_pay};
	private static final int[] orderRightProtectionState = {R.attr.state_order_right_protection};
	private static final int[] orderReceiveState = {R.attr.state_order_receive};
	private static final int[] orderInvalidPayBackState = {R.attr.state_order_invalid_pay_back};
	private static final int[] orderConfirmReceiveState = {R.attr.state_order_comfirm_receive};
	private static final int[] transparentState = {R.attr.state_transparent};

	/**
	 * Starts at 0, so a new button shows the first state until setState is called.
	 */
	private int state;

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		// One extra slot is reserved because exactly one custom state is merged in each case.
		final int[] drawableStates = super.onCreateDrawableState(extraSpace + 1);
		switch (state) {
			case 0: {
				mergeDrawableStates(drawableStates, orderNowPayState);
				break;
			}
			case 1: {
				mergeDrawableStates(drawableStates, orderRightProtectionState);
				break;
			}
			case 2: {
				mergeDrawableStates(drawableStates, orderReceiveState);
				break;
			}
			case 3: {
				mergeDrawableStates(drawableStates, orderInvalidPayBackState);
				break;
			}
			case 4: {
				mergeDrawableStates(drawableStates, orderConfirmReceiveState);
				break;
			}
			// Any value outside 0 to 4 falls back to the same state as 3; for example, setState(7)
			// looks the same as setState(3).
			default: {
				mergeDrawableStates(drawableStates, orderInvalidPayBackState);
				break;
			}
		}
		return drawableStates;
	}

	public void setState(int state) {
		this.state = state;
		refreshDrawableState();
	}
}
