package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;

/**
 * Binding of layout fragment_wan_gou: variable language, the page's title.
 */
public class FragmentWanGouBinding extends ViewDataBinding {
    public final PullToRefreshListView listView;
    public final LinearLayout layoutBody;
    public final ConvenientBanner banner;
    private final TextView titleView;

    private FragmentWanGouBinding(View root) {
        super(root);
        listView = root.findViewById(R.id.list_view);
        layoutBody = root.findViewById(R.id.layout_body);
        banner = root.findViewById(R.id.banner);
        titleView = root.findViewById(R.id.title_view);
    }

    public static FragmentWanGouBinding bind(View root) {
        return new FragmentWanGouBinding(root);
    }

    public void setLanguage(KGLanguages language) {
        titleView.setText(language.kg_wangou_title);
    }
}
