/*
 * Activity opened by deep link that runs one Alibaba Baichuan trade action, chosen by a name
 * inside the link, either by handing off to the SDK or by showing a page in its own WebView.
 * initData keeps the link and parses optional share data from its "share" query parameter.
 * initListener then wires the buttons, sets up the WebView and dispatches to one action. SDK
 * hand-offs finish the activity right away, while in-page loads go through AlibcTrade.show with
 * this activity's WebView and clients, so link interception and the isv_code rewrite apply to
 * every later navigation. Trade callbacks report pay status to the server through AppHttpService,
 * bound to the activity's STOP event.
 */
package com.welrenor.app.main.module.baichuan;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcAddCartPage;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.alipay.AliPayResult;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.chenenyu.router.annotation.Route;
import com.welrenor.app.common.base.BaseActivity;
import com.welrenor.app.common.extension.baichuan.BCManager;
import com.welrenor.app.common.extension.error.ErrorPopupWindow;
import com.welrenor.app.common.extension.gson.GsonUtils;
import com.welrenor.app.common.extension.http.api.response.KGSimpleResponse;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.app.common.extension.share.SharePopupWindow;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.main.R;
import com.welrenor.app.main.net.AppHttpService;
import com.welrenor.app.model.base.bean.ShareBean;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.EncodeUtils;
import com.welrenor.base.util.FileUtils;
import com.welrenor.base.util.LogUtils;
import com.welrenor.base.util.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支持以下几种跳转和授权方式
 * <p>
 * ALBBLogin:           # Alibc登录（授权）
 * ALBBLogout:          # Alibc登出（解除授权）
 * ALBBOrder:           # Alibc我的订单列表
 * ALBBItem:            # Alibc打开商品（通过itemId）
 * ALBBUrl:             # Alibc打开商品（通过url）
 * ALBBCart:            # Alibc我的购物车
 * ALBBAddCart:         # Alibc加入购物车
 * ALBBLinkShop:        # Alibc打开店铺（百川nt-店铺类型）
 * ALBBLinkItem:        # Alibc打开商品（百川nt-商品类型）
 * ALBBLinkURL:         # Alibc打开商品（百川nt-H5页面类型）
 */
@Route({
        "welrenor://ALBBLogin", "http://welrenor.com/ALBBLogin", "welrenor://ALBBLogout", "http://welrenor.com/ALBBLogout",
        "welrenor://ALBBOrder", "http://welrenor.com/ALBBOrder", "welrenor://ALBBItem", "http://welrenor.com/ALBBItem",
        "welrenor://ALBBUrl", "http://welrenor.com/ALBBUrl", "welrenor://ALBBCart", "http://welrenor.com/ALBBCart",
        "welrenor://ALBBAddCart", "http://welrenor.com/ALBBAddCart", /*
        * 以下为百川链接
        */
        "welrenor://ALBBLinkShop", "welrenor://ALBBLinkItem", "welrenor://ALBBLinkURL", "http://welrenor.com/ALBBLinkShop",
        "http://welrenor.com/ALBBLinkItem", "http://welrenor.com/ALBBLinkURL",})
public class ALBBOperationActivity extends BaseActivity {


    // Root layout; both popups are shown anchored to it.
    private LinearLayout ll_body;

    /**
     * SwipeRefreshLayout
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * WebView
     */
    private WebView webView;

    /**
     * 分享
     */
    private TextView tvShare;
    /**
     * 退出
     */
    private TextView tvClose;
    /**
     * 问题反馈
     */
    private TextView tvError;

    // Parsed from the JSON in the link's "share" query parameter; when null, the share and
    // feedback buttons are hidden.
    private ShareBean shareBean;

    /**
     * 接收的链接
     */
    private String scheme;

    @Override
    protected int bindLayout() {
        return R.layout.activity_alibaba_operation;
    }

    @Override
    protected void initView() {
        ll_body = findViewFromId(R.id.ll_body);
        webView = findViewFromId(R.id.webView);
        swipeRefreshLayout = findViewFromId(R.id.swipeRefreshLayout);
        tvClose = findViewFromId(R.id.tv_close);
        tvShare = findViewFromId(R.id.tv_share);
        tvError = findViewFromId(R.id.tv_error);
    }

    // The link from getScheme() is stored in scheme, which the dispatch in initListener and all
    // later query reads depend on. When it is empty the activity finishes instead.
    @Override
    protected void initData() {
        if (TextUtils.isEmpty(getScheme())) {
            finish();
        } else {
            scheme = getScheme();
            String share = Uri.parse(scheme).getQueryParameter("share");
            // Turns the share JSON into a ShareBean; its result alone decides whether the share
            // and feedback buttons appear.
            shareBean = GsonUtils.convertJson2Bean(share, ShareBean.class);
        }
    }

