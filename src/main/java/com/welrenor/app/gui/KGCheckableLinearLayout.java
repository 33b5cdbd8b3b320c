/*
 * LinearLayout that implements Checkable and exposes its checked flag as the platform
 * state_checked drawable state, so a state-list background can show selection. It can only be
 * built with attributes, since that is its one constructor.
 */
package com.welrenor.app.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class KGCheckableLinearLayout extends LinearLayout implements Checkable {

	public KGCheckableLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };
	private boolean checked = false;
	
	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void setChecked(boolean checked) {
		// The drawable state is refreshed only on a real change, so repeated setChecked(true)
		// calls do no work.
		if (checked != this.checked) {
			this.checked = checked;
			refreshDrawableState();
		}

	}

	@Override
	public void toggle() {
		setChecked(!checked);

	}

	/**
	 * 在这里，给模版状态
	 */
	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (isChecked()) {
			mergeDrawableStates(drawableState, CHECKED_STATE_SET);
		}
		return drawableState;
	}
}
