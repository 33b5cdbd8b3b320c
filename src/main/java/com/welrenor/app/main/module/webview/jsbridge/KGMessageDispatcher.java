package com.welrenor.app.main.module.webview.jsbridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welrenor.app.common.extension.http.header.HeaderParams;
import com.welrenor.app.common.extension.router.RouterMap;
import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.app.common.extension.share.KGShareLogin;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.main.module.webview.jsbridge.req.KGBillBean;
import com.welrenor.app.main.module.webview.jsbridge.req.KGDialogBean;
import com.welrenor.app.main.module.webview.jsbridge.req.KGWebNavBarBean;
import com.welrenor.app.main.module.webview.jsbridge.req.KGWebNavigationBarBean;
import com.welrenor.app.main.module.webview.jsbridge.req.KGWebWritePasteBoardBean;
import com.welrenor.app.main.module.webview.jsbridge.rsp.KGJSDeviceInfo;
import com.welrenor.app.main.module.webview.jsbridge.rsp.KGJSLoginResponse;
import com.welrenor.app.main.module.webview.jsbridge.rsp.KGJSResponse;
import com.welrenor.base.util.ClipboardUtils;
import com.welrenor.base.util.LogUtils;

/**
 * JS bridge 消息分发: the page's WebViewJavascriptBridge queue arrives here as a JSON array (or one
 * message) of {"handlerName", "data", "callbackId"}; each message is handled on the main thread:
 * setWebNavigationBar, setWebNavBar, login, close and refresh go to the page's OnJSBridgeCallback;
 * getDeviceInfo, writePasteBoard, showDialog and openBill are answered here. Answers go back
 * through onCallJSBridgeResult as a KGJSResponse to the message's callbackId. Messages arrive only
 * while the callback's checkPageUrl allows the page shown, however the page calls the dispatcher.
 */
public class KGMessageDispatcher {

    public interface OnJSBridgeCallback {
        void onSetWebNavigationBar(KGWebNavigationBarBean navigationBar);

        void onSetWebNavBar(KGWebNavBarBean navigationBar);

        void login(String callID);

        void onClose(String callbackId);

        void onRefresh(String callbackId);

        void onCallJSBridgeResult(String jsonString);

        /** Whether the page the web view shows now may use the bridge. */
        boolean checkPageUrl();
    }

    private final Activity mActivity;
    private final Gson mGson = new Gson();
    private OnJSBridgeCallback mCallback;

    public KGMessageDispatcher(Activity activity) {
        mActivity = activity;
    }

    public void setOnJsBridgeCallback(OnJSBridgeCallback callback) {
        mCallback = callback;
    }

    @JavascriptInterface
    public void onReceiveMessage(String messages) {
        JsonElement parsed = JsonParser.parseString(messages);
        final JsonArray queue = parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        if (parsed.isJsonObject()) queue.add(parsed);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (JsonElement message : queue) {
                    dispatch(message.getAsJsonObject());
                }
            }
        });
    }

    private void dispatch(JsonObject message) {
        String handlerName = message.get("handlerName").getAsString();
        JsonElement data = message.get("data");
        String callbackId = message.has("callbackId") ? message.get("callbackId").getAsString() : null;
        LogUtils.d("jsbridge: " + handlerName + " " + callbackId);
        if (mCallback == null || !mCallback.checkPageUrl()) return;
        switch (handlerName) {
            case "setWebNavigationBar":
                mCallback.onSetWebNavigationBar(mGson.fromJson(data, KGWebNavigationBarBean.class));
                break;
            case "setWebNavBar":
                mCallback.onSetWebNavBar(mGson.fromJson(data, KGWebNavBarBean.class));
                break;
            case "login":
                mCallback.login(callbackId);
                break;
            case "close":
                mCallback.onClose(callbackId);
                break;
            case "refresh":
                mCallback.onRefresh(callbackId);
                break;
            case "getDeviceInfo":
                respond(callbackId, deviceInfo());
                break;
            case "writePasteBoard":
                KGWebWritePasteBoardBean pasteBoard = mGson.fromJson(data, KGWebWritePasteBoardBean.class);
                ClipboardUtils.copyText(pasteBoard.content);
                if (pasteBoard.toWechat) KGShareLogin.getInstance().startWeChat(mActivity);
                respond(callbackId, null);
                break;
            case "showDialog":
                showDialog(mGson.fromJson(data, KGDialogBean.class), callbackId);
                break;
            case "openBill":
                KGBillBean bill = mGson.fromJson(data, KGBillBean.class);
                RouterUtils.open(mActivity, RouterMap.APP_BILL_LIST_URL + "?type_id=" + bill.type_id);
                break;
            default:
                LogUtils.e("jsbridge: no handler " + handlerName);
        }
    }

    /**
     * 登录回调: the user signed in (RESULT_OK) or not; the page gets the user, or no result.
     */
    public void onLoginBack(String callbackId, int resultCode) {
        KGJSLoginResponse login = null;
        if (resultCode == Activity.RESULT_OK && KGManager.isLogin()) {
            login = new KGJSLoginResponse();
            login.user_id = KGManager.getUserID();
            login.token = KGManager.getToken();
            login.mobile = KGManager.getMobile();
        }
        respond(callbackId, login);
    }

    private KGJSDeviceInfo deviceInfo() {
        KGJSDeviceInfo info = new KGJSDeviceInfo();
        info.uuid = HeaderParams.getUUID();
        info.deviceId = HeaderParams.getDevice_id();
        info.platform = HeaderParams.getPlatform();
        info.model = HeaderParams.getModel();
        info.sysVersion = HeaderParams.getSys_version();
        info.appVersion = HeaderParams.getApp_version();
        info.appkey = HeaderParams.getAppkey();
        info.token = KGManager.getToken();
        return info;
    }

    private void showDialog(KGDialogBean dialog, final String callbackId) {
        new AlertDialog.Builder(mActivity)
                .setTitle(dialog.title)
                .setMessage(dialog.content)
                .setPositiveButton(dialog.btnOkText == null ? "确定" : dialog.btnOkText, (d, which) -> respond(callbackId, null))
                .show();
    }

    private void respond(String callbackId, Object result) {
        if (callbackId != null && mCallback != null) {
            mCallback.onCallJSBridgeResult(new KGJSResponse<>(callbackId, result).toString());
        }
    }
}
