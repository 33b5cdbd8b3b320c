package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;

/**
 * Binding of layout activity_change_mobile: variable languages, the texts of the form.
 */
public class ActivityChangeMobileBinding extends ViewDataBinding {
    public final View back;
    public final TextView btnGetVcode;
    public final TextView tvChangeMobileConfirm;
    public final EditText etMobile;
    public final EditText etVcode;

    private ActivityChangeMobileBinding(View root) {
        super(root);
        back = root.findViewById(R.id.back);
        btnGetVcode = root.findViewById(R.id.btn_get_vcode);
        tvChangeMobileConfirm = root.findViewById(R.id.tv_change_mobile_confirm);
        etMobile = root.findViewById(R.id.et_mobile);
        etVcode = root.findViewById(R.id.et_vcode);
    }

    public static ActivityChangeMobileBinding bind(View root) {
        return new ActivityChangeMobileBinding(root);
    }

    public void setLanguages(KGLanguages languages) {
        etMobile.setHint(languages.kg_change_mobile_empty);
        etVcode.setHint(languages.kg_change_mobile_vcode_hint);
        btnGetVcode.setText(languages.kg_vcode_get);
        tvChangeMobileConfirm.setText(languages.kg_change_mobile_confirm);
    }
}
