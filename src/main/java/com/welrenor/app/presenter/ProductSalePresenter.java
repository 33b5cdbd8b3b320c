package com.welrenor.app.presenter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.welrenor.app.net.KGAPI;
import com.welrenor.app.net.resp.KGGetProductListResponse;
import com.welrenor.app.view.ProductSaleView;

import retrofit2.Call;

/**
 * The products of a sale plan, with the plan's message above them.
 */
public class ProductSalePresenter extends ProductListPresenter<ProductSaleView> {
    private final String saleId;

    public ProductSalePresenter(final ProductSaleView view, String saleId) {
        super(view, (ViewGroup) view.getLvProduct().getParent(), view.getLvProduct(), view.getEmptyView(), view.getBackTopView());
        this.saleId = saleId;
        view.getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.onBack();
            }
        });
    }

    @Override
    Call<KGGetProductListResponse> request(int page) {
        return KGAPI.getAPI().getProductList(null, null, saleId, page);
    }

    @Override
    void onPayload(KGGetProductListResponse.PayloadBean payload) {
        getView().getEmptyView().setMessage("该活动暂无商品");
        getView().getTvMessage().setText(payload.getDesc());
        getView().getTvMessage().setVisibility(TextUtils.isEmpty(payload.getDesc()) ? View.GONE : View.VISIBLE);
    }
}
