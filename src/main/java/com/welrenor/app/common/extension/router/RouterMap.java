package com.welrenor.app.common.extension.router;

public class RouterMap {

    //登录页面
    private static final String LOGIN_URL = "KGLoginVC";
    public static final String APP_LOGIN_URL = "welrenor://" + LOGIN_URL;
    public static final String HTTP_LOGIN_URL = "http://welrenor.com/" + LOGIN_URL;
    ///////////////////我的//////////////////////////////////////////////////////////////////////////////////

    public static final String MY_HOME_URL = "KGMyVC";
    ///////////////////首页//////////////////////////////////////////////////////////////////////////////////

    public static final String PG_HOME_URL = "KGPGHomeVC";
    public static final String BG_HOME_URL = "KGBGHomeVC";
    public static final String QG_HOME_URL = "KGQGHomeVC";
    public static final String WG_HOME_URL = "KGWGHomeVC";

    ///////////////////Fragment//////////////////////////////////////////////////////////////////////////////////
    public static final String RouterFragment = "fragment.";
    public static final String FRAGMENT_PG_HOME_URL = "fragment.welrenor://" + PG_HOME_URL;
    public static final String FRAGMENT_BG_HOME_URL = "fragment.welrenor://" + BG_HOME_URL;
    public static final String FRAGMENT_QG_HOME_URL = "fragment.welrenor://" + QG_HOME_URL;
    public static final String FRAGMENT_WG_HOME_URL = "fragment.welrenor://" + WG_HOME_URL;
    public static final String FRAGMENT_MY_HOME_URL = "fragment.welrenor://" + MY_HOME_URL;
    public static final String FRAGMENT_KG_WEB_URL = "fragment.welrenor://" + RouterMap.KG_WEB_URL;
    public static final String FRAGMENT_MUTI_CATEGORY_URL = "fragment.welrenor://" + RouterMap.MUTI_CATEGORY_URL;
    public static final String FRAGMENT_SINGLE_CATEGORY_URL = "fragment.welrenor://" + RouterMap.SINGLE_CATEGORY_URL;
    public static final String FRAGMENT_PRODUCT_LIST_URL = "fragment.welrenor://" + RouterMap.PRODUCT_LIST_URL;
    public static final String FRAGMENT_LIST_URL = "fragment.welrenor://" + RouterMap.SEARCH_LIST_URL;
    public static final String FRAGMENT_PINTUAN_SUB_URL = "fragment.welrenor://KGPGMySubListVC";

    ///////////////////主页//////////////////////////////////////////////////////////////////////////////////
    private static final String KG_MAIN_URL = "KGMainTab";
    public static final String HTTP_KG_MAIN_URL = "http://welrenor.com/" + KG_MAIN_URL;
    public static final String APP_KG_MAIN_URL = "welrenor://" + KG_MAIN_URL;

    ///////////////////红包//////////////////////////////////////////////////////////////////////////////////
    private static final String RED_PACKAGE_URL = "KGRedPackageHomeVC";
    public static final String HTTP_RED_PACKAGE_URL = "http://welrenor.com/" + RED_PACKAGE_URL;
    public static final String APP_RED_PACKAGE_URL = "welrenor://" + RED_PACKAGE_URL;
    ///////////////////多项分类//////////////////////////////////////////////////////////////////////////////////
    private static final String MUTI_CATEGORY_URL = "KGMultiCategoryVC";
    public static final String HTTP_MUTI_CATEGORY_URL = "http://welrenor.com/" + MUTI_CATEGORY_URL;
    public static final String APP_MUTI_CATEGORY_URL = "welrenor://" + MUTI_CATEGORY_URL;
    ///////////////////单项分类//////////////////////////////////////////////////////////////////////////////////
    private static final String SINGLE_CATEGORY_URL = "KGSingleCategoryVC";
    public static final String APP_SINGLE_CATEGORY_URL = "welrenor://" + SINGLE_CATEGORY_URL;
    public static final String HTTP_SINGLE_CATEGORY_URL = "http://welrenor.com/" + SINGLE_CATEGORY_URL;

