package com.welrenor.app.my.net;

import com.welrenor.app.common.extension.http.api.response.KGSimpleResponse;
import com.welrenor.app.my.net.response.KGBillResponse;
import com.welrenor.app.my.net.response.KGMyResponse;
import com.welrenor.app.my.net.response.KGRedPackageResponse;
import com.welrenor.app.my.net.response.KGSwitchNotifyResponse;
import com.welrenor.app.my.net.response.KGWithdrawListResponse;
import com.welrenor.app.my.net.response.KGWithdrawRecordResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @description 我的模块接口
 */
public interface MyAPI {
    /**
     * 获取我的页面信息
     */
    @GET("/v4/my")
    Observable<KGMyResponse> getMyInfo();

    /**
     * 打开或关闭消息通知提醒
     *
     * @param status 通知状态
     */
    @FormUrlEncoded
    @POST("/v4/changeNotify")
    Observable<KGSwitchNotifyResponse> changeNotify(@Field("status") int status);

    /**
     * 获取红包列表
     *
     * @param page       页码
     * @param filterType 筛选类型
     */
    @GET("/v4/my/red-packets")
    Observable<KGRedPackageResponse> getRedPackageList(@Query("page") int page, @Query("filter_type") String filterType);

    /**
     * @param page       页码
     * @param type_id    类型id
     * @param type_time  时间
     */
    @GET("/v4/my/user-bill")
    Observable<KGBillResponse> getBillList(@Query("page") int page, @Query("type_id") String type_id, @Query("type_time") String type_time);

    /**
     * 获取提现列表
     */
    @GET("/v4/withdrawList")
    Observable<KGWithdrawListResponse> getWithdraw();

    /**
     * 获取兑换记录
     */
    @GET("/v4/user_exchange_log")
    Observable<KGWithdrawRecordResponse> getWithdrawRecord(@Query("page") int page);

    /**
     * 提现到支付宝
     *
     * @param money 提现金额 单位：元
     */
    @FormUrlEncoded
    @POST("/v4/withdrawAlipay")
    Observable<KGSimpleResponse> withdrawAlipay(@Field("money") String money);

    /**
     * 绑定支付宝
     *
     * @param account  支付宝账号
     * @param realname 支付宝真实姓名
     */
    @FormUrlEncoded
    @POST("/v4/bindAlipay")
    Observable<KGSimpleResponse> bindAlipay(@Field("account") String account, @Field("realname") String realname);

    /**
     * 提现到微信
     *
     * @param money 提现金额 单位：元
     */
    @FormUrlEncoded
    @POST("/v4/withdrawWechat")
    Observable<KGSimpleResponse> withdrawWX(@Field("money") String money, @Field("realname") String realname, @Field("safety_code") String safety_code);
}
