package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.net.body.KGGetUserOrderListBody;
import com.welrenor.app.presenter.OrderListPresenter;

/**
 * Binding of layout activity_order_list: variables languages (the title), presenter and
 * orderListBody (the number of orders).
 */
public class ActivityOrderListBinding extends ViewDataBinding {
    public final View ivBack;
    public final PullToRefreshListView listView;
    public final View emptyView;
    private final TextView tvTitle;
    private final TextView tvCount;
    private OrderListPresenter presenter;

    private ActivityOrderListBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.iv_back);
        listView = root.findViewById(R.id.list_view);
        emptyView = root.findViewById(R.id.empty_view);
        tvTitle = root.findViewById(R.id.tv_title);
        tvCount = root.findViewById(R.id.tv_count);
    }

    public static ActivityOrderListBinding bind(View root) {
        return new ActivityOrderListBinding(root);
    }

    public void setLanguages(KGLanguages languages) {
        tvTitle.setText(languages.kg_order_title);
    }

    public OrderListPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    public void setOrderListBody(KGGetUserOrderListBody body) {
        tvCount.setText(body == null ? null : "共" + body.getCount() + "单");
    }
}
