/*
 * A RelativeLayout that inflates a layout into itself, after which subclasses look up its children
 * by id.
 */
package com.welrenor.app.adapter.holder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.RelativeLayout;

public class ViewHolder extends RelativeLayout {
    private View mView;

    public View getView() {
        return mView;
    }

    public ViewHolder(Context context, @LayoutRes int resource) {
        super(context);
        // With this as the root, inflate attaches the layout here and returns this, so getView
        // returns the holder itself.
        mView = inflate(context, resource, this);
    }

    @SuppressWarnings("unchecked")
    public <T> T getViewById(int redId) {
        return (T) findViewById(redId);
    }


}
