package com.welrenor.app.net;

import com.welrenor.app.manager.UserManager;
import com.welrenor.app.net.body.KGRedPkgListBody;
import com.welrenor.app.net.resp.KGFreezeStockResponse;
import com.welrenor.app.net.resp.KGUserExchangeLogResponse;
import com.welrenor.app.net.resp.KGWithdrawByAlipayResponse;
import com.welrenor.app.net.resp.KGWithdrawByListResponse;
import com.welrenor.app.net.resp.KGWithdrawByWechatResponse;
import com.welrenor.app.net.resp.KGGetGroupCreateDetail;
import com.welrenor.app.net.resp.KGGetGroupJoinDetailResponse;
import com.welrenor.app.net.resp.KGGetGroupListByJoinResponse;
import com.welrenor.app.net.resp.KGGetGroupListResponse;
import com.welrenor.app.net.resp.KGGetProductDetailResponse;
import com.welrenor.app.net.resp.KGGetProductListResponse;
import com.welrenor.app.net.resp.KGGetUserOrderListResponse;
import com.welrenor.app.net.resp.KGGetVersionResponse;
import com.welrenor.app.net.resp.KGWaitOrderListResponse;
import com.welrenor.app.net.resp.KGDeleteOrderResponse;
import com.welrenor.app.net.resp.KGReleaseStockResponse;
import com.welrenor.app.net.resp.KGRegResponse;
import com.welrenor.app.net.resp.KGSendTextSMSResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The first screens' API (Retrofit calls), on the same host as ApiFactory.
 */
public interface KGAPI {

    static KGAPI getAPI() {
        return Holder.API;
    }

    /**
     * 最新版本: its version code, whether the update is forced, the APK's URL
     */
    @GET("/v4/version")
    Call<KGGetVersionResponse> getVersion(@Query("version_code") String versionCode);

    /**
     * 商品列表: a page of the products matching the keyword, in the category or in the sale plan
     * (the parameters left null don't filter)
     */
    @GET("/v4/product_list")
    Call<KGGetProductListResponse> getProductList(@Query("keyword") String keyword, @Query("classify_id") Integer classifyId,
                                                  @Query("sale_id") String saleId, @Query("page") int page);

    /**
     * 抢购商品详情, of the group product when groupProductId isn't 0
     */
    @GET("/v4/product_detail")
    Call<KGGetProductDetailResponse> getProductDetail(@Query("buy_status") String buyStatus, @Query("product_id") int productId,
                                                      @Query("group_product_id") int groupProductId);

    /**
     * 冻结库存: holds qty of the item for the user's order (task_id), or answers task_code 201
     * (not enough left) or 202 (an unpaid order of the item is open)
     */
    @FormUrlEncoded
    @POST("/v4/freeze_stock")
    Call<KGFreezeStockResponse> freezeStock(@Field("fanxian_id") int fanxianId, @Field("qty") int qty,
                                            @Field("group_id") int groupId, @Field("group_product_id") int groupProductId);

    /**
     * 释放库存 that the task held
     */
    @FormUrlEncoded
    @POST("/v4/release_stock")
    Call<KGReleaseStockResponse> releaseStock(@Field("task_id") int taskId);

    /**
     * 发送注册验证码
     */
    @FormUrlEncoded
    @POST("/v4/sendTextSMS")
    Call<KGSendTextSMSResponse> sendTextSMS(@Field("mobile") String mobile);

    /**
     * 注册: the mobile and the code sent to it; logs the new user in
     */
    @FormUrlEncoded
    @POST("/v4/register")
    Call<KGRegResponse> register(@Field("mobile") String mobile, @Field("verify_code") String verifyCode);

    /**
     * 待返订单: a page of the user's orders still waiting for their cash back
     */
    @GET("/v4/wait_orders")
    Call<KGWaitOrderListResponse> getWaitOrderList(@Query("page") int page, @Query("limit") int limit);

    /**
     * 历史订单: a page of the user's settled orders
     */
    @GET("/v4/history_orders")
    Call<KGWaitOrderListResponse> getHistoryOrder(@Query("page") int page, @Query("limit") int limit);

    /**
     * 删除订单: an expired order of the user
     */
    @FormUrlEncoded
    @POST("/v4/delete_order")
    Call<KGDeleteOrderResponse> deleteOrder(@Field("order_id") int orderId);

    /**
     * 我的订单: a page of the user's orders of the type (0 all)
     */
    @GET("/v4/user_orders")
    Call<KGGetUserOrderListResponse> getUserOrderList(@Query("page") int page, @Query("type") int type);

    /**
     * 取消订单: removes an invalid order of the user
     */
    @FormUrlEncoded
    @POST("/v4/cancel_order")
    Call<KGDeleteOrderResponse> cancelOrder(@Field("index_id") int indexId);

    /**
     * 红包: a page of the user's red packets of the status (filter_type)
     */
    @GET("/v4/my/red-packets")
    Call<KGResponse<KGRedPkgListBody>> getRedPkgList(@Query("filter_type") int type, @Query("page") int page,
                                                     @Query("size") int size);

    /**
     * 可开团的拼团商品, limit a page
     */
    @GET("/v4/group/create_list")
    Call<KGGetGroupListResponse> getGroupListByCreate(@Query("page") int page, @Query("limit") int limit);

    /**
     * 可参加的团, limit a page
     */
    @GET("/v4/group/join_list")
    Call<KGGetGroupListByJoinResponse> getGroupListByJoin(@Query("page") int page, @Query("limit") int limit);

    /**
     * 开团: the group product, whether the user bought it, the seconds left
     */
    @GET("/v4/group/create_detail")
    Call<KGGetGroupCreateDetail> getGroupCreateDetail(@Query("group_product_id") String groupProductId);

    /**
     * 团详情: the group's members and state, the user's order in it
     */
    @GET("/v4/group/join_detail")
    Call<KGGetGroupJoinDetailResponse> getGroupJoinDetail(@Query("group_id") String groupId);

    /**
     * 提现首页: 余额, 支付宝和微信的账号
     */
    @GET("/v4/withdrawList")
    Call<KGWithdrawByListResponse> getWithdrawList();

    /**
     * 提现到支付宝, 整数元
     */
    @FormUrlEncoded
    @POST("/v4/withdrawAlipay")
    Call<KGWithdrawByAlipayResponse> withdrawAlipay(@Field("money") int money);

    /**
     * 提现到微信; 未绑定时要安全码
     */
    @FormUrlEncoded
    @POST("/v4/withdrawWechat")
    Call<KGWithdrawByWechatResponse> withdrawWechat(@Field("money") int money, @Field("realname") String realName,
                                                   @Field("safety_code") String safetyCode);

    /**
     * 提现记录
     */
    @GET("/v4/user_exchange_log")
    Call<KGUserExchangeLogResponse> getAlipayExchange(@Query("page") int page);

    final class Holder {
        private static final KGAPI API = ApiFactory.retrofit(UserManager.getInstance(null).getApiHost())
                .build().create(KGAPI.class);
    }
}
