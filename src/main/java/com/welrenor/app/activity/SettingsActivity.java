/*
 * Settings screen that wires every row's click handler in onCreate, shows the logout row only
 * while UserManager holds a non-empty token, and sets the notification switch from the cached
 * ConfigManager config. onClick dispatches taps by view id to navigation, cache clearing, a
 * confirm-then-logout flow and a hidden debug entry, while switch changes go to the server through
 * switchNotify. Network calls run on the io scheduler and report back on the main thread through
 * ApiCallback. On logout success the stored user is cleared, the logout row hidden and a logout
 * action broadcast.
 */
package com.welrenor.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.welrenor.app.KGToast;
import com.welrenor.app.R;
import com.welrenor.app.base.BaseActivity;
import com.welrenor.app.manager.ConfigManager;
import com.welrenor.app.databinding.ActivitySettingsBinding;
import com.welrenor.app.net.ApiCallback;
import com.welrenor.app.net.body.KGGetConfigBody;
import com.welrenor.app.net.body.KGSwitchNotifyBody;
import com.welrenor.app.manager.UserManager;
import com.ixlefen.framework.android.qlink.annotation.QLinkActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@QLinkActivity(value = "KGSettingVC")
public class SettingsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static final String TAG = "SettingsActivity";
    ActivitySettingsBinding binding;
    /**
     * Request code matched in onActivityResult to chain mobile verification into
     * ChangeMobileActivity.
     */
    static final int REQUEST_CHANGE_MOBILE = 1;
    /**
     * Count of consecutive quick taps on the version row and the time of the last one; together
     * they gate the debug screen.
     */
    int mDebugClickCount = 0;
    long mDebugLaskClickTime = 0;
    /**
     * Download link read from the cached config in onCreate and opened by the newest-version row.
     */
    String app_download_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        binding.setLanguages(getLanguages());
        binding.backButton.setOnClickListener(this);
        binding.clearCacheView.setOnClickListener(this);
        binding.versionView.setOnClickListener(this);
        binding.aboutPageView.setOnClickListener(this);
        binding.verifyMobileView.setOnClickListener(this);
        binding.logoutView.setOnClickListener(this);
        binding.feedbackView.setOnClickListener(this);
        binding.newestVersionView.setOnClickListener(this);
        binding.serviceView.setOnClickListener(this);
        // An empty or missing token counts as logged out, so the logout row is hidden.
        if (TextUtils.isEmpty(UserManager.getInstance(this).getToken()))
            binding.logoutLayout.setVisibility(View.GONE);
        else binding.logoutLayout.setVisibility(View.VISIBLE);
        KGGetConfigBody configBody = ConfigManager.getInstance(this).getConfig();
        app_download_url = configBody.getApp_download_url();
        //开关状态，1开启，0关闭
        boolean nextChecked = configBody.getNotification_enabled()==1?true:false;
        // Only a config value of 1 checks the switch; any other value leaves it off. The state is
        // set before the listener is attached, so this initial setChecked does not fire
        // onCheckedChanged and send a server request.
        binding.notifySwitch.setChecked(nextChecked);
        binding.notifySwitch.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every change of the switch, on or off, sends its own request; nothing waits for an
        // earlier request to finish.
        switchNotify(isChecked);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.id_verify_mobile: {
                // Without a token the user is sent to login instead of verification.
                if (TextUtils.isEmpty(UserManager.getInstance(this).getToken())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // The verification screen's result comes back under REQUEST_CHANGE_MOBILE;
                    // only RESULT_OK continues to the change-mobile screen.
                    startActivityForResult(new Intent(this, VerifyMobileActivity.class)
                            .putExtra("title"
                                    , getLanguages().kg_change_mobile_title), REQUEST_CHANGE_MOBILE);
                }
            }
            break;
            case R.id.id_about: {
                openSchemeUrl(getLanguages().kg_settings_service_url);
            }
            break;
            case R.id.id_about_page: {
                openSchemeUrl(getLanguages().kg_settings_about_url);
            }
            break;
            case R.id.id_newest_version: {
                // Any exception while parsing or launching the download link, such as no app being
                // able to view the URI, is only printed.
                try {
                    Uri uri = Uri.parse(app_download_url);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            break;
            case R.id.id_feedback: {
                startActivity(new Intent(this, FeedbackActivity.class));
            }
            break;
            case R.id.id_clear_cache:
                // Web view databases and folders are removed first, then the whole cache directory
                // is deleted recursively; the success toast is shown whatever the deletes return.
                clearWebViewCache();
                deleteFile(getApplicationContext().getCacheDir());
                KGToast.makeText(this, getLanguages().kg_tip_clear_cache_succeed).show();
                break;
            case R.id.id_logout:
                onLogout();
                break;
            // ten quick clicks open the debug screen
            case R.id.id_version:
                // A tap within 500 ms of the previous one extends the run; otherwise the run
                // restarts at 1. With taps every 300 ms, the tenth tap reaches 10, opens
                // DebugActivity and resets the count to 0. The stored time stays set, so an
                // eleventh quick tap counts as 1.
                long currentTm = System.currentTimeMillis();
                if (mDebugLaskClickTime != 0 && (currentTm - mDebugLaskClickTime) < 500) {
                    mDebugClickCount++;
                } else {
                    mDebugClickCount = 1;
                }
                mDebugLaskClickTime = currentTm;
                if (mDebugClickCount >= 10) {
                    startActivity(new Intent(this, DebugActivity.class));
                    mDebugClickCount = 0;
                }
                Log.d(TAG, "DebugClickCount:" + mDebugClickCount);
                break;
        }
    }

    private static final String APP_CACAHE_DIRNAME = "/webcache";

    /**
     * 清除WebView缓存
     */
    public void clearWebViewCache() {

        //清理Webview缓存数据库
        try {
            // deleteDatabase removes the named database and its companion files; a name that does
            // not exist just returns false.
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //WebView 缓存文件
        File appCacheDir = new File(getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME);
        // Both paths are built by string concatenation onto the app's files and cache directories.
        File webviewCacheDir = new File(getCacheDir().getAbsolutePath() + "/webviewCache");

        //删除webview 缓存目录
        if (webviewCacheDir.exists()) {
            deleteFile(webviewCacheDir);
        }
        //删除webview 缓存 缓存目录
        if (appCacheDir.exists()) {
            deleteFile(appCacheDir);
        }
    }

    /**
     * 递归删除 文件/文件夹
     *
     * @param file
     */
    public void deleteFile(File file) {

        // Recursive delete: a directory's children are removed first because File.delete only
        // succeeds on an empty directory, then the directory itself is deleted at the end.
        Log.i(TAG, "delete file path=" + file.getAbsolutePath());

        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (File f : files) {
                    deleteFile(f);
                }
            }
            // For a plain file this second delete finds nothing and returns false; no delete
            // result is checked.
            file.delete();
        } else {
            Log.e(TAG, "delete file no exists " + file.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_CHANGE_MOBILE is handled; other request codes get only the base class call
        // above.
        switch (requestCode) {
            case REQUEST_CHANGE_MOBILE:
                if (resultCode == Activity.RESULT_OK) {
                    startActivity(new Intent(this, ChangeMobileActivity.class));
                }
                break;
        }
    }

    void onLogout() {
        // The negative button runs logout; the positive button has no listener and only dismisses
        // the dialog.
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage(getLanguages().kg_tip_logout)
                .setNegativeButton("立即退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                }).setPositiveButton("点错了", null).create().show();
    }

    /**
     * 开启关闭消息提请
     * @param isChecked
     */
    void switchNotify(boolean isChecked){
        // Uses the same 1/0 encoding the config uses for notification_enabled. On failure a toast
        // is shown and the switch keeps the position the user set.
        int type = isChecked?1:0;
        // The request runs on the io scheduler and callbacks arrive on the main thread, so they
        // can touch views and show toasts.
        getApi().switchNotify(type).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<KGSwitchNotifyBody>() {
            @Override
            public void onSuccess(KGSwitchNotifyBody body) {
                Log.d(TAG, "switchNotify,Notification_enabled:" + body.getNotification_enabled());
            }

            @Override
            public void onFailed(String error) {
                KGToast.makeText(SettingsActivity.this, error).show();
            }

            @Override
            public void onNetworkError(IOException e) {
                KGToast.makeText(SettingsActivity.this, getLanguages().kg_api_error_internet_off).show();

            }
        });
    }

    void logout() {
        getApi().logout().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<Integer>() {
            @Override
            public void onSuccess(Integer body) {
                // Local user data is cleared and the logout row hidden before the logout broadcast
                // goes out to other receivers.
                UserManager.getInstance(SettingsActivity.this).clearUser();
                binding.logoutLayout.setVisibility(View.GONE);
                sendBroadcast(new Intent("com.welrenor.app.USER_LOGOUT"));
            }

            @Override
            public void onFailed(String error) {
                KGToast.makeText(SettingsActivity.this, error).show();
            }

            @Override
            public void onNetworkError(IOException e) {
                KGToast.makeText(SettingsActivity.this, getLanguages().kg_api_error_internet_off).show();

            }
        });
    }

}
