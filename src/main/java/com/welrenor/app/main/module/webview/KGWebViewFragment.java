/*
 * Hosts a web page inside the app, with a toolbar and a JavaScript bridge. preCreate reads the URL
 * and toolbar settings from the fragment arguments. initListener wires pull-to-refresh and close,
 * then builds the web client and the message dispatcher. onActivityCreated loads the URL, or
 * closes the screen when there is none. Bridge messages come back through the dispatcher callback,
 * which can restyle the toolbar, start login, close, reload or send JSON results to the page.
 * onDestroyView detaches and destroys the WebView, and the callbacks' null checks on webView
 * depend on that field being cleared there.
 */
package com.welrenor.app.main.module.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.welrenor.app.base.ui.component.fragment.BackHandlerHelper;
import com.welrenor.app.base.ui.component.fragment.FragmentBackHandler;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.http.header.HeaderParams;
import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.main.R;
import com.welrenor.app.main.module.webview.jsbridge.KGMessageDispatcher;
import com.welrenor.app.main.module.webview.jsbridge.bridge.JSBridgeWebView;
import com.welrenor.app.main.module.webview.jsbridge.bridge.JSBridgeWebViewClient;
import com.welrenor.app.main.module.webview.jsbridge.req.KGWebNavBarBean;
import com.welrenor.app.main.module.webview.jsbridge.req.KGWebNavigationBarBean;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.LogUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * KGWebViewFragment
 * webView 页面
 */
@Route("fragment.welrenor://KGWebVC")
public class KGWebViewFragment extends BaseFragment implements FragmentBackHandler {

    //progressBar
    private SwipeRefreshLayout swipeRefreshLayout;
    //webView
    private JSBridgeWebView webView;
    //关闭按键
    private ImageView ivClose;
    //标题
    private TextView tvTitle;
    /**
     * Holds the id of the JS call that asked for login, set in login() and read in
     * onActivityResult; it has a single slot.
     */
    String callbackId;


    //网页加载的url
    private String url;
    private String title;
    /**
     * Toolbar state is kept as strings, and initMyToolbar hides the bar only when navHidden is
     * exactly "1".
     */
    private String navHidden;
    /**
     * This is a color string for Color.parseColor; when it is empty or null, the toolbar
     * background is left as it was.
     */
    private String navColor;
    private String navBack;
    /**
     * This field holds the last result runnable posted to the WebView, so releaseWebViews can
     * remove it if it is still queued. Each new result replaces it, so only the latest one can be
     * removed.
     */
    private CallJSBridgeRunnable mCallJSBridgeRunnable;

    private static final String PARAM_URL = "url";
    private static final String PARAM_TITLE = "title";
    private static final String PARAM_NAV_HIDDEN = "navHidden";
    private static final String PARAM_NAV_BACK = "navBack";
    /**
     * The argument key is spelled "navCollor", and callers must put the color under that exact
     * key.
     */
    private static final String PARAM_NAV_COLOR = "navCollor";

    MyWebViewClient mWebViewClient;
    KGMessageDispatcher messageDispatcher;

    @Override
    protected void preCreate() {
        Bundle params = getArguments();
        // Without arguments every field stays null, so onActivityCreated finds no URL and finishes
        // the activity.
        if (params != null) {
            url = params.getString(PARAM_URL);
            title = params.getString(PARAM_TITLE);
            navHidden = params.getString(PARAM_NAV_HIDDEN);
            navBack = params.getString(PARAM_NAV_BACK);
            navColor = params.getString(PARAM_NAV_COLOR);
            LogUtils.d("url=" + url + ", title=" + title + ", navHidden=" + navHidden + ", navBack=" + navBack + ", navColor=" + navColor);
        }
    }

    /**
     * 设置页面布局
     *
     * @return
     */
    @Override
    protected int bindLayout() {
        return R.layout.kg_fragment_webview;
    }


    @Override
    protected void initView(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        webView = view.findViewById(R.id.webView);
        ivClose = view.findViewById(R.id.iv_close);
        tvTitle = view.findViewById(R.id.tv_title);
    }

