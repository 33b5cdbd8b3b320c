package com.welrenor.app.presenter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrenor.app.KGToast;
import com.welrenor.app.R;
import com.welrenor.app.common.extension.router.RouterMap;
import com.welrenor.app.databinding.SalesItemBinding;
import com.welrenor.app.manager.ConfigManager;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.net.ApiCallback;
import com.welrenor.app.net.body.KGGetHomeBody;
import com.welrenor.app.net.body.bean.HomeProductBean;
import com.welrenor.app.net.body.bean.SalesBean;
import com.welrenor.app.net.body.bean.TimesBean;
import com.welrenor.app.net.body.bean.YiyuanBean;
import com.welrenor.app.view.HomeView;
import com.welrenor.app.viewgroup.KGFooter;
import com.welrenor.app.viewgroup.KGHeaderBanner;
import com.welrenor.app.viewgroup.KGHeaderSales;
import com.welrenor.app.viewgroup.KGHeaderTimes;
import com.welrenor.app.viewgroup.KGHeaderYiYuan;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The home tab: the feed of the chosen time slot page by page under its headers (banner and
 * inlets, one-yuan row, sales round), reloaded on refresh or another time; products open their
 * links, one-yuan items their product page.
 */
public class HomePresenter extends BasePresenter<HomeView>
        implements KGHeaderTimes.TimesCallback, KGHeaderYiYuan.YiYuanCallback {

    private int selectTime;
    private int page;
    private boolean loading;
    private boolean end;
    private Subscription request;
    private final KGHeaderBanner bannerHeader;
    private final KGHeaderYiYuan yiYuanHeader;
    private final KGHeaderSales salesHeader;
    private final KGFooter footer;
    private final List<HomeProductBean> products = new ArrayList<>();
    private final HomeAdapter adapter;

    public HomePresenter(HomeView view, int selectTime) {
        super(view);
        this.selectTime = selectTime;
        bannerHeader = new KGHeaderBanner(getContext());
        yiYuanHeader = new KGHeaderYiYuan(getContext());
        yiYuanHeader.setCallback(this);
        salesHeader = new KGHeaderSales(getContext());
        footer = new KGFooter(getContext());
        adapter = new HomeAdapter(this, bannerHeader, yiYuanHeader, salesHeader, footer);
    }

    @Override
    public void start() {
        getView().initView(adapter);
        bindBody(getView().getBodyView());
        load(1);
    }

    public void refresh() {
        load(1);
    }

    public void loadMore() {
        if (!loading && !end) {
            load(page + 1);
        }
    }

    public void resume() {
        bannerHeader.startTurning(ConfigManager.getInstance(getContext()).getConfig().getBanner_auto_time() * 1000L);
    }

    public void pause() {
        bannerHeader.stopTurning();
    }

    public void destroy() {
        pause();
        salesHeader.cancelCountDown();
        if (request != null) {
            request.unsubscribe();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The cart of the Taobao account. */
    public void openCart() {
        openUrl(RouterMap.APP_ALBB_CART_URL);
    }

    @Override
    public void onTimeSelected(TimesBean time) {
        selectTime = time == null ? 0 : time.getTimestamp();
        getView().onSwitchToYesterday(time != null && "yesterday".equals(time.getPlan_flag()));
        load(1);
    }

    @Override
    public void onYiYuanClick(YiyuanBean bean) {
        openUrl("me.welrenor://KGProductVC?plan_id=" + bean.getPlan_id() + "&plan_type=" + bean.getPlan_type()
                + "&pintuan_id=" + bean.getPintuan_id());
    }

    private void load(final int page) {
        if (request != null) {
            request.unsubscribe();
        }
        loading = true;
        request = getService().getHome(selectTime, page)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<KGGetHomeBody>() {
                    @Override
                    public void onSuccess(KGGetHomeBody body) {
                        done(true);
                        show(page, body);
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        done(false);
                        KGToast.makeText(getContext(), errMsg).show();
                    }

                    @Override
                    public void onNetworkError(IOException e) {
                        onFailed(LanguageManager.getInstance(getContext()).getLanguages().kg_api_error_internet_off);
                    }
                });
    }

    private void done(boolean success) {
        loading = false;
        hideLoading();
        getView().onRefreshStateChange(false);
        getView().onLoadMoreStateChangeComplete(success);
    }

    /** Page 1 renews the headers and the list; a later page is added to it. An empty page ends it. */
    private void show(int page, KGGetHomeBody body) {
        List<SalesBean> sales = body.getSales() == null ? new ArrayList<SalesBean>() : body.getSales();
        this.page = page;
        end = sales.isEmpty();
        if (page == 1) {
            products.clear();
            boolean hasTimes = body.getTimes() != null && !body.getTimes().isEmpty();
            getView().getHeaderTimes().setVisibility(hasTimes ? View.VISIBLE : View.GONE);
            getView().getDividerView().setVisibility(hasTimes ? View.VISIBLE : View.GONE);
            if (hasTimes) {
                selectTime = getView().getHeaderTimes().populate(body);
            }
            bannerHeader.bindHome(body);
            boolean hasYiYuan = body.getYiyuan() != null && !body.getYiyuan().isEmpty();
            yiYuanHeader.setVisibility(hasYiYuan ? View.VISIBLE : View.GONE);
            if (hasYiYuan) {
                yiYuanHeader.bindItems(body);
            }
            salesHeader.bindData(body);
            getView().getEmptyView().setVisibility(end ? View.VISIBLE : View.GONE);
            getView().getListView().scrollToPosition(0);
        }
        for (SalesBean bean : sales) {
            products.add(new HomeProductBean(bean));
        }
        footer.setIsEnd(end);
        adapter.notifyDataSetChanged();
        if (end) {
            getView().onPageEnd();
        }
    }

    void onProductClick(SalesBean bean) {
        openUrl(bean.getSchemeURL());
    }

    /** The headers, the products of the pages loaded, and the footer last. */
    static class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_PRODUCT = -1;
        private final HomePresenter presenter;
        private final View[] headers;
        private final View footer;

        HomeAdapter(HomePresenter presenter, View banner, View yiYuan, View sales, View footer) {
            this.presenter = presenter;
            this.headers = new View[]{banner, yiYuan, sales};
            this.footer = footer;
            for (View view : new View[]{banner, yiYuan, sales, footer}) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        @Override
        public int getItemCount() {
            return headers.length + presenter.products.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.length) {
                return position;
            }
            return position == getItemCount() - 1 ? headers.length : TYPE_PRODUCT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_PRODUCT) {
                SalesItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.sales_item, parent, false);
                return new ProductHolder(binding);
            }
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(
                    viewType < headers.length ? headers[viewType] : footer) {
            };
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ProductHolder) {
                final SalesBean bean = presenter.products.get(position - headers.length).getSalesBean();
                ProductHolder product = (ProductHolder) holder;
                product.binding.setLanguages(LanguageManager.getInstance(presenter.getContext()).getLanguages());
                product.binding.setSalesBean(bean);
                product.binding.setStockLackNum(ConfigManager.getInstance(presenter.getContext()).getConfig().getStock_lack_num());
                product.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.onProductClick(bean);
                    }
                });
            }
        }
    }

    static class ProductHolder extends RecyclerView.ViewHolder {
        final SalesItemBinding binding;

        ProductHolder(SalesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
