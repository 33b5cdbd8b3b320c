/*
 * Debug screen that shows the build type, version code and version name, and lets the API host be
 * changed. Saving requires the typed password to equal the installed version code read in
 * onCreate. The new host is stored through UserManager and, as the toast says, takes effect only
 * after a restart. A separate button opens BackdoorActivity.
 */
package com.welrenor.app.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.welrenor.app.R;
import com.welrenor.app.KGToast;
import com.welrenor.app.base.BaseActivity;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.databinding.ActivityDebugBinding;
import com.welrenor.app.manager.UserManager;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;

import me.garbevo.money.ui.BackdoorActivity;

@QLinkActivity("KGDebug")
public class DebugActivity extends BaseActivity {

    static final String TAG = DebugActivity.class.getSimpleName();

    ActivityDebugBinding binding;
    /**
     * Set in onCreate and read again by the save handler to check the password.
     */
    PackageInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_debug);
        binding.tvBuildType.setText(KGManager.isDebug() ? "debug" : "release");
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
            binding.tvVersionCode.setText(String.valueOf(info.versionCode));
            binding.tvVersionName.setText(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Fills the field with a host saved earlier, if there is one.
        String url = UserManager.getInstance(this).getApiHost();
        if (!TextUtils.isEmpty(url)){
            binding.etApiHost.setText(url);
        }

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnBackdoor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DebugActivity.this, BackdoorActivity.class));
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = binding.etPassword.getText().toString();
                String url = binding.etApiHost.getText().toString();
                if (!TextUtils.isEmpty(url) && !url.startsWith("http://") && !url.startsWith("https://")){
                    KGToast.makeText(getContext() , "API address error!").show();
                    return;
                }
                // The URL is checked before the password, so a bad address is reported even when
                // the password is also missing.
                if (TextUtils.isEmpty(password)){
                    KGToast.makeText(getContext() , "Please input password!").show();
                    return;
                }
                // The password is the decimal version code: versionCode 42 requires typing "42".
                if (password.equals(String.valueOf(info.versionCode))){
                    UserManager.getInstance(getContext()).setApiHost(url);
                    KGToast.makeText(getContext() , "Save Succeed,please restart app!").show();
                    finish();
                }else {
                    KGToast.makeText(getContext() , "Password error!").show();
                }
            }
        });
    }
}
