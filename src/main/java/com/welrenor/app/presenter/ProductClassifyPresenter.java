package com.welrenor.app.presenter;

import android.view.View;
import android.view.ViewGroup;

import com.welrenor.app.KGToast;
import com.welrenor.app.gui.KGHorizontalListView;
import com.welrenor.app.net.ApiCallback;
import com.welrenor.app.net.KGAPI;
import com.welrenor.app.net.body.KGGetProductListByClassifyBody;
import com.welrenor.app.net.resp.KGGetProductListResponse;
import com.welrenor.app.view.ProductClassifyView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The products of a category, with the categories in a tab row above them: a tab shows its own.
 */
public class ProductClassifyPresenter extends ProductListPresenter<ProductClassifyView> {
    private int classifyId;

    public ProductClassifyPresenter(final ProductClassifyView view, int classifyId) {
        super(view, (ViewGroup) view.getLvProduct().getParent(), view.getLvProduct(), view.getEmptyView(), view.getBackTopView());
        this.classifyId = classifyId;
        view.getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.onBack();
            }
        });
    }

    @Override
    public void start() {
        super.start();
        getService().getClassifyMenu()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<KGGetProductListByClassifyBody>() {
                    @Override
                    public void onSuccess(KGGetProductListByClassifyBody data) {
                        showTabs(data.getClassifies());
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        KGToast.makeText(getContext(), errMsg).show();
                    }

                    @Override
                    public void onNetworkError(IOException e) {
                        KGToast.makeText(getContext(), "网络连接失败!").show();
                    }
                });
    }

    void showTabs(final List<KGGetProductListByClassifyBody.ClassifiesBean> classifies) {
        List<String> titles = new ArrayList<>();
        int checked = -1;
        for (KGGetProductListByClassifyBody.ClassifiesBean classify : classifies) {
            if (classify.getClassify_id() == classifyId) {
                checked = titles.size();
            }
            titles.add(classify.getTitle());
        }
        getView().getHorizontalView().setItems(titles, checked, new KGHorizontalListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                classifyId = classifies.get(position).getClassify_id();
                getView().checkClassifyMenu(classifyId);
                load(1);
            }
        });
        getView().showTopTab();
    }

    @Override
    Call<KGGetProductListResponse> request(int page) {
        return KGAPI.getAPI().getProductList(null, classifyId, null, page);
    }

    @Override
    void onPayload(KGGetProductListResponse.PayloadBean payload) {
        getView().getEmptyView().setMessage("该分类暂无商品");
    }
}
