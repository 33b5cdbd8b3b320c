/*
 * Shows the splash screen, asks for the phone-state and storage permissions through Dexter, and
 * reports the result back to this activity as its listener. Once both are granted, getConfig
 * fetches the app configuration. On an IO thread it stores the payload in body, refreshes the
 * local language pack when its address has changed, and saves the config. Back on the main thread
 * it compares the newest version code with the installed one and may show an upgrade dialog,
 * recording that in isUpgrade. onSuccess opens the home screen only when no upgrade dialog is
 * showing, and every error path ends in a dialog that finishes the activity.
 */
package com.welrenor.app.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.welrenor.app.R;
import com.welrenor.app.base.BaseActivity;
import com.welrenor.app.common.AppUpgrader;
import com.welrenor.app.common.AppInfoHelper;
import com.welrenor.app.common.GuideHelper;
import com.welrenor.app.common.UpgradeListener;
import com.welrenor.app.manager.ConfigManager;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.net.ApiCallback;
import com.welrenor.app.net.KGResponse;
import com.welrenor.app.net.body.KGGetConfigBody;
import com.welrenor.app.statistics.StatisticsAgent;
import com.welrenor.app.widget.LoadingDialog;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.zxinsight.MLink;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseActivity implements MultiplePermissionsListener {

    static final String TAG = SplashActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        setContentView(R.layout.activity_splash);
        // The "welrenor" app type gets bg_welrenor, and any other type, null included, gets
        // bg_ixlefen, because equals is called on the literal.
        ImageView bgImage = (ImageView) findViewById(R.id.bg);
        if ("welrenor".equals(AppInfoHelper.getAppType(this))) {
            bgImage.setImageResource(R.mipmap.bg_welrenor);
        } else {
            bgImage.setImageResource(R.mipmap.bg_ixlefen);
        }

        // A check starts only when Dexter has none in flight; otherwise nothing is requested from
        // here and initApp is never reached through this call.
        if (!Dexter.isRequestOngoing()) {
            Dexter.checkPermissions( this,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                    );
        }

    }

    /**
     * getConfig only subscribes and returns, so the "Loading" awake event is reported before the
     * config response arrives.
     */
    private void initApp() {
        getConfig();
        StatisticsAgent.awake(this, "Loading");
    }

    /**
     * With a data Uri, home is started at once, the Uri is handed to MLink's router and the splash
     * finishes. Without one, a Handler posts the same steps 1000 ms later, calling checkYYB
     * instead of routing.
     */
    public void gotoHome() {
        Log.d(TAG, "gotoHome");
        Uri uri = getIntent().getData();
        if (uri != null) {
            goHomeActivity();
            Log.d(TAG, "gotoHome,uri:" + uri);
            MLink.getInstance(this).router(this, getIntent().getData());
            finish();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goHomeActivity();
                    MLink.getInstance(SplashActivity.this).checkYYB();
                    finish();
                }
            }, 1000);
        }
    }

    /**
     * The guide is shown only when GuideHelper asks for it and the app type is not "ixlefen";
     * otherwise the main screen opens.
     */
    final void goHomeActivity() {
        Log.d(TAG, "goHomeActivity");
        if (GuideHelper.getInstance(this).needGuide() && !"ixlefen".equals(AppInfoHelper.getAppType(this))) {
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    /**
     * Set on the main thread by the version-check step before onSuccess reads it; true means the
     * upgrade dialog's buttons decide what happens next, so onSuccess must not navigate.
     */
    boolean isUpgrade = false;

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        Log.d(TAG, "onPermissionsChecked");
        if (!report.areAllPermissionsGranted()) {
            showErrorInfo("获取权限失败!");
        } else {
            if (!isFinishing()) {
                initApp();
            }
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        Log.d(TAG, "onPermissionRationaleShouldBeShown");
        token.continuePermissionRequest();
    }

    /**
     * Written on the IO thread by the first map, then read on the main thread by the version check
     * and by the upgrade dialog's button listeners.
     */
    KGGetConfigBody body;

    public void getConfig() {
        Log.d(TAG, "getConfig");
        // The loading dialog is dismissed either in the first map or in the failure callbacks.
        final LoadingDialog dialog = LoadingDialog.showDialog(getContext(), "");
        // The network call and the language file work run on IO threads. The chain switches to the
        // main thread only before the second map, because that step builds dialogs.
        getApi().getConfig().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                // 语言文件有更新时下载并重新加载，然后保存配置
                .map(new Func1<KGResponse<KGGetConfigBody>, KGResponse<KGGetConfigBody>>() {
                    @Override
                    public KGResponse<KGGetConfigBody> call(KGResponse<KGGetConfigBody> result) {
                        dialog.dismiss();
                        body = result.getPayload();
                        try {
                            // An empty language address clears the local language data and
                            // reloads, leaving whatever reload finds with no pack.
                            if (TextUtils.isEmpty(body.getApp_language_cdn())) {
                                LanguageManager.getInstance(SplashActivity.this).clear();
                                LanguageManager.getInstance(SplashActivity.this).reload();
                                Log.d(TAG, "languages is null!");
                            } else if (getAppConfig() == null || !body.getApp_language_cdn().equals(getAppConfig().getApp_language_cdn())) {
                                if (downloadFile(body.getApp_language_cdn())) {
                                    Log.d(TAG, "Update languages succeed,reload...");
                                    // When the freshly downloaded file fails to load, the same
                                    // clear-and-reload pair as the empty-address case resets the
                                    // language data.
                                    if (!LanguageManager.getInstance(SplashActivity.this).reload()) {
                                        Log.e(TAG, "Reload languages failed!");
                                        LanguageManager.getInstance(SplashActivity.this).clear();
                                        LanguageManager.getInstance(SplashActivity.this).reload();
                                    } else {
                                        Log.d(TAG, "Reload languages succeed!");
                                    }
                                } else {
                                    // Saved without the pack's address, so the next start downloads it again.
                                    body.setApp_language_cdn(null);
                                }
                            } else {
                                Log.d(TAG, "No new languages!");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // Runs whichever branch was taken, even after an exception, so the
                            // next start compares against this response's address, or against null
                            // when the download failed.
                            ConfigManager.getInstance(SplashActivity.this).setConfig(body).save();
                        }
                        // The response passes through unchanged; this step exists only for its
                        // side effects.
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                // 有新版本时弹出升级提示
                .map(new Func1<KGResponse<KGGetConfigBody>, KGResponse<KGGetConfigBody>>() {
                    @Override
                    public KGResponse<KGGetConfigBody> call(KGResponse<KGGetConfigBody> ret) {
                        try {
                            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
                            // For example, newest 12 against installed 11 falls through to the
                            // dialog, while 11 against 11 returns with no dialog. If the package
                            // lookup throws, the dialog is shown anyway.
                            if (body.getApp_newest_version_code() <= info.versionCode) {
                                Log.d(TAG, "No new version!");
                                isUpgrade = false;
                                return ret;
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        // The dialog cannot be cancelled, so one of its buttons must be pressed to
                        // leave it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                        builder.setMessage(body.getApp_new_info());
                        builder.setCancelable(false);
                        builder.setTitle("提示");
                        // A non-zero force flag gives a single button that only starts the
                        // upgrade, leaving no way to the home screen. Zero adds a second button
                        // that calls gotoHome.
                        if (body.getApp_force_update() != 0) {
                            // 强制更新立即升级
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    upgrade(body.getApp_apk_url());
                                }
                            });
                        } else {
                            // 普通更新立即升级/暂不升级
                            builder.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    upgrade(body.getApp_apk_url());
                                }
                            });
                            builder.setNegativeButton("暂不升级", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    gotoHome();
                                }
                            });
                        }
                        builder.create().show();
                        // Set after the dialog is shown so that onSuccess, which runs later on the
                        // main thread, skips navigation.
                        isUpgrade = true;
                        return ret;
                    }
                })
                .subscribe(new ApiCallback<KGGetConfigBody>() {

                    @Override
                    public void onSuccess(KGGetConfigBody data) {
                        // With an upgrade dialog on screen, navigation is left to its buttons.
                        if (!isUpgrade) {
                            gotoHome();
                        }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        // The loading dialog is dismissed before the error is shown;
                        // showErrorInfo's only button then finishes the activity.
                        dialog.dismiss();
                        showErrorInfo(errMsg);
                    }

                    @Override
                    public void onNetworkError(IOException e) {
                        dialog.dismiss();
                        showErrorInfo(getLanguages().kg_api_error_internet_off);
                    }
                });
    }

    // 下载语言文件到本地语言文件路径
    final boolean downloadFile(String fileurl) throws IOException {
        Log.d(TAG, "download url:" + fileurl);
        URL u;
        HttpURLConnection c = null;
        InputStream in = null;
        FileOutputStream out = null;
        int len1;
        try {
            u = new URL(fileurl);
            c = (HttpURLConnection) u.openConnection();
            in = c.getInputStream();
            File languageFile = new File(LanguageManager.getInstance(this).getLanguageFilePath());
            if (!languageFile.exists()) {
                languageFile.createNewFile();
            }
            out = new FileOutputStream(languageFile);
            byte[] b1 = new byte[1024];
            int tmpLength = 0;
            // read returns -1 at end of stream, which ends the loop. tmpLength only feeds the log
            // line.
            while ((len1 = in.read(b1)) > 0) {
                tmpLength += len1;
                out.write(b1, 0, len1);
            }
            Log.d(TAG, "Length:" + tmpLength);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
            if (c != null) {
                c.disconnect();
            }
        }
        return false;
    }

    /**
     * The splash finishes whether the upgrade succeeds or fails, so the home screen is never
     * opened from this path.
     */
    void upgrade(String url) {
        AppUpgrader upgrader = new AppUpgrader(this);
        upgrader.setUpgradeListener(new UpgradeListener() {
            @Override
            public void onUpgradeSucceed() {
                SplashActivity.this.finish();
            }

            @Override
            public void onUpgradeError() {
                SplashActivity.this.finish();
            }
        });
        upgrader.start(url);
    }

    /**
     * Does nothing while finishing or for an empty message. Otherwise it shows a dialog that
     * cannot be cancelled and whose only button finishes the activity.
     */
    void showErrorInfo(String err) {
        if (isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(err)) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(err)
                .setCancelable(false)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create()
                .show();
    }

}
