/*
 * Shows a web page in a JSBridgeWebView under a native navigation bar that is set up first from
 * fragment arguments and later from JavaScript bridge calls. onCreateView reads the arguments,
 * builds and configures the WebView, and loads the page, either at once or after a login request
 * succeeds. For hosts accepted by isWelrenorHost, formatUrl appends user and device query
 * parameters, and the inner JSBridgeWebViewClient refetches their HTML documents with OkHttp to
 * inject the bridge script into the head. KGMessageDispatcher is exposed to page JavaScript and
 * calls back into this fragment's OnJSBridgeCallback methods, and onCallJSBridgeResult sends
 * results back to the page. The client also records a URL history that goBack and onBack use, and
 * releaseWebViews tears the WebView down in onDestroyView.
 */
package com.welrenor.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welrenor.app.R;
import com.welrenor.app.activity.KGWebViewActivity;
import com.welrenor.app.base.BaseFragment;
import com.welrenor.app.base.LoginResultListener;
import com.welrenor.app.databinding.FragmentWebviewBinding;
import com.welrenor.app.common.AppInfoHelper;
import com.welrenor.app.jsbridge.req.KGWebNavbarTransitionBean;
import com.welrenor.app.main.module.webview.jsbridge.KGMessageDispatcher;
import com.welrenor.app.main.module.webview.jsbridge.req.KGWebNavBarBean;
import com.welrenor.app.main.module.webview.jsbridge.req.KGWebNavigationBarBean;
import com.welrenor.app.view.ActivityHost;
import com.welrenor.app.manager.UserManager;
import com.welrenor.app.util.DisplayUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ixlefen.framework.android.qlink.QLinkRouter;
import com.ixlefen.framework.android.qlink.annotation.QLinkExtra;
import com.ixlefen.framework.android.qlink.annotation.QLinkFragment;
import com.wangdahoo.jsbridge.JSBridgeUtils;
import com.wangdahoo.jsbridge.JSBridgeWebView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

@QLinkFragment(value = "KGWebViewVC")
public class WebViewFragment extends BaseFragment implements View.OnClickListener, ActivityHost, KGMessageDispatcher.OnJSBridgeCallback {

    public static final String TAG = WebViewFragment.class.getSimpleName();

    /**
     * Name under which mMessageDispatcher is exposed to page JavaScript; shouldOverrideUrlLoading
     * builds a javascript: call with the same name, so both must stay in step.
     */
    private static final String JSBRIDGE_SERVICE = "MessageDispatcher";

    @QLinkExtra(name = "title")
    String mTitle;

    @QLinkExtra(name = "url")
    String mUrl;

    /**
     * A value of 1 hides the navigation bar in setWebNavBar; any other value shows it.
     */
    @QLinkExtra(name = "navHidden")
    private int mNavHidden;

    @QLinkExtra(name = "navColor")
    private String mNavColor = "#FAFAFA";

    /**
     * A value of 1 makes the back item close the activity and show the close icon; other values
     * step back through mHistory first.
     */
    @QLinkExtra(name = "navBack")
    private int mNavBack = 1;

    /**
     * When 1 and the user is not logged in, onCreateView defers loading the page until the login
     * result arrives.
     */
    @QLinkExtra(name = "isneedlogin")
    private int isneedlogin;

    FragmentWebviewBinding binding;
    JSBridgeWebView webView;

    KGMessageDispatcher mMessageDispatcher;

    /**
     * Default WebView user agent plus an app version suffix; httpGet sends it too, so refetched
     * documents are requested with the same agent the WebView uses.
     */
    String mUsetAgent;

