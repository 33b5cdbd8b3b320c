package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.presenter.WithdrawPresenter;

/**
 * Binding of layout activity_withdraw: variables languages (the texts) and presenter (the clicks
 * of the ways to withdraw and of the history).
 */
public class ActivityWithdrawBinding extends ViewDataBinding {
    public final ViewGroup bodyView;
    private final View backButton;
    private final TextView title;
    private final TextView alipayButton;
    private final TextView wechatButton;
    private final TextView historyButton;
    private WithdrawPresenter presenter;

    private ActivityWithdrawBinding(View root) {
        super(root);
        bodyView = root.findViewById(R.id.body_view);
        backButton = root.findViewById(R.id.back_button);
        title = root.findViewById(R.id.title);
        alipayButton = root.findViewById(R.id.alipay_button);
        wechatButton = root.findViewById(R.id.wechat_button);
        historyButton = root.findViewById(R.id.history_button);
        backButton.setOnClickListener(v -> ((android.app.Activity) v.getContext()).finish());
    }

    public static ActivityWithdrawBinding bind(View root) {
        return new ActivityWithdrawBinding(root);
    }

    public void setLanguages(KGLanguages languages) {
        title.setText(languages.kg_withdraw_list_title);
        alipayButton.setText(languages.kg_withdraw_list_alipay);
        wechatButton.setText(languages.kg_withdraw_list_wechat);
        historyButton.setText(languages.kg_withdraw_list_history);
    }

    public WithdrawPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(final WithdrawPresenter presenter) {
        this.presenter = presenter;
        alipayButton.setOnClickListener(v -> presenter.withdrawByAlipay());
        wechatButton.setOnClickListener(v -> presenter.withdrawByWechat());
        historyButton.setOnClickListener(v -> presenter.history());
    }
}
