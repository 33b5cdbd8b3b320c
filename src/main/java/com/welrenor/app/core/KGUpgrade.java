/*
 * Checks the server for a different app version, asks the user whether to upgrade, then downloads
 * the package on a background thread, checks it and opens the system installer. checkUpgrade sends
 * the installed versionCode through KGAPI; a matching version or a declined optional upgrade
 * reports OnSucceed, and a network failure reports OnError. downloadApk shows a ProgressDialog and
 * runs getFileFromServer and isSignedLikeInstalledApp on a worker thread, which reports back
 * through mHanlder as MSG_PROCESS, MSG_SUCCEED or MSG_ERROR. handleMessage dismisses the dialog
 * field that downloadApk created, so those two messages expect downloadApk to have run first.
 */
package com.welrenor.app.core;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.welrenor.app.KGToast;
import com.welrenor.app.net.KGAPI;
import com.welrenor.app.net.resp.KGGetVersionResponse;
import com.welrenor.app.utils.SystemUtil;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import me.garbevo.money.util.FileUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KGUpgrade implements Handler.Callback {
    public static final String TAG = KGUpgrade.class.getSimpleName();
    /**
     * Built with the Looper of the thread running the constructor, so the worker thread's messages
     * are handled, and dialogs touched, on that thread.
     */
    private Handler mHanlder;
    /**
     * These are final with constant initializers, so they count as compile-time constants and can
     * serve as case labels in handleMessage.
     */
    public final int MSG_PROCESS = 1;
    public final int MSG_SUCCEED = 2;
    public final int MSG_ERROR = 3;
    /**
     * Becomes true once the server reports a version that differs from the installed one; stays
     * false if the check fails or the versions match.
     */
    private Boolean mNewVersion = false;
    private Context mContext;
    private ProgressDialog dialog;
    /**
     * Installed versionCode as a decimal string, e.g. 12 becomes "12"; stays "" if the package
     * lookup fails. It is both sent to the server and compared with its answer.
     */
    String versionCode = "";
    private OnUpgradeListener listener;

    public KGUpgrade(Context context) {
        // 控件持有对象
        this.mContext = context;
        // 创建 Handle 对象
        this.mHanlder = new Handler(this);
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            versionCode = packageInfo.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void setListener(OnUpgradeListener listener) {
        this.listener = listener;
    }

    public Boolean getNewVersion() {
        return mNewVersion;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 展示进度
            case MSG_PROCESS:
                if (dialog != null) {
                    // msg.obj is a boxed Integer percentage from 0 to 100, computed in
                    // getFileFromServer.
                    dialog.setProgress((Integer) msg.obj);
                }
                return true;
            // 下载完成
            case MSG_SUCCEED:
                dialog.dismiss();
                if (listener != null) {
                    listener.OnSucceed();
                }
                return true;
            // 下载出错
            case MSG_ERROR:
                dialog.dismiss();
                // OnError is reported only after the user taps the button, not when the dialog
                // appears.
                new AlertDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage("版本更新失败!")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (listener != null) {
                                    listener.OnError();
                                }
                            }
                        }).create().show();
                return true;
        }
        return false;
    }

    public void checkUpgrade() {
        // Retrofit on Android delivers these callbacks on the main thread, which is why dialogs
        // can be built directly inside them.
        Call<KGGetVersionResponse> call = KGAPI.getAPI().getVersion(versionCode);
        call.enqueue(new Callback<KGGetVersionResponse>() {
            @Override
            public void onResponse(Call<KGGetVersionResponse> call, Response<KGGetVersionResponse> response) {
                // HTTP errors and a null body only show a message; the listener hears nothing on
                // these paths.
                if (!response.isSuccessful()) {
                    SystemUtil.showErrerMessage(mContext, response);
                    return;
                }
                final KGGetVersionResponse versionResponse = response.body();
                if (versionResponse == null) {
                    KGToast.makeText(mContext, "请求失败!").show();
                    return;
                }
                // Any difference counts as a new version, not only a higher one: installed "12"
                // against server "11" still prompts, and the comparison is on strings, so "012"
                // and "12" differ.
                if (versionResponse.getVersion().equals(versionCode)) {
                    if (listener != null) {
                        listener.OnSucceed();
                    }
                    return;
                }
                mNewVersion = true;
                AlertDialog.Builder builer = new AlertDialog.Builder(mContext);
                builer.setTitle("提示");

                // The optional case offers download or cancel, and cancel reports OnSucceed; the
                // forced case offers only the download button.
                if (!versionResponse.isForce()) {
                    builer.setMessage("当前应用版本较低,建议升级!");
                    builer.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            downloadApk(versionResponse.getUrl());
                        }
                    });
                    builer.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (listener != null) {
                                listener.OnSucceed();
                            }
                        }
                    });
                } else {
                    builer.setMessage("当前应用版本较低,需要升级!");
                    builer.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            downloadApk(versionResponse.getUrl());
                        }
                    });
                }

                builer.create().show();
            }

            @Override
            public void onFailure(Call<KGGetVersionResponse> call, Throwable t) {
                // A transport failure is logged and reported as OnError without any dialog.
                t.printStackTrace();
                Log.d(TAG, "检查版本更新失败:" + t.getMessage());
                if (listener != null) {
                    listener.OnError();
                }
            }
        });
    }


    /**
     * 下载最新版本安装包
     */
    protected void downloadApk(final String url) {
        // 对话框
        dialog = new ProgressDialog(mContext);
        // 设置进度条样式 - 水平
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage("正在下载新本版...");
        // The dialog is shown before the thread starts, so handleMessage finds it set when
        // progress arrives.
        dialog.show();

        // 开启子线程
        new Thread() {
            @Override
            public void run() {
                try {
                    // Returns null when external storage is not mounted; network errors are thrown
                    // and land in the catch below.
                    File file = getFileFromServer(url);
                    // 判断服务器文件为空，下载错误
                    if (file == null || !isSignedLikeInstalledApp(file)) {
                        // A missing file or a package that fails the signature check is reported
                        // as an error and never handed to the installer.
                        mHanlder.sendMessage(mHanlder.obtainMessage(MSG_ERROR));
                    } else {
                        // 睡眠一秒方便用户体验
                        sleep(1000);
                        // 安装应用
                        installApk(file);
                        // 发送一条下载完毕消息
                        mHanlder.sendMessage(mHanlder.obtainMessage(MSG_SUCCEED));
                    }
                } catch (Exception e) {
                    // 下载出错，告知 handler
                    mHanlder.sendMessage(mHanlder.obtainMessage(MSG_ERROR));
                    // Any exception from the download, the check, the sleep or the install is
                    // reported as MSG_ERROR.
                    e.printStackTrace();
                }
            }
        }.start();// 开启线程
    }

    /**
     * Accepts the file only if its package name equals this app's and its signature array equals
     * the installed app's, element by element and in order; an unparsable archive returns false
     * before signatures are read.
     */
    private boolean isSignedLikeInstalledApp(File file) {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !mContext.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] expected = installed.signatures;
            Signature[] actual = archive.signatures;
            // A null or empty installed signature array gives false, so an empty array on both
            // sides is not accepted as a match.
            return expected != null && actual != null && expected.length > 0 && Arrays.equals(expected, actual);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the package through a content URI with the package-archive MIME type; the read grant
     * lets the installer open that URI.
     */
    protected void installApk(File file) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // The installer reads the app's own copy through the manifest's FileProvider.
        intent.setDataAndType(FileUtils.getContentUri(mContext, file),
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }

    /**
     * Accepts null and swallows IOException, because the finally block below may close streams
     * that the success path already closed.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Downloads to the app's cache folder and returns the file, or returns null when external
     * storage is not in the MEDIA_MOUNTED state.
     */
    public File getFileFromServer(String path) throws Exception {
        // 如果相等的话表示sdk卡可用
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                // Only the connect timeout is set, at 5000 ms.
                conn.setConnectTimeout(5000);
                //获取到文件的大小
                final int max = conn.getContentLength();
                is = conn.getInputStream();
                // The file takes the last path segment of the URL as its name, e.g. a path ending in
                // /apk/app.apk is saved as app.apk in the app's own cache folder, which no other app
                // can write between the signature check and the install.
                File file = new File(mContext.getCacheDir(), new File(path).getName());
                fos = new FileOutputStream(file);

                BufferedInputStream bis = new BufferedInputStream(is);

                // Reads in 1024-byte chunks, and each chunk may post one progress message.
                byte[] buffer = new byte[1024];
                int len;
                int total = 0;
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    //获取当前下载量
                    if (max > 0) {
                        // Percentage is total / max × 100 in float, truncated to int: 512 of 2048
                        // bytes gives 25. With an unknown length (max of -1) no progress is sent.
                        mHanlder.sendMessage(mHanlder.obtainMessage(MSG_PROCESS, (int) (((float) total / max) * 100)));
                    }
                }
                // Closing here, before returning, flushes the file completely before the caller
                // checks its signatures.
                fos.close();
                bis.close();
                is.close();
                return file;
            } finally {
                closeQuietly(fos);
                closeQuietly(is);
                // Runs on both the success and the exception path, releasing the connection either
                // way.
                conn.disconnect();
            }
        } else {
            return null;
        }
    }

    /**
     * OnSucceed means the app is up to date, the user declined an optional upgrade, or the
     * installer was started; OnError means the check failed or the user acknowledged a failed
     * download.
     */
    public interface OnUpgradeListener {
        public void OnSucceed();// 升级成功

        public void OnError();// 升级出错
    }
}