    /**
     * Ordinary link URLs collected by shouldOverrideUrlLoading before formatting; goBack treats
     * the last entry as the current page and the one before it as the back target.
     */
    List<String> mHistory = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Each argument present overrides the injected default for that key only; getArguments()
        // must not be null here. The URL is formatted now and again just before loading.
        if (getArguments().containsKey("title")) {
            mTitle = getArguments().getString("title");
        }
        if (getArguments().containsKey("url")) {
            mUrl = formatUrl(getArguments().getString("url"));
        }
        if (getArguments().containsKey("navHidden")) {
            mNavHidden = getArguments().getInt("navHidden", 0);
        }
        if (getArguments().containsKey("navColor")) {
            mNavColor = getArguments().getString("navColor");
        }
        if (getArguments().containsKey("navBack")) {
            mNavBack = getArguments().getInt("navBack", 1);
        }
        if (getArguments().containsKey("isneedlogin")) {
            isneedlogin = getArguments().getInt("isneedlogin", 0);
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_webview, container, false);

        binding.setTitle(mTitle);
        binding.layoutBack.setOnClickListener(this);
        binding.layoutRight.setOnClickListener(this);
        // The icon follows the same rule onBack uses: close for navBack 1, a left arrow otherwise.
        binding.ivBack.setImageResource(mNavBack == 1 ? R.drawable.ic_close : R.drawable.ic_left_back);

