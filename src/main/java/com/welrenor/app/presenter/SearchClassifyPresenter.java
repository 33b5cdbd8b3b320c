package com.welrenor.app.presenter;

import android.net.Uri;
import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.welrenor.app.KGToast;
import com.welrenor.app.net.ApiCallback;
import com.welrenor.app.net.body.KGGetProductListByClassifyBody;
import com.welrenor.app.net.body.bean.SalePlansBean;
import com.welrenor.app.util.DisplayUtils;
import com.welrenor.app.view.SearchClassifyView;
import com.welrenor.app.viewgroup.OnProductClickListener;
import com.welrenor.app.viewgroup.SortMode;

import java.io.IOException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The sale plans and the categories of the search screen; pulling reloads them, a plan opens its
 * sale list and a category its product list.
 */
public class SearchClassifyPresenter extends BasePresenter<SearchClassifyView>
        implements OnProductClickListener, PullToRefreshBase.OnRefreshListener<ScrollView> {

    public SearchClassifyPresenter(SearchClassifyView view) {
        super(view);
    }

    @Override
    public void start() {
        getView().getMScroll().setOnRefreshListener(this);
        getView().getMGVSaleMenu().setOnProductClickListener(this);
        // the gap under each row of plans, so that a row that wraps starts below the one before
        getView().getMGVSaleMenu().setSecondBorderVer(DisplayUtils.dpToPx(getContext(), 10));
        getView().getMGVClassifyMenu().setOnProductClickListener(this);
        load();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        load();
    }

    void load() {
        getService().getClassifyMenu()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<KGGetProductListByClassifyBody>() {
                    @Override
                    public void onSuccess(KGGetProductListByClassifyBody data) {
                        getView().getMScroll().onRefreshComplete();
                        getView().getMGVSaleMenu().setupSalePlans(data);
                        getView().getMGVClassifyMenu().bindItems(SortMode.CLASSIFY, data);
                        getView().getMSlData().setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        getView().getMScroll().onRefreshComplete();
                        KGToast.makeText(getContext(), errMsg).show();
                    }

                    @Override
                    public void onNetworkError(IOException e) {
                        onFailed("网络连接失败!");
                    }
                });
    }

    @Override
    public void onPlanSelected(SalePlansBean plan) {
        openUrl("me.welrenor://KGProductEventListVC?sale_id=" + Uri.encode(plan.getSale_id())
                + "&title=" + Uri.encode(plan.getTitle()));
    }

    @Override
    public void onClassifySelected(KGGetProductListByClassifyBody.ClassifiesBean classify) {
        openUrl("me.welrenor://KGProductCategoryVC?classify_id=" + classify.getClassify_id());
    }
}
