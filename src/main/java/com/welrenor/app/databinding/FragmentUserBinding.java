package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.net.body.KGMyCenterBody;
import com.welrenor.app.presenter.UserPresenter;

import java.util.Locale;

/**
 * Binding of layout fragment_user: variables language, presenter and data (the user's id and
 * money; a guest, user 0, is offered the login).
 */
public class FragmentUserBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LinearLayout layoutBody;
    public final LinearLayout layoutSalePlans;
    public final TextView tvUserId;
    public final TextView tvBalance;
    public final TextView tvMoneyWait;
    public final TextView tvMoneyConfirm;
    public final TextView tvMoneyTotal;
    private KGLanguages language;
    private UserPresenter presenter;
    private KGMyCenterBody data;

    private FragmentUserBinding(View root) {
        super(root);
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        layoutBody = root.findViewById(R.id.layout_body);
        layoutSalePlans = root.findViewById(R.id.layout_sale_plans);
        tvUserId = root.findViewById(R.id.tv_user_id);
        tvBalance = root.findViewById(R.id.tv_balance);
        tvMoneyWait = root.findViewById(R.id.tv_money_wait);
        tvMoneyConfirm = root.findViewById(R.id.tv_money_confirm);
        tvMoneyTotal = root.findViewById(R.id.tv_money_total);
    }

    public static FragmentUserBinding bind(View root) {
        return new FragmentUserBinding(root);
    }

    public void setLanguage(KGLanguages language) {
        this.language = language;
    }

    public UserPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(final UserPresenter presenter) {
        this.presenter = presenter;
        tvUserId.setOnClickListener(v -> {
            if (data != null && data.getUser_id() == 0) presenter.login();
        });
    }

    public void setData(KGMyCenterBody data) {
        this.data = data;
        tvUserId.setText(data.getUser_id() == 0 ? language.kg_user_id_default
                : String.format(Locale.getDefault(), language.kg_user_id, data.getUser_id()));
        tvBalance.setText(money(language.kg_user_balance, data.getBalance()));
        tvMoneyWait.setText(money(language.kg_user_money_wait, data.getMoney_wait()));
        tvMoneyConfirm.setText(money(language.kg_user_money_confirm, data.getMoney_confirm()));
        tvMoneyTotal.setText(money(language.kg_user_money_total, data.getHistory_income()));
    }

    private static String money(String label, float value) {
        return String.format(Locale.getDefault(), "%.2f\n%s", value, label);
    }
}
