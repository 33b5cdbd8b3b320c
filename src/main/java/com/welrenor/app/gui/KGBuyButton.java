/*
 * Text view whose drawable state carries one custom attribute chosen by a type string. This lets a
 * selector background or text color differ for "pre", "current" and "next". setProType stores the
 * string and rebuilds the drawable state.
 */
package com.welrenor.app.gui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welrenor.app.R;

public class KGBuyButton extends TextView {

	public KGBuyButton(Context context) {
		super(context);
	}

	public KGBuyButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KGBuyButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private static final int[] TYPE_PRE = { R.attr.android_text_attr_pre };
	private static final int[] TYPE_CURRENT = { R.attr.android_text_attr_current };
	private static final int[] TYPE_NEXT = { R.attr.android_text_attr_next };
	
	private String proType = "";
	
	public void setProType(String proType){
		this.proType = proType;
		refreshDrawableState();
	}
	
	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		// One extra slot is reserved for the single merged attribute. A null, empty or unknown
		// type leaves only the base states.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if(TextUtils.isEmpty(proType) == false){
			if(proType.equals("pre")){
				mergeDrawableStates(drawableState, TYPE_PRE);
			}else if(proType.equals("current")){
				mergeDrawableStates(drawableState, TYPE_CURRENT);
			}else if(proType.equals("next")){
				mergeDrawableStates(drawableState,TYPE_NEXT);
			}
		}
		return drawableState;
	}
}
