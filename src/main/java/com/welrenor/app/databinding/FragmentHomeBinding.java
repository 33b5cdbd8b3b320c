package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.gui.KGRecyclerView;
import com.welrenor.app.presenter.HomePresenter;
import com.welrenor.app.viewgroup.KGEmptyView;
import com.welrenor.app.viewgroup.KGHeaderTimes;

/**
 * Binding of layout fragment_home: variables language, presenter (the buttons' clicks) and
 * cartCount.
 */
public class FragmentHomeBinding extends ViewDataBinding {
    public final TextView cartButton;
    public final View classifyButton;
    public final KGHeaderTimes headerTimes;
    public final TextView menuTip;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final KGRecyclerView recyclerView;
    public final View titleLayout;
    public final View backTop;
    public final KGEmptyView emptyView;
    public final View divider;
    private HomePresenter presenter;

    private FragmentHomeBinding(View root) {
        super(root);
        cartButton = root.findViewById(R.id.cart_button);
        classifyButton = root.findViewById(R.id.classify_button);
        headerTimes = root.findViewById(R.id.header_times);
        menuTip = root.findViewById(R.id.menu_tip);
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        titleLayout = root.findViewById(R.id.title_layout);
        backTop = root.findViewById(R.id.back_top);
        emptyView = root.findViewById(R.id.empty_view);
        divider = root.findViewById(R.id.divider);
    }

    public static FragmentHomeBinding bind(View root) {
        return new FragmentHomeBinding(root);
    }

    public void setLanguage(KGLanguages language) {
        menuTip.setText(language.kg_home_classify_tip);
        emptyView.setMessage(language.kg_product_empty);
    }

    public HomePresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(final HomePresenter presenter) {
        this.presenter = presenter;
        cartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openCart();
            }
        });
        View.OnClickListener menu = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getView().onMenu();
            }
        };
        classifyButton.setOnClickListener(menu);
        menuTip.setOnClickListener(menu);
        backTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getView().onTop();
            }
        });
    }

    public void setCartCount(int cartCount) {
        cartButton.setText(cartCount > 0 ? "购物车(" + cartCount + ")" : "购物车");
    }
}
