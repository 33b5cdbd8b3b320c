package com.welrenor.app.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.welrenor.app.KGToast;
import com.welrenor.app.R;
import com.welrenor.app.databinding.SalesItemBinding;
import com.welrenor.app.manager.ConfigManager;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.net.ApiCallback;
import com.welrenor.app.net.body.KGGetHomeBody;
import com.welrenor.app.net.body.bean.BannerBean;
import com.welrenor.app.net.body.bean.SalesBean;
import com.welrenor.app.view.WanGouView;
import com.welrenor.app.viewgroup.KGHeaderBanner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * WanGou: the server's banner and list of products; a pull reloads them, a banner opens its link,
 * a product its page.
 */
public class WanGouPresenter extends BasePresenter<WanGouView> implements PullToRefreshBase.OnRefreshListener<ListView>,
        AdapterView.OnItemClickListener, OnItemClickListener {
    private final List<BannerBean> banners = new ArrayList<>();
    private final List<SalesBean> products = new ArrayList<>();
    private final ProductAdapter adapter = new ProductAdapter();

    public WanGouPresenter(WanGouView view) {
        super(view);
        view.getListView().setAdapter(adapter);
        view.getListView().setOnItemClickListener(this);
        view.getListView().setOnRefreshListener(this);
        view.getBanner().setOnItemClickListener(this);
    }

    @Override
    public void start() {
        bindBody(getView().getBodyView());
        loadData();
    }

    public void loadData() {
        getService().getWanGou()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<KGGetHomeBody>() {
                    @Override
                    public void onSuccess(KGGetHomeBody data) {
                        hideLoading();
                        getView().getListView().onRefreshComplete();
                        banners.clear();
                        banners.addAll(data.getBanner());
                        getView().getBanner().setPages(new KGHeaderBanner.BannerHolderCreator(), banners);
                        products.clear();
                        products.addAll(data.getSales());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        hideLoading();
                        getView().getListView().onRefreshComplete();
                        KGToast.makeText(getContext(), errMsg).show();
                    }

                    @Override
                    public void onNetworkError(IOException e) {
                        onFailed(LanguageManager.getInstance(getContext()).getLanguages().kg_api_error_internet_off);
                    }
                });
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        loadData();
    }

    /** A product of the list: its page. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openUrl(((SalesBean) parent.getItemAtPosition(position)).getSchemeURL());
    }

    /** A page of the banner: the url of its params. */
    @Override
    public void onItemClick(int position) {
        JsonObject params = JsonParser.parseString(banners.get(position).getParams()).getAsJsonObject();
        openUrl(params.get("url").getAsString());
    }

    private class ProductAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return products.size();
        }

        @Override
        public Object getItem(int position) {
            return products.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SalesItemBinding item = convertView == null
                    ? SalesItemBinding.bind(View.inflate(getContext(), R.layout.sales_item, null))
                    : (SalesItemBinding) convertView.getTag();
            item.getRoot().setTag(item);
            item.setLanguages(LanguageManager.getInstance(getContext()).getLanguages());
            item.setStockLackNum(ConfigManager.getInstance(getContext()).getConfig().getStock_lack_num());
            item.setSalesBean(products.get(position));
            return item.getRoot();
        }
    }
}
