package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.presenter.WithdrawByAlipayPresenter;
import com.welrenor.app.util.DisplayUtils;

/**
 * Binding of layout activity_withdraw_by_alipay: variables languages, account, realName, money
 * (the balance) and presenter (submit and change account).
 */
public class ActivityWithdrawByAlipayBinding extends ViewDataBinding {
    public final EditText moneyInput;
    public final TextView submitButton;
    private final TextView title;
    private final TextView accountView;
    private final TextView realNameView;
    private final TextView moneyView;
    private final TextView changeButton;
    private KGLanguages languages;
    private WithdrawByAlipayPresenter presenter;

    private ActivityWithdrawByAlipayBinding(View root) {
        super(root);
        moneyInput = root.findViewById(R.id.money_input);
        submitButton = root.findViewById(R.id.submit_button);
        title = root.findViewById(R.id.title);
        accountView = root.findViewById(R.id.account_view);
        realNameView = root.findViewById(R.id.real_name_view);
        moneyView = root.findViewById(R.id.money_view);
        changeButton = root.findViewById(R.id.change_button);
        root.findViewById(R.id.back_button).setOnClickListener(v -> ((android.app.Activity) v.getContext()).finish());
    }

    public static ActivityWithdrawByAlipayBinding bind(View root) {
        return new ActivityWithdrawByAlipayBinding(root);
    }

    public void setLanguages(KGLanguages languages) {
        this.languages = languages;
        title.setText(languages.kg_withdraw_alipay_title);
        submitButton.setText(languages.kg_withdraw_alipay_confirm);
        changeButton.setText(languages.kg_withdraw_alipay_change);
    }

    public void setAccount(String account) {
        accountView.setText(account);
    }

    public void setRealName(String realName) {
        realNameView.setText(realName);
    }

    public void setMoney(float money) {
        moneyView.setText(String.format(languages.kg_withdraw_money, DisplayUtils.subZeroAndDot(money)));
    }

    public WithdrawByAlipayPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(final WithdrawByAlipayPresenter presenter) {
        this.presenter = presenter;
        submitButton.setOnClickListener(v -> presenter.withdraw());
        changeButton.setOnClickListener(v -> presenter.changeAlipay());
    }
}
