/*
 * Debug screen that shows build and device details and lets a tester pick the API and H5 base URLs
 * the app uses. onCreate fills the info text, then checks the radio button whose preset pair
 * matches the current ApiConfig values, falling back to the custom option and prefilling its
 * fields from preferences. onCheckedChanged writes a chosen preset into ApiConfig and stores the
 * mode under url_model. For the custom mode, the typed URLs are copied into ApiConfig and
 * preferences only in onPause.
 */
package me.garbevo.money.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import me.garbevo.money.AppData;
import me.garbevo.money.R;
import me.garbevo.money.api.ApiConfig;
import me.garbevo.money.util.AppLog;
import me.garbevo.money.util.PrefUtils;

/**
 * 后台管理,主要用于切换测试服和正式服的地址
 * 
 */
public class BackdoorActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private EditText apiHostEdit;
    private EditText h5HostEdit;
    private LinearLayout hostDefineLayout;
    /**
     * True only while the custom radio button is checked; onPause reads it to decide whether the
     * two edit fields must be committed.
     */
    private boolean customUrlMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ixlefen_activity_backdoor);

        ((TextView) findViewById(R.id.back_door_nomal_msg)).setText(buildDebugInfo());
        hostDefineLayout = (LinearLayout) findViewById(R.id.back_door_host_define_ll);
        apiHostEdit = (EditText) findViewById(R.id.back_door_api_host_et);
        h5HostEdit = (EditText) findViewById(R.id.back_door_h5_host_et);

        findViewById(R.id.back_door_grant).setOnClickListener(new BackdoorGrantListener(this));

        CheckBox isLog = (CheckBox) findViewById(R.id.back_door_is_log);
        isLog.setChecked(AppLog.isDebug);
        isLog.setOnCheckedChangeListener(new DebugCheckListener(this));

        RadioGroup group = (RadioGroup) findViewById(R.id.back_door_api_group);
        // The listener is registered before the group.check calls below, so the initial selection
        // also runs onCheckedChanged. That rewrites the url_model preference and, for a preset,
        // shows the restart toast.
        group.setOnCheckedChangeListener(this);

        // Both URLs must match the same preset pair. A mix of one debug URL and one online URL
        // falls through to the custom branch.
        if (ApiConfig.API_URL.equals("http://172.16.3.224/") && ApiConfig.H5_URL.equals("http://172.16.3.224:5006/id/1")) {
            group.check(R.id.back_door_api_debug);
        } else if (ApiConfig.API_URL.equals("http://api.example/zq_api/") && ApiConfig.H5_URL.equals("http://h5.example/")) {
            group.check(R.id.back_door_api_online);
        } else {
            // Checking the custom button already made the layout visible through onCheckedChanged.
            // The fields are then filled from the saved api_url and h5_url preferences, defaulting
            // to a bare scheme prefix.
            group.check(R.id.back_door_api_define);
            hostDefineLayout.setVisibility(View.VISIBLE);
        	apiHostEdit.setText(PrefUtils.getString(activity, "api_url", "http://"));
            h5HostEdit.setText(PrefUtils.getString(activity, "h5_url", "http://"));
        }
    }

    /**
     * Builds the newline-separated "key : value" text shown at the top of the screen; the
     * signatures line carries an extra label after its value.
     */
    private String buildDebugInfo() {
        StringBuffer msg = new StringBuffer();
        msg.append("version_code : ").append(AppData.version_code).append("\n");
        msg.append("version_name : ").append(AppData.version_name).append("\n");
        msg.append("git_ver_hash : ").append(AppData.git_ver_hash).append("\n");
        msg.append("master_id : ").append(AppData.master_id).append("\n");
        msg.append("channel_id : ").append(AppData.channel_id).append("\n");
        msg.append("signatures : ").append(AppData.signatures).append("(-476905642为线上)").append("\n");
        msg.append("android_id : ").append(AppData.android_id).append("\n");
        msg.append("id_imei : ").append(AppData.ID_IMEI).append("\n");
        msg.append("mac : ").append(AppData.mac).append("\n");
        msg.append("is_debug : ").append(AppLog.isDebug).append("\n");
        msg.append("api url : ").append(ApiConfig.API_URL).append("\n");
        msg.append("h5 url : ").append(ApiConfig.H5_URL).append("\n");
        return msg.toString();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every change first hides the custom layout and clears customUrlMode, and only the custom
        // branch turns them back on. Switching away from custom therefore means onPause no longer
        // saves the typed URLs.
        hostDefineLayout.setVisibility(View.GONE);
        customUrlMode = false;
        if (checkedId == R.id.back_door_api_debug) {
            ApiConfig.API_URL = "http://172.16.3.224/";
            ApiConfig.H5_URL = "http://172.16.3.224:5006/id/1";
            PrefUtils.saveString(activity, "url_model", "debug");
            showToast("地址已修改, app重启后生效");
        }
        if (checkedId == R.id.back_door_api_online) {
            ApiConfig.API_URL = "http://api.example/zq_api/";
            ApiConfig.H5_URL = "http://h5.example/";
            PrefUtils.saveString(activity, "url_model", "online");
            showToast("地址已修改, app重启后生效");
        }
        // The custom branch stores only the mode; ApiConfig keeps its previous values until
        // onPause copies the edit texts into it.
        if (checkedId == R.id.back_door_api_define) {
        	customUrlMode = true;
            hostDefineLayout.setVisibility(View.VISIBLE);
            PrefUtils.saveString(activity, "url_model", "define");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause while custom mode is selected, including when leaving the screen.
        // The text of both fields is written to ApiConfig and preferences exactly as typed, with a
        // toast each time.
        if (customUrlMode) {
        	  ApiConfig.API_URL = apiHostEdit.getText().toString();
              ApiConfig.H5_URL = h5HostEdit.getText().toString();
              PrefUtils.saveString(activity, "api_url", ApiConfig.API_URL);
              PrefUtils.saveString(activity, "h5_url", ApiConfig.H5_URL);
              showToast("地址已修改, app重启后生效");
        }
    }
}
