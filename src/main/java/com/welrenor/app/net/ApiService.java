package com.welrenor.app.net;

import com.welrenor.app.net.body.KGEmptyBody;
import com.welrenor.app.net.body.KGAddFavoriteBody;
import com.welrenor.app.net.body.KGCartBody;
import com.welrenor.app.net.body.KGGetConfigBody;
import com.welrenor.app.net.resp.KGGetMyGroupListResponse;
import com.welrenor.app.net.body.KGGetGroupDetailByJoinBody;
import com.welrenor.app.net.body.KGGetGroupListBody;
import com.welrenor.app.net.body.KGGetGroupTabsBody;
import com.welrenor.app.net.body.KGGetShopBody;
import com.welrenor.app.net.body.KGGetProductListByClassifyBody;
import com.welrenor.app.net.body.KGGetUserOrderListBody;
import com.welrenor.app.net.body.KGGetProductDetailBody;
import com.welrenor.app.net.body.KGGetHomeBody;
import com.welrenor.app.net.body.KGLoginBody;
import com.welrenor.app.net.body.KGMyCenterBody;
import com.welrenor.app.net.body.KGSendTextSMSBody;
import com.welrenor.app.net.body.KGSwitchNotifyBody;
import com.welrenor.app.net.body.KGThirdAuthBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import com.welrenor.app.net.body.KGRedPkgListBody;
import com.welrenor.app.net.body.KGWithdrawListBody;
import com.welrenor.app.net.resp.KGUerBillResponse;
import com.welrenor.app.net.resp.KGUserExchangeLogResponse;

import rx.Observable;

/**
 * The activity generation's API (RxJava 1), reached through BaseActivity.getApi().
 */
public interface ApiService {

    /**
     * 应用配置: tabs, language pack, newest version
     */
    @GET("/v4/config")
    Observable<KGResponse<KGGetConfigBody>> getConfig();

    /**
     * 发送短信验证码, type USER_LOGIN or CHANGE_MOBILE
     */
    @FormUrlEncoded
    @POST("/v4/sendTextSMS")
    Observable<KGResponse<KGSendTextSMSBody>> sendTextSMS(@Field("mobile") String mobile, @Field("type") String type);

    /**
     * 登陆
     */
    @FormUrlEncoded
    @POST("/v4/login")
    Observable<KGResponse<KGLoginBody>> login(@Field("mobile") String mobile, @Field("verify_code") String verifyCode);

    /**
     * 第三方登陆, platform qq or wechat
     */
    @FormUrlEncoded
    @POST("/v4/third/auth")
    Observable<KGResponse<KGThirdAuthBody>> thirdPartyLogin(@Field("third_id") String userId, @Field("third_platform") String platform);

    /**
     * 绑定手机
     */
    @FormUrlEncoded
    @POST("/v4/third/bind")
    Observable<KGResponse<KGLoginBody>> bindMobile(@Field("mobile") String mobile, @Field("third_id") String userId,
                                                   @Field("third_platform") String platform, @Field("verify_code") String verifyCode);

    /**
     * 更换手机号: the new mobile and the code sent to it
     */
    @FormUrlEncoded
    @POST("/v4/changeMobile")
    Observable<KGResponse<KGEmptyBody>> changeMobile(@Field("mobile") String mobile, @Field("verify_code") String verifyCode);

    /**
     * 验证当前手机号: the code sent to the logged-in user's mobile
     */
    @FormUrlEncoded
    @POST("/v4/validateCode")
    Observable<KGResponse<KGEmptyBody>> verifyCode(@Field("verify_code") String verifyCode);

    /**
     * 消息通知开关, 1 on, 0 off
     */
    @FormUrlEncoded
    @POST("/v4/changeNotify")
    Observable<KGResponse<KGSwitchNotifyBody>> switchNotify(@Field("status") int status);

    /**
     * 退出登录
     */
    @POST("/v4/logout")
    Observable<KGResponse<Integer>> logout();

    /**
     * 个人中心: balance, order counts, sale plans
     */
    @GET("/v4/my")
    Observable<KGResponse<KGMyCenterBody>> getMyCenter();

    /**
     * 分类菜单: the sale plans and the product categories
     */
    @GET("/v4/classify_menu")
    Observable<KGResponse<KGGetProductListByClassifyBody>> getClassifyMenu();

    /**
     * 我的订单: a page of the logged-in user's orders of the type (0 all)
     */
    @GET("/v4/user_orders")
    Observable<KGResponse<KGGetUserOrderListBody>> getUserOrders(@Query("page") int page, @Query("type") int type,
                                                                 @Query("is_new_spread") int isNewSpread);