    ///////////////////商品列表//////////////////////////////////////////////////////////////////////////////////
    private static final String PRODUCT_LIST_URL = "KGListVC";
    public static final String HTTP_PRODUCT_LIST_URL = "http://welrenor.com/" + PRODUCT_LIST_URL;
    public static final String APP_PRODUCT_LIST_URL = "welrenor://" + PRODUCT_LIST_URL;
    ///////////////////玖购app内部H5统一界面//////////////////////////////////////////////////////////////////////////////////
    private static final String KG_WEB_URL = "KGWebVC";
    public static final String HTTP_KG_WEB_URL = "http://welrenor.com/" + KG_WEB_URL;
    public static final String APP_KG_WEB_URL = "welrenor://" + KG_WEB_URL;
    ///////////////////我的拼团//////////////////////////////////////////////////////////////////////////////////
    private static final String MY_PINTUAN_URL = "KGPGMyListVC";
    public static final String HTTP_MY_PINTUAN_URL = "http://welrenor.com/" + MY_PINTUAN_URL;
    public static final String APP_MY_PINTUAN_URL = "welrenor://" + MY_PINTUAN_URL;
    ///////////////////拼团详情//////////////////////////////////////////////////////////////////////////////////
    private static final String PG_DETAIL_URL = "KGPGDetailVC";
    public static final String HTTP_PG_DETAIL_URL = "http://welrenor.com/" + PG_DETAIL_URL;
    public static final String APP_PG_DETAIL_URL = "welrenor://" + PG_DETAIL_URL;
    ///////////////////拼团成员列表//////////////////////////////////////////////////////////////////////////////////
    private static final String PG_MEMBER_URL = "KGPGDetailUsersVC";
    public static final String HTTP_PG_MEMBER_URL = "http://welrenor.com/" + PG_MEMBER_URL;
    public static final String APP_PG_MEMBER_URL = "welrenor://" + PG_MEMBER_URL;
    ///////////////////拼团申诉//////////////////////////////////////////////////////////////////////////////////
    private static final String PG_APPEAL_URL = "KGPGOrderAppeal";
    public static final String HTTP_PG_APPEAL_URL = "http://welrenor.com/" + PG_APPEAL_URL;
    public static final String APP_PG_APPEAL_URL = "welrenor://" + PG_APPEAL_URL;
    ///////////////////参与拼团//////////////////////////////////////////////////////////////////////////////////
    private static final String PG_JOIN_URL = "KGPGDetailVC";
    public static final String HTTP_PG_JOIN_URL = "http://welrenor.com/" + PG_JOIN_URL;
    public static final String APP_PG_JOIN_URL = "welrenor://" + PG_JOIN_URL;
    ///////////////////意见反馈//////////////////////////////////////////////////////////////////////////////////
    private static final String FEEDBACK_URL = "KGFeedback";
    public static final String HTTP_FEEDBACK_URL = "http://welrenor.com/" + FEEDBACK_URL;
    public static final String APP_FEEDBACK_URL = "welrenor://" + FEEDBACK_URL;
    ///////////////////重置绑定手机//////////////////////////////////////////////////////////////////////////////////
    private static final String CHANGE_MOBILE_URL = "KGEditMobileVC";
    public static final String HTTP_CHANGE_MOBILE_URL = "http://welrenor.com/" + CHANGE_MOBILE_URL;
    public static final String APP_CHANGE_MOBILE_URL = "welrenor://" + CHANGE_MOBILE_URL;
    ///////////////////绑定手机//////////////////////////////////////////////////////////////////////////////////
    private static final String BIND_MOBILE_URL = "KGBindMobileVC";
    public static final String HTTP_BIND_PHONE_URL = "http://welrenor.com/" + BIND_MOBILE_URL;
    public static final String APP_BIND_PHONE_URL = "welrenor://" + BIND_MOBILE_URL;
    ///////////////////绑定手机确认更换手机号码//////////////////////////////////////////////////////////////////////////////////
    private static final String VALIDATE_PHONE_URL = "KGValidatePhoneVC";
    public static final String HTTP_VALIDATE_PHONE_URL = "http://welrenor.com/" + VALIDATE_PHONE_URL;
    public static final String APP_VALIDATE_PHONE_URL = "welrenor://" + VALIDATE_PHONE_URL;
    ///////////////////绑定微信支付宝界面//////////////////////////////////////////////////////////////////////////////////
    private static final String BIND_ALI_URL = "KGALIBindVC";
    public static final String HTTP_BIND_ALI_URL = "http://welrenor.com/" + BIND_ALI_URL;
    public static final String APP_BIND_ALI_URL = "welrenor://" + BIND_ALI_URL;
    ///////////////////设置界面//////////////////////////////////////////////////////////////////////////////////
    private static final String SETTING_URL = "KGSettingVC";
    public static final String HTTP_SETTING_URL = "http://welrenor.com/" + SETTING_URL;
    public static final String APP_SETTING_URL = "welrenor://" + SETTING_URL;
    ///////////////////提现账单列表//////////////////////////////////////////////////////////////////////////////////
    private static final String BILL_LIST_URL = "KGBillVC";
    public static final String HTTP_BILL_LIST_URL = "http://welrenor.com/" + BILL_LIST_URL;
    public static final String APP_BILL_LIST_URL = "welrenor://" + BILL_LIST_URL;
    ///////////////////提现微信//////////////////////////////////////////////////////////////////////////////////
    private static final String CASH_WX_URL = "KGWXCashVC";
    public static final String HTTP_CASH_WX_URL = "http://welrenor.com/" + CASH_WX_URL;
    public static final String APP_CASH_WX_URL = "welrenor://" + CASH_WX_URL;
    ///////////////////提现支付宝//////////////////////////////////////////////////////////////////////////////////
    private static final String CASH_ALI_URL = "KGALICashVC";
    public static final String HTTP_CASH_ALI_URL = "http://welrenor.com/" + CASH_ALI_URL;
    public static final String APP_CASH_ALI_URL = "welrenor://" + CASH_ALI_URL;
    ///////////////////提现支付宝记录//////////////////////////////////////////////////////////////////////////////////
    private static final String CASH_RECORD_URL = "KGCashRecordListVC";
    public static final String HTTP_CASH_RECORD_URL = "http://welrenor.com/" + CASH_RECORD_URL;
    public static final String APP_CASH_RECORD_URL = "welrenor://" + CASH_RECORD_URL;
    ///////////////////提现支付宝首页//////////////////////////////////////////////////////////////////////////////////
    private static final String CASH_HOME_URL = "KGCashHometVC";
    public static final String HTTP_CASH_HOME_URL = "http://welrenor.com/" + CASH_HOME_URL;
    public static final String APP_CASH_HOME_URL = "welrenor://" + CASH_HOME_URL;
    ///////////////////闪屏页面///////////////////////////////////////////////////////////////////////////////////
    public static final String KG_SPLASH_URL = "KGSPlash";
    ///////////////////通知后台消息///////////////////////////////////////////////////////////////////////////////////
    private static final String NOTICE_URL = "KGNoticeVC";
    public static final String HTTP_NOTICE_URL = "http://welrenor.com/" + NOTICE_URL;
    public static final String APP_NOTICE_URL = "welrenor://" + NOTICE_URL;

