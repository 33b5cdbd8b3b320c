package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.net.body.bean.SalesBean;
import com.welrenor.app.util.DisplayUtils;

/**
 * Binding of layout sales_item: variables languages, salesBean (image, title, prices, stock) and
 * stockLackNum, the stock below which the few left are counted out.
 */
public class SalesItemBinding extends ViewDataBinding {
    private final ImageView imageView;
    private final TextView titleView;
    private final TextView priceView;
    private final TextView marketPriceView;
    private final TextView stockView;
    private SalesBean salesBean;
    private int stockLackNum;

    private SalesItemBinding(View root) {
        super(root);
        imageView = root.findViewById(R.id.image_view);
        titleView = root.findViewById(R.id.title_view);
        priceView = root.findViewById(R.id.price_view);
        marketPriceView = root.findViewById(R.id.market_price_view);
        stockView = root.findViewById(R.id.stock_view);
    }

    public static SalesItemBinding bind(View root) {
        return new SalesItemBinding(root);
    }

    public void setLanguages(KGLanguages languages) {
    }

    public void setSalesBean(SalesBean salesBean) {
        this.salesBean = salesBean;
        titleView.setText(salesBean.getTitle());
        priceView.setText("¥" + salesBean.getHand_price());
        marketPriceView.setText("¥" + salesBean.getMarket_price());
        ImageLoader.getInstance().displayImage(salesBean.getImg(), new ImageViewAware(imageView, false),
                DisplayUtils.getImageLoaderDisplayImageOptions(R.mipmap.kg_default_image));
        showStock();
    }

    public void setStockLackNum(int stockLackNum) {
        this.stockLackNum = stockLackNum;
        showStock();
    }

    private void showStock() {
        if (salesBean != null) {
            int left = salesBean.getStock_residue();
            stockView.setText(left <= 0 ? "已抢光" : left <= stockLackNum ? "仅剩" + left + "件"
                    : "已抢" + (salesBean.getStock() - left) + "件");
        }
    }
}
