package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;

/**
 * Binding of layout activity_login: variable languages, the texts of the form.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    public final View backButton;
    public final TextView vcodeButton;
    public final TextView loginButton;
    public final View qqButton;
    public final View weixinButton;
    public final EditText mobileInput;
    public final EditText codeInput;

    private ActivityLoginBinding(View root) {
        super(root);
        backButton = root.findViewById(R.id.back_button);
        vcodeButton = root.findViewById(R.id.vcode_button);
        loginButton = root.findViewById(R.id.login_button);
        qqButton = root.findViewById(R.id.qq_button);
        weixinButton = root.findViewById(R.id.weixin_button);
        mobileInput = root.findViewById(R.id.mobile_input);
        codeInput = root.findViewById(R.id.code_input);
    }

    public static ActivityLoginBinding bind(View root) {
        return new ActivityLoginBinding(root);
    }

    public void setLanguages(KGLanguages languages) {
        mobileInput.setHint(languages.kg_login_mobile_hint);
        vcodeButton.setText(languages.kg_vcode_get);
    }
}
