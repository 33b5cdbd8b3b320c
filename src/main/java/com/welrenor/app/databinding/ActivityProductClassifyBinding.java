package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.R;
import com.welrenor.app.gui.KGHorizontalListView;
import com.welrenor.app.presenter.ProductClassifyPresenter;
import com.welrenor.app.viewgroup.KGEmptyView;

/**
 * Binding of layout activity_product_classify: variable presenter.
 */
public class ActivityProductClassifyBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final KGEmptyView emptyView;
    public final View backTopView;
    public final PullToRefreshListView lvProduct;
    public final KGHorizontalListView horizontalView;
    public final View topTab;
    private ProductClassifyPresenter presenter;

    private ActivityProductClassifyBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.iv_back);
        emptyView = root.findViewById(R.id.empty_view);
        backTopView = root.findViewById(R.id.back_top_view);
        lvProduct = root.findViewById(R.id.lv_product);
        horizontalView = root.findViewById(R.id.horizontal_view);
        topTab = root.findViewById(R.id.top_tab);
    }

    public static ActivityProductClassifyBinding bind(View root) {
        return new ActivityProductClassifyBinding(root);
    }

    public ProductClassifyPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(ProductClassifyPresenter presenter) {
        this.presenter = presenter;
    }
}
