/*
 * Shows a single message line. init inflates the empty-state layout into this group and keeps its
 * message TextView, so setMessage only works after init has run.
 */
package com.welrenor.app.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welrenor.app.R;

public class KGEmptyView extends KGViewGroup {

    TextView messageView;

    public KGEmptyView(Context context) {
        super(context);
    }

    public KGEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KGEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        inflate(getContext(), R.layout.view_empty, this);
        messageView = (TextView) findViewById(R.id.message);
    }

    public void setMessage(String text) {
        messageView.setText(text);
    }
}
