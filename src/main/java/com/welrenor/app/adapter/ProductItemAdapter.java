/*
 * Binds product rows for a flash-sale list: the name, the pay and cash-back amounts, the price
 * after rebate split into integer and fraction parts, stock hints and a buy area. The productType
 * set from outside picks between an upcoming layout ("next") and a selling or sold-out layout, so
 * setProductType must be called before rows are bound. Tapping the buy area sends the row's bean
 * to the Callback from setCallback.
 */
package com.welrenor.app.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.welrenor.app.R;
import com.welrenor.app.adapter.holder.ProductItemViewHolder;
import com.welrenor.app.net.resp.KGGetProductListResponse;
import com.welrenor.app.utils.SystemUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.List;
import java.util.Locale;

public class ProductItemAdapter extends ViewHolerAdapter<ProductItemViewHolder> {

    static final String TAG = ProductItemAdapter.class.getSimpleName();

    Context context;

    List<KGGetProductListResponse.PayloadBean.DataBean> data;

    /**
     * Read on every bind. A null value throws in onBindViewHolder.
     */
    String productType;

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public ProductItemAdapter(Context context, List<KGGetProductListResponse.PayloadBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public KGGetProductListResponse.PayloadBean.DataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the product id, not the position.
        return data.get(position).getProduct_id();
    }

    @Override
    public ProductItemViewHolder onCreateViewHolder(int position, ViewGroup parent) {
        return new ProductItemViewHolder(context, R.layout.view_product);
    }

    @Override
    public void onBindViewHolder(int position, ProductItemViewHolder holder) {
        final KGGetProductListResponse.PayloadBean.DataBean dataBean = getItem(position);
        holder.tvProductName.setText(dataBean.getProduct_title());
        holder.tvProductPayPrice.setText("支付" + dataBean.getPrice() + "元");
        holder.tvProductBackPrice.setText("返现" + dataBean.getRebate_amount() + "元");
        // Upcoming items show their start time instead of a stock count, and they never show the
        // low-stock icon.
        if (productType.equals("next")) {  // 下个宝贝
            holder.ivInventoryTension.setVisibility(View.GONE);
            holder.tvProductStatus.setText(dataBean.getStart_time());
            holder.tvProductNumber.setText("准时开抢");
            holder.llBuy.setBackgroundResource(R.drawable.btn_buy_waiting);
        } else {                           // 在买 抢光了
            holder.llBuy.setBackgroundResource(R.color.color_ff3e3e);
            // Stock from 1 to 19 shows the low-stock icon, 20 or more hides it, and 0 or less
            // shows the sold-out state. Example: a stock of 15 gives the icon, 马上抢 and 剩15件.
            if (dataBean.getStock_residue() > 0) {
                if (dataBean.getStock_residue() < 20) { // 库存紧张
                    holder.ivInventoryTension.setVisibility(View.VISIBLE);
                } else {
                    holder.ivInventoryTension.setVisibility(View.GONE);
                }
                holder.tvProductStatus.setText("马上抢");
                holder.llBuy.setBackgroundResource(R.drawable.btn_buy_on);
            } else {
                holder.ivInventoryTension.setVisibility(View.GONE);
                holder.tvProductStatus.setText("已抢光");
                holder.llBuy.setBackgroundResource(R.drawable.btn_buy_off);
            }
            holder.tvProductNumber.setText("剩" + dataBean.getStock_residue() + "件");
        }

        // A new listener is set on each bind, so a reused row reports its current bean.
        holder.llBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onBuy(dataBean);
                }
            }
        });

        // Price and rebate are strings parsed as floats. Locale.US keeps '.' as the separator so
        // that the split below finds it. Example: price "19.9" and rebate "5" give "14.90", shown
        // as "14" and ".90".
        String price = String.format(Locale.US, "%.02f",
                (Float.valueOf(dataBean.getPrice()) - Float.valueOf(dataBean.getRebate_amount())));
        int n = price.lastIndexOf(".");
        if (n >= 0) {
            holder.tvProductPrice1.setText(price.substring(0, n));
            holder.tvProductPrice2.setText(price.substring(n));
        } else {
            holder.tvProductPrice1.setText(price);
            holder.tvProductPrice2.setText(".00");
        }

        // Only the "ONE" area enlarges the integer part. Both sizes are set in each branch, so a
        // reused row does not carry over another row's sizes.
        if (dataBean.getArea_name().equals("ONE")) {
            holder.tvProductPrice1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
            holder.tvProductPrice2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        } else {
            holder.tvProductPrice1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            holder.tvProductPrice2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        }

        // The image load is skipped when the bean has no image object.
        if (dataBean.getProduct_image() != null) {
            ImageLoader.getInstance().displayImage(dataBean.getProduct_image().getPHONE(), new ImageViewAware(holder.ivProduct, false), SystemUtil.getImageLoaderDisplayImageOptions(R.mipmap.ic_default));
        }


    }

    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onBuy(KGGetProductListResponse.PayloadBean.DataBean dataBean);
    }
}
