/*
 * Base for full-screen popups. A subclass constructor calls setContentView with a layout resource.
 * That call inflates the layout into mView, makes the window fill the screen and take focus, and
 * gives it a ColorDrawable background. After that, findViewById searches the inflated view.
 */
package com.welrenor.app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {

    Context mContext;
    View mView;

    public View getView() {
        return mView;
    }

    public Context getContext() {
        return mContext;
    }

    public BasePopupWindow(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * The cast is unchecked, so a wrong expected type fails with ClassCastException at the
     * caller's assignment. mView is null until setContentView(int) has run, so call that first.
     */
    protected <T extends View> T findViewById(@IdRes int id){
        return (T)mView.findViewById(id);
    }

    protected void setContentView(@LayoutRes int resource){
        mView = LayoutInflater.from(mContext).inflate(resource, null);
        setContentView(mView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
    }
}
