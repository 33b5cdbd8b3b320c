package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;

/**
 * Binding of layout activity_bind_mobile: variable languages, the texts of the form.
 */
public class ActivityBindMobileBinding extends ViewDataBinding {
    public final View backButton;
    public final TextView getVCodeButton;
    public final TextView confirmButton;
    public final EditText mobileInput;
    public final EditText vcodeInput;

    private ActivityBindMobileBinding(View root) {
        super(root);
        backButton = root.findViewById(R.id.back_btn);
        getVCodeButton = root.findViewById(R.id.get_vcode_button);
        confirmButton = root.findViewById(R.id.confirm_button);
        mobileInput = root.findViewById(R.id.mobile_input);
        vcodeInput = root.findViewById(R.id.vcode_input);
    }

    public static ActivityBindMobileBinding bind(View root) {
        return new ActivityBindMobileBinding(root);
    }

    public void setLanguages(KGLanguages languages) {
        mobileInput.setHint(languages.kg_login_mobile_hint);
        getVCodeButton.setText(languages.kg_vcode_get);
        confirmButton.setText(languages.kg_bind_mobile_confirm);
    }
}
