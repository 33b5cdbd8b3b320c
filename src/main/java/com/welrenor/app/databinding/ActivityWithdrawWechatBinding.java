package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.presenter.WithdrawByWechatPresenter;

/**
 * Binding of layout activity_withdraw_wechat: variables languages and presenter (the safety code
 * row only while unbound, the real name, the money hint, the tips and submit).
 */
public class ActivityWithdrawWechatBinding extends ViewDataBinding {
    public final EditText etRealName;
    public final EditText etSafeCode;
    public final EditText etMoney;
    private final View llSafeCode;
    private final TextView tvTitle;
    private final TextView btnSafeCode;
    private final TextView btnWithdraw;
    private WithdrawByWechatPresenter presenter;

    private ActivityWithdrawWechatBinding(View root) {
        super(root);
        etRealName = root.findViewById(R.id.txtRealName);
        etSafeCode = root.findViewById(R.id.txtSafeCode);
        etMoney = root.findViewById(R.id.txtMoney);
        llSafeCode = root.findViewById(R.id.llSafeCode);
        tvTitle = root.findViewById(R.id.tvTitle);
        btnSafeCode = root.findViewById(R.id.btnSafeCode);
        btnWithdraw = root.findViewById(R.id.btnWithdraw);
        root.findViewById(R.id.ivBack).setOnClickListener(v -> ((android.app.Activity) v.getContext()).finish());
    }

    public static ActivityWithdrawWechatBinding bind(View root) {
        return new ActivityWithdrawWechatBinding(root);
    }

    public void setLanguages(KGLanguages languages) {
        tvTitle.setText(languages.kg_withdraw_wechat_title);
        etSafeCode.setHint(languages.kg_withdraw_wechat_safe_code_hint);
        etRealName.setHint(languages.kg_withdraw_wechat_real_name);
        btnSafeCode.setText(languages.kg_withdraw_wechat_tip);
        btnWithdraw.setText(languages.kg_withdraw_wechat_confirm);
    }

    public WithdrawByWechatPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(final WithdrawByWechatPresenter presenter) {
        this.presenter = presenter;
        llSafeCode.setVisibility(presenter.isBind() ? View.GONE : View.VISIBLE);
        etRealName.setText(presenter.getRealName());
        etMoney.setHint(presenter.getMoneyHint());
        btnSafeCode.setOnClickListener(v -> presenter.openTips());
        btnWithdraw.setOnClickListener(v -> presenter.withdraw());
    }
}
