package com.welrenor.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welrenor.app.R;

/**
 * Binding of layout activity_debug.
 */
public class ActivityDebugBinding extends ViewDataBinding {
    public final View back;
    public final View btnBackdoor;
    public final View btnSave;
    public final EditText etApiHost;
    public final EditText etPassword;
    public final TextView tvBuildType;
    public final TextView tvVersionCode;
    public final TextView tvVersionName;

    private ActivityDebugBinding(View root) {
        super(root);
        back = root.findViewById(R.id.back);
        btnBackdoor = root.findViewById(R.id.btn_backdoor);
        btnSave = root.findViewById(R.id.btn_save);
        etApiHost = root.findViewById(R.id.et_api_host);
        etPassword = root.findViewById(R.id.et_password);
        tvBuildType = root.findViewById(R.id.tv_build_type);
        tvVersionCode = root.findViewById(R.id.tv_version_code);
        tvVersionName = root.findViewById(R.id.tv_version_name);
    }

    public static ActivityDebugBinding bind(View root) {
        return new ActivityDebugBinding(root);
    }
}
