/*
 * Main screen: a WebView showing the app's H5 site, with native features wired into it. onCreate
 * builds the start URL from the channel and referrer ids, configures the WebView, and registers
 * with EventBus and for package install and remove broadcasts. onDestroy undoes both registrations
 * and cancels timed tasks. Events posted by other screens arrive in the onEventMainThread methods,
 * which check the JS callback name and load a javascript: URL that runs the page's function.
 * Upload pickers opened for the page hand the chosen uri back through onActivityResult.
 */
package me.garbevo.money.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import de.greenrobot.event.EventBus;
import me.garbevo.money.AppData;
import me.garbevo.money.R;
import me.garbevo.money.api.ApiConfig;
import me.garbevo.money.event.H5LoginRespEvent;
import me.garbevo.money.event.HeadImageChangedEvent;
import me.garbevo.money.event.JsCallbackEvent;
import me.garbevo.money.event.TimeTaskActionEvent;
import me.garbevo.money.event.WeixinPaySuccessEvent;
import me.garbevo.money.sns.AbsSnsHelperActivity;
import me.garbevo.money.util.ActivityHelper;
import me.garbevo.money.util.AppLog;
import me.garbevo.money.util.AppUtils;
import me.garbevo.money.util.OfferwallUtils;
import me.garbevo.money.util.QKLoadingUtils;
import me.garbevo.money.util.TimeTaskCtrl;
import me.garbevo.money.util.UsageStatsUtils;

/**
 * 主页
 *
 */
public class MainActivity extends AbsSnsHelperActivity implements View.OnClickListener, DownloadListener {
    private WebView browser;
    private TextView debugLog;
    ImageView refreshButton;
    ProgressBar progressBar;
    Animation refreshAnimation;
	private ActivityHelper activityHelper;

    boolean ready = false;

    /**
     * These request codes tell onActivityResult which of the two pending callbacks to answer.
     */
    public final static int FILECHOOSER_RESULTCODE = 1001;
    public final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 1002;

    /**
     * Pending upload callbacks from the page. Each is set when a chooser opens and cleared once it
     * is answered.
     */
    public ValueCallback<Uri> filePathCallback;
    public ValueCallback<Uri[]> filePathCallbackLollipop;

    private BroadcastReceiver packageChangeReceiver = new PackageChangeReceiver(this);

    // 外部访问私有方法openFileChooser
    static void openFileChooserOf(MainActivity activity, ValueCallback callback) {
        activity.openFileChooser(callback);
    }