    /**
     * 商品详情: the plan's product, its status and countdown, coupons and open groups
     */
    @GET("/v4/product/detail")
    Observable<KGResponse<KGGetProductDetailBody>> getProductDetail(@Query("spm_id") int spmId, @Query("plan_id") int planId,
                                                                    @Query("plan_type") String planType, @Query("pintuan_id") int pinTuanId,
                                                                    @Query("open_iid") String openIid, @Query("volume") int volume);

    /**
     * 开抢提醒: sets or clears the reminder of a plan; result is the new favorite (2 set, 1 not)
     */
    @FormUrlEncoded
    @POST("/v4/favorite")
    Observable<KGResponse<KGAddFavoriteBody>> addFavorite(@Field("plan_id") int planId);

    /**
     * 加入购物车: a plan bought alone (buy_type single) or in a group (pintuan); the isv_code tags the Taobao trade
     */
    @FormUrlEncoded
    @POST("/v4/cart")
    Observable<KGResponse<KGCartBody>> addCart(@Field("plan_id") int planId, @Field("pintuan_id") int pinTuanId,
                                               @Field("buy_type") String buyType);

    /**
     * 首页: 时段 select_time (0 为正在抢购的一场) 的第 page 页商品, 及横幅、入口、一元拼
     */
    @GET("/v4/home")
    Observable<KGResponse<KGGetHomeBody>> getHome(@Query("select_time") int selectTime, @Query("page") int page);

    /**
     * 拼团首页的分类
     */
    @GET("/v4/pintuan/tabs")
    Observable<KGResponse<KGGetGroupTabsBody>> getGroupTabs();

    /**
     * 分类的拼团列表 (classify 0: all), a page at a time
     */
    @GET("/v4/pintuan/list")
    Observable<KGResponse<KGGetGroupListBody>> getGroupList(@Query("classify") int classify, @Query("page") int page);

    /**
     * 店铺: 店铺信息、优惠券、在售及预告商品; plan_id 为进店时的商品
     */
    @GET("/v4/shop")
    Observable<KGResponse<KGGetShopBody>> fetchShop(@Query("shop_id") int shopId, @Query("plan_id") int planId);

    /**
     * 万购: 横幅及商品
     */
    @GET("/v4/wangou/list")
    Observable<KGResponse<KGGetHomeBody>> getWanGou();

    /**
     * 我的拼团详情
     */
    @GET("/v4/pintuan/detail")
    Observable<KGResponse<KGGetGroupDetailByJoinBody>> fetchGroupJoinDetail(@Query("pintuan_id") int pintuanId);

    /**
     * 提现首页: 余额, 提现中, 支付宝和微信的账号与限额
     */
    @GET("/v4/withdrawList")
    Observable<KGResponse<KGWithdrawListBody>> getWithdrawList();

    /**
     * 绑定支付宝 (先验证手机号)
     */
    @FormUrlEncoded
    @POST("/v4/bindAlipay")
    Observable<KGResponse<KGEmptyBody>> bindAlipay(@Field("account") String account, @Field("realname") String realName);

    /**
     * 提现到支付宝, 单位: 元
     */
    @FormUrlEncoded
    @POST("/v4/withdrawAlipay")
    Observable<KGResponse<KGEmptyBody>> withdrawAlipay(@Field("money") String money);

    /**
     * 提现到微信; 未绑定时要安全码
     */
    @FormUrlEncoded
    @POST("/v4/withdrawWechat")
    Observable<KGResponse<KGEmptyBody>> withdrawWechat(@Field("money") String money, @Field("realname") String realName,
                                                       @Field("safety_code") String safetyCode);

    /**
     * 提现记录
     */
    @GET("/v4/user_exchange_log")
    Observable<KGResponse<KGUserExchangeLogResponse.PayloadBean>> getUserExchangeLog(@Query("page") int page);

    /**
     * 账单: type_id 类型 (逗号分隔), type_time 近几天
     */
    @GET("/v4/my/user-bill")
    Observable<KGResponse<KGUerBillResponse.PayloadBean>> getUserBill(@Query("type_id") String typeId,
                                                                     @Query("type_time") String typeTime, @Query("page") int page);

    /**
     * 红包: filter_type 状态 (null 为全部), 分页
     */
    @GET("/v4/my/red-packets")
    Observable<KGResponse<KGRedPkgListBody>> getRedPkgList(@Query("filter_type") Integer type, @Query("page") int page,
                                                           @Query("size") int size);

    /**
     * 我的拼团, a page at a time
     */
    @GET("/v4/pintuan/my")
    Observable<KGResponse<KGGetMyGroupListResponse.PayloadBean>> getMyGroupList(@Query("page") int page);
}
