/*
 * Base popup that fills the window with an inflated layout over a translucent dark backdrop. A
 * subclass calls setContentView with a layout resource first. That call stores the root view that
 * getView returns and that findViewById searches, so findViewById needs it to have run. The window
 * manager taken in the constructor serves only the two screen-size getters.
 */
package com.welrenor.app.base.ui.view.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {

    private Context mContext;
    private WindowManager mWindowManager;

    private View mView;

    public View getView() {
        return mView;
    }

    public Context getContext() {
        return mContext;
    }

    public BasePopupWindow(Context context) {
        super(context);
        this.mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * 获取窗口宽度
     */
    public int getScreenWidth() {
        return mWindowManager.getDefaultDisplay().getWidth();
    }

    /**
     * 获取窗口高度
     */
    public int getScreenHeight() {
        return mWindowManager.getDefaultDisplay().getHeight();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(@IdRes int id) {
        // Unchecked cast to the caller's expected type, so a wrong type fails with
        // ClassCastException where the result is assigned.
        return (T) mView.findViewById(id);
    }

    protected void setContentView(@LayoutRes int layoutId) {
        // Inflated without a parent, so the root's layout params from the XML are not applied; the
        // popup's own size is set just below.
        mView = LayoutInflater.from(mContext).inflate(layoutId, null);
        setContentView(mView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Focusable so the popup takes key and touch input, which also lets the soft keyboard open
        // over it.
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);  //半透明
        setBackgroundDrawable(dw);
        // Resize mode makes the content shrink above the keyboard instead of being covered by it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
