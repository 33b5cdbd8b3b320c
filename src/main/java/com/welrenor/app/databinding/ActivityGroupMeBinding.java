package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.gui.KGGroupDetailStateButton;
import com.welrenor.app.net.body.KGGetGroupDetailByJoinBody;
import com.welrenor.app.presenter.KGGroupDetailByMePresenter;

/**
 * Binding of layout activity_group_me: variables languages, presenter (the order, buy-again and
 * share buttons), body (the group's state, title and order button) and countDownTime.
 */
public class ActivityGroupMeBinding extends ViewDataBinding {
    public final RecyclerView rvGroupUsers;
    public final WebView webRule;
    public final View layoutStatus;
    public final TextView tvStatus;
    public final TextView tvStatusDesc;
    public final KGGroupDetailStateButton btnOrder;
    public final ViewGroup layoutBody;
    public final SwipeRefreshLayout swipeRefreshLayout;
    private final TextView title;
    private final TextView tvTitle;
    private final TextView tvCountDown;
    private final View btnBuyAgain;
    private final View btnShare;
    private KGGroupDetailByMePresenter presenter;

    private ActivityGroupMeBinding(View root) {
        super(root);
        rvGroupUsers = root.findViewById(R.id.rv_group_users);
        webRule = root.findViewById(R.id.web_rule);
        layoutStatus = root.findViewById(R.id.layout_status);
        tvStatus = root.findViewById(R.id.tv_status);
        tvStatusDesc = root.findViewById(R.id.tv_status_desc);
        btnOrder = root.findViewById(R.id.btn_order);
        layoutBody = root.findViewById(R.id.layout_body);
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        title = root.findViewById(R.id.title);
        tvTitle = root.findViewById(R.id.tv_title);
        tvCountDown = root.findViewById(R.id.tv_count_down);
        btnBuyAgain = root.findViewById(R.id.btn_buy_again);
        btnShare = root.findViewById(R.id.btn_share);
    }

    public static ActivityGroupMeBinding bind(View root) {
        return new ActivityGroupMeBinding(root);
    }

    public void setLanguages(KGLanguages languages) {
        title.setText(languages.kg_group_tab_me);
    }

    public KGGroupDetailByMePresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(final KGGroupDetailByMePresenter presenter) {
        this.presenter = presenter;
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.handleGroupStatus();
            }
        });
        btnBuyAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.handleBuyAgain();
            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showSharePopup();
            }
        });
    }

    public void setBody(KGGetGroupDetailByJoinBody body) {
        tvStatus.setText(body.getStatus_text());
        tvStatusDesc.setText(body.getStatus_desc());
        tvTitle.setText(body.getTitle());
        btnOrder.setText(body.getOrder_button());
        tvCountDown.setVisibility(body.getCountdown() > 0 ? View.VISIBLE : View.GONE);
    }

    public void setCountDownTime(String countDownTime) {
        tvCountDown.setText("剩余 " + countDownTime);
    }
}