        // Created in code and added to the container so that releaseWebViews can detach it and
        // destroy it on its own.
        webView = new JSBridgeWebView(getContext().getApplicationContext());
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.layoutWebContainer.addView(webView);

        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        String packageName = getContext().getPackageName();
        PackageManager pm = getContext().getPackageManager();
        // If the package lookup fails, version stays null and the user-agent suffix carries the
        // text "null".
        PackageInfo info = null;
        String version = null;
        try {
            info = pm.getPackageInfo(packageName, 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mUsetAgent = webSettings.getUserAgentString() + " me.welrenor/" + version + " (Android)";
        webSettings.setUserAgentString(mUsetAgent);

        // The client is set before the first loadUrl, so interception and the scheme routing apply
        // from the first page on.
        webView.setWebViewClient(new JSBridgeWebViewClient(this));
        webView.setWebChromeClient(webChromeClient);

        mMessageDispatcher = new KGMessageDispatcher(getActivity());
        mMessageDispatcher.setOnJsBridgeCallback(this);
        webView.addJavascriptInterface(mMessageDispatcher, JSBRIDGE_SERVICE);

        // Runs after inflation because setWebNavBar writes to the binding.
        setWebNavBar(mNavHidden, mNavColor, mNavBack);

        // Loading waits for the login listener: RESULT_OK loads the page, any other result
        // finishes the host activity. formatUrl runs again so that a token that was empty at
        // argument time can now be appended; keys already present are skipped by addUrlParams.
        if (isneedlogin == 1 && !isLogin()) {
            requestLogin(new LoginResultListener() {
                @Override
                public void onLoginSucceed(int resultCode, Intent data) {
                    if (resultCode == Activity.RESULT_OK) {
                        mUrl = formatUrl(mUrl);
                        webView.loadUrl(mUrl);
                    } else {
                        getActivity().finish();
                    }
                }
            });
        } else {
            mUrl = formatUrl(mUrl);
            webView.loadUrl(mUrl);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed while the binding still holds its container, before the base
        // class tears the view down.
        releaseWebViews();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                onBack();
                break;
            case R.id.layout_right:
                refresh();
                break;
        }
    }

    /**
     * Returns true only when goBack consumed the back key by loading an earlier history entry;
     * otherwise the caller handles the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d(TAG, "onKeyDown");
            result = goBack();
        }
        return result;
    }

    /**
     * Updates the bound title and progress from page events.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page title is used only when no title was passed in and the page title does not
            // contain the case-sensitive text "welrenor".
            if (TextUtils.isEmpty(mTitle) && !title.contains("welrenor")) {
                binding.tvTitle.setText(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            binding.setProgress(newProgress);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);


        }
    };

    @Override
    public void onSetWebNavigationBar(final KGWebNavigationBarBean bean) {

        // Text and color fields apply only when non-empty, while the three visibility flags always
        // apply, with 0 meaning shown. Color.parseColor throws IllegalArgumentException for a
        // malformed color string.
        if (!TextUtils.isEmpty(bean.title)) {
            binding.setTitle(bean.title);
        }

        if (!TextUtils.isEmpty(bean.titleColor)) {
            binding.tvTitle.setTextColor(Color.parseColor(bean.titleColor));
        }

        binding.layoutNavBar.setVisibility(bean.navBarHidden == 0 ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(bean.bgColor)) {
            binding.layoutNavBar.setBackgroundColor(Color.parseColor(bean.bgColor));
        }

        binding.layoutLeft.setVisibility(bean.navItemLeftHidden == 0 ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(bean.navItemLeftTitle)) {
            binding.tvLeft.setText(bean.navItemLeftTitle);
        }
        if (!TextUtils.isEmpty(bean.navItemLeftColor)) {
            binding.tvLeft.setTextColor(Color.parseColor(bean.navItemLeftColor));
        }
        // The loaded image replaces the back icon, and SRC_IN tints only its opaque pixels with
        // the left color.
        if (!TextUtils.isEmpty(bean.navItemLeftImageUrl)) {
            ImageLoader.getInstance().displayImage(bean.navItemLeftImageUrl, binding.ivBack, DisplayUtils.getImageLoaderDisplayImageOptions(), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    binding.ivBack.setImageBitmap(loadedImage);
                    if (!TextUtils.isEmpty(bean.navItemLeftColor)) {
                        binding.ivBack.getDrawable().setColorFilter(Color.parseColor(bean.navItemLeftColor), PorterDuff.Mode.SRC_IN);
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        }
        // The right item is set INVISIBLE rather than GONE, so it keeps its layout space.
        binding.layoutRight.setVisibility(bean.navItemRightHidden == 0 ? View.VISIBLE : View.INVISIBLE);
        if (!TextUtils.isEmpty(bean.navItemRightTitle)) {
            binding.tvRight.setText(bean.navItemRightTitle);
            // A right title replaces the right icon by hiding ivRight.
            binding.ivRight.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.navItemRightColor)) {
            binding.tvRight.setTextColor(Color.parseColor(bean.navItemRightColor));
        }
        if (!TextUtils.isEmpty(bean.navItemRightImageUrl)) {
            ImageLoader.getInstance().displayImage(bean.navItemRightImageUrl, binding.ivRight, DisplayUtils.getImageLoaderDisplayImageOptions(), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    binding.ivRight.setImageBitmap(loadedImage);
                    if (!TextUtils.isEmpty(bean.navItemRightColor)) {
                        binding.ivRight.getDrawable().setColorFilter(Color.parseColor(bean.navItemRightColor), PorterDuff.Mode.SRC_IN);
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        }

        // The listener captures this bean, so each later call installs a listener with its own
        // URL. A tap opens navItemRightUrl in a new KGWebViewActivity, or reloads the page when no
        // URL is given.
        binding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(bean.navItemRightUrl)) {
                    startActivity(new Intent(getContext(), KGWebViewActivity.class).putExtra("url", bean.navItemRightUrl).putExtra("title", bean.navItemRightTitle));
                } else {
                    refresh();
                }
            }
        });

    }

    @Override
    public void onSetWebNavBar(KGWebNavBarBean bean) {
        // Goes through setWebNavBar so the stored mNavBack changes too, and onBack then follows
        // the page's choice.
        setWebNavBar(bean.navHidden, bean.navColor, bean.navBack);
    }

    public void onSetWebNavbarTransition(KGWebNavbarTransitionBean data) {
    }

    @Override
    public void onCallJSBridgeResult(final String result) {
        Log.i(TAG, "onCallJSBridgeResult,Result:" + result);
        if (webView != null) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:window.WebViewJavascriptBridge._responseBackFromJava('" + result.replace("\\", "\\\\").replace("'", "\\'") + "')");
                }
            });
        }
    }

    /**
     * True only when a page is loaded and its host passes isWelrenorHost.
     */
    @Override
    public boolean checkPageUrl() {
        return webView != null && webView.getUrl() != null && isWelrenorHost(Uri.parse(webView.getUrl()).getHost());
    }

    public void refresh() {
        webView.reload();
    }

    @Override
    public void onRefresh(String callbackId) {
        refresh();
    }

    @Override
    public void login(String callbackId) {
        // The callback id is not used, and login is requested without a result listener.
        requestLogin(null);
    }

    @Override
    public void onClose(String callbackId) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * The values are stored as well as applied, so onBack reads the latest navBack. An empty color
     * leaves the current background in place.
     */
    public void setWebNavBar(int navHidden, String navColor, int navBack) {
        Log.d(TAG, "setWebNavBar,navHidden:" + navHidden + ",navColor:" + navColor + ",navBack:" + navBack);
        this.mNavHidden = navHidden;
        this.mNavColor = navColor;
        this.mNavBack = navBack;

        if (navHidden == 1) {
            binding.layoutNavBar.setVisibility(View.GONE);
        } else {
            binding.layoutNavBar.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(navColor)) {
            binding.layoutNavBar.setBackgroundColor(Color.parseColor(navColor));
        }
    }

    /**
     * Needs at least two entries. With [A, B, C] it drops C and loads B, leaving [A, B]. With a
     * single entry it returns false and the caller decides what to do.
     */
    private boolean goBack() {
        boolean result = false;
        if (mHistory.size() > 1) {
            String backUrl = mHistory.get(mHistory.size() - 2);
            mHistory.remove(mHistory.size() - 1);
            webView.loadUrl(backUrl);
            result = true;
        }
        return result;
    }

    private int getNavColor(String navColor) {
        return TextUtils.isEmpty(navColor) ? Color.parseColor("#F2F2F2") : Color.parseColor(navColor);
    }

    /**
     * With navBack 1 it always finishes; otherwise it finishes only when there is no earlier
     * history entry to load.
     */
    private void onBack() {
        if (mNavBack == 1) {
            getActivity().finish();
        } else {
            if (!goBack()) {
                getActivity().finish();
            }
        }
    }

    /**
     * The clients are cleared first so that no callbacks reach the fragment while the view is torn
     * down. The WebView is then removed from its parent before destroy, and the field is nulled so
     * the null checks elsewhere stop using it.
     */
    private void releaseWebViews() {
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.removeAllViews();
            binding.layoutWebContainer.removeView(webView);
            webView.setTag(null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
    }

    final String formatUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (isWelrenorHost(host)) {
                if (!TextUtils.isEmpty(UserManager.getInstance(getContext()).getToken())) {
                    url = addUrlParams(url, "token", UserManager.getInstance(getContext()).getToken());
                }
                if (UserManager.getInstance(getContext()).getUserId() > 0) {
                    url = addUrlParams(url, "user_id", String.valueOf(UserManager.getInstance(getContext()).getUserId()));
                }
                url = addUrlParams(url, "device_id", AppInfoHelper.getInstance(getContext()).getDeviceId());
                url = addUrlParams(url, "uuid", AppInfoHelper.getInstance(getContext()).getUuid());
                url = addUrlParams(url, "app_version", AppInfoHelper.getAppVersion(getContext()));
                url = addUrlParams(url, "sys_version", AppInfoHelper.SYSVERSION);
                url = addUrlParams(url, "channel", AppInfoHelper.getChannel(getContext()));
                url = addUrlParams(url, "model", AppInfoHelper.MODEL);
                url = addUrlParams(url, "platform", "Android");

                url = addUrlParams(url, "appkey", "23355322");
            }

        }


        return url;
    }

