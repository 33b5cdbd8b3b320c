/*
 * Debug screen that shows the build's channel, version name and version code, and offers two
 * switches. One turns logging on or off; the other picks the online API host. Both switches are
 * set from the current LogUtils and KGManager state before their listeners are attached, so this
 * initial setup does not fire switchLog or switchAPI. After that, each toggle writes the new value
 * through KGManager.
 */
package com.welrenor.app.my.module.debug;

import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.common.extension.http.header.PackerNg;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.my.R;
import com.welrenor.base.util.AppUtils;
import com.welrenor.base.util.LogUtils;
import com.welrenor.base.util.ToastUtils;

/**
 * 📝调试
 */
public class DebugActivity extends BaseActivity {
    private TextView tvChannel;
    private TextView tvVersionName;
    private TextView tvVersionCode;
    private Switch stToggleLog;
    private Switch stToggleApi;

    @Override
    protected int bindLayout() {
        return R.layout.my_activity_debug;
    }

    @Override
    protected void initView() {
        tvChannel = (TextView) findViewById(R.id.tv_channel);
        tvVersionName = (TextView) findViewById(R.id.tv_version_name);
        tvVersionCode = (TextView) findViewById(R.id.tv_version_code);
        stToggleLog = (Switch) findViewById(R.id.st_toggle_log);
        stToggleApi = (Switch) findViewById(R.id.st_toggle_api);
    }

    @Override
    protected void initData() {  // 渠道号
        // The channel is read from PackerNg with the application context and shown after a fixed
        // label.
        tvChannel.setText("渠道号：" + PackerNg.getMarket(getApplicationContext()));
        // 版本
        tvVersionName.setText("版本：" + AppUtils.getAppVersionName());
        // 版本号
        tvVersionCode.setText("版本号：" + AppUtils.getAppVersionCode());
    }

    @Override
    protected void initListener() {
        // 日志
        if (LogUtils.isLogSwitch()) {
            stToggleLog.setChecked(true);
        } else {
            stToggleLog.setSelected(false);
        }
        // API
        if (KGManager.isHostOnline()) {
            stToggleApi.setChecked(true);
        } else {
            stToggleApi.setSelected(false);
        }
        stToggleLog.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switchLog(isChecked);
            }
        });
        stToggleApi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switchAPI(isChecked);
                ToastUtils.showShort("重启 APP 生效.");
            }
        });
    }

    private void switchLog(boolean isChecked) {
        // When switched on, the Builder gets the log switch and the global tag welrenor; when
        // switched off, only the switch is set and no tag is given.
        LogUtils.Builder logBuilder = new LogUtils.Builder();
        if (isChecked) {
            logBuilder
                    .setLogSwitch(true)
                    .setGlobalTag("welrenor");
        } else {
            logBuilder.setLogSwitch(false);
        }
        // The same flag is also saved through KGManager.setDebug, whichever way the switch moved.
        KGManager.setDebug(isChecked);
    }

    private void switchAPI(boolean isChecked) {
        // Only the stored host choice changes here; the listener's toast tells the user that a
        // restart is needed for it to apply.
        KGManager.setHostOnline(isChecked);
    }

}
