package com.welrenor.app.base.ui.view.flowtag;

import android.view.View;

/**
 * 点击回调接口
 */
public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
