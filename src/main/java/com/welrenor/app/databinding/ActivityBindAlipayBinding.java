package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;

/**
 * Binding of layout activity_bind_alipay: variable languages (title, hints and the button).
 */
public class ActivityBindAlipayBinding extends ViewDataBinding {
    public final TextView titleView;
    public final EditText accountInput;
    public final EditText realNameInput;
    private final TextView confirmButton;

    private ActivityBindAlipayBinding(View root) {
        super(root);
        titleView = root.findViewById(R.id.title_view);
        accountInput = root.findViewById(R.id.account_input);
        realNameInput = root.findViewById(R.id.real_name_input);
        confirmButton = root.findViewById(R.id.change_account_button);
    }

    public static ActivityBindAlipayBinding bind(View root) {
        return new ActivityBindAlipayBinding(root);
    }

    public void setLanguages(KGLanguages languages) {
        titleView.setText(languages.kg_bind_alipay_title);
        accountInput.setHint(languages.kg_bind_alipay_account_hint);
        realNameInput.setHint(languages.kg_bind_alipay_real_name_hint);
        confirmButton.setText(languages.kg_bind_alipay_confirm);
    }
}
