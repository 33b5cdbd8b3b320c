/*
 * Presents a shop page for a fixed shop id and sort type. The constructor registers the presenter
 * as the pull-to-refresh listener. start binds the body view and loads, and each refresh repeats
 * the same load. loadShop fetches the shop on an IO thread and passes the result on the main
 * thread to a ShopSubscriber built around this presenter.
 */
package com.welrenor.app.presenter;

import android.support.v4.widget.SwipeRefreshLayout;

import com.welrenor.app.model.ShopModel;
import com.welrenor.app.view.ShopView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KGShopPresenter extends BasePresenter<ShopView> implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = KGShopPresenter.class.getSimpleName();

    public final ShopModel model = new ShopModel();

    /**
     * Both values are set only in the constructor, so every load and refresh asks for the same
     * shop and order.
     */
    protected int shopId;
    protected int sortType;

    public KGShopPresenter(ShopView shopView, int shopId, int sortType) {
        super(shopView);
        this.shopId = shopId;
        this.sortType = sortType;

        getView().getSwipeRefreshLayout().setOnRefreshListener(this);
    }

    @Override
    public void start() {
        bindBody(getView().getBodyView());
        loadShop();
    }

    @Override
    public void onRefresh() {
        loadShop();
    }

    /**
     * Closes the page by finishing the view's host activity.
     */
    public void closePage() {
        getView().getActivity().finish();
    }

    final void loadShop() {
        getService().fetchShop(shopId, sortType)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShopSubscriber(this));
    }
}