    ///////////////////通知Toast///////////////////////////////////////////////////////////////////////////////////
    public static final String TOAST_URL = "KGToaste";
    public static final String HTTP_TOAST_URL = "http://welrenor.com/" + TOAST_URL;
    public static final String APP_TOAST_URL = "welrenor://" + TOAST_URL;

    ///////////////////打开web(系统自带的）///////////////////////////////////////////////////////////////////////////////////
    public static final String OPEN_WEB_URL = "KGOpenURL";
    public static final String HTTP_OPEN_WEB_URL = "http://welrenor.com/" + OPEN_WEB_URL;
    public static final String APP_OPEN_WEB_URL = "welrenor://" + OPEN_WEB_URL;
    ///////////////////玖购商店///////////////////////////////////////////////////////////////////////////////////
    private static final String KG_SHOP_DETAIL_URL = "KGShopDetailVC";
    public static final String HTTP_KG_SHOP_DETAIL_URL = "http://welrenor.com/" + KG_SHOP_DETAIL_URL;
    public static final String APP_KG_SHOP_DETAIL_URL = "welrenor://" + KG_SHOP_DETAIL_URL;
    ///////////////////玖购一元购页面///////////////////////////////////////////////////////////////////////////////////
    private static final String YYG_URL = "KGYYGVC";
    public static final String HTTP_YYG_URL = "http://welrenor.com/" + YYG_URL;
    public static final String APP_YYG_URL = "welrenor://" + YYG_URL;
    ///////////////////玖购获取广告///////////////////////////////////////////////////////////////////////////////////
    public static final String GET_NOTICE_URL = "KGGetNotice";
    public static final String HTTP_GET_NOTICE_URL = "http://welrenor.com/" + GET_NOTICE_URL;
    public static final String APP_GET_NOTICE_URL = "welrenor://" + GET_NOTICE_URL;
    ///////////////////阿里///////////////////////////////////////////////////////////////////////////////////
    public static final String ALBB_LOGIN_URL = "ALBBLogin";
    public static final String APP_ALBB_LOGIN_URL = "welrenor://" + ALBB_LOGIN_URL;
    public static final String HTTP_ALBB_LOGIN_URL = "http://welrenor.com/" + ALBB_LOGIN_URL;

