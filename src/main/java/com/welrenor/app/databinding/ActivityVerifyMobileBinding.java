package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.presenter.VerifyMobilePresenter;

/**
 * Binding of layout activity_verify_mobile: variables languages and presenter (title, mobile and
 * the buttons' clicks).
 */
public class ActivityVerifyMobileBinding extends ViewDataBinding {
    public final View backButton;
    public final TextView title;
    public final TextView mobile;
    public final EditText verifyCodeInput;
    public final TextView sendCodeButton;
    public final TextView nextButton;
    private KGLanguages languages;
    private VerifyMobilePresenter presenter;

    private ActivityVerifyMobileBinding(View root) {
        super(root);
        backButton = root.findViewById(R.id.back_button);
        title = root.findViewById(R.id.title);
        mobile = root.findViewById(R.id.mobile);
        verifyCodeInput = root.findViewById(R.id.verify_code_input);
        sendCodeButton = root.findViewById(R.id.send_code_button);
        nextButton = root.findViewById(R.id.next_button);
    }

    public static ActivityVerifyMobileBinding bind(View root) {
        return new ActivityVerifyMobileBinding(root);
    }

    public void setLanguages(KGLanguages languages) {
        this.languages = languages;
        verifyCodeInput.setHint(languages.kg_verify_mobile_vcode_hint);
        nextButton.setText(languages.kg_verify_mobile_next);
    }

    public VerifyMobilePresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(final VerifyMobilePresenter presenter) {
        this.presenter = presenter;
        title.setText(presenter.getTitle());
        mobile.setText(String.format(languages.kg_verify_mobile_number, presenter.getMobile()));
        presenter.setSendButton(sendCodeButton);
        backButton.setOnClickListener(v -> presenter.close());
        sendCodeButton.setOnClickListener(v -> presenter.sendCode());
        nextButton.setOnClickListener(v -> presenter.verify());
    }
}