    /**
     * Matches the exact domain or a dot-prefixed subdomain after lower-casing. For example,
     * Shop.Welrenor.com passes, while xwelrenor.com fails because the suffix check requires the
     * leading dot.
     */
    private static boolean isWelrenorHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        String h = host.toLowerCase(Locale.US);
        return h.equals("welrenor.com") || h.endsWith(".welrenor.com")
                || h.equals("welrenor.me") || h.endsWith(".welrenor.me");
    }

    private String addUrlParams(String url, String key, String value) {
        if (!url.contains(key)) {
            if (url.contains("?")) {
                url += "&";
            } else {
                url += "?";
            }
            url += key;
            url += "=";
            if (!TextUtils.isEmpty(value)) {
                url += URLEncoder.encode(value);
            }
        }
        return url;
    }

    /**
     * Client that injects the bridge script, routes custom schemes and records history, using the
     * fragment's webView, mHistory and mUsetAgent.
     */
    public class JSBridgeWebViewClient extends WebViewClient {

        private CookieManager cookieManager;
        private String jsBridgeScript;

        /**
         * The bridge script is read from assets once per client and kept wrapped in a script tag,
         * ready for insertion.
         */
        JSBridgeWebViewClient(WebViewFragment fat) {
            cookieManager = CookieManager.getInstance();
            jsBridgeScript = String.format("<script type='text/javascript'>%s</script>",
                    JSBridgeUtils.assetFile2Str(fat.getContext(), "WebViewJavascriptBridge.js"));
        }

        // 默认的协议的scheme
        final String CUSTOM_PROTOCOL_SCHEME = "wvjbscheme";
        // 收到JS的消息
        final String QUEUE_HAS_MESSAGE = "__WVJB_QUEUE_MESSAGE__";

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);
        }

        /**
         * A single OkHttpClient per WebViewClient, reused for every refetched document.
         */
        OkHttpClient client = new OkHttpClient();

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse response = null;
            Log.d(TAG, "shouldInterceptRequest");

            Uri uri = Uri.parse(url);
            String host = uri.getAuthority();
            Log.d(TAG, "shouldInterceptRequest,scheme:" + uri.getScheme());
            if (uri.getScheme().equalsIgnoreCase("http") || uri.getScheme().equalsIgnoreCase("https")) {

                String path = uri.getPath();
                Log.d(TAG, "shouldInterceptRequest,path:" + path);
                if (!TextUtils.isEmpty(host)) {
                    if (isWelrenorHost(uri.getHost())) {
                        if (host.contains("api.")) {
                            return super.shouldInterceptRequest(view, url);
                        }
                        // Matches case-insensitively on the path only, so /static/app.JS passes
                        // through untouched, while /page or /page?x.js is refetched because the
                        // query is not part of the path.
                        Pattern urlSuffix = Pattern.compile("^.+\\.(css|js|png|bmp|jpg|gif|jpeg|json|ico|apk)$",
                                Pattern.CASE_INSENSITIVE);
                        if (urlSuffix.matcher(path).matches()) {
                            return super.shouldInterceptRequest(view, url);
                        }

                        Log.d(TAG, "shouldInterceptRequest,url=" + url);
                        // try-with-resources closes the OkHttp response once the body has been
                        // read. A missing Content-Type header makes split throw, which lands in
                        // the catch and falls back to the normal load.
                        try (Response okhttpResponse = httpGet(url, mUsetAgent)) {

                            String content_type = okhttpResponse.header("Content-Type");
                            Log.d(TAG, "shouldInterceptRequest,content_type:" + content_type);

                            String[] split = content_type.split(";");

                            Log.d(TAG, "shouldInterceptRequest,MIME:" + split[0]);

                            // Only text/html is rewritten; other MIME types are left to the
                            // WebView even though they were already fetched once.
                            if (split[0].equalsIgnoreCase("text/html")) {
                                Log.d(TAG, "shouldInterceptRequest,add js");

                                StringBuilder builder = new StringBuilder(okhttpResponse.body().string());

                                // Finds the last "<head" and inserts the script after the next
                                // ">". For example, <html><head lang=x><title> becomes <head
                                // lang=x> followed by the script, then <title>. Without a head tag
                                // the body passes through unchanged.
                                int headIndex = builder.lastIndexOf("<head");
                                if (headIndex > -1) {
                                    headIndex = builder.indexOf(">", headIndex);
                                    if (headIndex > -1) {
                                        builder.insert(headIndex + 1, "\r\n" + jsBridgeScript + "\r\n");
                                    }
                                }
                                // The bytes are encoded with the same charset that is declared in
                                // the WebResourceResponse, which defaults to UTF-8 when the
                                // content type names none.
                                Charset charset = okhttpResponse.body().contentType().charset(Charset.forName("utf-8"));
                                ByteArrayInputStream body = new ByteArrayInputStream(builder.toString().getBytes(charset));
                                response = new WebResourceResponse(split[0], charset.name(), body);
                            } else {
                                return super.shouldInterceptRequest(view, url);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return super.shouldInterceptRequest(view, url);
                        }
                    } else {
                        return super.shouldInterceptRequest(view, url);
                    }
                } else {
                    return super.shouldInterceptRequest(view, url);
                }
            } else {
                return super.shouldInterceptRequest(view, url);
            }
            return response;
        }

        /**
         * Sends the WebView's cookies for this URL and copies every Set-Cookie from the response
         * back into CookieManager, so native and web requests share one session. The caller must
         * close the returned response.
         */
        private Response httpGet(String url, String userAgent) throws IOException {
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.addHeader("Accept", "*/*");
            if (!TextUtils.isEmpty(userAgent)) {
                builder.addHeader("User-Agent", userAgent);
            }
            String cookie = cookieManager.getCookie(url);
            if (!TextUtils.isEmpty(cookie)) {
                builder.addHeader("Cookie", cookie);
            }

            Request request = builder.build();

            Response response = client.newCall(request).execute();

            // hand the response cookies over to the WebView
            for (String sourceCookie : response.headers("Set-Cookie")) {
                CookieManager.getInstance().setCookie(url, sourceCookie);
            }
            return response;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(TAG, "shouldOverrideUrlLoading:" + url);
            boolean result = false;
            Uri uri = Uri.parse(url);
            if (uri.getScheme().equalsIgnoreCase(CUSTOM_PROTOCOL_SCHEME)) {
                String host = uri.getHost();
                if (host.equalsIgnoreCase(QUEUE_HAS_MESSAGE)) {
                    // Asks the bridge script for its queued messages and passes them to the
                    // dispatcher's onReceiveMessage.
                    webView.loadUrl("javascript:window." + JSBRIDGE_SERVICE + ".onReceiveMessage(" + "WebViewJavascriptBridge._fetchQueue()" + ")");
                } else {
                    Log.e(TAG, "unknown host：" + host);
                }
                result = true;
            } else if (uri.getScheme().equalsIgnoreCase("me.welrenor")) {
                QLinkRouter.getInstance().openUrl(getContext(), url);
                result = true;
            } else if (uri.getScheme().equalsIgnoreCase("tel")) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(url));
                getContext().startActivity(intent);
                result = true;
            } else {
                // An entry is not added when it equals the last one, so the same link reported
                // twice in a row yields a single history entry.
                if (mHistory.size() == 0 || !mHistory.get(mHistory.size() - 1).equals(url)) {
                    Log.d(TAG, "History,add:" + url);
                    mHistory.add(url);
                }

                if (isWelrenorHost(uri.getHost())) {
                    String realUrl = formatUrl(url);
                    webView.loadUrl(realUrl);
                    result = true;
                } else {
                    result = super.shouldOverrideUrlLoading(view, url);
                }
            }

            return result;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }
}
