package com.welrenor.app.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.net.body.bean.CouponBean;
import com.welrenor.app.util.DisplayUtils;

import java.util.List;

/**
 * The coupons of a product or shop: amount and threshold of each; a click hands the coupon to the
 * listener. It serves a RecyclerView (the product's coupons) and an AdapterView (the shop's, whose
 * item clicks go to the view's own listener).
 */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponHolder> implements ListAdapter {
    private final DataSetObservable listObservers = new DataSetObservable();
    private final Context context;
    private final List<CouponBean> coupons;
    private final KGLanguages languages;
    private OnAdapterItemClickListener<CouponBean> listener;

    public CouponAdapter(Context context, List<CouponBean> coupons) {
        this.context = context;
        this.coupons = coupons;
        this.languages = LanguageManager.getInstance(context).getLanguages();
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                listObservers.notifyChanged();
            }
        });
    }

    public void setOnItemClickListener(OnAdapterItemClickListener<CouponBean> listener) {
        this.listener = listener;
    }

    public CouponBean getBean(int position) {
        return coupons.get(position);
    }

    @Override
    public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(CouponHolder holder, int position) {
        final CouponBean coupon = coupons.get(position);
        holder.tvAmount.setText(String.format(languages.kg_coupon_title, DisplayUtils.subZeroAndDot(coupon.getAmount())));
        holder.tvDesc.setText(String.format(languages.kg_coupon_desc, DisplayUtils.subZeroAndDot(coupon.getStart_fee())));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(coupon);
            }
        });
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponHolder holder = convertView == null ? onCreateViewHolder(parent, 0) : (CouponHolder) convertView.getTag();
        holder.itemView.setTag(holder);
        onBindViewHolder(holder, position);
        holder.itemView.setClickable(false);
        return holder.itemView;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        listObservers.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        listObservers.unregisterObserver(observer);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    static class CouponHolder extends RecyclerView.ViewHolder {
        final TextView tvAmount;
        final TextView tvDesc;

        CouponHolder(View itemView) {
            super(itemView);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvDesc = itemView.findViewById(R.id.tvDesc);
        }
    }
}
