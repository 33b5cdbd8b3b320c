/*
 * Base for fragment screens that put a LoadingBox over a given view, switching between a loading
 * state, hidden, and a custom empty state keyed "data_null".
 */
package com.welrenor.app.activity;

import app.loading.box.LoadingBox;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.welrenor.app.R;

public class BaseFragmentActivity extends FragmentActivity {

    LoadingBox box;
    View emptyView;

    /** 隐藏loadingView */
    void closeLoadingLayout() {
        if (box != null) {
            box.hideAll();
        }
    }

    /**
     * Must run before showEmptyView: it builds the box, inflates the empty layout, registers it
     * under the key showEmptyView shows, then starts in the loading state.
     */
    void initLoadingLayout(View view) {

        box = new LoadingBox(this, view);
        emptyView = View.inflate(this, R.layout.view_data_null, null);
        box.addCustomView(emptyView, "data_null");

        showLoadingLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /** 显示暂无数据文字 */
    void showEmptyText() {

        // emptyView is only set by initLoadingLayout, so unlike the null-checked box calls this
        // needs that setup done first.
        TextView textView = ((TextView) emptyView.findViewById(R.id.mTvWord));
        textView.setText("暂无订单");

    }

    /** 显示暂无数据view */
    void showEmptyView() {

        if (box != null) {
            box.showCustomView("data_null");
        }

        showEmptyText();
    }

    /** 显示loadingView */
    void showLoadingLayout() {
        if (box != null) {
            box.showLoading();
        }
    }



}