    @Override
    protected void initListener() {

        // Pull-to-refresh reloads the current page; the spinner is turned off in onPageFinished,
        // not here.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.reload();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This finishes the whole host activity, whatever page history the WebView holds.
                getActivity().finish();
            }
        });
        // loadUrl in onActivityCreated uses mWebViewClient, which is created here, so this must
        // run before the page is loaded.
        initWebView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null or empty URL closes the host activity instead of showing an empty page.
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        } else {
            getActivity().finish();
        }
    }

    @Override
    protected boolean isSettingToolbar() {
        return true;
    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }

    @Override
    protected void initToolbar(View contentView) {
        super.initToolbar(contentView);
        // This applies the argument values after the base toolbar is set up; bridge calls run
        // initMyToolbar again later.
        initMyToolbar();
    }

    @Override
    public void onDestroyView() {
        // Releasing before super drops the WebView, its clients and any queued bridge result
        // together with the view.
        releaseWebViews();
        super.onDestroyView();
    }

    /**
     * 登录回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The login request code that login() passes to the router. The result answers the JS
        // call whose id was stored there. Any other code goes to super.
        if (requestCode == BaseActivity.REQUEST_LOGIN_INTERCEPT) {
            // The dispatcher is null only if initWebView never ran, and in that case the login
            // result is dropped.
            if (messageDispatcher != null)
                messageDispatcher.onLoginBack(callbackId, resultCode);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onBackPressed() {
        // A press first goes back one page in the WebView history. Only when no history is left
        // does BackHandlerHelper decide.
        return interceptBackPressed() || BackHandlerHelper.handleBackPress(this);
    }

    private void setWebNavigationBar(KGWebNavigationBarBean navigationBarBean) {
        // String.valueOf turns the bean values into strings, and the bar is hidden only if the
        // result is exactly "1".
        this.navHidden = String.valueOf(navigationBarBean.navBarHidden);
        this.navBack = String.valueOf(navigationBarBean.navItemLeftHidden);
        // The color is cleared, so this call leaves the toolbar background unchanged.
        this.navColor = "";
        this.title = navigationBarBean.title;
        initMyToolbar();
    }

    private void setWebNavBar(KGWebNavBarBean navBarBean) {
        this.navHidden = String.valueOf(navBarBean.navHidden);
        this.navBack = String.valueOf(navBarBean.navBack);
        // A null or empty navColor also leaves the background unchanged.
        this.navColor = navBarBean.navColor;
        this.title = navBarBean.title;
        initMyToolbar();
    }


    private void initWebView() {
        mWebViewClient = new MyWebViewClient(getContext(), webView);
        // The dispatcher receives the activity, and its callbacks below come back into this
        // fragment.
        messageDispatcher = new KGMessageDispatcher(getActivity());
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(mWebViewClient);
        messageDispatcher.setOnJsBridgeCallback(new KGMessageDispatcher.OnJSBridgeCallback() {
            @Override
            public void onSetWebNavigationBar(KGWebNavigationBarBean navigationBar) {
                setWebNavigationBar(navigationBar);
            }

            @Override
            public void onSetWebNavBar(KGWebNavBarBean navigationBar) {
                setWebNavBar(navigationBar);
            }

            @Override
            public void login(String callID) {
                // The id is kept so onActivityResult can answer the same JS call. A second login
                // before the result overwrites it. Started from this fragment, so the result comes
                // to its onActivityResult.
                callbackId = callID;
                Router.build("welrenor://KGLoginVC").requestCode(BaseActivity.REQUEST_LOGIN_INTERCEPT).go(KGWebViewFragment.this);
            }

            @Override
            public void onClose(String callbackId) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onRefresh(String callbackId) {
                if (webView != null) {
                    webView.reload();
                }
            }

            @Override
            public void onCallJSBridgeResult(String jsonString) {
                // The runnable is stored so releaseWebViews can cancel it. webView.post queues it
                // on the WebView's UI thread, where loadUrl has to be called.
                mCallJSBridgeRunnable = new CallJSBridgeRunnable(jsonString);
                if (webView != null) {
                    webView.post(mCallJSBridgeRunnable);
                }
            }

            @Override
            public boolean checkPageUrl() {
                // Bridge calls are accepted only while the current page URL passes
                // checkJSBridgeUrl, and never once the WebView has been released.
                return webView != null && mWebViewClient.checkJSBridgeUrl(webView.getUrl());
            }
        });
        // The dispatcher is attached last, after its callback has been set.
        webView.setDispatcher(messageDispatcher);
    }

    /**
     * The JSON is escaped and inserted as a single-quoted JavaScript string argument.
     */
    private class CallJSBridgeRunnable implements Runnable {
        private String mString;

        CallJSBridgeRunnable(String string) {
            mString = string;
        }

        @Override
        public void run() {
            if (webView != null) {
                // The page receives the whole JSON as one string argument of
                // _responseBackFromJava.
                webView.loadUrl("javascript:window.WebViewJavascriptBridge._responseBackFromJava('" + escapeJsString(mString) + "')");
            }
        }

        /**
         * The escaping is done in one pass, character by character, so `a'b\c` becomes `a\'b\\c`.
         * U+2028 and U+2029 are escaped because they end a line inside a JavaScript string
         * literal. A null input returns null, which the concatenation then writes as the text
         * null.
         */
        private String escapeJsString(String s) {
            if (s == null) {
                return s;
            }
            StringBuilder sb = new StringBuilder(s.length());
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == '\\') {
                    sb.append("\\\\");
                } else if (c == '\'') {
                    sb.append("\\'");
                } else if (c == '\n') {
                    sb.append("\\n");
                } else if (c == '\r') {
                    sb.append("\\r");
                } else if (c == 0x2028) {
                    sb.append("\\u2028");
                } else if (c == 0x2029) {
                    sb.append("\\u2029");
                } else {
                    sb.append(c);
                }
            }
            return sb.toString();
        }
    }

    private void releaseWebViews() {
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            // Removing the pending result keeps it from running against a destroyed WebView.
            if (mCallJSBridgeRunnable != null) {
                webView.removeCallbacks(mCallJSBridgeRunnable);
                mCallJSBridgeRunnable = null;
            }
            webView.removeDispatcher();
            webView.removeAllViews();
            webView.setTag(null);
            webView.clearHistory();
            // destroy comes after every detach step, and nulling the field makes later callbacks
            // skip their work.
            webView.destroy();
            webView = null;
        }
    }

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page's own title replaces the toolbar title, and setTitle ignores empty titles.
            setTitle(title);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                                  JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

    };

    private boolean interceptBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    private class MyWebViewClient extends JSBridgeWebViewClient {

        private static final String SCHEME = "welrenor";
        /**
         * This list is matched by matchesDomain. An entry with a leading dot matches that domain
         * or its subdomains, an entry starting with a digit is an address prefix, and any other
         * entry needs an exact host.
         */
        private List<String> mAppH5Domain = new ArrayList<>();

        MyWebViewClient(Context context, WebView webView) {
            super(context, webView);
            mAppH5Domain.add(".welrenor.me");
            mAppH5Domain.add(".welrenor.com");
            mAppH5Domain.add(".garbevo.me");
            mAppH5Domain.add("172.16.3");
            mAppH5Domain.add("android_asset");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The spinner shows on every page start and is reset in onPageFinished.
            KGWebViewFragment.this.swipeRefreshLayout.setRefreshing(true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            KGWebViewFragment.this.swipeRefreshLayout.setRefreshing(false);
            if (KGWebViewFragment.this.webView.canGoBack()) {
                KGWebViewFragment.this.ivClose.setVisibility(View.VISIBLE);
            } else {
                KGWebViewFragment.this.ivClose.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The bridge is allowed only on app hosts. It is refused when the URL contains "/api/" or
         * the authority contains "api.", as in "api.welrenor.com".
         */
        @Override
        protected boolean checkJSBridgeUrl(String url) {
            boolean result = false;
            if (checkIsMyAppWebUrl(url)) {
                if (!url.contains("/api/")) {
                    Uri uri = Uri.parse(url);
                    String authority = uri.getAuthority();
                    // The authority includes any port or user info, and the test is a substring
                    // match, so "m.api.welrenor.com:8080" is refused as well.
                    if (!authority.contains("api.")) {
                        result = true;
                    }
                }
            }
            return result;
        }

        @Override
        protected String formatUrl(String url) {
            // Only app-host URLs get parameters appended; every other URL is returned unchanged.
            if (checkIsMyAppWebUrl(url)) {
                LogUtils.d(KGWebViewFragment.this.TAG, "formatUrl,url:" + url);
                // token is added only when it is non-empty. user_id is skipped when it is empty or
                // "0".
                if (!TextUtils.isEmpty(KGManager.getToken())) {
                    url = addUrlParams(url, "token", KGManager.getToken());
                }

                if (!EmptyUtils.isEmpty(KGManager.getUserID()) && !TextUtils.equals(KGManager.getUserID(), "0")) {
                    url = addUrlParams(url, "user_id", KGManager.getUserID());
                }
                // The parameters from here down are added even when their value is empty, which
                // leaves a bare "name=".
                url = addUrlParams(url, "device_id", HeaderParams.getDevice_id());
                url = addUrlParams(url, "uuid", HeaderParams.getUUID());
                url = addUrlParams(url, "app_version", HeaderParams.getApp_version());
                url = addUrlParams(url, "sys_version", HeaderParams.getSys_version());
                url = addUrlParams(url, "channel", HeaderParams.getChannel());
                url = addUrlParams(url, "model", HeaderParams.getModel());
                url = addUrlParams(url, "platform", HeaderParams.getPlatform());
                url = addUrlParams(url, "appkey", HeaderParams.getAppkey());
            }
            return url;
        }

        @Override
        protected boolean openSchemeUrl(Uri uri) {
            boolean result = false;
            // A "welrenor" scheme in any case is opened by the in-app router. Returning false leaves
            // other schemes to the base client.
            if (uri.getScheme().equalsIgnoreCase(SCHEME)) {
                // The whole URI string is handed to the router, query included.
                RouterUtils.open(KGWebViewFragment.this.getContext(), uri.toString());
                result = true;
            }
            return result;
        }

        private boolean checkIsMyAppWebUrl(String url) {
            boolean result = false;
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                String host = uri.getHost();
                if (!TextUtils.isEmpty(host)) {
                    // The host is lowercased with Locale.ROOT, so matching ignores case and device
                    // locale; the list entries are already lowercase.
                    host = host.toLowerCase(Locale.ROOT);
                    for (String domain : mAppH5Domain) {
                        if (matchesDomain(host, domain)) {
                            result = true;
                            break;
                        }
                    }
                }
            }
            return result;
        }

        private boolean matchesDomain(String host, String domain) {
            if (domain.startsWith(".")) {
                // ".welrenor.com" matches "m.welrenor.com" and "welrenor.com", but not
                // "xwelrenor.com".
                return host.endsWith(domain) || host.equals(domain.substring(1));
            }
            if (Character.isDigit(domain.charAt(0))) {
                return host.equals(domain) || host.startsWith(domain + ".");
            }
            return host.equals(domain);
        }

        private String addUrlParams(String src, String name, String value) {
            String dst = src;
            // A name found anywhere in the URL string is skipped. Example: "h.welrenor.com/p" with
            // token "a b" becomes "h.welrenor.com/p?token=a+b", and the next parameter adds "&".
            if (!dst.contains(name)) {
                if (dst.contains("?")) {
                    dst += "&";
                } else {
                    dst += "?";
                }
                dst += name;
                dst += "=";
                if (!TextUtils.isEmpty(value)) {
                    // URLEncoder uses form encoding, so spaces become "+" and reserved characters
                    // become %XX.
                    dst += URLEncoder.encode(value);
                }
            }
            return dst;
        }
    }

    private void initMyToolbar() {
        if (TextUtils.equals(navHidden, "1")) {
            hideActionBar();
        } else {
            showActionBar();
        }

        // The back arrow is shown whatever navBack holds.
        showActionBarBack();

        if (!TextUtils.isEmpty(navColor)) {
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // on strings it does not know.
            getToolbar().setBackgroundColor(Color.parseColor(navColor));
        }

        setTitle(title);
    }

    private void setTitle(String title) {
        // An empty or null title keeps the text already shown.
        if (!EmptyUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }


    private void loadUrl(String url) {
        mWebViewClient.loadUrl(url);
    }
}
