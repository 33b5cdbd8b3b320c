package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.presenter.WanGouPresenter;

/**
 * Binding of layout activity_wan_gou: variables languages (the title) and presenter; the progress
 * view stands in for the list while it is empty.
 */
public class ActivityWanGouBinding extends ViewDataBinding {
    public final View progressView;
    public final PullToRefreshListView listView;
    public final LinearLayout bodyView;
    public final ConvenientBanner banner;
    private final TextView titleView;
    private WanGouPresenter presenter;

    private ActivityWanGouBinding(View root) {
        super(root);
        progressView = root.findViewById(R.id.progress_view);
        listView = root.findViewById(R.id.list_view);
        bodyView = root.findViewById(R.id.body_view);
        banner = root.findViewById(R.id.banner);
        titleView = root.findViewById(R.id.title_view);
        listView.setEmptyView(progressView);
    }

    public static ActivityWanGouBinding bind(View root) {
        return new ActivityWanGouBinding(root);
    }

    public void setLanguages(KGLanguages languages) {
        titleView.setText(languages.kg_wangou_title);
    }

    public void setPresenter(WanGouPresenter presenter) {
        this.presenter = presenter;
    }

    public WanGouPresenter getPresenter() {
        return presenter;
    }
}
