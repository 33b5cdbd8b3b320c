package com.welrenor.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.net.resp.KGGetUserOrderListResponse;

import java.util.List;

/**
 * The rows of the user's orders: title, order number, time, price and cash back, and status; a
 * tap hands the order to the listener.
 */
public class OrderListAdapter extends BaseAdapter {

    public interface Listener {
        void onOrderClick(KGGetUserOrderListResponse.PayloadBean.DataBean order);
    }

    private List<KGGetUserOrderListResponse.PayloadBean.DataBean> orders;
    private final Activity activity;
    private Listener listener;

    public OrderListAdapter(List<KGGetUserOrderListResponse.PayloadBean.DataBean> orders, Activity activity) {
        this.orders = orders;
        this.activity = activity;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setData(List<KGGetUserOrderListResponse.PayloadBean.DataBean> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public KGGetUserOrderListResponse.PayloadBean.DataBean getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return orders.get(position).getOrder().getIndex_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.view_order_item, parent, false);
        }
        final KGGetUserOrderListResponse.PayloadBean.DataBean item = getItem(position);
        KGGetUserOrderListResponse.PayloadBean.OrderBean order = item.getOrder();
        KGLanguages languages = LanguageManager.getInstance(activity).getLanguages();
        ((TextView) convertView.findViewById(R.id.tvOrderTitle)).setText(order.getTitle());
        ((TextView) convertView.findViewById(R.id.tvOrderSn)).setText(languages.kg_order_id + order.getOrder_sn());
        ((TextView) convertView.findViewById(R.id.tvOrderTime)).setText(languages.kg_order_create_time + order.getCreated_at());
        ((TextView) convertView.findViewById(R.id.tvOrderPrice)).setText("¥" + order.getPrice() + "  返¥" + order.getRebate());
        ((TextView) convertView.findViewById(R.id.tvOrderStatus)).setText(order.getStatus_text());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOrderClick(item);
                }
            }
        });
        return convertView;
    }
}