    @Override
    protected void initListener() {

        // Pull-to-refresh reloads the current page; the same spinner is also driven by page load
        // start and finish in webViewClient.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.reload();
            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvShare.setVisibility(shareBean == null ? View.GONE : View.VISIBLE);
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePopupWindow popupWindow = new SharePopupWindow(ALBBOperationActivity.this, shareBean);
                popupWindow.showAtLocation(ll_body, Gravity.CENTER, 0, 0);
            }
        });
        // Follows the same shareBean test as the share button, so feedback is offered only for
        // links that carried share data.
        tvError.setVisibility(shareBean != null ? View.VISIBLE : View.GONE);
        tvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ErrorPopupWindow popupWindow = new ErrorPopupWindow(ALBBOperationActivity.this);
                popupWindow.setErrorClickListener(new ErrorPopupWindow.ErrorClickListener() {
                    @Override
                    public void onItemClick(String item) {
                        // The popup's refresh entry reloads the page; any other entry text is sent
                        // to the server as the error type, together with the current URL.
                        if (item.equals(popupWindow.getRefreshStr())) {
                            webView.reload();
                        } else {
                            uploadError(item);
                        }
                    }
                });
                popupWindow.showAtLocation(ll_body, Gravity.BOTTOM, 0, 0);
            }
        });

        // The WebView must be configured before dispatch, because several actions load into it at
        // once.
        initWebView();
        // Each test is a substring match on the whole link, query string included, so the first
        // name matching in this order wins. For example, a link containing both "ALBBOrder" and
        // "ALBBUrl" opens orders. A link with no known name leaves the empty WebView shown.
        if (scheme.contains("ALBBLogin")) {
            taobaoLogin();
        } else if (scheme.contains("ALBBLogout")) {
            taobaoLogout();
        } else if (scheme.contains("ALBBOrder")) {
            taobaoMyOrderList();
        } else if (scheme.contains("ALBBItem")) {
            taobaoProductDetail();
        } else if (scheme.contains("ALBBCart")) {
            taobaoMyCart();
        } else if (scheme.contains("ALBBAddCart")) {
            taobaoAddCart();
        } else if (scheme.contains("ALBBLinkShop")) {
            taobaoLinkShop();
        } else if (scheme.contains("ALBBLinkItem")) {
            taobaoLinkItem();
        } else if (scheme.contains("ALBBLinkURL")) {
            taobaoLinkURL();
        } else if (scheme.contains("ALBBUrl")) {
            taobaoH5();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the Baichuan trade SDK before the normal teardown.
        AlibcTradeSDK.destory();
        super.onDestroy();
    }

    /**
     * 授权
     */
    private void taobaoLogin() {
        // Login runs asynchronously; the activity finishes straight after starting it, so the
        // result appears only as a toast from this listener.
        BCManager.login(new BCManager.OnBaiChuanListener() {
            @Override
            public void onSucceed() {
                ToastUtils.showShort("授权成功.");
            }

            @Override
            public void onFailed() {
                ToastUtils.showShort("授权失败!");
            }
        });
        finish();
    }

    /**
     * 取消授权
     */
    private void taobaoLogout() {
        // As with login, finish() does not wait for the result; the listener only toasts it.
        BCManager.logout(new BCManager.OnBaiChuanListener() {
            @Override
            public void onSucceed() {
                ToastUtils.showShort("授权已取消.");
            }

            @Override
            public void onFailed() {
                ToastUtils.showShort("授权取消失败，请稍后再试!");
            }
        });
        finish();
    }

    /**
     * 显示用户已购买的宝贝信息
     */
    private void taobaoMyOrderList() {
        // Without a "url" query parameter, the SDK orders page opens in H5 mode and this activity
        // closes; with one, that URL loads in this activity's WebView instead.
        String url = Uri.parse(scheme).getQueryParameter("url");
        if (EmptyUtils.isEmpty(url)) {
            AlibcBasePage alibcBasePage = new AlibcMyOrdersPage(0, true);
            AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.H5, false);
            AlibcTrade.show(ALBBOperationActivity.this, alibcBasePage, alibcShowParams, null, null, new KGTradeCallback());
            finish();
        } else {
            showWebPage(url);
        }
    }

    /**
     * 打开宝贝详情页
     */
    private void taobaoProductDetail() {
        // The item id comes from the intent extra "itemid", not from the link's query. When it is
        // missing nothing loads and the activity stays open.
        String openUrlId = getIntent().getStringExtra("itemid");
        if (!EmptyUtils.isEmpty(openUrlId)) {
            showWebPageByItemID(openUrlId);
        }

    }

    /**
     * 显示用户的购物车
     */
    private void taobaoMyCart() {
        AlibcBasePage alibcBasePage = new AlibcMyCartsPage();
        AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.H5, false);
        Map<String, String> exParams = new HashMap<>();
        // isv_code is sent only when getISVCode() is non-empty; otherwise the extra-params map
        // goes out empty.
        if (!EmptyUtils.isEmpty(getISVCode())) {
            exParams.put("isv_code", getISVCode());
        }
        AlibcTrade.show(ALBBOperationActivity.this, alibcBasePage, alibcShowParams, null, exParams, new KGTradeCallback());
        finish();
    }

    /**
     * 添加购物车
     */
    private void taobaoAddCart() {
        // Like the detail page, this reads "itemid" from the intent extras. The activity finishes
        // only when an id is present, after handing the page to the SDK with Auto open type.
        String openUrlId = getIntent().getStringExtra("itemid");
        if (!EmptyUtils.isEmpty(openUrlId)) {
            AlibcBasePage alibcBasePage = new AlibcAddCartPage(openUrlId.trim());
            AlibcShowParams showParams = new AlibcShowParams(OpenType.Auto, false);
            Map<String, String> exParams = new HashMap<>();
            if (!EmptyUtils.isEmpty(getISVCode())) {
                exParams.put("isv_code", getISVCode());
            }
            AlibcTrade.show(ALBBOperationActivity.this, alibcBasePage, showParams, null, exParams, new KGTradeCallback());
            finish();
        }
    }

    /**
     * 链接打开页（直接传入要打开的url地址）
     */
    private void taobaoH5() {
        // Loads the link's "url" query parameter in place. An empty or missing value loads
        // nothing.
        String openUrl = Uri.parse(scheme).getQueryParameter("url");
        if (!EmptyUtils.isEmpty(openUrl)) {
            showWebPage(openUrl);
        }


    }

    /**
     * 打开淘宝的店铺
     */
    private void taobaoLinkShop() {
    }

    /**
     * 打开淘宝的商品
     */
    private void taobaoLinkItem() {
    }

    /**
     * 打开淘宝H5页面URL (淘宝特有)
     */
    private void taobaoLinkURL() {
    }


    /**
     * 显示webPage打开URL
     * url: 如taobao.com
     */
    public void showWebPage(String openUrl) {
        //使用AlibcPage接口来打开一个页面，来构建AlibcBasePage
        AlibcBasePage alibcBasePage = new AlibcPage(openUrl);
        // The overload taking webView and both clients renders the page inside this activity
        // rather than in a separate SDK screen, so the activity is not finished here.
        LogUtils.d("showWebPage: url=" + openUrl);
        //设置page的打开方式，这里是用H5打开
        AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.H5, false);
        Map<String, String> exParams = new HashMap<>();
        if (!EmptyUtils.isEmpty(getISVCode())) {
            exParams.put("isv_code", getISVCode());
        }
        AlibcTrade.show(ALBBOperationActivity.this, webView, webViewClient, webChromeClient,
                alibcBasePage, alibcShowParams, null, exParams, new KGTradeCallback());
    }

    /**
     * 用商品详情打开页打开URL
     */
    public void showWebPageByItemID(String openUrlId) {
        //使用AlibcDetailPage生成商品详情页的URL
        AlibcDetailPage alibcDetailPage = new AlibcDetailPage(openUrlId.trim());
        // The SDK builds the detail-page URL from the trimmed item id, and it then loads like any
        // other in-page URL.
        String openUrl = alibcDetailPage.genOpenUrl();
        LogUtils.d("showWebPageByItemID: openUrl=" + openUrl);

        showWebPage(openUrl);
    }

    /**
     * WebViewClient
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The refresh spinner doubles as a loading indicator: on at page start, off at page
            // finish.
            swipeRefreshLayout.setRefreshing(true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.d(TAG, "Go to url: " + url);
            // Back-history is checked before the new navigation, so the close button reflects the
            // history at the moment the link is followed.
            if (webView.canGoBack()) {
                tvClose.setVisibility(View.VISIBLE);
            } else {
                tvClose.setVisibility(View.GONE);
            }
            // Returns true when isInceptor has already loaded a rewritten URL, which cancels the
            // original load; otherwise default handling applies.
            return isInceptor(view, url) == true ? true : super.shouldOverrideUrlLoading(view, url);
        }
    };

    /**
     * WebChromeClient
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page title is used only when getNavTitle() gives an empty title, so an explicit
            // title wins.
            if (TextUtils.isEmpty(getNavTitle())) {
                setTitle(title);
            }
        }
    };

    /**
     * 初始化WebView
     */
    private void initWebView() {
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);

        //设置WebView属性
        WebSettings webSettings = webView.getSettings();
        //设置支持JavaScript脚本
        webSettings.setJavaScriptEnabled(true);

        //设置页面自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Wide viewport, overview mode and single-column layout together fit page content to the
        // screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 排版适应屏幕

        webSettings.supportMultipleWindows();
        webSettings.setSupportMultipleWindows(true);

        webSettings.setSupportZoom(false);//设置是否支持缩放功能
        webSettings.setBuiltInZoomControls(false);//设置是否显示缩放工具
        // Images load automatically from KitKat onward; on older versions automatic image loading
        // is turned off.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        // DOM storage and the database are enabled because the trade pages' scripts rely on local
        // storage.
        webSettings.setDomStorageEnabled(true); // 打开本地缓存提供JS调用,至关重要

        webSettings.setDatabaseEnabled(true);   //开启数据库
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //开启应用缓存
        webSettings.setAppCacheEnabled(true);
        // The application cache is stored under the disk cache folder "webviewCache".
        String appCacheDir = FileUtils.getDiskCacheDir("webviewCache").getAbsolutePath();
        webSettings.setAppCachePath(appCacheDir);//设置缓存路径

        //设置编码格式
        webSettings.setDefaultTextEncodingName("UTF-8");
    }

    // Intercepts a navigation only when the URL contains one of the Baichuan URL fragments from
    // KGManager and also has an exParams parameter. The matched URL is reloaded through smartUrl
    // and true is returned. Even when smartUrl leaves the URL unchanged, it is still reloaded and
    // the original load is cancelled. Any exception yields false, so the WebView loads the URL
    // normally.
    private boolean isInceptor(WebView view, String url) {
        try {
            final List<String> baichuanUrls = KGManager.getBaichuanURL();
            if (!EmptyUtils.isEmpty(baichuanUrls)) {
                for (int i = 0; i < baichuanUrls.size(); i++) {
                    if (url.contains(baichuanUrls.get(i))) {
                        //判断智能匹配
                        if (isSmart(url)) {
                            view.loadUrl(smartUrl(url));
                            LogUtils.d(TAG, "override url: " + view.getUrl());
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtils.e("isInceptor error, " + ex.toString());
        }
        return false;
    }

    /**
     * 判断url是否带有exParams参数
     **/

    private boolean isSmart(String url) {
        // The URL constructor parses the query right away, so a presence check on exParams is
        // enough here.
        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(url);
        if (sanitizer.hasParameter("exParams")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 在exParams中补上isv_code
     */
    private String smartUrl(String url) {
        // The value sanitizer allows everything except NUL, so the braces, quotes and colons of
        // the JSON in exParams keep their original form.
        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
        sanitizer.setAllowUnregisteredParamaters(true);
        sanitizer.setUnregisteredParameterValueSanitizer(UrlQuerySanitizer.getAllButNulLegal());
        sanitizer.parseUrl(url);
        String exParams = sanitizer.getValue("exParams");
        // Only when isv_code is absent, the JSON is cut just before its last '}' and the key is
        // appended. For example, {"a":"1"} becomes {"a":"1","isv_code":"X"}. The empty object {}
        // has no comma added and becomes {"isv_code":"X"}. A value without '}' makes substring
        // throw, which is caught and returns the URL unchanged.
        if (!exParams.contains("isv_code")) {
            try {
                String placeStr = exParams.substring(0, exParams.lastIndexOf("}")).trim();
                placeStr = placeStr + (placeStr.endsWith("{") ? "" : ",") + "\"isv_code\":\"" + getISVCode() + "\"}";
                // The rebuilt JSON is URL-encoded before it is spliced back, so its quotes and
                // braces do not break the query string.
                String placeUrl = EncodeUtils.urlEncode(placeStr);
                url = replaceExParams(url, placeUrl);
            } catch (Exception e) {
                LogUtils.d(TAG, "smartUrl() operate error: " + e.toString());
            }
        }
        return url;
    }


    // Replaces the value after the first "exParams=" and keeps everything from the next '&'
    // onward. For example, "p?x=1&exParams=OLD&y=2" becomes "p?x=1&exParams=NEW&y=2". When no '&'
    // follows, the old value runs to the end of the URL and is dropped entirely. Without
    // "exParams=" the URL is returned as is.
    public String replaceExParams(String url, String key_place) {
        int index = url.indexOf("exParams=");
        if (index != -1) {
            StringBuilder builder = new StringBuilder();
            builder.append(url.substring(0, index)).append("exParams").append("=").append(key_place);
            int i = url.indexOf("&", index);
            if (i != -1) {
                builder.append(url.substring(i));
            }
            url = builder.toString();
            LogUtils.d(TAG, "smartUrl: " + url);
        }
        return url;
    }

    /**
     * 交易的回调
     */
    private class KGTradeCallback implements AlibcTradeCallback {

        @Override
        public void onTradeSuccess(AlibcTradeResult tradeResult) {
            LogUtils.d("操作回调");
            // Only cart and pay results are reported; any other success type is only logged. A
            // cart result still reports orders only when payResult is non-empty.
            if (tradeResult.resultType == AlibcResultType.TYPECART) {
                ToastUtils.showShort("加入购物车成功.");
                uploadSuccessPayStatus(tradeResult.payResult);
            } else if (tradeResult.resultType == AlibcResultType.TYPEPAY) {
                //支付成功
                ToastUtils.showShort("支付成功.");
                uploadSuccessPayStatus(tradeResult.payResult);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            LogUtils.e("错误码=" + code + ", 错误消息=" + msg);
            ToastUtils.showShort("交易失败!");
            // Failures report the SDK error code as the pay status, with empty order lists.
            uploadFailedPayStatus(code);
        }
    }

    private void uploadSuccessPayStatus(AliPayResult payResult) {
        if (!EmptyUtils.isEmpty(payResult)) {
            // A status of 0 marks success; the success and failure order id lists go along with
            // it.
            pay_order_status(getISVCode(), 0, payResult.paySuccessOrders, payResult.payFailedOrders);
        }
    }

    private void uploadFailedPayStatus(int code) {
        pay_order_status(getISVCode(), code, null, null);
    }

    // Each order list is joined with commas, and a null or empty list becomes an empty string. For
    // example, ["11","22"] is sent as "11,22" and null as "". The request runs on the schedulers
    // from RxSchedulers and is disposed when the activity reaches STOP, so a report still pending
    // at that point is dropped.
    public void pay_order_status(String isv_code, int pay_status, List<String> paySuccessOrders, List<String> payFailedOrders) {
        StringBuilder pay_success_orders_sb = new StringBuilder("");
        String pay_success_orders = "";
        if (!EmptyUtils.isEmpty(paySuccessOrders)) {
            for (String pay_success_order : paySuccessOrders) {
                if (pay_success_orders_sb.length() > 0) {
                    pay_success_orders_sb.append(",");
                }
                pay_success_orders_sb.append(pay_success_order);
            }
            pay_success_orders = pay_success_orders_sb.toString();
        }

        StringBuilder pay_failed_orders_sb = new StringBuilder("");
        String pay_failed_orders = "";
        if (!EmptyUtils.isEmpty(payFailedOrders)) {
            for (Object pay_failed_order : payFailedOrders) {
                if (pay_failed_orders_sb.length() > 0) {
                    pay_failed_orders_sb.append(",");
                }
                pay_failed_orders_sb.append(pay_failed_order);
            }
            pay_failed_orders = pay_failed_orders_sb.toString();
        }

        AppHttpService.payOrderStatus(isv_code, pay_status, pay_success_orders, pay_failed_orders)
                .compose(RxSchedulers.<KGSimpleResponse>compose())
                .compose(this.<KGSimpleResponse>bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new HttpObserver<KGSimpleResponse>() {
                    @Override
                    protected void success(KGSimpleResponse kgSimpleResponse) {
                        LogUtils.d("上传订单状态成功");
                    }
                });
    }

    private void uploadError(String content_type) {

        // Sends the chosen feedback entry together with the WebView's current URL. Like the pay
        // report, it is bound to STOP, and success is confirmed by a toast.
        AppHttpService.uploadError(content_type, webView.getUrl())
                .compose(RxSchedulers.<KGSimpleResponse>compose())
                .compose(this.<KGSimpleResponse>bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new HttpObserver<KGSimpleResponse>() {
                    @Override
                    protected void success(KGSimpleResponse kgSimpleResponse) {
                        ToastUtils.showShort("提交成功");
                    }
                });
    }

}
