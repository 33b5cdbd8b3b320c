package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.R;
import com.welrenor.app.presenter.ProductSalePresenter;
import com.welrenor.app.viewgroup.KGEmptyView;

/**
 * Binding of layout activity_product_sale: variables title (the bar's title) and presenter.
 */
public class ActivityProductSaleBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final TextView tvMessage;
    public final View backTopView;
    public final KGEmptyView emptyView;
    public final PullToRefreshListView lvProduct;
    private final TextView tvTitle;
    private ProductSalePresenter presenter;

    private ActivityProductSaleBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.iv_back);
        tvMessage = root.findViewById(R.id.tv_message);
        backTopView = root.findViewById(R.id.back_top_view);
        emptyView = root.findViewById(R.id.empty_view);
        lvProduct = root.findViewById(R.id.lv_product);
        tvTitle = root.findViewById(R.id.tv_title);
    }

    public static ActivityProductSaleBinding bind(View root) {
        return new ActivityProductSaleBinding(root);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public ProductSalePresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(ProductSalePresenter presenter) {
        this.presenter = presenter;
    }
}