    // 外部访问私有方法openFileChooserLollipop
    static void openFileChooserLollipopOf(MainActivity activity, ValueCallback callback) {
        activity.openFileChooserLollipop(callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        new QKLoadingUtils().start(this);
        super.onCreate(savedInstanceState);
        // greenrobot EventBus calls the onEventMainThread methods on the UI thread, where the
        // WebView may be touched.
        EventBus.getDefault().register(this);
        setContentView(R.layout.ixlefen_activity_main);
        browser = (WebView) findViewById(R.id.main_browser);
        progressBar = (ProgressBar) findViewById(R.id.main_browser_pb);
        refreshButton = (ImageView) findViewById(R.id.main_browser_refresh);
        debugLog = (TextView) findViewById(R.id.main_debug_log);
        
        // The on-screen log is shown only in debug builds, though writeDebugLog still fills it
        // otherwise.
        debugLog.setVisibility(AppLog.isDebug?View.VISIBLE:View.GONE);

        refreshButton.setOnClickListener(this);
        refreshButton.setOnTouchListener(new RefreshTouchListener(this));
        setupWebView();
        // For channel id abc and referrer id 42, the page loads H5_URL?referer_code=abc&u=42.
        // Without a referrer, the u parameter is left off. The ids are appended unencoded.
        String indexUrl = ApiConfig.H5_URL + "?referer_code=" + AppData.channel_id;
        if (!TextUtils.isEmpty(AppData.master_id)) { // 推荐用户id
            indexUrl += "&u=" + AppData.master_id;
        }
        browser.loadUrl(indexUrl);
        IntentFilter packageChangeEventFilter = new IntentFilter();
        packageChangeEventFilter.addDataScheme("package");
        packageChangeEventFilter.addAction(Intent.ACTION_PACKAGE_ADDED); // 安装
        packageChangeEventFilter.addAction(Intent.ACTION_PACKAGE_REMOVED); // 卸载
        packageChangeEventFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(packageChangeReceiver, packageChangeEventFilter);
        
        OfferwallUtils.initOfferwalls(this);
    }
    
    @SuppressLint("NewApi")
	private void setupWebView() {
    	// Page loads and progress go to BrowserWebViewClient and BrowserChromeClient, and
    	// downloads come back to onDownloadStart.
    	browser.setWebViewClient(new BrowserWebViewClient(this));
        browser.setWebChromeClient(new BrowserChromeClient(this));
        browser.setDownloadListener(this);
        WebSettings webSetting = browser.getSettings();
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSetting.setLoadsImagesAutomatically(true);
        String userAgent = webSetting.getUserAgentString();
        // The user agent gains markers the site can read, such as "MoneyApp/<version_name>
        // OsVer/<sdk> AppBuild/<version_name>.<version_code>". On Android 5.0 and later it also
        // gets "UsageStats/<flag>".
        userAgent += " MoneyApp/" + AppData.version_name;
        userAgent += " OsVer/" + Build.VERSION.SDK_INT;
        userAgent += " AppBuild/" + AppData.version_name + "." + AppData.version_code;
        if(AppUtils.hasLollipop()){ // Android 5.0以上系统附加UsageStats信息
        	userAgent += " UsageStats/"+UsageStatsUtils.hasUsageStatsModel(activity);
        }
        webSetting.setUserAgentString(userAgent);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setSupportZoom(true);
        webSetting.setAllowFileAccess(true);
        // Web contents debugging exists from Android 4.4 and is turned on only in debug builds.
        if(AppUtils.hasKitkat() && AppLog.isDebug) { // 4.4以上开启
            WebView.setWebContentsDebuggingEnabled(true);
        }
	}
    
    private void openFileChooser(ValueCallback<Uri> uploadMsg) {
        this.filePathCallback = uploadMsg;

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");

        startActivityForResult(Intent.createChooser(i,"File Chooser"), FILECHOOSER_RESULTCODE);
    }

    // For Android 5.0+
    private void openFileChooserLollipop(ValueCallback<Uri[]> filePathCallback) {
        this.filePathCallbackLollipop = filePathCallback;

        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");

        // On Android 5.0 and later the image picker is wrapped in an explicit chooser and answered
        // under the second request code.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");

        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Each branch answers its callback once and then clears it, so the next chooser starts
        // fresh. A cancelled pick, or one with no data, answers null or an empty array.
        if(requestCode==FILECHOOSER_RESULTCODE){
            if(null==filePathCallback) return;
            Uri result = null;
            if (intent != null && resultCode == Activity.RESULT_OK) result = intent.getData();
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        }else if(requestCode==FILECHOOSER_RESULTCODE_FOR_ANDROID_5){
            if (null == filePathCallbackLollipop) return;
            Uri result = null;
            if (intent != null && resultCode == Activity.RESULT_OK) result = intent.getData();
            if (result != null) {
                filePathCallbackLollipop.onReceiveValue(new Uri[]{result});
            } else {
                filePathCallbackLollipop.onReceiveValue(new Uri[0]);
            }
            filePathCallbackLollipop = null;
        }
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Downloads are handed to whatever app views the URL. The other download details are not
        // used.
        Intent downloadIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(downloadIntent);
    }

    @Override
    public void onClick(View v) {
        if (R.id.main_browser_refresh == v.getId()) {
            browser.reload();
            // The button is left unclickable after the reload starts, so taps are ignored until it
            // is made clickable again.
            refreshButton.setClickable(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(packageChangeReceiver);
        TimeTaskCtrl.getInstance(this).cancelTasks(); // 定时任务取消
    }

    /**
     * Matches a JS identifier or a dotted path of them: "app.onAvatar" matches, while "alert(1)"
     * and an empty string don't. Callback names from events go raw into javascript: URLs, so each
     * handler checks them here first.
     */
    private static final Pattern JS_FUNCTION_NAME = Pattern.compile("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");

    private boolean isJsFunctionName(String name) {
        return null != name && JS_FUNCTION_NAME.matcher(name).matches();
    }

    private String jsStringEscape(String str) {
        String value = String.valueOf(str);
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || "/:.-_?=&~,;+@#!*()".indexOf(c) >= 0) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /** 头像更新异步任务完成 */
    public void onEventMainThread(HeadImageChangedEvent event) {
        if (!isJsFunctionName(event.getCallback())) {
            AppLog.d(simpleName, "-->onEvent(HeadImageChangedEvent) : invalid callback");
            return;
        }
        String jsCallStr = String.format("javascript:%s('%s')", event.getCallback(), jsStringEscape(event.getImgurl()));
        AppLog.d(simpleName, "-->onEvent(HeadImageChangedEvent) : " + jsCallStr);
        browser.loadUrl(jsCallStr);
    }

    /** 调用js回调方法 */
    public void onEventMainThread(JsCallbackEvent event) {
        if (!isJsFunctionName(event.getJsMethodStr())) {
            AppLog.d(simpleName, "-->onEvent(JsCallbackEvent) : invalid callback");
            return;
        }
        // Both arguments are URL-encoded, which also turns quotes into %27 and %22. For example,
        // {"a":1} reaches the page as %7B%22a%22%3A1%7D, which the page must decode.
        String callbackJsonStr = event.getCallbackBean().toString();
        String jsCallStr = String.format("javascript:%s('%s','%s')", event.getJsMethodStr(),
                urlEncode(event.getCallbackToken()), urlEncode(callbackJsonStr));
        AppLog.d(simpleName, "-->onEvent(JsCallbackEvent) : " + jsCallStr);
        AppLog.d(simpleName, callbackJsonStr);
        browser.loadUrl(jsCallStr);
    }

    private String urlEncode(String originStr) {
        try {
            // If encoding throws, the original string is returned unchanged.
            originStr = URLEncoder.encode(originStr, "utf-8");
        } catch (Exception e) {
        }
        return originStr;
    }

    /** 执行定时任务 */
    public void onEventMainThread(TimeTaskActionEvent event) {
        if (null != event) {
            // The event's fields go unchanged to TimeTaskCtrl.startTask.
            TimeTaskCtrl.getInstance(this).startTask(event.getTaskid(), event.getTasktype(), event.getAction(),
                    event.getToken(), event.getJsMethod());
        }
    }

    /** 微信支付完成 */
    public void onEventMainThread(WeixinPaySuccessEvent event) {
        // The loading dialog closes for every event, success or not. Only a successful payment
        // that carries a callback URL navigates the page.
        dismissLoading();
        if (null != event && event.isSuccess && !TextUtils.isEmpty(event.callbackUrl)) {
            browser.loadUrl(event.callbackUrl);
        }
    }

    /** H5登录结果回调 */
    public void onEventMainThread(H5LoginRespEvent event) {
        if (!isJsFunctionName(event.getCallbackMethod())) {
            AppLog.d(simpleName, "-->onEvent(H5LoginRespEvent) : invalid callback");
            return;
        }
        // The login JSON is URL-encoded before it goes inside the quoted argument.
        String jsCallStr = String.format("javascript:%s('%s')", event.getCallbackMethod(),
                urlEncode(event.getCallbackJson()));
        AppLog.d(simpleName, event.getCallbackJson());
        AppLog.d(simpleName, "-->onEvent(H5LoginRespEvent) : " + jsCallStr);
        browser.loadUrl(jsCallStr);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Timed tasks get a chance to run each time the screen returns to the front.
        TimeTaskCtrl.getInstance(this).onAppResume2(); // 执行任务
        // The loading dialog closes only when the page is exactly the recharge page address.
        if ("https://1.app.example/my/recharge/".equals(browser.getUrl())) { // 充值页
            dismissLoading();
        }
    }

    final void updateTitleColor() {
        String url = browser.getUrl();
        if (!TextUtils.isEmpty(url)) {
            // The black status bar is used for the site root, with or without a trailing slash and
            // optionally followed by a query or fragment, and for any URL containing
            // "partnersite". For example, the root plus "?tab=1" matches, but a "/my/" path under
            // it doesn't.
            if (url.matches("https://1\\.app\\.example/?([?#].*)?") || url.contains("partnersite")) { // 主页首页
                setStatusBarColor2(R.color.ixlefen_colorPrimaryBlack);
            } else {
                setStatusBarColor2(R.color.ixlefen_colorPrimary);
            }
        }
    }

    public String getCurrentUrl() {
        try {
            // Any exception from the WebView yields an empty string. Otherwise getUrl's value is
            // returned, which may be null before a page loads.
            return browser.getUrl();
        } catch (Exception e) {
        }
        return "";
    }

    public void appendDebugLog(String msg){
        writeDebugLog(msg, true);
    }

    /**
     * Prefix format: a message logged at 9:03:05 starts with "09:03:05  ".
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss  ");

    public void writeDebugLog(String msg, boolean append){
        msg = timeFormat.format(new Date(System.currentTimeMillis())) + msg;
        // Appending puts the newest line on top of the older text.
        if(append){
            String oldContent = debugLog.getText().toString();
            debugLog.setText(msg + "\n"+ oldContent);
        }else{
            debugLog.setText(msg);
        }
    }
}
