package com.welrenor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrenor.app.R;
import com.welrenor.app.net.body.bean.SalesBean;
import com.welrenor.app.util.DisplayUtils;

import java.util.List;

/**
 * A shop's products, two a row: image, title and price of each.
 */
public class ShopProductAdapter extends BaseAdapter {
    private final Context context;
    private final List<SalesBean> products;

    public ShopProductAdapter(Context context, List<SalesBean> products) {
        this.context = context;
        this.products = products;
    }

    public SalesBean getBean(int position) {
        return products.get(position);
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_shop_product, parent, false);
        SalesBean product = getBean(position);
        ImageLoader.getInstance().displayImage(product.getImg(), (ImageView) view.findViewById(R.id.image_view),
                DisplayUtils.getImageLoaderDisplayImageOptions(R.drawable.bg_default));
        ((TextView) view.findViewById(R.id.title_view)).setText(product.getTitle());
        ((TextView) view.findViewById(R.id.price_view)).setText("¥" + DisplayUtils.subZeroAndDot(product.getPrice()));
        return view;
    }
}
