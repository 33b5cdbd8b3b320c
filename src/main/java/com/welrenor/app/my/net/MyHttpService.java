/*
 * Static entry point for the module's HTTP requests. Each method forwards its arguments unchanged
 * to the matching MyAPI call and returns its Observable, so no request is sent until a caller
 * subscribes. All methods share one MyAPI proxy held in SingletonHolder.
 */
package com.welrenor.app.my.net;

import com.welrenor.app.common.extension.http.HttpClient;
import com.welrenor.app.common.extension.http.api.BaseHttpService;
import com.welrenor.app.common.extension.http.api.response.KGSimpleResponse;
import com.welrenor.app.my.net.response.KGBillResponse;
import com.welrenor.app.my.net.response.KGMyResponse;
import com.welrenor.app.my.net.response.KGRedPackageResponse;
import com.welrenor.app.my.net.response.KGSwitchNotifyResponse;
import com.welrenor.app.my.net.response.KGWithdrawListResponse;
import com.welrenor.app.my.net.response.KGWithdrawRecordResponse;

import io.reactivex.Observable;

/**
 * @description 我的模块的HTTP网络请求
 */
public class MyHttpService extends BaseHttpService {

    /**
     * 获取我的页面信息
     */
    public static Observable<KGMyResponse> getMyInfo() {
        return SingletonHolder.API.getMyInfo();
    }

    /**
     * 打开或关闭消息通知提醒
     */
    public static Observable<KGSwitchNotifyResponse> changeNotify(int status) {
        return SingletonHolder.API.changeNotify(status);
    }

    /**
     * 获取红包列表
     *
     * @param page 页码
     * @param type 筛选类型
     */
    public static Observable<KGRedPackageResponse> getRedPackageList(int page, String type) {
        return SingletonHolder.API.getRedPackageList(page, type);
    }


    public static Observable<KGBillResponse> getBillList(int page, String type_id, String type_time) {
        return SingletonHolder.API.getBillList(page, type_id, type_time);
    }

    /**
     * Named differently from its MyAPI method: this calls getWithdraw, the GET on
     * /v4/withdrawList.
     */
    public static Observable<KGWithdrawListResponse> getWithdrawList() {
        return SingletonHolder.API.getWithdraw();
    }

    public static Observable<KGWithdrawRecordResponse> getWithdrawRecord(int page) {
        return SingletonHolder.API.getWithdrawRecord(page);
    }

    public static Observable<KGSimpleResponse> withdrawAlipay(String money) {
        return SingletonHolder.API.withdrawAlipay(money);
    }
    public static Observable<KGSimpleResponse> bindAlipay(String account,String realName) {
        return SingletonHolder.API.bindAlipay(account, realName);
    }

    /**
     * Sends money, realname and safety_code as form fields; an empty safety code is still sent as
     * a field.
     */
    public static Observable<KGSimpleResponse> withdrawWX(String money, String realname, String safety_code) {
        return SingletonHolder.API.withdrawWX(money, realname, safety_code);
    }

    /**
     * The JVM initializes this holder class only on first access to API. The proxy is therefore
     * created once, lazily, on the first request from any thread, without explicit locking.
     */
    private static class SingletonHolder {

        private static final MyAPI API = HttpClient.getSingleton().getService(MyAPI.class);
    }
}