    public static final String ALBB_LOGOUT_URL = "ALBBLogout";
    public static final String APP_ALBB_LOGOUT_URL = "welrenor://" + ALBB_LOGOUT_URL;
    public static final String HTTP_ALBB_LOGOUT_URL = "http://welrenor.com/" + ALBB_LOGOUT_URL;

    public static final String ALBB_LINK_ITEM_URL = "ALBBLinkItem";
    public static final String APP_ALBB_LINK_ITEM_URL = "welrenor://" + ALBB_LINK_ITEM_URL;
    public static final String HTTP_ALBB_LINK_ITEM_URL = "http://welrenor.com/" + ALBB_LINK_ITEM_URL;

    public static final String ALBB_LINK_SHOP_URL = "ALBBLinkShop";
    public static final String APP_ALBB_LINK_SHOP_URL = "welrenor://" + ALBB_LINK_SHOP_URL;
    public static final String HTTP_ALBB_LINK_SHOP_URL = "http://welrenor.com/" + ALBB_LINK_SHOP_URL;

    public static final String ALBB_URL = "ALBBUrl";
    public static final String APP_ALBB_URL = "welrenor://" + ALBB_URL;
    public static final String HTTP_ALBB_URL = "http://welrenor.com/" + ALBB_URL;

    public static final String ALBB_LINK_URL = "ALBBLinkURL";
    public static final String APP_ALBB_LINK_URL = "welrenor://" + ALBB_LINK_URL;
    public static final String HTTP_ALBB_LINK_URL = "http://welrenor.com/" + ALBB_LINK_URL;

    public static final String ALBB_MY_ORDER_URL = "ALBBOrder";
    public static final String APP_ALBB_MY_ORDER_URL = "welrenor://" + ALBB_MY_ORDER_URL;
    public static final String HTTP_ALBB_MY_ORDER_URL = "http://welrenor.com/" + ALBB_MY_ORDER_URL;

    public static final String ALBB_CART_URL = "ALBBCart";
    public static final String APP_ALBB_CART_URL = "welrenor://" + ALBB_CART_URL;
    public static final String HTTP_ALBB_CART_URL = "http://welrenor.com/" + ALBB_CART_URL;

    public static final String ALBB_ITEM_URL = "ALBBItem";
    public static final String APP_ALBB_ITEM_URL = "welrenor://" + ALBB_ITEM_URL;
    public static final String HTTP_ALBB_ITEM_URL = "http://welrenor.com/" + ALBB_ITEM_URL;

    public static final String ALBB_ADD_CART_URL = "ALBBAddCart";
    public static final String APP_ALBB_ADD_CART_URL = "welrenor://" + ALBB_ADD_CART_URL;
    public static final String HTTP_ALBB_ADD_CART_URL = "http://welrenor.com/" + ALBB_ADD_CART_URL;

    ///////////////////搜索///////////////////////////////////////////////////////////////////////////////////
    private static final String SEARCH_URL = "KGSearchVC";
    public static final String HTTP_SEARCH_URL = "http://welrenor.com/" + SEARCH_URL;
    public static final String APP_SEARCH_URL = "welrenor://" + SEARCH_URL;
    public static final String SEARCH_LIST_URL = "KGProductSearchListVC";

}
