/*
 * Defines a placeholder panel shown when there is no data to display. It inflates a layout holding
 * one message text view, and callers then change its text through setMessage.
 */
package com.welrenor.app.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welrenor.app.R;

/**
 * 功能：数据为空时展示的内容
 */
public class KGDataEmptyView extends KGBaseLayout {

    TextView messageView;

    public KGDataEmptyView(Context context) {
        super(context);
    }

    public KGDataEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KGDataEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setupView() {
        inflate(getContext(), R.layout.view_data_null, this);
        messageView = (TextView) findViewById(R.id.mTvWord);
    }

    /**
     * 设置展示消息
     */
    public void setMessage(String message) {
        // The text view is only looked up in setupView, so setupView must have run before this
        // call or messageView is still null.
        messageView.setText(message);
    }
}
