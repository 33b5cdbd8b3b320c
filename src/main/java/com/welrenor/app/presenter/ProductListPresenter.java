package com.welrenor.app.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.KGToast;
import com.welrenor.app.adapter.ProductItemAdapter;
import com.welrenor.app.net.resp.KGGetProductListResponse;
import com.welrenor.app.utils.SystemUtil;
import com.welrenor.app.view.ActivityHost;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The product lists of search, category and sale plan: pages of products in a pull-to-refresh
 * list (pull down reloads, pull up adds the next page), the empty view once an answer holds none,
 * back to top once scrolled, and a product's page on a tap.
 */
public abstract class ProductListPresenter<V extends ActivityHost> extends BasePresenter<V>
        implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener,
        AbsListView.OnScrollListener, ProductItemAdapter.Callback {

    private final List<KGGetProductListResponse.PayloadBean.DataBean> products = new ArrayList<>();
    private final ProductItemAdapter adapter;
    private final PullToRefreshListView listView;
    private final View emptyView;
    private final View backTop;
    private final ViewGroup body;
    private int page = 1;
    private Call<KGGetProductListResponse> current;

    /** body, when given, is covered with the loading message until the first answer. */
    ProductListPresenter(V view, ViewGroup body, PullToRefreshListView listView, View emptyView, View backTop) {
        super(view);
        this.body = body;
        this.listView = listView;
        this.emptyView = emptyView;
        this.backTop = backTop;
        adapter = new ProductItemAdapter(getContext(), products);
        adapter.setCallback(this);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.getRefreshableView().setOnScrollListener(this);
        backTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductListPresenter.this.listView.getRefreshableView().setSelection(0);
            }
        });
    }

    /** The request for a page (from 1) of this list. */
    abstract Call<KGGetProductListResponse> request(int page);

    /** An answer has come; payload.getData() is the page's products. */
    void onPayload(KGGetProductListResponse.PayloadBean payload) {
    }

    @Override
    public void start() {
        bindBody(body);
        load(1);
    }

    void load(final int page) {
        final Call<KGGetProductListResponse> pending = request(page);
        current = pending;
        pending.enqueue(new Callback<KGGetProductListResponse>() {
            @Override
            public void onResponse(Call<KGGetProductListResponse> call, Response<KGGetProductListResponse> response) {
                if (pending != current) {
                    return;
                }
                hideLoading();
                listView.onRefreshComplete();
                KGGetProductListResponse body = response.body();
                if (!response.isSuccessful()) {
                    SystemUtil.showErrerMessage(getContext(), response);
                } else if (body == null || !body.IsSucceed()) {
                    KGToast.makeText(getContext(), body == null ? "请求失败!" : body.getMessage()).show();
                } else {
                    if (page == 1) {
                        products.clear();
                    }
                    ProductListPresenter.this.page = page;
                    products.addAll(body.getPayload().getData());
                    adapter.setProductType(body.getPayload().getType());
                    adapter.notifyDataSetChanged();
                    // pull-up stays off on the last page until the next pull-down
                    listView.setMode(products.size() < body.getPayload().getCount()
                            ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
                    listView.setEmptyView(emptyView);
                    onPayload(body.getPayload());
                }
            }

            @Override
            public void onFailure(Call<KGGetProductListResponse> call, Throwable t) {
                hideLoading();
                listView.onRefreshComplete();
                KGToast.makeText(getContext(), "网络连接失败!").show();
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        load(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        load(page + 1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the list's pull-to-refresh header row
        onBuy(adapter.getItem(position - 1));
    }

    @Override
    public void onBuy(KGGetProductListResponse.PayloadBean.DataBean product) {
        openUrl("me.welrenor://KGProductVC?plan_id=" + product.getPlan_id() + "&plan_type=" + product.getPlan_type());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        backTop.setVisibility(firstVisibleItem > 1 ? View.VISIBLE : View.GONE);
    }
}
